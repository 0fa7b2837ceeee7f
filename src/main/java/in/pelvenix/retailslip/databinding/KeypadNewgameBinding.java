/*
 * Gives typed access to the 21 views of the keypad_newgame layout, whose root is a TableLayout: 15
 * Buttons (btn0 to btn9 plus five others), three TextInputEditText fields, two TextInputLayout
 * wrappers and one TableRow. inflate builds the layout and hands its root to bind. bind finds
 * every view by id in a fixed order and calls the private constructor only when all are present,
 * so each public field of a returned binding is non-null. A missing id aborts with an exception
 * that names it.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pelvenix.retailslip.R;

public final class KeypadNewgameBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCloseGameType;

  @NonNull
  public final Button btnGameType;

  @NonNull
  public final Button btnOpenGameType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etBet;

  @NonNull
  public final TextInputEditText etGameText1;

  /**
   * The wrapper fields come from the ids etGameText1_layout and etGameText2_layout, so their
   * camel-cased names differ from the ids in the layout.
   */
  @NonNull
  public final TextInputLayout etGameText1Layout;

  @NonNull
  public final TextInputEditText etGameText2;

  @NonNull
  public final TextInputLayout etGameText2Layout;

  /**
   * Typed as TableRow, so the view with this id must be a TableRow, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TableRow trChakdiMakdiGameType;

  /**
   * Private, so bind is the only source of instances. Several parameters share a type, so swapping
   * two in the call would compile but would mix up the fields.
   */
  private KeypadNewgameBinding(@NonNull TableLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnAdd, @NonNull Button btnCloseGameType,
      @NonNull Button btnGameType, @NonNull Button btnOpenGameType, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etBet, @NonNull TextInputEditText etGameText1,
      @NonNull TextInputLayout etGameText1Layout, @NonNull TextInputEditText etGameText2,
      @NonNull TextInputLayout etGameText2Layout, @NonNull TableRow trChakdiMakdiGameType) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAdd = btnAdd;
    this.btnCloseGameType = btnCloseGameType;
    this.btnGameType = btnGameType;
    this.btnOpenGameType = btnOpenGameType;
    this.btnSubmit = btnSubmit;
    this.etBet = etBet;
    this.etGameText1 = etGameText1;
    this.etGameText1Layout = etGameText1Layout;
    this.etGameText2 = etGameText2;
    this.etGameText2Layout = etGameText2Layout;
    this.trChakdiMakdiGameType = trChakdiMakdiGameType;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent layout params and leaves it unattached; the caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static KeypadNewgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypadNewgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root rather than the
    // parent. The manual attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.keypad_newgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypadNewgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id at the first view not found. For example, if
    // etBet were absent, the 15 button lookups succeed, id is R.id.etBet, and the message ends
    // with its name in the form package:id/etBet.
    missingId: {
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCloseGameType;
      Button btnCloseGameType = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGameType == null) {
        break missingId;
      }

      id = R.id.btnGameType;
      Button btnGameType = ViewBindings.findChildViewById(rootView, id);
      if (btnGameType == null) {
        break missingId;
      }

      id = R.id.btnOpenGameType;
      Button btnOpenGameType = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGameType == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBet;
      TextInputEditText etBet = ViewBindings.findChildViewById(rootView, id);
      if (etBet == null) {
        break missingId;
      }

      id = R.id.etGameText1;
      TextInputEditText etGameText1 = ViewBindings.findChildViewById(rootView, id);
      if (etGameText1 == null) {
        break missingId;
      }

      id = R.id.etGameText1_layout;
      TextInputLayout etGameText1Layout = ViewBindings.findChildViewById(rootView, id);
      if (etGameText1Layout == null) {
        break missingId;
      }

      id = R.id.etGameText2;
      TextInputEditText etGameText2 = ViewBindings.findChildViewById(rootView, id);
      if (etGameText2 == null) {
        break missingId;
      }

      id = R.id.etGameText2_layout;
      TextInputLayout etGameText2Layout = ViewBindings.findChildViewById(rootView, id);
      if (etGameText2Layout == null) {
        break missingId;
      }

      id = R.id.trChakdiMakdiGameType;
      // This is the last lookup; only after it succeeds are all 21 locals non-null for the
      // constructor.
      TableRow trChakdiMakdiGameType = ViewBindings.findChildViewById(rootView, id);
      if (trChakdiMakdiGameType == null) {
        break missingId;
      }

      // Casting rootView assumes a TableLayout root and throws a ClassCastException for any other
      // root type.
      return new KeypadNewgameBinding((TableLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnAdd, btnCloseGameType, btnGameType, btnOpenGameType, btnSubmit,
          etBet, etGameText1, etGameText1Layout, etGameText2, etGameText2Layout, trChakdiMakdiGameType);
    }
    // getResourceName maps the int id to a readable name for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
