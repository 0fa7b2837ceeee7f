/*
 * Exercises the launcher sign-in screen end to end. Each test builds a fresh LoginActivity, types
 * into its fields and taps its buttons, then waits for a toast, a server-error dialog or a started
 * activity. The password reset reads the OTP the backend issued. The update test inspects the
 * installer intent and the file it points to. The fingerprint test needs a password saved by an
 * earlier sign-in before any prompt is shown.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 5: the Login screen (launcher) - sign in, reset password by OTP, device id, update app, fingerprint. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInOpensHomeWithUserAndCompanyName() {
        HomeActivity home = signInAsAdmin();

        assertEquals("ADMIN", text(home, R.id.tvUsername));
        assertEquals("RETAILSLIP", text(home, R.id.tvTitle));
    }

    @Test
    public void wrongPasswordShowsServerErrorAndEmptyMobileIsRefusedBeforeAnyCall() {
        LoginActivity login = launch();
        type(login, R.id.etPasswordLogin, ADMIN_PASSWORD);
        click(login, R.id.btnLogin);
        // The mobile is checked first: only the password is filled here, so the toast comes
        // without any server call.
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        assertNull("no call (and so no progress dialog) may start", ShadowAlertDialog.getLatestAlertDialog());

        type(login, R.id.etMobileLogin, ADMIN_MOBILE);
        type(login, R.id.etPasswordLogin, "wrong");
        click(login, R.id.btnLogin);
        waitForServerError("Wrong mobile number or password");
        // A failed sign-in must not start Home or any other activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetPasswordByOtpThenSignInWithNewPassword() {
        LoginActivity login = launch();
        click(login, R.id.btnForgotPasswordLayout);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tlResetPassword).getVisibility());
        type(login, R.id.etMobileNumber_RstPwd, ADMIN_MOBILE);
        click(login, R.id.btnGenerateOtp);
        waitForToast("OTP sent");
        // The OTP the backend issued for this mobile, used first to build a wrong code and then as
        // the right one.
        String otp = backend.lastOtp(ADMIN_MOBILE);

        type(login, R.id.etPassword1, "newpass9");
        type(login, R.id.etPassword2, "newpass9");
        // Swaps the first digit between 1 and 2 so the code always differs. For example, 4821
        // becomes 1821, and 1821 becomes 2821.
        type(login, R.id.etOtp_RstPwd, (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1));
        click(login, R.id.btnResetPassword);
        waitForServerError("Wrong OTP");

        type(login, R.id.etOtp_RstPwd, otp);
        click(login, R.id.btnResetPassword);
        waitForToast("Password updated. Login with the new password");
        // After the reset succeeds, the form is back on sign-in with the mobile already filled in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tlLogin).getVisibility());
        assertEquals(ADMIN_MOBILE, text(login, R.id.etMobileLogin));

        type(login, R.id.etPasswordLogin, "newpass9");
        click(login, R.id.btnLogin);
        openedHome(login);
    }

    @Test
    public void deviceIdShowsUpperCasedAndCopies() {
        // Set before launch so the screen shows this id once it is created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9f3c0a1b2c3d4e5f");
        LoginActivity login = launch();
        // The id is shown upper-cased, so the stored lower-case hex comes back as
        // 9F3C0A1B2C3D4E5F.
        assertEquals("9F3C0A1B2C3D4E5F", text(login, R.id.tvDeviceId));

        click(login, R.id.btnCopyDeviceId);
        ClipboardManager clipboard = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9F3C0A1B2C3D4E5F", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void updateAppSavesDownloadAndStartsInstaller() {
        LoginActivity login = launch();
        click(login, R.id.btnUpdateApp);
        // The download finishes asynchronously, so the test polls until an activity has been
        // queued to start.
        waitUntil("installer to start", () -> shadowOf(login).peekNextStartedActivity() != null);

        Intent intent = shadowOf(login).getNextStartedActivity();
        Uri uri = intent.getData();
        // Either the view action or the install-package action is accepted.
        assertTrue(Intent.ACTION_VIEW.equals(intent.getAction()) || Intent.ACTION_INSTALL_PACKAGE.equals(intent.getAction()));
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", uri.getScheme());
        assertEquals(BuildConfig.APPLICATION_ID + ".provider", uri.getAuthority());
        // The installer must be granted read access to the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The saved file is named by the URI's last path segment and lies in apk/ under the app's
        // files directory.
        File apk = new File(login.getFilesDir(), "apk/" + uri.getLastPathSegment());
        assertTrue(apk + " saved", apk.isFile() && apk.length() > 0);
    }

    @Test
    public void fingerprintSignsInWithSavedPasswordOrSaysNoneSaved() {
        LoginActivity first = launch();
        click(first, R.id.btnFingerPrint);
        // Before any sign-in nothing is saved, so there is a toast, no biometric prompt and no
        // started activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No saved password"));
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A successful sign-in leaves a saved password for the next launch.
        signInAsAdmin();
        LoginActivity again = launch();
        click(again, R.id.btnFingerPrint);
        // No fingerprint enrolled: the system's prompt answers with its error, and nobody is signed in
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "No fingerprints enrolled.");
        waitForToast("No fingerprints enrolled.");
        waitForCalls(again);
        assertNull(shadowOf(again).getNextStartedActivity());

        // A second try that authenticates successfully signs in with the saved password and opens
        // Home.
        click(again, R.id.btnFingerPrint);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals("ADMIN", text(openedHome(again), R.id.tvUsername));
    }

    // ---- helpers ----

    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static HomeActivity openedHome(LoginActivity login) {
        // Home starts only after the sign-in answer, so the helper waits for the queued activity
        // before following it.
        waitUntil("Home to open", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, HomeActivity.class);
    }

    /** RetrofitError's "SERVER ERROR!!" dialog shows the server's errorTitle. */
    private static void waitForServerError(String title) {
        // The dialog message is the title plus a newline. String.valueOf turns a missing message
        // into the text null, which never matches, so the wait keeps polling.
        waitUntil("server error " + title, () -> (title + "\n").equals(String.valueOf(dialogMessage())));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
