/*
 * Builds a screen for entering and looking up valan rates for one market, effective date and
 * writer. When the view is created, it fills the date spinner from a locally built list and starts
 * two independent server calls that fill the market and writer spinners. The three backing lists
 * are kept as fields so that a spinner position can be turned back into its object. The submit
 * listener validates sixteen text fields, builds a ValanRate and sends it. The get listener asks
 * the server for the rate matching the current selections and copies its values into the same
 * fields. Every server callback dismisses its own progress dialog first and then stops if the
 * fragment is no longer added.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import in.pelvenix.retailslip.databinding.FragmentValanRateByMarketBinding;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.mainclasses.ValanRate;
import in.pelvenix.retailslip.utils.MyDateTime;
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

public class ValanRateByMarketFragment extends Fragment {
    /**
     * Created in onCreate rather than onCreateView, so onCreateView only hands back its root.
     * Every listener and callback reaches the views through this field.
     */
    private FragmentValanRateByMarketBinding binding;
    /**
     * Date choices in spinner order: index i here is the entry shown at spinner position i, and
     * its sqlFormat is what goes to the server.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Markets left after filtering, in the same order as the market spinner's names. Stays null
     * until the market call succeeds.
     */
    private ArrayList<Market> alMarket;
    /**
     * Writers from the server with a placeholder ALL entry at index 0, aligned with the writer
     * spinner. Null until the user call succeeds.
     */
    private ArrayList<User> alUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The single-argument inflate uses no parent, so the root is not attached here; the
        // fragment framework adds it to the container after onCreateView returns it.
        binding = FragmentValanRateByMarketBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date list is built synchronously, so alDate is filled before either listener is
        // attached. Markets and writers arrive later, in whatever order their calls finish, each
        // under its own progress dialog.
        _LoadDateList();
        _LoadMarketList();
        _LoadUserList();

        // Both listeners are final fields already built when the fragment was constructed, so this
        // only wires them to the buttons.
        binding.btnSubmit.setOnClickListener(oclSubmitRate);
        binding.btnGetValanRate.setOnClickListener(oclGetRate);
    }

    private void _LoadDateList() {
        // Asks MyDateTime for 30 future dates with the given display pattern; each item carries a
        // displayFormat for the spinner and a sqlFormat for requests.
        alDate = MyDateTime.getDateList(30, "FUTURE", "dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString = new ArrayList<>();
        for (int i = 0; i < alDate.size(); i++)
            alDateString.add(alDate.get(i).displayFormat);
        // The adapter gets the display strings in the same order as alDate, which keeps spinner
        // positions and list indices matched.
        SpinnerAdapter laDate = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    private void _LoadMarketList() {
        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();
        // Creates a service carrying the stored session token. The call is enqueued, so the
        // response arrives on a callback after this method has returned.
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Market>> call, @NonNull Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                // The dialog is dismissed before this check so it never stays open. Once the
                // fragment is detached, getContext can return null, so nothing touches the UI
                // then.
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        // For a non-2xx reply, the error body text goes to
                        // RetrofitError.handleError; if reading that body throws, a generic toast
                        // is shown instead.
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ArrayList<Market> temp_alMarket = response.body();
                // Only the result of Market.removeNonDisplayMarket is kept, so the spinner and
                // both listeners work with the filtered list.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                // Null or empty leaves the market spinner without an adapter, so its selected
                // position stays -1 and the get listener returns early.
                if (alMarket == null || alMarket.isEmpty()) {
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Names are collected in list order, so spinner position i maps to
                // alMarket.get(i).
                ArrayList<String> alMarketString = new ArrayList<>();
                for (int i = 0; i < alMarket.size(); i++) {
                    Market m = alMarket.get(i);
                    alMarket.set(i, m);
                    alMarketString.add(alMarket.get(i).market_name);
                }
                SpinnerAdapter laMarket = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, alMarketString);
                binding.spnMarket.setAdapter(laMarket);
            }

            // Retrofit calls this for failures such as a lost connection or a body it cannot
            // convert, not for HTTP error codes, which arrive in onResponse.
            @Override
            public void onFailure(@NonNull Call<ArrayList<Market>> call, @NonNull Throwable t) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void _LoadUserList() {
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<User>> call, @NonNull Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // A 204 counts as successful, and Retrofit gives it a null body. Returning here
                // stops alUser from being set to null and then having an entry added to it.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "Slip not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                alUser = response.body();
                // A placeholder writer with userid -1 and the name ALL goes in at index 0, so
                // every server writer shifts up by one in both the list and the spinner. Choosing
                // it sends -1 as the writer id in both the get and the submit requests.
                User u = new User();
                u.userid = -1;
                u.username = "ALL";
                alUser.add(0, u);
                ArrayList<String> alUserString = new ArrayList<>();
                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }
                SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnWriter.setAdapter(adapter);
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<User>> call, @NonNull Throwable t) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the sixteen entry fields in screen order and stops at the first empty one with a
     * toast naming it. Only emptiness is checked here; number format is left to the parsing step
     * below.
     */
    private final View.OnClickListener oclSubmitRate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ValanRate valanRate = new ValanRate();
            if (binding.etRateSing.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Single rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateSP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "SP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateDP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "DP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateTP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "TP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateJodi.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Jodi rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateMakdiSP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Makdi SP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateMakdiDP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Makdi DP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateMakdiTP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Makdi TP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiSPSP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi SPSP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiSPDP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi SPDP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiSPTP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi SPTP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiDPDP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi DPDP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiDPTP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi DPTP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etRateChakdiTPTP.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Chakdi TPTP rate is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etCommissionUp.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Commission Up is required", Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.etCommissionDown.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Commission Down is required", Toast.LENGTH_SHORT).show();
                return;
            }


            // Reads the three spinner selections and parses every field. Any failure throws and is
            // caught below: text such as 12.5 in an integer field, a list that is still null, or
            // position -1 from a spinner with no items.
            try {
                valanRate.effective_from = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;
                valanRate.market_id = alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_id;
                // The single rate is parsed as a double and the rest as int, so 1.5 is accepted
                // here, but the same text in the SP field throws NumberFormatException.
                valanRate.rateSing = Double.parseDouble(binding.etRateSing.getText().toString());
                valanRate.rateSP = Integer.parseInt(binding.etRateSP.getText().toString());
                valanRate.rateDP = Integer.parseInt(binding.etRateDP.getText().toString());
                valanRate.rateTP = Integer.parseInt(binding.etRateTP.getText().toString());
                valanRate.rateJodi = Integer.parseInt(binding.etRateJodi.getText().toString());
                // Position 0 of the writer spinner yields userid -1 from the ALL placeholder.
                valanRate.writer_id = alUser.get(binding.spnWriter.getSelectedItemPosition()).userid;
                valanRate.rateMakdi_SP = Integer.parseInt(binding.etRateMakdiSP.getText().toString());
                valanRate.rateMakdi_DP = Integer.parseInt(binding.etRateMakdiDP.getText().toString());
                valanRate.rateMakdi_TP = Integer.parseInt(binding.etRateMakdiTP.getText().toString());
                valanRate.rateChakdi_SPSP = Integer.parseInt(binding.etRateChakdiSPSP.getText().toString());
                valanRate.rateChakdi_SPDP = Integer.parseInt(binding.etRateChakdiSPDP.getText().toString());
                valanRate.rateChakdi_SPTP = Integer.parseInt(binding.etRateChakdiSPTP.getText().toString());
                valanRate.rateChakdi_DPDP = Integer.parseInt(binding.etRateChakdiDPDP.getText().toString());
                valanRate.rateChakdi_DPTP = Integer.parseInt(binding.etRateChakdiDPTP.getText().toString());
                valanRate.rateChakdi_TPTP = Integer.parseInt(binding.etRateChakdiTPTP.getText().toString());
                valanRate.commission_up = Integer.parseInt(binding.etCommissionUp.getText().toString());
                valanRate.commission_down = Integer.parseInt(binding.etCommissionDown.getText().toString());
            } catch (Exception e) {
                Toast.makeText(getContext(), "Invalid rate details", Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            String json = gson.toJson(valanRate);
            MyProgressDialog pd = new MyProgressDialog(getContext());
            pd.addTitle("Processing ....");
            pd.showDialog();
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            // The request is built from the ValanRate object and enqueued. The progress dialog
            // shown above stays up until one of the two callbacks dismisses it.
            Call<String> response = webService.addEditValanRate(valanRate);
            response.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    pd.dismissDialog();
                    // Same order as the loading callbacks: the dialog is dismissed first, then the
                    // UI is skipped if the fragment has been detached while the request was in
                    // flight.
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    Toast.makeText(getContext(), "Details updated successfully", Toast.LENGTH_SHORT).show();
                    // After the success toast, the rate layout is handed to ViewHelper.clearForm,
                    // ready for the next entry; a failed reply leaves the typed values in place
                    // for a retry.
                    ViewHelper.clearForm(binding.tlRate);
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Looks up the stored rate for the chosen market, date and writer and copies it into the entry
     * fields, where it can be edited and sent again through the submit button.
     */
    private final View.OnClickListener oclGetRate = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Returns silently while either server list is still loading or has failed, or while a
            // spinner has nothing selected. alDate is not checked because it is filled before this
            // listener is attached.
            if (alMarket == null || alUser == null || binding.spnMarket.getSelectedItemPosition() < 0 || binding.spnWriter.getSelectedItemPosition() < 0) return;
            MyProgressDialog pd = new MyProgressDialog(getContext());
            pd.addTitle("Processing ....");
            pd.showDialog();
            // Positions turn into ids through the parallel lists: choosing the third market name
            // reads alMarket.get(2).market_id.
            int marketId = alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_id;
            int writerId = alUser.get(binding.spnWriter.getSelectedItemPosition()).userid;
            // The date goes as its sqlFormat string, the same form the submit listener stores in
            // effective_from.
            String effectiveDate = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<ValanRate> response = webService.getValanRateByMarketIdDate(marketId, effectiveDate, writerId);
            response.enqueue(new Callback<ValanRate>() {
                @Override
                public void onResponse(@NonNull Call<ValanRate> call, @NonNull Response<ValanRate> response) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // A 204 passes isSuccessful with a null body, so it is reported as no rate
                    // found instead of being read below.
                    if (response.code() == 204) {
                        Toast.makeText(getContext(), "No valan rate found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ValanRate valanRate = response.body();
                    // rateSing is a double, so a stored 2 shows as 2.0, which Double.parseDouble
                    // accepts on resubmit. The other values are ints and show without a decimal
                    // point.
                    binding.etRateSing.setText(String.valueOf(valanRate.rateSing));
                    binding.etRateSP.setText(String.valueOf(valanRate.rateSP));
                    binding.etRateDP.setText(String.valueOf(valanRate.rateDP));
                    binding.etRateTP.setText(String.valueOf(valanRate.rateTP));
                    binding.etRateJodi.setText(String.valueOf(valanRate.rateJodi));
                    binding.etRateMakdiSP.setText(String.valueOf(valanRate.rateMakdi_SP));
                    binding.etRateMakdiDP.setText(String.valueOf(valanRate.rateMakdi_DP));
                    binding.etRateMakdiTP.setText(String.valueOf(valanRate.rateMakdi_TP));
                    binding.etRateChakdiSPSP.setText(String.valueOf(valanRate.rateChakdi_SPSP));
                    binding.etRateChakdiSPDP.setText(String.valueOf(valanRate.rateChakdi_SPDP));
                    binding.etRateChakdiSPTP.setText(String.valueOf(valanRate.rateChakdi_SPTP));
                    binding.etRateChakdiDPDP.setText(String.valueOf(valanRate.rateChakdi_DPDP));
                    binding.etRateChakdiDPTP.setText(String.valueOf(valanRate.rateChakdi_DPTP));
                    binding.etRateChakdiTPTP.setText(String.valueOf(valanRate.rateChakdi_TPTP));
                    binding.etCommissionUp.setText(String.valueOf(valanRate.commission_up));
                    binding.etCommissionDown.setText(String.valueOf(valanRate.commission_down));
                }

                @Override
                public void onFailure(@NonNull Call<ValanRate> call, @NonNull Throwable t) {
                    // As in the other callbacks, a transport failure only closes the dialog and
                    // shows a toast; the entry fields keep whatever they held before the request.
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });

        }
    };
}
