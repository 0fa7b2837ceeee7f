/*
 * Binds the printer-management layout to an object holding its required views, among them a
 * printer list, a settings table with an editable field and two action buttons. inflate builds the
 * tree from the layout resource and passes it to bind; bind can also be called on a tree built
 * elsewhere. bind looks each view up once by id and throws on the first one missing, so a finished
 * binding has every field set.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * The private constructor means bind is the only way to get an instance, and bind checks every
 * view first.
 */
public final class ActivityPrinterManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSavePrinterSettings;

  @NonNull
  public final Button btnTestPrinter;

  @NonNull
  public final MaterialDivider divider1;

  /**
   * An editable text field; reading or validating its contents is left to whoever holds this
   * binding.
   */
  @NonNull
  public final EditText etLineFeedAtEnd;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ListView lvPrinter;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TableLayout tlPrinterSettings;

  @NonNull
  public final TextView tvSelectedPrinter;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrinterManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSavePrinterSettings, @NonNull Button btnTestPrinter,
      @NonNull MaterialDivider divider1, @NonNull EditText etLineFeedAtEnd,
      @NonNull LinearLayout llButtons, @NonNull ListView lvPrinter, @NonNull ConstraintLayout main,
      @NonNull TableLayout tlPrinterSettings, @NonNull TextView tvSelectedPrinter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSavePrinterSettings = btnSavePrinterSettings;
    this.btnTestPrinter = btnTestPrinter;
    this.divider1 = divider1;
    this.etLineFeedAtEnd = etLineFeedAtEnd;
    this.llButtons = llButtons;
    this.lvPrinter = lvPrinter;
    this.main = main;
    this.tlPrinterSettings = tlPrinterSettings;
    this.tvSelectedPrinter = tvSelectedPrinter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPrinterManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout parameters for it, while attach
    // stays false so that root is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_printer_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order and each sets id first, so when several views are missing only
    // the first, btnSavePrinterSettings if absent, shows up in the exception.
    missingId: {
      id = R.id.btnSavePrinterSettings;
      // Returns null if no descendant of the root carries this id.
      Button btnSavePrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrinterSettings == null) {
        break missingId;
      }

      id = R.id.btnTestPrinter;
      Button btnTestPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPrinter == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etLineFeedAtEnd;
      EditText etLineFeedAtEnd = ViewBindings.findChildViewById(rootView, id);
      if (etLineFeedAtEnd == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.lvPrinter;
      ListView lvPrinter = ViewBindings.findChildViewById(rootView, id);
      if (lvPrinter == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a searched child; a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tlPrinterSettings;
      TableLayout tlPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (tlPrinterSettings == null) {
        break missingId;
      }

      id = R.id.tvSelectedPrinter;
      TextView tvSelectedPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrinter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view.
      return new ActivityPrinterManagementBinding((ConstraintLayout) rootView,
          btnSavePrinterSettings, btnTestPrinter, divider1, etLineFeedAtEnd, llButtons, lvPrinter,
          main, tlPrinterSettings, tvSelectedPrinter, tvTitle);
    }
    // Converts the id that was being checked when the lookup failed into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
