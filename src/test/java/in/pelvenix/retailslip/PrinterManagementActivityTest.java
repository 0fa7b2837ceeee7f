/*
 * Checks the Printer management screen with one paired Bluetooth device. It covers the printer
 * list, saving the chosen printer and line feed, and what the test print sends to EscPosPrinter.
 * It also covers the error dialogs shown when no printer is saved or Bluetooth is off.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;
import android.widget.TextView;

import com.dantsu.escposprinter.EscPosPrinter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/** Issue 18: Printer management (Home -> PRINTER MANAGEMENT): choose and save a printer and line feed, test print. */
public class PrinterManagementActivityTest extends AppTestBase {

    private HomeActivity home;

    /**
     * Grants the Bluetooth permissions, then pairs and enables a named device, so the screen has a
     * device to list before any test opens it.
     */
    @Before
    public void signInWithPairedPrinter() {
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(NewGameDriver.PRINTER_MAC);
        shadowOf(printer).setName("PRINTER");
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(printer));
    }

    @Test
    public void chosenPrinterAndLineFeedAreSavedAndUsedByTestPrint() {
        PrinterManagementActivity pm = open();
        ListView lv = pm.findViewById(R.id.lvPrinter);
        // The list shows the USB entry first and then each paired device as its name and address
        // on two lines.
        assertEquals(List.of("USB PRINTER\nUSB PRINTER", "PRINTER\n" + NewGameDriver.PRINTER_MAC),
                List.of(lv.getItemAtPosition(0), lv.getItemAtPosition(1)));
        // Position 1 is the paired device.
        lv.performItemClick(null, 1, 1);
        type(pm, R.id.etLineFeedAtEnd, "4");
        click(pm, R.id.btnSavePrinterSettings);
        assertEquals("Printer settings saved", ShadowToast.getTextOfLatestToast());

        // Reopening the screen proves the choice and the line feed were stored, not just kept in
        // the old activity.
        pm = open();
        assertEquals("PRINTER", text(pm, R.id.tvSelectedPrinter));
        assertEquals("4", text(pm, R.id.etLineFeedAtEnd));
        click(pm, R.id.btnTestPrinter);
        waitUntil("test page printed", () -> EscPosPrinter.printedTexts.size() == 1);
        String page = EscPosPrinter.printedTexts.get(0);
        // The saved line feed of 4 shows as exactly four " \n" lines after the centred writer
        // line.
        assertTrue(page, page.matches("TEST PRINT\n\\[C]\\* ADM .+ \\*\n( \n){4}"));
    }

    @Test
    public void testPrintWithBluetoothOffOrNoPrinterShowsError() {
        // Nothing has been saved yet in this test, so the test print fails before any printing.
        click(open(), R.id.btnTestPrinter);
        waitUntil("no printer", () -> "No printer saved. Select a printer and save".equals(message()));

        // Saves position 1, the paired device, as the printer.
        NewGameDriver.setUpBluetoothPrinter(home); // chosen and saved
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(open(), R.id.btnTestPrinter);
        waitUntil("bluetooth off", () -> "Bluetooth is off. Switch it on".equals(message()));
        // Neither failure may reach EscPosPrinter.
        assertTrue(EscPosPrinter.printedTexts.isEmpty());
    }

    /**
     * Each call starts a new activity from home, so every check sees freshly loaded settings.
     */
    private PrinterManagementActivity open() {
        click(home, R.id.btnPrinterManagement);
        return follow(home, PrinterManagementActivity.class);
    }

    private static String text(PrinterManagementActivity pm, int id) {
        return ((TextView) pm.findViewById(id)).getText().toString();
    }

    /**
     * Null when there is no dialog or the latest one is no longer showing.
     */
    private static String message() {
        return NewGameDriver.dialogText(ShadowDialog.getLatestDialog(), android.R.id.message);
    }
}
