/*
 * Holds direct references to the views of the fragment_add_market layout: a LinearLayout root, one
 * Button, eight EditTexts and a ListView. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a view they inflated themselves. bind looks
 * each view up by id and either returns a binding whose fields are all non-null or throws, so code
 * using the fields needs no null checks. Field names follow the ids with underscores dropped, so
 * etDraw_Mon becomes etDrawMon.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentAddMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateMarket;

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
  public final EditText etMarketName;

  @NonNull
  public final ListView lvMarketDrawDetails;

  /**
   * Private, so the only way to build one is bind, which checks every view first.
   */
  private FragmentAddMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateMarket,
      @NonNull EditText etDrawFri, @NonNull EditText etDrawMon, @NonNull EditText etDrawSat,
      @NonNull EditText etDrawSun, @NonNull EditText etDrawThu, @NonNull EditText etDrawTue,
      @NonNull EditText etDrawWed, @NonNull EditText etMarketName,
      @NonNull ListView lvMarketDrawDetails) {
    this.rootView = rootView;
    this.btnCreateMarket = btnCreateMarket;
    this.etDrawFri = etDrawFri;
    this.etDrawMon = etDrawMon;
    this.etDrawSat = etDrawSat;
    this.etDrawSun = etDrawSun;
    this.etDrawThu = etDrawThu;
    this.etDrawTue = etDrawTue;
    this.etDrawWed = etDrawWed;
    this.etMarketName = etMarketName;
    this.lvMarketDrawDetails = lvMarketDrawDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here; the parent only lets the root's
    // layout attributes be resolved, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_add_market, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on the first null the break leaves the
    // block with id naming the missing view; views after it are not searched.
    missingId: {
      id = R.id.btnCreateMarket;
      Button btnCreateMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMarket == null) {
        break missingId;
      }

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

      id = R.id.etMarketName;
      EditText etMarketName = ViewBindings.findChildViewById(rootView, id);
      if (etMarketName == null) {
        break missingId;
      }

      id = R.id.lvMarketDrawDetails;
      ListView lvMarketDrawDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvMarketDrawDetails == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentAddMarketBinding((LinearLayout) rootView, btnCreateMarket, etDrawFri,
          etDrawMon, etDrawSat, etDrawSun, etDrawThu, etDrawTue, etDrawWed, etMarketName,
          lvMarketDrawDetails);
    }
    // Reached only after a break; the resource name turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
