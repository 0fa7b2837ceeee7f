/*
 * Drives the khabar screen with the admin's session. Setup signs in, adds the standard markets,
 * opens the screen from company management and picks a market. Each test then types a pana, taps
 * ADD / EDIT or REMOVE, and reads back the draw line, the toasts and any dialog. A stored khabar
 * is read back by switching the draw away from OPEN and back again. Toasts are reset before each
 * wait so that an earlier toast cannot satisfy it.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.time.ZoneOffset;

/** Issue 10: Khabar (Home -> COMPANY MANAGEMENT -> KHABAR): a draw's khabar entered, shown, edited and removed. */
public class KhabarActivityTest extends AppTestBase {

    /**
     * Opened fresh in setup for every test, and every helper reads and taps views on it.
     */
    private KhabarActivity khabar;
    /** A market whose OPEN khabar time (MORNING 10:00, DAY 14:00, India time) is far from now: ADD asks first. */
    private String market;

    @Before
    public void openKhabar() {
        HomeActivity home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        // The current hour in India time (UTC+5:30), which is the zone the khabar times are given
        // in.
        int hour = LocalTime.now(ZoneOffset.ofHoursMinutes(5, 30)).getHour();
        // From 09:00 to 10:59 MORNING's 10:00 time is close, so DAY (14:00) is taken instead. For
        // example, at 09:40 the market is DAY and at 15:00 it is MORNING.
        market = hour == 9 || hour == 10 ? "DAY" : "MORNING";
        khabar = follow(ValanActivityTest.companyButton(home, R.id.btnKhabar), KhabarActivity.class);
        select(khabar.findViewById(android.R.id.content), R.id.spnMarket, market);
        waitForCalls(khabar);
    }

    @Test
    public void enteredKhabarIsShownForItsDrawWithItsSingle() {
        waitForToast("Khabar Not Available");
        assertEquals(market + " OPEN - Unavailable", text(R.id.tvCurrentDrawName));
        type(khabar, R.id.etKhabarPana, "123");
        // The single fills in as the pana is typed, and the expected 6 equals 1+2+3.
        assertEquals("6", text(R.id.etKhabarSingle));
        click(khabar, R.id.btnAddEditKhabar);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(market + " OPEN <-> 123-6", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Khabar Uploaded successfully");
        assertShown("123 - 6");
    }

    @Test
    public void editedKhabarShowsTheNewPana() {
        enter("123");
        enter("145");
        // The expected single 0 is the last digit of 1+4+5 = 10.
        assertShown("145 - 0");
    }

    @Test
    public void removedKhabarIsNotAvailable() {
        enter("123");
        click(khabar, R.id.btnRemoveKhabar);
        waitForToast("Khabar removed successfully");
        showOpen();
        waitForToast("Khabar Not Available");
        assertEquals(market + " OPEN - Unavailable", text(R.id.tvCurrentDrawName));
    }

    @Test
    public void invalidPanaIsRefusedBeforeAnyCall() {
        for (String pana : new String[]{"121", "12"}) {
            // A valid pana is typed first so that it fills the single. The check below then proves
            // the invalid pana clears the single rather than never setting it.
            type(khabar, R.id.etKhabarPana, "123");
            type(khabar, R.id.etKhabarPana, pana);
            assertEquals("", text(R.id.etKhabarSingle));
            click(khabar, R.id.btnAddEditKhabar);
            assertEquals("Invalid Khabar Pana", ShadowToast.getTextOfLatestToast());
            assertNull(dialogMessage()); // neither the khabar time question nor a server answer
        }
    }

    @Test
    public void addAndRemoveBeforeTheMarketsLoadDoNothing() {
        KhabarActivity k;
        synchronized (backend) { // the stand-in answers nothing meanwhile
            k = Robolectric.buildActivity(KhabarActivity.class).setup().get();
            type(k, R.id.etKhabarPana, "123");
            k.findViewById(R.id.btnAddEditKhabar).performClick();
            k.findViewById(R.id.btnRemoveKhabar).performClick();
        }
        // Once the block ends, the held-back answers arrive. Still having no dialog shows the
        // early taps started neither the time question nor a call.
        waitForCalls(k);
        assertNull(dialogMessage());
    }

    /** Types the pana, ADD / EDIT KHABAR, YES to the khabar time question. */
    private void enter(String pana) {
        type(khabar, R.id.etKhabarPana, pana);
        // Cleared so the wait below matches this upload's toast and not one left by an earlier
        // enter call.
        ShadowToast.reset();
        click(khabar, R.id.btnAddEditKhabar);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Khabar Uploaded successfully");
    }

    private void assertShown(String panaAndSingle) {
        showOpen();
        assertEquals(market + " OPEN <-> " + panaAndSingle, text(R.id.tvCurrentDrawName));
    }

    /** Chooses CLOSE, then OPEN again, which shows OPEN's stored khabar. */
    private void showOpen() {
        ShadowToast.reset();
        // Leaving OPEN first makes the next choice a real change, so the screen loads OPEN's
        // khabar again.
        select(khabar.findViewById(android.R.id.content), R.id.spnDraw, "CLOSE");
        select(khabar.findViewById(android.R.id.content), R.id.spnDraw, "OPEN");
        waitForCalls(khabar);
    }

    private String text(int id) {
        return ((TextView) khabar.findViewById(id)).getText().toString();
    }
}
