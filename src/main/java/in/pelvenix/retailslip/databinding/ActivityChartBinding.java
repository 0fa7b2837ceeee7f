/*
 * Holds typed references to the views of activity_chart, so the chart screen can use its buttons,
 * date/draw/market spinners, scroll views and grid without looking them up again. Both inflate
 * overloads build the layout and pass it to bind. bind looks up each required child by id in turn
 * and stops at the first one missing, throwing with that id's resource name. The root
 * ConstraintLayout is exposed twice, as getRoot and as the field main.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

/**
 * Every public field is final and non-null once construction finishes, because bind refuses to
 * build an instance while any view is missing.
 */
public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCopyChart;

  @NonNull
  public final Button btnRiskChart;

  @NonNull
  public final Button btnVyaparChart;

  @NonNull
  public final GridLayout glChart;

  @NonNull
  public final HorizontalScrollView hsvChart;

  /**
   * This is the same object as rootView. bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnDrawName;

  @NonNull
  public final Spinner spnMarketName;

  @NonNull
  public final ScrollView svChart;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TextView tvVyapar;

  /**
   * Private, so instances can only come from bind, which has already checked every argument.
   */
  private ActivityChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCopyChart, @NonNull Button btnRiskChart,
      @NonNull Button btnVyaparChart, @NonNull GridLayout glChart,
      @NonNull HorizontalScrollView hsvChart, @NonNull ConstraintLayout main,
      @NonNull Spinner spnDate, @NonNull Spinner spnDrawName, @NonNull Spinner spnMarketName,
      @NonNull ScrollView svChart, @NonNull TableLayout tlFilters, @NonNull TextView tvVyapar) {
    this.rootView = rootView;
    this.btnCopyChart = btnCopyChart;
    this.btnRiskChart = btnRiskChart;
    this.btnVyaparChart = btnVyaparChart;
    this.glChart = glChart;
    this.hsvChart = hsvChart;
    this.main = main;
    this.spnDate = spnDate;
    this.spnDrawName = spnDrawName;
    this.spnMarketName = spnMarketName;
    this.svChart = svChart;
    this.tlFilters = tlFilters;
    this.tvVyapar = tvVyapar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. Passing attachToParent true
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below. The block's only
    // normal exit is the return.
    missingId: {
      id = R.id.btnCopyChart;
      ImageButton btnCopyChart = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyChart == null) {
        break missingId;
      }

      id = R.id.btnRiskChart;
      Button btnRiskChart = ViewBindings.findChildViewById(rootView, id);
      if (btnRiskChart == null) {
        break missingId;
      }

      id = R.id.btnVyaparChart;
      Button btnVyaparChart = ViewBindings.findChildViewById(rootView, id);
      if (btnVyaparChart == null) {
        break missingId;
      }

      id = R.id.glChart;
      GridLayout glChart = ViewBindings.findChildViewById(rootView, id);
      if (glChart == null) {
        break missingId;
      }

      id = R.id.hsvChart;
      HorizontalScrollView hsvChart = ViewBindings.findChildViewById(rootView, id);
      if (hsvChart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.svChart;
      ScrollView svChart = ViewBindings.findChildViewById(rootView, id);
      if (svChart == null) {
        break missingId;
      }

      id = R.id.tlFilters;
      TableLayout tlFilters = ViewBindings.findChildViewById(rootView, id);
      if (tlFilters == null) {
        break missingId;
      }

      id = R.id.tvVyapar;
      TextView tvVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvVyapar == null) {
        break missingId;
      }

      return new ActivityChartBinding((ConstraintLayout) rootView, btnCopyChart, btnRiskChart,
          btnVyaparChart, glChart, hsvChart, main, spnDate, spnDrawName, spnMarketName, svChart,
          tlFilters, tvVyapar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
