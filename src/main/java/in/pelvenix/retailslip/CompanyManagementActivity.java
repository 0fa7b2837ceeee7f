/*
 * Company management screen whose buttons open other admin screens, show a dialog fragment for
 * clearing old game data, or start one of two server calls. The layout is inflated in onCreate and
 * the listeners are attached in onPostCreate, so every listener field can rely on binding being
 * set when a click arrives. Navigation buttons share one listener that picks its target from the
 * button's label text. The two server-call buttons each show a progress dialog, enqueue a Retrofit
 * call and dismiss the dialog in both the response and the failure callback before reporting any
 * error.
 */
package in.pelvenix.retailslip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityCompanyManagementBinding;
import in.pelvenix.retailslip.fragments.ClearGameDataBeforeDateFragment;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyManagementActivity extends AppCompatActivity {
    private ActivityCompanyManagementBinding binding;

    /**
     * Asks the server to update the no-valan slip list, using a Retrofit instance built right here
     * instead of the RetrofitHelper.createServiceWithSessionToken service used by the other server
     * call.
     */
    private final View.OnClickListener oclUpdateNoValanSlip = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is a local captured by the callbacks, so each click gets its own dialog
            // and each callback dismisses the one that click opened.
            MyProgressDialog pd = new MyProgressDialog(CompanyManagementActivity.this);
            pd.addTitle("Checking Valan Balance ....");
            pd.showDialog();

            Retrofit retrofit;
            // Connect timeout is 3 seconds but read timeout is 600 seconds, so once connected the
            // call waits up to ten minutes for an answer before onFailure runs.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example")
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(3, TimeUnit.SECONDS)
                            .readTimeout(600, TimeUnit.SECONDS)
                            .build())
                    .build();
            WebService webService = retrofit.create(WebService.class);

            Call<Void> response = webService.updateNoValanSlipList();
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, which is why they can touch dialogs and toasts
            // directly.
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Dismissed first so the dialog closes on success and error alike; a
                    // successful response shows nothing further.
                    pd.dismissDialog();
                    if (response.isSuccessful() == false) {
                        try {
                            // The error body is read as a string and handed to
                            // RetrofitError.handleError; string() can throw IOException, which
                            // falls back to a toast.
                            RetrofitError.handleError(CompanyManagementActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(CompanyManagementActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    pd.dismissDialog();
                    // Network-level failures such as no connection or a timeout land here and get
                    // a generic toast.
                    Toast.makeText(CompanyManagementActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Shared by the navigation buttons: the button's label, upper-cased, selects the target, so
     * the label may use any letter case; for example "Hisab" becomes "HISAB" and opens
     * HisabActivity. A label matching no case does nothing, so changing a button's text in the
     * layout can change or remove its action.
     */
    private final View.OnClickListener oclActivityButtons = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast assumes every view given this listener is a Button.
            Button btn = (Button) v;
            Intent intent;
            switch (btn.getText().toString().toUpperCase()) {
                case "NEW GAME":
                    intent = new Intent(CompanyManagementActivity.this, NewGameActivity.class);
                    startActivity(intent);
                    break;
                case "KHABAR":
                    intent = new Intent(CompanyManagementActivity.this, KhabarActivity.class);
                    startActivity(intent);
                    break;
                case "VALAN":
                    intent = new Intent(CompanyManagementActivity.this, ValanActivity.class);
                    startActivity(intent);
                    break;
                case "DELETE GAME":
                    intent = new Intent(CompanyManagementActivity.this, DeleteGameActivity.class);
                    startActivity(intent);
                    break;
                case "SEARCH":
                    intent = new Intent(CompanyManagementActivity.this, SearchActivity.class);
                    startActivity(intent);
                    break;
                case "MANAGE ROLES":
                    intent = new Intent(CompanyManagementActivity.this, ManageRolesActivity.class);
                    startActivity(intent);
                    break;
                case "PRINTER MANAGEMENT":
                    intent = new Intent(CompanyManagementActivity.this, PrinterManagementActivity.class);
                    startActivity(intent);
                    break;
                case "HISAB":
                    intent = new Intent(CompanyManagementActivity.this, HisabActivity.class);
                    startActivity(intent);
                    break;
                case "CHART":
                    intent = new Intent(CompanyManagementActivity.this, ChartActivity.class);
                    startActivity(intent);
                    break;
                case "MANAGE USER":
                    intent = new Intent(CompanyManagementActivity.this, UserManagementActivity.class);
                    startActivity(intent);
                    break;
                case "MANAGE MARKET":
                    intent = new Intent(CompanyManagementActivity.this, ManageMarketActivity.class);
                    startActivity(intent);
                    break;
                case "COMPANY MANAGEMENT":
                    // Starts another instance of this same activity on top of the current one.
                    intent = new Intent(CompanyManagementActivity.this, CompanyManagementActivity.class);
                    startActivity(intent);
                    break;
                case "CLEAR OLD GAME DATA":
                    // Shows a dialog fragment instead of an activity; setCancelable(true) lets the
                    // user dismiss it with Back or a tap outside.
                    ClearGameDataBeforeDateFragment frag = new ClearGameDataBeforeDateFragment();
                    frag.setCancelable(true);
                    frag.show(getSupportFragmentManager(), "ClearGameDataBeforeDateFragment");
                    break;
            }
        }
    };

    /**
     * Asks the server to add the standard markets, going through RetrofitHelper's session-token
     * service, with the same progress-dialog pattern as oclUpdateNoValanSlip.
     */
    private final View.OnClickListener oclAddStandardMarkets = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProgressDialog pd = new MyProgressDialog(CompanyManagementActivity.this);
            pd.addTitle("Checking Valan Balance ....");
            pd.showDialog();

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, CompanyManagementActivity.this);
            Call<Void> response = webService.Market_AddStandardMarkets();
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    pd.dismissDialog();
                    if (response.isSuccessful() == false) {
                        try {
                            RetrofitError.handleError(CompanyManagementActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(CompanyManagementActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        // This return keeps the success dialog from appearing after an error
                        // response.
                        return;
                    }
                    // On success a cancelable dialog says the markets were added and that their
                    // timings still need configuring.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CompanyManagementActivity.this);
                    builder.setTitle("OK");
                    builder.setMessage("Standard markets added. Configure the market timings.");
                    builder.setCancelable(true);
                    AlertDialog ad = builder.create();
                    ad.show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    pd.dismissDialog();
                    // Unlike the no-valan call, client-side failures here go to
                    // RetrofitError.handleClientError together with the throwable.
                    RetrofitError.handleClientError(CompanyManagementActivity.this, throwable);
                }
            });
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached here, after onCreate has inflated the layout, so binding is non-null when these
        // run.
        binding.btnUpdateNoValanSlip.setOnClickListener(oclUpdateNoValanSlip);
        binding.btnAddStandardMarkets.setOnClickListener(oclAddStandardMarkets);

        setButtonOcl();
    }

    /**
     * Gives the shared navigation listener to seven buttons; each of them needs a label matching a
     * case in oclActivityButtons, or its click does nothing.
     */
    public void setButtonOcl() {
        binding.btnChart.setOnClickListener(oclActivityButtons);
        binding.btnManageMarket.setOnClickListener(oclActivityButtons);
        binding.btnHisab.setOnClickListener(oclActivityButtons);
        binding.btnKhabar.setOnClickListener(oclActivityButtons);
        binding.btnUserMangement.setOnClickListener(oclActivityButtons);
        binding.btnManageRoles.setOnClickListener(oclActivityButtons);
        binding.btnClearOldGameData.setOnClickListener(oclActivityButtons);
    }
}
