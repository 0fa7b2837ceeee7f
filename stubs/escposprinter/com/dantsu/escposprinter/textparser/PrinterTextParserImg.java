// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): turns a Bitmap into the hexadecimal string
// that goes inside an <img> tag: the ESC/POS raster header GS v 0 (1D 76 30 00 xL xH yL yH, x = bytes per row,
// y = rows) followed by the rows, 1 bit per pixel, most significant bit first, 1 = black.
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinter;

public class PrinterTextParserImg {

    /**
     * The printer argument is ignored here; the library takes image settings from it.
     */
    public static String bitmapToHexadecimalString(EscPosPrinter printer, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        StringBuilder hex = new StringBuilder();
        int[] header = {0x1D, 0x76, 0x30, 0x00, bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF};
        for (int b : header) {
            hex.append(String.format("%02X", b));
        }
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width && isBlack(pixels[y * width + x])) {
                        b |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", b));
            }
        }
        return hex.toString();
    }

    private static boolean isBlack(int pixel) {
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return Color.alpha(pixel) >= 128 && luminance < 128;
    }
}
