/*
 * Checks the Valan screen's three pages: valan by slip with payment, valan by draw, and the unpaid
 * balance by market. Each test starts from a MORNING valan rate, one winning slip and both khabars
 * entered through Company management. The shared static steps drive those screens; page() finds
 * the fragment shown in a container after running pending work on the main looper. One test holds
 * backend answers back and switches pages before they arrive, so that late answers and early taps
 * are exercised.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dantsu.escposprinter.EscPosPrinter;

import in.pelvenix.retailslip.utils.StringExtension;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Issue 11: Valan (Home -> VALAN): by slip id with payment, by draw, balance by market. */
public class ValanActivityTest extends AppTestBase {

    /**
     * Signed-in home screen from which each Valan and Company management screen is opened.
     */
    private HomeActivity home;
    /** MORNING OPEN, bets of 10: Single 6 and 7, Pana 123 and 124, Jodi 60 and 61; khabar OPEN 123 (6), CLOSE 145 (0). */
    private String winner;

    /**
     * The order matters: the rate and the slip exist before the khabar is entered, so the slip is
     * settled against that rate.
     */
    @Before
    public void winningSlipWithRateAndKhabar() {
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        // Rates single 9.5, single pana 140, double pana 280, triple pana 600 and jodi 90; the
        // remaining rates are set to 0.
        saveValanRate(home, "MORNING", "9.5", "140", "280", "600", "90", "5"); // commission down 5 %
        winner = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"),
                "10:6:10", "10:7:10", "11:123:10", "11:124:10", "12:60:10", "12:61:10");
        enterKhabar(home, "MORNING", "OPEN", "123");
        enterKhabar(home, "MORNING", "CLOSE", "145");
    }

    @Test
    public void slipValanShowsKindsAndWinnersAndIsPaidOnce() {
        ValanActivity valan = openValan(home);
        View page = valanOfSlip(valan, winner);
        // The single 6 wins: bet 10 × rate 9.5 = 95.
        assertEquals("Single = 95", text(page, R.id.tvSingle));
        // The pana 123 wins: 10 × 140 = 1,400.
        assertEquals("SP = 1,400", text(page, R.id.tvSP));
        // The open digit 6 and close digit 0 make jodi 60: 10 × 90 = 900.
        assertEquals("Jodi = 900", text(page, R.id.tvJodi));
        // The slip has no double pana, so that row is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tvDP).getVisibility());
        // 95 + 1,400 + 900 = 2,395.
        assertEquals("₹ 2,395", text(page, R.id.tvValanAmount));
        ListView lv = page.findViewById(R.id.lvGameItem);
        List<String> red = new ArrayList<>();
        // Collects the texts drawn in red; only the winning items are expected among them.
        for (int i = 0; i < lv.getCount(); i++) {
            TextView tv = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tvGameText);
            if (tv.getCurrentTextColor() == valan.getColor(R.color.red)) red.add(tv.getText().toString());
        }
        assertEquals(List.of("6", "123", "60"), red);

        payValan(valan, winner);
        // Asking for the same slip again and paying a second time must be refused.
        valanOfSlip(valan, winner).findViewById(R.id.btnPayValan).performClick();
        waitUntil("second payment refused", () -> "Valan already paid for this slip\n".equals(String.valueOf(dialogMessage())));
    }

    @Test
    public void slipWithoutValanCannotBePaid() {
        // A single 1 does not match the open digit 6, so the slip wins nothing.
        String loser = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:1:10");
        ValanActivity valan = openValan(home);
        View page = valanOfSlip(valan, loser);
        assertEquals("₹ 0", text(page, R.id.tvValanAmount));
        page.findViewById(R.id.btnPayValan).performClick();
        // A zero valan cannot be paid.
        waitForToast("Paid amount cannot be 0");
    }

    @Test
    public void drawValanListsTheSlipAndOpensIt() {
        ValanActivity valan = openValan(home);
        click(valan, R.id.btnValanByDrawId);
        // The container now holds the by-draw page.
        View page = page(valan, R.id.fragValan);
        waitUntil("writers", () -> ((AdapterView<?>) page.findViewById(R.id.spnWriter)).getAdapter() != null);
        // The writer spinner is enabled for the admin.
        assertTrue(page.findViewById(R.id.spnWriter).isEnabled()); // SHOW ALL USER NAMES
        select(page, R.id.spnMarket, "MORNING");
        select(page, R.id.spnDraw, "OPEN");
        page.findViewById(R.id.btnView).performClick();
        ListView lv = page.findViewById(R.id.lvValan);
        waitUntil("draw valan", () -> lv.getAdapter() != null);
        // Only the OPEN khabar shows, as pana and digit.
        assertEquals("123 - 6", text(page, R.id.tvKhabar));
        // The first row is the draw total and the second is the winning slip with its amounts per
        // kind.
        assertEquals(List.of("TOTAL\nSingle = 95\nPana = 1400\nJodi = 900\n",
                StringExtension.getGameSlipId_DisplayFormat(winner) + "   Rs. 2,395\nS-> 95\nP-> 1,400\nJ-> 900\n"), items(lv));
        // A dialog asking about printing appears with the list and is closed before the row is
        // used.
        ShadowDialog.getLatestDialog().dismiss(); // the print question
        // Row 1 is the slip; row 0 is the total.
        lv.setItemChecked(1, true);
        page.findViewById(R.id.btnSlip).performClick();
        waitUntil("slip shown", () -> String.valueOf(dialogMessage()).startsWith("Slip Id : "
                + StringExtension.getGameSlipId_DisplayFormat(winner)));
        // The slip was written by the signed-in admin.
        assertTrue(String.valueOf(dialogMessage()).contains("Writer : ADM\n"));
    }

    @Test
    public void balanceListsUnpaidValanUntilPaid() {
        ValanActivity valan = openValan(home);
        // The BALANCE button only becomes visible after a while, so it is waited for before use.
        waitUntil("BALANCE shown", () -> valan.findViewById(R.id.btnBalanceValanByMarketId).getVisibility() == View.VISIBLE);
        // The balance page labels the pana amount SP, while the by-draw page labels it P.
        assertEquals(List.of(StringExtension.getGameSlipId_DisplayFormat(winner) + "   Rs. 2,395\nS-> 95\nSP-> 1,400   \nJ-> 900\n"),
                balance(valan, "MORNING"));
        payValan(valan, winner);
        // Once paid, the slip leaves the balance list.
        assertEquals(List.of(), balance(valan, "MORNING"));
    }

    @Test
    public void tapsBeforeTheListsAndAnswersAfterLeavingAreIgnored() {
        ValanActivity valan = openValan(home);
        waitForCalls(valan);
        // From here the market lists are held back, so the view buttons below are tapped before
        // their spinners are filled.
        backend.hold("Market_getbyUser"); // the market lists come late
        click(valan, R.id.btnBalanceValanByMarketId);
        page(valan, R.id.fragValan).findViewById(R.id.btnViewBalanceValanByMarketId).performClick();
        click(valan, R.id.btnValanByDrawId);
        page(valan, R.id.fragValan).findViewById(R.id.btnView).performClick();
        click(valan, R.id.btnValanBySlipId);
        backend.release();
        View slip = page(valan, R.id.fragValan);
        // The slip valan answer is held and the page is switched away before it is released.
        backend.hold("getValanBySlipId");
        ((TextView) slip.findViewById(R.id.etSlipNumber)).setText(winner);
        slip.findViewById(R.id.btnGetValan).performClick();
        click(valan, R.id.btnBalanceValanByMarketId);
        backend.release();
        View balance = page(valan, R.id.fragValan);
        select(balance, R.id.spnMarket, "MORNING");
        // Same again for the balance answer, so it arrives after the by-slip page is shown.
        backend.hold("getValanBalanceListByMarketId");
        balance.findViewById(R.id.btnViewBalanceValanByMarketId).performClick();
        click(valan, R.id.btnValanBySlipId);
        backend.release();
        // The test passes when all released answers are handled without a failure.
        waitForCalls(valan);
    }

    private static List<Object> balance(ValanActivity valan, String market) {
        // Each call reopens the balance page, so the list reflects the current payments.
        click(valan, R.id.btnBalanceValanByMarketId);
        View page = page(valan, R.id.fragValan);
        select(page, R.id.spnMarket, market);
        page.findViewById(R.id.btnViewBalanceValanByMarketId).performClick();
        ListView lv = page.findViewById(R.id.lvValan);
        waitUntil("balance valan", () -> lv.getAdapter() != null);
        // The print question is closed, as on the by-draw page.
        ShadowDialog.getLatestDialog().dismiss();
        return items(lv);
    }

    // ---- shared steps (also used by HisabActivityTest) ----

    static ValanActivity openValan(HomeActivity home) {
        // Each call starts a new ValanActivity from home.
        click(home, R.id.btnValan);
        return follow(home, ValanActivity.class);
    }

    /** BY SLIP: types the slip id and GET VALAN; answers the page once the valan and the slip's items are shown. */
    static View valanOfSlip(ValanActivity valan, String slipId) {
        click(valan, R.id.btnValanBySlipId);
        View page = page(valan, R.id.fragValan);
        // Cleared first so that the wait below cannot be satisfied by an amount left from an
        // earlier slip.
        TextView amount = page.findViewById(R.id.tvValanAmount);
        amount.setText("");
        ((TextView) page.findViewById(R.id.etSlipNumber)).setText(slipId);
        page.findViewById(R.id.btnGetValan).performClick();
        ListView items = page.findViewById(R.id.lvGameItem);
        // Both the amount text and the item list's adapter must be set before the page is
        // returned.
        waitUntil("valan and items of " + slipId, () -> amount.getText().length() > 0 && items.getAdapter() != null);
        return page;
    }

    static void payValan(ValanActivity valan, String slipId) {
        valanOfSlip(valan, slipId).findViewById(R.id.btnPayValan).performClick();
        // The dialog is dismissed after the message so that the next dialogMessage() check reads a
        // fresh dialog.
        waitUntil("payment recorded", () -> "Payment record inserted.".equals(String.valueOf(dialogMessage())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** Home -> COMPANY MANAGEMENT -> MANAGE MARKET -> valan rate for all writers from today; other rates 0. */
    static void saveValanRate(HomeActivity home, String market, String sing, String sp, String dp, String tp, String jodi,
                              String commissionDown) {
        // companyButton opens the MANAGE MARKET button's screen from the Company management
        // activity it answers.
        ManageMarketActivity mm = follow(companyButton(home, R.id.btnManageMarket), ManageMarketActivity.class);
        click(mm, R.id.btnAddEditValanRate);
        View page = page(mm, R.id.fragMarket);
        // The writer spinner is waited for because its answer arrives after the page is shown.
        waitUntil("writers", () -> ((AdapterView<?>) page.findViewById(R.id.spnWriter)).getAdapter() != null);
        select(page, R.id.spnMarket, market);
        int[] ids = {R.id.etRateSing, R.id.etRateSP, R.id.etRateDP, R.id.etRateTP, R.id.etRateJodi, R.id.etCommissionDown,
                R.id.etRateMakdi_SP, R.id.etRateMakdi_DP, R.id.etRateMakdi_TP, R.id.etRateChakdi_SPSP, R.id.etRateChakdi_SPDP,
                R.id.etRateChakdi_SPTP, R.id.etRateChakdi_DPDP, R.id.etRateChakdi_DPTP, R.id.etRateChakdi_TPTP, R.id.etCommissionUp};
        // The six given values fill the first six fields in order; the other ten fields, indexes 6
        // to 15, are set to "0".
        String[] values = {sing, sp, dp, tp, jodi, commissionDown};
        for (int i = 0; i < ids.length; i++) ((TextView) page.findViewById(ids[i])).setText(i < values.length ? values[i] : "0");
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("Details updated successfully");
    }

    /** Home -> COMPANY MANAGEMENT -> KHABAR: today's khabar of the draw (YES when asked about the khabar time). */
    static void enterKhabar(HomeActivity home, String market, String draw, String pana) {
        KhabarActivity k = follow(companyButton(home, R.id.btnKhabar), KhabarActivity.class);
        View page = k.findViewById(android.R.id.content);
        select(page, R.id.spnMarket, market);
        select(page, R.id.spnDraw, draw);
        type(k, R.id.etKhabarPana, pana);
        click(k, R.id.btnAddEditKhabar);
        // Only a showing AlertDialog whose title starts with "<market> <draw> <-> " is confirmed;
        // when none is shown, the toast is awaited directly.
        for (Dialog ask : ShadowDialog.getShownDialogs()) // the khabar-time question, when the entry is far from it
            if (ask instanceof AlertDialog && ask.isShowing() && String.valueOf(shadowOf((AlertDialog) ask).getTitle()).startsWith(market + " " + draw + " <-> "))
                ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Khabar Uploaded successfully");
    }

    static CompanyManagementActivity companyButton(HomeActivity home, int button) {
        // Opens a new Company management screen on each call, so callers may use it repeatedly.
        click(home, R.id.btnCompanyMangement);
        CompanyManagementActivity cm = follow(home, CompanyManagementActivity.class);
        click(cm, button);
        return cm;
    }

    static View page(FragmentActivity a, int container) {
        // Runs pending fragment transactions first; a container with no fragment gives null, and
        // requireView throws when the fragment has no view.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(container).requireView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
