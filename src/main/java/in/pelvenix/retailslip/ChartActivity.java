/*
 * Shows one draw's chart for a chosen day as a grid of 10 columns by 33 rows, each cell holding an
 * item and its loaded amount, coloured against the market's line thresholds. It also builds a
 * grouped text summary that can be copied to the clipboard. On start the market list is fetched
 * and the date spinner is filled; picking a market fills the draw spinner and fetches that
 * market's line. Both chart buttons send the selected date and draw id and share the same
 * rendering. Chart and line come back from separate asynchronous calls in either order, so
 * whichever arrives second applies the colours from lineObject, alChartShown and chartMarketId.
 */
package in.pelvenix.retailslip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import in.pelvenix.retailslip.databinding.ActivityChartBinding;
import in.pelvenix.retailslip.mainclasses.ChartItemBasic;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.MarketWiseLine;
import in.pelvenix.retailslip.mainclasses.StringInt;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every other method reaches views through it, so none may run before
     * onCreate.
     */
    private ActivityChartBinding binding;

    /**
     * Null until the market list response arrives, and the chart buttons return early while it is
     * null; market spinner positions index straight into it.
     */
    private ArrayList<Market> alMarket;
    /**
     * Filled synchronously in onPostCreate, with positions that match the date spinner's; each
     * entry's sqlFormat is what the chart requests send.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Line from the latest successful line response, possibly for a different market than the
     * chart on screen, so readers compare its market_id first; null when that response had no
     * body.
     */
    private MarketWiseLine lineObject ;
    /**
     * Empty means nothing to copy; cleared when a chart request starts and filled only once a
     * chart has rendered.
     */
    private String chartStringForCopy = "";
    // the chart on the grid and its market: coloured again when that market's line arrives
    private ArrayList<ChartItemBasic> alChartShown;
    /**
     * Stays 0 until a chart has rendered.
     */
    private int chartMarketId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The market request is asynchronous, so the spinner listener set below is in place before
        // its response sets the adapter.
        _LoadMarketList();
        _LoadDateList();



        // Setting the market adapter in _LoadMarketList selects position 0 and calls this
        // listener, so the first market's draws and line load without a tap.
        binding.spnMarketName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes alMarket directly because the spinner adapter was built
                // from it in the same order.
                _LoadDrawDetails(position);
                _getLineForChart(alMarket.get(position).market_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.btnRiskChart.setOnClickListener(oclRiskChart);
        binding.btnVyaparChart.setOnClickListener(oclVyaparChart);
        binding.btnCopyChart.setOnClickListener(oclCopyChart);

    }

    /**
     * Fetches the line thresholds for one market into lineObject and recolours the grid if it
     * shows a chart of that market.
     */
    private void _getLineForChart(int market_id) {
        MyProgressDialog pd = new MyProgressDialog(ChartActivity.this, "getting line details ...  ", false);
        pd.showDialog();

        WebService webService = RetrofitHelper.
                createServiceWithSessionToken(WebService.class, ChartActivity.this);
        Call<MarketWiseLine> response = webService.getMarketWiseLine(market_id);

        response.enqueue(new Callback<MarketWiseLine>() {
            @Override
            public void onResponse(Call<MarketWiseLine> call, Response<MarketWiseLine> response) {
                pd.dismissDialog();
                // A non-success response has its error body passed to RetrofitError; if the body
                // cannot be read, a toast is shown instead, and lineObject is left unchanged in
                // both cases.
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(ChartActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(ChartActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Retrofit counts 204 as success with a null body, so after this toast lineObject
                // becomes null and the recolour below clears every cell to 0.
                if(response.code() == 204){
                    Toast.makeText(ChartActivity.this, "No data found to show chart", Toast.LENGTH_SHORT).show();
                }
                lineObject = response.body();
                // Cells were added column by column, 33 to a column, so child i is in row i % 33.
                // For example, child 40 is column 1, row 7, and is coloured as SP. The market
                // check stops a line for another market from recolouring the chart on screen.
                for (int i = 0; market_id == chartMarketId && i < binding.glChart.getChildCount(); i++)
                    binding.glChart.getChildAt(i).setBackgroundColor(_getColourAsPerline(alChartShown.get(i), i % 33));
            }

            @Override
            public void onFailure(Call<MarketWiseLine> call, Throwable throwable) {
                pd.dismissDialog();
                Toast.makeText(ChartActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the basic chart for the selected draw and date and renders it.
     */
    private final View.OnClickListener oclRiskChart = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing is sent until markets have loaded and a draw is selected, which also keeps
            // getSelectedItem in _getSelectedDrawId non-null.
            if (alMarket == null || binding.spnDrawName.getSelectedItemPosition() < 0) return;
            int drawId = _getSelectedDrawId();
            // The code takes drawId / 100 as the market id, so draw 305 belongs to market 3 and
            // the not-found value -1 gives 0. The line is refetched only when it is missing or
            // belongs to another market.
            if(lineObject == null || lineObject.market_id!=drawId/100){
                _getLineForChart(drawId/100);
            }
            // Callbacks run later on the main thread, so clearing here leaves the grid, total and
            // copy text empty until the new chart renders; a failed request leaves them empty.
            binding.glChart.removeAllViews();
            binding.tvVyapar.setText("");
            chartStringForCopy = "";
            MyProgressDialog pd = new MyProgressDialog(ChartActivity.this, "Searching ...  ", false);
            pd.showDialog();

            // Request body: the chosen date in its SQL format and the numeric draw id.
            HashMap<String, Object> input = new HashMap<>();
            input.put("game_date", alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);
            input.put("draw_id", drawId);

            WebService webService = RetrofitHelper.
                    createServiceWithSessionToken(WebService.class, ChartActivity.this);
            Call<ArrayList<ChartItemBasic>> response = webService.getBasicChartByDrawId_Date(input);

            response.enqueue(new Callback<ArrayList<ChartItemBasic>>() {
                @Override
                public void onResponse(Call<ArrayList<ChartItemBasic>> call, Response<ArrayList<ChartItemBasic>> response) {
                    pd.dismissDialog();
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(ChartActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(ChartActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // A 204 also has a null body, so the empty check below shows its own toast and
                    // returns as well.
                    if(response.code() == 204){
                        Toast.makeText(ChartActivity.this, "No data found to show chart", Toast.LENGTH_SHORT).show();
                    }

                    ArrayList<ChartItemBasic> alChart = response.body();
                    if(alChart == null || alChart.isEmpty()){
                        Toast.makeText(ChartActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Kept so a line that arrives after this chart can recolour it, but only while
                    // chartMarketId matches that line's market.
                    alChartShown = alChart;
                    chartMarketId = drawId / 100;
                    int index =0;
                    int vyapar = 0;
                    // Fills the grid column by column, so index = col * 33 + row; item 33 starts
                    // column 1. At least 330 items are needed, since fewer throws
                    // IndexOutOfBoundsException, and items past 330 are not shown.
                    for (int col=0; col<10; col++){
                        for (int row=0; row<33; row++){
                            // This total covers only the 330 shown items, while the copy text
                            // totals every positive item in the list.
                            vyapar = vyapar + alChart.get(index).amtLoad;
                            LinearLayout ll = _getChartItemBlockToShow(alChart.get(index), row,col);
                            index++;
                            binding.glChart.addView(ll);
                        }
                    }
                    binding.tvVyapar.setText(getString(R.string.RupeeSymbol)+
                            " "+ StringExtension.getCommaFormattedInt(vyapar));
                    chartStringForCopy = _createChartAsStringForSMS(alChart);
                }

                @Override
                public void onFailure(Call<ArrayList<ChartItemBasic>> call, Throwable throwable) {
                    pd.dismissDialog();
                    Toast.makeText(ChartActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Same flow as the risk chart, but calls getChartItemsForFullVyapar_AsCutting instead of
     * getBasicChartByDrawId_Date.
     */
    private final View.OnClickListener oclVyaparChart = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alMarket == null || binding.spnDrawName.getSelectedItemPosition() < 0) return;
            int drawId = _getSelectedDrawId();
            if(lineObject == null || lineObject.market_id!=drawId/100){
                _getLineForChart(drawId/100);
            }
            binding.glChart.removeAllViews();
            binding.tvVyapar.setText("");
            chartStringForCopy = "";
            MyProgressDialog pd = new MyProgressDialog(ChartActivity.this, "Searching ...  ", false);
            pd.showDialog();

            HashMap<String, Object> input = new HashMap<>();
            input.put("game_date", alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);
            input.put("draw_id", drawId);

            WebService webService = RetrofitHelper.
                    createServiceWithSessionToken(WebService.class, ChartActivity.this);
            Call<ArrayList<ChartItemBasic>> response = webService.getChartItemsForFullVyapar_AsCutting(input);

            response.enqueue(new Callback<ArrayList<ChartItemBasic>>() {
                @Override
                public void onResponse(Call<ArrayList<ChartItemBasic>> call, Response<ArrayList<ChartItemBasic>> response) {
                    pd.dismissDialog();
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(ChartActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(ChartActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    if(response.code() == 204){
                        Toast.makeText(ChartActivity.this, "No data found to show chart", Toast.LENGTH_SHORT).show();
                    }

                    ArrayList<ChartItemBasic> alChart = response.body();
                    if(alChart == null || alChart.isEmpty()){
                        Toast.makeText(ChartActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alChartShown = alChart;
                    chartMarketId = drawId / 100;
                    int index =0;
                    int vyapar = 0;
                    for (int col=0; col<10; col++){
                        for (int row=0; row<33; row++){
                            vyapar = vyapar + alChart.get(index).amtLoad;
                            LinearLayout ll = _getChartItemBlockToShow(alChart.get(index), row,col);
                            index++;
                            binding.glChart.addView(ll);
                        }
                    }
                    binding.tvVyapar.setText(getString(R.string.RupeeSymbol)+
                            " "+ StringExtension.getCommaFormattedInt(vyapar));
                    chartStringForCopy = _createChartAsStringForSMS(alChart);
                }

                @Override
                public void onFailure(Call<ArrayList<ChartItemBasic>> call, Throwable throwable) {
                    pd.dismissDialog();
                    Toast.makeText(ChartActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Builds one grid cell with the item text centred and the amount right-aligned, placed at the
     * given row and column; the background comes from _getColourAsPerline for that row.
     */
    private LinearLayout _getChartItemBlockToShow(
            ChartItemBasic item, int row, int col ){
        int wdChartItem = getResources().getDimensionPixelSize(R.dimen.chartItemTextWidth);
        int wdAmtLoad = getResources().getDimensionPixelSize(R.dimen.chartItemAmountWidth);

        TextView tvPanaText = new TextView(ChartActivity.this);
        TextView tvTotalAmount = new TextView(ChartActivity.this);

        // set the value
        tvPanaText.setText(item.chartItem);
        tvTotalAmount.setText(StringExtension.getCommaFormattedInt(item.amtLoad));

        LinearLayout.LayoutParams llParamsItemText = new LinearLayout.LayoutParams(wdChartItem, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llParamsAmount = new LinearLayout.LayoutParams(wdAmtLoad, LinearLayout.LayoutParams.WRAP_CONTENT);

        // These margins are raw pixels, not dp.
        llParamsItemText.setMargins(10,2,10,2);
        llParamsAmount.setMargins(10,2,10,2);

        tvPanaText.setMinWidth(wdChartItem);
        tvPanaText.setGravity(Gravity.CENTER);
        tvPanaText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvPanaText.setTextColor(getResources().getColor(R.color.charttext));

        tvTotalAmount.setMinWidth(wdAmtLoad);
        tvTotalAmount.setGravity(Gravity.END);
        tvTotalAmount.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        tvTotalAmount.setTextColor(getResources().getColor(R.color.charttext));

        tvPanaText.setLayoutParams(llParamsItemText);
        tvTotalAmount.setLayoutParams(llParamsAmount);

        LinearLayout ll = new LinearLayout(ChartActivity.this);

        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // Size 1 with weight 1f in both specs lets all rows and columns share the grid's space
        // evenly.
        layoutParams.rowSpec = GridLayout.spec(row, 1, 1f);
        layoutParams.columnSpec = GridLayout.spec(col, 1, 1f);
        ll.setLayoutParams(layoutParams);

        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setBackgroundColor(_getColourAsPerline(item, row));



        ll.addView(tvPanaText);
        ll.addView(tvTotalAmount);
        return ll;
    }



    /**
     * Returns 0, which is fully transparent as an ARGB colour, when no threshold is reached. The
     * row picks the item kind: 0 is SINGLE, 1 to 12 are SP, 13 to 21 are DP, 22 is TP and 23 to 32
     * are JODI.
     */
    private int _getColourAsPerline(ChartItemBasic item, int row) {
        int colour =0;
        // no line for the chart's market (or not yet): the cell is not coloured
        if (lineObject == null || lineObject.market_id != chartMarketId) return colour;
        String itemType = row==0 ? "SINGLE" :
                            (row>=1 && row<=12) ? "SP" :
                                (row>=13 && row<=21) ? "DP":
                                    (row==22) ? "TP":
                                        "JODI";
        // Thresholds are tested from high to low and the first one reached wins. For example, a DP
        // amount of 600 with high 1000, medium 500 and low 200 gets chartMedium, while 150 stays
        // 0. SINGLE and TP have only one threshold each.
        switch (itemType){
            case "SINGLE":
                if(item.amtLoad >= lineObject.lineSing){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartHigh);
                }
                break;
            case "SP":
                if(item.amtLoad >= lineObject.lineSP_high){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartHigh);
                }
                else if(item.amtLoad >= lineObject.lineSP_medium){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartMedium);
                }
                else if(item.amtLoad >= lineObject.lineSP_low){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartLow);
                }
                break;
            case "DP":
                if(item.amtLoad >= lineObject.lineDP_high){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartHigh);
                }
                else if(item.amtLoad >= lineObject.lineDP_medium){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartMedium);
                }
                else if(item.amtLoad >= lineObject.lineDP_low){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartLow);
                }
                break;
            case "TP":
                if(item.amtLoad >= lineObject.lineTP){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartHigh);
                }
                break;
            case "JODI":
                if(item.amtLoad >= lineObject.lineJodi_high){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartHigh);
                }
                else if(item.amtLoad >= lineObject.lineJodi_medium){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartMedium);
                }
                else if(item.amtLoad >= lineObject.lineJodi_low){
                    colour = ContextCompat.getColor(ChartActivity.this, R.color.chartLow);
                }
                break;
        }
        return colour;
    }

    /**
     * Builds the copy text: a header with the market and draw name, the total in asterisks, then
     * SINGLE, SP, DP, TP and JODI sections holding only items whose amount is above zero.
     */
    private String _createChartAsStringForSMS(ArrayList<ChartItemBasic> al) {
        Comparator<ChartItemBasic> comparator = new Comparator<ChartItemBasic>() {
            @Override
            public int compare(ChartItemBasic p1, ChartItemBasic p2) {
                return p1.chartItem.compareTo(p2.chartItem);
            }
        };
        ArrayList<StringInt> alSingle = new ArrayList<>();
        ArrayList<StringInt> alSP = new ArrayList<>();
        ArrayList<StringInt> alDP = new ArrayList<>();
        ArrayList<StringInt> alTP = new ArrayList<>();
        ArrayList<StringInt> alJodi = new ArrayList<>();

        int totalVyapar = 0;

        for(ChartItemBasic ci : al){
            // Items at zero or below are left out of both the total and the sections.
            if(ci.amtLoad>0){
                totalVyapar = totalVyapar+ci.amtLoad;
                // The item's length picks its section: 1 is SINGLE, 2 is JODI and 3 goes to
                // getPanaType. Any other length, or a three-character item whose pana type is none
                // of SP, DP and TP, is still in the total but appears in no section.
                switch (ci.chartItem.length()){
                    case 1:
                        alSingle.add(new StringInt(ci.chartItem, ci.amtLoad));
                        break;
                    case 2:
                        alJodi.add(new StringInt(ci.chartItem, ci.amtLoad));
                        break;
                    case 3:
                        if(StringExtension.getPanaType(ci.chartItem).equals("SP")){
                            alSP.add(new StringInt(ci.chartItem, ci.amtLoad));
                        }
                        if(StringExtension.getPanaType(ci.chartItem).equals("DP")){
                            alDP.add(new StringInt(ci.chartItem, ci.amtLoad));
                        }
                        if(StringExtension.getPanaType(ci.chartItem).equals("TP")){
                            alTP.add(new StringInt(ci.chartItem, ci.amtLoad));
                        }
                        break;
                }
            }
        }

        // SP, DP and JODI are listed by amount from high to low; Collections.sort is stable, so
        // equal amounts keep their input order. SINGLE and TP stay in input order.
        Collections.sort(alSP, new Comparator<StringInt>() {
            @Override
            public int compare(StringInt person1, StringInt person2) {
                return Integer.compare(person2.myint, person1.myint);

            }
        });
        Collections.sort(alDP, new Comparator<StringInt>() {
            @Override
            public int compare(StringInt person1, StringInt person2) {
                return Integer.compare(person2.myint, person1.myint);

            }
        });

        Collections.sort(alJodi, new Comparator<StringInt>() {
            @Override
            public int compare(StringInt person1, StringInt person2) {
                return Integer.compare(person2.myint, person1.myint);

            }
        });
        StringBuilder sb = new StringBuilder();

        // The header name is read from the spinners at the moment the response is handled.
        sb.append(_getSelectedMarketDrawName() + " \n");
        sb.append("*TOTAL "+ getString(R.string.RupeeSymbol)+ " "+
                StringExtension.getCommaFormattedInt(totalVyapar) + "*\n\n");
        // Each section title is written only before its first entry, so an empty section has no
        // title, but the blank line after each section is always added.
        boolean isGameTypeTitle = true;
        for(StringInt si : alSingle){
            if(isGameTypeTitle){
                sb.append("*SINGLE*\n");
                isGameTypeTitle = false;
            }
            sb.append(si.mystring + " "+ getString(R.string.RupeeSymbol)+ " "+
                    StringExtension.getCommaFormattedInt(si.myint) +"\n");
        }
        sb.append("\n");
        isGameTypeTitle = true;
        for(StringInt si : alSP){
            if(isGameTypeTitle){
                sb.append("*SP*\n");
                isGameTypeTitle = false;
            }
            sb.append(si.mystring + " "+ getString(R.string.RupeeSymbol)+ " "+
                    StringExtension.getCommaFormattedInt(si.myint) +"\n");
        }
        sb.append("\n");
        isGameTypeTitle = true;
        for(StringInt si : alDP){
            if(isGameTypeTitle){
                sb.append("*DP*\n");
                isGameTypeTitle = false;
            }
            sb.append(si.mystring + " "+ getString(R.string.RupeeSymbol)+ " "+
                    StringExtension.getCommaFormattedInt(si.myint) +"\n");
        }
        sb.append("\n");
        isGameTypeTitle = true;
        for(StringInt si : alTP){
            if(isGameTypeTitle){
                sb.append("*TP*\n");
                isGameTypeTitle = false;
            }
            sb.append(si.mystring + " "+ getString(R.string.RupeeSymbol)+ " "+
                    StringExtension.getCommaFormattedInt(si.myint) +"\n");
        }
        sb.append("\n");
        isGameTypeTitle = true;
        for(StringInt si : alJodi){
            if(isGameTypeTitle){
                sb.append("*JODI*\n");
                isGameTypeTitle = false;
            }
            sb.append(si.mystring + " "+ getString(R.string.RupeeSymbol)+ " "+
                    StringExtension.getCommaFormattedInt(si.myint) +"\n");
        }
        sb.append("\n");
        return sb.toString();
    }


    /**
     * Copies the last rendered chart's text to the clipboard, or shows a toast when no chart has
     * rendered.
     */
    private final View.OnClickListener oclCopyChart = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(chartStringForCopy.equals("")){
                Toast.makeText(ChartActivity.this, "No data to copy", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty clip is set first, then the chart text under the label "Title".
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", "");
            clipboard.setPrimaryClip(clip);

            clip = ClipData.newPlainText("Title", chartStringForCopy);
            clipboard.setPrimaryClip(clip);
        }
    };

    /**
     * Fills the draw spinner with the market's draw names in list_draw order; the selection is
     * mapped back to an id by name in _getSelectedDrawId, not by position.
     */
    private void _LoadDrawDetails(int postionInMarketList) {
        Market market = null;
        market = alMarket.get(postionInMarketList);

        ArrayList<Draw> alDraw = alMarket.get(postionInMarketList).list_draw;
        ArrayList<String> alDrawString = new ArrayList<String>();
        for(int index = 0; index< alDraw.size();index++){
            alDrawString.add(alDraw.get(index).draw_name);
        }

        SpinnerAdapter adapter = new ArrayAdapter<>(ChartActivity.this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                alDrawString);
        binding.spnDrawName.setAdapter(adapter);
    }
    /**
     * Fetches the user's markets, keeps those that removeNonDisplayMarket returns and fills the
     * market spinner with their names in list order.
     */
    private void _LoadMarketList() {
        MyProgressDialog pd = new MyProgressDialog(ChartActivity.this);
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, ChartActivity.this);
        Call<ArrayList<Market>> response = webService.getMarketbyUser();

        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(ChartActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(ChartActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ArrayList<Market>  temp_alMarket = response.body();
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                // A null result stops here with a toast, leaving alMarket null so the chart
                // buttons stay inactive; an empty list gives an empty spinner.
                if(alMarket == null){
                    Toast.makeText(ChartActivity.this, "No market records found",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<String> alMarketString = new ArrayList<String>();
                for (int index = 0; index < alMarket.size(); index++) {
                    alMarketString.add(alMarket.get(index).market_name);

                }

                SpinnerAdapter adapter = new ArrayAdapter<>(ChartActivity.this,
                        androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                        alMarketString);
                // Setting the adapter selects the first market and calls the listener from
                // onPostCreate, which loads its draws and line.
                binding.spnMarketName.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                pd.dismissDialog();
                Toast.makeText(ChartActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fills the date spinner with 30 past dates from MyDateTime, shown in the given pattern, and
     * keeps the list so a spinner position gives its SQL date.
     */
    private void _LoadDateList() {
        alDate = MyDateTime.getDateList(
                30,"PAST","dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString =  new ArrayList<String>();

        for(int index=0; index<alDate.size();index++){
            alDateString.add(alDate.get(index).displayFormat);
        }

        SpinnerAdapter laDate = new ArrayAdapter<>(ChartActivity.this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    /**
     * Finds the draw whose name equals the selected draw text, scanning from the end, so a
     * repeated name returns the last match's id. Returns -1 when nothing matches.
     */
    private int _getSelectedDrawId(){
        for (int index = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.size() - 1; index >= 0; index--) {
            if (alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(index).draw_name.equals(binding.spnDrawName.getSelectedItem().toString())) {
                return alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(index).draw_id;
            }
        }
        return -1;
    }

    /**
     * Returns "market - draw" for the selected draw, found by name the same way as
     * _getSelectedDrawId, or "Draw Unknown" when no name matches.
     */
    private String _getSelectedMarketDrawName(){
        for (int index = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.size() - 1; index >= 0; index--) {
            if (alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(index).draw_name.equals(binding.spnDrawName.getSelectedItem().toString())) {
                String marketName = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).market_name;
                marketName = marketName+" - "+alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(index).draw_name;
                return marketName;
            }
        }
        return "Draw Unknown";
    }


/**
 * Puts the given text on the clipboard with the same two steps as oclCopyChart: an empty clip
 * first, then the text under the label "Title".
 */
private void _copyToClipBoard(String text) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("", "");
    clipboard.setPrimaryClip(clip);

    clip = ClipData.newPlainText("Title", text);
    clipboard.setPrimaryClip(clip);
}
}
