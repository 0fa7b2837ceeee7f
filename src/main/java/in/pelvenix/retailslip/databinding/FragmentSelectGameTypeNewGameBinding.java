/*
 * Holds direct references to the views of the fragment_select_game_type_new_game layout: 36
 * buttons, a ScrollView, a TableLayout and a title TextView, all under a ConstraintLayout root.
 * Callers get an instance through inflate, which inflates that layout and passes its root to bind,
 * or by calling bind on a view already inflated from it. bind looks up every child by id in a
 * fixed order. It either builds the object with all references filled, or throws a
 * NullPointerException naming the first id it could not find. Once built, the object only hands
 * out its final fields.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentSelectGameTypeNewGameBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnABR3;

  @NonNull
  public final Button btnABRCut9;

  @NonNull
  public final Button btnCP10;

  @NonNull
  public final Button btnCenterSP;

  @NonNull
  public final Button btnChakdi;

  @NonNull
  public final Button btnChart20;

  @NonNull
  public final Button btnChart30;

  @NonNull
  public final Button btnChart40;

  @NonNull
  public final Button btnChart50;

  @NonNull
  public final Button btnChart60;

  @NonNull
  public final Button btnChart70;

  @NonNull
  public final Button btnCommonDP18;

  @NonNull
  public final Button btnCommonDPT19;

  @NonNull
  public final Button btnCommonSP36;

  @NonNull
  public final Button btnCommonSPDP54;

  @NonNull
  public final Button btnCommonSPDPT55;

  @NonNull
  public final Button btnDP9;

  @NonNull
  public final Button btnDPT10;

  @NonNull
  public final Button btnEndDP;

  @NonNull
  public final Button btnEndSP;

  @NonNull
  public final Button btnFLCut10;

  @NonNull
  public final Button btnFamily;

  @NonNull
  public final Button btnJodi;

  @NonNull
  public final Button btnJodiDoubleCut;

  @NonNull
  public final Button btnJodiRunning;

  @NonNull
  public final Button btnMakdi;

  @NonNull
  public final Button btnMotorDP;

  @NonNull
  public final Button btnMotorSP;

  @NonNull
  public final Button btnMotorSPDP;

  @NonNull
  public final Button btnPana;

  @NonNull
  public final Button btnSP12;

  @NonNull
  public final Button btnSPDP21;

  @NonNull
  public final Button btnSPDPT22;

  @NonNull
  public final Button btnSingle;

  @NonNull
  public final Button btnStartDP;

  @NonNull
  public final Button btnStartSP;

  /**
   * svGameType, tlGameType and tvTitle are looked up after all the buttons. So if a button and one
   * of these views are both missing, the button's id is the one reported.
   */
  @NonNull
  public final ScrollView svGameType;

  @NonNull
  public final TableLayout tlGameType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. It trusts its arguments and does no
   * checks of its own.
   */
  private FragmentSelectGameTypeNewGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnABR3, @NonNull Button btnABRCut9, @NonNull Button btnCP10,
      @NonNull Button btnCenterSP, @NonNull Button btnChakdi, @NonNull Button btnChart20,
      @NonNull Button btnChart30, @NonNull Button btnChart40, @NonNull Button btnChart50,
      @NonNull Button btnChart60, @NonNull Button btnChart70, @NonNull Button btnCommonDP18,
      @NonNull Button btnCommonDPT19, @NonNull Button btnCommonSP36, @NonNull Button btnCommonSPDP54,
      @NonNull Button btnCommonSPDPT55, @NonNull Button btnDP9, @NonNull Button btnDPT10,
      @NonNull Button btnEndDP, @NonNull Button btnEndSP, @NonNull Button btnFLCut10,
      @NonNull Button btnFamily, @NonNull Button btnJodi, @NonNull Button btnJodiDoubleCut,
      @NonNull Button btnJodiRunning, @NonNull Button btnMakdi, @NonNull Button btnMotorDP,
      @NonNull Button btnMotorSP, @NonNull Button btnMotorSPDP, @NonNull Button btnPana,
      @NonNull Button btnSP12, @NonNull Button btnSPDP21, @NonNull Button btnSPDPT22,
      @NonNull Button btnSingle, @NonNull Button btnStartDP, @NonNull Button btnStartSP,
      @NonNull ScrollView svGameType, @NonNull TableLayout tlGameType, @NonNull TextView tvTitle) {
    // Each parameter goes to the field of the same name. Adding a view means keeping a field, a
    // parameter, an assignment, a lookup and an argument in bind all in step.
    this.rootView = rootView;
    this.btnABR3 = btnABR3;
    this.btnABRCut9 = btnABRCut9;
    this.btnCP10 = btnCP10;
    this.btnCenterSP = btnCenterSP;
    this.btnChakdi = btnChakdi;
    this.btnChart20 = btnChart20;
    this.btnChart30 = btnChart30;
    this.btnChart40 = btnChart40;
    this.btnChart50 = btnChart50;
    this.btnChart60 = btnChart60;
    this.btnChart70 = btnChart70;
    this.btnCommonDP18 = btnCommonDP18;
    this.btnCommonDPT19 = btnCommonDPT19;
    this.btnCommonSP36 = btnCommonSP36;
    this.btnCommonSPDP54 = btnCommonSPDP54;
    this.btnCommonSPDPT55 = btnCommonSPDPT55;
    this.btnDP9 = btnDP9;
    this.btnDPT10 = btnDPT10;
    this.btnEndDP = btnEndDP;
    this.btnEndSP = btnEndSP;
    this.btnFLCut10 = btnFLCut10;
    this.btnFamily = btnFamily;
    this.btnJodi = btnJodi;
    this.btnJodiDoubleCut = btnJodiDoubleCut;
    this.btnJodiRunning = btnJodiRunning;
    this.btnMakdi = btnMakdi;
    this.btnMotorDP = btnMotorDP;
    this.btnMotorSP = btnMotorSP;
    this.btnMotorSPDP = btnMotorSPDP;
    this.btnPana = btnPana;
    this.btnSP12 = btnSP12;
    this.btnSPDP21 = btnSPDP21;
    this.btnSPDPT22 = btnSPDPT22;
    this.btnSingle = btnSingle;
    this.btnStartDP = btnStartDP;
    this.btnStartSP = btnStartSP;
    this.svGameType = svGameType;
    this.tlGameType = tlGameType;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call: the view bind was given, cast to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGameTypeNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached. The caller
    // adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGameTypeNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is fixed at false and attaching is done by hand below, so root stays the
    // layout's own root view rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_select_game_type_new_game, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after attaching. If an id is missing, the exception is thrown while the view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. rootView must be that layout's root, because
   * lookups search the views under it and the cast at the end needs a ConstraintLayout.
   */
  @NonNull
  public static FragmentSelectGameTypeNewGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id before searching, so any break leaves id holding the id that
    // failed. The code after this block runs only on that path, because success returns from
    // inside it.
    missingId: {
      id = R.id.btnABR3;
      Button btnABR3 = ViewBindings.findChildViewById(rootView, id);
      if (btnABR3 == null) {
        break missingId;
      }

      id = R.id.btnABRCut9;
      Button btnABRCut9 = ViewBindings.findChildViewById(rootView, id);
      if (btnABRCut9 == null) {
        break missingId;
      }

      // Lookups run in the character order of the field names, with uppercase before lowercase.
      // That is why btnCP10 comes before btnCenterSP here, and this order decides which id is
      // reported when several views are missing.
      id = R.id.btnCP10;
      Button btnCP10 = ViewBindings.findChildViewById(rootView, id);
      if (btnCP10 == null) {
        break missingId;
      }

      id = R.id.btnCenterSP;
      Button btnCenterSP = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterSP == null) {
        break missingId;
      }

      id = R.id.btnChakdi;
      Button btnChakdi = ViewBindings.findChildViewById(rootView, id);
      if (btnChakdi == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a Button
      // fails here with ClassCastException, not with the missing-id message. The same holds for
      // every typed lookup in this method.
      id = R.id.btnChart20;
      Button btnChart20 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart20 == null) {
        break missingId;
      }

      id = R.id.btnChart30;
      Button btnChart30 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart30 == null) {
        break missingId;
      }

      id = R.id.btnChart40;
      Button btnChart40 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart40 == null) {
        break missingId;
      }

      id = R.id.btnChart50;
      Button btnChart50 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart50 == null) {
        break missingId;
      }

      id = R.id.btnChart60;
      Button btnChart60 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart60 == null) {
        break missingId;
      }

      id = R.id.btnChart70;
      Button btnChart70 = ViewBindings.findChildViewById(rootView, id);
      if (btnChart70 == null) {
        break missingId;
      }

      id = R.id.btnCommonDP18;
      Button btnCommonDP18 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDP18 == null) {
        break missingId;
      }

      id = R.id.btnCommonDPT19;
      Button btnCommonDPT19 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDPT19 == null) {
        break missingId;
      }

      id = R.id.btnCommonSP36;
      Button btnCommonSP36 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonSP36 == null) {
        break missingId;
      }

      id = R.id.btnCommonSPDP54;
      Button btnCommonSPDP54 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonSPDP54 == null) {
        break missingId;
      }

      id = R.id.btnCommonSPDPT55;
      Button btnCommonSPDPT55 = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonSPDPT55 == null) {
        break missingId;
      }

      id = R.id.btnDP9;
      Button btnDP9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDP9 == null) {
        break missingId;
      }

      id = R.id.btnDPT10;
      Button btnDPT10 = ViewBindings.findChildViewById(rootView, id);
      if (btnDPT10 == null) {
        break missingId;
      }

      id = R.id.btnEndDP;
      Button btnEndDP = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDP == null) {
        break missingId;
      }

      id = R.id.btnEndSP;
      Button btnEndSP = ViewBindings.findChildViewById(rootView, id);
      if (btnEndSP == null) {
        break missingId;
      }

      id = R.id.btnFLCut10;
      Button btnFLCut10 = ViewBindings.findChildViewById(rootView, id);
      if (btnFLCut10 == null) {
        break missingId;
      }

      id = R.id.btnFamily;
      Button btnFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnFamily == null) {
        break missingId;
      }

      id = R.id.btnJodi;
      Button btnJodi = ViewBindings.findChildViewById(rootView, id);
      if (btnJodi == null) {
        break missingId;
      }

      id = R.id.btnJodiDoubleCut;
      Button btnJodiDoubleCut = ViewBindings.findChildViewById(rootView, id);
      if (btnJodiDoubleCut == null) {
        break missingId;
      }

      id = R.id.btnJodiRunning;
      Button btnJodiRunning = ViewBindings.findChildViewById(rootView, id);
      if (btnJodiRunning == null) {
        break missingId;
      }

      id = R.id.btnMakdi;
      Button btnMakdi = ViewBindings.findChildViewById(rootView, id);
      if (btnMakdi == null) {
        break missingId;
      }

      id = R.id.btnMotorDP;
      Button btnMotorDP = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorDP == null) {
        break missingId;
      }

      id = R.id.btnMotorSP;
      Button btnMotorSP = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorSP == null) {
        break missingId;
      }

      id = R.id.btnMotorSPDP;
      Button btnMotorSPDP = ViewBindings.findChildViewById(rootView, id);
      if (btnMotorSPDP == null) {
        break missingId;
      }

      id = R.id.btnPana;
      Button btnPana = ViewBindings.findChildViewById(rootView, id);
      if (btnPana == null) {
        break missingId;
      }

      id = R.id.btnSP12;
      Button btnSP12 = ViewBindings.findChildViewById(rootView, id);
      if (btnSP12 == null) {
        break missingId;
      }

      id = R.id.btnSPDP21;
      Button btnSPDP21 = ViewBindings.findChildViewById(rootView, id);
      if (btnSPDP21 == null) {
        break missingId;
      }

      id = R.id.btnSPDPT22;
      Button btnSPDPT22 = ViewBindings.findChildViewById(rootView, id);
      if (btnSPDPT22 == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      Button btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.btnStartDP;
      Button btnStartDP = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDP == null) {
        break missingId;
      }

      id = R.id.btnStartSP;
      Button btnStartSP = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSP == null) {
        break missingId;
      }

      // The container and title views get the same required check as the buttons. No view is
      // optional, so removing any of these ids from the layout makes every bind call throw.
      id = R.id.svGameType;
      ScrollView svGameType = ViewBindings.findChildViewById(rootView, id);
      if (svGameType == null) {
        break missingId;
      }

      id = R.id.tlGameType;
      TableLayout tlGameType = ViewBindings.findChildViewById(rootView, id);
      if (tlGameType == null) {
        break missingId;
      }

      // This is the last check; passing it means all 39 child views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional, and most of them are Buttons. Swapping two button names here
      // would still compile but bind the wrong fields, so this list must follow the constructor's
      // parameter order.
      return new FragmentSelectGameTypeNewGameBinding((ConstraintLayout) rootView, btnABR3,
          btnABRCut9, btnCP10, btnCenterSP, btnChakdi, btnChart20, btnChart30, btnChart40,
          btnChart50, btnChart60, btnChart70, btnCommonDP18, btnCommonDPT19, btnCommonSP36,
          btnCommonSPDP54, btnCommonSPDPT55, btnDP9, btnDPT10, btnEndDP, btnEndSP, btnFLCut10,
          btnFamily, btnJodi, btnJodiDoubleCut, btnJodiRunning, btnMakdi, btnMotorDP, btnMotorSP,
          btnMotorSPDP, btnPana, btnSP12, btnSPDP21, btnSPDPT22, btnSingle, btnStartDP, btnStartSP,
          svGameType, tlGameType, tvTitle);
    }
    // Reached only by a break. For example, if the layout lacked btnJodi, id would be
    // R.id.btnJodi, and the message would end with the full resource name that getResourceName
    // returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
