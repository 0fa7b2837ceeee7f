/*
 * A dialog that lets the user pick a cut-off date and asks the server to clear game data before
 * it. The date choices come from MyDateTime and are built locally, so the spinner fills at once
 * without a request. Each entry carries a displayFormat shown in the spinner and a sqlFormat sent
 * to the server. Only the clear button makes a network call, behind a progress dialog.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import in.pelvenix.retailslip.databinding.FragmentClearGameDataBeforeDateBinding;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClearGameDataBeforeDateFragment extends DialogFragment {

    private FragmentClearGameDataBeforeDateBinding binding;
    /**
     * Filled by _LoadDateList during onViewCreated, in the same order the spinner shows.
     */
    private ArrayList<MyDateTime> alDate;


    public ClearGameDataBeforeDateFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClearGameDataBeforeDateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnClearData.setOnClickListener(oclClearData);
        _LoadDateList();
    }


    private final View.OnClickListener oclClearData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Clearing data ...", false);
            myProgressDialog.showDialog();

            HashMap input = new HashMap();
            // The selected spinner position indexes into alDate, so the server receives the
            // sqlFormat of the date on screen under the key cut_off_date.
            input.put("cut_off_date", alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<String> response = webService.clearGameDataBeforeDate(input);

            response.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    myProgressDialog.dismissDialog();

                    // Non-success statuses pass the raw error body to RetrofitError; if reading it
                    // throws IOException, a generic toast is shown.
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // The String body of a successful response is not read; only a fixed toast is
                    // shown.
                    Toast.makeText(getContext(), "Data cleared successfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };


    /**
     * Builds the date choices synchronously and fills the spinner with their display text in the
     * same order as alDate, so positions line up for the click listener.
     */
    private void _LoadDateList () {
        alDate = MyDateTime.getDateListForClearGameData(7, "PAST", "dd-MMM-yyyy, EEE", 7);
        ArrayList<String> alDateString = new ArrayList<>();

        for (int i = 0; i < alDate.size(); i ++) {
            alDateString.add(alDate.get(i).displayFormat);
        }

        SpinnerAdapter laDate = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }
}
