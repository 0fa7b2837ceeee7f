/*
 * Shows a dialog that confirms a game slip's amount, takes a customer mobile number from an
 * on-screen digit keypad and a payment mode from a radio group, then posts the slip to the server.
 * The slip and the DataPass callback come in through the three-argument constructor and stay in
 * fields. The submit handler writes the mobile number and payment mode into that same slip object
 * before sending it. On a successful response the printable slip goes to DataPass and the dialog
 * closes; on a failure RetrofitError handles it and the dialog stays open for another try.
 */
package in.pelvenix.retailslip.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.databinding.FragmentConfirmGameSlipSubmitNewGameBinding;
import in.pelvenix.retailslip.mainclasses.GameSlip;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmGameSlipSubmitNewGameFragment extends DialogFragment {
    Context mContext;
    /**
     * Slip being confirmed. Submit sets customer_mobile and payment_mode on this instance, so
     * anyone holding the same object sees the change.
     */
    GameSlip mGameSlip;
    /**
     * Receives the server's GameSlipForPrint after a 2xx submit response; it is called without a
     * null check.
     */
    DataPass mDataPass;
    private FragmentConfirmGameSlipSubmitNewGameBinding binding;

    /**
     * The context, slip and callback are kept only in fields on this instance and are not written
     * into the arguments bundle.
     */
    public ConfirmGameSlipSubmitNewGameFragment(Context context, GameSlip gameSlip, DataPass dataPass) {
        mContext = context;
        mGameSlip = gameSlip;
        mDataPass = dataPass;
    }

    /**
     * No-argument form the framework uses to recreate the fragment. All three fields are left
     * null, which onCreate detects.
     */
    public ConfirmGameSlipSubmitNewGameFragment() {
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state with no callback means the framework rebuilt this dialog through the empty
        // constructor. The slip and callback it needs are gone, so it closes itself.
        if (savedInstanceState != null && mDataPass == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the one passed in. The binding is
        // kept for the listeners set up below.
        binding = FragmentConfirmGameSlipSubmitNewGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount line is the rupee symbol, a space, then slip_vyapar formatted by
        // StringExtension.
        String temp = getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(mGameSlip.slip_vyapar);
        binding.tvSlipVyapar.setText(temp);
        // Keeps the system keyboard from opening, so digits come only from the keypad buttons.
        // Those buttons type into this field only while it has focus.
        binding.etCustomerMobile.setShowSoftInputOnFocus(false);
        binding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnBackSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                EditText etActive = null;
                // Only the mobile field can take a backspace. If it has lost focus, the press is
                // ignored.
                if (binding.etCustomerMobile.hasFocus()) {
                    etActive = binding.etCustomerMobile;
                }
                if (etActive == null) return;
                // A single ACTION_DOWN with KEYCODE_DEL makes the EditText delete one character
                // before the cursor, as if typed.
                etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // All ten digit buttons share one listener, which reads the digit from the button's label.
        binding.btn1.setOnClickListener(oclKeypadNumbers);
        binding.btn2.setOnClickListener(oclKeypadNumbers);
        binding.btn3.setOnClickListener(oclKeypadNumbers);
        binding.btn4.setOnClickListener(oclKeypadNumbers);
        binding.btn5.setOnClickListener(oclKeypadNumbers);
        binding.btn6.setOnClickListener(oclKeypadNumbers);
        binding.btn7.setOnClickListener(oclKeypadNumbers);
        binding.btn8.setOnClickListener(oclKeypadNumbers);
        binding.btn9.setOnClickListener(oclKeypadNumbers);
        binding.btn0.setOnClickListener(oclKeypadNumbers);
        binding.btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored exactly as typed; an empty field is sent as an empty
                // string.
                mGameSlip.customer_mobile = binding.etCustomerMobile.getText().toString();
                // Each payment-mode radio button carries its mode number as its tag. The checked
                // button's tag is parsed to an int, so a tag of 2 gives payment_mode 2.
                RadioButton rb = binding.rgPaymentMode.findViewById(binding.rgPaymentMode.getCheckedRadioButtonId());
                mGameSlip.payment_mode = Integer.parseInt(rb.getTag().toString());
                // Shown until either callback runs; both callbacks dismiss it before doing
                // anything else.
                MyProgressDialog myProgressDialog = new MyProgressDialog(mContext, "Please wait ....", false);
                myProgressDialog.showDialog();
                // A service is built on each submit with the session token attached, so the insert
                // runs under the current session.
                WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, mContext);
                Call<GameSlipForPrint> response = webService.insertNewSlip(mGameSlip);
                // Retrofit on Android delivers these callbacks on the main thread, so views,
                // toasts and dialogs can be touched directly.
                response.enqueue(new Callback<GameSlipForPrint>() {
                    @Override
                    public void onResponse(Call<GameSlipForPrint> call, Response<GameSlipForPrint> response) {
                        myProgressDialog.dismissDialog();
                        if (!response.isSuccessful()) {
                            try {
                                // On a non-2xx response the raw error body is passed to
                                // RetrofitError. Reading it can throw IOException, which falls
                                // back to a toast, and the dialog stays open.
                                RetrofitError.handleError(getContext(), response.errorBody().string());
                            } catch (IOException e) {
                                Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Only a 2xx response gets here. The callback receives the body before the
                        // dialog closes.
                        mDataPass.submitGameSuccess(response.body());
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<GameSlipForPrint> call, Throwable throwable) {
                        myProgressDialog.dismissDialog();
                        // Covers transport-level failures, such as no connection, a timeout or an
                        // unreadable response, rather than an HTTP status.
                        RetrofitError.handleClientError(mContext, throwable);
                    }
                });
            }
        });
        // Focus starts on the mobile field because both keypad listeners do nothing unless it has
        // focus.
        binding.etCustomerMobile.requestFocus();
    }

    /**
     * Maps a digit button to the matching key event: a button labelled 7 parses to 7 and sends
     * KEYCODE_7 to the focused field. Labels are expected to be the digits 0 to 9, and only those
     * values have a case.
     */
    private final OnClickListener oclKeypadNumbers = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Button btn = (Button) v;
            int number = Integer.parseInt(btn.getText().toString());
            EditText etActive = null;
            if (binding.etCustomerMobile.hasFocus()) {
                etActive = binding.etCustomerMobile;
            }
            if (etActive == null) return;
            switch (number) {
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
                case 0:
                    etActive.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
                    break;
            }
        }
    };

    /**
     * Implemented by the host to receive the server's printable slip after a successful insert.
     */
    public interface DataPass {
        void submitGameSuccess(GameSlipForPrint gameSlipForPrint);
    }
}
