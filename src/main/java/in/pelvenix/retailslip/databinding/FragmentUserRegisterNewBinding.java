/*
 * Binds the fragment_user_register_new layout to seven required views under its ConstraintLayout
 * root: one button, four text fields, a table and a title label. Either inflate overload builds
 * the tree and delegates to bind. bind resolves each id in a fixed order and returns an instance
 * only if all are present; otherwise it throws, naming the first absent view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentUserRegisterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserShortCode;

  @NonNull
  public final TableLayout tlUserDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters are EditText, so their order here must match the call in bind; a swap compiles
   * and silently exchanges two fields.
   */
  private FragmentUserRegisterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText etMobileNumber, @NonNull EditText etPassword,
      @NonNull EditText etUserName, @NonNull EditText etUserShortCode,
      @NonNull TableLayout tlUserDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.etUserShortCode = etUserShortCode;
    this.tlUserDetails = tlUserDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout root itself; attaching through addView
    // afterwards keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.fragment_user_register_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRegisterNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup being tried, so after a break it names the first missing view.
    // With etPassword absent, btnRegister and etMobileNumber are found, the block exits at
    // etPassword, and the later four ids are skipped.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tlUserDetails;
      TableLayout tlUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlUserDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentUserRegisterNewBinding((ConstraintLayout) rootView, btnRegister,
          etMobileNumber, etPassword, etUserName, etUserShortCode, tlUserDetails, tvTitle);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
