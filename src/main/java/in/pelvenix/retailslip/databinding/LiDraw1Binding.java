/*
 * Wraps one inflated row layout and exposes its three editable text fields and its draw-number
 * text as typed, non-null references, so callers skip repeated view lookups. Either inflate
 * overload builds the view tree and passes it to bind, which resolves every child by ID once and
 * stores the results in final fields. bind can also be called directly on a view that was inflated
 * elsewhere. The binding holds no other state, so its fields stay valid for as long as the caller
 * keeps the root view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class LiDraw1Binding implements ViewBinding {
  /**
   * Root of the bound layout; it is private, so getRoot is the only way callers reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDrawName;

  @NonNull
  public final EditText etKhabarTime;

  @NonNull
  public final EditText etLastGameTimeOffset;

  @NonNull
  public final TextView tvDrawNumber;

  private LiDraw1Binding(@NonNull LinearLayout rootView, @NonNull EditText etDrawName,
      @NonNull EditText etKhabarTime, @NonNull EditText etLastGameTimeOffset,
      @NonNull TextView tvDrawNumber) {
    this.rootView = rootView;
    this.etDrawName = etDrawName;
    this.etKhabarTime = etKhabarTime;
    this.etLastGameTimeOffset = etLastGameTimeOffset;
    this.tvDrawNumber = tvDrawNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDraw1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDraw1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.li_draw1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDraw1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id naming
    // that exact view and the error reports it. Later lookups are then skipped.
    missingId: {
      id = R.id.etDrawName;
      EditText etDrawName = ViewBindings.findChildViewById(rootView, id);
      if (etDrawName == null) {
        break missingId;
      }

      id = R.id.etKhabarTime;
      EditText etKhabarTime = ViewBindings.findChildViewById(rootView, id);
      if (etKhabarTime == null) {
        break missingId;
      }

      id = R.id.etLastGameTimeOffset;
      EditText etLastGameTimeOffset = ViewBindings.findChildViewById(rootView, id);
      if (etLastGameTimeOffset == null) {
        break missingId;
      }

      id = R.id.tvDrawNumber;
      TextView tvDrawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LiDraw1Binding((LinearLayout) rootView, etDrawName, etKhabarTime,
          etLastGameTimeOffset, tvDrawNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
