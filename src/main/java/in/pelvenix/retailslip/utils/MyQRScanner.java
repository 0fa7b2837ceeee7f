package in.pelvenix.retailslip.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Reads a slip's code from the counter's handheld scanner.
 * The scanner types the code it reads followed by Enter, so the dialog holds one text field;
 * on Enter or OK the text goes to processScanResult and the dialog closes.
 */
public class MyQRScanner extends DialogFragment {

    /**
     * Receives the field's text exactly as typed, even when empty.
     */
    public interface ScanResult {
        void processScanResult(String rawResult);
    }

    //Passed in fields
    private final Context mContext;
    private final ScanResult mScanResult;

    //UI related fields
    private EditText etScannedText;

    public MyQRScanner(Context context, ScanResult scanResult) {
        this.mContext = context;
        this.mScanResult = scanResult;
    }

    /**
     * Fragments are recreated by the system through a no-argument constructor. A recreated
     * instance has no context and no callback.
     */
    public MyQRScanner() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has no callback to report to, so it is closed at once.
        if (savedInstanceState != null && mScanResult == null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        etScannedText = new EditText(mContext);
        etScannedText.setSingleLine(true);
        etScannedText.setInputType(InputType.TYPE_CLASS_TEXT);
        etScannedText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etScannedText.setHint("Scan slip");

        //Enter from the scanner (key down only, the key up comes too) or Done from the keyboard
        etScannedText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME Done action comes with a null event. The scanner's Enter sends both key
                // down and key up, and only key down passes, so the result is sent once.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    _passScanResult();
                }
                // Every editor action is reported as handled, including the ignored key up.
                return true;
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("SCAN SLIP")
                .setView(etScannedText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _passScanResult();
                    }
                })
                .setNegativeButton("CANCEL", null)
                .create();

        // The field takes focus so the scanner's typed characters land in it without a tap.
        etScannedText.requestFocus();
        return dialog;
    }

    private void _passScanResult() {
        // The text is not trimmed or checked before it is passed on.
        mScanResult.processScanResult(etScannedText.getText().toString());
        dismiss();
    }
}
