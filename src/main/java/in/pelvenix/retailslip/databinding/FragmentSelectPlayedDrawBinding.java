/*
 * Wraps the fragment_select_played_draw layout in a holder of seven typed, non-null view
 * references, so fragment code reads fields instead of looking views up by id. Both inflate
 * overloads build the view tree and hand it to bind, which resolves every id in turn and only then
 * constructs the instance. bind can also be used on a tree inflated elsewhere.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentSelectPlayedDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final LinearLayout llDraws;

  @NonNull
  public final ScrollView svDraws;

  @NonNull
  public final TableLayout tlBottomBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectPlayedDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClear, @NonNull Button btnOK, @NonNull Button btnSelectAll,
      @NonNull LinearLayout llDraws, @NonNull ScrollView svDraws,
      @NonNull TableLayout tlBottomBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnOK = btnOK;
    this.btnSelectAll = btnSelectAll;
    this.llDraws = llDraws;
    this.svDraws = svDraws;
    this.tlBottomBar = tlBottomBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlayedDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlayedDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than the
    // parent, which is what bind needs; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_select_played_draw, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlayedDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found; for
    // example, if btnClear and btnOK resolve but btnSelectAll does not, the error names
    // btnSelectAll and the last four are never tried.
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.llDraws;
      LinearLayout llDraws = ViewBindings.findChildViewById(rootView, id);
      if (llDraws == null) {
        break missingId;
      }

      id = R.id.svDraws;
      ScrollView svDraws = ViewBindings.findChildViewById(rootView, id);
      if (svDraws == null) {
        break missingId;
      }

      id = R.id.tlBottomBar;
      TableLayout tlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (tlBottomBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new FragmentSelectPlayedDrawBinding((ConstraintLayout) rootView, btnClear, btnOK,
          btnSelectAll, llDraws, svDraws, tlBottomBar, tvTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
