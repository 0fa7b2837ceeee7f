/*
 * Lets the user pick a market from a spinner, fetches a balance list for it, shows each slip in a
 * list view and offers to print a formatted summary. onViewCreated starts the market load and
 * wires the view button; the loaded markets are kept in alMarket in the same order as the spinner
 * adapter, so the spinner position indexes alMarket both for the request id and for the market
 * name printed in the header. The balance request uses a Retrofit client built on each click with
 * a base URL, Gson converter and its own timeouts, not the session-token helper used for the
 * market list. Results are sorted by game_slip_id and formatted twice, once for the screen and
 * once as printer text with [L]/[R] tags, and printing reports back through a
 * MyPrint.MyPrintResult callback.
 */
package in.pelvenix.retailslip.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentValanBalanceByMarketIdBinding;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.ValanSlip;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyPrint;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ValanBalanceByMarketIdFragment extends Fragment {
    private FragmentValanBalanceByMarketIdBinding binding;
    /**
     * Stays null until the market load succeeds; the click handler and both formatters read it by
     * spinner position.
     */
    private ArrayList<Market> alMarket;

    public ValanBalanceByMarketIdFragment()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentValanBalanceByMarketIdBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _LoadMarketList();

        binding.btnViewBalanceValanByMarketId.setOnClickListener(oclBalanceValanByMarketId);
    }

    private final View.OnClickListener oclBalanceValanByMarketId = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Skips the request while markets are not loaded or nothing is selected; a spinner
            // with no adapter reports position -1.
            if (alMarket == null || binding.spnMarket.getSelectedItemPosition() < 0) return;

            // Old rows are cleared before the new request, so a failed or empty result does not
            // leave the previous market's slips on screen.
            if (binding.lvValan.getAdapter() != null && binding.lvValan.getCount() > 0)
                binding.lvValan.setAdapter(null);

            MyProgressDialog pd = new MyProgressDialog(getContext());
            pd.addTitle("Checking Valan Balance ....");
            pd.showDialog();

            // A 3-second connect timeout fails fast when the server cannot be reached, while the
            // 300-second read timeout allows a slow response.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://valan.example")
                    .client(okHttpClient)
                    .build();

            WebService webService = retrofit.create(WebService.class);
            webService = retrofit.create(WebService.class);

            // The service takes a list of ids, but only the single selected market's id is put in
            // it.
            Call<ArrayList<ValanSlip>> response = webService.getValanBalanceListByMarketId(_getSelectedMarketIdList());

            response.enqueue(new Callback<ArrayList<ValanSlip>>() {
                @Override
                public void onResponse(Call<ArrayList<ValanSlip>> call, Response<ArrayList<ValanSlip>> response) {

                    pd.dismissDialog();
                    // The dialog is dismissed before this check, so it closes even if the fragment
                    // was detached while waiting; after that no UI is touched.
                    if (!isAdded()) return;
                    if (!response.isSuccessful())
                    {
                        try {
                            RetrofitError.handleError(getContext(),response.errorBody().string());

                        } catch (IOException e) {
                            Toast.makeText(getContext(),"Failed to handle from server",Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Retrofit counts 204 as successful, so it has to be tested separately after
                    // isSuccessful; a 204 has no body to sort or display.
                    if (response.code() == 204)
                    {
                        Toast.makeText(getContext(),"No Valan",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Sorted in place using game_slip_id's own compareTo, so the list view and the
                    // printout both list slips in that order.
                    ArrayList<ValanSlip> alValanBalance = response.body();

                    //Sort the valan slips by game slip id
                    Collections.sort(alValanBalance,(v1,v2) -> v1.game_slip_id.compareTo(v2.game_slip_id));
                    ArrayList<String> alValanString = new ArrayList<String>();

                    for (int i=0;i<alValanBalance.size();i++)
                        alValanString.add(_getDisplayableStringForValanItem(alValanBalance.get(i)));

                    // One display string per slip, in the sorted order, shown with the platform's
                    // single-line list item layout.
                    ArrayAdapter<String> la = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,alValanString);
                    binding.lvValan.setAdapter(la);

                    //Get the printable string
                    String printableStringForValan = _getPrintableStringForValanBalance(alValanBalance);

                    //Show dialogue box to print
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(true);
                    builder.setTitle("PRINT");
                    builder.setMessage("Do you wish to print the valan details?");
                    builder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // On error the YES/NO dialog is dismissed and a non-cancelable
                                    // printer alert is shown; the error code itself is not
                                    // inspected.
                                    MyPrint.MyPrintResult printResult = new MyPrint.MyPrintResult() {
                                        @Override
                                        public void printError(int errorCode) {
                                            dialog.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("PRINTER ERROR");
                                            builder.setMessage("Printer not connected.");
                                            builder.setCancelable(false);
                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                }
                                            });
                                            AlertDialog ad = builder.create();
                                            ad.show();
                                        }

                                        @Override
                                        public void printSuccessful() {
                                            dialog.dismiss();
                                        }
                                    };

                                    // A new MyPrint is created on each YES tap and reports back
                                    // only through printResult.
                                    MyPrint myPrint = new MyPrint(getContext(), printResult);
                                    myPrint.printText(printableStringForValan);

                                }
                            });
                    // NO only closes the dialog; the fetched list stays visible in the list view.
                    builder.setNeutralButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }

                @Override
                public void onFailure(Call<ArrayList<ValanSlip>> call, Throwable t) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(),"Client side network error",Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Relies on alMarket and the spinner adapter having the same order; e.g. spinner position 2
     * sends alMarket.get(2).market_id as a one-element list.
     */
    private ArrayList<Integer> _getSelectedMarketIdList()
    {
        ArrayList<Integer> al = new ArrayList<Integer>();
        int  marketId = alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_id;
        al.add(marketId);
        return al;
    }

    /**
     * Layout: title line, current game date, selected market name, total line and a blank line,
     * followed by each slip's block in list order.
     */
    private String _getPrintableStringForValanBalance(ArrayList<ValanSlip> alValan)
    {
        String printableStringForValan = "";

        printableStringForValan += "[L]BALANCE VALAN\n";
        printableStringForValan += new MyDateTime().getCurrentGameDate().displayFormat + "\n";
        printableStringForValan += alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_name + "\n";

        // Summed into an int: slips with valanAmount 1500 and 2500 give 4000, which is
        // comma-formatted after "Rs. " on the total line.
        int totalValan = 0;
        for(ValanSlip vi : alValan)
            totalValan+=vi.valanAmount;
        printableStringForValan += "[L]TOTAL VALAN [R] Rs. " + StringExtension.getCommaFormattedInt(totalValan) + "\n\n";

        for (ValanSlip vi : alValan)
            printableStringForValan += _getPrintableStringForEachValanItem(vi);

        return printableStringForValan;
    }

    /**
     * Starts with the display-format slip id and amount, then adds one line per category whose
     * value is above zero; zero or negative categories are left out, so a slip with only sing 200
     * gets the header line plus one "S-> " line.
     */
    private String _getDisplayableStringForValanItem(ValanSlip vi)
    {
        String str = "";
        String slipid = StringExtension.getGameSlipId_DisplayFormat(vi.game_slip_id);
        str += slipid + "   Rs. " + StringExtension.getCommaFormattedInt(vi.valanAmount);
        str+= "\n";

        if (vi.sing > 0) str += "S-> " + StringExtension.getCommaFormattedInt(vi.sing) + "\n";
        if (vi.sp > 0) str += "SP-> " + StringExtension.getCommaFormattedInt(vi.sp) + "   \n";
        if (vi.dp > 0) str += "DP-> " + StringExtension.getCommaFormattedInt(vi.dp) + "   \n";
        if (vi.tp > 0) str += "TP-> " + StringExtension.getCommaFormattedInt(vi.tp) + "   \n";
        if (vi.jodi > 0) str += "J-> " + StringExtension.getCommaFormattedInt(vi.jodi) + "\n";

        if (vi.makdiSP > 0) str += "MK-SP-> " + StringExtension.getCommaFormattedInt(vi.makdiSP)+ "\n";
        if (vi.makdiDP > 0) str += "MK-DP-> " + StringExtension.getCommaFormattedInt(vi.makdiDP)+ "\n";
        if (vi.makdiTP > 0) str += "MK-TP-> " + StringExtension.getCommaFormattedInt(vi.makdiTP)+ "\n";

        if (vi.chakdiSPSP > 0) str += "CK-SPSP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPSP)+ "\n";
        if (vi.chakdiSPDP > 0) str += "CK-SPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPDP)+ "\n";
        if (vi.chakdiSPTP > 0) str += "CK-SPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPTP)+ "\n";
        if (vi.chakdiDPDP > 0) str += "CK-DPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPDP)+ "\n";
        if (vi.chakdiDPTP > 0) str += "CK-DPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPTP)+ "\n";
        if (vi.chakdiTPTP > 0) str += "CK-TPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiTPTP)+ "\n";

        return str;
    }

    /**
     * Same category rules as the screen version, but the header uses [L]/[R] tags, has no "Rs."
     * and ends the amount with a "-".
     */
    private String _getPrintableStringForEachValanItem(ValanSlip vi)
    {
        String slipid = StringExtension.getGameSlipId_DisplayFormat(vi.game_slip_id);
        String str = "[L]" + slipid + "  [R]" +  StringExtension.getCommaFormattedInt(vi.valanAmount)+ "-";
        str+= "\n";

        if (vi.sing > 0) str += "S-> " + StringExtension.getCommaFormattedInt(vi.sing) + "   \n";
        if (vi.sp > 0) str += "SP-> " + StringExtension.getCommaFormattedInt(vi.sp) + "   \n";
        if (vi.dp > 0) str += "DP-> " + StringExtension.getCommaFormattedInt(vi.dp) + "   \n";
        if (vi.tp > 0) str += "TP-> " + StringExtension.getCommaFormattedInt(vi.tp) + "   \n";
        if (vi.jodi > 0) str += "J-> " + StringExtension.getCommaFormattedInt(vi.jodi) + "   \n";

        if (vi.makdiSP > 0) str += "MK-SP-> " + StringExtension.getCommaFormattedInt(vi.makdiSP)+ "\n";
        if (vi.makdiDP > 0) str += "MK-DP-> " + StringExtension.getCommaFormattedInt(vi.makdiDP)+ "\n";
        if (vi.makdiTP > 0) str += "MK-TP-> " + StringExtension.getCommaFormattedInt(vi.makdiTP)+ "\n";

        if (vi.chakdiSPSP > 0) str += "CK-SPSP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPSP)+ "\n";
        if (vi.chakdiSPDP > 0) str += "CK-SPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPDP)+ "\n";
        if (vi.chakdiSPTP > 0) str += "CK-SPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPTP)+ "\n";
        if (vi.chakdiDPDP > 0) str += "CK-DPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPDP)+ "\n";
        if (vi.chakdiDPTP > 0) str += "CK-DPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPTP)+ "\n";
        if (vi.chakdiTPTP > 0) str += "CK-TPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiTPTP)+ "\n";


        return str;
    }

    /**
     * Function to load market spinner from server
     */
    private void _LoadMarketList()
    {
        // This request uses the session-token service, unlike the balance request, and has its own
        // progress dialog.
        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();

        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful())
                {
                    try {
                        RetrofitError.handleError(getContext(),response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(),"Failed to handle from server",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                //Load the spinner on the User Interface
                ArrayList<Market> temp_alMarket = response.body();
                // The filtered list is stored directly, so its order is the order the names are
                // added to the spinner below.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);

                // On an empty result alMarket stays an empty list and the spinner gets no adapter,
                // so the click guard's position check stops any balance request.
                if (alMarket == null || alMarket.isEmpty())
                {
                    Toast.makeText(getContext(),"No market records found",Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<String> alMarketString = new ArrayList<String>();
                for (int i=0;i< alMarket.size();i++)
                {

                    Market m = alMarket.get(i);

                    alMarket.set(i,m);

                    alMarketString.add(alMarket.get(i).market_name);
                }

                // Names are added in alMarket order, which keeps each spinner position matching an
                // alMarket index.
                ArrayAdapter<String> laMarket = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,alMarketString);
                binding.spnMarket.setAdapter(laMarket);

            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable t) {
                pd.dismissDialog();
                // The dialog is closed before the isAdded check, so it is dismissed even when the
                // fragment is no longer attached.
                if (!isAdded()) return;
                Toast.makeText(getContext(),"Client side network error",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
