/*
 * Binds the fragment_add_role layout: a LinearLayout root holding a Button btnAddRole and an
 * EditText etRoleName. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds both views by id and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding always has both fields set.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentAddRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRole;

  @NonNull
  public final EditText etRoleName;

  private FragmentAddRoleBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddRole,
      @NonNull EditText etRoleName) {
    this.rootView = rootView;
    this.btnAddRole = btnAddRole;
    this.etRoleName = etRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the root view itself; attaching, when asked, is
    // done by addView on the given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAddRole;
      Button btnAddRole = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRole == null) {
        break missingId;
      }

      id = R.id.etRoleName;
      EditText etRoleName = ViewBindings.findChildViewById(rootView, id);
      if (etRoleName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new FragmentAddRoleBinding((LinearLayout) rootView, btnAddRole, etRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
