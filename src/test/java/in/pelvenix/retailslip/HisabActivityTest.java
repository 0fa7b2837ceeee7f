/*
 * Tests HISAB against a fixed day built in setup: a MORNING rate, a winning MORNING slip that is
 * paid, a DAY pana slip, a deleted MORNING slip and MORNING's result. Writer-wise and draw-wise
 * pages both appear in fragContainer; figures reads seven TextViews in order, and drawWise reads
 * the ListView rows for a chosen market. backend.hold and backend.release delay chosen calls so
 * that taps before lists load, and answers arriving after the user leaves a page, can be checked;
 * each release lets the call held earlier answer.
 */
package in.pelvenix.retailslip;

import static in.pelvenix.retailslip.ValanActivityTest.page;
import static in.pelvenix.retailslip.ValanActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.dantsu.escposprinter.EscPosPrinter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Issue 12: Hisab (Home -> COMPANY MANAGEMENT -> HISAB, and Home's MY HISAB): writer-wise and draw-wise. */
public class HisabActivityTest extends AppTestBase {

    /**
     * Set in setup and reused by the tests and deleteSlip.
     */
    private HomeActivity home;

    /**
     * Today, by the admin: MORNING OPEN Single 6 and 7 at 10 (wins 10 x 9 = 90, paid), DAY OPEN Pana 124 at 50,
     * MORNING OPEN Single 1 at 30 (deleted); MORNING's commission down is 10 %, DAY has no rate.
     */
    @Before
    public void slipsDeletionAndPayment() {
        // Clears the printer's static record so the prints made in setup start from nothing.
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        // The last rate value, 10, is MORNING's 10 % commission; DAY gets no rate.
        ValanActivityTest.saveValanRate(home, "MORNING", "9", "100", "200", "300", "90", "10");
        // Two singles of 10 each make MORNING's vyapar 20; after result 123 the 6 wins 10 x 9 =
        // 90.
        String won = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:6:10", "10:7:10");
        NewGameDriver.submitSlip(home, "DAY", List.of("OPEN"), "11:124:50");
        // This slip of 30 counts in vyapar and again in the deleted figure.
        deleteSlip(NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:1:30"));
        ValanActivityTest.enterKhabar(home, "MORNING", "OPEN", "123");
        // Pays the winning slip, so the cash-basis view has 90 to show as paid valan.
        ValanActivityTest.payValan(ValanActivityTest.openValan(home), won);
    }

    @Test
    public void writerWiseHisabShowsVyaparValanPaidDeletedAndTotals() {
        HisabActivity hisab = hisab(R.id.btnWriterWise);
        View page = shown(hisab);
        // The writer spinner is enabled because the admin may see every writer's name.
        assertTrue(page.findViewById(R.id.spnWriter).isEnabled()); // SHOW ALL USER NAMES
        page.findViewById(R.id.btnCashBasis).performClick();
        show(page);
        // Vyapar 100 = 20 + 50 + 30; deleted 30 leaves 70; paid valan 90; commission 2 = 10 % of
        // MORNING's 20; final 70 - 90 - 2 = -22.
        assertEquals(List.of("100", "30", "70", "Valan Paid", "90", "2", "-22"), figures(page));
        page.findViewById(R.id.btnVyaparDetails).performClick();
        // MORNING OPEN lists 50 because the deleted 30 is counted with the 20 still standing.
        assertEquals("MORNING OPEN = Rs. 50\nDAY OPEN = Rs. 50\n", String.valueOf(dialogMessage()));
        page.findViewById(R.id.btnDeleteDetails).performClick();
        // The deleted list shows a 14-digit slip id followed by its amount.
        assertTrue(String.valueOf(dialogMessage()).matches("DELETED SLIP LIST\n\\d{14} Rs. 30\n"));
    }

    @Test
    public void myHisabOnHomeIsTheSignedInWritersHisab() {
        click(home, R.id.btnShowMyHisab);
        View page = shown(home);
        // The signed-in writer is chosen already, so MY HISAB needs no selection.
        assertEquals("ADMIN", ((Spinner) page.findViewById(R.id.spnWriter)).getSelectedItem());
        show(page);
        // Without CASH BASIS, the same 90 is labelled as valan generated.
        assertEquals(List.of("100", "30", "70", "Valan Generated", "90", "2", "-22"), figures(page));
        HomeActivity next = signInAsAdmin(); // Home's own total: vyapar - valan paid - deleted
        // Home's figure: 100 - 90 - 30 = -20.
        waitUntil("Home's hisab", () -> "\u20B9 -20".equals(text(next.getWindow().getDecorView(), R.id.tvHisab)));
    }

    @Test
    public void drawWiseHisabShowsVyaparValanAndCommissionPerDraw() {
        backend.hold("isPrivilegeAllowedToUser"); // SHOW HISAB FOR ALL MARKET answers after the market list
        HisabActivity hisab = hisab(R.id.btnDrawWise);
        View page = page(hisab, R.id.fragContainer);
        waitUntil("markets", () -> ((AdapterView<?>) page.findViewById(R.id.spnMarketName)).getAdapter() != null);
        // The market list is already set, so ALL must have been added to it after the held answer.
        backend.release();
        waitForCalls(hisab);
        assertEquals("ALL", items(page.findViewById(R.id.spnMarketName)).get(0));
        // MORNING OPEN: 20 - 90 - 2 = -72.
        assertEquals(List.of("OPEN\nVyapar =   20\nValan = -90\nCommission = -2\nProfit/Loss = -72"), drawWise(page, "MORNING"));
        // DAY has no rate, so it has no commission line: 50 - 0 = 50.
        assertEquals(List.of("OPEN\nVyapar =   20\nValan = -90\nCommission = -2\nProfit/Loss = -72",
                "OPEN\nVyapar =   50\nValan = -0\nProfit/Loss = 50"), drawWise(page, "ALL"));
    }

    @Test
    public void dateWithoutSlipsShowsEmptyHisab() {
        HisabActivity hisab = hisab(R.id.btnWriterWise);
        View page = shown(hisab);
        ((AdapterView<?>) page.findViewById(R.id.spnDate)).setSelection(1); // yesterday
        // Yesterday has no slips, so SHOW answers with a toast instead of figures.
        show(page);
        waitForToast("No details to show");
        click(hisab, R.id.btnDrawWise);
        View drawWise = shown(hisab);
        ((AdapterView<?>) drawWise.findViewById(R.id.spnDate)).setSelection(1);
        // The draw-wise page has its own date spinner, which is set the same way before picking
        // the market.
        select(drawWise, R.id.spnMarketName, "MORNING");
        drawWise.findViewById(R.id.btnGetHisab).performClick();
        waitForToast("No matching slip details found");
    }

    @Test
    public void tapsBeforeTheListsAndAnswersAfterLeavingAreIgnored() {
        // With the writer list held, SHOW and GET HISAB are tapped before the page has its lists.
        backend.hold("GetAllUser"); // the writers come late
        HisabActivity hisab = hisab(R.id.btnWriterWise);
        page(hisab, R.id.fragContainer).findViewById(R.id.btnShow).performClick();
        click(hisab, R.id.btnDrawWise);
        page(hisab, R.id.fragContainer).findViewById(R.id.btnGetHisab).performClick();
        // Each release lets the call held earlier answer after the user has moved to the other
        // page.
        backend.release();
        leaveBeforeAnswer(hisab, "getHisabDrawWiseByDate", R.id.btnGetHisab, R.id.btnWriterWise);
        backend.release();
        leaveBeforeAnswer(hisab, "getHisabByWriterIdByDate", R.id.btnShow, R.id.btnDrawWise);
        backend.release(); // with the paid valan
        click(hisab, R.id.btnWriterWise);
        leaveBeforeAnswer(hisab, "getHisabByWriterIdByDate", R.id.btnShow, R.id.btnDrawWise);
        // Stopping the backend makes the last held call fail; the wait checks that no dialog stays
        // open afterwards.
        backend.stop(); // the call fails
        waitForCalls(hisab);
    }

    /** Taps the page's button, then opens the other page while the call's answer is held. */
    private void leaveBeforeAnswer(HisabActivity hisab, String call, int button, int otherPage) {
        // The page must have finished its calls before the next call is held, so only that call is
        // delayed.
        View page = shown(hisab);
        backend.hold(call);
        page.findViewById(button).performClick();
        // Switching pages right after the tap leaves the held call to answer on a page that is no
        // longer shown.
        click(hisab, otherPage);
    }

    private HisabActivity hisab(int button) {
        // Opens HISAB from Company Management each time, as a new activity.
        HisabActivity hisab = follow(ValanActivityTest.companyButton(home, R.id.btnHisab), HisabActivity.class);
        click(hisab, button);
        return hisab;
    }

    /** The hisab page once its calls have all answered (the signed-in writer is chosen). */
    private static View shown(FragmentActivity a) {
        View page = page(a, R.id.fragContainer);
        waitForCalls(a);
        return page;
    }

    private static void show(View page) {
        // Idles first so that a spinner selection just made takes effect before SHOW reads the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btnShow).performClick();
        // The dialog opened by SHOW is taken as its progress dialog; when it closes, the hisab has
        // answered.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("hisab", () -> !progress.isShowing());
    }

    private static List<String> figures(View page) {
        // The ids follow the order of the expected lists: vyapar, deleted, actual vyapar, valan
        // label, valan, commission, final.
        int[] ids = {R.id.tvVyapar, R.id.tvDeleted, R.id.tvActualVyapar, R.id.tvLabelValan, R.id.tvValan, R.id.tvCommission, R.id.tvFinal};
        String[] l = new String[ids.length];
        for (int i = 0; i < ids.length; i++) l[i] = text(page, ids[i]);
        return List.of(l);
    }

    private static List<Object> drawWise(View page, String market) {
        select(page, R.id.spnMarketName, market);
        ListView lv = page.findViewById(R.id.lvHisab);
        page.findViewById(R.id.btnGetHisab).performClick();
        // The adapter is set only once the answer arrives.
        waitUntil("draw-wise hisab", () -> lv.getAdapter() != null);
        return items(lv);
    }

    /** Home -> DELETE GAME: the slip id and DELETE, until the app says it was deleted. */
    private void deleteSlip(String slipId) {
        click(home, R.id.btnDeleteGame);
        DeleteGameActivity d = follow(home, DeleteGameActivity.class);
        type(d, R.id.etSlipNumber, slipId);
        click(d, R.id.btnDelete);
        waitUntil("slip deleted", () -> ("Game slip " + slipId + " deleted successfully")
                .equals(NewGameDriver.dialogText(ShadowDialog.getLatestDialog(), android.R.id.message)));
        // Closes the success message so it does not stay shown for the steps that follow.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
