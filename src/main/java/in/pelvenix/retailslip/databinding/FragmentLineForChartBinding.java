/*
 * Binds the views of the fragment_line_for_chart layout, a form of EditText fields with a Spinner,
 * three buttons, two tables, a divider and a title, to typed final fields. Both inflate methods
 * funnel into bind, which can also be called on a root inflated elsewhere. bind checks that each
 * of the 19 required views exists, throws a NullPointerException naming the first one it cannot
 * find, and otherwise passes them all to the private constructor. The object keeps only these
 * references, each fixed at construction.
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

public final class FragmentLineForChartBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once to a view bind has already located, so none of them
   * can be null for a constructed binding.
   */
  @NonNull
  public final Button btnClearForm;

  @NonNull
  public final Button btnGetValanRate;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialDivider divider1;

  /**
   * The eleven EditText fields are held one by one rather than in a collection, so code that reads
   * or clears them as a group has to name each field.
   */
  @NonNull
  public final EditText etLineDPHigh;

  @NonNull
  public final EditText etLineDPLow;

  @NonNull
  public final EditText etLineDPMedium;

  @NonNull
  public final EditText etLineJodiHigh;

  @NonNull
  public final EditText etLineJodiLow;

  @NonNull
  public final EditText etLineJodiMedium;

  @NonNull
  public final EditText etLineSPHigh;

  @NonNull
  public final EditText etLineSPLow;

  @NonNull
  public final EditText etLineSPMedium;

  @NonNull
  public final EditText etLineSing;

  @NonNull
  public final EditText etLineTP;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TableLayout tlLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked every
   * argument; the constructor only stores them.
   */
  private FragmentLineForChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearForm, @NonNull Button btnGetValanRate, @NonNull Button btnSubmit,
      @NonNull MaterialDivider divider1, @NonNull EditText etLineDPHigh,
      @NonNull EditText etLineDPLow, @NonNull EditText etLineDPMedium,
      @NonNull EditText etLineJodiHigh, @NonNull EditText etLineJodiLow,
      @NonNull EditText etLineJodiMedium, @NonNull EditText etLineSPHigh,
      @NonNull EditText etLineSPLow, @NonNull EditText etLineSPMedium,
      @NonNull EditText etLineSing, @NonNull EditText etLineTP, @NonNull Spinner spnMarket,
      @NonNull TableLayout tlFilters, @NonNull TableLayout tlLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearForm = btnClearForm;
    this.btnGetValanRate = btnGetValanRate;
    this.btnSubmit = btnSubmit;
    this.divider1 = divider1;
    this.etLineDPHigh = etLineDPHigh;
    this.etLineDPLow = etLineDPLow;
    this.etLineDPMedium = etLineDPMedium;
    this.etLineJodiHigh = etLineJodiHigh;
    this.etLineJodiLow = etLineJodiLow;
    this.etLineJodiMedium = etLineJodiMedium;
    this.etLineSPHigh = etLineSPHigh;
    this.etLineSPLow = etLineSPLow;
    this.etLineSPMedium = etLineSPMedium;
    this.etLineSing = etLineSing;
    this.etLineTP = etLineTP;
    this.spnMarket = spnMarket;
    this.tlFilters = tlFilters;
    this.tlLine = tlLine;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout parameters are not applied
   * to any container.
   */
  @NonNull
  public static FragmentLineForChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater use parent for layout parameters while always telling it not to attach, then
   * attaches here when attachToParent is true.
   */
  @NonNull
  public static FragmentLineForChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_line_for_chart, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; the view is added before bind, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 19 required views under rootView in a fixed order and constructs the binding only
   * if all are present; a rootView that is not a ConstraintLayout fails with ClassCastException at
   * the cast.
   */
  @NonNull
  public static FragmentLineForChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this labeled block and skips construction. id is set before each
    // lookup, so after a break it names the failing view; for example, if btnClearForm through
    // etLineTP are found but spnMarket is not, id is R.id.spnMarket and the table and title
    // lookups never run.
    missingId: {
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

      id = R.id.etLineDPHigh;
      EditText etLineDPHigh = ViewBindings.findChildViewById(rootView, id);
      if (etLineDPHigh == null) {
        break missingId;
      }

      id = R.id.etLineDPLow;
      EditText etLineDPLow = ViewBindings.findChildViewById(rootView, id);
      if (etLineDPLow == null) {
        break missingId;
      }

      id = R.id.etLineDPMedium;
      EditText etLineDPMedium = ViewBindings.findChildViewById(rootView, id);
      if (etLineDPMedium == null) {
        break missingId;
      }

      id = R.id.etLineJodiHigh;
      EditText etLineJodiHigh = ViewBindings.findChildViewById(rootView, id);
      if (etLineJodiHigh == null) {
        break missingId;
      }

      id = R.id.etLineJodiLow;
      EditText etLineJodiLow = ViewBindings.findChildViewById(rootView, id);
      if (etLineJodiLow == null) {
        break missingId;
      }

      id = R.id.etLineJodiMedium;
      EditText etLineJodiMedium = ViewBindings.findChildViewById(rootView, id);
      if (etLineJodiMedium == null) {
        break missingId;
      }

      id = R.id.etLineSPHigh;
      EditText etLineSPHigh = ViewBindings.findChildViewById(rootView, id);
      if (etLineSPHigh == null) {
        break missingId;
      }

      id = R.id.etLineSPLow;
      EditText etLineSPLow = ViewBindings.findChildViewById(rootView, id);
      if (etLineSPLow == null) {
        break missingId;
      }

      id = R.id.etLineSPMedium;
      EditText etLineSPMedium = ViewBindings.findChildViewById(rootView, id);
      if (etLineSPMedium == null) {
        break missingId;
      }

      id = R.id.etLineSing;
      EditText etLineSing = ViewBindings.findChildViewById(rootView, id);
      if (etLineSing == null) {
        break missingId;
      }

      id = R.id.etLineTP;
      EditText etLineTP = ViewBindings.findChildViewById(rootView, id);
      if (etLineTP == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.tlFilters;
      TableLayout tlFilters = ViewBindings.findChildViewById(rootView, id);
      if (tlFilters == null) {
        break missingId;
      }

      id = R.id.tlLine;
      TableLayout tlLine = ViewBindings.findChildViewById(rootView, id);
      if (tlLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is the one remaining
      // way to fail.
      return new FragmentLineForChartBinding((ConstraintLayout) rootView, btnClearForm,
          btnGetValanRate, btnSubmit, divider1, etLineDPHigh, etLineDPLow, etLineDPMedium,
          etLineJodiHigh, etLineJodiLow, etLineJodiMedium, etLineSPHigh, etLineSPLow,
          etLineSPMedium, etLineSing, etLineTP, spnMarket, tlFilters, tlLine, tvTitle);
    }
    // Only reached after a break. getResourceName gives the full package:type/entry name for id,
    // so the message reads like "Missing required view with ID: ...id/spnMarket" and names only
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
