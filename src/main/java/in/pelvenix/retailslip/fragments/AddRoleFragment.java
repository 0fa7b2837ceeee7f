/*
 * Creates a role from a single name field: the click listener uppercases and checks the name,
 * posts it as a role_name map with the session token, and clears the form once the server accepts
 * it. A progress dialog stays up until the request succeeds or fails.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentAddRoleBinding;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRoleFragment extends Fragment {

    /**
     * Set in onCreateView and used by the click listener and its success callback.
     */
    private FragmentAddRoleBinding binding;

    public AddRoleFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnAddRole.setOnClickListener(oclAddRole);
    }


    private final View.OnClickListener oclAddRole = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uppercased before the check, so the check and the request both use the uppercased
            // text.
            final String roleName = binding.etRoleName.getText().toString().toUpperCase();

            // A rejected name stops here with a toast; no dialog is shown and no request is made.
            if (!StringExtension.isAlpaNumericOnly(roleName)) {
                Toast.makeText(getContext(), "Role name must be alphanumeric only", Toast.LENGTH_SHORT).show();
                return;
            }

            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Creating role. Please wait ...", false);
            myProgressDialog.showDialog();

            // The request body is a one-key map from role_name to the uppercased name.
            HashMap<String, String> input = new HashMap<>();
            input.put("role_name", roleName);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.addRole(input);

            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();

                    // On a non-success status the raw error body goes to RetrofitError; if reading
                    // it throws IOException, a generic toast is shown instead.
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Only a successful create clears the form, so a failed request leaves the
                    // typed name in place.
                    ViewHelper.clearForm(binding.getRoot());
                    Toast.makeText(getContext(), "Role Created. Apply privileges for this role.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

}
