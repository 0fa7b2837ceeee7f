/*
 * Configures a library loading dialog with a title, a gears loading style and whether it can be
 * cancelled; the three constructors differ only in how much of that the caller supplies.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;

import com.abhaysapp.awesomeprogressdialog.AwesomeProgressDialog;

public class MyProgressDialog extends AwesomeProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
        this.addTitle("Please wait ...");
        this.setStyle("STYLE_LOADING_GEARS");
        this.isCancelable(true);
    }

    public MyProgressDialog(Context context, String dialogText) {
        super(context);
        this.addTitle(dialogText);
        this.setStyle("STYLE_LOADING_GEARS");
        this.isCancelable(true);
    }

    /**
     * This is the only constructor where the caller decides whether the dialog can be dismissed;
     * the other two always pass true.
     */
    public MyProgressDialog(Context context, String dialogText, boolean isCancellable) {
        super(context);
        this.addTitle(dialogText);
        this.setStyle("STYLE_LOADING_GEARS");
        this.isCancelable(isCancellable);
    }
}
