package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.pelvenix.retailslip.mainclasses.PermittedDevice;

/** Issue 15: Manage users - register, modify, reset password to default, permitted devices. */
public class UserManagementActivityTest extends AppTestBase {

    /**
     * Mobile and password of the user the tests register.
     */
    private static final String MOBILE = "9800000002";
    private static final String PWD = "ravi2024";

    @Test
    public void registeredUserCanSignIn() {
        UserManagementActivity users = openUserManagement();
        View page = register(users, "RAVI", MOBILE, "RV", PWD);
        // A successful registration clears the form.
        assertEquals("form cleared", "", text(page, R.id.etMobileNumber));

        HomeActivity home = signIn(MOBILE, PWD);
        assertEquals("RAVI", ((TextView) home.findViewById(R.id.tvUsername)).getText().toString());
    }

    @Test
    public void duplicateMobileShowsServerError() {
        UserManagementActivity users = openUserManagement();
        View page = tab(users, 0);
        fill(page, "OTHER", ADMIN_MOBILE, "OT", PWD);
        clickIn(page, R.id.btnRegister);
        waitUntil("server error", () -> dialogMessage() != null);
        // Server messages end with a newline. A refused registration keeps the form filled.
        assertEquals("Mobile number already registered\n", dialogMessage().toString());
        assertEquals("form kept", ADMIN_MOBILE, text(page, R.id.etMobileNumber));
    }

    @Test
    public void modifiedUserWithLoginNotAllowedIsRefused() {
        UserManagementActivity users = openUserManagement();
        register(users, "RAVI", MOBILE, "RV", PWD);
        View page = selectUser(tab(users, 1), "RAVI");
        assertEquals(MOBILE, text(page, R.id.etMobileNumber));
        assertTrue(((CheckBox) page.findViewById(R.id.cbIsLogInAllowed)).isChecked());

        ((CheckBox) page.findViewById(R.id.cbIsLogInAllowed)).setChecked(false);
        clickIn(page, R.id.btnModifyUser);
        waitForToast("User modified successfully.");

        assertEquals("Login is not allowed for this user\n", refusedSignIn(MOBILE, PWD));
    }

    @Test
    public void passwordResetLetsUserSignInWithDefault() {
        UserManagementActivity users = openUserManagement();
        register(users, "RAVI", MOBILE, "RV", PWD);
        View page = selectUser(tab(users, 1), "RAVI");
        clickIn(page, R.id.btnResetPasswordDefault);
        waitForToast("Password reset successfully");

        assertEquals("Wrong mobile number or password\n", refusedSignIn(MOBILE, PWD));
        // After a reset the old password is refused and the default one works.
        signIn(MOBILE, "123456");
    }

    @Test
    public void permittedDeviceIsListedLimitsSignInAndIsRemoved() {
        // The device id is set in lower case and the permitted id is typed in upper case. Sign-in
        // from here still succeeds, so the ids are compared upper-cased.
        setAndroidId("ab12cd34ef56");
        UserManagementActivity users = openUserManagement();
        register(users, "RAVI", MOBILE, "RV", PWD);
        View page = selectUser(tab(users, 2), "RAVI");
        typeIn(page, R.id.etDeviceId, "AB12CD34EF56");
        clickIn(page, R.id.btnAddDevice);
        waitForToast("Device added successfully");
        ListView list = page.findViewById(R.id.lvPermittedDevice);
        waitUntil("device listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        PermittedDevice device = (PermittedDevice) list.getAdapter().getItem(0);
        assertEquals("AB12CD34EF56", device.device_id);
        assertEquals("RAVI", device.regular_username);

        signIn(MOBILE, PWD); // from this device
        setAndroidId("0123456789abcdef");
        // The refusal shows this device's id upper-cased.
        assertEquals("This device is not permitted: 0123456789ABCDEF\n", refusedSignIn(MOBILE, PWD));
        // The admin signs in from this unpermitted device because the admin has no permitted
        // devices.
        signInAsAdmin(); // admin has no permitted devices: any device

        users = openUserManagement();
        ListView again = tab(users, 2).findViewById(R.id.lvPermittedDevice);
        waitUntil("device listed", () -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
        again.performItemClick(null, 0, 0);
        // The remove button sits on the page, not in the list, so it is reached through the list's
        // root view.
        clickIn(again.getRootView(), R.id.btnRemoveDevice);
        waitForToast("Device removed successfully");
        waitUntil("list emptied", () -> again.getAdapter().getCount() == 0);
        // With no permitted device left, the user signs in from any device.
        signIn(MOBILE, PWD);
    }

    /** Issue 31: an emptied login attempts field and a remove with no device chosen are refused. */
    @Test
    public void emptyLoginAttemptsAndUnchosenDeviceAreRefused() {
        UserManagementActivity users = openUserManagement();
        View page = tab(users, 1); // the first user's details are filled in
        // The emptied field must be refused before any call is made.
        typeIn(page, R.id.etLoginAttemptLeft, "");
        clickIn(page, R.id.btnModifyUser);
        assertEquals("Enter login attempts left", ShadowToast.getTextOfLatestToast());
        clickIn(tab(users, 2), R.id.btnRemoveDevice);
        assertEquals("Please select the device from list", ShadowToast.getTextOfLatestToast());
    }

    /** Issue 31: a page left before its answer ignores it, and taps after its lists failed to load do nothing. */
    @Test
    public void pageLeftBeforeItsAnswerAndTapsAfterFailedListsDoNotCrash() {
        HomeActivity home = signInAsAdmin();
        click(home, R.id.btnCompanyMangement);
        CompanyManagementActivity company = follow(home, CompanyManagementActivity.class);
        click(company, R.id.btnUserMangement);
        ActivityController<UserManagementActivity> left = Robolectric.buildActivity(UserManagementActivity.class,
                shadowOf(company).getNextStartedActivity()).setup();
        View devices = tab(left.get(), 2);
        typeIn(devices, R.id.etDeviceId, "AB12CD34EF56");
        devices.findViewById(R.id.btnAddDevice).performClick();
        // The screen is destroyed while the add is still waiting for its answer.
        left.pause().stop().destroy(); // before the answer
        // No dialog showing means the add's answer has come back.
        waitUntil("the answer", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // With the backend stopped every load fails. The taps must then do nothing rather than
        // crash, and the last toast is the network error.
        backend.stop(); // every list now fails to load
        click(company, R.id.btnUserMangement);
        UserManagementActivity users = follow(company, UserManagementActivity.class);
        View modify = tab(users, 1);
        clickIn(modify, R.id.btnModifyUser);
        clickIn(modify, R.id.btnResetPasswordDefault);
        clickIn(tab(users, 2), R.id.btnAddDevice);
        assertEquals("Client side network error", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Signs in as admin, then Home -> COMPANY MANAGEMENT -> MANAGE USER. */
    private UserManagementActivity openUserManagement() {
        HomeActivity home = signInAsAdmin();
        // Clicked only once the button is visible.
        waitUntil("company management shown", () -> home.findViewById(R.id.btnCompanyMangement).getVisibility() == View.VISIBLE);
        click(home, R.id.btnCompanyMangement);
        CompanyManagementActivity company = follow(home, CompanyManagementActivity.class);
        click(company, R.id.btnUserMangement);
        return follow(company, UserManagementActivity.class);
    }

    /** Selects a tab as a user would and answers the view of its page's fragment once it is there. */
    private static View tab(UserManagementActivity a, int position) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        String tag = "f" + position; // FragmentStateAdapter's tag for the item
        waitUntil("page " + position, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            // The page must be resumed too, since its loads also run from onResume.
            return f != null && f.getView() != null && f.isResumed();
        });
        waitForCalls(a); // its loads from onViewCreated and onResume have both answered
        return a.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static View register(UserManagementActivity a, String name, String mobile, String code, String pwd) {
        View page = tab(a, 0);
        fill(page, name, mobile, code, pwd);
        clickIn(page, R.id.btnRegister);
        waitForToast("User registered. Apply role to user.");
        return page;
    }

    private static void fill(View page, String name, String mobile, String code, String pwd) {
        typeIn(page, R.id.etUserName, name);
        typeIn(page, R.id.etMobileNumber, mobile);
        typeIn(page, R.id.etUserShortCode, code);
        typeIn(page, R.id.etPassword, pwd);
    }

    /** Picks the user by name in the page's user spinner, once the page's calls have answered. */
    private static View selectUser(View page, String name) {
        select(page, R.id.spnUser, name); // the spinner's listener fills the form
        return page;
    }

    /** Signs in on a fresh Login screen and answers the server's refusal. */
    private static String refusedSignIn(String mobile, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etMobileLogin, mobile);
        type(login, R.id.etPasswordLogin, pwd);
        click(login, R.id.btnLogin);
        waitUntil("sign-in refused", () -> dialogMessage() != null);
        // No activity was started, so the screen stays on Login.
        assertNull(shadowOf(login).peekNextStartedActivity());
        return dialogMessage().toString();
    }

    private static void setAndroidId(String id) {
        // Sets the device id a sign-in reports and that permitted devices are checked against.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private static void typeIn(View page, int id, String s) {
        ((TextView) page.findViewById(id)).setText(s);
    }

    private static void clickIn(View page, int id) {
        page.findViewById(id).performClick();
        // Idles after the click so that work it posted runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
