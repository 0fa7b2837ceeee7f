/*
 * Holds direct references to the views of the fragment_valan_rate_by_market layout, so callers can
 * reach its buttons, spinners, rate fields and tables without repeated id lookups. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or from bind alone
 * when the tree already exists. bind finds each required view by id beneath the root and throws an
 * exception naming the first id it cannot find. Otherwise it passes every view to the private
 * constructor. The resulting object keeps only final references and holds no other state.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import in.pelvenix.retailslip.R;

/**
 * Instances come only through bind, so every public field below refers to a view that was found
 * under the root at bind time; the fields are final and are never reassigned.
 */
public final class FragmentValanRateByMarketBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearForm;

  @NonNull
  public final Button btnGetValanRate;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialDivider divider1;

  /**
   * Each commission and rate EditText maps to one id in the layout; the field names drop the
   * underscore that several ids carry, e.g. etRateChakdiDPDP comes from R.id.etRateChakdi_DPDP.
   */
  @NonNull
  public final EditText etCommissionDown;

  @NonNull
  public final EditText etCommissionUp;

  @NonNull
  public final EditText etRateChakdiDPDP;

  @NonNull
  public final EditText etRateChakdiDPTP;

  @NonNull
  public final EditText etRateChakdiSPDP;

  @NonNull
  public final EditText etRateChakdiSPSP;

  @NonNull
  public final EditText etRateChakdiSPTP;

  @NonNull
  public final EditText etRateChakdiTPTP;

  @NonNull
  public final EditText etRateDP;

  @NonNull
  public final EditText etRateJodi;

  @NonNull
  public final EditText etRateMakdiDP;

  @NonNull
  public final EditText etRateMakdiSP;

  @NonNull
  public final EditText etRateMakdiTP;

  @NonNull
  public final EditText etRateSP;

  @NonNull
  public final EditText etRateSing;

  @NonNull
  public final EditText etRateTP;

  /**
   * bind only finds these spinners and sets no adapter or listener on them or on any other view,
   * so filling and reacting to them is left to the caller.
   */
  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final Spinner spnWriter;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TableLayout tlRate;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriter;

  private FragmentValanRateByMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearForm, @NonNull Button btnGetValanRate, @NonNull Button btnSubmit,
      @NonNull MaterialDivider divider1, @NonNull EditText etCommissionDown,
      @NonNull EditText etCommissionUp, @NonNull EditText etRateChakdiDPDP,
      @NonNull EditText etRateChakdiDPTP, @NonNull EditText etRateChakdiSPDP,
      @NonNull EditText etRateChakdiSPSP, @NonNull EditText etRateChakdiSPTP,
      @NonNull EditText etRateChakdiTPTP, @NonNull EditText etRateDP, @NonNull EditText etRateJodi,
      @NonNull EditText etRateMakdiDP, @NonNull EditText etRateMakdiSP,
      @NonNull EditText etRateMakdiTP, @NonNull EditText etRateSP, @NonNull EditText etRateSing,
      @NonNull EditText etRateTP, @NonNull Spinner spnDate, @NonNull Spinner spnMarket,
      @NonNull Spinner spnWriter, @NonNull TableLayout tlFilters, @NonNull TableLayout tlRate,
      @NonNull TextView tvSelectDate, @NonNull TextView tvTitle, @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnClearForm = btnClearForm;
    this.btnGetValanRate = btnGetValanRate;
    this.btnSubmit = btnSubmit;
    this.divider1 = divider1;
    this.etCommissionDown = etCommissionDown;
    this.etCommissionUp = etCommissionUp;
    this.etRateChakdiDPDP = etRateChakdiDPDP;
    this.etRateChakdiDPTP = etRateChakdiDPTP;
    this.etRateChakdiSPDP = etRateChakdiSPDP;
    this.etRateChakdiSPSP = etRateChakdiSPSP;
    this.etRateChakdiSPTP = etRateChakdiSPTP;
    this.etRateChakdiTPTP = etRateChakdiTPTP;
    this.etRateDP = etRateDP;
    this.etRateJodi = etRateJodi;
    this.etRateMakdiDP = etRateMakdiDP;
    this.etRateMakdiSP = etRateMakdiSP;
    this.etRateMakdiTP = etRateMakdiTP;
    this.etRateSP = etRateSP;
    this.etRateSing = etRateSing;
    this.etRateTP = etRateTP;
    this.spnDate = spnDate;
    this.spnMarket = spnMarket;
    this.spnWriter = spnWriter;
    this.tlFilters = tlFilters;
    this.tlRate = tlRate;
    this.tvSelectDate = tvSelectDate;
    this.tvTitle = tvTitle;
    this.tvWriter = tvWriter;
  }

  /**
   * Returns the same view object that was passed to bind, so setting it as a fragment's view or
   * adding it to a container uses the inflated tree itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the root element's XML layout
   * parameters are not resolved against any container, so the caller must supply parameters when
   * it attaches the view.
   */
  @NonNull
  public static FragmentValanRateByMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static FragmentValanRateByMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using attachToRoot false lets parent supply LayoutParams for the
    // root without the inflater attaching it, so the returned view is the layout's own root and
    // not parent; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_valan_rate_by_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, so a missing id throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, such as one a fragment has already inflated; it
   * creates no views and only collects references to existing ones.
   */
  @NonNull
  public static FragmentValanRateByMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: each failed lookup breaks out and skips the
    // return, and control falls through to the code that throws.
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break id still
      // holds the id that was not found; the checks run in field order, so if both btnClearForm
      // and tvWriter were absent, only btnClearForm would be named.
      id = R.id.btnClearForm;
      Button btnClearForm = ViewBindings.findChildViewById(rootView, id);
      if (btnClearForm == null) {
        break missingId;
      }

      id = R.id.btnGetValanRate;
      Button btnGetValanRate = ViewBindings.findChildViewById(rootView, id);
      if (btnGetValanRate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etCommissionDown;
      EditText etCommissionDown = ViewBindings.findChildViewById(rootView, id);
      if (etCommissionDown == null) {
        break missingId;
      }

      id = R.id.etCommissionUp;
      EditText etCommissionUp = ViewBindings.findChildViewById(rootView, id);
      if (etCommissionUp == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_DPDP;
      EditText etRateChakdiDPDP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiDPDP == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_DPTP;
      EditText etRateChakdiDPTP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiDPTP == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_SPDP;
      EditText etRateChakdiSPDP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiSPDP == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_SPSP;
      EditText etRateChakdiSPSP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiSPSP == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_SPTP;
      EditText etRateChakdiSPTP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiSPTP == null) {
        break missingId;
      }

      id = R.id.etRateChakdi_TPTP;
      EditText etRateChakdiTPTP = ViewBindings.findChildViewById(rootView, id);
      if (etRateChakdiTPTP == null) {
        break missingId;
      }

      id = R.id.etRateDP;
      EditText etRateDP = ViewBindings.findChildViewById(rootView, id);
      if (etRateDP == null) {
        break missingId;
      }

      id = R.id.etRateJodi;
      EditText etRateJodi = ViewBindings.findChildViewById(rootView, id);
      if (etRateJodi == null) {
        break missingId;
      }

      id = R.id.etRateMakdi_DP;
      EditText etRateMakdiDP = ViewBindings.findChildViewById(rootView, id);
      if (etRateMakdiDP == null) {
        break missingId;
      }

      id = R.id.etRateMakdi_SP;
      EditText etRateMakdiSP = ViewBindings.findChildViewById(rootView, id);
      if (etRateMakdiSP == null) {
        break missingId;
      }

      id = R.id.etRateMakdi_TP;
      EditText etRateMakdiTP = ViewBindings.findChildViewById(rootView, id);
      if (etRateMakdiTP == null) {
        break missingId;
      }

      id = R.id.etRateSP;
      EditText etRateSP = ViewBindings.findChildViewById(rootView, id);
      if (etRateSP == null) {
        break missingId;
      }

      id = R.id.etRateSing;
      EditText etRateSing = ViewBindings.findChildViewById(rootView, id);
      if (etRateSing == null) {
        break missingId;
      }

      id = R.id.etRateTP;
      EditText etRateTP = ViewBindings.findChildViewById(rootView, id);
      if (etRateTP == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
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

      id = R.id.tlRate;
      TableLayout tlRate = ViewBindings.findChildViewById(rootView, id);
      if (tlRate == null) {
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

      // Reached only when all 28 lookups returned non-null; the root itself is cast rather than
      // looked up, because findChildViewById searches only beneath it.
      return new FragmentValanRateByMarketBinding((ConstraintLayout) rootView, btnClearForm,
          btnGetValanRate, btnSubmit, divider1, etCommissionDown, etCommissionUp, etRateChakdiDPDP,
          etRateChakdiDPTP, etRateChakdiSPDP, etRateChakdiSPSP, etRateChakdiSPTP, etRateChakdiTPTP,
          etRateDP, etRateJodi, etRateMakdiDP, etRateMakdiSP, etRateMakdiTP, etRateSP, etRateSing,
          etRateTP, spnDate, spnMarket, spnWriter, tlFilters, tlRate, tvSelectDate, tvTitle,
          tvWriter);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view by its layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, so a layout that lacks a
    // required view fails here and does not leave a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
