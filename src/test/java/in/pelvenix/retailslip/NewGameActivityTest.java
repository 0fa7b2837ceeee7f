/*
 * Drives the New game screen end to end through NewGameDriver and checks the running vyapar, the
 * slip the backend stored and the text handed to EscPosPrinter. Each test starts signed in as
 * admin with the standard markets. It opens a market's draws, enters items on the keypad and
 * submits. EscPosPrinter.printedTexts is the only record of printing, so slip ids are read back
 * from the QR code tag of the newest printed text. The tests also cover refused input, reprint,
 * pulling items from a stored slip, voice entry, USB printing after a permission prompt, and
 * choice dialogs across activity recreation.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dantsu.escposprinter.EscPosPrinter;

import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameSlip;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewGameActivityTest extends AppTestBase {

    /**
     * Signed-in home screen that each test starts from; the markets and the printer saved through
     * it carry into every New game screen it opens.
     */
    private HomeActivity home;

    /**
     * printedTexts is static and outlives a test, so it is emptied first; otherwise checks such as
     * size() == 1 would count prints from earlier tests.
     */
    @Before
    public void signInWithMarkets() {
        EscPosPrinter.printedTexts.clear();
        home = signInAsAdmin();
        NewGameDriver.addStandardMarkets(home);
    }

    @Test
    public void slipOfSeveralGameTypesOverTwoDrawsIsSavedAndPrinted() {
        NewGameActivity ng = NewGameDriver.openNewGame(home, "DAY", Arrays.asList("OPEN", "CLOSE"));
        assertEquals("OPEN to CLOSE", text(ng, R.id.tvPlayedDraws));
        NewGameDriver.addItem(ng, "11:123:10"); // pana x 2 draws: 20
        NewGameDriver.addItem(ng, "10:45:5"); // two singles x 2 draws: 20
        NewGameDriver.addItem(ng, "44:10-12-11-123:5"); // makdi: 2 singles x 1 pana, the last draw not counted: 10
        // Four rows from three entries: the pana, the two singles 4 and 5 that "45" becomes, and
        // the makdi.
        assertEquals(4, items(ng));
        // 50 is the sum of the three entries above, 20 + 20 + 10.
        assertEquals("50", text(ng, R.id.tvSlipVyapar));
        GridView gv = ng.findViewById(R.id.gvGameItemNewGame);
        // Row 0 is the pana, so removing it takes its 20 away: 50 − 20 = 30, with three rows left.
        gv.getAdapter().getView(0, null, gv).findViewById(R.id.btnRemoveGameItem).performClick();
        assertEquals("30", text(ng, R.id.tvSlipVyapar));

        // submit answers the id read from the printed QR code, which is then used to look up what
        // the backend stored.
        String id = NewGameDriver.submit(ng, "9876543210");

        GameSlip s = backend.storedSlip(id);
        assertEquals(30, s.slip_vyapar);
        assertEquals(3, s.list_gameitem.size());
        // After the removal the makdi sits at index 2 and keeps its whole open type, text, close
        // type, text string.
        assertEquals("10-12-11-123", s.list_gameitem.get(2).game_text);
        assertEquals(Arrays.asList(201, 202), s.list_played_draws_id);
        assertEquals("9876543210", s.customer_mobile);
        assertEquals(1, EscPosPrinter.printedTexts.size());
        // Counts "<qrcode" by splitting on it: one occurrence splits the text into two pieces, so
        // the length minus 1 gives 1.
        assertEquals(1, EscPosPrinter.printedTexts.get(0).split("<qrcode").length - 1); // the configured 1 copy
    }

    @Test
    public void refusedItemsAddNothing() {
        // Each of the three entries below must be refused with its own toast and leave the grid
        // empty.
        NewGameActivity ng = NewGameDriver.openNewGame(home, "DAY", Collections.singletonList("CLOSE"));
        // A two-digit text under the pana type is rejected as invalid game text.
        NewGameDriver.addItem(ng, "11:12:10");
        waitForToast("Invalid game text");
        NewGameDriver.addItem(ng, "11:123:0");
        waitForToast("Bet amount must be greater than 0");
        NewGameDriver.addItem(ng, "12:12:10"); // a jodi needs a next draw
        waitForToast("Game Type JODI not allowed ");
        assertEquals(0, items(ng));
    }

    @Test
    public void reprintPrintsTheLastSlipAgain() {
        NewGameActivity ng = NewGameDriver.openNewGame(home, "DAY", Collections.singletonList("OPEN"));
        NewGameDriver.addItem(ng, "11:123:10");
        // An empty mobile number; submit still waits for the first print and answers its id.
        String id = NewGameDriver.submit(ng, "");
        // The draws dialog shows again after a submit, so it is answered before the screen's
        // buttons are used.
        NewGameDriver.chooseDraws(ng, Collections.singletonList("OPEN"));

        click(ng, R.id.btnReprint);

        // A reprint adds a second text to printedTexts rather than replacing the first.
        waitUntil("reprint", () -> EscPosPrinter.printedTexts.size() == 2);
        // lastPrintedSlipId reads the newest text, so the reprint must carry the same id as the
        // submitted slip.
        assertEquals(id, NewGameDriver.lastPrintedSlipId());
    }

    @Test
    public void pullItemsLoadsAStoredSlipsItemsButNoJodiOnTheLastDrawAlone() {
        // The stored slip holds a pana bet of 10 and a jodi bet of 7 on DAY OPEN and CLOSE.
        String id = NewGameDriver.submitSlip(home, "DAY", Arrays.asList("OPEN", "CLOSE"), "11:123:10", "12:12:7");
        NewGameActivity ng = NewGameDriver.openNewGame(home, "NIGHT", Collections.singletonList("OPEN"));

        pull(ng, id + " X"); // as the duplicate's code reads
        waitUntil("items pulled", () -> items(ng) == 2);
        // 17 is the pana's 10 plus the jodi's 7, each counted once for the single draw chosen
        // here.
        assertEquals("17", text(ng, R.id.tvSlipVyapar));

        // Tapping the played-draws label reopens the draws dialog, which chooseDraws then answers.
        ng.findViewById(R.id.tvPlayedDraws).performClick();
        NewGameDriver.chooseDraws(ng, Collections.singletonList("CLOSE"));
        // With CLOSE alone there is no next draw for the jodi, so only the pana is expected.
        pull(ng, id);
        waitUntil("pana pulled alone", () -> items(ng) == 1);
    }

    @Test
    public void recognisedPhraseAddsItsItemAndIsUploadedWithTheSlip() {
        NewGameActivity ng = NewGameDriver.openNewGame(home, "DAY", Collections.singletonList("OPEN"));
        click(ng, R.id.btnVoiceControl); // the microphone not allowed yet: asked for, not listening
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(ng).getLastRequestedPermission().requestedPermissions);
        // No recognizer intent has been sent yet, so listening only starts once the permission is
        // held.
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
        // Granting through the shadow application plays the part of the user's answer to the
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(ng, R.id.btnVoiceControl);
        assertNotNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user speaks
        Bundle results = new Bundle();
        // The recognizer's best result carries the game type name, the text and the bet.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("pana 123 50")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // Runs the result handling posted to the main looper before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, items(ng));
        assertEquals("50", text(ng, R.id.tvSlipVyapar));

        String id = NewGameDriver.submit(ng, "");

        GameItem gi = backend.storedSlip(id).list_gameitem.get(0);
        // "pana" maps to game type 11, and the text and bet are kept as spoken.
        assertEquals(Arrays.asList(11, "123", 50), Arrays.asList(gi.game_type_id, gi.game_text, gi.gameitem_bet));
        // The raw voice text reaches the backend after the slip is stored, so it is waited for
        // rather than read at once.
        waitUntil("voice text uploaded", () -> backend.rawVoiceText(id) != null);
        // The stored phrase is upper case although it was recognised in lower case.
        assertEquals(Collections.singletonList("PANA 123 50"), backend.rawVoiceText(id));
    }

    @Test
    public void usbPrinterPrintsTheSlipOnceTheUserAllowsIt() {
        UsbManager um = (UsbManager) home.getSystemService(Context.USB_SERVICE);
        // A USB device of the printer class; the builder's remaining arguments are left empty.
        UsbDevice printer = new UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, UsbConstants.USB_CLASS_PRINTER, 0, 0,
                null, null, "1.0", new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        // Position 0 of the printer list is the USB entry.
        NewGameDriver.choosePrinter(home, 0); // USB
        NewGameActivity ng = NewGameDriver.openNewGame(home, "DAY", Collections.singletonList("OPEN"));
        NewGameDriver.addItem(ng, "11:123:10");
        NewGameDriver.confirm(ng, ""); // no USB printer attached yet: saved, and the error asks for a duplicate
        waitUntil("print error", () -> String.valueOf(NewGameDriver.dialogText(ShadowDialog.getLatestDialog(),
                android.R.id.message)).endsWith("डुप्लीकेट प्रिंट निकालो"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NewGameDriver.chooseDraws(ng, Collections.singletonList("OPEN")); // the draws dialog opens again
        // The first slip was already saved, so the item is entered again for a new slip.
        NewGameDriver.addItem(ng, "11:123:10");
        // The device is attached without permission, so the app has to ask for it on the next
        // print.
        shadowOf(um).addOrUpdateUsbDevice(printer, false);

        NewGameDriver.confirm(ng, "");
        // The flag is waited on so that the permission broadcast below has a receiver registered.
        waitUntil("USB permission asked", () -> ng.isUsbBroadcastRegistered);
        ReflectionHelpers.callInstanceMethod(Activity.class, ng, "performPause"); // the permission prompt covers the screen
        ReflectionHelpers.callInstanceMethod(Activity.class, ng, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "prompt closed"));
        um.grantPermission(printer); // the user allows it and the system answers
        ng.sendBroadcast(new Intent("com.android.example.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, printer)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));

        // Nothing was printed earlier in this test, so the wanted print is the text at index 0.
        String id = NewGameDriver.waitForPrint(0);
        assertTrue(EscPosPrinter.printedTexts.get(0).contains("<qrcode size='20'>" + id + "</qrcode>")); // the original
        // The stored vyapar is only the second slip's single bet of 10.
        assertEquals(10, backend.storedSlip(id).slip_vyapar);
    }

    @Test
    public void choiceDialogsShowingOnRotationCloseInsteadOfCrashing() {
        NewGameDriver.openNewGame(home, "DAY", Collections.singletonList("OPEN")).finish(); // the printer set up
        click(home, R.id.btnNewGame);
        // An ActivityController over the started intent lets the same screen be recreated as on
        // rotation.
        ActivityController<NewGameActivity> c = Robolectric.buildActivity(NewGameActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // One pass per dialog fragment tag, each on the activity left by the previous recreate.
        for (String dialog : Arrays.asList("SelectPlayedDrawFragment", "SelectGameTypeNewGameFragment", "ConfirmGameSlipSubmitNewGameFragment")) {
            NewGameActivity ng = c.get();
            NewGameDriver.play(ng, "DAY");
            // The draws dialog is already showing after play, so only the other two dialogs need
            // more steps to open.
            if (!dialog.equals("SelectPlayedDrawFragment")) {
                NewGameDriver.chooseDraws(ng, Collections.singletonList("OPEN"));
                if (dialog.startsWith("Confirm")) NewGameDriver.addItem(ng, "11:123:10");
                // SUBMIT opens the confirm dialog and the game type button opens the type dialog.
                click(ng, dialog.startsWith("Confirm") ? R.id.btnSubmit : R.id.btnGameType);
            }
            NewGameDriver.dialogView(ng, dialog); // showing
            // Destroys and rebuilds the activity as a rotation would; any restored dialog fragment
            // would come back with it.
            c.recreate();
            NewGameDriver.idle();
            // The recreated activity must hold no fragment with this tag; the tag doubles as the
            // failure message.
            assertNull(dialog, c.get().getSupportFragmentManager().findFragmentByTag(dialog));
        }
    }

    /**
     * Row count of the item grid's adapter, with one row for each item.
     */
    private static int items(NewGameActivity ng) {
        return ((GridView) ng.findViewById(R.id.gvGameItemNewGame)).getAdapter().getCount();
    }

    private static String text(NewGameActivity ng, int id) {
        return ((TextView) ng.findViewById(id)).getText().toString();
    }

    /** PULL: the scanner dialog gets the code (typed by the handheld scanner), then OK. */
    private static void pull(NewGameActivity ng, String code) {
        // The button opens a dialog fragment tagged myQRScanner, whose AlertDialog holds the input
        // field.
        click(ng, R.id.btnPullGameItems);
        AlertDialog d = (AlertDialog) ((DialogFragment) ng.getSupportFragmentManager().findFragmentByTag("myQRScanner")).getDialog();
        // The field has no id here, so it is found by walking the dialog's view tree.
        editText(d.getWindow().getDecorView()).setText(code);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that answers the first EditText it meets, or null when the tree holds
     * none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        // For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
        // search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText et = editText(((ViewGroup) v).getChildAt(i));
            if (et != null) return et;
        }
        return null;
    }
}
