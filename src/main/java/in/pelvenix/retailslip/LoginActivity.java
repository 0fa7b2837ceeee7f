package in.pelvenix.retailslip;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import in.pelvenix.retailslip.databinding.ActivityLoginBinding;
import in.pelvenix.retailslip.mainclasses.CompanyProfile;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen: login by mobile number and password or by fingerprint with the saved
 * credentials, password reset by OTP, display and copy of the device id, and download and install
 * of an app update.
 */
public class LoginActivity extends AppCompatActivity {

    // FileProvider authority; the manifest's <provider> carries the same string
    private static final String FILE_PROVIDER_AUTHORITY = BuildConfig.APPLICATION_ID + ".provider";

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        {
            // Login and reset-password panels are toggled so only one is visible at a time; the
            // screen opens on the login panel.
            binding.tlLogin.setVisibility(View.VISIBLE);
            binding.tlResetPassword.setVisibility(View.GONE);
            // Shown so it can be copied: oclCopyDeviceId reads this text, which is empty when the
            // id could not be read.
            binding.tvDeviceId.setText(_getDeviceId());
        }

        {
            binding.btnLogin.setOnClickListener(oclLogin);
            binding.btnFingerPrint.setOnClickListener(oclFingerPrint);
            binding.btnForgotPasswordLayout.setOnClickListener(oclShowResetPassword);
            binding.btnShowLoginPage.setOnClickListener(oclShowLogin);
            binding.btnGenerateOtp.setOnClickListener(oclGenerateOtp);
            binding.btnResetPassword.setOnClickListener(oclResetPassword);
            binding.btnCopyDeviceId.setOnClickListener(oclCopyDeviceId);
            binding.btnUpdateApp.setOnClickListener(oclUpdateApp);
        }
    }

    /* ########################################################################## */
    /*                                  LOGIN                                     */
    /* ########################################################################## */

    private final View.OnClickListener oclLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The mobile number is trimmed but the password is not, so leading or trailing spaces
            // in a password are sent as typed.
            String mobile_number = binding.etMobileLogin.getText().toString().trim();
            String pwd = binding.etPasswordLogin.getText().toString();

            if (mobile_number.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Enter mobile number", Toast.LENGTH_SHORT).show();
                binding.etMobileLogin.requestFocus();
                return;
            }
            if (pwd.isEmpty()) {
                Toast.makeText(LoginActivity.this, "Enter password", Toast.LENGTH_SHORT).show();
                binding.etPasswordLogin.requestFocus();
                return;
            }

            _login(mobile_number, pwd);
        }
    };

    // Asks for the fingerprint, then signs in again with the mobile number and password saved on this device
    private final View.OnClickListener oclFingerPrint = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String mobile_number = MySharedPreferences.getMobileNumber(LoginActivity.this);
            String pwd = MySharedPreferences.getPassword(LoginActivity.this);

            // Both values are written by a successful password login; until one has happened there
            // is nothing for the fingerprint to unlock.
            if (mobile_number.isEmpty() || pwd.isEmpty()) {
                Toast.makeText(LoginActivity.this, "No saved password on this device. Login with mobile number and password", Toast.LENGTH_SHORT).show();
                return;
            }

            // Callbacks run on the main executor, so they can touch views and start the login
            // calls directly.
            BiometricPrompt biometricPrompt = new BiometricPrompt(LoginActivity.this, ContextCompat.getMainExecutor(LoginActivity.this), new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    // A rejected finger goes to onAuthenticationFailed, which is not overridden
                    // here, and the prompt stays open for another try.
                    _login(mobile_number, pwd);
                }

                // No sensor, nothing enrolled, too many tries, or cancelled: say why, do not sign in
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    Toast.makeText(LoginActivity.this, errString, Toast.LENGTH_SHORT).show();
                }
            });
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Login with fingerprint")
                    .setNegativeButtonText("Cancel")
                    .build();
            biometricPrompt.authenticate(promptInfo);
        }
    };

    /**
     * Three calls in a chain: login, then user details, then company profile. Only the last one
     * opens HomeActivity, and a failure at any step stops the chain on this screen.
     */
    private void _login(final String mobile_number, final String pwd) {
        HashMap<String, String> input = new HashMap<>();
        input.put("mobile_number", mobile_number);
        input.put("pwd", pwd);
        // Sent on every login; it is empty when the id could not be read.
        input.put("device_id", _getDeviceId());

        final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this, "Logging in. Please wait ...", false);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createService(WebService.class);
        Call<String> response = webService.login(input);
        response.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before any branch so that no path leaves the dialog up.
                myProgressDialog.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(LoginActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(LoginActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                String session_token = response.body();

                // the session token is saved first: createServiceWithSessionToken reads it from prefs
                MySharedPreferences.saveUserNSessionDetails(LoginActivity.this, 0, "", mobile_number, "", session_token, pwd);
                _getNsaveUserDetails(mobile_number, session_token, pwd);
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                RetrofitError.handleClientError(LoginActivity.this, throwable);
            }
        });
    }

    // userid, username and short code of the logged in user, found by mobile number
    private void _getNsaveUserDetails(final String mobile_number, final String session_token, final String pwd) {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, LoginActivity.this);
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(LoginActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(LoginActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // The first user whose mobile number equals the login number exactly wins. equals
                // is called on the login number, so a user with a null number is skipped instead
                // of throwing.
                User loggedInUser = null;
                if (response.body() != null) {
                    for (User u : response.body()) {
                        if (mobile_number.equals(u.mobile_number)) {
                            loggedInUser = u;
                            break;
                        }
                    }
                }
                // No match stops here and leaves the placeholder userid 0 from _login in prefs
                // next to a valid session token.
                if (loggedInUser == null) {
                    Toast.makeText(LoginActivity.this, "User details not found", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Replaces the placeholders written in _login and keeps the same token and
                // password.
                MySharedPreferences.saveUserNSessionDetails(LoginActivity.this, loggedInUser.userid, loggedInUser.username,
                        mobile_number, loggedInUser.user_short_code, session_token, pwd);
                _getNsaveCompanyProfile();
            }

            @Override
            public void onFailure(Call<ArrayList<User>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                Toast.makeText(LoginActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Company profile is kept as the list "CompanyProfile" that CompanyProfile.getCompanyProfilePropertybyName reads
    private void _getNsaveCompanyProfile() {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this);
        myProgressDialog.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, LoginActivity.this);
        Call<ArrayList<CompanyProfile>> response = webService.getCompanyProfile();
        response.enqueue(new Callback<ArrayList<CompanyProfile>>() {
            @Override
            public void onResponse(Call<ArrayList<CompanyProfile>> call, Response<ArrayList<CompanyProfile>> response) {
                myProgressDialog.dismissDialog();
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(LoginActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(LoginActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Gson writes a null body as the text "null".
                String re = new Gson().toJson(response.body());
                MySharedPreferences.saveListAsString(LoginActivity.this, "CompanyProfile", re);

                GameType.getNsaveAllGameType(LoginActivity.this);

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                // LoginActivity is not finished, so Back from HomeActivity returns here.
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<ArrayList<CompanyProfile>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                Toast.makeText(LoginActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* ########################################################################## */
    /*                              RESET PASSWORD                                */
    /* ########################################################################## */

    private final View.OnClickListener oclShowResetPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.tlLogin.setVisibility(View.GONE);
            binding.tlResetPassword.setVisibility(View.VISIBLE);
        }
    };

    private final View.OnClickListener oclShowLogin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.tlResetPassword.setVisibility(View.GONE);
            binding.tlLogin.setVisibility(View.VISIBLE);
        }
    };

    private final View.OnClickListener oclGenerateOtp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No empty check: the number is sent as typed, and any rejection comes back through
            // RetrofitError.handleError.
            String mobile_number = binding.etMobileNumberRstPwd.getText().toString().trim();

            // Values are Object because the transaction type id goes in as an int.
            HashMap<String, Object> input = new HashMap<>();
            input.put("mobile_number", mobile_number);
            // The OTP purpose sent to the server comes from this integer resource.
            input.put("otp_transaction_type_id", getResources().getInteger(R.integer.otp_TransactionTpeId_ResetPassword));

            final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this);
            myProgressDialog.showDialog();

            WebService webService = RetrofitHelper.createService(WebService.class);
            Call<Void> response = webService.getOtp(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(LoginActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(LoginActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    Toast.makeText(LoginActivity.this, "OTP sent", Toast.LENGTH_SHORT).show();
                    binding.etOtpRstPwd.requestFocus();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    Toast.makeText(LoginActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    private final View.OnClickListener oclResetPassword = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String mobile_number = binding.etMobileNumberRstPwd.getText().toString().trim();
            String otp = binding.etOtpRstPwd.getText().toString().trim();
            String pwd1 = binding.etPassword1.getText().toString();
            String pwd2 = binding.etPassword2.getText().toString();

            // Exact comparison without trimming; two empty fields also match and are sent.
            if (!pwd1.equals(pwd2)) {
                Toast.makeText(LoginActivity.this, "Passwords do not match", Toast.LENGTH_SHORT).show();
                return;
            }

            // The mobile number must be the one the OTP was sent to; both are read from the same
            // field.
            HashMap<String, String> input = new HashMap<>();
            input.put("mobile_number", mobile_number);
            input.put("otp", otp);
            input.put("pwd", pwd1);

            final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this);
            myProgressDialog.showDialog();

            WebService webService = RetrofitHelper.createService(WebService.class);
            Call<Void> response = webService.updatePassword(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(LoginActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(LoginActivity.this, "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    Toast.makeText(LoginActivity.this, "Password updated. Login with the new password", Toast.LENGTH_SHORT).show();
                    binding.etMobileLogin.setText(mobile_number);
                    // Reset fields are cleared so a used OTP is not sent again; the login field is
                    // pre-filled with the number.
                    binding.etPasswordLogin.setText("");
                    binding.etOtpRstPwd.setText("");
                    binding.etPassword1.setText("");
                    binding.etPassword2.setText("");
                    // Reuses oclShowLogin to swap the panels back.
                    binding.btnShowLoginPage.performClick();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    Toast.makeText(LoginActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /* ########################################################################## */
    /*                                DEVICE ID                                   */
    /* ########################################################################## */

    private final View.OnClickListener oclCopyDeviceId = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Device Id", binding.tvDeviceId.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(LoginActivity.this, "Device Id copied", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * ANDROID_ID in upper case, e.g. "a1b2c3d4e5f60718" becomes "A1B2C3D4E5F60718". A null from
     * getString throws in toUpperCase and, like any other exception, gives "".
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

    /* ########################################################################## */
    /*                                UPDATE APP                                  */
    /* ########################################################################## */

    private final View.OnClickListener oclUpdateApp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final MyProgressDialog myProgressDialog = new MyProgressDialog(LoginActivity.this, "Downloading update. Please wait ...", false);
            myProgressDialog.showDialog();

            WebService webService = RetrofitHelper.createService(WebService.class);
            Call<ResponseBody> response = webService.updateApp();
            response.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    myProgressDialog.dismissDialog();
                    // A successful response with no body counts as a failed download.
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(LoginActivity.this, "Failed to download update", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    File apkFile;
                    try {
                        // An IOException from creating the folder or copying the bytes ends here
                        // with a message, and no install is started.
                        apkFile = _saveApk(response.body());
                    } catch (IOException e) {
                        Toast.makeText(LoginActivity.this, "Failed to save update", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    _installApk(apkFile);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    RetrofitError.handleClientError(LoginActivity.this, throwable);
                }
            });
        }
    };

    // Saved under files/apk, the folder that @xml/file_paths shares
    private File _saveApk(ResponseBody body) throws IOException {
        File apkDir = new File(getFilesDir(), "apk");
        // mkdirs returns false when the folder already exists, hence the exists check first.
        if (!apkDir.exists() && !apkDir.mkdirs()) {
            throw new IOException("Cannot create " + apkDir);
        }
        File apkFile = new File(apkDir, "RetailApp.apk");

        // Both streams close even when the copy throws; a partial file is left and replaced by the
        // next download.
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(apkFile)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and only the bytes actually read are written,
            // so a short last chunk is not padded.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
        return apkFile;
    }

    private void _installApk(File apkFile) {
        // Throws IllegalArgumentException if the file is outside the paths in @xml/file_paths or
        // the authority matches no provider. A content URI is needed because file URIs in intents
        // throw on Android 7 and later.
        Uri apkUri = FileProvider.getUriForFile(LoginActivity.this, FILE_PROVIDER_AUTHORITY, apkFile);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI without any other access to this app's files.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(LoginActivity.this, "No installer found", Toast.LENGTH_SHORT).show();
        }
    }
}
