/*
 * Binds the fragment_confirm_game_slip_submit_new_game layout to typed fields under a LinearLayout
 * root. The fields are ten Buttons btn0 to btn9, the Buttons btnBackSpace, btnCancel and
 * btnSubmit, a TextInputEditText and its TextInputLayout, a LinearLayout llPaymentMode, a
 * RadioGroup rgPaymentMode, two RadioButtons rb1 and rb2, and the TextView tvSlipVyapar. Code that
 * holds a binding reaches these views through its public final fields. An instance exists only
 * after bind has found all twenty views, checked in field order and stopping at the first missing
 * one with a NullPointerException. inflate differs from bind only in creating the view tree first.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pelvenix.retailslip.R;

public final class FragmentConfirmGameSlipSubmitNewGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn0 to btn9 are separate fields, one per id btn0 to btn9, not an array; code that treats them
   * alike has to list all ten.
   */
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
  public final Button btnBackSpace;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * etCustomerMobile is the text field itself and etCustomerMobileLayout the Material wrapper with
   * id etCustomerMobile_Layout; the underscore in the id is dropped in the field name.
   */
  @NonNull
  public final TextInputEditText etCustomerMobile;

  @NonNull
  public final TextInputLayout etCustomerMobileLayout;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgPaymentMode;

  @NonNull
  public final TextView tvSlipVyapar;

  private FragmentConfirmGameSlipSubmitNewGameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnBackSpace,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etCustomerMobile, @NonNull TextInputLayout etCustomerMobileLayout,
      @NonNull LinearLayout llPaymentMode, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rgPaymentMode, @NonNull TextView tvSlipVyapar) {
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
    this.btnBackSpace = btnBackSpace;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCustomerMobile = etCustomerMobile;
    this.etCustomerMobileLayout = etCustomerMobileLayout;
    this.llPaymentMode = llPaymentMode;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgPaymentMode = rgPaymentMode;
    this.tvSlipVyapar = tvSlipVyapar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentConfirmGameSlipSubmitNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root then has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGameSlipSubmitNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is true the view is added once by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_game_slip_submit_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGameSlipSubmitNewGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the id that was searched,
    // skipping the constructor call at the end.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so rootView's own id is never
      // matched.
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

      id = R.id.btnBackSpace;
      Button btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The generic lookup returns the type the assignment asks for; if the view with this id is
      // of another class, the assignment throws ClassCastException rather than returning null.
      id = R.id.etCustomerMobile;
      TextInputEditText etCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobile == null) {
        break missingId;
      }

      id = R.id.etCustomerMobile_Layout;
      TextInputLayout etCustomerMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobileLayout == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rgPaymentMode;
      RadioGroup rgPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvSlipVyapar;
      TextView tvSlipVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipVyapar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FragmentConfirmGameSlipSubmitNewGameBinding((LinearLayout) rootView, btn0, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBackSpace, btnCancel, btnSubmit,
          etCustomerMobile, etCustomerMobileLayout, llPaymentMode, rb1, rb2, rgPaymentMode,
          tvSlipVyapar);
    }
    // For a missing etCustomerMobile_Layout the message carries the id's resource name, which
    // getResourceName gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
