/*
 * Holds typed references to the views of the fragment_device_add_remove layout, so callers can
 * reach its two buttons, device-id input, user spinner, list, table and labels without repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind resolves each
 * required child by id, and then either builds the object or throws naming the first id it could
 * not find. The constructor is private, so instances come only from bind, and every public field
 * is final.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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

public final class FragmentDeviceAddRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnRemoveDevice;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final ListView lvPermittedDevice;

  @NonNull
  public final Spinner spnUser;

  @NonNull
  public final TableLayout tlAddDeviceDetails;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUser;

  /**
   * Callers never invoke this directly; bind reaches it only after confirming that none of the
   * eleven child views is null.
   */
  private FragmentDeviceAddRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull Button btnRemoveDevice,
      @NonNull MaterialDivider divider1, @NonNull EditText etDeviceId,
      @NonNull ListView lvPermittedDevice, @NonNull Spinner spnUser,
      @NonNull TableLayout tlAddDeviceDetails, @NonNull TextView tvDeviceId,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnRemoveDevice = btnRemoveDevice;
    this.divider1 = divider1;
    this.etDeviceId = etDeviceId;
    this.lvPermittedDevice = lvPermittedDevice;
    this.spnUser = spnUser;
    this.tlAddDeviceDetails = tlAddDeviceDetails;
    this.tvDeviceId = tvDeviceId;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout_ attributes are not turned into layout
    // parameters; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce correct layout parameters, and attaching is always left
    // to addView below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_device_add_remove, parent, false);
    // Precondition: if attachToParent is true, parent must be non-null, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAddRemoveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a null result breaks out with id still naming
    // the missing view, and later ids are never checked. Example: btnAddDevice found but
    // btnRemoveDevice absent leaves id at R.id.btnRemoveDevice, and the exception names that
    // resource.
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnRemoveDevice;
      Button btnRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveDevice == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etDeviceId;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.lvPermittedDevice;
      ListView lvPermittedDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvPermittedDevice == null) {
        break missingId;
      }

      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      id = R.id.tlAddDeviceDetails;
      TableLayout tlAddDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlAddDeviceDetails == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentDeviceAddRemoveBinding((ConstraintLayout) rootView, btnAddDevice,
          btnRemoveDevice, divider1, etDeviceId, lvPermittedDevice, spnUser, tlAddDeviceDetails,
          tvDeviceId, tvTitle1, tvTitle2, tvUser);
    }
    // Turns the numeric id into its full resource name so the message is readable; this throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
