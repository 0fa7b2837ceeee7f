package in.pelvenix.retailslip.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A server error is shown to the user as the server's error title. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitErrorTest {

    /** A server error with an empty body still shows as a server error. */
    @Test
    public void emptyErrorBodyShowsServerError() {
        // A real started activity is needed so the error dialog can be shown.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty error body is the edge case. The title must still be the server-error one.
        RetrofitError.handleError(a, "");
        assertEquals("SERVER ERROR!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
