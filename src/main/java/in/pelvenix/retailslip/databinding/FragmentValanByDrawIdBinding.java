/*
 * Gives typed access to the views of the fragment_valan_by_draw_id layout, so callers skip
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * a root that is already inflated. bind finds each required child by id in a fixed order, and it
 * calls the private constructor only after every lookup succeeds, so every public field of a
 * returned object is non-null. getRoot returns the ConstraintLayout that a fragment hands back as
 * its view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentValanByDrawIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSlip;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ListView lvValan;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnDraw;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final Spinner spnWriter;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TextView tvKhabar;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriter;

  /**
   * Private, so instances come only from bind, after all twelve child views have been found.
   */
  private FragmentValanByDrawIdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSlip,
      @NonNull Button btnView, @NonNull ListView lvValan, @NonNull Spinner spnDate,
      @NonNull Spinner spnDraw, @NonNull Spinner spnMarket, @NonNull Spinner spnWriter,
      @NonNull TableLayout tlFilters, @NonNull TextView tvKhabar, @NonNull TextView tvSelectDate,
      @NonNull TextView tvTitle, @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnSlip = btnSlip;
    this.btnView = btnView;
    this.lvValan = lvValan;
    this.spnDate = spnDate;
    this.spnDraw = spnDraw;
    this.spnMarket = spnMarket;
    this.spnWriter = spnWriter;
    this.tlFilters = tlFilters;
    this.tvKhabar = tvKhabar;
    this.tvSelectDate = tvSelectDate;
    this.tvTitle = tvTitle;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValanByDrawIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValanByDrawIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the return value equal to the layout root.
    // With true, inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_valan_by_draw_id, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so a
    // caller that asks for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValanByDrawIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.btnSlip;
      // findChildViewById returns null instead of throwing when the id is absent, and that null is
      // what triggers the break.
      Button btnSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnSlip == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.lvValan;
      ListView lvValan = ViewBindings.findChildViewById(rootView, id);
      if (lvValan == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.spnDraw;
      Spinner spnDraw = ViewBindings.findChildViewById(rootView, id);
      if (spnDraw == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.spnWriter;
      Spinner spnWriter = ViewBindings.findChildViewById(rootView, id);
      if (spnWriter == null) {
        break missingId;
      }

      id = R.id.tlFilters;
      TableLayout tlFilters = ViewBindings.findChildViewById(rootView, id);
      if (tlFilters == null) {
        break missingId;
      }

      id = R.id.tvKhabar;
      TextView tvKhabar = ViewBindings.findChildViewById(rootView, id);
      if (tvKhabar == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentValanByDrawIdBinding((ConstraintLayout) rootView, btnSlip, btnView,
          lvValan, spnDate, spnDraw, spnMarket, spnWriter, tlFilters, tvKhabar, tvSelectDate,
          tvTitle, tvWriter);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so a failed spnDraw lookup reports a name ending in id/spnDraw.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any bound id therefore fails when bound, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
