/*
 * Holds references to the views of the game_slip_for_print layout, whose root is a LinearLayout
 * with a ListView, a LinearLayout and six TextView fields beneath it. inflate builds the tree and
 * passes its root to bind. bind finds each view by id beneath the root and throws if any is
 * absent. Otherwise the private constructor stores the views in final fields.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

/**
 * Every public field is set once from a lookup that succeeded, so none is null on a built
 * instance.
 */
public final class GameSlipForPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameItem;

  @NonNull
  public final ListView lvGameItem;

  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvSlipId;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWriter;

  private GameSlipForPrintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGameItem,
      @NonNull ListView lvGameItem, @NonNull TextView tvDraws, @NonNull TextView tvMobile,
      @NonNull TextView tvPrintType, @NonNull TextView tvSlipId, @NonNull TextView tvTotal,
      @NonNull TextView tvWriter) {
    this.rootView = rootView;
    this.llGameItem = llGameItem;
    this.lvGameItem = lvGameItem;
    this.tvDraws = tvDraws;
    this.tvMobile = tvMobile;
    this.tvPrintType = tvPrintType;
    this.tvSlipId = tvSlipId;
    this.tvTotal = tvTotal;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSlipForPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSlipForPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only provides layout parameters; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.game_slip_for_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSlipForPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup the break leaves the block with id holding the id that was not found;
    // lookups run from llGameItem to tvWriter, so only the first absent view in that order is
    // reported.
    missingId: {
      id = R.id.llGameItem;
      LinearLayout llGameItem = ViewBindings.findChildViewById(rootView, id);
      if (llGameItem == null) {
        break missingId;
      }

      id = R.id.lvGameItem;
      ListView lvGameItem = ViewBindings.findChildViewById(rootView, id);
      if (lvGameItem == null) {
        break missingId;
      }

      id = R.id.tvDraws;
      TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvDraws == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPrintType;
      TextView tvPrintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintType == null) {
        break missingId;
      }

      id = R.id.tvSlipId;
      TextView tvSlipId = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipId == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWriter;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new GameSlipForPrintBinding((LinearLayout) rootView, llGameItem, lvGameItem, tvDraws,
          tvMobile, tvPrintType, tvSlipId, tvTotal, tvWriter);
    }
    // The id is turned into its resource name for the message, so the exception names the layout
    // id that is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
