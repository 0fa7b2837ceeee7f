/*
 * Lets the user pick a market and send a set of eleven whole-number line values for it to the
 * server. After the view is created, the market list is fetched from the server, filtered through
 * Market.removeNonDisplayMarket and held in alMarket, and the same order fills the spinner.
 * Submitting reads and checks the form fields, then sends a MarketWiseLine for the chosen market.
 * A second button clears the form. Both server calls use a session-token Retrofit service and show
 * a progress dialog until the callback runs.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentLineForChartBinding;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.MarketWiseLine;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * to clear form
 * get market dropdown
 * call server to update data on click of submit btn
 */

public class LineForChartFragment extends Fragment {

    /*
     * Declaration
     */
    private FragmentLineForChartBinding binding;

    /**
     * Shared between the loader and the submit listener: null until a market response arrives,
     * then the filtered list whose index i matches spinner position i.
     */
    private ArrayList<Market> alMarket;

    /*
     * Override method
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated once per fragment instance here rather than in onCreateView, so
        // onCreateView just hands back its root and ignores the given inflater and container.
        super.onCreate(savedInstanceState);
        binding = FragmentLineForChartBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch is asynchronous, so the buttons are live before markets arrive; the submit
        // listener guards against alMarket still being null.
        _LoadMarketList();
        binding.btnSubmit.setOnClickListener(oclEdit);
        binding.btnClearForm.setOnClickListener(oclClearForm);
    }

    /*
     * Custom method
     */
    private void _LoadMarketList() {
        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                // The dialog is dismissed first so it never stays open, and the callback stops if
                // the fragment has left its activity, since getContext() would then be null.
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        // Reading the error body can throw IOException, which falls back to a
                        // generic toast instead of the server's message.
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                alMarket = response.body();
                alMarket = Market.removeNonDisplayMarket(alMarket);
                // Covers an empty server list and a list that filtering emptied; in either case no
                // adapter is set, so the spinner stays empty.
                if (alMarket == null || alMarket.isEmpty()) {
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> alMarketString = new ArrayList<>();

                Market m;
                // Names are collected in list order so that spinner position i and alMarket.get(i)
                // refer to the same market, which the submit listener relies on.
                for (int i = 0; i < alMarket.size(); i++) {
                    m = alMarket.get(i);
                    alMarket.set(i, m);
                    alMarketString.add(alMarket.get(i).market_name);
                }
                // Uses the AppCompat dropdown item layout, as the R imported here is
                // androidx.appcompat.R.
                SpinnerAdapter laMarket = new ArrayAdapter<>(getContext(),
                        R.layout.support_simple_spinner_dropdown_item,
                        alMarketString);
                binding.spnMarket.setAdapter(laMarket);
            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * Event Listener
     */
    private final View.OnClickListener oclEdit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stops silently if markets never loaded, or if the spinner has no selection, where
            // getSelectedItemPosition returns -1.
            if (alMarket == null || binding.spnMarket.getSelectedItemPosition() < 0) return;
            MarketWiseLine marketWiseLine = new MarketWiseLine();
            // Indexing alMarket by the spinner position is valid only because both were built from
            // the same list in the same order.
            marketWiseLine.market_id = alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_id;
            try {
                // Fields are parsed in form order and the first failure aborts with one toast; an
                // empty field, "1.5" or a value beyond int range throws NumberFormatException,
                // while "12" gives 12.
                marketWiseLine.lineSing = Integer.parseInt(binding.etLineSing.getText().toString());
                marketWiseLine.lineSP_low = Integer.parseInt(binding.etLineSPLow.getText().toString());
                marketWiseLine.lineSP_medium = Integer.parseInt(binding.etLineSPMedium.getText().toString());
                marketWiseLine.lineSP_high = Integer.parseInt(binding.etLineSPHigh.getText().toString());
                marketWiseLine.lineDP_low = Integer.parseInt(binding.etLineDPLow.getText().toString());
                marketWiseLine.lineDP_medium = Integer.parseInt(binding.etLineDPMedium.getText().toString());
                marketWiseLine.lineDP_high = Integer.parseInt(binding.etLineDPHigh.getText().toString());
                marketWiseLine.lineTP = Integer.parseInt(binding.etLineTP.getText().toString());
                marketWiseLine.lineJodi_low = Integer.parseInt(binding.etLineJodiLow.getText().toString());
                marketWiseLine.lineJodi_medium = Integer.parseInt(binding.etLineJodiMedium.getText().toString());
                marketWiseLine.lineJodi_high = Integer.parseInt(binding.etLineJodiHigh.getText().toString());
            } catch (NumberFormatException e) {
                // Empty or non-numeric field
                Toast.makeText(getContext(), "Invalid number", Toast.LENGTH_SHORT).show();
                return;
            }
            /*
             * Validate input
             */
            if (marketWiseLine.lineSing <= 0) {
                Toast.makeText(getContext(), "Invalid single", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineSP_low <= 0) {
                Toast.makeText(getContext(), "Invalid SP low", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineSP_medium <= 0) {
                Toast.makeText(getContext(), "Invalid SP medium", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineSP_high <= 0) {
                Toast.makeText(getContext(), "Invalid SP high", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineDP_low <= 0) {
                Toast.makeText(getContext(), "Invalid DP low", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineDP_medium <= 0) {
                Toast.makeText(getContext(), "Invalid DP medium", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineDP_high <= 0) {
                Toast.makeText(getContext(), "Invalid DP high", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineTP <= 0) {
                Toast.makeText(getContext(), "Invalid TP ", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineJodi_low <= 0) {
                Toast.makeText(getContext(), "Invalid Jodi low", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineJodi_medium <= 0) {
                Toast.makeText(getContext(), "Invalid Jodi medium", Toast.LENGTH_SHORT).show();
                return;
            }
            if (marketWiseLine.lineJodi_high <= 0) {
                Toast.makeText(getContext(), "Invalid Jodi high", Toast.LENGTH_SHORT).show();
                return;
            }
            /*
             * Call server and process the request
             */
            MyProgressDialog pd = new MyProgressDialog(getContext());
            // The title is set before showDialog so it appears when the dialog opens.
            pd.addTitle("Processing ....");
            pd.showDialog();
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            // The call expects no response body; only the HTTP status decides success or error.
            Call<Void> response = webService.editLineForChartByMarketId(marketWiseLine);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    pd.dismissDialog();
                    // Same order as the market load: dismiss first, then skip UI work once the
                    // fragment is detached.
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Success only shows a toast; the entered values stay in the form.
                    Toast.makeText(getContext(),
                            "Line updated successfully",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };
    private final View.OnClickListener oclClearForm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the views under the tlLine container are passed to the helper; alMarket is
            // untouched, so the loaded markets can be submitted again without reloading.
            ViewHelper.clearForm(binding.tlLine);
        }
    };
}
