/*
 * Lets the user pick a date, a market and a writer, fetches per-draw hisab figures from the server
 * for that choice, and lists each draw's vyapar, valan, commission and profit or loss.
 * onViewCreated starts four network calls (two privilege checks, the market list and the user
 * list) and builds the date list locally. The callbacks fill the shared fields alMarket, alUser
 * and isShowAllMarketHisab and the spinners, and they can finish in any order. So the "ALL" market
 * entry is added by whichever of the market-list and market-privilege callbacks runs second. The
 * click listener maps the selected spinner positions back into those lists to build the hisab
 * request.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentHisabDrawWiseBinding;
import in.pelvenix.retailslip.mainclasses.DrawForHisab;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HisabDrawWiseFragment extends Fragment {

    /**
     * Inflated once in onCreate, and its root is returned from onCreateView, so all view access in
     * this class goes through this one binding.
     */
    FragmentHisabDrawWiseBinding binding;

    /**
     * Index-aligned with the spinDate entries. Position i in the spinner is alDate.get(i), whose
     * sqlFormat is sent to the server.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Index-aligned with spnWriter. Index 0 is an added "ALL" user with userid -1.
     */
    private ArrayList<User> alUser;
    /**
     * Index-aligned with spnMarketName. When the all-market privilege is granted, index 0 is an
     * added "ALL" market with market_id -1.
     */
    private ArrayList<Market> alMarket;
    private ArrayList<DrawForHisab> alDrawForHisab;

    /**
     * Stays false until the market-privilege callback stores the server's answer. The market-list
     * callback reads it to decide whether to prepend "ALL".
     */
    private boolean isShowAllMarketHisab = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here rather than in onCreateView, so it exists before any view
        // callback uses it.
        binding = FragmentHisabDrawWiseBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The privilege check is enqueued before the market list, but responses arrive
        // asynchronously. The code handles either order when adding the "ALL" market. Each call
        // shows and dismisses its own progress dialog.
        _isShowAllMarketHisabPriviliege();
        _LoadMarketList();
        _LoadDateList();
        _LoadUserList();
        // Its result only enables or disables spnWriter. The self-selection happens separately in
        // the user-list callback.
        _isShowAllUserNamesPriviliege();

        binding.btnGetHisab.setOnClickListener(oclGetHisab);
    }

    /**
     * Builds the request from the current spinner selections and renders the returned draws as
     * multi-line text rows in lvHisab.
     */
    private final View.OnClickListener oclGetHisab = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getSelectedItemPosition returns -1 while a spinner has no adapter or items, so a
            // click does nothing until both lists have loaded. alDate is not checked because it is
            // built synchronously before any click.
            if (alMarket == null || alUser == null || binding.spnMarketName.getSelectedItemPosition() < 0 || binding.spnWriter.getSelectedItemPosition() < 0) return;

            MyProgressDialog pd = new MyProgressDialog(getContext(), "Calculating ...  ", false);
            pd.showDialog();

            if (alDrawForHisab != null) {
                alDrawForHisab.clear();
            }
            // The previous result is removed before the call, so a failed or empty request leaves
            // the list blank rather than showing stale figures.
            binding.lvHisab.setAdapter(null);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
            // Spinner positions index straight into the lists because each adapter was built from
            // its list in the same order. An id of -1 here is the "ALL" sentinel.
            String game_date = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;
            int market_id = alMarket.get(binding.spnMarketName.getSelectedItemPosition()).market_id;
            int writer_id = alUser.get(binding.spnWriter.getSelectedItemPosition()).userid;

            Call<ArrayList<DrawForHisab>> response = webService.getHisabDrawWiseByDate(game_date,market_id,writer_id);
            response.enqueue(new Callback<ArrayList<DrawForHisab>>() {
                @Override
                public void onResponse(Call<ArrayList<DrawForHisab>> call, Response<ArrayList<DrawForHisab>> response) {
                    pd.dismissDialog();
                    // The dialog is dismissed first so it closes even if the fragment was detached
                    // meanwhile. After that, getContext() could be null, so the method returns.
                    if (!isAdded()) return;
                    // Non-2xx responses pass the error body text to RetrofitError.handleError. A
                    // failure to read that body falls back to a toast.
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // 204 counts as successful, so it is checked after isSuccessful. A 204
                    // response has no body, and returning here keeps the loop below from reading a
                    // null list.
                    if (response.code() == 204) {
                        Toast.makeText(getContext(), "No matching slip details found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // This is a local list that shadows the field. It holds this response's draws.
                    ArrayList<DrawForHisab> alDrawForHisab = response.body();
                    ArrayList<String> alString = new ArrayList<>();
                    for (int i = 0; i < alDrawForHisab.size(); i++) {

                        // Draws where both vyapar and valan are zero or below are skipped
                        // entirely.
                        if (alDrawForHisab.get(i).vyapar > 0 || alDrawForHisab.get(i).valan > 0) {

                            String DrawHisab = alDrawForHisab.get(i).draw_name + "\n";
                            DrawHisab += "Vyapar =   " + StringExtension.getCommaFormattedInt(alDrawForHisab.get(i).vyapar) + "\n";
                            DrawHisab += "Valan = -" + StringExtension.getCommaFormattedInt(alDrawForHisab.get(i).valan) + "\n";
                            // The commission line is shown only when it is positive, but
                            // commission is always subtracted in the profit figure below.
                            if (alDrawForHisab.get(i).commission > 0) {
                                DrawHisab += "Commission = -" + StringExtension.getCommaFormattedInt(alDrawForHisab.get(i).commission) + "\n";
                            }
                            // For example, vyapar 10000, valan 7000 and commission 500 give 10000
                            // - 7000 - 500 = 2500, which is comma-formatted after "Profit/Loss =
                            // ".
                            DrawHisab += "Profit/Loss = " + StringExtension.getCommaFormattedInt((alDrawForHisab.get(i).vyapar - alDrawForHisab.get(i).valan - alDrawForHisab.get(i).commission));

                            alString.add(DrawHisab);
                        }
                    }
                    // With simple_list_item_1 each string is one row. The embedded newlines make
                    // each draw's row span several lines.
                    ListAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, alString);
                    binding.lvHisab.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<ArrayList<DrawForHisab>> call, Throwable throwable) {
                    pd.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    private void _LoadDateList() {
        // Asks for 30 dates with "PAST" and the given display pattern. Each item carries
        // displayFormat for the spinner and sqlFormat for the request.
        alDate = MyDateTime.getDateList(30, "PAST", "dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString = new ArrayList<>();
        for (int i = 0; i < alDate.size(); i++) {
            alDateString.add(alDate.get(i).displayFormat);
        }
        // R here is androidx.appcompat.R, which supplies this dropdown layout.
        SpinnerAdapter laDate = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    /**
     * Fetches the markets available to the logged-in user and fills spnMarketName. It may prepend
     * "ALL" if the privilege answer has already arrived.
     */
    private void _LoadMarketList() {

        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());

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
                // A null result after filtering is treated as no markets. alMarket then stays
                // null, which keeps the click guard closed.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                if (alMarket == null) {
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }

                // True here only if the privilege callback finished first. Otherwise that callback
                // inserts "ALL" later, once alMarket exists.
                if (isShowAllMarketHisab) {
                    Market m = new Market();
                    m.market_id = -1;
                    m.market_name = "ALL";
                    // Inserting at position 0 makes "ALL" the default selection and keeps list and
                    // spinner indexes aligned.
                    alMarket.add(0, m);
                }

                ArrayList<String> alMarketString = new ArrayList<>();
                for (int i = 0; i < alMarket.size(); i++) {
                    alMarketString.add(alMarket.get(i).market_name);
                }
                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alMarketString);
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

    /**
     * Fetches all users into spnWriter, always prepends "ALL", then preselects the logged-in user.
     */
    private void _LoadUserList() {

        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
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
                // As in the hisab call, this must come after isSuccessful and prevents using a
                // null body.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }

                alUser = response.body();
                User u = new User();
                u.userid = -1;
                u.username = "ALL";
                alUser.add(0,u);
                ArrayList<String> alUserString = new ArrayList<>();
                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }
                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnWriter.setAdapter(adapter);
                // This runs after setAdapter so the found position is valid for the spinner. If no
                // user matches the stored id, the selection stays at 0 ("ALL").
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

    /**
     * Linear search over alUser for the id saved in shared preferences. The first match is
     * selected.
     */
    private void _selectSelfUser() {
        int userid = MySharedPreferences.getUserId(getContext());

        if (alUser != null) {
            for (int position = 0; position < alUser.size(); position++)
                if (alUser.get(position).userid == userid) {
                    binding.spnWriter.setSelection(position);
                    return;
                }
        }
    }

    /**
     * Asks the server whether the named privilege is granted. The answer controls whether the
     * writer choice can be changed.
     */
    private void _isShowAllUserNamesPriviliege() {
        String privilege_name = "SHOW ALL USER NAMES";

        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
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
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean flag = response.body();
                // A null body disables the spinner, so only an explicit true lets the user pick
                // another writer. Otherwise the preselected writer is fixed.
                binding.spnWriter.setEnabled(flag == null ? false : flag);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether the user may see hisab across all markets. If so, it records the
     * answer and adds "ALL" to an already-loaded market list.
     */
    private void _isShowAllMarketHisabPriviliege() {
        String privilege_name = "SHOW HISAB FOR ALL MARKET";

        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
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
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Assigning a null Boolean body to the primitive field throws during unboxing.
                    // The catch then leaves isShowAllMarketHisab at its previous value, false.
                    isShowAllMarketHisab = response.body();

                }catch (Exception e){
                    //fail silently
                }
                // alMarket is null here when the market list has not arrived yet or had no
                // entries. In the first case, the market callback adds "ALL" itself using the flag
                // just set.
                if (isShowAllMarketHisab && alMarket != null) {
                    Market m = new Market();
                    m.market_id = -1;
                    m.market_name = "ALL";
                    // The same entry is inserted at index 0 of the spinner's adapter, so the
                    // spinner stays index-aligned with alMarket. The cast matches the ArrayAdapter
                    // of strings set by the market callback.
                    alMarket.add(0, m);
                    ((ArrayAdapter<String>) binding.spnMarketName.getAdapter()).insert(m.market_name, 0);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
