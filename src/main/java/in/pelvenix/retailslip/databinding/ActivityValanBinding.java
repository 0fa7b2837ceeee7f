/*
 * Binds the valan screen's layout, a ConstraintLayout root with three buttons, a toggle group and
 * a container for fragments, to an object holding those views. inflate builds the tree from the
 * resource and passes it to bind; bind finds each required view by id once and throws on the first
 * one it cannot find. After that, the object only hands out the references it was built with.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.pelvenix.retailslip.R;

/**
 * The constructor is private, so every instance passes the checks in bind and has all six view
 * fields non-null.
 */
public final class ActivityValanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBalanceValanByMarketId;

  @NonNull
  public final MaterialButton btnValanByDrawId;

  @NonNull
  public final MaterialButton btnValanBySlipId;

  /**
   * A container view for fragments; which fragment it shows is decided outside this binding.
   */
  @NonNull
  public final FragmentContainerView fragValan;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Each button is looked up separately from the root, not through this group, so each lookup
   * succeeds whether or not that button sits inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgValan;

  private ActivityValanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBalanceValanByMarketId,
      @NonNull MaterialButton btnValanByDrawId, @NonNull MaterialButton btnValanBySlipId,
      @NonNull FragmentContainerView fragValan, @NonNull ConstraintLayout main,
      @NonNull MaterialButtonToggleGroup tgValan) {
    this.rootView = rootView;
    this.btnBalanceValanByMarketId = btnBalanceValanByMarketId;
    this.btnValanByDrawId = btnValanByDrawId;
    this.btnValanBySlipId = btnValanBySlipId;
    this.fragValan = fragValan;
    this.main = main;
    this.tgValan = tgValan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityValanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valan, parent, false);
    // Adding after inflation keeps root as the layout itself; LayoutInflater's own attach flag
    // would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, each setting id before its null test, so a
    // failure names exactly the first view absent from the layout.
    missingId: {
      id = R.id.btnBalanceValanByMarketId;
      MaterialButton btnBalanceValanByMarketId = ViewBindings.findChildViewById(rootView, id);
      if (btnBalanceValanByMarketId == null) {
        break missingId;
      }

      id = R.id.btnValanByDrawId;
      MaterialButton btnValanByDrawId = ViewBindings.findChildViewById(rootView, id);
      if (btnValanByDrawId == null) {
        break missingId;
      }

      id = R.id.btnValanBySlipId;
      MaterialButton btnValanBySlipId = ViewBindings.findChildViewById(rootView, id);
      if (btnValanBySlipId == null) {
        break missingId;
      }

      id = R.id.fragValan;
      FragmentContainerView fragValan = ViewBindings.findChildViewById(rootView, id);
      if (fragValan == null) {
        break missingId;
      }

      // main is the root itself cast to ConstraintLayout; a root of another type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tgValan;
      MaterialButtonToggleGroup tgValan = ViewBindings.findChildViewById(rootView, id);
      if (tgValan == null) {
        break missingId;
      }

      // All five lookups succeeded; the root goes in both as rootView and as main.
      return new ActivityValanBinding((ConstraintLayout) rootView, btnBalanceValanByMarketId,
          btnValanByDrawId, btnValanBySlipId, fragValan, main, tgValan);
    }
    // Maps the failing id to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
