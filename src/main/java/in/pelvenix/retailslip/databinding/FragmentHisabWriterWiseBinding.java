/*
 * Binds the views of the fragment_hisab_writer_wise layout to typed final fields so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the 26 required children by ID, throws a NullPointerException naming the
 * first one it cannot find, and otherwise hands all of them to the private constructor. The object
 * holds nothing but these references, each set once and never reassigned.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.pelvenix.retailslip.R;

public final class FragmentHisabWriterWiseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; its
   * ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and set once in the constructor to a view bind has
   * already found, so callers need no null checks on them.
   */
  @NonNull
  public final MaterialButton btnCashBasis;

  @NonNull
  public final ImageButton btnDeleteDetails;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final MaterialButton btnValanBasis;

  @NonNull
  public final ImageButton btnVyaparDetails;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llWriter;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnWriter;

  @NonNull
  public final MaterialButtonToggleGroup tgButton;

  /**
   * The table and its rows are bound as separate fields, so a row can be reached directly instead
   * of by its index among the table's children.
   */
  @NonNull
  public final TableLayout tlHisabDetails;

  @NonNull
  public final TableRow trActualVyapar;

  @NonNull
  public final TableRow trCommission;

  @NonNull
  public final TableRow trDeleted;

  @NonNull
  public final TableRow trFinal;

  @NonNull
  public final TableRow trValan;

  @NonNull
  public final TableRow trVyapar;

  @NonNull
  public final TextView tvActualVyapar;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvFinal;

  @NonNull
  public final TextView tvLabelValan;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvValan;

  @NonNull
  public final TextView tvVyapar;

  @NonNull
  public final TextView tvWriter;

  /**
   * Private, so instances come only from bind, which passes a view it has found for every
   * argument; the body only stores the references.
   */
  private FragmentHisabWriterWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCashBasis, @NonNull ImageButton btnDeleteDetails,
      @NonNull Button btnShow, @NonNull MaterialButton btnValanBasis,
      @NonNull ImageButton btnVyaparDetails, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llWriter, @NonNull Spinner spnDate, @NonNull Spinner spnWriter,
      @NonNull MaterialButtonToggleGroup tgButton, @NonNull TableLayout tlHisabDetails,
      @NonNull TableRow trActualVyapar, @NonNull TableRow trCommission,
      @NonNull TableRow trDeleted, @NonNull TableRow trFinal, @NonNull TableRow trValan,
      @NonNull TableRow trVyapar, @NonNull TextView tvActualVyapar, @NonNull TextView tvCommission,
      @NonNull TextView tvDeleted, @NonNull TextView tvFinal, @NonNull TextView tvLabelValan,
      @NonNull TextView tvSelectDate, @NonNull TextView tvValan, @NonNull TextView tvVyapar,
      @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnCashBasis = btnCashBasis;
    this.btnDeleteDetails = btnDeleteDetails;
    this.btnShow = btnShow;
    this.btnValanBasis = btnValanBasis;
    this.btnVyaparDetails = btnVyaparDetails;
    this.llDate = llDate;
    this.llWriter = llWriter;
    this.spnDate = spnDate;
    this.spnWriter = spnWriter;
    this.tgButton = tgButton;
    this.tlHisabDetails = tlHisabDetails;
    this.trActualVyapar = trActualVyapar;
    this.trCommission = trCommission;
    this.trDeleted = trDeleted;
    this.trFinal = trFinal;
    this.trValan = trValan;
    this.trVyapar = trVyapar;
    this.tvActualVyapar = tvActualVyapar;
    this.tvCommission = tvCommission;
    this.tvDeleted = tvDeleted;
    this.tvFinal = tvFinal;
    this.tvLabelValan = tvLabelValan;
    this.tvSelectDate = tvSelectDate;
    this.tvValan = tvValan;
    this.tvVyapar = tvVyapar;
    this.tvWriter = tvWriter;
  }

  /**
   * Returns the same view that was handed to bind, already narrowed to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout parameters are not resolved against
   * any container and the view is returned detached.
   */
  @NonNull
  public static FragmentHisabWriterWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build layout parameters during inflation, then attaches the view itself
   * when asked, and binds last.
   */
  @NonNull
  public static FragmentHisabWriterWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, leaving that choice to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_hisab_writer_wise, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is attached before bind runs, so if bind then throws, the view stays in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 26 required views under rootView in the fixed order below and builds the binding
   * only when every one is found; rootView itself must be a ConstraintLayout or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static FragmentHisabWriterWiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call. Because
    // id is assigned before each lookup, it still holds the ID that failed; for example, if every
    // button is found but llDate is missing, the block stops with id equal to R.id.llDate and no
    // later view is tried.
    missingId: {
      id = R.id.btnCashBasis;
      MaterialButton btnCashBasis = ViewBindings.findChildViewById(rootView, id);
      if (btnCashBasis == null) {
        break missingId;
      }

      id = R.id.btnDeleteDetails;
      ImageButton btnDeleteDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDetails == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnValanBasis;
      MaterialButton btnValanBasis = ViewBindings.findChildViewById(rootView, id);
      if (btnValanBasis == null) {
        break missingId;
      }

      id = R.id.btnVyaparDetails;
      ImageButton btnVyaparDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnVyaparDetails == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llWriter;
      LinearLayout llWriter = ViewBindings.findChildViewById(rootView, id);
      if (llWriter == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.spnWriter;
      Spinner spnWriter = ViewBindings.findChildViewById(rootView, id);
      if (spnWriter == null) {
        break missingId;
      }

      id = R.id.tgButton;
      MaterialButtonToggleGroup tgButton = ViewBindings.findChildViewById(rootView, id);
      if (tgButton == null) {
        break missingId;
      }

      id = R.id.tlHisabDetails;
      TableLayout tlHisabDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlHisabDetails == null) {
        break missingId;
      }

      id = R.id.trActualVyapar;
      TableRow trActualVyapar = ViewBindings.findChildViewById(rootView, id);
      if (trActualVyapar == null) {
        break missingId;
      }

      id = R.id.trCommission;
      TableRow trCommission = ViewBindings.findChildViewById(rootView, id);
      if (trCommission == null) {
        break missingId;
      }

      id = R.id.trDeleted;
      TableRow trDeleted = ViewBindings.findChildViewById(rootView, id);
      if (trDeleted == null) {
        break missingId;
      }

      id = R.id.trFinal;
      TableRow trFinal = ViewBindings.findChildViewById(rootView, id);
      if (trFinal == null) {
        break missingId;
      }

      id = R.id.trValan;
      TableRow trValan = ViewBindings.findChildViewById(rootView, id);
      if (trValan == null) {
        break missingId;
      }

      id = R.id.trVyapar;
      TableRow trVyapar = ViewBindings.findChildViewById(rootView, id);
      if (trVyapar == null) {
        break missingId;
      }

      id = R.id.tvActualVyapar;
      TextView tvActualVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvActualVyapar == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvDeleted;
      TextView tvDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleted == null) {
        break missingId;
      }

      id = R.id.tvFinal;
      TextView tvFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinal == null) {
        break missingId;
      }

      id = R.id.tvLabelValan;
      TextView tvLabelValan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelValan == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvValan;
      TextView tvValan = ViewBindings.findChildViewById(rootView, id);
      if (tvValan == null) {
        break missingId;
      }

      id = R.id.tvVyapar;
      TextView tvVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvVyapar == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // Runs only when all 26 lookups succeeded; the cast is the last point that can fail.
      return new FragmentHisabWriterWiseBinding((ConstraintLayout) rootView, btnCashBasis,
          btnDeleteDetails, btnShow, btnValanBasis, btnVyaparDetails, llDate, llWriter, spnDate,
          spnWriter, tgButton, tlHisabDetails, trActualVyapar, trCommission, trDeleted, trFinal,
          trValan, trVyapar, tvActualVyapar, tvCommission, tvDeleted, tvFinal, tvLabelValan,
          tvSelectDate, tvValan, tvVyapar, tvWriter);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message ends with something like id/llDate rather than a
    // bare number; only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
