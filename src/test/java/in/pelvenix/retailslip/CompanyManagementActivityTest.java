/*
 * Tests the Company Management screen against the backend, after a setup that signs in as admin
 * and adds the standard markets. Old data is cleared by backdating one slip in the backend's
 * store, pressing CLEAR in the dialog fragment and checking which slips remain. The no-valan
 * update is checked through the balance list, which balance() reads through the VALAN screen;
 * newGameMarkets reads the market names from NEW GAME and is package-visible so other tests can
 * reuse it.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.dantsu.escposprinter.EscPosPrinter;

import in.pelvenix.retailslip.listadapters.LAMarket;
import in.pelvenix.retailslip.utils.StringExtension;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Issue 14: Company management (Home -> COMPANY MANAGEMENT): no-valan update, standard markets, old data, screens. */
public class CompanyManagementActivityTest extends AppTestBase {

    /**
     * Signed in afresh before each test.
     */
    private HomeActivity home;

    @Before
    public void signInWithStandardMarkets() {
        // The printer's static record of printed texts is emptied so earlier tests leave nothing
        // in it.
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
    }

    @Test
    public void standardMarketsAreListedByNewGame() {
        // The list order is checked as well: MORNING, DAY, NIGHT.
        assertEquals(List.of("MORNING", "DAY", "NIGHT"), newGameMarkets(home));
    }

    @Test
    public void clearingBeforeADateRemovesOlderSlipsAndKeepsNewer() {
        String older = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:1:10");
        String today = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:2:10");
        // The app only makes slips dated today, so the older slip's date is changed directly in
        // the backend's stored copy.
        backend.storedSlip(older).game_date = "2000-01-01"; // New game makes slips of today only
        CompanyManagementActivity cm = ValanActivityTest.companyButton(home, R.id.btnClearOldGameData);
        // The date dialog is found by its fragment tag after the button is pressed; requireView
        // throws if the fragment has no view yet.
        View dialog = cm.getSupportFragmentManager().findFragmentByTag("ClearGameDataBeforeDateFragment").requireView();
        dialog.findViewById(R.id.btnClearData).performClick(); // the latest date offered, a week before today
        waitForToast("Data cleared successfully");
        // The backend's lookup throws for a slip it no longer holds, which shows the older slip
        // was removed.
        assertThrows(RuntimeException.class, () -> backend.storedSlip(older));
        assertEquals(today, backend.storedSlip(today).game_slip_id);
    }

    @Test
    public void updateNoValanRemovesSettledLosingSlipFromBalance() {
        String loser = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:1:10");
        // With result 123 entered, the slip's single 1 is settled as a losing slip and stays in
        // the balance at Rs. 0.
        ValanActivityTest.enterKhabar(home, "MORNING", "OPEN", "123");
        // Balance rows show the slip id in display format, three spaces, then the amount and a
        // newline.
        assertEquals(List.of(StringExtension.getGameSlipId_DisplayFormat(loser) + "   Rs. 0\n"), balance());
        ValanActivityTest.companyButton(home, R.id.btnUpdateNoValanSlip);
        // The latest dialog right after the button is the update's progress dialog; when it
        // closes, no error message may be showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("update answered", () -> !progress.isShowing());
        assertNull(dialogMessage());
        assertEquals(List.of(), balance());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Map.of keeps no order, which is fine because each button is checked on its own.
        Map<Integer, Class<? extends Activity>> screens = Map.of(R.id.btnKhabar, KhabarActivity.class,
                R.id.btnChart, ChartActivity.class, R.id.btnHisab, HisabActivity.class,
                R.id.btnUserMangement, UserManagementActivity.class, R.id.btnManageRoles, ManageRolesActivity.class,
                R.id.btnManageMarket, ManageMarketActivity.class);
        click(home, R.id.btnCompanyMangement);
        CompanyManagementActivity cm = follow(home, CompanyManagementActivity.class);
        screens.forEach((button, screen) -> {
            click(cm, button);
            // getNextStartedActivity removes the intent it returns, so each loop sees only the
            // screen its own click started.
            assertEquals(screen.getName(), shadowOf(cm).getNextStartedActivity().getComponent().getClassName());
        });
    }

    /** Home -> VALAN -> BALANCE, MORNING, VIEW: the listed slips. */
    private List<Object> balance() {
        ValanActivity valan = ValanActivityTest.openValan(home);
        // BALANCE is shown only once the screen has answered, so the test waits before clicking
        // it.
        waitUntil("BALANCE shown", () -> valan.findViewById(R.id.btnBalanceValanByMarketId).getVisibility() == View.VISIBLE);
        click(valan, R.id.btnBalanceValanByMarketId);
        View page = ValanActivityTest.page(valan, R.id.fragValan);
        select(page, R.id.spnMarket, "MORNING");
        page.findViewById(R.id.btnViewBalanceValanByMarketId).performClick();
        ListView lv = page.findViewById(R.id.lvValan);
        // The list's adapter is set only when the answer arrives, which makes it the signal that
        // the answer has come in.
        waitUntil("balance valan", () -> lv.getAdapter() != null);
        // The print question comes up after the list loads and is dismissed so that it does not
        // stay shown.
        ShadowDialog.getLatestDialog().dismiss(); // the print question
        return items(lv);
    }

    /** Home -> NEW GAME: the names of the markets listed. */
    static List<String> newGameMarkets(HomeActivity home) {
        click(home, R.id.btnNewGame);
        NewGameActivity ng = follow(home, NewGameActivity.class);
        ListView lv = ng.findViewById(R.id.lvMarket);
        waitUntil("market list", () -> lv.getAdapter() != null);
        List<String> names = new ArrayList<>();
        // Each adapter item is a market object, and only its market_name is kept.
        for (int i = 0; i < lv.getCount(); i++) names.add(((LAMarket) lv.getAdapter()).getItem(i).market_name);
        return names;
    }
}
