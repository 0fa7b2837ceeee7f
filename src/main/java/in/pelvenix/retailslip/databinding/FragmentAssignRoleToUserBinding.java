/*
 * Binds the fragment_assign_role_to_user layout, whose LinearLayout root holds a Button, two
 * Spinners and a TextView. The static inflate methods create the view tree and pass it to bind.
 * bind resolves each of the four views by id in field order and fails with a NullPointerException
 * naming the first one absent. The returned object only keeps references; it sets no adapters or
 * listeners on the spinners or the button.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentAssignRoleToUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateRole;

  @NonNull
  public final Spinner spnRole;

  @NonNull
  public final Spinner spnUser;

  @NonNull
  public final TextView tvPresentRole;

  private FragmentAssignRoleToUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateRole, @NonNull Spinner spnRole, @NonNull Spinner spnUser,
      @NonNull TextView tvPresentRole) {
    this.rootView = rootView;
    this.btnUpdateRole = btnUpdateRole;
    this.spnRole = spnRole;
    this.spnUser = spnUser;
    this.tvPresentRole = tvPresentRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignRoleToUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignRoleToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false even when attachToParent is true, so the view is added exactly
    // once, by the addView call below.
    View root = inflater.inflate(R.layout.fragment_assign_role_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignRoleToUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnUpdateRole, spnRole, spnUser, tvPresentRole; if, say, spnUser is missing, id
    // holds R.id.spnUser when the break fires and the message names it.
    missingId: {
      id = R.id.btnUpdateRole;
      Button btnUpdateRole = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRole == null) {
        break missingId;
      }

      id = R.id.spnRole;
      Spinner spnRole = ViewBindings.findChildViewById(rootView, id);
      if (spnRole == null) {
        break missingId;
      }

      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      id = R.id.tvPresentRole;
      TextView tvPresentRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentRole == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views; the cast needs a LinearLayout root.
      return new FragmentAssignRoleToUserBinding((LinearLayout) rootView, btnUpdateRole, spnRole,
          spnUser, tvPresentRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
