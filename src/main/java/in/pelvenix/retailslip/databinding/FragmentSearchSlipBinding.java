/*
 * Holds direct references to the twelve child views of the fragment_search_slip layout, under its
 * ConstraintLayout root. An instance comes from inflate, which inflates that layout and passes the
 * root to bind, or from calling bind on a view already inflated from it. bind looks up each
 * required child by id in a fixed order. It either returns an object with every field filled, or
 * throws a NullPointerException naming the first id it could not find.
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

import in.pelvenix.retailslip.R;

public final class FragmentSearchSlipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot, the one method ViewBinding
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetSlip;

  @NonNull
  public final Button btnGetSlipList;

  @NonNull
  public final EditText etSlipVyaparApprox;

  @NonNull
  public final ListView lvSlipList;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnDrawName;

  @NonNull
  public final Spinner spnMarketName;

  @NonNull
  public final Spinner spnWriter;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSlipVyaparApprox;

  @NonNull
  public final TextView tvWriter;

  private FragmentSearchSlipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetSlip,
      @NonNull Button btnGetSlipList, @NonNull EditText etSlipVyaparApprox,
      @NonNull ListView lvSlipList, @NonNull Spinner spnDate, @NonNull Spinner spnDrawName,
      @NonNull Spinner spnMarketName, @NonNull Spinner spnWriter, @NonNull TableLayout tlFilters,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSlipVyaparApprox,
      @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnGetSlip = btnGetSlip;
    this.btnGetSlipList = btnGetSlipList;
    this.etSlipVyaparApprox = etSlipVyaparApprox;
    this.lvSlipList = lvSlipList;
    this.spnDate = spnDate;
    this.spnDrawName = spnDrawName;
    this.spnMarketName = spnMarketName;
    this.spnWriter = spnWriter;
    this.tlFilters = tlFilters;
    this.tvSelectDate = tvSelectDate;
    this.tvSlipVyaparApprox = tvSlipVyaparApprox;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to the lines below, which keeps root as the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_slip, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id that
    // failed. Lookups follow the character order of the field names (uppercase before lowercase),
    // which decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnGetSlip;
      Button btnGetSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSlip == null) {
        break missingId;
      }

      id = R.id.btnGetSlipList;
      Button btnGetSlipList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSlipList == null) {
        break missingId;
      }

      id = R.id.etSlipVyaparApprox;
      EditText etSlipVyaparApprox = ViewBindings.findChildViewById(rootView, id);
      if (etSlipVyaparApprox == null) {
        break missingId;
      }

      id = R.id.lvSlipList;
      ListView lvSlipList = ViewBindings.findChildViewById(rootView, id);
      if (lvSlipList == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.spnDrawName;
      Spinner spnDrawName = ViewBindings.findChildViewById(rootView, id);
      if (spnDrawName == null) {
        break missingId;
      }

      id = R.id.spnMarketName;
      Spinner spnMarketName = ViewBindings.findChildViewById(rootView, id);
      if (spnMarketName == null) {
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

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvSlipVyaparApprox;
      TextView tvSlipVyaparApprox = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipVyaparApprox == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentSearchSlipBinding((ConstraintLayout) rootView, btnGetSlip, btnGetSlipList,
          etSlipVyaparApprox, lvSlipList, spnDate, spnDrawName, spnMarketName, spnWriter,
          tlFilters, tvSelectDate, tvSlipVyaparApprox, tvWriter);
    }
    // Reached only through a break. For example, if lvSlipList were absent, id would be
    // R.id.lvSlipList, and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
