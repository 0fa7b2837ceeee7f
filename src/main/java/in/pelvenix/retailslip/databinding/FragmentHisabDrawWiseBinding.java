/*
 * Binds the fragment_hisab_draw_wise layout: three spinners, a button, a list, a table and two
 * labels under a ConstraintLayout root. Both inflate overloads create the root and hand it to
 * bind. bind searches for the eight required ids in a fixed order and either builds the instance
 * or throws a NullPointerException naming the first absent id. The instance keeps each view in a
 * final field, which the private constructor sets once.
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

public final class FragmentHisabDrawWiseBinding implements ViewBinding {
  /**
   * The exact view that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetHisab;

  @NonNull
  public final ListView lvHisab;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarketName;

  @NonNull
  public final Spinner spnWriter;

  @NonNull
  public final TableLayout tlFilters;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvWriter;

  /**
   * Private, and called only from bind after all eight lookups are non-null, so every field can be
   * relied on to hold a view.
   */
  private FragmentHisabDrawWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetHisab, @NonNull ListView lvHisab, @NonNull Spinner spnDate,
      @NonNull Spinner spnMarketName, @NonNull Spinner spnWriter, @NonNull TableLayout tlFilters,
      @NonNull TextView tvSelectDate, @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.btnGetHisab = btnGetHisab;
    this.lvHisab = lvHisab;
    this.spnDate = spnDate;
    this.spnMarketName = spnMarketName;
    this.spnWriter = spnWriter;
    this.tlFilters = tlFilters;
    this.tvSelectDate = tvSelectDate;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHisabDrawWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout's root layout_ attributes are not
    // applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHisabDrawWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built, while attachment always
    // happens through addView below; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_hisab_draw_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHisabDrawWiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters for the error: btnGetHisab is checked first and tvWriter last. If spnDate
    // and spnWriter are both missing, id stops at R.id.spnDate, and the message names spnDate
    // alone.
    missingId: {
      id = R.id.btnGetHisab;
      Button btnGetHisab = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHisab == null) {
        break missingId;
      }

      id = R.id.lvHisab;
      ListView lvHisab = ViewBindings.findChildViewById(rootView, id);
      if (lvHisab == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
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

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentHisabDrawWiseBinding((ConstraintLayout) rootView, btnGetHisab, lvHisab,
          spnDate, spnMarketName, spnWriter, tlFilters, tvSelectDate, tvWriter);
    }
    // getResourceName yields the id's full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
