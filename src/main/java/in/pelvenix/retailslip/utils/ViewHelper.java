/*
 * Static helpers that walk a view tree depth first, applying one action to every EditText or
 * Button found.
 */
package in.pelvenix.retailslip.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

public class ViewHelper {

    // Empties every text field found in the view tree
    public static void clearForm(View view) {
        // An EditText is handled and not descended into; other views are searched only if they are
        // ViewGroups.
        if (view instanceof EditText) {
            ((EditText) view).setText("");
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                clearForm(viewGroup.getChildAt(i));
            }
        }
    }

    // Sets the same click listener on every Button found in the view tree
    public static void setOnClickListenerForButtons(View view, View.OnClickListener onClickListener) {
        // Subclasses of Button, such as CheckBox or RadioButton, also match and get the listener.
        if (view instanceof Button) {
            view.setOnClickListener(onClickListener);
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setOnClickListenerForButtons(viewGroup.getChildAt(i), onClickListener);
            }
        }
    }
}
