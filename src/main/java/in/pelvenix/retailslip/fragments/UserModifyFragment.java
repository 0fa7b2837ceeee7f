/*
 * Edits one user's account fields and can reset that user's password to the default. _LoadUserList
 * fills the spinner with every user from the server, and it runs both when the view is created and
 * on every resume. Choosing a user copies that user's fields into the form. The modify button
 * sends the form back as a User carrying the selected user's id, then clears the form and reloads
 * the list. The reset button sends only the selected user's id.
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

import in.pelvenix.retailslip.databinding.FragmentUserModifyBinding;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserModifyFragment extends Fragment {

    private FragmentUserModifyBinding binding;
    /**
     * Users in spinner order, so spinner position p is alUser.get(p). Unlike the market-map
     * screen, there is no added "ALL" entry.
     */
    private ArrayList<User> alUser;

    /**
     * Builds a User from the form and sends it. Null alUser or no selection means the list has not
     * loaded, and the click is ignored.
     */
    private final View.OnClickListener oclMofdifyUser = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alUser == null || binding.spnUser.getSelectedItemPosition() < 0) return;
            // Only emptiness is checked here; the text is parsed as an int further down.
            if (binding.etLoginAttemptLeft.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Enter login attempts left", Toast.LENGTH_SHORT).show();
                return;
            }

            // All OK.  Lets call to server
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
            myProgressDialog.showDialog();

            User usr = new User();
            // Only the id comes from the loaded list; every other field comes from the form, so
            // edits made after selecting a user are what get sent.
            usr.userid = alUser.get(binding.spnUser.getSelectedItemPosition()).userid;
            usr.username = binding.etUserName.getText().toString();
            usr.mobile_number = binding.etMobileNumber.getText().toString();
            usr.user_short_code = binding.etUserShortCode.getText().toString();
            usr.login_attempt_left = Integer.parseInt(binding.etLoginAttemptLeft.getText().toString());
            usr.is_logged_in = binding.cbIsLoggedIn.isChecked();
            usr.is_login_allowed = binding.cbIsLogInAllowed.isChecked();
            usr.is_force_crash = binding.cbIsForceCrash.isChecked();

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.modifyUser(usr);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Always Dismiss the Dialog
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;

                    // Check if response is OK or not.
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle response from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // All OK.  Lets show the success message & clear the from.
                    ViewHelper.clearForm(binding.tlUserDetails);
                    _LoadUserList();
                    Toast.makeText(getContext(), "User modified successfully.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    // Always Dismiss the Dialog
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;

                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Asks the server to reset the selected user's password to its default. Only the id under
     * "useridToReset" is sent.
     */
    private final View.OnClickListener oclResetDefaultPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alUser == null || binding.spnUser.getSelectedItemPosition() < 0) return;

            // Lets call to server
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Please wait ....", false);
            myProgressDialog.showDialog();

            HashMap<String, Object> input = new HashMap<>();
            input.put("useridToReset", alUser.get(binding.spnUser.getSelectedItemPosition()).userid);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.resetUserPasswordToDefault(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Always Dismiss the Dialog
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;

                    // Check if response is OK or not.
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // All OK.  Lets show success
                    Toast.makeText(getContext(), "Password reset successfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    // Always Dismiss the Dialog
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;

                    // Network and other client-side failures go to RetrofitError.handleClientError
                    // with the throwable, not to a fixed toast.
                    RetrofitError.handleClientError(getContext(), throwable);
                }
            });
        }
    };

    /**
     * Copies the selected user's stored fields into the text fields and checkboxes, so the form
     * starts from the server's values before editing.
     */
    private final AdapterView.OnItemSelectedListener islUser = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The user has selected.  Let move the value from alUser -> TextView.
            User usr = alUser.get(binding.spnUser.getSelectedItemPosition());
            binding.etUserName.setText(usr.username);
            binding.etMobileNumber.setText(usr.mobile_number);
            binding.etUserShortCode.setText(usr.user_short_code);
            binding.etLoginAttemptLeft.setText(String.valueOf(usr.login_attempt_left));
            binding.cbIsLoggedIn.setChecked(usr.is_logged_in);
            binding.cbIsLogInAllowed.setChecked(usr.is_login_allowed);
            binding.cbIsForceCrash.setChecked(usr.is_force_crash);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public UserModifyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated in onCreate, and onCreateView returns its root, so the same view
        // tree is handed out each time the view is created.
        binding = FragmentUserModifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _LoadUserList();
        binding.spnUser.setOnItemSelectedListener(islUser);
        binding.btnModifyUser.setOnClickListener(oclMofdifyUser);
        binding.btnResetPasswordDefault.setOnClickListener(oclResetDefaultPassword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the users on every resume, in addition to the load in onViewCreated, so the
        // spinner reflects the server's current list.
        _LoadUserList();
    }

    /**
     * Fetches all users with the session token and replaces the spinner adapter with their
     * usernames in list order.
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

                ArrayList<String> alUserString = new ArrayList<>();
                for (int a = 0; a < alUser.size(); a++) {
                    alUserString.add(alUser.get(a).username);
                }

                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnUser.setAdapter(adapter);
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
}
