/*
 * Holds typed references to the views of activity_delete_game, the screen with a slip-number
 * input, a scan button, a delete button and a title. inflate creates the layout and passes it to
 * bind. bind finds each required view by id in turn and throws with the name of the first missing
 * id, so a returned binding never holds a null view. The root ConstraintLayout is also exposed as
 * the field main.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pelvenix.retailslip.R;

public final class ActivityDeleteGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnScan;

  /**
   * The editable text field sits inside etSlipNumberLayout. Both are bound so code can read the
   * text and also set hints or errors on the wrapper.
   */
  @NonNull
  public final TextInputEditText etSlipNumber;

  @NonNull
  public final TextInputLayout etSlipNumberLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances can only come from bind, which has already checked each view.
   */
  private ActivityDeleteGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnScan,
      @NonNull TextInputEditText etSlipNumber, @NonNull TextInputLayout etSlipNumberLayout,
      @NonNull ConstraintLayout main, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnScan = btnScan;
    this.etSlipNumber = etSlipNumber;
    this.etSlipNumberLayout = etSlipNumberLayout;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The view is added to the parent below only if asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four child lookups are checked here. A null from any of them skips straight to the throw.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.etSlipNumber;
      TextInputEditText etSlipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSlipNumber == null) {
        break missingId;
      }

      id = R.id.etSlipNumberLayout;
      TextInputLayout etSlipNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSlipNumberLayout == null) {
        break missingId;
      }

      // The root is reused as main without a lookup. A layout whose root is not a ConstraintLayout
      // fails this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDeleteGameBinding((ConstraintLayout) rootView, btnDelete, btnScan,
          etSlipNumber, etSlipNumberLayout, main, tvTitle);
    }
    // The numeric id is turned into its resource name, so the message names the layout id that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
