/*
 * Lets a user pick a role from a spinner, shows every privilege with a checkbox marking whether it
 * is assigned to that role, and sends the checked set back to the server. Roles are loaded once
 * into alRole when the view is created. Each spinner selection fetches that role's privileges into
 * alPrivilege and rebuilds the multiple-choice list from them. The update button reads the list's
 * checked positions, maps them to privilege ids through alPrivilege, and posts them with the role
 * id. Every callback closes its progress dialog and returns early if the fragment is no longer
 * attached.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentEditRoleBinding;
import in.pelvenix.retailslip.mainclasses.Privilege;
import in.pelvenix.retailslip.mainclasses.Role;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRoleFragment extends Fragment {


    /**
     * Roles from the server in spinner order, so spinner positions index into it. Null until a
     * successful load with content.
     */
    private ArrayList<Role> alRole;
    /**
     * Privileges of the currently selected role, in the same order as the rows of the list view,
     * so a row position is also an index here.
     */
    private ArrayList<Privilege> alPrivilege;
    private FragmentEditRoleBinding binding;

    public EditRoleFragment() {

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
        binding = FragmentEditRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the asynchronous role load; the selection listener registered next runs only once
        // the spinner has entries.
        _LoadRoleList();

        binding.spnRole.setOnItemSelectedListener(islRole);
        binding.btnUpdateRole.setOnClickListener(oclUpdateRole);
    }

    /**
     * Fetches all roles with the session token and fills the spinner with their names. Errors go
     * to RetrofitError, or to a toast if the error body cannot be read.
     */
    private void _LoadRoleList()
    {
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating role. Please wait ...", false);
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Role>> response;
        response = webService.getAllRoles();
        response.enqueue(new Callback<ArrayList<Role>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Role>> call, @NonNull Response<ArrayList<Role>> response) {
                myProgressDialog.dismissDialog();
                // A detached fragment has no context, so nothing below may run.
                if (!isAdded()) return;
                if (!response.isSuccessful())
                {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    }catch (IOException e){
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // 204 No Content counts as successful, so it is checked separately and treated as
                // an empty role list.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT){
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }
                alRole = response.body();

                ArrayList<String> alRoleString = new ArrayList<>();
                for (int i = 0; i<alRole.size(); i++)
                    alRoleString.add(alRole.get(i).role_name);
                SpinnerAdapter laRole = new ArrayAdapter<> (getContext(), R.layout.support_simple_spinner_dropdown_item, alRoleString);
                binding.spnRole.setAdapter(laRole);
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Role>> call, @NonNull Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each selection fetches that role's privileges from the server again, so the list shows the
     * saved assignment rather than checkbox changes made under a previously selected role.
     */
    private final AdapterView.OnItemSelectedListener islRole = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating role. Please wait ...", false);
            myProgressDialog.showDialog();
            // The spinner's current position equals the position argument here and picks the role
            // whose privileges are requested.
            int role_id = alRole.get(binding.spnRole.getSelectedItemPosition()).role_id;
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<ArrayList<Privilege>> response = webService.getPrivilegeListByRole(role_id);
            response.enqueue(new Callback<ArrayList<Privilege>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<Privilege>> call, @NonNull Response<ArrayList<Privilege>> response) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful())
                    {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        }catch (IOException e){
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // A 204 returns before anything is replaced, leaving alPrivilege and the list
                    // from the previously selected role in place.
                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT){
                        Toast.makeText(getContext(), "No privilege list", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (alPrivilege != null)
                        alPrivilege.clear();
                    alPrivilege = response.body();
                    ArrayList<String> alPrivilegeString = new ArrayList<>();
                    for (int i = 0; i<alPrivilege.size();i++)
                    {
                        alPrivilegeString.add( alPrivilege.get(i).description );
                    }
                    // The multiple-choice row layout gives each privilege a checkbox. Checked
                    // state is set per row from is_assigned after the adapter is attached, so the
                    // rows exist.
                    ListAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, alPrivilegeString);
                    binding.lvPrvilige.setAdapter(adapter);
                    for (int i = 0; i< alPrivilege.size(); i++){
                        binding.lvPrvilige.setItemChecked(i, alPrivilege.get(i).is_assigned);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ArrayList<Privilege>> call, @NonNull Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Update handler: needs both lists loaded and a role selected, otherwise a tap does nothing.
     */
    private final View.OnClickListener oclUpdateRole = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alRole == null || alPrivilege == null || binding.spnRole.getSelectedItemPosition() < 0) return;
            // Rows map to alPrivilege by index because the list adapter was built from
            // alPrivilege's descriptions in order. Only positions whose flag is true add their
            // privilege id.
            SparseBooleanArray checkedItemPostion = binding.lvPrvilige.getCheckedItemPositions();
            ArrayList<Integer> alSelectedPrivilege = new ArrayList<>();
            for (int i = 0; i< checkedItemPostion.size(); i++)
            {
                if (checkedItemPostion.get(i)){
                    alSelectedPrivilege.add(alPrivilege.get(i).id);
                }
            }

            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Updating privileges. Please wait ...", false);
            myProgressDialog.showDialog();
            // Request body is a map with role_id and listPrivilege, the ids of the checked
            // privileges. If nothing is checked, listPrivilege is an empty list.
            HashMap input = new HashMap();
            input.put("role_id", alRole.get(binding.spnRole.getSelectedItemPosition()).role_id);
            input.put("listPrivilege",  alSelectedPrivilege);
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.editPrivilegeOfRole(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful())
                    {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        }catch (IOException e){
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // The list is not reloaded after success, so the checkboxes keep showing the
                    // state just saved.
                    Toast.makeText(getContext(), "Role updated", Toast.LENGTH_SHORT).show();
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

}
