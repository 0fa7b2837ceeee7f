/*
 * Checks the Search screen: it finds a submitted slip by market, draw and approximate vyapar,
 * shows it and prints it as a duplicate. It also checks that answers arriving after the screen is
 * destroyed cause no failure. The slip is entered through NewGameDriver, and the filters only work
 * once the market, draw and writer spinners have been filled from the backend.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.dantsu.escposprinter.EscPosPrinter;

import in.pelvenix.retailslip.utils.StringExtension;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** Issue 9: Search (Home -> SEARCH): slips by date, market/draw, writer and approximate vyapar; duplicate print. */
public class SearchActivityTest extends AppTestBase {

    @Test
    public void slipFoundByDrawAndVyaparIsPrintedAsDuplicate() {
        EscPosPrinter.printedTexts.clear();
        HomeActivity home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        // A single bet of 20 and a pana bet of 30 give the slip a vyapar of 50.
        String id = NewGameDriver.submitSlip(home, "MORNING", List.of("CLOSE"), "10:5:20", "11:123:30");
        click(home, R.id.btnSearch);
        SearchActivity search = follow(home, SearchActivity.class);
        // All three spinners must be filled before a selection is made, or it would be lost when
        // their adapters arrive.
        waitUntil("filters", () -> search.findViewById(R.id.spnDrawName) != null
                && ((Spinner) search.findViewById(R.id.spnDrawName)).getAdapter() != null
                && ((Spinner) search.findViewById(R.id.spnWriter)).getSelectedItem() != null);
        waitForCalls(search);
        Spinner draw = search.findViewById(R.id.spnDrawName);
        assertEquals("MORNING", ((Spinner) search.findViewById(R.id.spnMarketName)).getSelectedItem());
        // Index 1 of the draw spinner is CLOSE, as the next line asserts.
        draw.setSelection(1);
        assertEquals("CLOSE", draw.getSelectedItem());
        type(search, R.id.etSlipVyaparApprox, "500");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame tells the spinner's choice
        click(search, R.id.btnGetSlipList);
        // A vyapar of 500 is far from the slip's 50, so no slip matches.
        waitForToast("No matching slip details found"); // 204: nothing within 10 % of 500
        // 48 is close to the slip's 50, so the slip is listed.
        type(search, R.id.etSlipVyaparApprox, "48");
        click(search, R.id.btnGetSlipList);
        ListView lv = search.findViewById(R.id.lvSlipList);
        waitUntil("slip list", () -> lv.getAdapter() != null);
        assertEquals(1, lv.getCount());
        // Each row shows the display form of the slip id and its vyapar.
        assertEquals(StringExtension.getGameSlipId_DisplayFormat(id) + " Rs. 50", lv.getItemAtPosition(0));

        shadowOf(lv).performItemClick(0);
        click(search, R.id.btnGetSlip);
        waitUntil("slip shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(dialogMessage()), String.valueOf(dialogMessage()).contains("Draws : MORNING CLOSE"));
        // Emptied so that the duplicate print is the only text counted.
        EscPosPrinter.printedTexts.clear();
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("duplicate printed", () -> EscPosPrinter.printedTexts.size() == 1);
        // The trailing X after the id in the QR code marks the print as a duplicate.
        assertTrue(EscPosPrinter.printedTexts.get(0).contains("<qrcode size='20'>" + id + "X</qrcode>"));
    }

    @Test
    public void answersAfterTheScreenClosedAreIgnored() {
        HomeActivity home = signInAsAdmin();
        click(home, R.id.btnSearch);
        // The writer list answer is held back so that it only arrives after the screen has been
        // destroyed.
        backend.hold("GetAllUser");
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitUntil("markets", () -> ((Spinner) c.get().findViewById(R.id.spnMarketName)).getAdapter() != null);
        // The activity goes through pause, stop and destroy while the call is still outstanding.
        c.pause().stop().destroy();
        backend.release();
        // The held answers are now delivered to the destroyed screen; the test passes if this
        // causes no failure.
        waitForCalls(c.get());
    }
}
