package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.TlsTunnel;

/**
 * Host side of the job tests: a fresh stand-in backend per test, the app pointed at it through the JVM's proxy
 * settings (its URLs stay as they are; https goes through the stand-in's TLS tunnel), and waits that idle the main looper, where Retrofit posts its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The admin whose sign-in every test uses; HomeActivityTest expects this mobile and password
     * to stay saved after a No on logout.
     */
    public static final String ADMIN_MOBILE = "9000000001";
    public static final String ADMIN_PASSWORD = "admin123";

    protected Backend backend;
    private TlsTunnel tunnel;

    @Before
    public void startBackend() {
        // A fresh backend per test, so no test sees another's slips, markets or held calls.
        backend = Backend.start();
        // The tunnel forwards to the backend's port, so it can only start after the backend.
        tunnel = TlsTunnel.start(backend.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // Emptied so that no host bypasses the proxy, local ones included.
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        // https goes to the tunnel's port, not the backend's, so TLS ends at the tunnel before
        // requests reach the backend.
        System.setProperty("https.proxyPort", String.valueOf(tunnel.port()));
        // The tunnel's certificate must be in this trust store, or every https call fails its
        // handshake.
        System.setProperty("javax.net.ssl.trustStore", TlsTunnel.TRUST.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** First lets the calls still open at the test's end answer, so that none lands while Robolectric tears down. */
    @After
    public void stopBackend() {
        // A progress dialog still showing means a call is open; stopping the backend first would
        // turn those calls into failures mid-teardown.
        waitUntil("the calls open at the test's end", () -> ShadowDialog.getShownDialogs().stream().noneMatch(AppTestBase::isProgress));
        tunnel.stop();
        backend.stop();
    }

    /** Idles the main looper until the condition holds, or fails after about ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 500 rounds of about 20 ms each give roughly ten seconds before the failure.
        for (int i = 0; i < 500; i++) {
            // Idles first so that callbacks Retrofit has already posted run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag; later sleeps then throw at once, so the remaining
                // rounds run without pause.
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Idles until no dialog of this activity shows, that is until its calls have answered (no progress dialog left). */
    public static void waitForCalls(Activity a) {
        waitUntil(a.getClass().getSimpleName() + "'s calls", () -> callsAnswered(a));
    }

    /** A call's progress dialog: an alert dialog showing with no message. */
    private static boolean isProgress(Dialog d) {
        // A dialog that is not an AlertDialog gets a non-empty message, so it never counts as
        // progress.
        CharSequence message = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getMessage() : "-";
        return d.isShowing() && (message == null || message.length() == 0);
    }

    private static boolean callsAnswered(Activity a) {
        return ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == a);
    }

    /** Waits as a user would until the page's calls have all answered and the spinner offers the item, then picks it. */
    public static void select(View page, int spinner, Object item) {
        AdapterView<?> s = page.findViewById(spinner);
        Context c = page.getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        Activity a = (Activity) c;
        // The adapter is null until the list arrives, and calls still open could replace it after
        // the check.
        waitUntil(item + " offered", () -> callsAnswered(a) && s.getAdapter() != null && items(s).contains(item));
        // indexOf goes by equals, so the item must equal the adapter's own element.
        s.setSelection(items(s).indexOf(item));
        // Lets the selection listener run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<Object> items(View adapterView) {
        Adapter a = ((AdapterView<?>) adapterView).getAdapter();
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) l.add(a.getItem(i));
        return l;
    }

    /** The message of the alert dialog showing now (the app's errors and questions), or null. */
    public static CharSequence dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : null;
        // Both a missing and an empty message give null.
        return message == null || message.length() == 0 ? null : message; // the progress dialog has none
    }

    /** The activity that {@code from} started last, created as the app would (it must be of the given class). */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity, which sends its first calls.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the launcher as a user opening the app would, and answers the Home screen. */
    public static HomeActivity signIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etMobileLogin, mobile);
        type(login, R.id.etPasswordLogin, password);
        click(login, R.id.btnLogin);
        // Login answers asynchronously; Home only starts once the backend has replied.
        waitUntil("Home to open", () -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = follow(login, HomeActivity.class);
        // Runs what Home posted on creation before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    public HomeActivity signInAsAdmin() {
        return signIn(ADMIN_MOBILE, ADMIN_PASSWORD);
    }
}
