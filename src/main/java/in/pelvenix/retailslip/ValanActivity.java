/*
 * Shows one of three valan fragments in the fragValan container, chosen by three buttons, and
 * opens on the slip-id view. On creation it also asks the server, with the session token, whether
 * the user has the company management privilege. The reply shows or hides the market-balance
 * button, and a progress dialog covers the request. Errors from the server go to RetrofitError.
 * Network failures and 204 replies show toasts and leave the button as it is.
 */
package in.pelvenix.retailslip;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityValanBinding;
import in.pelvenix.retailslip.fragments.ValanBalanceByMarketIdFragment;
import in.pelvenix.retailslip.fragments.ValanByDrawIdFragment;
import in.pelvenix.retailslip.fragments.ValanBySlipIdFragment;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValanActivity extends AppCompatActivity {

    private ActivityValanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityValanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnValanByDrawId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the class with null arguments lets the fragment manager create the
                // instance itself. replace removes whichever valan fragment is currently shown.
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragValan, ValanByDrawIdFragment.class, null)
                        .commit();
            }
        });

        binding.btnValanBySlipId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragValan, ValanBySlipIdFragment.class, null)
                        .commit();
            }
        });

        binding.btnBalanceValanByMarketId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragValan, ValanBalanceByMarketIdFragment.class, null)
                        .commit();
            }
        });

        // The request is asynchronous, so the button's visibility changes only when the reply
        // arrives, after the default fragment is already showing.
        this._isCompanyManagementPriviliege();

        // Running the slip-id button's listener puts that fragment in place as the starting
        // content.
        binding.btnValanBySlipId.performClick();
    }

    private void _isCompanyManagementPriviliege() {
        final String privilege_name = "SHOW HIDE COMPANY MANAGEMENT";
        final MyProgressDialog myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(
                WebService.class,
                this
        );

        Call<Boolean> response = webService.isPrivilegeAllowedToUser(privilege_name);
        response.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // The dialog is dismissed before any branch, so every server reply closes it,
                // including the early returns.
                myProgressDialog.dismissDialog();

                // A non-2xx reply sends its error body text to RetrofitError. Reading that body
                // can throw IOException, which falls back to a toast.
                if (!response.isSuccessful()) {
                    try {

                        /* return in case of failure */
                        RetrofitError.handleError(ValanActivity.this, response.errorBody().string());

                    } catch (IOException e) {
                        Toast.makeText(ValanActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // 204 counts as success but carries no body. The toast is shown and the button
                // keeps the visibility it already had.
                if (response.code() == 204) {
                    Toast.makeText(ValanActivity.this, "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }

                Boolean isHavingPrivilege = response.body();

                // A null body counts as no privilege. INVISIBLE hides the button but keeps its
                // space in the layout.
                if (isHavingPrivilege != null && isHavingPrivilege) {
                    binding.btnBalanceValanByMarketId.setVisibility(View.VISIBLE);
                } else {
                    binding.btnBalanceValanByMarketId.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // On network failure the dialog is closed and the button's visibility stays
                // unchanged.
                myProgressDialog.dismissDialog();
                Toast.makeText(ValanActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
