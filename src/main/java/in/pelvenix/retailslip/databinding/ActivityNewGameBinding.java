/*
 * Binds the new-game screen's layout to an object whose final fields point at its required child
 * views, so callers reach them without repeated id lookups. An instance comes either from inflate,
 * which builds the tree from the layout resource and hands it to bind, or from bind on a tree
 * built elsewhere. bind resolves every field once and throws if any required view is absent, so a
 * successful binding never holds a null. The keypad region is exposed as its own nested binding
 * rather than as a plain view.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is set and
 * non-null once an object exists.
 */
public final class ActivityNewGameBinding implements ViewBinding {
  /**
   * The same object the main field refers to, because bind passes the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBackInGameEntryPage;

  @NonNull
  public final ImageButton btnPullGameItems;

  @NonNull
  public final ImageButton btnReprint;

  @NonNull
  public final ImageButton btnVoiceControl;

  @NonNull
  public final ConstraintLayout clSlipEntryPage;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final GridView gvGameItemNewGame;

  @NonNull
  public final LinearLayout llSelectMarket;

  @NonNull
  public final ListView lvMarket;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds a separate binding built over the keypad subtree, not the subtree view itself.
   */
  @NonNull
  public final KeypadNewgameBinding tlKeypad;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvPlayedDraws;

  @NonNull
  public final TextView tvRawText;

  @NonNull
  public final TextView tvRupeeSymbol;

  @NonNull
  public final TextView tvSelectMarket;

  @NonNull
  public final TextView tvSlipVyapar;

  @NonNull
  public final TextView tvVoiceIndicator;

  /**
   * Only stores references; every lookup and check happens in bind before this runs.
   */
  private ActivityNewGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBackInGameEntryPage, @NonNull ImageButton btnPullGameItems,
      @NonNull ImageButton btnReprint, @NonNull ImageButton btnVoiceControl,
      @NonNull ConstraintLayout clSlipEntryPage, @NonNull ConstraintLayout clTopBanner,
      @NonNull GridView gvGameItemNewGame, @NonNull LinearLayout llSelectMarket,
      @NonNull ListView lvMarket, @NonNull ConstraintLayout main,
      @NonNull KeypadNewgameBinding tlKeypad, @NonNull TextView tvMarketName,
      @NonNull TextView tvPlayedDraws, @NonNull TextView tvRawText, @NonNull TextView tvRupeeSymbol,
      @NonNull TextView tvSelectMarket, @NonNull TextView tvSlipVyapar,
      @NonNull TextView tvVoiceIndicator) {
    this.rootView = rootView;
    this.btnBackInGameEntryPage = btnBackInGameEntryPage;
    this.btnPullGameItems = btnPullGameItems;
    this.btnReprint = btnReprint;
    this.btnVoiceControl = btnVoiceControl;
    this.clSlipEntryPage = clSlipEntryPage;
    this.clTopBanner = clTopBanner;
    this.gvGameItemNewGame = gvGameItemNewGame;
    this.llSelectMarket = llSelectMarket;
    this.lvMarket = lvMarket;
    this.main = main;
    this.tlKeypad = tlKeypad;
    this.tvMarketName = tvMarketName;
    this.tvPlayedDraws = tvPlayedDraws;
    this.tvRawText = tvRawText;
    this.tvRupeeSymbol = tvRupeeSymbol;
    this.tvSelectMarket = tvSelectMarket;
    this.tvSlipVyapar = tvSlipVyapar;
    this.tvVoiceIndicator = tvVoiceIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned tree stands alone until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_game, parent, false);
    // Attaching here rather than through the inflater's own flag keeps root pointing at the
    // inflated layout; with that flag set, LayoutInflater returns the parent instead, and bind
    // would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child by id in a fixed order and stops at the first one absent; a root
   * that is not a ConstraintLayout fails with a ClassCastException at the casts instead.
   */
  @NonNull
  public static ActivityNewGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before testing its result, so a break always leaves id holding the
    // missing view's id, and only the first missing id in this order is reported. Every break
    // follows an assignment, which is why reading id after the block compiles.
    missingId: {
      id = R.id.btnBackInGameEntryPage;
      // findChildViewById returns null when no descendant of the root has the id, which sends
      // control to the exception below.
      ImageButton btnBackInGameEntryPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackInGameEntryPage == null) {
        break missingId;
      }

      id = R.id.btnPullGameItems;
      ImageButton btnPullGameItems = ViewBindings.findChildViewById(rootView, id);
      if (btnPullGameItems == null) {
        break missingId;
      }

      id = R.id.btnReprint;
      ImageButton btnReprint = ViewBindings.findChildViewById(rootView, id);
      if (btnReprint == null) {
        break missingId;
      }

      id = R.id.btnVoiceControl;
      ImageButton btnVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceControl == null) {
        break missingId;
      }

      id = R.id.clSlipEntryPage;
      ConstraintLayout clSlipEntryPage = ViewBindings.findChildViewById(rootView, id);
      if (clSlipEntryPage == null) {
        break missingId;
      }

      id = R.id.clTopBanner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.gvGameItemNewGame;
      GridView gvGameItemNewGame = ViewBindings.findChildViewById(rootView, id);
      if (gvGameItemNewGame == null) {
        break missingId;
      }

      id = R.id.llSelectMarket;
      LinearLayout llSelectMarket = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMarket == null) {
        break missingId;
      }

      id = R.id.lvMarket;
      ListView lvMarket = ViewBindings.findChildViewById(rootView, id);
      if (lvMarket == null) {
        break missingId;
      }

      // No lookup is needed: main is the root itself, cast to its layout type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The keypad is found as a plain View and then wrapped; its inner views are resolved by the
      // keypad binding's bind, not here.
      id = R.id.tlKeypad;
      View tlKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tlKeypad == null) {
        break missingId;
      }
      KeypadNewgameBinding tlKeypadBinding = KeypadNewgameBinding.bind(tlKeypad);

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvPlayedDraws;
      TextView tvPlayedDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedDraws == null) {
        break missingId;
      }

      id = R.id.tvRawText;
      TextView tvRawText = ViewBindings.findChildViewById(rootView, id);
      if (tvRawText == null) {
        break missingId;
      }

      id = R.id.tvRupeeSymbol;
      TextView tvRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.tvSelectMarket;
      TextView tvSelectMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMarket == null) {
        break missingId;
      }

      id = R.id.tvSlipVyapar;
      TextView tvSlipVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipVyapar == null) {
        break missingId;
      }

      id = R.id.tvVoiceIndicator;
      TextView tvVoiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // main.
      return new ActivityNewGameBinding((ConstraintLayout) rootView, btnBackInGameEntryPage,
          btnPullGameItems, btnReprint, btnVoiceControl, clSlipEntryPage, clTopBanner,
          gvGameItemNewGame, llSelectMarket, lvMarket, main, tlKeypadBinding, tvMarketName,
          tvPlayedDraws, tvRawText, tvRupeeSymbol, tvSelectMarket, tvSlipVyapar, tvVoiceIndicator);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, such as one ending in id/tvRawText, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout does not match what this binding expects, so no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
