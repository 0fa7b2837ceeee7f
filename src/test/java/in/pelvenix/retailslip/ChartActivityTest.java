/*
 * Drives the chart screen against the backend. Setup signs in as admin, adds the standard markets,
 * saves MORNING's line through Manage Market and submits one MORNING OPEN slip, so every test
 * starts with the same three bets. Each test opens CHART from Company Management, waits for the
 * draw list and the page's calls, then presses a chart button and waits until the grid holds all
 * 330 cells. A cell is found by the number in its first TextView; its second TextView gives the
 * amount and its ColorDrawable background gives the colour.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dantsu.escposprinter.EscPosPrinter;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** Issue 13: Chart (Home -> COMPANY MANAGEMENT -> CHART): vyapar and risk charts of a draw, coloured by the line; COPY. */
public class ChartActivityTest extends AppTestBase {

    private HomeActivity home;

    /** MORNING's line (single 50; SP and DP 5/10/20; TP 20; jodi 100/200/300), as a user of the chart saves it first,
     *  and a MORNING OPEN slip: Single 6 for 10, Pana 123 for 20, Jodi 60 for 30. */
    @Before
    public void lineAndSlip() {
        // printedTexts is reached through the class, so it is static and would otherwise keep
        // prints from earlier tests.
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        // The eleven values go into the form in the order of the ids array in saveLine: single, SP
        // low/medium/high, DP low/medium/high, TP, jodi low/medium/high.
        saveLine("MORNING", "50", "5", "10", "20", "5", "10", "20", "20", "100", "200", "300");
        NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:6:10", "11:123:20", "12:60:30");
    }

    @Test
    public void vyaparChartShowsEachBetOnItsCellAndTheTotal() {
        // In the vyapar chart each cell shows the amount bet on its number, and a number with no
        // bet shows "0".
        ChartActivity chart = openChart(R.id.btnVyaparChart);
        assertEquals("10", amount(chart, "6"));
        assertEquals("20", amount(chart, "123"));
        assertEquals("30", amount(chart, "60"));
        assertEquals("0", amount(chart, "7"));
        // The total is the sum of the three bets: 10 + 20 + 30 = 60.
        assertEquals("₹ 60", ((TextView) chart.findViewById(R.id.tvVyapar)).getText().toString());
    }

    @Test
    public void riskChartShowsBetsTimesTheMarketRate() {
        // The risk chart multiplies each bet by its market rate: 10 x 9 = 90 for single 6, 20 x
        // 140 = 2,800 for pana 123, 30 x 90 = 2,700 for jodi 60, and 5,590 in total.
        ValanActivityTest.saveValanRate(home, "MORNING", "9", "140", "280", "600", "90", "5");
        ChartActivity chart = openChart(R.id.btnRiskChart);
        assertEquals("90", amount(chart, "6"));
        assertEquals("2,800", amount(chart, "123"));
        assertEquals("2,700", amount(chart, "60"));
        assertEquals("₹ 5,590", ((TextView) chart.findViewById(R.id.tvVyapar)).getText().toString());
    }

    @Test
    public void cellOverTheHighMarkIsColouredHigh() {
        ChartActivity chart = openChart(R.id.btnVyaparChart);
        // Amounts are shown with thousands separators, as in 2,800; an uncoloured cell has
        // background colour 0.
        assertEquals(chart.getColor(R.color.chartHigh), colour(chart, "123")); // 20 reaches SP high 20
        assertEquals(0, colour(chart, "6")); // 10 is under the single line 50
    }

    @Test
    public void chartOfAMarketWithoutLineShowsItsFiguresUncoloured() {
        // NIGHT has no saved line, so its pana 124 bet of 50 has nothing to be measured against.
        NewGameDriver.submitSlip(home, "NIGHT", List.of("OPEN"), "11:124:50");
        // Passing 0 skips the chart button, so the market can be changed before the chart is
        // drawn.
        ChartActivity chart = openChart(0);
        select(chart.findViewById(android.R.id.content), R.id.spnMarketName, "NIGHT"); // no line saved
        // Choosing NIGHT starts new calls on the page, and the chart button is pressed only after
        // they answer.
        waitForCalls(chart);
        openChart(chart, R.id.btnVyaparChart);
        assertEquals("50", amount(chart, "124"));
        assertEquals(0, colour(chart, "124"));
        assertEquals("₹ 50", ((TextView) chart.findViewById(R.id.tvVyapar)).getText().toString());
    }

    @Test
    public void copyPutsTheLoadedCellsOnTheClipboard() {
        // With no chart loaded yet, COPY only shows a toast.
        ChartActivity chart = openChart(0);
        click(chart, R.id.btnCopyChart);
        waitForToast("No data to copy");
        openChart(chart, R.id.btnVyaparChart);
        click(chart, R.id.btnCopyChart);
        // Only the three cells with bets are copied, each as "number ₹ amount" under its heading,
        // after the market, the draw and the total.
        assertEquals("MORNING - OPEN \n*TOTAL ₹ 60*\n\n*SINGLE*\n6 ₹ 10\n\n*SP*\n123 ₹ 20\n\n\n\n*JODI*\n60 ₹ 30\n\n",
                chart.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void chartButtonsBeforeTheMarketsLoadDoNothing() {
        // While the block below holds the backend's monitor, the backend answers no calls, so both
        // buttons are pressed before any market has loaded.
        CompanyManagementActivity cm = ValanActivityTest.companyButton(home, R.id.btnChart);
        ChartActivity chart;
        synchronized (backend) { // the stand-in answers nothing meanwhile
            chart = follow(cm, ChartActivity.class);
            chart.findViewById(R.id.btnVyaparChart).performClick();
            chart.findViewById(R.id.btnRiskChart).performClick();
        }
        waitForCalls(chart);
        // Once the calls have answered, the grid is still empty, which shows that the early
        // presses drew nothing.
        assertEquals(0, ((GridLayout) chart.findViewById(R.id.glChart)).getChildCount());
    }

    /** Home -> COMPANY MANAGEMENT -> CHART (today, first market MORNING, first draw OPEN), then the chart button if any. */
    private ChartActivity openChart(int button) {
        // The chart opens on today's date, with MORNING as the first market and OPEN as the first
        // draw.
        ChartActivity chart = follow(ValanActivityTest.companyButton(home, R.id.btnChart), ChartActivity.class);
        AdapterView<?> draws = chart.findViewById(R.id.spnDrawName);
        waitUntil("draws", () -> draws.getAdapter() != null);
        // Waits for the market's line as well, so a chart drawn next can be coloured.
        waitForCalls(chart); // the market's line too
        return button == 0 ? chart : openChart(chart, button);
    }

    private static ChartActivity openChart(ChartActivity chart, int button) {
        click(chart, button);
        GridLayout grid = chart.findViewById(R.id.glChart);
        // 10 columns x 33 rows give 330 cells; the wait ends only when the grid is fully built.
        waitUntil("10 x 33 chart", () -> grid.getChildCount() == 330);
        return chart;
    }

    /**
     * Scans the cells one by one and returns the first whose label matches; if none matches, the
     * AssertionError fails the test.
     */
    private static LinearLayout cell(ChartActivity chart, String item) {
        GridLayout grid = chart.findViewById(R.id.glChart);
        for (int i = 0; i < grid.getChildCount(); i++) {
            LinearLayout ll = (LinearLayout) grid.getChildAt(i);
            if (((TextView) ll.getChildAt(0)).getText().toString().equals(item)) return ll;
        }
        throw new AssertionError("no cell " + item);
    }

    private static String amount(ChartActivity chart, String item) {
        return ((TextView) cell(chart, item).getChildAt(1)).getText().toString();
    }

    private static int colour(ChartActivity chart, String item) {
        // Every cell is expected to carry a ColorDrawable background; any other kind would throw
        // ClassCastException here.
        return ((ColorDrawable) cell(chart, item).getBackground()).getColor();
    }

    /** Home -> COMPANY MANAGEMENT -> MANAGE MARKET -> LINE: the market's line, in the form's order. */
    private void saveLine(String market, String... line) {
        ManageMarketActivity mm = follow(ValanActivityTest.companyButton(home, R.id.btnManageMarket), ManageMarketActivity.class);
        click(mm, R.id.btnEditLine);
        View page = ValanActivityTest.page(mm, R.id.fragMarket);
        // select waits until the page's calls have answered and the market is offered before it
        // picks it.
        select(page, R.id.spnMarket, market);
        int[] ids = {R.id.etLineSing, R.id.etLineSPLow, R.id.etLineSPMedium, R.id.etLineSPHigh, R.id.etLineDPLow,
                R.id.etLineDPMedium, R.id.etLineDPHigh, R.id.etLineTP, R.id.etLineJodiLow, R.id.etLineJodiMedium, R.id.etLineJodiHigh};
        // line must hold at least eleven values, one per id; fewer throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) ((TextView) page.findViewById(ids[i])).setText(line[i]);
        page.findViewById(R.id.btnSubmit).performClick();
        // Waiting for the toast makes sure the line has been saved before the slip and the chart
        // that rely on it.
        waitForToast("Line updated successfully");
    }
}
