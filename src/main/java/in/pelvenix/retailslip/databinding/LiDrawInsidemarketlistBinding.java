/*
 * Binds a constraint-layout row that holds a play button and a text label, giving callers typed
 * access to both and to the root. inflate builds the row and hands it to bind, which resolves the
 * two children by ID in a fixed order and fails at once if either is missing.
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

import in.pelvenix.retailslip.R;

public final class LiDrawInsidemarketlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDrawPlay;

  @NonNull
  public final TextView tvDrawKhabar;

  private LiDrawInsidemarketlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDrawPlay, @NonNull TextView tvDrawKhabar) {
    this.rootView = rootView;
    this.btnDrawPlay = btnDrawPlay;
    this.tvDrawKhabar = tvDrawKhabar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiDrawInsidemarketlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiDrawInsidemarketlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, which always gets false. The lines below
    // attach the view by hand, so a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.li_draw_insidemarketlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiDrawInsidemarketlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up first, then the label. If the button is missing, the label is never
    // searched and the exception names the button's resource.
    missingId: {
      id = R.id.btnDraw_Play;
      Button btnDrawPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawPlay == null) {
        break missingId;
      }

      id = R.id.tvDraw_Khabar;
      TextView tvDrawKhabar = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawKhabar == null) {
        break missingId;
      }

      return new LiDrawInsidemarketlistBinding((ConstraintLayout) rootView, btnDrawPlay,
          tvDrawKhabar);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
