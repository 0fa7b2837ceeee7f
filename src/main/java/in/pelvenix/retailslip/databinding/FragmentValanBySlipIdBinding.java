/*
 * Binds the fragment_valan_by_slip_id layout to final, typed view fields. The two inflate
 * overloads inflate the XML and pass its root to bind, and bind can also take an existing root
 * directly. bind resolves twenty-eight child views one after another and breaks out of its
 * labelled block at the first missing id, which it then reports. Only when all are present does it
 * call the private constructor, so no field of a returned binding is null. getRoot returns the
 * ConstraintLayout that a fragment uses as its view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pelvenix.retailslip.R;

public final class FragmentValanBySlipIdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetValan;

  @NonNull
  public final Button btnPayValan;

  @NonNull
  public final Button btnScan;

  /**
   * This edit field and the TextInputLayout below are bound separately, so callers can read text
   * from the inner field and work with the outer layout on its own.
   */
  @NonNull
  public final TextInputEditText etSlipNumber;

  @NonNull
  public final TextInputLayout etSlipNumberLayout;

  /**
   * Bound as a plain LinearLayout, so only LinearLayout members are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final ListView lvGameItem;

  @NonNull
  public final TableLayout tlValanDetails;

  @NonNull
  public final TextView tvChakdi;

  @NonNull
  public final TextView tvChakdiDPDP;

  @NonNull
  public final TextView tvChakdiDPTP;

  @NonNull
  public final TextView tvChakdiSPDP;

  @NonNull
  public final TextView tvChakdiSPSP;

  @NonNull
  public final TextView tvChakdiSPTP;

  @NonNull
  public final TextView tvChakdiTPTP;

  @NonNull
  public final TextView tvDP;

  @NonNull
  public final TextView tvGameItems;

  @NonNull
  public final TextView tvJodi;

  @NonNull
  public final TextView tvMakdi;

  @NonNull
  public final TextView tvMakdiDP;

  @NonNull
  public final TextView tvMakdiSP;

  @NonNull
  public final TextView tvMakdiTP;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSP;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTP;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValanAmount;

  /**
   * Parameters follow the same order as the argument list built at the end of bind. Adding a view
   * means changing the field, this signature and that call together.
   */
  private FragmentValanBySlipIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetValan, @NonNull Button btnPayValan, @NonNull Button btnScan,
      @NonNull TextInputEditText etSlipNumber, @NonNull TextInputLayout etSlipNumberLayout,
      @NonNull LinearLayout llScan, @NonNull ListView lvGameItem,
      @NonNull TableLayout tlValanDetails, @NonNull TextView tvChakdi,
      @NonNull TextView tvChakdiDPDP, @NonNull TextView tvChakdiDPTP,
      @NonNull TextView tvChakdiSPDP, @NonNull TextView tvChakdiSPSP,
      @NonNull TextView tvChakdiSPTP, @NonNull TextView tvChakdiTPTP, @NonNull TextView tvDP,
      @NonNull TextView tvGameItems, @NonNull TextView tvJodi, @NonNull TextView tvMakdi,
      @NonNull TextView tvMakdiDP, @NonNull TextView tvMakdiSP, @NonNull TextView tvMakdiTP,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSP, @NonNull TextView tvSingle,
      @NonNull TextView tvTP, @NonNull TextView tvTitle, @NonNull TextView tvValanAmount) {
    this.rootView = rootView;
    this.btnGetValan = btnGetValan;
    this.btnPayValan = btnPayValan;
    this.btnScan = btnScan;
    this.etSlipNumber = etSlipNumber;
    this.etSlipNumberLayout = etSlipNumberLayout;
    this.llScan = llScan;
    this.lvGameItem = lvGameItem;
    this.tlValanDetails = tlValanDetails;
    this.tvChakdi = tvChakdi;
    this.tvChakdiDPDP = tvChakdiDPDP;
    this.tvChakdiDPTP = tvChakdiDPTP;
    this.tvChakdiSPDP = tvChakdiSPDP;
    this.tvChakdiSPSP = tvChakdiSPSP;
    this.tvChakdiSPTP = tvChakdiSPTP;
    this.tvChakdiTPTP = tvChakdiTPTP;
    this.tvDP = tvDP;
    this.tvGameItems = tvGameItems;
    this.tvJodi = tvJodi;
    this.tvMakdi = tvMakdi;
    this.tvMakdiDP = tvMakdiDP;
    this.tvMakdiSP = tvMakdiSP;
    this.tvMakdiTP = tvMakdiTP;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSP = tvSP;
    this.tvSingle = tvSingle;
    this.tvTP = tvTP;
    this.tvTitle = tvTitle;
    this.tvValanAmount = tvValanAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValanBySlipIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValanBySlipIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which is the view bind
    // must search, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_valan_by_slip_id, parent, false);
    // A true flag with a null parent causes a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValanBySlipIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into the outer variable, so a break leaves the failing id
    // behind for the message below.
    missingId: {
      id = R.id.btnGetValan;
      // findChildViewById yields null, not an exception, for an absent id; that null is the only
      // exit from this block other than the final return.
      Button btnGetValan = ViewBindings.findChildViewById(rootView, id);
      if (btnGetValan == null) {
        break missingId;
      }

      id = R.id.btnPayValan;
      Button btnPayValan = ViewBindings.findChildViewById(rootView, id);
      if (btnPayValan == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.etSlipNumber;
      TextInputEditText etSlipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSlipNumber == null) {
        break missingId;
      }

      // The lookup order matters only for reporting: when several ids are missing, the first one
      // checked here is the one named.
      id = R.id.etSlipNumberLayout;
      TextInputLayout etSlipNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSlipNumberLayout == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.lvGameItem;
      ListView lvGameItem = ViewBindings.findChildViewById(rootView, id);
      if (lvGameItem == null) {
        break missingId;
      }

      // The TableLayout is checked before the TextViews, so a layout missing both reports this id
      // first.
      id = R.id.tlValanDetails;
      TableLayout tlValanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tlValanDetails == null) {
        break missingId;
      }

      id = R.id.tvChakdi;
      TextView tvChakdi = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdi == null) {
        break missingId;
      }

      // The run of TextViews that follows is checked in the same order as the constructor
      // parameters, but that order is not required for correctness.
      id = R.id.tvChakdiDPDP;
      TextView tvChakdiDPDP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiDPDP == null) {
        break missingId;
      }

      id = R.id.tvChakdiDPTP;
      TextView tvChakdiDPTP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiDPTP == null) {
        break missingId;
      }

      id = R.id.tvChakdiSPDP;
      TextView tvChakdiSPDP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiSPDP == null) {
        break missingId;
      }

      id = R.id.tvChakdiSPSP;
      TextView tvChakdiSPSP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiSPSP == null) {
        break missingId;
      }

      id = R.id.tvChakdiSPTP;
      TextView tvChakdiSPTP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiSPTP == null) {
        break missingId;
      }

      id = R.id.tvChakdiTPTP;
      TextView tvChakdiTPTP = ViewBindings.findChildViewById(rootView, id);
      if (tvChakdiTPTP == null) {
        break missingId;
      }

      id = R.id.tvDP;
      TextView tvDP = ViewBindings.findChildViewById(rootView, id);
      if (tvDP == null) {
        break missingId;
      }

      id = R.id.tvGameItems;
      TextView tvGameItems = ViewBindings.findChildViewById(rootView, id);
      if (tvGameItems == null) {
        break missingId;
      }

      id = R.id.tvJodi;
      TextView tvJodi = ViewBindings.findChildViewById(rootView, id);
      if (tvJodi == null) {
        break missingId;
      }

      id = R.id.tvMakdi;
      TextView tvMakdi = ViewBindings.findChildViewById(rootView, id);
      if (tvMakdi == null) {
        break missingId;
      }

      id = R.id.tvMakdiDP;
      TextView tvMakdiDP = ViewBindings.findChildViewById(rootView, id);
      if (tvMakdiDP == null) {
        break missingId;
      }

      id = R.id.tvMakdiSP;
      TextView tvMakdiSP = ViewBindings.findChildViewById(rootView, id);
      if (tvMakdiSP == null) {
        break missingId;
      }

      id = R.id.tvMakdiTP;
      TextView tvMakdiTP = ViewBindings.findChildViewById(rootView, id);
      if (tvMakdiTP == null) {
        break missingId;
      }

      // Each check stands on its own; one missing view stops binding at once, and no later lookup
      // runs.
      id = R.id.tvReturnAmount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tvSP;
      TextView tvSP = ViewBindings.findChildViewById(rootView, id);
      if (tvSP == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTP;
      TextView tvTP = ViewBindings.findChildViewById(rootView, id);
      if (tvTP == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all twenty-eight children exist.
      id = R.id.tvValanAmount;
      TextView tvValanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvValanAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws a
      // ClassCastException otherwise.
      return new FragmentValanBySlipIdBinding((ConstraintLayout) rootView, btnGetValan, btnPayValan,
          btnScan, etSlipNumber, etSlipNumberLayout, llScan, lvGameItem, tlValanDetails, tvChakdi,
          tvChakdiDPDP, tvChakdiDPTP, tvChakdiSPDP, tvChakdiSPSP, tvChakdiSPTP, tvChakdiTPTP, tvDP,
          tvGameItems, tvJodi, tvMakdi, tvMakdiDP, tvMakdiSP, tvMakdiTP, tvReturnAmount, tvSP,
          tvSingle, tvTP, tvTitle, tvValanAmount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, so a missing tvJodi reports a name ending in id/tvJodi.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout changes that remove or rename any bound id therefore surface as this exception when
    // the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
