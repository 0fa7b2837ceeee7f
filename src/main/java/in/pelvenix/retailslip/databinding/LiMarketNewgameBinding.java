/*
 * Binds a market row in a ConstraintLayout: a play button and the market name label. inflate
 * builds the row and delegates to bind, which requires both children and produces a binding whose
 * fields stay fixed for its lifetime.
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

public final class LiMarketNewgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMarketPlay;

  @NonNull
  public final TextView tvMarketName;

  private LiMarketNewgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMarketPlay, @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.btnMarketPlay = btnMarketPlay;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiMarketNewgameBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiMarketNewgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only provides layout params, and the check below does
    // any attaching.
    View root = inflater.inflate(R.layout.li_market_newgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiMarketNewgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button ID is tried before the name label. The first absent view ends the block with id
    // holding its ID.
    missingId: {
      id = R.id.btnMarket_Play;
      Button btnMarketPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnMarketPlay == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Both child references are known to be non-null here
      // because every null case broke out above.
      return new LiMarketNewgameBinding((ConstraintLayout) rootView, btnMarketPlay, tvMarketName);
    }
    // Only the ID that failed first is reported, even if the label is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
