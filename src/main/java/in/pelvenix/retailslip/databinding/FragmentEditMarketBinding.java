/*
 * Gives typed access to the views of the fragment_edit_market layout: a market-name spinner, two
 * checkboxes, a background-colour input, seven per-day draw inputs, a list, a table, labels and a
 * button. Either inflate overload creates the layout and delegates to bind. bind checks seventeen
 * required child ids one after another and stops at the first one it cannot find. The instance
 * exists only when all seventeen are present, and its fields are set once in the private
 * constructor and never reassigned.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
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

public final class FragmentEditMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditMarket;

  @NonNull
  public final CheckBox cbDisplayAllowed;

  @NonNull
  public final CheckBox cbGameAllowed;

  @NonNull
  public final EditText etBackgroundColour;

  /**
   * Found under the resource id etDraw_Fri; the other six day fields follow the same pattern, so
   * their layout ids contain an underscore that the field names leave out.
   */
  @NonNull
  public final EditText etDrawFri;

  @NonNull
  public final EditText etDrawMon;

  @NonNull
  public final EditText etDrawSat;

  @NonNull
  public final EditText etDrawSun;

  @NonNull
  public final EditText etDrawThu;

  @NonNull
  public final EditText etDrawTue;

  @NonNull
  public final EditText etDrawWed;

  @NonNull
  public final ListView lvMarketDrawDetails;

  @NonNull
  public final Spinner spnMarketName;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TableLayout tblMarketBasicDetails;

  @NonNull
  public final TextView tvBackgroundColour;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus seventeen views, in the same order that bind looks them up; bind is the
   * only caller.
   */
  private FragmentEditMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditMarket, @NonNull CheckBox cbDisplayAllowed,
      @NonNull CheckBox cbGameAllowed, @NonNull EditText etBackgroundColour,
      @NonNull EditText etDrawFri, @NonNull EditText etDrawMon, @NonNull EditText etDrawSat,
      @NonNull EditText etDrawSun, @NonNull EditText etDrawThu, @NonNull EditText etDrawTue,
      @NonNull EditText etDrawWed, @NonNull ListView lvMarketDrawDetails,
      @NonNull Spinner spnMarketName, @NonNull ScrollView sv,
      @NonNull TableLayout tblMarketBasicDetails, @NonNull TextView tvBackgroundColour,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditMarket = btnEditMarket;
    this.cbDisplayAllowed = cbDisplayAllowed;
    this.cbGameAllowed = cbGameAllowed;
    this.etBackgroundColour = etBackgroundColour;
    this.etDrawFri = etDrawFri;
    this.etDrawMon = etDrawMon;
    this.etDrawSat = etDrawSat;
    this.etDrawSun = etDrawSun;
    this.etDrawThu = etDrawThu;
    this.etDrawTue = etDrawTue;
    this.etDrawWed = etDrawWed;
    this.lvMarketDrawDetails = lvMarketDrawDetails;
    this.spnMarketName = spnMarketName;
    this.sv = sv;
    this.tblMarketBasicDetails = tblMarketBasicDetails;
    this.tvBackgroundColour = tvBackgroundColour;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not applied; the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment is always done by the
    // explicit addView, so inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.fragment_edit_market, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so leaving this block early keeps the id of the first
    // view that was not found below rootView. The lookups stop at that point, and the remaining
    // views are never searched.
    missingId: {
      id = R.id.btnEditMarket;
      Button btnEditMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMarket == null) {
        break missingId;
      }

      id = R.id.cbDisplayAllowed;
      CheckBox cbDisplayAllowed = ViewBindings.findChildViewById(rootView, id);
      if (cbDisplayAllowed == null) {
        break missingId;
      }

      id = R.id.cbGameAllowed;
      CheckBox cbGameAllowed = ViewBindings.findChildViewById(rootView, id);
      if (cbGameAllowed == null) {
        break missingId;
      }

      id = R.id.etBackgroundColour;
      EditText etBackgroundColour = ViewBindings.findChildViewById(rootView, id);
      if (etBackgroundColour == null) {
        break missingId;
      }

      // Day inputs are checked in alphabetical order of their ids, from Fri to Wed. If several are
      // missing, the error reports etDraw_Fri, and a layout lacking only etDraw_Wed fails on that
      // last day check.
      id = R.id.etDraw_Fri;
      EditText etDrawFri = ViewBindings.findChildViewById(rootView, id);
      if (etDrawFri == null) {
        break missingId;
      }

      id = R.id.etDraw_Mon;
      EditText etDrawMon = ViewBindings.findChildViewById(rootView, id);
      if (etDrawMon == null) {
        break missingId;
      }

      id = R.id.etDraw_Sat;
      EditText etDrawSat = ViewBindings.findChildViewById(rootView, id);
      if (etDrawSat == null) {
        break missingId;
      }

      id = R.id.etDraw_Sun;
      EditText etDrawSun = ViewBindings.findChildViewById(rootView, id);
      if (etDrawSun == null) {
        break missingId;
      }

      id = R.id.etDraw_Thu;
      EditText etDrawThu = ViewBindings.findChildViewById(rootView, id);
      if (etDrawThu == null) {
        break missingId;
      }

      id = R.id.etDraw_Tue;
      EditText etDrawTue = ViewBindings.findChildViewById(rootView, id);
      if (etDrawTue == null) {
        break missingId;
      }

      id = R.id.etDraw_Wed;
      EditText etDrawWed = ViewBindings.findChildViewById(rootView, id);
      if (etDrawWed == null) {
        break missingId;
      }

      id = R.id.lvMarketDrawDetails;
      ListView lvMarketDrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvMarketDrawDetails == null) {
        break missingId;
      }

      id = R.id.spnMarketName;
      Spinner spnMarketName = ViewBindings.findChildViewById(rootView, id);
      if (spnMarketName == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tblMarketBasicDetails;
      TableLayout tblMarketBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (tblMarketBasicDetails == null) {
        break missingId;
      }

      id = R.id.tvBackgroundColour;
      TextView tvBackgroundColour = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColour == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen lookups returned non-null views; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentEditMarketBinding((ConstraintLayout) rootView, btnEditMarket,
          cbDisplayAllowed, cbGameAllowed, etBackgroundColour, etDrawFri, etDrawMon, etDrawSat,
          etDrawSun, etDrawThu, etDrawTue, etDrawWed, lvMarketDrawDetails, spnMarketName, sv,
          tblMarketBasicDetails, tvBackgroundColour, tvTitle);
    }
    // Converts the numeric id into its full resource name for the message; if the id is unknown,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
