/*
 * Drives the market management screen from Home, with the three standard markets MORNING, DAY and
 * NIGHT already added. Tests switch its tabs and fill the page fragment shown in fragMarket. Most
 * results are checked elsewhere: new markets and renamed draws through NEW GAME's market list and
 * draw dialog, and a saved line through a direct web call. Valan rates are checked by loading them
 * back, and a user's allowed markets by signing in as that user. mm holds the most recently opened
 * screen, and the waits and the direct call use it.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.pelvenix.retailslip.fragments.LineForChartFragment;
import in.pelvenix.retailslip.listadapters.LAMarket;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.MarketWiseLine;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 17: Manage market (COMPANY MANAGEMENT -> MANAGE MARKET): add, edit, line, valan rate, user-market map. */
public class ManageMarketActivityTest extends AppTestBase {

    /**
     * One draw-count field per weekday, Monday to Sunday; the create form needs all seven.
     */
    private static final int[] DAYS = {R.id.etDraw_Mon, R.id.etDraw_Tue, R.id.etDraw_Wed, R.id.etDraw_Thu, R.id.etDraw_Fri,
            R.id.etDraw_Sat, R.id.etDraw_Sun};
    private HomeActivity home;
    /**
     * Reassigned by every manageMarket call, so it refers to the latest screen opened.
     */
    private ManageMarketActivity mm;

    @Before
    public void signInWithStandardMarkets() {
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
    }

    @Test
    public void createdMarketIsListedByNewGameWithItsDraws() {
        View page = manageMarket(R.id.btnAddMarket);
        // Typed in lower case, and NEW GAME is expected to list it as EVENING.
        typeIn(page, R.id.etMarketName, "evening");
        // Three draws on each day give three rows in the draw list, named E1 to E3 below.
        for (int day : DAYS) typeIn(page, day, "3");
        ListView lv = page.findViewById(R.id.lvMarketDrawDetails);
        // Each row view is built fresh by the adapter. The NEW GAME check at the end shows whether
        // these names were saved with the market.
        for (int i = 0; i < 3; i++) drawRow(lv, i).setText("E" + (i + 1));
        page.findViewById(R.id.btnCreateMarket).performClick();
        waitForToast("Market Created");
        assertEquals(List.of("MORNING", "DAY", "NIGHT", "EVENING"), CompanyManagementActivityTest.newGameMarkets(home));
        assertEquals(List.of("E1", "E2", "E3"), newGameDraws("EVENING"));
    }

    @Test
    public void formsMissingARequiredValueAreRefused() {
        View page = manageMarket(R.id.btnAddMarket);
        typeIn(page, R.id.etMarketName, "EVENING");
        // Every day except Sunday is filled, so the form is refused with the draw-count toast.
        for (int day : DAYS) if (day != R.id.etDraw_Sun) typeIn(page, day, "2");
        page.findViewById(R.id.btnCreateMarket).performClick();
        assertEquals("Invalid draw numbers for the day", ShadowToast.getTextOfLatestToast());

        page = manageMarket(R.id.btnAddEditValanRate);
        // The empty valan rate page is refused on its first required field.
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Single rate is required", ShadowToast.getTextOfLatestToast());
        // Neither refused form changed anything: there are still only the three standard markets.
        assertEquals(List.of("MORNING", "DAY", "NIGHT"), CompanyManagementActivityTest.newGameMarkets(home));
    }

    @Test
    public void renamedDrawShowsInNewGame() {
        View page = manageMarket(R.id.btnEditMarket);
        select(page, R.id.spnMarketName, "MORNING");
        ListView lv = page.findViewById(R.id.lvMarketDrawDetails);
        // The draw list appears only after the chosen market's draws have answered.
        waitUntil("draws of MORNING", () -> lv.getAdapter() != null);
        drawRow(lv, 0).setText("SUNRISE");
        page.findViewById(R.id.btnEditMarket).performClick();
        waitForToast("Market Updated Successfully");
        // MORNING has two draws, and only the first was renamed.
        assertEquals(List.of("SUNRISE", "CLOSE"), newGameDraws("MORNING"));
    }

    @Test
    public void savedLineIsReadBack() throws Exception {
        View page = manageMarket(R.id.btnEditLine);
        select(page, R.id.spnMarket, "DAY");
        int[] ids = {R.id.etLineSing, R.id.etLineSPLow, R.id.etLineSPMedium, R.id.etLineSPHigh, R.id.etLineDPLow,
                R.id.etLineDPMedium, R.id.etLineDPHigh, R.id.etLineTP, R.id.etLineJodiLow, R.id.etLineJodiMedium, R.id.etLineJodiHigh};
        // Field i gets 10*(i+1), so the eleven fields hold 10, 20 and so on up to 110, in the
        // order they are read back below.
        for (int i = 0; i < ids.length; i++) typeIn(page, ids[i], String.valueOf(10 * (i + 1)));
        page.findViewById(R.id.btnSubmit).performClick();
        waitForToast("Line updated successfully");
        // what ChartActivity reads for the market (the fragment's GET LINE button has no handler)
        MarketWiseLine line = RetrofitHelper.createServiceWithSessionToken(WebService.class, mm).getMarketWiseLine(2).execute().body();
        assertEquals(List.of(10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110), List.of(line.lineSing, line.lineSP_low,
                line.lineSP_medium, line.lineSP_high, line.lineDP_low, line.lineDP_medium, line.lineDP_high, line.lineTP,
                line.lineJodi_low, line.lineJodi_medium, line.lineJodi_high));
    }

    @Test
    public void savedValanRateIsReadBackForALaterDate() {
        // Saves rates for single, SP, DP, TP, jodi and commission down for NIGHT.
        ValanActivityTest.saveValanRate(home, "NIGHT", "9.5", "140", "280", "600", "90", "5"); // effective today
        View page = manageMarket(R.id.btnAddEditValanRate);
        // Waits for the writer list so the page's first calls have answered before a market is
        // chosen.
        waitUntil("writers", () -> ((Spinner) page.findViewById(R.id.spnWriter)).getAdapter() != null);
        select(page, R.id.spnMarket, "NIGHT");
        ((Spinner) page.findViewById(R.id.spnDate)).setSelection(3);
        page.findViewById(R.id.btnGetValanRate).performClick();
        waitUntil("rate shown", () -> text(page, R.id.etRateSing).length() > 0);
        // Commission up was not given when saving and comes back as 0.
        assertEquals(List.of("9.5", "140", "280", "600", "90", "5", "0"), List.of(text(page, R.id.etRateSing),
                text(page, R.id.etRateSP), text(page, R.id.etRateDP), text(page, R.id.etRateTP),
                text(page, R.id.etRateJodi), text(page, R.id.etCommissionDown), text(page, R.id.etCommissionUp)));

        select(page, R.id.spnMarket, "DAY"); // no rate saved: the server's error is shown
        page.findViewById(R.id.btnGetValanRate).performClick();
        waitUntil("no rate", () -> String.valueOf(dialogMessage()).startsWith("No valan rate set for DAY on "));
    }

    @Test
    public void userMarketMapLimitsTheUsersNewGame() {
        registerUser("RAVI", "9800000003", "RV", "ravi2024");
        View page = manageMarket(R.id.btnUserMarketMap);
        ListView lv = page.findViewById(R.id.lvMarket);
        // RAVI starts with no allowed markets, which the page reports with a toast.
        select(page, R.id.spnUser, "RAVI");
        waitForToast("No markets allowed");
        // Lets RAVI's map finish loading before a market is ticked.
        waitForCalls(mm);
        lv.performItemClick(null, 1, 1); // DAY
        page.findViewById(R.id.btnUpdateUserMarketMap).performClick();
        waitForToast("User Market Map updated");
        // Cleared so the next update wait cannot match the earlier update toast.
        ShadowToast.reset();
        select(page, R.id.spnUser, "ALL");
        waitForCalls(mm);
        List<String> checked = new ArrayList<>();
        // Collects the market names of the ticked rows.
        for (int i = 0; i < lv.getCount(); i++) if (lv.isItemChecked(i)) checked.add(((Market) lv.getItemAtPosition(i)).market_name);
        assertEquals(List.of("DAY"), checked); // "ALL": the markets every user has (the admin all, RAVI only DAY)
        lv.performItemClick(null, 2, 2); // NIGHT
        page.findViewById(R.id.btnUpdateUserMarketMap).performClick();
        waitForToast("User Market Map updated");
        // Signed in as RAVI, NEW GAME offers exactly the markets ticked for him.
        assertEquals(List.of("DAY", "NIGHT"), CompanyManagementActivityTest.newGameMarkets(signIn("9800000003", "ravi2024")));
    }

    /** Issue 31: a tap before the page's lists have loaded does nothing, and a page left before its answers ignores them. */
    @Test
    public void tapsBeforeListsLoadAndPagesLeftBeforeTheirAnswersDoNotCrash() {
        mm = follow(ValanActivityTest.companyButton(home, R.id.btnManageMarket), ManageMarketActivity.class);
        int[][] pageAndButton = {{R.id.btnEditMarket, R.id.btnEditMarket}, {R.id.btnEditLine, R.id.btnSubmit},
                {R.id.btnAddEditValanRate, R.id.btnGetValanRate}, {R.id.btnUserMarketMap, R.id.btnUpdateUserMarketMap}};
        for (int[] p : pageAndButton) { // the looper is not idled, so no answer arrives before the last page shows
            mm.findViewById(p[0]).performClick();
            mm.getSupportFragmentManager().executePendingTransactions();
            // Taps the page's action button right after its fragment is committed, while its lists
            // are still empty.
            mm.getSupportFragmentManager().findFragmentById(R.id.fragMarket).requireView().findViewById(p[1]).performClick();
        }
        waitForCalls(mm);
        // Only the last page, the user-market map, is still shown when the answers arrive, and its
        // list holds the three standard markets.
        assertEquals(3, ((ListView) ValanActivityTest.page(mm, R.id.fragMarket).findViewById(R.id.lvMarket)).getCount());
    }

    @Test
    public void rotationKeepsTheOpenTab() {
        ActivityController<ManageMarketActivity> c = Robolectric.buildActivity(ManageMarketActivity.class).setup();
        // Opens the line tab so there is a non-default page to survive recreation.
        click(c.get(), R.id.btnEditLine);
        waitForCalls(c.get());
        c.recreate();
        // After recreation the fragment container still holds the line page.
        assertEquals(LineForChartFragment.class, c.get().getSupportFragmentManager().findFragmentById(R.id.fragMarket).getClass());
        // Lets the recreated page's own calls finish inside the test.
        waitForCalls(c.get());
    }

    // ---- helpers ----

    /** Home -> COMPANY MANAGEMENT -> MANAGE MARKET -> the tab button; answers its page. */
    private View manageMarket(int tab) {
        // Each call opens a new screen from Home, so every tab starts from a clean page.
        mm = follow(ValanActivityTest.companyButton(home, R.id.btnManageMarket), ManageMarketActivity.class);
        click(mm, tab);
        return ValanActivityTest.page(mm, R.id.fragMarket);
    }

    /** The draw name field of a row of the draws list (LADraw1), as shown. */
    private static TextView drawRow(ListView lv, int position) {
        // Builds a new row view for the position without a recycled view and returns its name
        // field.
        return lv.getAdapter().getView(position, null, lv).findViewById(R.id.etDrawName);
    }

    /** Home -> NEW GAME, the market's play button: the draws offered. */
    private List<String> newGameDraws(String market) {
        click(home, R.id.btnNewGame);
        NewGameActivity ng = follow(home, NewGameActivity.class);
        ListView lv = ng.findViewById(R.id.lvMarket);
        waitUntil("market list", () -> lv.getAdapter() != null);
        LAMarket la = (LAMarket) lv.getAdapter();
        for (int i = 0; i < la.getCount(); i++)
            if (la.getItem(i).market_name.equals(market)) la.getView(i, null, lv).findViewById(R.id.btnMarket_Play).performClick();
        // The draws are read from the draw-selection dialog the play button opens, with one
        // TextView per draw.
        LinearLayout ll = NewGameDriver.dialogView(ng, "SelectPlayedDrawFragment").findViewById(R.id.llDraws);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++) names.add(((TextView) ll.getChildAt(i)).getText().toString());
        return names;
    }

    /** Home -> COMPANY MANAGEMENT -> MANAGE USER, register tab. */
    private void registerUser(String name, String mobile, String code, String pwd) {
        UserManagementActivity users = follow(ValanActivityTest.companyButton(home, R.id.btnUserMangement),
                UserManagementActivity.class);
        // The register page is the first page fragment, tagged f0, so this waits until it exists.
        waitUntil("register tab", () -> users.getSupportFragmentManager().findFragmentByTag("f0") != null);
        View tab = users.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        int[] ids = {R.id.etUserName, R.id.etMobileNumber, R.id.etUserShortCode, R.id.etPassword};
        String[] values = {name, mobile, code, pwd};
        for (int i = 0; i < ids.length; i++) typeIn(tab, ids[i], values[i]);
        tab.findViewById(R.id.btnRegister).performClick();
        waitForToast("User registered. Apply role to user.");
    }

    private static void typeIn(View page, int id, String s) {
        ((TextView) page.findViewById(id)).setText(s);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
