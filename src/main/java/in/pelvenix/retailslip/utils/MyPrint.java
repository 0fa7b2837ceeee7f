/*
 * Prints receipts on an ESC/POS thermal printer reached over Bluetooth or USB, through the DantSu
 * escposprinter library. The constructor reads the printer address and trailing line-feed count
 * from saved settings and, for Bluetooth, checks permissions and grabs the adapter. printText and
 * printSlip first check the address and adapter on the caller's thread. They then do the connect
 * and print on a new background thread and post every outcome to the main looper. There the
 * progress dialog is closed and MyPrintResult is called. printSlip turns each slip line into a
 * monospace bitmap and embeds the bitmaps as image tags, while the text-only slip builders produce
 * tagged text.
 */
package in.pelvenix.retailslip.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.mainclasses.GameType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Each instance is bound to the printer address read at construction, and each print call replaces
 * the public progressDialog with a new one.
 */
public class MyPrint {
    /**
     * Codes passed to MyPrintResult.printError; any exception while connecting or printing, on
     * either transport, is reported as ERROR_BLUETOOTH_CONNECT_FAIL.
     */
    public static final int ERROR_BLUETOOTH_NOT_SUPPORTED = 10;
    public static final int ERROR_PERMISSION_BLUETOOTH = 11;
    public static final int ERROR_PERMISSION_FINE_LOCATION = 12;
    public static final int ERROR_PERMISSION_BLUETOOTH_CONNECT = 13;
    public static final int ERROR_BLUETOOTH_OFF = 14;
    public static final int ERROR_BLUETOOTH_DEVICE_NOT_FOUND = 15;
    public static final int ERROR_BLUETOOTH_CONNECT_FAIL = 16;
    public static final int ERROR_INVALID_DEVICE_ADDRESS = 17;

    private final Context mContext;
    private final MyPrintResult mPrintResult;
    /**
     * Width in characters used by the padding and wrapping helpers for the bitmap slip. With 32px
     * monospace glyphs, this is what fits in the 383px line bitmap.
     */
    private final int nbrCharactersPerLine = 20;
    private final Handler mUIhandler;
    /**
     * Either a Bluetooth MAC address or the string resource usbPrinter, which every method
     * compares against to choose the USB path.
     */
    public final String mAddress;
    public MyProgressDialog progressDialog;
    private Set<BluetoothDevice> mPairedDevices;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mBluetoothDevice;
    private BluetoothSocket mBluetoothSocket;
    /**
     * Count of blank " \n" lines appended after the slip so the paper feeds past the tear bar;
     * defaults to 2 when the setting is missing or not an integer.
     */
    private int mNumberOfLineFeedAtEnd;
    /**
     * Shared between the caller thread and the print thread: printText writes it before starting
     * the thread, and printSlip rebuilds it inside its thread.
     */
    private String printableText;

    /**
     * Both callbacks are always delivered through mUIhandler, so implementations run on the main
     * thread.
     */
    public interface MyPrintResult {
        void printSuccessful();

        void printError(int errorCode);
    }

    /**
     * If a Bluetooth permission is missing, this returns early and leaves mBluetoothAdapter null.
     * Later print calls then report ERROR_BLUETOOTH_NOT_SUPPORTED in addition to the permission
     * error posted here.
     */
    public MyPrint(Context context, MyPrintResult printResult) {
        mContext = context;
        mPrintResult = printResult;
        progressDialog = new MyProgressDialog(mContext, "Preparing to print ... ", false);

        try {
            progressDialog.showDialog();
            // Any exception in this try, including a parse failure of the stored value, falls back
            // to 2 line feeds.
            mNumberOfLineFeedAtEnd = Integer.parseInt(MySharedPreferences.getDeviceSettings(mContext, MySharedPreferences.DeviceSettingsKey.LINE_FEED_AT_END));
        } catch (Exception x) {
            mNumberOfLineFeedAtEnd = 2;
        }

        mAddress = MySharedPreferences.getDeviceSettings(mContext, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS);
        mUIhandler = new Handler(Looper.getMainLooper());

        // The USB path needs neither Bluetooth permissions nor an adapter, so all of this is
        // skipped for it.
        if (!mAddress.equals(mContext.getResources().getString(R.string.usbPrinter))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    mUIhandler.post(() -> {
                        progressDialog.dismissDialog();
                        mPrintResult.printError(ERROR_PERMISSION_BLUETOOTH);
                    });
                    return;
                }
            }

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mUIhandler.post(() -> {
                    progressDialog.dismissDialog();
                    mPrintResult.printError(ERROR_PERMISSION_FINE_LOCATION);
                });
                return;
            }

            // Only reached when both permission checks pass; this is the sole place
            // mBluetoothAdapter is assigned.
            BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }

        // The early-return branches instead dismiss the dialog inside their posted runnables,
        // after the constructor has returned.
        progressDialog.dismissDialog();
    }

    /**
     * Validates synchronously and then hands off to _connectNprint. Each error path posts its
     * callback rather than calling it, so the caller never receives a result before this method
     * returns.
     */
    public void printText(String printableText) {
        // The user/time footer goes before the trailing line feeds, so it prints right after the
        // body text.
        String slipText = printableText + getDateTimeFooter();
        progressDialog = new MyProgressDialog(mContext, "Printing ... ", false);
        progressDialog.showDialog();

        if (mAddress == null || mAddress.isEmpty()) {
            mUIhandler.post(() -> {
                progressDialog.dismissDialog();
                mPrintResult.printError(ERROR_INVALID_DEVICE_ADDRESS);
            });
            return;
        }
        // Adapter presence and enabled state are checked only for Bluetooth; USB problems surface
        // later as an exception in the print thread.
        if (!mAddress.equals(mContext.getResources().getString(R.string.usbPrinter))) {
            if (mBluetoothAdapter == null) {
                mUIhandler.post(() -> {
                    progressDialog.dismissDialog();
                    mPrintResult.printError(ERROR_BLUETOOTH_NOT_SUPPORTED);
                });
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                mUIhandler.post(() -> {
                    progressDialog.dismissDialog();
                    mPrintResult.printError(ERROR_BLUETOOTH_OFF);
                });
                return;
            }
        }
        // Example: with mNumberOfLineFeedAtEnd 2, " \n \n" is appended; zero or a negative value
        // appends nothing.
        for (int k = mNumberOfLineFeedAtEnd; k > 0; k--)
            slipText += " \n";

        // Stored in the field because the anonymous Runnable in _connectNprint reads it from
        // there.
        this.printableText = slipText;
        _connectNprint();
    }

    /**
     * Opens a fresh connection for each job, prints the already-built printableText, and
     * disconnects.
     */
    private void _connectNprint() {
        Thread connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothConnection dantsuBTConnection = null;
                UsbConnection dantsuUSBConnection = null;
                EscPosPrinter dantsuPrinter;

                try {
                    // selectFirstConnected picks the first attached USB printer; if none is found,
                    // the EscPosPrinter constructor or print call throws and lands in the catch
                    // below.
                    if (mAddress.equals(mContext.getResources().getString(R.string.usbPrinter))) {
                        dantsuUSBConnection = UsbPrintersConnections.selectFirstConnected(mContext);
                        // Arguments are printer DPI 203, printable width 48 mm and 32 characters
                        // per line, the same for both transports here and in printSlip.
                        dantsuPrinter = new EscPosPrinter(dantsuUSBConnection, 203, 48f, 32);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                mUIhandler.post(() -> {
                                    progressDialog.dismissDialog();
                                    mPrintResult.printError(ERROR_PERMISSION_BLUETOOTH_CONNECT);
                                });
                                return;
                            }
                        }
                        // getRemoteDevice builds a device object from the stored address. An
                        // address the platform rejects throws, which falls into the catch and is
                        // reported as a connect failure.
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mAddress);
                        if (mBluetoothDevice == null) {
                            mUIhandler.post(() -> {
                                progressDialog.dismissDialog();
                                mPrintResult.printError(ERROR_BLUETOOTH_DEVICE_NOT_FOUND);
                            });
                            return;
                        }
                        dantsuBTConnection = new BluetoothConnection(mBluetoothDevice);
                        dantsuPrinter = new EscPosPrinter(dantsuBTConnection, 203, 48f, 32);
                    }

                    // The text uses the library's formatting tags such as [C], [L], [R], <img>,
                    // <qrcode> and <font>; the 0f argument adds no paper feed of its own, since
                    // feeds come from the appended " \n" lines.
                    dantsuPrinter.printFormattedText(printableText, 0f);

                    dantsuPrinter.disconnectPrinter();
                    mUIhandler.post(() -> {
                        progressDialog.dismissDialog();
                        mPrintResult.printSuccessful();
                    });
                    return;
                } catch (Exception e) {
                    // Closes whichever connection was opened before the failure; an error while
                    // closing is only logged so the failure callback still fires.
                    try {
                        Log.e("print error", String.valueOf(e.getMessage()));
                        if (dantsuBTConnection != null) {
                            dantsuBTConnection.disconnect();
                        }
                        if (dantsuUSBConnection != null) {
                            dantsuUSBConnection.disconnect();
                        }
                    } catch (Exception x) {
                        Log.e("print error", String.valueOf(x.getMessage()));
                    }
                    mUIhandler.post(() -> {
                        progressDialog.dismissDialog();
                        mPrintResult.printError(ERROR_BLUETOOTH_CONNECT_FAIL);
                    });
                    return;
                }
            }
        });
        connectThread.start();
    }

    /**
     * Goes through printText, so the test page also gets the footer and trailing line feeds.
     */
    public void testPrint() {
        printableText = "TEST PRINT\n";
        printText(printableText);
    }

    /**
     * Produces one centered tag line, for example "[C]* AB12 <timestamp> *\n", from the stored
     * user short code and the current time.
     */
    public String getDateTimeFooter() {
        String usercode = MySharedPreferences.getUserShortCode(mContext);
        String tt = MyDateTime.getCurrentDateTimeStamp();
        return "[C]* " + usercode + " " + tt + " *\n";
    }

    /**
     * Builds a text-only slip: header fields, one entry per game item and a QR code of the slip id
     * at the end. Unlike printSlip, it adds no footer or line feeds.
     */
    private String _getFormattedGameSlipForPrint(GameSlipForPrint gameSlipForPrint) {
        String qrLine = "\n[C]<qrcode size='20'>" + gameSlipForPrint.game_slip_id + "</qrcode>\n\n";

        // Header lines carry no alignment tag, so the printer's default alignment applies to them.
        String header = "Slip Id : " + StringExtension.getGameSlipId_DisplayFormat(gameSlipForPrint.game_slip_id) + "\nGame Date : " + gameSlipForPrint.game_date + "\nWriter : " + gameSlipForPrint.writer_short_code
                + "\nMobile : " + gameSlipForPrint.customer_mobile + "\nTotal : " + StringExtension.getCommaFormattedInt(gameSlipForPrint.slip_vyapar)
                + "\nDraws : " + gameSlipForPrint.played_draws_name + "\n";
        header = header + "[C]*** GAME ITEMS ***\n";

        StringBuilder sb = new StringBuilder();
        sb.append(header);

        for (GameItem gi : gameSlipForPrint.list_gameitem) {
            String gameTypeName = GameType.getGameTypeSysNameFromId(mContext, gi.game_type_id);
            String formattedGameItem = "";

            // Chakdi and Makdi items hold an open and a close part inside game_text, decoded by
            // GameItemChakdiMakdi and printed as "type-text**type-text" under the item's type
            // name.
            if (gi.game_type_id == mContext.getResources().getInteger(R.integer.gtIdMakdi) || gi.game_type_id == mContext.getResources().getInteger(R.integer.gtIdChakdi)) {
                GameItemChakdiMakdi gg = GameItemChakdiMakdi.getGameItemChakdiFromGameText(mContext, gi.game_type_id, gi.game_text);
                String gameTypeNameOpen = GameType.getGameTypeSysNameFromId(mContext, gg.openGameTypeId);
                String gameTypeNameClose = GameType.getGameTypeSysNameFromId(mContext, gg.closeGameTypeId);

                formattedGameItem = gameTypeName + "\n";
                formattedGameItem += gameTypeNameOpen + "-" + gg.openGameText + "**" + gameTypeNameClose + "-" + gg.closeGameText + "\n" + mContext.getString(R.string.RupeeSymbol) + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
            } else {
                // Chooses between one line and two. Example: type "SP" (2) + text "123" (3) + bet
                // 50 ("50", 2) = 7 < 20, so one line with the type and text left-aligned and the
                // bet right-aligned. The length test counts the raw bet digits, not the
                // comma-formatted amount that is printed.
                if ((gameTypeName.length() + gi.game_text.length() + String.valueOf(gi.gameitem_bet).length()) < 20) {
                    formattedGameItem = "[L]" + gameTypeName + " -> " + gi.game_text + " [R]" + mContext.getString(R.string.RupeeSymbol) + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                } else {
                    formattedGameItem = gameTypeName + "\n" + gi.game_text + "[R]" + mContext.getString(R.string.RupeeSymbol) + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                }
            }
            sb.append(formattedGameItem);
            sb.append("\n");
        }
        // The QR code is appended after every item, so it prints last.
        sb.append(qrLine);
        return sb.toString();
    }

    /**
     * Prefixes a large "ORIGINAL" heading; the slip body and QR hold the unchanged slip id.
     */
    public String getFormattedGameSlipForPrint_Original(GameSlipForPrint gameSlipForPrint) {
        String originalHeader = "<font size='big'>ORIGINAL</font>\n";
        return originalHeader + _getFormattedGameSlipForPrint(gameSlipForPrint);
    }

    /**
     * Temporarily appends " X" to the slip id so both the "Slip Id" line and the QR code mark the
     * copy as a duplicate. The id is restored before returning, so the caller's object ends
     * unchanged unless formatting throws.
     */
    public String getFormattedGameSlipForPrint_Duplicate(GameSlipForPrint gameSlipForPrint) {
        String slipId = gameSlipForPrint.game_slip_id;
        gameSlipForPrint.game_slip_id = slipId + " X";
        String duplicateHeader = "<font size='big'>DUPLICATE</font>\n";
        String formattedSlip = duplicateHeader + _getFormattedGameSlipForPrint(gameSlipForPrint);
        gameSlipForPrint.game_slip_id = slipId;
        return formattedSlip;
    }

    /**
     * Prints numberOfCopies slips in a single job using the bitmap layout from createSlipImage. If
     * originalRequired is true, the first copy is marked ORIGINAL and the rest DUPLICATE;
     * otherwise every copy is a DUPLICATE.
     */
    public void printSlip(final GameSlipForPrint gameSlipForPrint, final int numberOfCopies, final boolean originalRequired) {
        progressDialog = new MyProgressDialog(mContext, "Printing ... ", false);
        progressDialog.showDialog();

        if (mAddress == null || mAddress.isEmpty()) {
            mUIhandler.post(() -> {
                progressDialog.dismissDialog();
                mPrintResult.printError(ERROR_INVALID_DEVICE_ADDRESS);
            });
            return;
        }
        if (!mAddress.equals(mContext.getResources().getString(R.string.usbPrinter))) {
            if (mBluetoothAdapter == null) {
                mUIhandler.post(() -> {
                    progressDialog.dismissDialog();
                    mPrintResult.printError(ERROR_BLUETOOTH_NOT_SUPPORTED);
                });
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                mUIhandler.post(() -> {
                    progressDialog.dismissDialog();
                    mPrintResult.printError(ERROR_BLUETOOTH_OFF);
                });
                return;
            }
        }

        // Everything from here on, including bitmap rendering and hex conversion, runs off the
        // main thread.
        Thread connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // BLUETOOTH_CONNECT is checked again here because it can be revoked between the
                // constructor and this job; the check is skipped for USB and before Android 12.
                if (!mAddress.equals(mContext.getResources().getString(R.string.usbPrinter)))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            mUIhandler.post(() -> {
                                progressDialog.dismissDialog();
                                mPrintResult.printError(ERROR_PERMISSION_BLUETOOTH_CONNECT);
                            });
                            return;
                        }

                // Copied to mutable locals because the final parameters cannot be changed inside
                // the loop.
                int nbrCopies = numberOfCopies;
                boolean isOriginalRequired = originalRequired;

                BluetoothConnection dantsuBTConnection = null;
                UsbConnection dantsuUsbConnection = null;
                EscPosPrinter dantsuPrinter;

                try {

                    if (mAddress.equals(mContext.getResources().getString(R.string.usbPrinter))) {
                        dantsuUsbConnection = UsbPrintersConnections.selectFirstConnected(mContext);
                        dantsuPrinter = new EscPosPrinter(dantsuUsbConnection, 203, 48f, 32);
                    } else {
                        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mAddress);
                        if (mBluetoothDevice == null) {
                            mUIhandler.post(() -> {
                                progressDialog.dismissDialog();
                                mPrintResult.printError(ERROR_BLUETOOTH_DEVICE_NOT_FOUND);
                            });
                            return;
                        }

                        dantsuBTConnection = new BluetoothConnection(mBluetoothDevice);
                        dantsuPrinter = new EscPosPrinter(dantsuBTConnection, 203, 48f, 32);
                    }

                    // Both lists hold the same line bitmaps; only the heading bitmap inserted at
                    // index 0 differs between them.
                    ArrayList<Bitmap> imageDuplicate = new ArrayList<Bitmap>();
                    ArrayList<Bitmap> imageOriginal = createSlipImage(gameSlipForPrint);
                    for (int i = 0; i < imageOriginal.size(); i++) {
                        imageDuplicate.add(imageOriginal.get(i));
                    }
                    // "ORIGINAL" is 8 characters, so _getLineCenterAligned adds (20 - 8) / 2 = 6
                    // leading spaces; "DUPLICATE" (9) gets 5.
                    imageOriginal.add(0, _getLineBitmap(_getLineCenterAligned("ORIGINAL", nbrCharactersPerLine)));
                    imageDuplicate.add(0, _getLineBitmap(_getLineCenterAligned("DUPLICATE", nbrCharactersPerLine)));

                    // Clears any text left from an earlier job before the copies are accumulated
                    // into this one string.
                    printableText = "";

                    // A do-while prints at least one copy, even for numberOfCopies 0 or less.
                    // Example: numberOfCopies 3 with originalRequired true yields ORIGINAL,
                    // DUPLICATE, DUPLICATE, because the flag is cleared after the first pass.
                    do {
                        String qrLine;
                        if (isOriginalRequired) {
                            for (int i = 0; i < imageOriginal.size(); i++) {
                                String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(dantsuPrinter, imageOriginal.get(i));
                                printableText += "[C]<img>" + hexImage + "</img>\n";
                            }
                            qrLine = "\n[C]<qrcode size='20'>" + gameSlipForPrint.game_slip_id + "</qrcode>\n\n";
                        } else {
                            for (int i = 0; i < imageDuplicate.size(); i++) {
                                String hexImage = PrinterTextParserImg.bitmapToHexadecimalString(dantsuPrinter, imageDuplicate.get(i));
                                printableText += "[C]<img>" + hexImage + "</img>\n";
                            }
                            // The duplicate QR appends "X" right after the id, with no space,
                            // while the text builder's duplicate uses " X".
                            qrLine = "\n[C]<qrcode size='20'>" + gameSlipForPrint.game_slip_id + "X</qrcode>\n\n";
                        }

                        printableText += qrLine;
                        printableText += getDateTimeFooter();
                        printableText += "\n\n";

                        // Ensures that only the first pass can ever print the ORIGINAL variant.
                        isOriginalRequired = false;
                    } while (--nbrCopies > 0);

                    // The trailing feed is added once after all copies, not after each one; each
                    // copy already ends with two newlines.
                    for (int k = mNumberOfLineFeedAtEnd; k > 0; k--)
                        printableText += " \n";

                    // All copies go in one call over one connection, so a failure partway reports
                    // ERROR_BLUETOOTH_CONNECT_FAIL for the whole job.
                    dantsuPrinter.printFormattedText(printableText, 0f);

                    dantsuPrinter.disconnectPrinter();
                    mUIhandler.post(() -> {
                        progressDialog.dismissDialog();
                        mPrintResult.printSuccessful();
                    });
                    return;
                } catch (Exception e) {
                    try {
                        Log.e("print error", String.valueOf(e.getMessage()));
                        if (dantsuBTConnection != null) {
                            dantsuBTConnection.disconnect();
                        }
                        if (dantsuUsbConnection != null) {
                            dantsuUsbConnection.disconnect();
                        }
                    } catch (Exception x) {
                        Log.e("print error", String.valueOf(x.getMessage()));
                    }
                    mUIhandler.post(() -> {
                        progressDialog.dismissDialog();
                        mPrintResult.printError(ERROR_BLUETOOTH_CONNECT_FAIL);
                    });
                    return;
                }
            }
        });
        connectThread.start();
    }

    /**
     * Lays the slip out as fixed-width text lines, padded or split to nbrCharactersPerLine, then
     * renders each line into its own bitmap in the same order.
     */
    public ArrayList<Bitmap> createSlipImage(GameSlipForPrint gameSlip) {
        Context context = mContext;
        ArrayList<Bitmap> alBitmap = new ArrayList<Bitmap>();

        ArrayList<String> alLines = new ArrayList<String>();

        alLines.add(_getLineCenterAligned(StringExtension.getGameSlipId_DisplayFormat(gameSlip.game_slip_id), nbrCharactersPerLine));
        // The writer code goes on the left and the mobile on the right; a null or blank mobile
        // leaves only the writer code, padded out to 20 characters.
        alLines.add(_getLineJustify("Wrt: " + gameSlip.writer_short_code, (gameSlip.customer_mobile != null && !gameSlip.customer_mobile.trim().isEmpty() ? "Mob: " + gameSlip.customer_mobile : ""), nbrCharactersPerLine));
        alLines.add("Total : " + context.getResources().getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gameSlip.slip_vyapar));

        String drawsLine = gameSlip.played_draws_name;
        // Draw names shorter than 20 characters fit on one centered line; longer ones are split
        // around the word "to" into two centered lines.
        if (drawsLine.length() < nbrCharactersPerLine) {
            alLines.add(_getLineCenterAligned(drawsLine, nbrCharactersPerLine));
        } else {
            // When no usable "to" is found, the second element is empty, so a line of 10 spaces is
            // still added.
            String[] dd = _splitMarket_N_DrawNames(gameSlip.played_draws_name);
            alLines.add(_getLineCenterAligned(dd[0], nbrCharactersPerLine));
            alLines.add(_getLineCenterAligned(dd[1], nbrCharactersPerLine));
        }
        alLines.add(_getLineCenterAligned("*** GAME ITEMS ***", nbrCharactersPerLine));
        for (int i = 0; i < gameSlip.list_gameitem.size(); i++) {
            GameItem gi = gameSlip.list_gameitem.get(i);
            String gameType = GameType.getGameTypeSysNameFromId(context, gi.game_type_id);
            String bet = " " + context.getResources().getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "-";
            // A type heading is written only when the game type changes from the previous item, so
            // consecutive items of one type share a heading. A dashed separator goes before every
            // heading except the first.
            if (i == 0 || (gi.game_type_id != gameSlip.list_gameitem.get(i - 1).game_type_id)) {
                if (i != 0) {
                    alLines.add(_getLineCenterAligned("- - - - - -", nbrCharactersPerLine));
                }
                alLines.add(_getLineCenterAligned(gameType, nbrCharactersPerLine));
            }
            if ((gi.game_type_id == context.getResources().getInteger(R.integer.gtIdChakdi)) || (gi.game_type_id == context.getResources().getInteger(R.integer.gtIdMakdi))) {
                GameItemChakdiMakdi gg = GameItemChakdiMakdi.getGameItemChakdiFromGameText(context, gi.game_type_id, gi.game_text);
                alLines.add(_getLineJustify(gameType + " -> ", bet, nbrCharactersPerLine));
                String openGameTypeName = GameType.getGameTypeSysNameFromId(context, gg.openGameTypeId);
                String closeGameTypeName = GameType.getGameTypeSysNameFromId(context, gg.closeGameTypeId);
                // The length test uses the compact "->" while the added line uses " -> ". If the
                // compact form exceeds 20 characters, the type name and the text go on separate
                // lines.
                if (("O=>" + openGameTypeName + "->" + gg.openGameText).length() <= nbrCharactersPerLine) {
                    alLines.add("O=>" + GameType.getGameTypeSysNameFromId(context, gg.openGameTypeId) + " -> " + gg.openGameText);
                } else {
                    alLines.add("O=>" + GameType.getGameTypeSysNameFromId(context, gg.openGameTypeId));
                    alLines.add(gg.openGameText);
                }
                alLines.add("--------");
                if (("C=>" + closeGameTypeName + "->" + gg.closeGameText).length() <= nbrCharactersPerLine)
                    alLines.add("C=>" + GameType.getGameTypeSysNameFromId(context, gg.closeGameTypeId) + " -> " + gg.closeGameText);
                else {
                    alLines.add("C=>" + GameType.getGameTypeSysNameFromId(context, gg.closeGameTypeId));
                    alLines.add(gg.closeGameText);
                }
            } else {
                String projectedSingleLine = gi.game_text + bet;
                // Example: text "1234567890123" (13) plus bet " ₹ 500-" (7) is 20, not over 20, so
                // it stays on one line. One more character moves it to the two-line layout with
                // "type -> " and the bet on the first line.
                if (projectedSingleLine.length() > nbrCharactersPerLine) {
                    String line1 = _getLineJustify(gameType + " -> ", bet, nbrCharactersPerLine);
                    alLines.add(line1);
                    if (gi.game_text.length() <= nbrCharactersPerLine) {
                        alLines.add(gi.game_text);
                    } else {
                        // Text longer than 20 is split at 18 characters. Example: a 25-character
                        // text becomes lines of 18 and 7; the second part is not split again,
                        // however long it is.
                        alLines.add(gi.game_text.substring(0, nbrCharactersPerLine - 2));
                        alLines.add(gi.game_text.substring(nbrCharactersPerLine - 2));
                    }
                } else {
                    // Pads between text and bet so the bet ends at column 20.
                    projectedSingleLine = _getLineJustify(gi.game_text, bet, nbrCharactersPerLine);
                    alLines.add(projectedSingleLine);
                }
            }
        }

        // One bitmap per line keeps each image the same fixed height, independent of how many
        // lines the slip has.
        for (int i = 0; i < alLines.size(); i++) {
            Bitmap bm = _getLineBitmap(alLines.get(i));
            alBitmap.add(bm);
        }
        return alBitmap;
    }

    /**
     * Splits draw text into two parts, where the second part starts with the word just before the
     * first "to". Example: "Alpha Beta Day to Night" gives ["Alpha Beta", "Day to Night"]. If "to"
     * is the second word, the first part is empty.
     */
    private String[] _splitMarket_N_DrawNames(String text) {
        String[] words = text.split(" ");

        // Find the index of "to"
        int toIndex = -1;
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals("to")) {
                toIndex = i;
                break;
            }
        }

        // Check if "to" was found after the first word
        if (toIndex > 0) {
            // First part ends before the word preceding "to"; second part starts with that word
            StringBuilder firstPart = new StringBuilder();
            // Stops before toIndex - 1, so the word before "to" moves to the second part together
            // with the range.
            for (int i = 0; i < toIndex - 1; i++) {
                firstPart.append(words[i]).append(" ");
            }
            if (firstPart.length() > 0) {
                firstPart.setLength(firstPart.length() - 1); // Remove trailing space
            }

            StringBuilder secondPart = new StringBuilder();
            // Runs to the end of the word array, so any further "to" words stay in the second
            // part.
            for (int i = toIndex - 1; i < words.length; i++) {
                secondPart.append(words[i]).append(" ");
            }
            if (secondPart.length() > 0) {
                secondPart.setLength(secondPart.length() - 1); // Remove trailing space
            }

            // Return the parts in an array
            return new String[]{firstPart.toString(), secondPart.toString()};
        } else {
            // No usable "to", return original string with empty second part
            return new String[]{text, ""};
        }
    }

    /**
     * Only left padding is added and no trailing spaces are added, because each line is drawn from
     * x = 0 on its own bitmap.
     */
    private String _getLineCenterAligned(String s, int nbrCharactersPerLine) {
        String line = "";
        int len = s.length();
        // Integer division rounds down, so an odd remainder leaves the text one space left of
        // center. Text of 20 characters or more gets no padding and is never cut.
        int n = (nbrCharactersPerLine - len) / 2;

        while (n > 0) {
            line += " ";
            n--;
        }
        return line + s;
    }
    
    /**
     * Example: "Wrt: AB" (7) + "Mob: 98765" (10) = 17, so 3 spaces are inserted between them. When
     * the pair is 20 characters or longer, they are joined with no space.
     */
    private String _getLineJustify(String line1, String line2, int nbrCharactersPerLine) {
        String line = "";
        int len = (line1 + line2).length();
        // A negative value skips the padding loop entirely rather than throwing.
        int n = nbrCharactersPerLine - len;

        while (n > 0) {
            line += " ";
            n--;
        }
        line = line1 + line + line2;
        return line;
    }

    /**
     * Renders one line as black monospace text on a white ARGB bitmap, which the library then
     * converts to a hex image string for printing.
     */
    private Bitmap _getLineBitmap(String txt) {
        int textSize = 32;
        int lineSpacing = 10;
        int canvasX = 0;
        int canvasY = textSize;
        // Characters drawn past the 383 px width fall outside the bitmap and do not appear on the
        // printout.
        int width = 383;

        int height = textSize + lineSpacing;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));

        canvas.drawColor(Color.WHITE);
        // The y value is the text baseline, so a 32 px baseline keeps the glyphs inside the
        // bitmap's top part.
        canvas.drawText(txt, canvasX, canvasY, paint);
        return bitmap;
    }
}
