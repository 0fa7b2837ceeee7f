// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): the thermal printer. Instead of paper, each
// formatted text it prints is kept in EscPosPrinter.printedTexts (for runs and tests) and written to System.out.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EscPosPrinter {
    public static final List<String> printedTexts = Collections.synchronizedList(new ArrayList<String>());

    private final DeviceConnection printerConnection;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        if (printerConnection == null) {
            throw new EscPosConnectionException("Unable to connect to printer: none found.");
        }
        this.printerConnection = printerConnection.connect();
    }

    /**
     * mmFeedPaper is ignored and tags are not parsed, unlike the library.
     */
    public EscPosPrinter printFormattedText(String text, float mmFeedPaper) throws EscPosConnectionException {
        if (!printerConnection.isConnected()) {
            throw new EscPosConnectionException("Printer is disconnected.");
        }
        printedTexts.add(text);
        System.out.println("[EscPosPrinter stand-in] printed:\n" + text);
        return this;
    }

    public void disconnectPrinter() {
        printerConnection.disconnect();
    }
}
