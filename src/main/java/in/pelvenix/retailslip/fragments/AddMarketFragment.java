/*
 * Builds a new market from a name and seven per-day draw counts and posts it to the server. Every
 * edit to a day field reruns _showMarketDrawListView, which sizes the draw list to the largest day
 * count, so the list tracks the current inputs. On submit, _validateNprepareInputData checks the
 * form and assembles a Market whose draw list is read back from that list's adapter, so the list
 * must be built before submitting. A progress dialog covers the network call, and the form is
 * cleared only after the server reports success.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentAddMarketBinding;
import in.pelvenix.retailslip.listadapters.LADraw1;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMarketFragment extends Fragment {

    /**
     * Set in onCreateView and read by the watcher, the submit listener and its network callbacks.
     */
    private FragmentAddMarketBinding binding;


    public AddMarketFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without the container; the returned root is what the fragment attaches.
        binding = FragmentAddMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One shared watcher sits on all seven day fields, so a change to any day rebuilds the
        // draw list.
        binding.etDrawMon.addTextChangedListener(mTextWatcher);
        binding.etDrawTue.addTextChangedListener(mTextWatcher);
        binding.etDrawWed.addTextChangedListener(mTextWatcher);
        binding.etDrawThu.addTextChangedListener(mTextWatcher);
        binding.etDrawFri.addTextChangedListener(mTextWatcher);
        binding.etDrawSat.addTextChangedListener(mTextWatcher);
        binding.etDrawSun.addTextChangedListener(mTextWatcher);

        binding.btnCreateMarket.setOnClickListener(submit);
    }



    // Gets the max draw number between all days of a week
    private int _getMaxDraws() {

        String[] strDrawArray;
        int[] drawArray = new int[7];

        strDrawArray = new String[]{
                binding.etDrawMon.getText().toString(),
                binding.etDrawTue.getText().toString(),
                binding.etDrawWed.getText().toString(),
                binding.etDrawThu.getText().toString(),
                binding.etDrawFri.getText().toString(),
                binding.etDrawSat.getText().toString(),
                binding.etDrawSun.getText().toString(),
        };

        // Blank or unparsable entries count as 0, so a half-typed form still yields a number; e.g.
        // Mon "3", Tue blank, Wed "5" and the rest blank gives 5.
        for (int i = 0; i <= 6; i ++) {
            if (strDrawArray[i].isEmpty()) {
                drawArray[i] = 0;
            } else {
                try {
                    drawArray[i] = Integer.parseInt(strDrawArray[i]);
                } catch (NumberFormatException e) {
                    drawArray[i] = 0; // more digits than a draw count can hold
                }
            }
        }

        // The array always has seven entries, so max() is never empty and getAsInt cannot throw.
        return Arrays.stream(drawArray).max().getAsInt();
    }


    /**
     * Only afterTextChanged does any work, and it runs once the edited text is in place.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            _showMarketDrawListView();
        }
    };



    /**
     * Rebuilds the draw list from scratch on every edit, replacing whatever the list showed
     * before. It makes one Draw per number from 1 up to the largest day count; e.g. a max of 3
     * yields draws 1, 2 and 3 with no names.
     */
    private void _showMarketDrawListView () {
        ArrayList<Draw> al;
        Draw d;

        int maxDraws = _getMaxDraws();
        // A max of zero or less means no draws, so the list is emptied.
        if (maxDraws <= 0) { binding.lvMarketDrawDetails.setAdapter(null); return; }

        al = new ArrayList<>();

        for (int i = 0; i < maxDraws; i ++) {
            d = new Draw();
            d.draw_no = i + 1;

            // Names are preset only when there are exactly two draws: draw 1 becomes OPEN and draw
            // 2 CLOSE; any other count leaves draw_name unset.
            if (maxDraws == 2) {
                if (i == 0) {
                    d.draw_name = "OPEN";
                } else if (i == 1) {
                    d.draw_name = "CLOSE";
                }
            }

            al.add(d);
        }

        LADraw1 laDraw1 = new LADraw1(getContext(), al);
        binding.lvMarketDrawDetails.setAdapter(laDraw1);
    }



    /**
     * Validation runs first and the click returns quietly on null, because the validator has
     * already shown the reason as a toast.
     */
    private final View.OnClickListener submit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Market market = _validateNprepareInputData();
            if (market == null) return;

            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating market. Please wait ...", false);
            myProgressDialog.showDialog();

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.createMarket(market);

            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The dialog is dismissed before the isAdded check so it does not stay up
                    // after the fragment is gone; the check then stops toasts and binding access
                    // on a detached fragment.
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;

                    if (!response.isSuccessful()) {
                        try {
                            // A non-success status hands the raw error body to RetrofitError;
                            // reading that body can throw IOException, which falls back to a
                            // generic toast.
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Only a successful create clears the form, so a failed request keeps the
                    // inputs for another try.
                    ViewHelper.clearForm(binding.getRoot());
                    Toast.makeText(getContext(), "Market Created", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };



    /**
     * Returns a filled Market, or null after a toast for the first problem found: a name failing
     * the alphanumeric-space-dash check, a blank or non-numeric day, or a day above 48. The stored
     * market name is the uppercased text.
     */
    private Market _validateNprepareInputData() {

        ArrayList<String> alDrawNoMon, alDrawNoTue, alDrawNoWed;
        alDrawNoMon = new ArrayList<>(); alDrawNoTue = new ArrayList<>();
        alDrawNoWed = new ArrayList<>();

        String[] strDrawArray;
        int[] number_of_draw = new int[7];
        String market_name;


        // Any exception while reading the name is reported as invalid input rather than escaping
        // the click.
        try {
            market_name = binding.etMarketName.getText().toString().toUpperCase();

            if (!StringExtension.isAlpaNumericWithSpaceDash(market_name)) {
                Toast.makeText(getContext(), "Invalid market name", Toast.LENGTH_SHORT).show();
                return null;
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "Invalid inputs ", Toast.LENGTH_SHORT).show();
            return null;
        }


        strDrawArray = new String[]{
                binding.etDrawMon.getText().toString(),
                binding.etDrawTue.getText().toString(),
                binding.etDrawWed.getText().toString(),
                binding.etDrawThu.getText().toString(),
                binding.etDrawFri.getText().toString(),
                binding.etDrawSat.getText().toString(),
                binding.etDrawSun.getText().toString(),
        };

        // All seven days are required here, unlike _getMaxDraws, which treats blanks as 0; e.g.
        // Sun "49" is rejected while "0" passes.
        for (int i = 0; i <= 6; i ++) {
            if (strDrawArray[i].isEmpty() || !StringExtension.isNumeric(strDrawArray[i])) {
                Toast.makeText(getContext(), "Invalid draw numbers for the day", Toast.LENGTH_SHORT).show();
                return null;
            }

            number_of_draw[i] = Integer.parseInt(strDrawArray[i]);

            if (number_of_draw[i] > 48) {
                Toast.makeText(getContext(), "Max 48 draws allowed per day", Toast.LENGTH_SHORT).show();
                return null;
            }
        }


        int listcount = binding.lvMarketDrawDetails.getCount();
        for (int i = 0; i < listcount; i ++) {

        }


        int maxDraws = Arrays.stream(number_of_draw).max().getAsInt();
        Market market = new Market();


        // Finally add values to the object
        try {
            market.market_name = market_name;
            // The day counts are parsed again from the fields, which have already passed the
            // numeric check above.
            market.number_of_draw_Mon = Integer.parseInt(binding.etDrawMon.getText().toString());
            market.number_of_draw_Tue = Integer.parseInt(binding.etDrawTue.getText().toString());
            market.number_of_draw_Wed = Integer.parseInt(binding.etDrawWed.getText().toString());
            market.number_of_draw_Thu = Integer.parseInt(binding.etDrawThu.getText().toString());
            market.number_of_draw_Fri = Integer.parseInt(binding.etDrawFri.getText().toString());
            market.number_of_draw_Sat = Integer.parseInt(binding.etDrawSat.getText().toString());
            market.number_of_draw_Sun = Integer.parseInt(binding.etDrawSun.getText().toString());

            market.list_draw = new ArrayList<>();
            // The draw list is whatever the list adapter holds. When every day is 0 the adapter
            // was set to null, so this call throws and the catch reports a failure.
            ArrayList<Draw> al = ((LADraw1) binding.lvMarketDrawDetails.getAdapter()).getArrayList();
            market.list_draw = al;
        } catch (Exception e) {
            Toast.makeText(getContext(), "Failed to create input market object", Toast.LENGTH_SHORT).show();
            return null;
        }

        return market;
    }

}
