/*
 * Binds a read-only game-line row: the same four text views for game, type, bet and rupee symbol
 * as the removable row, but with no remove button. inflate and bind work together as in the other
 * bindings here. Inflation produces the tree, and bind resolves four IDs in order and wraps them
 * with the LinearLayout root.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class LiGameitemViewonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvGameTypeText;

  @NonNull
  public final TextView tvRupeeSymbol;

  private LiGameitemViewonlyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBet,
      @NonNull TextView tvGameText, @NonNull TextView tvGameTypeText,
      @NonNull TextView tvRupeeSymbol) {
    this.rootView = rootView;
    this.tvBet = tvBet;
    this.tvGameText = tvGameText;
    this.tvGameTypeText = tvGameTypeText;
    this.tvRupeeSymbol = tvRupeeSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiGameitemViewonlyBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation with no parent, so the root has no layout params derived from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiGameitemViewonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it even though attaching happens separately
    // below. With a null parent, the root is inflated without them.
    View root = inflater.inflate(R.layout.li_gameitem_viewonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiGameitemViewonlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in the declared order: bet, game text, game type, rupee symbol. The first
    // null stops the block with id set to that view's ID.
    missingId: {
      id = R.id.tvBet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tvGameText;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.tvGameTypeText;
      TextView tvGameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeText == null) {
        break missingId;
      }

      id = R.id.tvRupeeSymbol;
      TextView tvRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeSymbol == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A layout whose root differs fails with
      // ClassCastException instead of the missing-view error.
      return new LiGameitemViewonlyBinding((LinearLayout) rootView, tvBet, tvGameText,
          tvGameTypeText, tvRupeeSymbol);
    }
    // Builds the message from the resource name of the ID that failed, so a missing tvBet is
    // reported by its full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
