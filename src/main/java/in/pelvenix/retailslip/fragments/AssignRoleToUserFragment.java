/*
 * Assigns a role to a user chosen from two spinners. When the view is created, the role and user
 * lists are fetched in parallel; each callback stores its list in a field and fills its spinner
 * with the names in the same order, so a spinner position indexes straight into alRole or alUser.
 * Picking a user shows that user's current role once roles have arrived, and the button posts the
 * selected user id and role id. Each request shows a progress dialog until its callback runs.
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

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentAssignRoleToUserBinding;
import in.pelvenix.retailslip.mainclasses.Role;
import in.pelvenix.retailslip.mainclasses.User;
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

public class AssignRoleToUserFragment extends Fragment {

    private FragmentAssignRoleToUserBinding binding;
    /**
     * Null until _LoadRoleList gets a non-empty success; spnRole positions index into it.
     */
    private ArrayList<Role> alRole;
    /**
     * Null until _LoadUserList gets a non-empty success; spnUser positions index into it.
     */
    private ArrayList<User> alUser;


    public AssignRoleToUserFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAssignRoleToUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both requests run at once and may complete in either order, which is why the listeners
        // check for unloaded lists.
        _LoadRoleList();
        _LoadUserList();

        binding.btnUpdateRole.setOnClickListener(oclUpdateRole);
        binding.spnUser.setOnItemSelectedListener(islUser);
    }


    private final View.OnClickListener oclUpdateRole = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Does nothing until both lists have loaded and both spinners have a selection; a
            // spinner with nothing selected reports a negative position.
            if (alUser == null || alRole == null || binding.spnUser.getSelectedItemPosition() < 0 || binding.spnRole.getSelectedItemPosition() < 0) return;

            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating role. Please wait ...", false);
            myProgressDialog.showDialog();

            // Ids come from the lists at the selected positions; e.g. user position 2 sends
            // alUser.get(2).userid as user_id.
            HashMap<String, Integer> input = new HashMap<>();
            input.put("user_id", alUser.get(binding.spnUser.getSelectedItemPosition()).userid);
            input.put("role_id", alRole.get(binding.spnRole.getSelectedItemPosition()).role_id);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.assignRoleToUser(input);

            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    // Checked after dismissing the dialog, so no toast is shown on a detached
                    // fragment.
                    if (!isAdded()) return;

                    if (!response.isSuccessful()) {
                        try {
                            // Non-success statuses pass the raw error body to RetrofitError; an
                            // IOException while reading it falls back to a toast.
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    Toast.makeText(getContext(), "Role applied successfully", Toast.LENGTH_SHORT).show();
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
     * Shows the selected user's current role by matching that user's role_id against the loaded
     * roles. The label is reset to Unknown first, so it stays Unknown when roles are not loaded
     * yet or no role matches; if several roles share the id, the last one wins.
     */
    private final AdapterView.OnItemSelectedListener islUser = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int roleId;

            binding.tvPresentRole.setText("Unknown");
            roleId = alUser.get(binding.spnUser.getSelectedItemPosition()).role_id;

            // Role list may not be loaded (yet)
            if (alRole == null) return;

            for (Role r : alRole) {
                if (r.role_id == roleId) {
                    binding.tvPresentRole.setText(r.role_name);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };




    /**
     * Fetches all users, keeps them in alUser and lists their usernames in spnUser in the same
     * order.
     */
    private void _LoadUserList () {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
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

                // A 204 already counts as successful, so it is checked after isSuccessful;
                // returning here skips reading the body and leaves alUser as it was.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }

                alUser = response.body();
                ArrayList<String> alUserString = new ArrayList<>();

                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }

                // Once the spinner selects its first user, islUser fills the present-role label if
                // roles have already arrived.
                SpinnerAdapter adapter = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnUser.setAdapter(adapter);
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
     * Fetches all roles, keeps them in alRole and lists their names in spnRole in the same order.
     */
    private void _LoadRoleList() {


        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating role. Please wait ...", false);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Role>> response = webService.getAllRoles();

        response.enqueue(new Callback<ArrayList<Role>>() {
            @Override
            public void onResponse(Call<ArrayList<Role>> call, Response<ArrayList<Role>> response) {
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

                // Same 204 handling as the user list: returning early leaves alRole at its
                // previous value.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }

                alRole = response.body();

                ArrayList<String> alRoleString = new ArrayList<>();
                for (int i = 0; i < alRole.size(); i++) {
                    alRoleString.add(alRole.get(i).role_name);
                }

                SpinnerAdapter laRole = new ArrayAdapter<String>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alRoleString);
                binding.spnRole.setAdapter(laRole);
            }

            @Override
            public void onFailure(Call<ArrayList<Role>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
