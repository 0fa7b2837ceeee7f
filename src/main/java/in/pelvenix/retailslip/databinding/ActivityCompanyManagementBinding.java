/*
 * Holds typed references to the views of activity_company_management, mostly the buttons that lead
 * to the management tasks, plus the title and the table that holds them. inflate creates the
 * layout unattached, adds it to a parent only when asked, then hands it to bind. bind checks each
 * required child by id in turn and throws with the resource name of the first one missing. Only a
 * fully populated binding is ever returned.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

/**
 * The fields mirror the layout ids as they stand, including btnUserMangement, so renaming an id in
 * the layout changes the field name here.
 */
public final class ActivityCompanyManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddStandardMarkets;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnClearOldGameData;

  @NonNull
  public final Button btnHisab;

  @NonNull
  public final Button btnKhabar;

  @NonNull
  public final Button btnManageMarket;

  @NonNull
  public final Button btnManageRoles;

  @NonNull
  public final Button btnUpdateNoValanSlip;

  @NonNull
  public final Button btnUserMangement;

  /**
   * main and getRoot both refer to the same root layout object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TableLayout tl1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each view has been found. The argument order must match the call
   * at the end of bind.
   */
  private ActivityCompanyManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddStandardMarkets, @NonNull Button btnChart,
      @NonNull Button btnClearOldGameData, @NonNull Button btnHisab, @NonNull Button btnKhabar,
      @NonNull Button btnManageMarket, @NonNull Button btnManageRoles,
      @NonNull Button btnUpdateNoValanSlip, @NonNull Button btnUserMangement,
      @NonNull ConstraintLayout main, @NonNull TableLayout tl1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddStandardMarkets = btnAddStandardMarkets;
    this.btnChart = btnChart;
    this.btnClearOldGameData = btnClearOldGameData;
    this.btnHisab = btnHisab;
    this.btnKhabar = btnKhabar;
    this.btnManageMarket = btnManageMarket;
    this.btnManageRoles = btnManageRoles;
    this.btnUpdateNoValanSlip = btnUpdateNoValanSlip;
    this.btnUserMangement = btnUserMangement;
    this.main = main;
    this.tl1 = tl1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form is the same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed to false, so adding the view happens only
    // in the branch below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_company_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept apart, so bind can also wrap a view inflated elsewhere, such
    // as a fragment's view.
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labelled block, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.btnAddStandardMarkets;
      Button btnAddStandardMarkets = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStandardMarkets == null) {
        break missingId;
      }

      id = R.id.btnChart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btnClearOldGameData;
      Button btnClearOldGameData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOldGameData == null) {
        break missingId;
      }

      id = R.id.btnHisab;
      Button btnHisab = ViewBindings.findChildViewById(rootView, id);
      if (btnHisab == null) {
        break missingId;
      }

      id = R.id.btnKhabar;
      Button btnKhabar = ViewBindings.findChildViewById(rootView, id);
      if (btnKhabar == null) {
        break missingId;
      }

      id = R.id.btnManageMarket;
      Button btnManageMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnManageMarket == null) {
        break missingId;
      }

      id = R.id.btnManageRoles;
      Button btnManageRoles = ViewBindings.findChildViewById(rootView, id);
      if (btnManageRoles == null) {
        break missingId;
      }

      id = R.id.btnUpdateNoValanSlip;
      Button btnUpdateNoValanSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNoValanSlip == null) {
        break missingId;
      }

      id = R.id.btnUserMangement;
      Button btnUserMangement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMangement == null) {
        break missingId;
      }

      // No lookup is made for main. The root itself is used, which must be a ConstraintLayout or
      // the cast fails.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tl1;
      TableLayout tl1 = ViewBindings.findChildViewById(rootView, id);
      if (tl1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups found a view.
      return new ActivityCompanyManagementBinding((ConstraintLayout) rootView,
          btnAddStandardMarkets, btnChart, btnClearOldGameData, btnHisab, btnKhabar, btnManageMarket,
          btnManageRoles, btnUpdateNoValanSlip, btnUserMangement, main, tl1, tvTitle);
    }
    // The readable name, such as package:id/name, tells the maintainer which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
