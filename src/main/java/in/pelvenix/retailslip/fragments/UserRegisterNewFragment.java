/*
 * Collects four form fields into a User object and sends it through a session-token web service,
 * with a progress dialog shown while the request runs. The binding is inflated in onCreate and
 * reused as the root view, and the register listener is attached in onViewCreated. A non-success
 * response passes the error body text to RetrofitError, a success clears the form and shows a
 * toast, and a transport failure only shows a toast.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentUserRegisterNewBinding;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.ViewHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegisterNewFragment extends Fragment {

    /**
     * Created in onCreate rather than onCreateView, so every later call to onCreateView returns
     * this same view tree.
     */
    private FragmentUserRegisterNewBinding binding;

    public UserRegisterNewFragment()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FragmentUserRegisterNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ignores the inflater and container passed in and hands back the tree built in onCreate.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnRegister.setOnClickListener(oclRegisterUser);
    }

    private final View.OnClickListener oclRegisterUser = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Shown before the request and dismissed first thing in both callbacks, so each way
            // the call ends closes it.
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
            myProgressDialog.showDialog();

            // Field values are copied as raw text with no trimming or checks here; an empty field
            // is sent as an empty string.
            User usr = new User();
            usr.username = binding.etUserName.getText().toString();
            usr.mobile_number = binding.etMobileNumber.getText().toString();
            usr.user_short_code = binding.etUserShortCode.getText().toString();
            usr.pwd = binding.etPassword.getText().toString();

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,getContext());
            Call<Void> response = webService.registerNewUser(usr);

            // The call runs asynchronously and Retrofit delivers these callbacks on the Android
            // main thread, so the views can be touched directly inside them.
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!response.isSuccessful())
                    {
                        try {
                            // The error body can only be read once; if reading it throws
                            // IOException, a generic toast is shown instead.
                            RetrofitError.handleError(getContext(),response.errorBody().string());
                        } catch (IOException e)
                        {
                            Toast.makeText(getContext(),"Failed to handle response from server",Toast.LENGTH_SHORT).show();
                        }
                        // Returning here keeps the typed values in the form so the user can
                        // correct them and retry.
                        return;
                    }

                    //Success
                    //Clear form
                    ViewHelper.clearForm(binding.tlUserDetails);

                    // The form under tlUserDetails is cleared only on this success path.
                    Toast.makeText(getContext(),"User registered. Apply role to user.",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                    myProgressDialog.dismissDialog();
                    // Reached only when no HTTP response arrived at all; server errors go through
                    // onResponse instead.
                    Toast.makeText(getContext(),"Client side network error",Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

}
