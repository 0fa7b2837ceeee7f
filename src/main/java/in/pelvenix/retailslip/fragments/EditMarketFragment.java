/*
 * Lets a user pick one of their markets from a spinner, shows its display and game flags,
 * per-weekday draw counts and draw list, and sends an edited copy back to the server. The market
 * list is fetched once when the view is created and cached in alMarket. Spinner selection fills
 * the form from that cache, and the edit button validates the form against the cached entry before
 * posting. A successful update writes the sent object back into the cache at the selected
 * position, so later checks compare against the updated values. Each Retrofit callback closes its
 * progress dialog before touching the view.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentEditMarketBinding;
import in.pelvenix.retailslip.listadapters.LADraw1;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMarketFragment extends Fragment{
    /**
     * View binding set in onCreateView; every listener and callback reads the widgets through it.
     */
    private FragmentEditMarketBinding binding;
    /**
     * Markets from the server, in the same order as the spinner entries, so a spinner position
     * indexes straight into this list. Stays null until a load succeeds with a body.
     */
    private ArrayList<Market> alMarket;

    public EditMarketFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = FragmentEditMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load is asynchronous, so the spinner stays empty until the response arrives and the
        // listener registered next gets its first selection only after the list is cached.
        _LoadMarketList();


        binding.spnMarketName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                            @Override
                                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                                // The position matches the index in alMarket because
                                                                // the spinner adapter was built from that list in
                                                                // order.
                                                                _LoadDrawDetails(position);
                                                            }

                                                            @Override
                                                            public void onNothingSelected(AdapterView<?> parent) {

                                                                // With no adapter on the list view, the edit
                                                                // button's validation also fails, because it reads
                                                                // the draw list from this adapter.
                                                                binding.lvMarketDrawDetails.setAdapter(null);
                                                            }
                                                        }
        );

        binding.btnEditMarket.setOnClickListener(oclEditMarket);

    } //end onviewcreated overriden method

    /**
     * Fetches the current user's markets with the session token and, on success, caches them in
     * alMarket and fills the spinner with their names. Server errors go to RetrofitError with the
     * raw error body; an unreadable error body or a null success body shows a toast instead.
     */
    private void _LoadMarketList()
    {
        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Market>> call, @NonNull Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                // The fragment may have been detached while the call was in flight, and getContext
                // would then return null.
                if (!isAdded()) return;
                if (!response.isSuccessful())
                {try {
                    RetrofitError.handleError(getContext(), response.errorBody().string());
                }catch (IOException e){
                    Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                }
                    return;
                }
                else{
                    // Selection and validation both read from this cached list, not from the
                    // server.
                    alMarket = response.body();
                    if (alMarket == null)
                    {
                        Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList<String> alMarketString = new ArrayList<>();
                    for (int i = 0; i< alMarket.size();i++)
                        alMarketString.add(alMarket.get(i).market_name);
                    // The spinner shows names only; the names list has the same order and size as
                    // alMarket.
                    SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alMarketString);
                    binding.spnMarketName.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(@NonNull Call<ArrayList<Market>> call, @NonNull Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the cached market at the given spinner position into the form: both flags, the seven
     * weekday draw counts and a LADraw1 adapter over its draw list. It reads only the cache, so
     * selecting a market makes no network call.
     */
    private void _LoadDrawDetails(int postionInMarketList)
    {
        Market m = alMarket.get(postionInMarketList);
        binding.cbDisplayAllowed.setChecked(m.is_displayable);
        binding.cbGameAllowed.setChecked(m.is_game_allowed);
        binding.etDrawMon.setText(String.valueOf(m.number_of_draw_Mon));
        binding.etDrawTue.setText(String.valueOf(m.number_of_draw_Tue));
        binding.etDrawWed.setText(String.valueOf(m.number_of_draw_Wed));
        binding.etDrawThu.setText(String.valueOf(m.number_of_draw_Thu));
        binding.etDrawFri.setText(String.valueOf(m.number_of_draw_Fri));
        binding.etDrawSat.setText(String.valueOf(m.number_of_draw_Sat));
        binding.etDrawSun.setText(String.valueOf(m.number_of_draw_Sun));
        LADraw1 laDraw = new LADraw1(getContext(), alMarket.get(postionInMarketList).list_draw);
        binding.lvMarketDrawDetails.setAdapter( laDraw);
    }

    /**
     * Edit button handler: builds the request from the form, posts it, and on success refreshes
     * the cached entry and clears the form.
     */
    private final View.OnClickListener oclEditMarket = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap before the market list arrives, or with nothing selected, has nothing to index
            // into and is ignored.
            if (alMarket == null || binding.spnMarketName.getSelectedItemPosition() < 0) return;
            Market market = _validateNprepareInputData();
            if (market == null)
                return; //error toast is already generated

            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Updating market. Please wait ...", false);
            myProgressDialog.showDialog();
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.editMarket(market);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful())
                    {try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    }catch (IOException e){
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                        return;
                    }
                    else{
                        // Replacing the cached entry means the next draw-count check treats the
                        // values just saved as the existing maximum.
                        alMarket.set(binding.spnMarketName.getSelectedItemPosition(), market);
                        ViewHelper.clearForm(binding.getRoot());
                        Toast.makeText(getContext(), "Market Updated Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });

        }
    };

    /**
     * Returns null after a toast if the largest weekday draw count would rise. With existing
     * counts 3,3,3,3,3,2,0 the maximum is 3, so entering 4 on any day is refused. Raising Saturday
     * from 2 to 3 passes because only the maxima are compared.
     */
    private Market _validateNprepareInputData() { //returns Market object if no error, else shows a toast and returns null

        int maxDrawsNew = _getMaxDraws_New();
        int maxDrawsExisting =  _getMaxDraws_Existing();

        if (maxDrawsNew > maxDrawsExisting)
        {
            Toast.makeText(getContext(), "Max number of draws cannot be increased. It can be decreased", Toast.LENGTH_SHORT).show();
            return null;
        }

        Market market = new Market();

        try {
            // Id and name come from the cached entry, not the form, so the request targets the
            // selected market.
            market.market_id = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).market_id;
            market.market_name = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).market_name;

            market.is_displayable = binding.cbDisplayAllowed.isChecked() ? true : false;
            market.is_game_allowed = binding.cbGameAllowed.isChecked() ? true : false;

            // An empty field counts as 0 in the max check but makes parseInt throw here. The catch
            // then turns that into a toast and a null result.
            market.number_of_draw_Mon = Integer.parseInt(binding.etDrawMon.getText().toString());
            market.number_of_draw_Tue = Integer.parseInt(binding.etDrawTue.getText().toString());
            market.number_of_draw_Wed = Integer.parseInt(binding.etDrawWed.getText().toString());
            market.number_of_draw_Thu = Integer.parseInt(binding.etDrawThu.getText().toString());
            market.number_of_draw_Fri = Integer.parseInt(binding.etDrawFri.getText().toString());
            market.number_of_draw_Sat = Integer.parseInt(binding.etDrawSat.getText().toString());
            market.number_of_draw_Sun = Integer.parseInt(binding.etDrawSun.getText().toString());

            market.list_draw = new ArrayList<>();
            // With no adapter set this call throws, which also lands in the catch.
            ArrayList<Draw> al = ((LADraw1) binding.lvMarketDrawDetails.getAdapter()).getArrayList();

            market.background_colour = binding.etBackgroundColour.getText().toString();
            market.list_draw = al;
        }catch (Exception e){
            Toast.makeText(getContext(), "Failed to create input market object", Toast.LENGTH_SHORT).show();
            return null;
        }

        return market;
    }

    /**
     * Parses the seven weekday fields and returns the largest. An empty field counts as 0, so
     * all-empty fields give 0.
     */
    private int _getMaxDraws_New ()
    {
        int[] drawArray = new int[7];
        String[] strDrawArray = {
                binding.etDrawMon.getText().toString(),
                binding.etDrawTue.getText().toString(),
                binding.etDrawWed.getText().toString(),
                binding.etDrawThu.getText().toString(),
                binding.etDrawFri.getText().toString(),
                binding.etDrawSat.getText().toString(),
                binding.etDrawSun.getText().toString(),
        };
        for (int i = 0; i<=6 ;i++)
        {
            if (strDrawArray[i].isEmpty())
                drawArray[i]= 0;
            else
                drawArray[i]= Integer.parseInt(strDrawArray[i]);
        }
        // The array always has seven entries, so the stream is never empty and getAsInt does not
        // throw.
        return Arrays.stream(drawArray).max().getAsInt();
    }
    /**
     * Same computation over the cached counts of the selected market. The ints are turned into
     * strings, so the empty case does not arise and each string parses back to the same number.
     */
    private int _getMaxDraws_Existing ()
    {
        int[] drawArray = new int[7];
        String[] strDrawArray = {
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Mon),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Tue),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Wed),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Thu),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Fri),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Sat),
                String.valueOf(alMarket.get(binding.spnMarketName.getSelectedItemPosition()).number_of_draw_Sun),
        };
        for (int i = 0; i<=6 ;i++)
        {
            if (strDrawArray[i].isEmpty())
                drawArray[i]= 0;
            else
                drawArray[i]= Integer.parseInt(strDrawArray[i]);
        }
        return Arrays.stream(drawArray).max().getAsInt();
    }




}
