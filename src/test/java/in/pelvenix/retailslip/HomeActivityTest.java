/*
 * Tests the Home screen after an admin sign-in: the title, user name and COMPANY MANAGEMENT
 * button, the screen each button starts, MY HISAB showing the writer-wise hisab, and back logging
 * out. The logout question is answered once with No and once with Yes, each after a fresh sign-in,
 * and the saved password, session token and mobile number are then read from the app's stored
 * preferences.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import in.pelvenix.retailslip.fragments.HisabWriterWiseFragment;
import in.pelvenix.retailslip.utils.MySharedPreferences;

/** Issue 7: the Home screen. A user whose role lacks the privilege: ManageRolesActivityTest's assignment test. */
public class HomeActivityTest extends AppTestBase {

    @Test
    public void adminSeesCompanyNameUserNameAndCompanyManagement() {
        HomeActivity home = signInAsAdmin();
        assertEquals("RETAILSLIP", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("ADMIN", ((TextView) home.findViewById(R.id.tvUsername)).getText().toString());
        // COMPANY MANAGEMENT becomes visible only after an answer from the backend, so the test
        // waits for it.
        waitUntil("COMPANY MANAGEMENT shown",
                () -> home.findViewById(R.id.btnCompanyMangement).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        HomeActivity home = signInAsAdmin();
        // Pairs of a button id and the activity it should start, checked in this order.
        Object[][] buttons = {{R.id.btnNewGame, NewGameActivity.class}, {R.id.btnDeleteGame, DeleteGameActivity.class},
                {R.id.btnSearch, SearchActivity.class}, {R.id.btnValan, ValanActivity.class},
                {R.id.btnPrinterManagement, PrinterManagementActivity.class},
                {R.id.btnCompanyMangement, CompanyManagementActivity.class}};
        for (Object[] b : buttons) {
            click(home, (Integer) b[0]);
            // getNextStartedActivity removes the intent it returns, so each check sees only its
            // own click's intent.
            assertEquals(((Class<?>) b[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myHisabShowsWriterWiseHisab() {
        HomeActivity home = signInAsAdmin();
        click(home, R.id.btnShowMyHisab);
        // MY HISAB puts the writer-wise fragment into Home's own container instead of starting an
        // activity.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof HisabWriterWiseFragment);
    }

    @Test
    public void backLogsOutAndYesErasesSavedPasswordNoKeepsIt() {
        // Each pass signs in afresh because the previous Home is finishing; No runs first, so the
        // password is still saved for the Yes pass.
        for (boolean yes : new boolean[]{false, true}) {
            HomeActivity home = signInAsAdmin();
            home.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("क्या आप पासवर्ड मिटा देना चाहते हैं ?", String.valueOf(dialogMessage()));
            ShadowAlertDialog.getLatestAlertDialog()
                    .getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());
            // Yes empties both the saved password and the session token; No keeps both.
            assertEquals(yes ? "" : ADMIN_PASSWORD, MySharedPreferences.getPassword(home));
            assertEquals(yes, MySharedPreferences.getSessionToken(home).isEmpty());
            // The mobile number stays saved after either answer.
            assertEquals(ADMIN_MOBILE, MySharedPreferences.getMobileNumber(home));
        }
    }
}
