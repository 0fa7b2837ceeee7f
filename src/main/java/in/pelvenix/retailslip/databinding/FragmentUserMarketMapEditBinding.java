/*
 * Binds the fragment_user_market_map_edit layout, whose root is a LinearLayout, to three required
 * views: a button, a list and a spinner. An inflate overload creates the tree and passes it to
 * bind, which checks all three ids before returning an instance.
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

public final class FragmentUserMarketMapEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateUserMarketMap;

  @NonNull
  public final ListView lvMarket;

  @NonNull
  public final Spinner spnUser;

  private FragmentUserMarketMapEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateUserMarketMap, @NonNull ListView lvMarket,
      @NonNull Spinner spnUser) {
    this.rootView = rootView;
    this.btnUpdateUserMarketMap = btnUpdateUserMarketMap;
    this.lvMarket = lvMarket;
    this.spnUser = spnUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMarketMapEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMarketMapEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned root is the layout's own view and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_user_market_map_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMarketMapEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed; with lvMarket absent, the error names lvMarket
    // and spnUser is not searched.
    missingId: {
      id = R.id.btnUpdateUserMarketMap;
      Button btnUpdateUserMarketMap = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateUserMarketMap == null) {
        break missingId;
      }

      id = R.id.lvMarket;
      ListView lvMarket = ViewBindings.findChildViewById(rootView, id);
      if (lvMarket == null) {
        break missingId;
      }

      id = R.id.spnUser;
      Spinner spnUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUser == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException even
      // though all three children were found.
      return new FragmentUserMarketMapEditBinding((LinearLayout) rootView, btnUpdateUserMarketMap,
          lvMarket, spnUser);
    }
    // getResourceName expands the failed id into its resource name, so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
