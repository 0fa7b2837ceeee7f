/*
 * Lets a user search saved game slips and show one for printing. When the view is created it fills
 * the date spinner locally and the writer and market spinners through session-token web calls, and
 * asks the server whether the writer spinner may be changed; picking a market refills the draw
 * spinner from that market's draws. The list button sends the chosen date, writer, draw and
 * approximate amount to the slip search and lists the returned ids with amounts. The get button
 * fetches the checked slip into a dialog whose PRINT button hands it to the host through
 * ISearchFragToActivity. alSlip and alSlipString stay index-aligned with the list rows, and any
 * filter change empties them.
 */
package in.pelvenix.retailslip.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentSearchSlipBinding;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.StringInt;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSlipFragment extends Fragment {

    /**
     * Host callback given at construction; only the PRINT button of the slip dialog calls it.
     */
    private final ISearchFragToActivity mSearchFragToActivity;
    /**
     * Markets left after Market.removeNonDisplayMarket; each entry carries its own draw list, read
     * by index from the market spinner position.
     */
    private ArrayList<Market> alMarket;
    /**
     * Dates in spinner order; displayFormat fills the spinner and sqlFormat goes into the search
     * request.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Users in writer spinner order, so a spinner position indexes this list to get the userid.
     */
    private ArrayList<User> alUser;
    /**
     * Search results, one per list row: mystring is the slip id and myint the amount shown beside
     * it.
     */
    private ArrayList<StringInt> alSlip;
    /**
     * Display strings built from alSlip at the same indexes; laSlip wraps this list, so clearing
     * it and notifying empties the list view.
     */
    private ArrayList<String> alSlipString;
    private ArrayAdapter<String> laSlip;
    FragmentSearchSlipBinding binding;

    public interface ISearchFragToActivity {
        void printSlip(GameSlipForPrint gameSlipForPrint);
    }

    public SearchSlipFragment(ISearchFragToActivity searchFragToActivity) {
        mSearchFragToActivity = searchFragToActivity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is built here, before any view exists, so onCreateView only hands back its
        // root.
        binding = FragmentSearchSlipBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls start asynchronous requests and return at once; the spinners fill in as
        // responses arrive, each behind its own progress dialog.
        _LoadFilters();
        _isCompanyManagementPriviliege();

        // The listener is attached before the market list arrives; once the adapter is set the
        // spinner selects its first row and this callback loads that market's draws.
        binding.spnMarketName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Slip results belong to the previous market, so they are dropped; the null checks
                // cover the state before the first search.
                _LoadDrawDetails(position);

                if (laSlip != null && alSlip != null) {
                    alSlip.clear();
                    alSlipString.clear();
                    laSlip.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Dropping focus and taking it again on each tap re-runs the focus change for the amount
        // field.
        binding.etSlipVyaparApprox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etSlipVyaparApprox.clearFocus();
                binding.etSlipVyaparApprox.requestFocus();
            }
        });

        // The date, draw and writer spinners share one listener that only empties the slip list.
        binding.btnGetSlipList.setOnClickListener(oclGetSlipList);
        binding.btnGetSlip.setOnClickListener(oclGetSlip);
        binding.spnDate.setOnItemSelectedListener(islSpinner);
        binding.spnDrawName.setOnItemSelectedListener(islSpinner);
        binding.spnWriter.setOnItemSelectedListener(islSpinner);
    }

    private void _LoadFilters() {
        _LoadDateList();
        _LoadUserList();
        _LoadMarketList();
    }


    private void _LoadDateList() {
        // Asks MyDateTime for 30 dates with the PAST option; each entry carries both a display and
        // an SQL form.
        alDate = MyDateTime.getDateList(30, "PAST", "dd-MMM-yyyy, EEE");

        ArrayList<String> alDateString = new ArrayList<String>();
        for (int i = 0; i < alDate.size(); i++) {
            alDateString.add(alDate.get(i).displayFormat);
        }

        // R here is the appcompat resource class, so the spinner row layouts come from that
        // library; the app's own resources are named with their full package further down.
        SpinnerAdapter laDate = new ArrayAdapter<String>(getContext(),
                R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    private void _LoadUserList() {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                // The response can arrive after the fragment is detached, when getContext would
                // return null, so nothing past the dialog is touched then.
                if (!isAdded()) return;
                // Error bodies go to RetrofitError; if the body cannot be read, a short toast is
                // shown instead.
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // A 204 counts as successful, so it is checked separately; there is no user list
                // then and the writer spinner keeps no adapter.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    Toast.makeText(getContext(), "Slip not found", Toast.LENGTH_SHORT).show();
                    return;
                }

                alUser = response.body();

                ArrayList<String> alUserString = new ArrayList<String>();
                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }
                SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnWriter.setAdapter(adapter);

                // Runs after the adapter is set so the logged-in user's row can be preselected.
                _selectSelfUser();
            }

            @Override
            public void onFailure(Call<ArrayList<User>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void _LoadMarketList() {
        final MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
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

                ArrayList<Market> temp_alMarket = response.body();
                // A null result is treated as no markets; the market spinner then gets no adapter
                // and no draws load.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                if (alMarket == null) {
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<String> alMarketString = new ArrayList<String>();
                for (int i = 0; i < alMarket.size(); i++) {
                    alMarketString.add(alMarket.get(i).market_name);
                }
                SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, alMarketString);
                binding.spnMarketName.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void _LoadDrawDetails(int postionInMarketList) {
        // The position comes from the market spinner, which was built from alMarket in the same
        // order, so it indexes this list directly.
        Market market = alMarket.get(postionInMarketList);
        ArrayList<Draw> alDraw = alMarket.get(postionInMarketList).list_draw;

        ArrayList<String> alDrawString = new ArrayList<String>();
        // Only draw names go into the spinner; the draw id is looked up again by name when
        // searching.
        for (int i = 0; i < alDraw.size(); i++) {
            alDrawString.add(alDraw.get(i).draw_name);
        }
        SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, alDrawString);
        binding.spnDrawName.setAdapter(adapter);
    }

    private void _selectSelfUser() {
        //Get UserId
        int userid = MySharedPreferences.getUserId(getContext());
        // If no entry matches the stored user id, the spinner keeps its first row.
        if (alUser != null) {
            for (int i = 0; i < alUser.size(); i++) {
                if (alUser.get(i).userid == userid) {
                    binding.spnWriter.setSelection(i);
                    return;
                }
            }
        }
    }

    private void _isCompanyManagementPriviliege() {
        // The server decides whether this privilege is granted; the answer enables or disables the
        // writer spinner.
        final String privilege_name = "SHOW HIDE COMPANY MANAGEMENT";
        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<Boolean> response = webService.isPrivilegeAllowedToUser(privilege_name);
        response.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean flag = response.body();
                // A null or false body locks the writer spinner, holding the search to whichever
                // writer is selected, which _selectSelfUser sets to the logged-in user when the
                // list loads.
                binding.spnWriter.setEnabled(flag != null && flag);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final View.OnClickListener oclGetSlipList = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is shown before the input is built, so every exit below dismisses it.
            final MyProgressDialog pd = new MyProgressDialog(getContext(), "Searching ...  ", false);
            pd.showDialog();

            // Emptied up front so oclGetSlip finds no slips while the new search runs.
            if (alSlip != null)
                alSlip.clear();

            HashMap input = new HashMap();
            // Any failure while reading the filters ends the click with a toast: a user list that
            // never loaded, a spinner with no selection (position -1) or a non-numeric amount,
            // which makes parseInt throw.
            try {
                input.put("game_date", alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);
                input.put("writer_id", alUser.get(binding.spnWriter.getSelectedItemPosition()).userid);

                //Get Draw-Id of selected market and draw
                for (int i = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.size() - 1; i >= 0; i--) {
                    // Walks the selected market's draws from the end without stopping, so when two
                    // draws share the chosen name the lowest index wins; e.g. names [A, B, A] with
                    // A chosen put index 2's id first, then overwrite it with index 0's. If no
                    // name matches, draw_id is left out of the request.
                    if (alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(i).draw_name.equals(binding.spnDrawName.getSelectedItem().toString())) {
                        input.put("draw_id", alMarket.get(binding.spnMarketName.getSelectedItemPosition()).list_draw.get(i).draw_id);
                    }
                }

                // An empty amount is sent as 0; e.g. "1500" is sent as the integer 1500.
                if (binding.etSlipVyaparApprox.getText().toString().isEmpty())
                    input.put("slip_vyapar", 0);
                else
                    input.put("slip_vyapar", Integer.parseInt(binding.etSlipVyaparApprox.getText().toString()));
            } catch (Exception e) {
                pd.dismissDialog();
                Toast.makeText(getContext(), "Failed to create input data", Toast.LENGTH_SHORT).show();
                return;
            }

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<ArrayList<StringInt>> response = webService.searchSlip(input);
            response.enqueue(new Callback<ArrayList<StringInt>>() {
                @Override
                public void onResponse(Call<ArrayList<StringInt>> call, Response<ArrayList<StringInt>> response) {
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

                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        Toast.makeText(getContext(), "No matching slip details found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // alSlipString is rebuilt in the same order, so row i of the list is alSlip
                    // entry i.
                    alSlip = response.body();
                    //Convert list of slip-id to list of formatted string slip-id
                    alSlipString = new ArrayList<String>();
                    for (int i = 0; i < alSlip.size(); i++) {
                        // Each row reads as the formatted slip id, then " Rs. " and the raw
                        // amount, e.g. an amount of 250 ends the row with "Rs. 250".
                        alSlipString.add(StringExtension.getGameSlipId_DisplayFormat(alSlip.get(i).mystring) + " Rs. " + alSlip.get(i).myint);
                    }

                    // A new adapter is made for each search, and it is this one that the spinner
                    // listeners later clear.
                    laSlip = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, alSlipString);
                    binding.lvSlipList.setAdapter(laSlip);
                    laSlip.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<ArrayList<StringInt>> call, Throwable throwable) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    private final View.OnClickListener oclGetSlip = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The checked row indexes alSlip, so a list must exist before a slip can be fetched.
            if (alSlip == null || alSlip.isEmpty()) {
                Toast.makeText(getContext(), "Please get list first", Toast.LENGTH_SHORT).show();
                return;
            }

            // A negative position means no row is checked.
            int position = binding.lvSlipList.getCheckedItemPosition();
            if (position < 0) {
                Toast.makeText(getContext(), "Please select the slip item from list", Toast.LENGTH_SHORT).show();
                return;
            }
            String slip_id = alSlip.get(position).mystring;

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<GameSlipForPrint> response = webService.getGameSlipForPrintbyId(slip_id);
            // No progress dialog here; client failures go to RetrofitError.handleClientError
            // rather than a toast.
            response.enqueue(new Callback<GameSlipForPrint>() {
                @Override
                public void onResponse(Call<GameSlipForPrint> call, Response<GameSlipForPrint> response) {
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    GameSlipForPrint gs = response.body();
                    // A successful response with no body shows nothing.
                    if (gs != null) {
                        _showSlipAsDialog(gs);
                    }
                }

                @Override
                public void onFailure(Call<GameSlipForPrint> call, Throwable throwable) {
                    if (!isAdded()) return;
                    RetrofitError.handleClientError(getContext(), throwable);
                }
            });
        }
    };


    private void _showSlipAsDialog(GameSlipForPrint gameSlipForPrint) {
        String message = _formatGameSlipToShow(gameSlipForPrint);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The title holds the formatted slip id and, on a second line, the comma-formatted total.
        builder.setTitle(StringExtension.getGameSlipId_DisplayFormat(gameSlipForPrint.game_slip_id) + "\nRs. " + StringExtension.getCommaFormattedInt(gameSlipForPrint.slip_vyapar));
        builder.setMessage(message);

        // Only PRINT is offered; closing the dialog any other way prints nothing.
        builder.setPositiveButton("PRINT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The slip object goes to the host as received; printing itself happens there.
                mSearchFragToActivity.printSlip(gameSlipForPrint);
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Shared by the date, draw and writer spinners; it also fires when their adapters are first
     * set, which clears nothing while no search has run.
     */
    private final AdapterView.OnItemSelectedListener islSpinner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // reset game-slip list shown for the previous filter selection
            if (laSlip != null && alSlipString != null) {
                // alSlip is set just before laSlip and alSlipString after a search, so all three
                // exist once the check above passes.
                alSlip.clear();
                alSlipString.clear();
                laSlip.notifyDataSetChanged();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }
    };

    private String _formatGameSlipToShow(GameSlipForPrint gameSlipForPrint) {
        String strGameSlip = "";

        // Header fields come first, one per line, ending with a marker line before the items.
        strGameSlip = "Slip Id : " + StringExtension.getGameSlipId_DisplayFormat(gameSlipForPrint.game_slip_id) + "\n";
        strGameSlip += "Game Date : " + gameSlipForPrint.game_date + "\n";
        strGameSlip += "Writer : " + gameSlipForPrint.writer_short_code + "\n";
        strGameSlip += "Mobile : " + gameSlipForPrint.customer_mobile + "\n";

        strGameSlip += "Total : " + StringExtension.getCommaFormattedInt(gameSlipForPrint.slip_vyapar) + "\n";
        strGameSlip += "Draws : " + gameSlipForPrint.played_draws_name + "\n";

        strGameSlip += "*** GAME ITEMS ***\n";

        StringBuilder sb = new StringBuilder();
        sb.append(strGameSlip);

        // Each game item becomes one block of text appended after the header, followed by a
        // newline.
        for (GameItem gi : gameSlipForPrint.list_gameitem) {
            String gameTypeName = GameType.getGameTypeSysNameFromId(getContext(), gi.game_type_id);
            String formattedGameItem;

            // Makdi and Chakdi items hold two parts in one game_text; their type ids come from the
            // app's integer resources.
            if (gi.game_type_id == getContext().getResources().getInteger(in.pelvenix.retailslip.R.integer.gtIdMakdi) ||
                    gi.game_type_id == getContext().getResources().getInteger(in.pelvenix.retailslip.R.integer.gtIdChakdi)) {
                // GameItemChakdiMakdi splits the text into open and close parts, each with its own
                // game type, shown as type-text**type-text under the item's type name.
                GameItemChakdiMakdi gg = GameItemChakdiMakdi.getGameItemChakdiFromGameText(getContext(), gi.game_type_id, gi.game_text);
                String gameTypeNameOpen = GameType.getGameTypeSysNameFromId(getContext(), gg.openGameTypeId);
                String gameTypeNameClose = GameType.getGameTypeSysNameFromId(getContext(), gg.closeGameTypeId);

                formattedGameItem = gameTypeName + "\n";
                formattedGameItem += gameTypeNameOpen + "-" + gg.openGameText + "**" + gameTypeNameClose + "-" + gg.closeGameText + "\n";
                // Every item ends with the rupee symbol string, the comma-formatted bet and two
                // dashes.
                formattedGameItem += getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
            } else {
                // Short items fit on one line; the test counts the raw bet digits, not the
                // comma-formatted text. E.g. a 6-letter type name, text "123" and bet 50 give
                // 6+3+2=11, under 20, so one line with an arrow; a total of 20 or more puts the
                // text and bet on a second line.
                if ((gameTypeName.length() + gi.game_text.length() + String.valueOf(gi.gameitem_bet).length()) < 20) {
                    formattedGameItem = gameTypeName + " -> " + gi.game_text + " " + getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                } else {
                    formattedGameItem = gameTypeName + "\n" + gi.game_text + " " + getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                }
            }
            sb.append(formattedGameItem).append("\n");
        }

        // The entry time closes the text without a trailing newline.
        sb.append("Entry Time : ").append(gameSlipForPrint.created_on);

        return sb.toString();
    }
}
