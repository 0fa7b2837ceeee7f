/*
 * Binds the fragment_user_modify layout to nineteen required child views plus its ConstraintLayout
 * root: buttons, check boxes, text fields, labels, a spinner, two tables and a divider. Callers
 * get an instance from either inflate overload or from bind on an existing tree. Every path ends
 * in bind, which must find all nineteen ids before it builds the object. The constructor is
 * private and only bind calls it, with views it has already found, so no instance has an unset
 * field.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import in.pelvenix.retailslip.R;

public final class FragmentUserModifyBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the very view bind received, and every view referenced
   * below sits inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModifyUser;

  @NonNull
  public final Button btnResetPasswordDefault;

  @NonNull
  public final CheckBox cbIsForceCrash;

  @NonNull
  public final CheckBox cbIsLogInAllowed;

  @NonNull
  public final CheckBox cbIsLoggedIn;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final EditText etLoginAttemptLeft;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserShortCode;

  @NonNull
  public final Spinner spnUser;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TableLayout tlUserDetails;

  @NonNull
  public final TextView tvLoginAttemptLeft;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserShortCode;

  @NonNull
  public final TextView tvWriter;

  /**
   * Arguments are positional and many share a type (four EditTexts, six TextViews, three
   * CheckBoxes, two TableLayouts). A swapped pair in the call from bind would compile and quietly
   * bind the wrong widget, so keep both lists in the same order.
   */
  private FragmentUserModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModifyUser, @NonNull Button btnResetPasswordDefault,
      @NonNull CheckBox cbIsForceCrash, @NonNull CheckBox cbIsLogInAllowed,
      @NonNull CheckBox cbIsLoggedIn, @NonNull MaterialDivider divider1,
      @NonNull EditText etLoginAttemptLeft, @NonNull EditText etMobileNumber,
      @NonNull EditText etUserName, @NonNull EditText etUserShortCode, @NonNull Spinner spnUser,
      @NonNull TableLayout tlFilters, @NonNull TableLayout tlUserDetails,
      @NonNull TextView tvLoginAttemptLeft, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserShortCode,
      @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnModifyUser = btnModifyUser;
    this.btnResetPasswordDefault = btnResetPasswordDefault;
    this.cbIsForceCrash = cbIsForceCrash;
    this.cbIsLogInAllowed = cbIsLogInAllowed;
    this.cbIsLoggedIn = cbIsLoggedIn;
    this.divider1 = divider1;
    this.etLoginAttemptLeft = etLoginAttemptLeft;
    this.etMobileNumber = etMobileNumber;
    this.etUserName = etUserName;
    this.etUserShortCode = etUserShortCode;
    this.spnUser = spnUser;
    this.tlFilters = tlFilters;
    this.tlUserDetails = tlUserDetails;
    this.tvLoginAttemptLeft = tvLoginAttemptLeft;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserShortCode = tvUserShortCode;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller must add it to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return parent instead of the layout root. Attachment
    // is therefore always deferred to addView, and bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_user_modify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the nineteen lookups, so the first failure fixes it. For
    // example, if only cbIsLoggedIn is missing, the lookups for btnModifyUser through
    // cbIsLogInAllowed succeed, the block exits with id equal to cbIsLoggedIn, and divider1 onward
    // is never searched.
    missingId: {
      id = R.id.btnModifyUser;
      Button btnModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyUser == null) {
        break missingId;
      }

      id = R.id.btnResetPasswordDefault;
      Button btnResetPasswordDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPasswordDefault == null) {
        break missingId;
      }

      id = R.id.cbIsForceCrash;
      CheckBox cbIsForceCrash = ViewBindings.findChildViewById(rootView, id);
      if (cbIsForceCrash == null) {
        break missingId;
      }

      id = R.id.cbIsLogInAllowed;
      CheckBox cbIsLogInAllowed = ViewBindings.findChildViewById(rootView, id);
      if (cbIsLogInAllowed == null) {
        break missingId;
      }

      id = R.id.cbIsLoggedIn;
      CheckBox cbIsLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (cbIsLoggedIn == null) {
        break missingId;
      }

      // Even the divider is required; a layout without it makes bind throw.
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etLoginAttemptLeft;
      EditText etLoginAttemptLeft = ViewBindings.findChildViewById(rootView, id);
      if (etLoginAttemptLeft == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etUserShortCode;
      EditText etUserShortCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserShortCode == null) {
        break missingId;
      }

      // Lookups run in field order, not layout order, so a tree missing several views reports
      // whichever comes first in this sequence.
      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      id = R.id.tlFilters;
      TableLayout tlFilters = ViewBindings.findChildViewById(rootView, id);
      if (tlFilters == null) {
        break missingId;
      }

      id = R.id.tlUserDetails;
      TableLayout tlUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlUserDetails == null) {
        break missingId;
      }

      id = R.id.tvLoginAttemptLeft;
      TextView tvLoginAttemptLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAttemptLeft == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserShortCode;
      TextView tvUserShortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserShortCode == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all
      // nineteen children were found.
      return new FragmentUserModifyBinding((ConstraintLayout) rootView, btnModifyUser,
          btnResetPasswordDefault, cbIsForceCrash, cbIsLogInAllowed, cbIsLoggedIn, divider1,
          etLoginAttemptLeft, etMobileNumber, etUserName, etUserShortCode, spnUser, tlFilters,
          tlUserDetails, tvLoginAttemptLeft, tvMobileNumber, tvTitle, tvUserName, tvUserShortCode,
          tvWriter);
    }
    // Reached only through a break; getResourceName converts the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
