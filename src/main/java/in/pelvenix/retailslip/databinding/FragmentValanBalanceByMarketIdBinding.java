/*
 * Binds the fragment_valan_balance_by_market_id layout to seven required views under a
 * ConstraintLayout root: a button, two linear layouts, a list, a spinner and two labels. The
 * inflate overloads create the tree and pass it to bind. bind checks the ids in field order and
 * either returns a fully populated instance or throws, naming the first missing view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentValanBalanceByMarketIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewBalanceValanByMarketId;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSelectMarket;

  @NonNull
  public final ListView lvValan;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final TextView tvSelectMarket;

  @NonNull
  public final TextView tvTitle;

  /**
   * llButtons and llSelectMarket share a type, as do tvSelectMarket and tvTitle. This parameter
   * order must therefore match the call in bind; a swap would compile and bind the wrong container
   * or label.
   */
  private FragmentValanBalanceByMarketIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewBalanceValanByMarketId, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llSelectMarket, @NonNull ListView lvValan, @NonNull Spinner spnMarket,
      @NonNull TextView tvSelectMarket, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewBalanceValanByMarketId = btnViewBalanceValanByMarketId;
    this.llButtons = llButtons;
    this.llSelectMarket = llSelectMarket;
    this.lvValan = lvValan;
    this.spnMarket = spnMarket;
    this.tvSelectMarket = tvSelectMarket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValanBalanceByMarketIdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no container layout params; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValanBalanceByMarketIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent; parent only shapes
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_valan_balance_by_market_id, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValanBalanceByMarketIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break leaves the missing view's id. For example, with
    // lvValan absent, the first three views resolve, the block exits at lvValan, and spnMarket and
    // the two labels are never searched.
    missingId: {
      id = R.id.btnViewBalanceValanByMarketId;
      Button btnViewBalanceValanByMarketId = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBalanceValanByMarketId == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llSelectMarket;
      LinearLayout llSelectMarket = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMarket == null) {
        break missingId;
      }

      id = R.id.lvValan;
      ListView lvValan = ViewBindings.findChildViewById(rootView, id);
      if (lvValan == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.tvSelectMarket;
      TextView tvSelectMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMarket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all seven
      // children present.
      return new FragmentValanBalanceByMarketIdBinding((ConstraintLayout) rootView,
          btnViewBalanceValanByMarketId, llButtons, llSelectMarket, lvValan, spnMarket,
          tvSelectMarket, tvTitle);
    }
    // getResourceName expands the failing id into a resource name, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
