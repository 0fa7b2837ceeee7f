package in.pelvenix.retailslip;

import static in.pelvenix.retailslip.AppTestBase.click;
import static in.pelvenix.retailslip.AppTestBase.follow;
import static in.pelvenix.retailslip.AppTestBase.waitForCalls;
import static in.pelvenix.retailslip.AppTestBase.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dantsu.escposprinter.EscPosPrinter;

import in.pelvenix.retailslip.listadapters.LAMarket;
import in.pelvenix.retailslip.utils.MySharedPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Drives the New game screens as a user would, for the job tests: standard markets through Company management,
 * a paired Bluetooth printer chosen in Printer management, and slips entered with the keypad and submitted.
 * Items are "typeId:text:bet"; Jodi running/double cut texts are "a-b", Chakdi/Makdi "openTypeId-a-closeTypeId-b".
 */
final class NewGameDriver {
    /**
     * The paired printer's address. It is also the address expected in the printer list.
     */
    static final String PRINTER_MAC = "00:11:22:AA:BB:CC";

    /** Home -> COMPANY MANAGEMENT -> ADD STANDARD MARKETS, until the app says they were added. */
    static void addStandardMarkets(HomeActivity home) {
        click(home, R.id.btnCompanyMangement);
        CompanyManagementActivity cm = follow(home, CompanyManagementActivity.class);
        click(cm, R.id.btnAddStandardMarkets);
        waitUntil("standard markets added", () -> "Standard markets added. Configure the market timings."
                .equals(dialogText(ShadowDialog.getLatestDialog(), android.R.id.message)));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Submits a slip of these items on these draws of the market and answers its id (read from the printed slip). */
    static String submitSlip(HomeActivity home, String market, List<String> draws, String... items) {
        NewGameActivity ng = openNewGame(home, market, draws);
        for (String item : items) addItem(ng, item);
        return submit(ng, "");
    }

    /** Pairs and saves a Bluetooth printer (Home -> PRINTER MANAGEMENT), then Home -> NEW GAME, market, draws. */
    static NewGameActivity openNewGame(HomeActivity home, String market, List<String> draws) {
        // A saved printer address persists between opens, so the printer is paired and saved only
        // once.
        if (MySharedPreferences.getDeviceSettings(home, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS).isEmpty())
            setUpBluetoothPrinter(home);
        click(home, R.id.btnNewGame);
        NewGameActivity ng = follow(home, NewGameActivity.class);
        play(ng, market);
        chooseDraws(ng, draws);
        return ng;
    }

    /** PLAY of the market, once the market list is shown: the draws dialog opens. */
    static void play(NewGameActivity ng, String market) {
        ListView lv = ng.findViewById(R.id.lvMarket);
        waitUntil("market list", () -> lv.getAdapter() != null);
        // The adapter alone is not enough: pending calls must answer before the market list is
        // complete.
        waitForCalls(ng);
        LAMarket la = (LAMarket) lv.getAdapter();
        // Markets match by exact name. With no match nothing is clicked, and chooseDraws then
        // fails its dialog check.
        for (int i = 0; i < la.getCount(); i++)
            if (la.getItem(i).market_name.equals(market))
                la.getView(i, null, lv).findViewById(R.id.btnMarket_Play).performClick();
    }

    /** Ticks exactly these draws in the draws dialog (showing now) and presses OK. */
    static void chooseDraws(NewGameActivity ng, List<String> draws) {
        View v = dialogView(ng, "SelectPlayedDrawFragment");
        LinearLayout ll = v.findViewById(R.id.llDraws);
        for (int i = 0; i < ll.getChildCount(); i++) {
            CheckBox cb = (CheckBox) ll.getChildAt(i);
            // Only boxes whose state differs are clicked, so every wanted draw ends ticked and
            // every other draw ends cleared.
            if (cb.isChecked() != draws.contains(cb.getText().toString())) cb.performClick();
        }
        v.findViewById(R.id.btnOK).performClick();
        idle();
    }

    /** Game type (dialog), game text and bet on the keypad, then ADD. */
    static void addItem(NewGameActivity ng, String item) {
        // For example "44:10-12-11-123:5" gives t = [10, 12, 11, 123]: open type 10 with text 12,
        // close type 11 with text 123. "12:12:7" fills only the first field.
        String[] f = item.split(":"), t = f[1].split("-");
        chooseGameType(ng, R.id.btnGameType, f[0]);
        if (t.length == 4) {
            chooseGameType(ng, R.id.btnOpenGameType, t[0]);
            keypad(ng, R.id.etGameText1, t[1]);
            chooseGameType(ng, R.id.btnCloseGameType, t[2]);
            keypad(ng, R.id.etGameText2, t[3]);
        } else {
            keypad(ng, R.id.etGameText1, t[0]);
            if (t.length == 2) keypad(ng, R.id.etGameText2, t[1]);
        }
        keypad(ng, R.id.etBet, f[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // ADD ignores taps within a second
        click(ng, R.id.btnAdd);
    }

    /** SUBMIT, the customer mobile on the confirm keypad, SUBMIT; answers the slip id once the slip is printed. */
    static String submit(NewGameActivity ng, String mobile) {
        // The count is taken before confirming, so only a print from this submit ends the wait.
        int printed = EscPosPrinter.printedTexts.size();
        confirm(ng, mobile);
        return waitForPrint(printed);
    }

    static void confirm(NewGameActivity ng, String mobile) {
        click(ng, R.id.btnSubmit);
        View v = dialogView(ng, "ConfirmGameSlipSubmitNewGameFragment");
        // Only digits can be pressed. An empty mobile presses nothing.
        for (char c : mobile.toCharArray()) pressDigit(v, c);
        v.findViewById(R.id.btnSubmit).performClick();
    }

    /** Waits for a print after the given count of printed texts and answers its slip id. */
    static String waitForPrint(int printed) {
        waitUntil("slip printed", () -> EscPosPrinter.printedTexts.size() > printed);
        idle();
        return lastPrintedSlipId();
    }

    static String lastPrintedSlipId() {
        List<String> l = EscPosPrinter.printedTexts;
        // Captures only the digits. The optional X marks a duplicate copy. The result is null when
        // the last text has no QR code.
        Matcher m = Pattern.compile("<qrcode size='20'>(\\d+)X?</qrcode>").matcher(l.get(l.size() - 1));
        return m.find() ? m.group(1) : null;
    }

    static void setUpBluetoothPrinter(HomeActivity home) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER_MAC);
        shadowOf(printer).setName("PRINTER");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Position 1 because position 0 is the USB printer.
        choosePrinter(home, 1);
    }

    /** Home -> PRINTER MANAGEMENT: picks the printer at that place of the list (0 = USB) and saves it. */
    static void choosePrinter(HomeActivity home, int position) {
        click(home, R.id.btnPrinterManagement);
        PrinterManagementActivity pm = follow(home, PrinterManagementActivity.class);
        ((ListView) pm.findViewById(R.id.lvPrinter)).performItemClick(null, position, position);
        click(pm, R.id.btnSavePrinterSettings);
        pm.finish();
    }

    static void chooseGameType(NewGameActivity ng, int button, String typeId) {
        // The button's tag holds the chosen type id. When it already matches, no dialog is opened.
        if (typeId.equals(String.valueOf(ng.findViewById(button).getTag()))) return;
        click(ng, button);
        dialogView(ng, "SelectGameTypeNewGameFragment").findViewWithTag(typeId).performClick();
        idle();
    }

    /** Taps the field, then the keypad's digits. */
    static void keypad(NewGameActivity ng, int field, String digits) {
        EditText et = ng.findViewById(field);
        // Focus decides which field the keypad digits go into.
        if (!et.hasFocus()) et.requestFocus();
        for (char c : digits.toCharArray()) pressDigit(ng.findViewById(R.id.tlKeypad), c);
    }

    private static void pressDigit(View keypad, char c) {
        int[] ids = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // c must be '0' to '9'. Any other character falls outside the array and throws.
        keypad.findViewById(ids[c - '0']).performClick();
    }

    /** The view of the dialog fragment with this tag showing now (the last one shown). */
    static View dialogView(NewGameActivity ng, String tag) {
        // Idles first so that a fragment shown through a posted transaction is already added.
        idle();
        DialogFragment f = (DialogFragment) ng.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", f);
        return f.requireView();
    }

    static String dialogText(Dialog d, int id) {
        // Null when there is no dialog, it is closed, or it has no view with that id.
        TextView tv = d == null || !d.isShowing() ? null : d.findViewById(id);
        return tv == null ? null : tv.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
