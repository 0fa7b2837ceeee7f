/*
 * Binds the fragment_edit_role layout: a button, a list and a spinner under a LinearLayout root.
 * The inflate overloads create the root and pass it to bind, which looks up the three ids in order
 * and returns the object or throws naming the first one missing.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentEditRoleBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts its argument to that type; a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateRole;

  @NonNull
  public final ListView lvPrvilige;

  @NonNull
  public final Spinner spnRole;

  private FragmentEditRoleBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateRole,
      @NonNull ListView lvPrvilige, @NonNull Spinner spnRole) {
    this.rootView = rootView;
    this.btnUpdateRole = btnUpdateRole;
    this.lvPrvilige = lvPrvilige;
    this.spnRole = spnRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below, so the returned root is the inflated layout
    // itself. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnUpdateRole is present but lvPrvilige is not, the break leaves id at R.id.lvPrvilige,
    // and spnRole is never looked up.
    missingId: {
      id = R.id.btnUpdateRole;
      Button btnUpdateRole = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateRole == null) {
        break missingId;
      }

      id = R.id.lvPrvilige;
      ListView lvPrvilige = ViewBindings.findChildViewById(rootView, id);
      if (lvPrvilige == null) {
        break missingId;
      }

      id = R.id.spnRole;
      Spinner spnRole = ViewBindings.findChildViewById(rootView, id);
      if (spnRole == null) {
        break missingId;
      }

      return new FragmentEditRoleBinding((LinearLayout) rootView, btnUpdateRole, lvPrvilige,
          spnRole);
    }
    // The numeric id becomes its resource name for the exception text; an unknown id raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
