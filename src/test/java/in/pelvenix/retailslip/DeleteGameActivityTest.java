/*
 * Tests DELETE GAME from Home: deleting a slip whose id is entered through the QR scanner dialog,
 * keeping the scanner working across a screen rotation, and refusing an empty, late or unknown id.
 * The scanned text goes into the EditText that is the first child of the scanner's custom view,
 * and then the dialog's positive button is pressed. Each refusal is read from a toast or from the
 * message of the alert dialog that is showing.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 9: Delete game (Home -> DELETE GAME): deletes a slip by its typed or scanned id. */
public class DeleteGameActivityTest extends AppTestBase {

    @Test
    public void scannedSlipIsDeleted() {
        // A slip is created first so that there is a real id to delete.
        HomeActivity home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        String id = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:5:10");
        DeleteGameActivity dg = openDeleteGame(home);
        click(dg, R.id.btnScan);
        // The scanner is the dialog of the fragment tagged "myQRScanner"; its custom area's first
        // child is the text field that receives the code.
        AlertDialog scanner = (AlertDialog) ((DialogFragment) dg.getSupportFragmentManager().findFragmentByTag("myQRScanner")).requireDialog();
        EditText et = (EditText) ((ViewGroup) scanner.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // The id gets a space after six characters and a trailing X; the check below expects the
        // screen to show the plain id again.
        et.setText(id.substring(0, 6) + " " + id.substring(6) + "X"); // the QR code of a duplicate slip
        scanner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NewGameDriver.idle();
        assertEquals(id, text(dg));
        click(dg, R.id.btnDelete);
        // Deletion is confirmed by the message text of the latest dialog, not by a toast.
        waitUntil("deleted", () -> ("Game slip " + id + " deleted successfully")
                .equals(NewGameDriver.dialogText(ShadowDialog.getLatestDialog(), android.R.id.message)));
        // The backend's record confirms the deletion as well as the screen.
        assertTrue(backend.isSlipDeleted(id));
    }

    /** Rotating the screen while the scanner shows closes it (no crash); SCAN opens it again. */
    @Test
    public void scannerSurvivesRotation() {
        ActivityController<DeleteGameActivity> c = Robolectric.buildActivity(DeleteGameActivity.class).setup();
        click(c.get(), R.id.btnScan);
        // recreate rebuilds the activity as a rotation would; c.get() then returns the new
        // instance.
        c.recreate();
        NewGameDriver.idle();
        // After recreation no scanner fragment is left, so the one shown before rotation is gone.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("myQRScanner"));
        click(c.get(), R.id.btnScan);
        assertTrue(((DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("myQRScanner")).requireDialog().isShowing());
    }

    @Test
    public void emptyLateOrUnknownIdIsRefused() {
        HomeActivity home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
        String id = NewGameDriver.submitSlip(home, "MORNING", List.of("OPEN"), "10:5:10");
        DeleteGameActivity dg = openDeleteGame(home);
        click(dg, R.id.btnDelete);
        // An empty id is refused with a toast; the assertion runs right after the click, with no
        // wait.
        assertEquals("Enter Slip Id", ShadowToast.getTextOfLatestToast());

        // Makes the slip 11 minutes old, past the 10-minute limit stated in the error.
        backend.ageSlip(id, 11);
        type(dg, R.id.etSlipNumber, id);
        click(dg, R.id.btnDelete);
        waitUntil("time limit error", () -> "A game slip can be deleted only within 10 minutes of its creation\n"
                .equals(String.valueOf(dialogMessage())));
        // The refused slip is still held in the backend.
        assertFalse(backend.isSlipDeleted(id));

        // An id the backend does not know gets its own error, which names the id.
        type(dg, R.id.etSlipNumber, "99999999999999");
        click(dg, R.id.btnDelete);
        waitUntil("unknown slip error", () -> "Unknown game slip 99999999999999\n".equals(String.valueOf(dialogMessage())));
    }

    private static DeleteGameActivity openDeleteGame(HomeActivity home) {
        click(home, R.id.btnDeleteGame);
        return follow(home, DeleteGameActivity.class);
    }

    private static String text(DeleteGameActivity dg) {
        return ((EditText) dg.findViewById(R.id.etSlipNumber)).getText().toString();
    }
}
