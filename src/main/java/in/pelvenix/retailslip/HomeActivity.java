/*
 * Home screen of the retail slip app: it shows the signed-in user's name, the company title and
 * today's net hisab, and routes button taps to the other screens. onCreate binds the layout, wires
 * listeners and installs a back-press dialog; onPostCreate asks the server whether the
 * company-management button may be shown; onPostResume reloads the hisab total on every return to
 * the foreground. Both server calls go through Retrofit with the stored session token, each
 * showing its own progress dialog until its callback arrives. The hisab total is the sum of
 * draw-wise vyapar minus valan paid minus deleted slips.
 */
package in.pelvenix.retailslip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityHomeBinding;
import in.pelvenix.retailslip.fragments.HisabWriterWiseFragment;
import in.pelvenix.retailslip.mainclasses.CompanyProfile;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.mainclasses.StringInt;
import in.pelvenix.retailslip.mainclasses.WriterForHisab;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every later method and callback reads views through it,
     * so none may run before onCreate.
     */
    private ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        {
            MySharedPreferences.getUserId(HomeActivity.this);
            MySharedPreferences.getUsername(HomeActivity.this);
            MySharedPreferences.getMobileNumber(HomeActivity.this);
            MySharedPreferences.getSessionToken(HomeActivity.this);

        }

        {
            // Every button here except btnShowMyHisab shares oclHome, which picks the target
            // screen from the button's text rather than its id.
            binding.btnNewGame.setOnClickListener(oclHome);
            binding.btnDeleteGame.setOnClickListener(oclHome);
            binding.btnSearch.setOnClickListener(oclHome);
            binding.btnValan.setOnClickListener(oclHome);
            binding.btnPrinterManagement.setOnClickListener(oclHome);
            binding.btnShowMyHisab.setOnClickListener(oclShowMyHisab);
            binding.btnCompanyMangement.setOnClickListener(oclHome);
        }
        {
            GameType.getNsaveAllGameType(HomeActivity.this);
            _setCompanyNameAsTitle();
        }
        // Replaces the default back behaviour: back never simply pops this screen but always opens
        // a confirmation dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

                // The message asks whether the password should be erased. Cancelable, so back or
                // an outside tap dismisses it and leaves the app open.
                new AlertDialog.Builder(HomeActivity.this)
                        .setTitle("LOG OUT")
                        .setMessage("क्या आप पासवर्ड मिटा देना चाहते हैं ?")
                        .setCancelable(true)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // YES re-saves the stored id, name, mobile number and short code
                                // unchanged, passing empty strings for the last two values, and
                                // then closes the app.
                                MySharedPreferences.saveUserNSessionDetails(HomeActivity.this
                                        , MySharedPreferences.getUserId(HomeActivity.this)
                                        , MySharedPreferences.getUsername(HomeActivity.this)
                                        , MySharedPreferences.getMobileNumber(HomeActivity.this)
                                        , MySharedPreferences.getUserShortCode(HomeActivity.this), "", "");
                                finishAffinity();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // NO also closes every activity in the task, only without
                                // rewriting the stored details.
                                finishAffinity();
                            }
                        })
                        .show();

            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so binding is ready; the name comes from local preferences, not
        // from the server.
        binding.tvUsername.setText(MySharedPreferences.getUsername(HomeActivity.this));
        // On a first launch this request and the hisab request from onPostResume run together,
        // each with its own progress dialog.
        _isCompanyManagementPriviliege();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after every resume, so the hisab total is refetched each time the user
        // comes back from another screen.
        _showHidSpecialButtons();
        _getUserHisab();
        // Empties the container that oclShowMyHisab fills, so the hisab panel is not left showing
        // on return.
        binding.fragContainer.removeAllViews();
    }

    private void _setCompanyNameAsTitle() {
        // Title is whatever CompanyProfile holds under the key "COMPANY NAME".
        binding.tvTitle.setText(CompanyProfile.getCompanyProfilePropertybyName(this, "COMPANY NAME"));
    }

    /**
     * Matches the button label exactly, including case and the embedded newline in the two-line
     * labels; a label that matches no case makes the tap do nothing.
     */
    private final View.OnClickListener oclHome = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Button btn = (Button) v;
            switch (btn.getText().toString()) {
                case "NEW GAME": {
                    Intent intent = new Intent(HomeActivity.this, NewGameActivity.class);
                    startActivity(intent);
                    break;
                }
                case "DELETE GAME": {
                    Intent intent = new Intent(HomeActivity.this, DeleteGameActivity.class);
                    startActivity(intent);
                    break;
                }
                case "SEARCH": {
                    Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                    startActivity(intent);
                    break;
                }
                case "HISAB": {
                    Intent intent = new Intent(HomeActivity.this, HisabActivity.class);
                    startActivity(intent);
                    break;
                }
                case "VALAN": {
                    Intent intent = new Intent(HomeActivity.this, ValanActivity.class);
                    startActivity(intent);
                    break;
                }
                case "KHABAR": {
                    Intent intent = new Intent(HomeActivity.this, KhabarActivity.class);
                    startActivity(intent);
                    break;
                }
                case "CHART": {
                    Intent intent = new Intent(HomeActivity.this, ChartActivity.class);
                    startActivity(intent);
                    break;
                }
                case "MANAGE USER": {
                    Intent intent = new Intent(HomeActivity.this, UserManagementActivity.class);
                    startActivity(intent);
                    break;
                }
                case "MANAGE ROLES": {
                    Intent intent = new Intent(HomeActivity.this, ManageRolesActivity.class);
                    startActivity(intent);
                    break;
                }
                case "MANAGE MARKET": {
                    Intent intent = new Intent(HomeActivity.this, ManageMarketActivity.class);
                    startActivity(intent);
                    break;
                }
                case "COMPANY\nMANAGEMENT": {
                    Intent intent = new Intent(HomeActivity.this, CompanyManagementActivity.class);
                    startActivity(intent);
                    break;
                }
                case "PRINTER\nMANAGEMENT": {
                    Intent intent = new Intent(HomeActivity.this, PrinterManagementActivity.class);
                    startActivity(intent);
                    break;
                }
            }
        }
    };
    private void _showHidSpecialButtons() {
    }
    private void _getUserHisab() {
        int writer_id = MySharedPreferences.getUserId(HomeActivity.this);
        // The hisab is fetched for the current game date in its sqlFormat form, together with the
        // stored user id as writer.
        String game_date = new MyDateTime().getCurrentGameDate().sqlFormat;
        MyProgressDialog myProgressDialog = new MyProgressDialog(HomeActivity.this);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, HomeActivity.this);
        Call<WriterForHisab> response = webService.getHisabByWriterIdByDate(writer_id, game_date);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so views may be touched here.
        response.enqueue(new Callback<WriterForHisab>() {
            @Override
            public void onResponse(Call<WriterForHisab> call, Response<WriterForHisab> response) {
                // Dismissed before any branch so the dialog closes on error, empty and success
                // paths alike.
                myProgressDialog.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        // Non-2xx responses hand the raw error body to RetrofitError; reading that
                        // body can throw IOException, reported with a toast instead.
                        RetrofitError.handleError(HomeActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(HomeActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // 204 counts as successful but has no body, so it must return here before body()
                // is read below.
                if (response.code() == 204) {
                    Toast.makeText(HomeActivity.this, "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                {
                    WriterForHisab writer = response.body();
                    int vyapar = 0, valanPaid = 0, deleted = 0;
                    StringBuilder sbVyapar = new StringBuilder();
                    // Null or empty lists add nothing, so each sum starts at 0 and stays 0 for a
                    // missing list.
                    if (writer.listDrawWiseVyapar != null && !writer.listDrawWiseVyapar.isEmpty()) {
                        for (StringInt si : writer.listDrawWiseVyapar) {
                            vyapar += si.myint;
                            sbVyapar.append(si.mystring).append(" = Rs. ").append(StringExtension.getCommaFormattedInt(si.myint)).append("\n");
                        }
                    }
                    if (writer.listValanPaid != null && !writer.listValanPaid.isEmpty()) {
                        for (StringInt si : writer.listValanPaid) valanPaid += si.myint;
                    }
                    if (writer.listDeletedGameSlip != null && !writer.listDeletedGameSlip.isEmpty()) {
                        for (StringInt si : writer.listDeletedGameSlip) deleted += si.myint;
                    }
                    // Net = vyapar - valanPaid - deleted. Example: draws of 500 and 300 give 800,
                    // valan paid 200, deleted 50, so 800 - 200 - 50 = 550, shown as the rupee
                    // symbol, a space and the comma-formatted 550; a negative result is passed to
                    // the formatter as is.
                    String total = getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(vyapar - valanPaid - deleted);
                    binding.tvHisab.setText(total);
                }
            }

            @Override
            public void onFailure(Call<WriterForHisab> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                Toast.makeText(HomeActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Separate listener because this button opens an in-screen fragment instead of a new activity.
     */
    private final View.OnClickListener oclShowMyHisab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // replace puts a new HisabWriterWiseFragment, with no arguments, into fragContainer in
            // place of any fragment already added there; reordering lets the fragment manager
            // optimise the transaction.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragContainer, HisabWriterWiseFragment.class, null)
                    .commit();
        }
    };

    private void _isCompanyManagementPriviliege() {
        // Privilege name sent verbatim to the server; the server decides whether this user holds
        // it.
        String privilege_name = "SHOW HIDE COMPANY MANAGEMENT";
        MyProgressDialog myProgressDialog = new MyProgressDialog(HomeActivity.this);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, HomeActivity.this);
        Call<Boolean> response = webService.isPrivilegeAllowedToUser(privilege_name);
        response.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Same error handling as _getUserHisab: dialog closed first, errors routed to
                // RetrofitError, IOException while reading the body shown as a toast.
                myProgressDialog.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(HomeActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(HomeActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (response.code() == 204) {
                    Toast.makeText(HomeActivity.this, "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                {
                    Boolean flag = response.body();
                    // A null body is treated like false. INVISIBLE hides the button but keeps its
                    // space in the layout, so other buttons do not shift.
                    if (flag == null || !flag) {
                        binding.btnCompanyMangement.setVisibility(View.INVISIBLE);
                    } else {
                        binding.btnCompanyMangement.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                // On a network failure the visibility is left unchanged, so the button keeps its
                // layout state.
                Toast.makeText(HomeActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the platform ANDROID_ID in upper case; any exception, including a null id making
     * toUpperCase fail, yields an empty string.
     */
    private String _getDeviceId() {
        try {
            String androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId.toUpperCase();
        } catch (Exception ex) {
            return "";
        }
    }


}
