/*
 * Lets an administrator pick a user and edit which markets that user may access. When the view is
 * created it loads the user list and, in parallel, asks the server whether the spinner may be
 * used. Loading the users fills the spinner and preselects the logged-in user. Each spinner
 * selection calls _LoadMarketList, which chains two requests to show every market as a checkable
 * row, ticking the ones the chosen user already has. The update button reads the ticked rows back
 * through alMarket, whose order matches the rows, and sends their market ids for the selected
 * user.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentUserMarketMapEditBinding;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserMarketMapEditFragment extends Fragment {

    /**
     * View binding created in onCreateView; every callback reaches the spinner, list and button
     * through it.
     */
    private FragmentUserMarketMapEditBinding binding;
    /**
     * Full market list from the last _LoadMarketList. The list view's adapter is built on this
     * same list, so row position i is alMarket.get(i).
     */
    private ArrayList<Market> alMarket;
    /**
     * Spinner entries in spinner order. Index 0 is the added "ALL" entry with userid -1, so
     * spinner position p maps to alUser.get(p).
     */
    private ArrayList<User> alUser;

    /**
     * Sends the ticked markets as the selected user's allowed set, for example rows 0 and 1 ticked
     * over markets with ids 3, 7 and 9 sends [3, 7].
     */
    private final View.OnClickListener oclUpdateUserMarketMap = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until the market list has an adapter and the spinner has a selection,
            // so the lookups below have data to index.
            if (binding.lvMarket.getAdapter() == null || binding.spnUser.getSelectedItemPosition() < 0) return;
            // The array is keyed by row position, and get returns false for rows that were never
            // ticked, so the loop can test every index of alMarket.
            SparseBooleanArray checkedItemPostion = binding.lvMarket.getCheckedItemPositions();
            ArrayList<Integer> alSelectedMarkets = new ArrayList<>();
            for (int a = 0; a < alMarket.size(); a++) {
                if (checkedItemPostion.get(a)) {
                    alSelectedMarkets.add(alMarket.get(a).market_id);
                }
            }

            // All OK. Lets call the server.
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Assigning markets to user. Please wait ...", false);
            myProgressDialog.showDialog();

            // Request body: the selected user's id under "userid" and the list of chosen market
            // ids under "alAllowedMarkets".
            HashMap<String, Object> input = new HashMap<>();
            input.put("userid", alUser.get(binding.spnUser.getSelectedItemPosition()).userid);
            input.put("alAllowedMarkets", alSelectedMarkets);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.editUserMarketMap(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The dialog is dismissed before the isAdded check so it never stays on
                    // screen, even when the fragment has already left its activity.
                    myProgressDialog.dismissDialog();
                    // After detachment getContext can return null, so no toast or error handling
                    // runs then.
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // All ok.  Lets show success.
                    Toast.makeText(getContext(), "User Market Map updated", Toast.LENGTH_SHORT).show();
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
     * Reloads the market rows and their ticks each time a different user is chosen, including the
     * selection made by _selectSelfUser.
     */
    private final AdapterView.OnItemSelectedListener islUser = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The user has selected. Now lets load the markets for this user.
            _LoadMarketList();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public UserMarketMapEditFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserMarketMapEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // _LoadUserList and the privilege check both run asynchronously, and their responses may
        // arrive in either order.
        _LoadUserList();
        _isShowAllUserNamesPriviliege();
        binding.spnUser.setOnItemSelectedListener(islUser);
        binding.btnUpdateUserMarketMap.setOnClickListener(this.oclUpdateUserMarketMap);
    }

    /**
     * Two-step load sharing one progress dialog: first every market, then the selected user's
     * allowed markets. The dialog is dismissed on each exit path of both steps.
     */
    private void _LoadMarketList() {
        MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();

        // STEP 1: Get all market list first and show on list.
        WebService webService = RetrofitHelper.createService(WebService.class);
        Call<ArrayList<Market>> response = webService.getMarketbyId(-1);
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                // If the fragment is detached, the chain stops here and the second request is
                // never sent.
                if (!isAdded()) {
                    pd.dismissDialog();
                    return;
                }
                if (!response.isSuccessful()) {
                    pd.dismissDialog();
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Could not get main market list", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // All ok.  Lets check if data present or not.
                alMarket = response.body();
                if (alMarket == null) {
                    pd.dismissDialog();
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (alMarket == null || alMarket.isEmpty()) {
                    pd.dismissDialog();
                    return;
                }

                // Lets move to STEP 2: get Currently allowed markets and show on same list.
                int userid = alUser.get(binding.spnUser.getSelectedItemPosition()).userid;
                WebService webService1 = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
                Call<ArrayList<Market>> response1 = webService1.getMarketbyOtherUser(userid);
                response1.enqueue(new Callback<ArrayList<Market>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                        pd.dismissDialog();
                        if (!isAdded()) return;
                        if (!response.isSuccessful()) {
                            try {
                                RetrofitError.handleError(getContext(), response.errorBody().string());
                            } catch (IOException e) {
                                Toast.makeText(getContext(), "Could not get current assigned markets", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        // All OK. Lets check if markets are present or not.
                        ArrayList<Market> alCurrentAllowedMarkets = response.body();
                        // An empty or missing allowed list is only reported. The rows are still
                        // built below so markets can be assigned from nothing.
                        if (alCurrentAllowedMarkets == null || alCurrentAllowedMarkets.isEmpty()) {
                            Toast.makeText(getContext(), "No markets allowed", Toast.LENGTH_SHORT).show();
                        }

                        // All OK. Lets set the adapter and allow user to check what is allowed.
                        ListAdapter adapter = new ArrayAdapter<Market>(getContext(), android.R.layout.simple_list_item_multiple_choice, alMarket) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                CheckedTextView textView = (CheckedTextView) view;
                                Market currentMarket = getItem(position);
                                textView.setText(currentMarket.market_name);
                                return view;
                            }
                        };
                        // Setting a new adapter comes before setItemChecked, so the ticks apply to
                        // the rows just built.
                        binding.lvMarket.setAdapter(adapter);

                        // Auto-select markets present in alCurrentAllowedMarkets.
                        if (alMarket == null || alCurrentAllowedMarkets == null) {
                            return; // Nothing to select
                        }
                        // Create a Set<Integer> of allowed market IDs for faster lookup
                        Set<Integer> allowedIds = new HashSet<>();
                        for (Market m : alCurrentAllowedMarkets) {
                            allowedIds.add(m.market_id);
                        }

                        // Now check the list items that match allowed IDs
                        for (int i = 0; i < alMarket.size(); i++) {
                            if (allowedIds.contains(alMarket.get(i).market_id)) {
                                binding.lvMarket.setItemChecked(i, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                        pd.dismissDialog();
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                    }
                });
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
     * Fetches all users with the session token, adds the "ALL" entry at index 0, shows the
     * usernames in the spinner and then preselects the logged-in user.
     */
    private void _LoadUserList() {
        // Get all users and load on UI.
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                // Always Dismiss the dialog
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

                // Check If the user list is blank or not
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }

                // All OK. Lets show the available user list.
                alUser = response.body();

                // Insert "ALL" in the 0th index.
                User u = new User();
                u.userid = -1;
                u.username = "ALL";
                // Inserting at index 0 shifts every server user down by one, and the spinner
                // strings below are built in that same order.
                alUser.add(0, u);

                ArrayList<String> alUserString = new ArrayList<>();
                for (int a = 0; a < alUser.size(); a++) {
                    alUserString.add(alUser.get(a).username);
                }

                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnUser.setAdapter(adapter);

                // Select the current user from the list.
                _selectSelfUser();
            }

            @Override
            public void onFailure(Call<ArrayList<User>> call, Throwable throwable) {
                // Always Dismiss the dialog
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;

                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether the logged-in user holds the "SHOW ALL USER NAMES" privilege. Only a
     * true body enables the spinner; false, null or an error leaves other users unselectable.
     */
    private void _isShowAllUserNamesPriviliege() {
        // Constant
        final String privilege_name = "SHOW ALL USER NAMES";

        // Ask server if this user is having above privilege or not
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<Boolean> response = webService.isPrivilegeAllowedToUser(privilege_name);
        response.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Stop the progress dialog
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;

                // Check if response is OK or not.
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Check if any content was returned or not
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Get if the user ia having above privilege or not.
                Boolean flag = response.body();
                // A null body counts as false, which disables the spinner and keeps the
                // preselected self user.
                binding.spnUser.setEnabled(flag != null && flag);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                // Stop the progress dialog
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;

                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Selects the first spinner entry whose userid equals the id stored in shared preferences.
     * With no match, the spinner stays on its current position.
     */
    private void _selectSelfUser() {
        int userid = MySharedPreferences.getUserId(getContext());
        if (alUser == null) {
            return;
        }

        for (int position = 0; position < alUser.size(); position++) {
            if (alUser.get(position).userid == userid) {
                binding.spnUser.setSelection(position);
                return;
            }
        }
    }
}
