/*
 * Runs the slip-entry screen: the user picks a market from a server-loaded list, then chooses
 * draws. Game items are added through an on-screen keypad, by voice, or by scanning an existing
 * slip. Items collect in alGameItem, which the grid adapter shows; each change to the items or to
 * alPlayedDraws recomputes the slip total in _setSlipVyapar. Submitting goes through
 * ConfirmGameSlipSubmitNewGameFragment, whose success callback stores the slip for reprint, sets
 * printAction and starts printing. For a USB printer the print waits for the permission broadcast
 * in usbReceiver; after any print outcome the draws dialog reopens for the next slip, and a pause
 * of two minutes or more makes onPostResume reload markets and clear the entry state.
 */
package in.pelvenix.retailslip;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;

import in.pelvenix.retailslip.databinding.ActivityNewGameBinding;
import in.pelvenix.retailslip.fragments.ConfirmGameSlipSubmitNewGameFragment;
import in.pelvenix.retailslip.fragments.SelectGameTypeNewGameFragment;
import in.pelvenix.retailslip.fragments.SelectPlayedDrawFragment;
import in.pelvenix.retailslip.listadapters.LAGameItem_NewGame;
import in.pelvenix.retailslip.listadapters.LAMarket;
import in.pelvenix.retailslip.mainclasses.CompanyProfile;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameSlip;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.utils.GameHelper;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyPrint;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MyQRScanner;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.MySpeechRecognizer;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All entry state lives in fields of this activity. The listener fields below are attached to
 * views in onCreate and onPostCreate, after the binding exists, so none of them runs before the
 * layout is inflated.
 */
public class NewGameActivity extends AppCompatActivity {

    /**
     * Tag for the timing log lines written around submission and printing.
     */
    private final String myTag = "MyTag";
    private ActivityNewGameBinding binding;
    /**
     * Created in onPostCreate and handed to the adapter as the same object, so it is always
     * changed in place (add, remove, clear) and followed by notifyDataSetChanged; assigning a new
     * list would leave the grid showing the old one.
     */
    private ArrayList<GameItem> alGameItem;
    private LAGameItem_NewGame laGameItemNewGame;
    /**
     * Stays null until a market is chosen. _showDrawsDialog replaces it with a new empty list, and
     * the draws fragment's callback replaces it again with the list the user picked. It feeds the
     * slip total and the rule that blocks pair types when only the last draw is played.
     */
    private ArrayList<Draw> alPlayedDraws;
    /**
     * The same instance is passed to every SelectPlayedDrawFragment. On market selection it is
     * refilled in place with only that market's draws whose is_game_allowed is true.
     */
    private final ArrayList<Draw> alAllowedDraws = new ArrayList<>();
    /**
     * Starts at 1 and is overwritten from the company profile in onCreate and on a long resume;
     * the lookup itself falls back to 1.
     */
    private int numberOfDefaultSlipCopies = 1;
    //for reprint
    private GameSlipForPrint lastGameSlipForReprint;
    /**
     * The dialogs are kept in fields so the back handler can test whether one is showing and
     * onPostResume can dismiss them.
     */
    private SelectGameTypeNewGameFragment fragSelectGameType;
    private SelectPlayedDrawFragment fragSelectDraws;
    private ConfirmGameSlipSubmitNewGameFragment fragConfirmGameSlipSubmit;
    private MyQRScanner pullGamesScanner;
    /**
     * Becomes true the first time _printUsb registers usbReceiver and is never reset here.
     * onDestroy uses it to decide whether to unregister, and onPostResume uses it to keep
     * printAction during the USB permission prompt.
     */
    boolean isUsbBroadcastRegistered = false;
    private static final int REQUEST_CODE_RECORD_AUDIO = 102;
    /**
     * The same action string builds the permission PendingIntent and the IntentFilter in
     * _printUsb. The system's permission reply reaches usbReceiver only because the two match.
     */
    private static final
    String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Print request waiting for USB permission: 10 prints all default copies of a new slip and 20
     * reprints one copy of the last slip. usbReceiver reads it, and so does _printUsb's fallback;
     * any other value reaches the "Invalid print action" toast.
     */
    private int printAction = 0;
    /**
     * mPauseTime is stamped in onPause and compared in onPostResume. mLastClickTime is the time of
     * the last accepted Add click, used by oclGameAdd's one-second guard.
     */
    private long mPauseTime = 0, mLastClickTime = 0;
    /**
     * Turns an on-screen digit button into a key-down event on whichever of the three inputs has
     * focus. The EditText then inserts the digit at its cursor as if typed; onCreate turns off the
     * soft keyboard for these fields, so this keypad is the touch input path.
     */
    private final View.OnClickListener oclKeypadNumbers = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button btn = (Button) v;
            // The button label is the digit itself. A label that is not a number would throw
            // NumberFormatException here.
            int number = Integer.parseInt(btn.getText().toString());
            //get the edittext which is in focus, mathing with number
            EditText etActive = null;
            if (binding.tlKeypad.etGameText1.hasFocus()) {
                etActive = binding.tlKeypad.etGameText1;
            } else if (binding.tlKeypad.etGameText2.hasFocus()) {
                etActive = binding.tlKeypad.etGameText2;
            } else if (binding.tlKeypad.etBet.hasFocus()) {
                etActive = binding.tlKeypad.etBet;
            }

            //if no edittext has focus, return without doing anything
            if (etActive == null) return;
            // Each digit maps to its KEYCODE_0..KEYCODE_9. Only ACTION_DOWN is sent, which is
            // enough for the EditText to insert the character; a number outside 0–9 falls through
            // and does nothing.
            switch (number) {
                case 0:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
                    break;
                case 1:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
                    break;
                case 2:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
                    break;
                case 3:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
                    break;
                case 4:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
                    break;
                case 5:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
                    break;
                case 6:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
                    break;
                case 7:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
                    break;
                case 8:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
                    break;
                case 9:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
                    break;
            }
        }
    };
    /**
     * Add button: it validates the bet and the game type, builds the game text for the type, and
     * refuses pair-style types when only the last draw is played. It then validates the text, adds
     * one or several items, and refreshes the list and total. Voice input reaches it through
     * performClick, so every rule here applies to spoken entries too.
     */
    private final View.OnClickListener oclGameAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //prevent double-click
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            int bet;
            try {
                // An empty or non-numeric bet throws and shows "Invalid bet amount"; "0" or a
                // negative value parses but is refused by the check below.
                bet = Integer.parseInt(binding.tlKeypad.etBet.getText().toString());
                if (bet <= 0) {
                    Toast.makeText(NewGameActivity.this, "Bet amount must be greater than 0", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(NewGameActivity.this, "Invalid bet amount", Toast.LENGTH_SHORT).show();
                return;
            }

            int gametypeid;
            try {
                // The tag is the game type id, set by the game-type picker, by market selection
                // (Pana) or by voice input. A missing tag makes toString throw, which lands in the
                // catch.
                gametypeid = Integer.parseInt(binding.tlKeypad.btnGameType.getTag().toString());
            } catch (Exception e) {
                Toast.makeText(NewGameActivity.this, "Invalid gametype id", Toast.LENGTH_SHORT).show();
                return;
            }

            //gametext will be set below but then too 1st initialize with
            //valus because gametext is used in if condition below too
            String gametext = binding.tlKeypad.etGameText1.getText().toString();
            // Two-field pair types join both texts with a dash, e.g. "12" and "34" give "12-34".
            if (gametypeid == getResources().getInteger(R.integer.gtIdJodiRunning) ||
                    gametypeid == getResources().getInteger(R.integer.gtIdJodiDoubleCut)) {
                gametext = binding.tlKeypad.etGameText1.getText().toString() +
                        "-" +
                        binding.tlKeypad.etGameText2.getText().toString();
            }

            // Chakdi and Makdi build a four-part text from the open picker's tag, the first text,
            // the close picker's tag and the second text. For example, tags 5 and 6 with texts
            // "123" and "45" give "5-123-6-45".
            if (gametypeid == getResources().getInteger(R.integer.gtIdChakdi) ||
                    gametypeid == getResources().getInteger(R.integer.gtIdMakdi)) {
                gametext = binding.tlKeypad.btnOpenGameType.getTag().toString() +
                        "-" +
                        binding.tlKeypad.etGameText1.getText().toString() +
                        "-" +
                        binding.tlKeypad.btnCloseGameType.getTag().toString() +
                        "-" +
                        binding.tlKeypad.etGameText2.getText().toString();
            }

            /**
             * If only one draw is in alPlayedDraws and it is the last draw,
             * game entry must not complete if gametype is one of Chakdi/Makdi/Jodi/JodiDoubleCut/JodiRunning
             */
            if (alPlayedDraws.size() == 1) {
                Draw d = alPlayedDraws.get(0);
                if (d.is_last_draw) {
                    if (gametypeid == getResources().getInteger(R.integer.gtIdJodi) ||
                            gametypeid == getResources().getInteger(R.integer.gtIdJodiRunning) ||
                            gametypeid == getResources().getInteger(R.integer.gtIdJodiDoubleCut) ||
                            gametypeid == getResources().getInteger(R.integer.gtIdMakdi) ||
                            gametypeid == getResources().getInteger(R.integer.gtIdChakdi)) {
                        Toast.makeText(NewGameActivity.this, "Game Type " + binding.tlKeypad.btnGameType.getText().toString() + " not allowed ", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            //validate gametext
            if (!GameHelper.isValidGameText_All(NewGameActivity.this, gametypeid, gametext)) {
                Toast.makeText(NewGameActivity.this, "Invalid game text", Toast.LENGTH_SHORT).show();
                return;
            }

            /**
             * if the gametype is either one of type Single or one of the single-character types,
             * then add each character in the gametext as an independant gameitem
             * example, if 123456 sp is entered, then the games should be entered
             * as 1sp, 2sp, 3sp, 4sp, 5sp, 6sp; instead of 1-6sp
             */
            if (gametypeid == getResources().getInteger(R.integer.gtIdSingle) ||
                    (gametypeid >= getResources().getInteger(R.integer.gtIdSP12) &&
                            gametypeid <= getResources().getInteger(R.integer.gtIdABRCut9)) ||
                    (gametypeid >= getResources().getInteger(R.integer.gtIdChart20) &&
                            gametypeid <= getResources().getInteger(R.integer.gtIdCommonSPDPT55)) ||
                    (gametypeid >= getResources().getInteger(R.integer.gtIdStartSP) &&
                            gametypeid <= getResources().getInteger(R.integer.gtIdEndDP))) {
                // The ranges above compare raw ids, so which types get split depends on how the
                // integer resources are numbered. For a split type each character becomes its own
                // item with the full bet: "123" with bet 10 gives three items "1", "2" and "3",
                // each with bet 10, and each is counted separately in the slip total.
                for (int a = 0; a < gametext.length(); a++) {
                    GameItem gi = new GameItem();
                    gi.game_type_id = gametypeid;
                    gi.game_text = String.valueOf(gametext.charAt(a));
                    gi.gameitem_bet = bet;
                    alGameItem.add(gi);
                }
            } else {
                // Every other type is stored as one item holding the whole text, e.g. "12-34" for
                // Jodi Running.
                GameItem gi = new GameItem();
                gi.game_type_id = gametypeid;
                gi.game_text = gametext;
                gi.gameitem_bet = bet;
                alGameItem.add(gi);
            }

            //inform adapter class
            laGameItemNewGame.notifyDataSetChanged();

            //set focus on game text
            binding.tlKeypad.etGameText1.clearFocus();
            // Focus goes back to the first game-text field for the next entry. The game texts and
            // the bet are not cleared here, so pressing Add again repeats the same entry once the
            // one-second guard has passed.
            binding.tlKeypad.etGameText1.requestFocus();
            // The total is recomputed after every list change because it is derived from all items
            // and the played draws.
            _setSlipVyapar();

            // Scrolls to the position equal to the list size, one past the last index, so the
            // newest item comes into view.
            binding.gvGameItemNewGame.smoothScrollToPosition(alGameItem.size());
        }
    };
    /**
     * Opens the game-type picker. Its callback stores the chosen id in the button's tag and the
     * name in its text; the Add handler, the text watcher and voice input read that tag later.
     */
    private final View.OnClickListener oclGameType = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //set up interface to receive the data from the DialogFragment
            SelectGameTypeNewGameFragment.DataPass dp = new SelectGameTypeNewGameFragment.DataPass() {
                @Override
                public void setGameType(int gameTypeId, String gameTypeName) {
                    // v is the game-type button that was clicked, captured by the callback.
                    Button btn = (Button) v;
                    btn.setTag(gameTypeId);
                    btn.setText(gameTypeName);
                    // Types that need a second text show the second field. Both branches blank it,
                    // so text typed for an earlier type never carries into a new one.
                    if (gameTypeId == getResources().getInteger(R.integer.gtIdJodiRunning) ||
                            gameTypeId == getResources().getInteger(R.integer.gtIdJodiDoubleCut) ||
                            gameTypeId == getResources().getInteger(R.integer.gtIdMakdi) ||
                            gameTypeId == getResources().getInteger(R.integer.gtIdChakdi)) {
                        binding.tlKeypad.etGameText2Layout.setVisibility(View.VISIBLE);
                        binding.tlKeypad.etGameText2.setText("");
                    } else {
                        binding.tlKeypad.etGameText2Layout.setVisibility(View.INVISIBLE);
                        binding.tlKeypad.etGameText2.setText("");
                    }

                    //if game type is makdi, or chakdi, show textview for selecting game type
                    if (gameTypeId == getResources().getInteger(R.integer.gtIdMakdi) ||
                            gameTypeId == getResources().getInteger(R.integer.gtIdChakdi)) {
                        // The open and close pickers appear only for Makdi and Chakdi, whose
                        // composite text uses their tags.
                        binding.tlKeypad.trChakdiMakdiGameType.setVisibility(View.VISIBLE);
                    } else {
                        binding.tlKeypad.trChakdiMakdiGameType.setVisibility(View.INVISIBLE);
                    }
                    binding.tlKeypad.etGameText1.requestFocus();
                }
            };

            // Stored in fragSelectGameType so the back handler and onPostResume can see and
            // dismiss it. The second argument is false here, unlike the two Chakdi/Makdi pickers
            // below, which pass true.
            fragSelectGameType = new SelectGameTypeNewGameFragment(dp, false);
            //dialog should be cancelable
            fragSelectGameType.setCancelable(true);
            //show it
            fragSelectGameType.show(getSupportFragmentManager(), "SelectGameTypeNewGameFragment");
        }
    };
    /**
     * Picks the open-side game type for Chakdi/Makdi. Its tag becomes the first segment of the
     * composite text built in oclGameAdd.
     */
    private final View.OnClickListener oclOpenGameTypeForChakdiMakdi = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //set up interface to receive the data from the DialogFragment
            SelectGameTypeNewGameFragment.DataPass dp = new SelectGameTypeNewGameFragment.DataPass() {
                @Override
                public void setGameType(int gameTypeId, String gameTypeName) {
                    Button btn = (Button) v;
                    btn.setTag(gameTypeId);
                    btn.setText(gameTypeName);
                    // Focus then moves to the first game text, which pairs with the open type; the
                    // close picker moves focus to the second text.
                    binding.tlKeypad.etGameText1.requestFocus();
                }
            };

            //show the dialog
            SelectGameTypeNewGameFragment dialogFragment = new SelectGameTypeNewGameFragment(dp, true);
            //dialog should be cancelable
            dialogFragment.setCancelable(true);
            //show it
            dialogFragment.show(getSupportFragmentManager(), "SelectGameTypeNewGameFragment");
        }
    };
    /**
     * Picks the close-side game type for Chakdi/Makdi. Its tag becomes the third segment of the
     * composite text.
     */
    private final View.OnClickListener oclCloseGameTypeForChakdiMakdi = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //set up interface to receive the data from the DialogFragment
            SelectGameTypeNewGameFragment.DataPass dp = new SelectGameTypeNewGameFragment.DataPass() {
                @Override
                public void setGameType(int gameTypeId, String gameTypeName) {
                    Button btn = (Button) v;
                    btn.setTag(gameTypeId);
                    btn.setText(gameTypeName);
                    binding.tlKeypad.etGameText2.requestFocus();
                }
            };

            //show the dialog
            SelectGameTypeNewGameFragment dialogFragment = new SelectGameTypeNewGameFragment(dp, true);
            //dialog should be cancelable
            dialogFragment.setCancelable(true);
            //show it
            dialogFragment.show(getSupportFragmentManager(), "SelectGameTypeNewGameFragment");
        }
    };
    /**
     * Submit button: builds a GameSlip from the current items and played draws and opens the
     * confirmation dialog. That dialog performs the submission and reports success through its
     * DataPass.
     */
    private final View.OnClickListener oclConfirmGameSlipForSubmission = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty list stops here, so the server is never asked to save a slip without items.
            if (alGameItem == null || alGameItem.isEmpty()) {
                Toast.makeText(NewGameActivity.this, "Please add some game items", Toast.LENGTH_SHORT).show();
                return;
            }
            GameSlip gs = new GameSlip();
            // The slip holds the same list object as alGameItem, not a copy, so the
            // alGameItem.clear() in the success callback empties the slip's list as well.
            gs.list_gameitem = alGameItem;
            gs.list_played_draws_id = new ArrayList<>();
            // The total is read back from the screen with commas removed, e.g. "1,250" becomes
            // 1250. This depends on the comma-only formatting used in _setSlipVyapar.
            gs.slip_vyapar = Integer.parseInt(binding.tvSlipVyapar.getText().toString().replaceAll(",", ""));
            // Payment mode is fixed at 10 for every slip submitted from this screen.
            gs.payment_mode = 10;

            // Only the draw ids are sent, in the order of alPlayedDraws, which _showDrawsDialog
            // sorts by draw_no.
            for (int a = 0; a < alPlayedDraws.size(); a++) {
                gs.list_played_draws_id.add(alPlayedDraws.get(a).draw_id);
            }

            // Runs once the confirmation fragment reports a saved slip. It resets the entry state
            // first, so the screen is ready for the next slip while printing proceeds.
            ConfirmGameSlipSubmitNewGameFragment.DataPass dp = new ConfirmGameSlipSubmitNewGameFragment.DataPass() {
                @Override
                public void submitGameSuccess(GameSlipForPrint gameSlipForPrint) {
                    //clear gameitem list, notify adapter class, copy slip amount field
                    alGameItem.clear();
                    laGameItemNewGame.notifyDataSetChanged();
                    binding.tvSlipVyapar.setText("---");
                    // The played draws are emptied as well; the draws dialog reopens after the
                    // print attempt so the next slip picks its draws again.
                    alPlayedDraws.clear();

                    //set last game slip
                    lastGameSlipForReprint = gameSlipForPrint;

                    //set print action
                    printAction = 10;

                    // send voice text for record
                    if (alRawText.size() > 0) {
                        // A copy is uploaded so that clearing alRawText on the next line cannot
                        // change the list that is being sent.
                        uploadRawVoiceText(gameSlipForPrint.game_slip_id, new ArrayList<>(alRawText));
                        alRawText.clear();
                    }

                    //call for printing
                    if (MySharedPreferences.getDeviceSettings(NewGameActivity.this, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS).equals(getResources().getString(R.string.usbPrinter))) {
                        //usb printing
                        Log.v(myTag, "New Slip USB " + MyDateTime.getCurrentDateTimeStamp());
                        // USB path: it asks for device permission, and the actual print runs from
                        // usbReceiver using printAction 10.
                        _printUsb();
                    } else {
                        //bluetooth printing
                        Log.v(myTag, "New Slip BT " + MyDateTime.getCurrentDateTimeStamp());
                        // Non-USB path: prints all default copies at once through MyPrint.
                        _printSlipAllCopies();
                    }
                }
            };
            // The fragment receives the activity, the built slip and the success callback above.
            fragConfirmGameSlipSubmit = new ConfirmGameSlipSubmitNewGameFragment(NewGameActivity.this, gs, dp);
            fragConfirmGameSlipSubmit.setCancelable(true);
            fragConfirmGameSlipSubmit.show(getSupportFragmentManager(), "ConfirmGameSlipSubmitNewGameFragment");
        }
    };
    /**
     * Reprint button: it reprints the last successfully submitted slip, going through USB
     * permission first when the printer setting says USB.
     */
    private final View.OnClickListener oclReprint = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Null until a slip has been submitted in this activity instance; a long resume does
            // not reset it.
            if (lastGameSlipForReprint == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewGameActivity.this);
                builder.setTitle("ERROR REPRINT");
                builder.setMessage("Last game data not available");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.tlKeypad.etGameText1.setText("");
                        binding.tlKeypad.etGameText2.setText("");
                        binding.tlKeypad.etBet.setText("");
                        // After OK the inputs are blanked and the draws dialog reopens, the same
                        // way the print callbacks end.
                        _showDrawsDialog();
                    }
                });
                builder.show();
                return;
            }
            // Marks the request as a reprint, so usbReceiver and _printUsb's fallback call
            // _reprintLastGameSlip.
            printAction = 20;
            if (MySharedPreferences.getDeviceSettings(NewGameActivity.this, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS).equals(getResources().getString(R.string.usbPrinter))) {
                //usb printing
                Log.v(myTag, "Reprint USB " + MyDateTime.getCurrentDateTimeStamp());
                _printUsb();
            } else {
                //bluetooth printing
                Log.v(myTag, "Reprint BT " + MyDateTime.getCurrentDateTimeStamp());
                _reprintLastGameSlip();
            }
        }
    };
    /**
     * Scan button: reads a slip id from a QR code, fetches that slip from the server and replaces
     * the current items with its game items.
     */
    private final View.OnClickListener oclPullGameItems = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyQRScanner.ScanResult scanResult = new MyQRScanner.ScanResult() {
                @Override
                public void processScanResult(String rawResult) {
                    //remove all whitespace from rawResult
                    //also remove X, if any, so that user has to just 
                    //enter the number
                    String s = rawResult.replaceAll("\\s+", "").replaceAll("X", "");

                    // s is the cleaned scan; for example, " 12 X34" becomes "1234". Only an
                    // uppercase X is removed, so a lowercase x would stay in the id.
                    WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, NewGameActivity.this);
                    Call<GameSlip> response = webService.getGameSlipbyId(s);
                    response.enqueue(new Callback<GameSlip>() {
                        @Override
                        public void onResponse(Call<GameSlip> call, Response<GameSlip> response) {
                            // On an HTTP error the error body is handed to RetrofitError. Reading
                            // the body can throw IOException, which falls back to a toast.
                            if (!response.isSuccessful()) {
                                try {
                                    RetrofitError.handleError(NewGameActivity.this, response.errorBody().string());
                                } catch (IOException e) {
                                    Toast.makeText(NewGameActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }

                            //got game slip from server
                            GameSlip gameSlip = response.body();
                            // The pulled items replace the current list rather than being appended
                            // to it.
                            alGameItem.clear();

                            //add all gameitems to local global array alGameItems
                            for (GameItem gi : gameSlip.list_gameitem) {
                                /**
                                 * if game_type_id is Makdi/Chakdi/Jodi/JodiDoubleCut/JodiRunning and alPlayedDraws holds one draw
                                 * which is the last draw, we don't want to enter that gameitem
                                 */
                                if ((gi.game_type_id == getResources().getInteger(R.integer.gtIdJodi) ||
                                        gi.game_type_id == getResources().getInteger(R.integer.gtIdJodiRunning) ||
                                        gi.game_type_id == getResources().getInteger(R.integer.gtIdJodiDoubleCut) ||
                                        gi.game_type_id == getResources().getInteger(R.integer.gtIdMakdi) ||
                                        gi.game_type_id == getResources().getInteger(R.integer.gtIdChakdi)) &&
                                        alPlayedDraws.size() == 1 &&
                                        alPlayedDraws.get(0).is_last_draw) {
                                    // Skips pair-style items while only the last draw is played,
                                    // the same rule oclGameAdd applies to typed entries.
                                    continue;
                                }
                                alGameItem.add(gi);
                            }
                            // Pulled items keep their original bets and game texts; the total is
                            // recomputed against the currently played draws.
                            laGameItemNewGame.notifyDataSetChanged();
                            _setSlipVyapar();
                            binding.gvGameItemNewGame.smoothScrollToPosition(alGameItem.size());
                        }

                        @Override
                        public void onFailure(Call<GameSlip> call, Throwable throwable) {
                            // Network or parsing failures go to RetrofitError's client-side
                            // handler.
                            RetrofitError.handleClientError(NewGameActivity.this, throwable);
                        }
                    });
                }
            };

            // Kept in pullGamesScanner so the back handler and onPostResume can see and dismiss
            // it.
            pullGamesScanner = new MyQRScanner(NewGameActivity.this, scanResult);

            //show qr scanner
            pullGamesScanner.show(getSupportFragmentManager(), "myQRScanner");
        }
    };
    /**
     * Watches the first game-text field to move the cursor or mirror text as soon as the entry is
     * complete for the current game type.
     */
    private final TextWatcher twGameText1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            /**
             * for some game types, once the game text reaches its full length
             * the cursor is moved to the bet edittext; for some others the text
             * is copied into game text 2. nothing is done for an empty text.
             */
            if (s.toString().isEmpty()) return;
            // The game type tag is parsed on every edit, so it must already be set; market
            // selection sets it to Pana before this field is used.
            int gameTypeId = Integer.parseInt(binding.tlKeypad.btnGameType.getTag().toString());
            String tt = s.toString();

            // Ids 12 and 24 move focus to the bet after two characters, and ids 11 and 43 after
            // three. Ids 36 and 37 copy the text into the second field on every change; other ids
            // do nothing.
            switch (gameTypeId) {
                case 12:
                case 24:
                    if (tt.length() == 2) {
                        binding.tlKeypad.etBet.requestFocus();
                    }
                    break;
                case 11:
                case 43:
                    if (tt.length() == 3) {
                        binding.tlKeypad.etBet.requestFocus();
                    }
                    break;
                case 36:
                case 37:
                    // Setting text on the second field does not re-enter this watcher, because the
                    // watcher is attached only to the first field.
                    binding.tlKeypad.etGameText2.setText(tt);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Highlights the row holding the focused input by colouring the EditText's parent and clears
     * the colour on blur. It is shared by all three keypad inputs.
     */
    private final View.OnFocusChangeListener ofclEditText = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText et = (EditText) v;
            if (hasFocus) {
                ((View) et.getParent()).setBackgroundColor(getResources().getColor(R.color.activeEditText));
            } else {
                ((View) et.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first, because every listener and callback in this class reaches
        // views through it.
        binding = ActivityNewGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //fill marketlist listview
        _LoadMarketList();

        //get default number of copies of slip for printing
        numberOfDefaultSlipCopies = _getDefaultNumberOfGameSlipCopies();

        /**
         * add onclicklistener for keypad buttons
         */
        binding.tlKeypad.btn1.setOnClickListener(oclKeypadNumbers);
        // All ten digit buttons share one listener, which reads the digit from the button's own
        // label.
        binding.tlKeypad.btn2.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn3.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn4.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn5.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn6.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn7.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn8.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn9.setOnClickListener(oclKeypadNumbers);
        binding.tlKeypad.btn0.setOnClickListener(oclKeypadNumbers);

        //disable soft inputs for edittexts gametext1 and gametext2 and bet
        //so that custom keypad can be used
        binding.tlKeypad.etGameText1.setShowSoftInputOnFocus(false);
        // With the soft keyboard off, the fields still take focus and show a cursor, but input
        // comes from the on-screen keypad or from voice.
        binding.tlKeypad.etGameText2.setShowSoftInputOnFocus(false);
        binding.tlKeypad.etBet.setShowSoftInputOnFocus(false);

        //add text watcher to etgametext
        binding.tlKeypad.etGameText1.addTextChangedListener(twGameText1);

        //add onclicklistener to button for voice control
        binding.btnVoiceControl.setOnClickListener(oclVoiceControl);

        //manage back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Back handling: while any of the four dialogs is visible, the whole activity
            // finishes. On the entry page the user confirms first, and from the market list or any
            // other state the activity finishes.
            @Override
            public void handleOnBackPressed() {
                if (fragConfirmGameSlipSubmit != null && fragConfirmGameSlipSubmit.isVisible()) {
                    finish();
                } else if (fragSelectGameType != null && fragSelectGameType.isVisible()) {
                    finish();
                } else if (fragSelectDraws != null && fragSelectDraws.isVisible()) {
                    finish();
                } else if (pullGamesScanner != null && pullGamesScanner.isVisible()) {
                    finish();
                } else if (binding.clSlipEntryPage.getVisibility() == View.VISIBLE) {
                    //ask user before going back
                    AlertDialog alert = new AlertDialog.Builder(NewGameActivity.this)
                            .setCancelable(true)
                            .setTitle("PLEASE COMFIRM!")
                            .setMessage("Do you wish to go back?\nYes will clear the game list")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // YES only switches back to the market list. The items remain
                                    // in alGameItem until a market is picked again, and picking
                                    // one clears them.
                                    dialog.dismiss();
                                    binding.clSlipEntryPage.setVisibility(View.INVISIBLE);
                                    binding.llSelectMarket.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (binding.llSelectMarket.getVisibility() == View.VISIBLE) {
                    // Both remaining branches finish the activity.
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // This wiring runs after onCreate has enqueued the market request. The list-selection
        // callback that uses alGameItem only runs on a user tap, after this method has created it.
        super.onPostCreate(savedInstanceState);

        binding.btnBackInGameEntryPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button switches pages without asking and without clearing the
                // list, unlike the confirmation on the system back.
                binding.clSlipEntryPage.setVisibility(View.INVISIBLE);
                binding.llSelectMarket.setVisibility(View.VISIBLE);
            }
        });

        /**
         * add onclicklistener for game add button
         */
        binding.tlKeypad.btnAdd.setOnClickListener(oclGameAdd);

        /**
         * add onclicklistener for game type button
         */
        binding.tlKeypad.btnGameType.setOnClickListener(oclGameType);

        /**
         * add onclicklistener for choosing game type for chakdi and makdi game type
         */
        binding.tlKeypad.btnOpenGameType.setOnClickListener(oclOpenGameTypeForChakdiMakdi);
        binding.tlKeypad.btnCloseGameType.setOnClickListener(oclCloseGameTypeForChakdiMakdi);

        /**
         * initialise some objects like alGameItem, laGameItemNewGame
         * and dataPass implementation that get initialised below
         */
        alGameItem = new ArrayList<>();
        // The adapter reports a removed item through this callback. The item is removed by object
        // (first match by equals), then the grid and the total are refreshed.
        LAGameItem_NewGame.DataPass dp = new LAGameItem_NewGame.DataPass() {
            @Override
            public void removeGameItem(GameItem gi) {
                alGameItem.remove(gi);
                laGameItemNewGame.notifyDataSetChanged();
                _setSlipVyapar();
            }
        };
        // The adapter is given alGameItem itself, which is why the list is only ever changed in
        // place.
        laGameItemNewGame = new LAGameItem_NewGame(NewGameActivity.this, alGameItem, dp);
        try {
            // A failure while attaching the adapter is shown as a toast with the exception message
            // instead of stopping the activity.
            binding.gvGameItemNewGame.setAdapter(laGameItemNewGame);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        /**
         * add onclicklistener for confirmation of game submission for button at the bottom
         */
        binding.tlKeypad.btnSubmit.setOnClickListener(oclConfirmGameSlipForSubmission);

        /**
         * add onclicklistener for reprint button at the top
         */
        binding.btnReprint.setOnClickListener(oclReprint);

        /*
        add onclicklistener for pulling game items from an existing slip
         */
        binding.btnPullGameItems.setOnClickListener(oclPullGameItems);

        /**
         *set on focus listener for game text 
         * 
         */
        binding.tlKeypad.etGameText1.setOnFocusChangeListener(ofclEditText);
        binding.tlKeypad.etGameText2.setOnFocusChangeListener(ofclEditText);
        binding.tlKeypad.etBet.setOnFocusChangeListener(ofclEditText);
    }

    @Override
    protected void onPostResume() {
        // The USB permission dialog pauses and resumes this activity, so this method also runs
        // between _printUsb and usbReceiver.
        super.onPostResume();

        // Before the receiver has ever been registered, every resume resets printAction to 20. A
        // submission sets it back to 10 before it starts printing.
        if (!isUsbBroadcastRegistered) // the USB permission prompt also pauses and resumes: keep the waiting print's action
            printAction = 20;

        //refresh all widgets on the screen like market, gameitems, etc
        //only if the activity was paused for at least this long
        long timegap = 120000;

        // Example with the 120000 ms gap: a 90 s pause returns here and keeps the entry state; a 3
        // min pause refreshes. On the first resume mPauseTime is still 0, so the gap is the whole
        // time since device boot.
        if ((SystemClock.elapsedRealtime() - mPauseTime) < timegap) {
            return;
        }
        // The refresh runs in a try block, so any exception is reported as a toast and the
        // activity stays open.
        try {
            //get all allowed markets again from server
            _LoadMarketList();

            //get number of default game slip copies
            numberOfDefaultSlipCopies = _getDefaultNumberOfGameSlipCopies();

            //create MyPrint object; its print result shows a dialog
            //if the printer is not connected
            MyPrint.MyPrintResult printResult = new MyPrint.MyPrintResult() {
                @Override
                public void printSuccessful() {
                }

                @Override
                public void printError(int errorCode) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewGameActivity.this);
                    builder.setTitle("PRINTER ERROR");
                    builder.setMessage("Printer not connected.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog ad = builder.create();
                    ad.show();
                }
            };
            MyPrint myPrint = new MyPrint(NewGameActivity.this, printResult);

            //clear gameitems list and played draws and call adapter for notify
            if (alGameItem != null) {
                // The list is cleared in place, because the adapter holds this same object.
                alGameItem.clear();
            }
            if (laGameItemNewGame != null) {
                laGameItemNewGame.notifyDataSetChanged();
            }

            //because we are reusing the same variable laGameItemNewGame
            //as the adapter for gridview; treathe below line as something
            //to refresh the view and not necessarily setup from scratch
            binding.gvGameItemNewGame.setAdapter(laGameItemNewGame);

            //clear alPlayedDraws
            if (alPlayedDraws != null) {
                // Null checks are needed because alPlayedDraws and the dialog fields stay null
                // until first use.
                alPlayedDraws.clear();
            }

            //clear alAllowedDraws
            if (alAllowedDraws != null) {
                alAllowedDraws.clear();
            }

            //dismiss currently open dialogs
            if (fragConfirmGameSlipSubmit != null && fragConfirmGameSlipSubmit.isVisible()) {
                // Open dialogs are dismissed so no stale confirmation, picker or scanner stays
                // over the reset screen.
                fragConfirmGameSlipSubmit.dismiss();
            }
            if (fragSelectGameType != null && fragSelectGameType.isVisible()) {
                fragSelectGameType.dismiss();
            }
            if (fragSelectDraws != null && fragSelectDraws.isVisible()) {
                fragSelectDraws.dismiss();
            }
            if (pullGamesScanner != null && pullGamesScanner.isVisible()) {
                pullGamesScanner.dismiss();
            }

            // Ends on the market list with the total shown as "---", the same state as after a
            // successful submission.
            binding.clSlipEntryPage.setVisibility(View.INVISIBLE);
            binding.llSelectMarket.setVisibility(View.VISIBLE);
            binding.tvSlipVyapar.setText("---");

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed realtime keeps counting during deep sleep and is not affected by clock changes,
        // so the resume gap holds either way.
        mPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag check.
        if (isUsbBroadcastRegistered) {
            unregisterReceiver(usbReceiver);
        }
        // Releases the speech recognizer created with this activity.
        mySpeechRecognizer.destroy();
    }

    /**
     * Fetches the user's markets and fills the market list. Picking a market prepares the entry
     * page and opens the draws dialog, so all entry starts from here.
     */
    private void _LoadMarketList() {
        //create progressdialog
        MyProgressDialog pd = new MyProgressDialog(this);

        //show progressdialog
        pd.showDialog();

        // The service carries the session token from RetrofitHelper; getMarketbyUser returns only
        // this user's markets.
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, this);
        Call<ArrayList<Market>> response = webService.getMarketbyUser();

        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                //dismiss progressdialog
                pd.dismissDialog();

                //if statement for failure
                if (!response.isSuccessful()) {
                    try {
                        // Non-success responses hand the error body to RetrofitError; an
                        // IOException while reading it falls back to a toast.
                        RetrofitError.handleError(NewGameActivity.this, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(NewGameActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                //got list of markets from server
                ArrayList<Market> temp_alMarket = response.body();

                //keep only the markets that should be displayed
                ArrayList<Market> alMarket = Market.removeNonDisplayMarket(temp_alMarket);

                // An empty result after filtering leaves the market list unchanged and shows a
                // toast.
                if (alMarket == null || alMarket.isEmpty()) {
                    Toast.makeText(NewGameActivity.this, "No market records found", Toast.LENGTH_SHORT).show();
                    return;
                }

                /**
                 * proceed to show marketlist and after onitemclick
                 * show the alloweddraw dialog
                 */
                LAMarket.LVDataPass lvDataPass = new LAMarket.LVDataPass() {
                    @Override
                    public void pass(int selected_market_id) {
                        // Runs when the user taps a market: it swaps to the entry page, resets the
                        // keypad to Pana with empty inputs, loads that market's draws and opens
                        // the draws dialog.
                        binding.llSelectMarket.setVisibility(View.INVISIBLE);
                        binding.clSlipEntryPage.setVisibility(View.VISIBLE);

                        //set default gametype as pana and gametext2 as invisible
                        binding.tlKeypad.btnGameType.setText(getResources().getString(R.string.gtTextPana));
                        // The tag must be the type id, because the Add handler and the text
                        // watcher parse it back to an int.
                        binding.tlKeypad.btnGameType.setTag(getResources().getInteger(R.integer.gtIdPana));
                        binding.tlKeypad.etGameText2Layout.setVisibility(View.INVISIBLE);

                        //clear all editTexts 
                        binding.tlKeypad.etGameText1.setText("");
                        binding.tlKeypad.etGameText2.setText("");
                        binding.tlKeypad.etBet.setText("");

                        //blank slip vyapar
                        binding.tvSlipVyapar.setText("");

                        //get focus for gametext1 etc
                        binding.tlKeypad.etGameText1.requestFocus();

                        //fill textview marketname and playeddrawid after filtering
                        //alloweddraws from selecteddraws
                        for (int a = 0; a < alMarket.size(); a++) {
                            // Finds the tapped market by id in the filtered list, then stops at
                            // the first match.
                            if (alMarket.get(a).market_id == selected_market_id) {
                                Market m = alMarket.get(a);
                                // Each space in the market name becomes a line break, so a
                                // multi-word name stacks vertically.
                                binding.tvMarketName.setText(m.market_name.replaceAll(" ", "\n"));
                                //fill alAllowedDraws
                                alAllowedDraws.clear();
                                for (int b = 0; b < m.list_draw.size(); b++) {
                                    // Only draws open for play go into alAllowedDraws, which is
                                    // what the draws dialog offers.
                                    if (m.list_draw.get(b).is_game_allowed) {
                                        alAllowedDraws.add(m.list_draw.get(b));
                                    }
                                }
                                //set the default draw as the played draw and show its name
                                for (Draw d : alAllowedDraws) {
                                    // The first default draw becomes the label and the sole played
                                    // draw. If none is marked default, the label and alPlayedDraws
                                    // are left as they were.
                                    if (d.is_default_draw) {
                                        binding.tvPlayedDraws.setText(d.draw_name);
                                        if (alPlayedDraws == null) {
                                            alPlayedDraws = new ArrayList<>();
                                        } else {
                                            alPlayedDraws.clear();
                                        }
                                        alPlayedDraws.add(d);
                                        break;
                                    }
                                }
                                // Tapping the played-draws label reopens the draws dialog at any
                                // time during entry.
                                binding.tvPlayedDraws.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        _showDrawsDialog();
                                    }
                                });
                                break;
                            }
                        }

                        // Choosing a market always starts with an empty item list.
                        if (alGameItem != null) {
                            alGameItem.clear();
                        }
                        if (laGameItemNewGame != null) {
                            laGameItemNewGame.notifyDataSetChanged();
                        }
                        // _showDrawsDialog replaces alPlayedDraws with an empty list, so the
                        // default draw set above stays only in the label until the dialog returns
                        // a choice.
                        _showDrawsDialog();

                    }
                };

                // The adapter calls lvDataPass.pass with the market id when a row is chosen.
                LAMarket laMarket = new LAMarket(NewGameActivity.this, alMarket, lvDataPass);
                binding.lvMarket.setAdapter(laMarket);
            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                //dismiss progressdialog 
                pd.dismissDialog();
                // On a network failure the progress dialog is closed first, and the market list
                // stays unchanged.
                Toast.makeText(NewGameActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Opens the non-cancelable draws picker over alAllowedDraws. The chosen draws become
     * alPlayedDraws, sorted, labelled and used to refresh the total.
     */
    private void _showDrawsDialog() {
        //get new instance of alPlayed Draws
        alPlayedDraws = new ArrayList<>();

        //pass SelectPlayedDrawFragment its datapass
        SelectPlayedDrawFragment.DataPass dp = new SelectPlayedDrawFragment.DataPass() {
            @Override
            public void getSelectedDrawString(ArrayList<Draw> alPD) {
                // The fragment's list replaces the field, so the empty list created above is
                // discarded.
                alPlayedDraws = alPD;
                String playedgametext = "";
                //before proceeding arrange alPlayedDraws properly as per draw_no in
                //ascending order
                Collections.sort(alPlayedDraws, new Comparator<Draw>() {
                    @Override
                    public int compare(Draw lhs, Draw rhs) {
                        // Sorts by draw_no ascending; the subtraction compares correctly as long
                        // as draw numbers are small ints.
                        return lhs.draw_no - rhs.draw_no;
                    }
                });

                if (alPlayedDraws.size() > 1) {
                    // Several draws are labelled by range, e.g. draws numbered 3, 1, 2 sort to 1,
                    // 2, 3 and show "<draw 1 name> to <draw 3 name>"; one draw shows its name, and
                    // none shows an empty label.
                    playedgametext = alPlayedDraws.get(0).draw_name + " to " + alPlayedDraws.get((alPlayedDraws.size() - 1)).draw_name;
                } else if (alPlayedDraws.size() == 1) {
                    playedgametext = alPlayedDraws.get(0).draw_name;
                }
                binding.tvPlayedDraws.setText(playedgametext);
                // The total is recomputed because each item's amount is multiplied by a factor
                // taken from the played draws.
                _setSlipVyapar();
            }
        };
        alPlayedDraws.clear();
        fragSelectDraws = new SelectPlayedDrawFragment(alAllowedDraws, dp);
        // Not cancelable, so the user must pick draws before entering items.
        fragSelectDraws.setCancelable(false);
        fragSelectDraws.show(getSupportFragmentManager(), "SelectPlayedDrawFragment");
    }

    /**
     * Prints one copy of lastGameSlipForReprint. Success and failure both end by blanking the
     * inputs and reopening the draws dialog.
     */
    private void _reprintLastGameSlip() {
        MyPrint.MyPrintResult printResult = new MyPrint.MyPrintResult() {
            @Override
            public void printSuccessful() {
                // After a successful reprint the inputs are blanked and the draws dialog reopens
                // for the next slip.
                binding.tlKeypad.etGameText1.setText("");
                binding.tlKeypad.etGameText2.setText("");
                binding.tlKeypad.etBet.setText("");
                _showDrawsDialog();
                Log.v(myTag, "Reprint End " + MyDateTime.getCurrentDateTimeStamp());
            }

            @Override
            public void printError(int errorCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewGameActivity.this);
                // The failure dialog names the slip id, and its OK ends the same way as success.
                builder.setTitle("ERROR Slip Id " + lastGameSlipForReprint.game_slip_id);
                builder.setMessage("Slip could not be printed. Try to print duplicate copy.");
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.tlKeypad.etGameText1.setText("");
                        binding.tlKeypad.etGameText2.setText("");
                        binding.tlKeypad.etBet.setText("");
                        _showDrawsDialog();
                    }
                });
                AlertDialog ad = builder.create();
                ad.show();
            }
        };

        MyPrint myPrint = new MyPrint(NewGameActivity.this, printResult);
        // One copy, with false as the last argument, whereas a new slip passes true.
        myPrint.printSlip(lastGameSlipForReprint, 1, false);
    }

    /**
     * Sums each item's amount and shows the comma-formatted total, which
     * oclConfirmGameSlipForSubmission later parses back.
     */
    private void _setSlipVyapar() {
        int slipVyapar = 0;

        /**
         * slipVyapar is calculated taking multiplication factor for value of each game
         * also multiplication factor based on the number of draws selected for 
         * each game item is also multiplied for finding the value for each game item
         * the sum of those numbers is calculated to arrive at the slipVyapar
         */
        for (GameItem gi : alGameItem) {
            // Example: bet 10, a game factor of 3 and a draws factor of 2 give 10 × 3 × 2 = 60 for
            // that item; an empty list gives 0. An int is used, so very large totals would
            // overflow.
            int itemAmount =
                    gi.gameitem_bet *
                            GameHelper.getMultiplicationFactor_GameItemVyapar_All(this, gi.game_type_id, gi.game_text) *
                            GameHelper.getMultiplicationFactor_FromListOfPlayedDraws(gi.game_type_id, alPlayedDraws);
            slipVyapar += itemAmount;
        }
        // The same comma format is stripped again when the slip is built for submission.
        binding.tvSlipVyapar.setText(StringExtension.getCommaFormattedInt(slipVyapar));
    }

    /**
     * Reads the number of copies from the company profile property and falls back to 1 with a
     * toast when it is not an integer.
     */
    private int _getDefaultNumberOfGameSlipCopies() {
        int i;
        String companyProfilePropertybyName =
                CompanyProfile.getCompanyProfilePropertybyName(this, "NUMBER OF DEFAULT GAME SLIP COPIES");
        try {
            // Example: "2" gives 2 copies. An empty, null or non-numeric value throws here and
            // becomes 1.
            i = Integer.parseInt(companyProfilePropertybyName);
        } catch (Exception e) {
            i = 1;
            Toast.makeText(this, "Failed to get number of default slip copies from server", Toast.LENGTH_SHORT).show();
        }
        return i;
    }

    /**
     * Prints every default copy of the slip just submitted, then blanks the inputs. The print's
     * result callback reopens the draws dialog or shows the error dialog.
     */
    private void _printSlipAllCopies() {
        GameSlipForPrint gameSlipForPrint = lastGameSlipForReprint;
        // The slip id is passed separately, so the error dialog can name the slip.
        MyPrint.MyPrintResult printResult = _getMyPrintResultInstance(gameSlipForPrint.game_slip_id);
        MyPrint myPrint = new MyPrint(NewGameActivity.this, printResult);
        // The inputs below are blanked right after the print call, not in its callback.
        myPrint.printSlip(gameSlipForPrint, numberOfDefaultSlipCopies, true);

        //empty edittexts
        binding.tlKeypad.etGameText1.setText("");
        binding.tlKeypad.etGameText2.setText("");
        binding.tlKeypad.etBet.setText("");
    }

    /**
     * abstract MyPrintResult class's methods must be implemented along with giving away the
     * slip id in _printSlipAllCopies method in which this method is called
     *
     * @param slipId slip id that is entered in the method that is calling this method
     * @return instance of myprintresult abstract class
     */
    private MyPrint.MyPrintResult _getMyPrintResultInstance(String slipId) {
        // Builds the result callback for a new-slip print, bound to the given slip id.
        return new MyPrint.MyPrintResult() {
            @Override
            public void printSuccessful() {
                Log.v(myTag, "New Slip Print End " + MyDateTime.getCurrentDateTimeStamp());

                //don't show alPlayedDraw dialog if that is already visible
                if (!fragSelectDraws.isVisible()) {
                    // Reopens the draws dialog only if it is not already showing, so two pickers
                    // are not stacked.
                    _showDrawsDialog();
                }
            }

            @Override
            public void printError(int errorCode) {
                // A failed print of a saved slip shows the slip-id dialog instead of offering to
                // submit again.
                _showPrintErrorDialog(slipId);
            }
        };
    }

    /**
     * Shows a non-cancelable dialog, in Hindi, for a slip that was saved but not printed. Its
     * title carries the display-formatted slip id, and its OK blanks the inputs and reopens the
     * draws dialog.
     */
    private void _showPrintErrorDialog(String slipId) {
        String title = "बाजी लग चुकी है";
        String msg = "स्लिप सेव हो गयी है";
        msg += "\n";
        msg += "वही गेम वापिस नहीं डालना";
        msg += "\n";
        msg += "डुप्लीकेट प्रिंट निकालो";

        // The message lines above are joined with newlines, and the title adds the slip id on a
        // second line.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title + "\nस्लिप नंबर - " + StringExtension.getGameSlipId_DisplayFormat(slipId));
        builder.setMessage(msg);
        // Not cancelable, so the user must acknowledge the failed print before continuing.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                binding.tlKeypad.etGameText1.setText("");
                binding.tlKeypad.etGameText2.setText("");
                binding.tlKeypad.etBet.setText("");
                _showDrawsDialog();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Starts a print on the first connected USB printer by asking for device permission; the print
     * runs when usbReceiver gets the answer. Without a printer or UsbManager it goes straight to
     * the print path named by printAction.
     */
    private void _printUsb() {
        // Takes the first USB printer the printing library finds connected; null means none.
        UsbConnection usbConnection = UsbPrintersConnections.selectFirstConnected(this);
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        if (usbConnection != null && usbManager != null) {
            // The broadcast is limited to this app's package. On Android 12 and later it must be
            // FLAG_MUTABLE, because the system adds the device and the grant result as extras.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()),
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later a runtime receiver must declare whether it is exported;
                // it is not exported here, since the permission broadcast targets this package.
                this.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(usbReceiver, filter);
            }
            // The receiver is registered again on every USB print request.
            isUsbBroadcastRegistered = true;
            // The answer arrives as an ACTION_USB_PERMISSION broadcast in usbReceiver.
            usbManager.requestPermission(usbConnection.getDevice(), permissionIntent);
        } else if (printAction == 10) {
            _printSlipAllCopies(); // no USB printer attached: the print fails and shows its error
        } else {
            // Any printAction other than 10, including 0, takes the reprint path.
            _reprintLastGameSlip();
        }
    }

    /**
     * Handles the USB permission answer: if permission is granted and the device extra is present,
     * it runs the print that printAction names; a refusal shows a toast and nothing prints.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver object, so two permission answers run their print one
                // after another.
                synchronized (this) {
                    UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra counts as refused.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbManager != null && usbDevice != null) {
                            //print slip according to print request received
                            switch (printAction) {
                                // 10 is set by a successful submission and 20 by the reprint
                                // button or by onPostResume.
                                case 10:
                                    _printSlipAllCopies();
                                    break;
                                case 20:
                                    _reprintLastGameSlip();
                                    break;
                                default:
                                    Toast.makeText(NewGameActivity.this, "Invalid print action", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(NewGameActivity.this, "USB Printer Permission required", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Raw voice phrases collected for the current slip. They are sent with the slip id after a
     * successful submission and then cleared.
     */
    ArrayList<String> alRawText = new ArrayList<>();

    /**
     * Callback from the speech recognizer with one parsed game item. It is declared before
     * mySpeechRecognizer because that field's initializer passes it in.
     */
    private final MySpeechRecognizer.Datapass speechDatapass = new MySpeechRecognizer.Datapass() {
        @Override
        public void handleGameItem(String rawText, String gametypename, int gametypeid, String gametext1, String bet) {
            // -1 means no game type was recognized, so the current type stays; a recognized id
            // with an empty name changes the tag but keeps the old label.
            if (gametypeid != -1) {
                binding.tlKeypad.btnGameType.setTag(gametypeid);
                if (!gametypename.isEmpty()) {
                    binding.tlKeypad.btnGameType.setText(gametypename);
                }
            }
            // Only non-empty parts overwrite the fields, so a phrase that gives just a bet keeps
            // the previous game text.
            if (!rawText.isEmpty()) {
                binding.tvRawText.setText(rawText);
            }
            if (!gametext1.isEmpty()) {
                binding.tlKeypad.etGameText1.setText(gametext1);
            }
            if (!bet.isEmpty()) {
                binding.tlKeypad.etBet.setText(bet);
            }

            // The raw text is kept before Add runs, even if Add rejects the entry. Clicking Add
            // reuses all of oclGameAdd's checks, including its one-second guard, and listening
            // then restarts with whatever game type the tag now holds.
            int before = alGameItem.size();
            // keep raw text for uploading to server after submission
            alRawText.add(rawText);
            // add to list here
            binding.tlKeypad.btnAdd.performClick();
            int after = alGameItem.size();
            // listen for the next game item
            mySpeechRecognizer.startListening(Integer.parseInt(binding.tlKeypad.btnGameType.getTag().toString()));
        }

        @Override
        public void handleSpeechRecognizerStopped() {
            // Hides the listening indicator once the recognizer stops.
            binding.tvVoiceIndicator.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Created during field initialization, with this activity and speechDatapass, which is already
     * set because it is declared above.
     */
    private final MySpeechRecognizer mySpeechRecognizer = new MySpeechRecognizer(this, speechDatapass);

    /**
     * Microphone button: it requests RECORD_AUDIO when missing and otherwise starts listening for
     * the selected game type.
     */
    private final View.OnClickListener oclVoiceControl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ask for the microphone first; once it is granted the mic button listens
            if (ContextCompat.checkSelfPermission(NewGameActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // The permission answer is not used here; once it has been granted, a later tap on
                // the button starts listening.
                ActivityCompat.requestPermissions(NewGameActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_RECORD_AUDIO);
                return;
            }
            //start speach recognition according to selected game type
            binding.tvVoiceIndicator.setVisibility(View.VISIBLE);
            // Listening is started with the current game type id taken from the button tag.
            mySpeechRecognizer.startListening(Integer.parseInt(binding.tlKeypad.btnGameType.getTag().toString()));
        }
    };

    /**
     * Sends the slip id and the collected phrases to the server, and ignores both the result and
     * any failure.
     */
    private void uploadRawVoiceText(String slip_id, ArrayList<String> alRawText) {
        // The body is a map with keys "slip_id" and "liRawText", as the web service method
        // receives it.
        HashMap input = new HashMap();
        input.put("slip_id", slip_id);
        input.put("liRawText", alRawText);

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, this);
        Call<Void> response = webService.uploadRawVoiceText(input);

        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Here alRawText is the parameter, which shadows the field, so this empties the
                // copy that was sent; the caller has already cleared the field.
                alRawText.clear();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
            }
        });
    }
}
