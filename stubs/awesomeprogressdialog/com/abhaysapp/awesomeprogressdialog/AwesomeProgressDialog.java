// Stand-in for the AwesomeProgressDialog library (com.abhaysapp.awesomeprogressdialog): a plain android AlertDialog
// showing the title; no loading animation, so the style is not used.
package com.abhaysapp.awesomeprogressdialog;

import android.app.AlertDialog;
import android.content.Context;

public class AwesomeProgressDialog {
    private final AlertDialog dialog;

    public AwesomeProgressDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    public AwesomeProgressDialog addTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public AwesomeProgressDialog setStyle(String style) {
        return this;
    }

    public AwesomeProgressDialog isCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
