/*
 * Binds the market management screen layout, R.layout.activity_manage_market, to typed fields for
 * its buttons, its two toggle groups and a fragment container. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by ID in declaration order and throws
 * with the name of the first missing one. Otherwise it builds the binding through the private
 * constructor, whose fields are all final.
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

public final class ActivityManageMarketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddEditValanRate;

    @NonNull
    public final MaterialButton btnAddMarket;

    @NonNull
    public final MaterialButton btnEditLine;

    @NonNull
    public final MaterialButton btnEditMarket;

    @NonNull
    public final MaterialButton btnUserMarketMap;

    /**
     * Only the container view is held; the binding neither creates nor tracks the fragment placed
     * in it.
     */
    @NonNull
    public final FragmentContainerView fragMarket;

    /**
     * Same object as rootView, obtained in bind by casting the root rather than by searching for
     * an ID.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Bound as MaterialButtonToggleGroup, so the views with IDs tgMarket1 and tgMarket2 must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButtonToggleGroup tgMarket1;

    @NonNull
    public final MaterialButtonToggleGroup tgMarket2;

    /**
     * Private so only bind creates instances; argument order must match the call in bind, since
     * five MaterialButton parameters sit side by side and a swap would still compile.
     */
    private ActivityManageMarketBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddEditValanRate, @NonNull MaterialButton btnAddMarket,
            @NonNull MaterialButton btnEditLine, @NonNull MaterialButton btnEditMarket,
            @NonNull MaterialButton btnUserMarketMap, @NonNull FragmentContainerView fragMarket,
            @NonNull ConstraintLayout main, @NonNull MaterialButtonToggleGroup tgMarket1,
            @NonNull MaterialButtonToggleGroup tgMarket2) {
        this.rootView = rootView;
        this.btnAddEditValanRate = btnAddEditValanRate;
        this.btnAddMarket = btnAddMarket;
        this.btnEditLine = btnEditLine;
        this.btnEditMarket = btnEditMarket;
        this.btnUserMarketMap = btnUserMarketMap;
        this.fragMarket = fragMarket;
        this.main = main;
        this.tgMarket1 = tgMarket1;
        this.tgMarket2 = tgMarket2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds the returned root to a window or container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind expects, while parent can still supply layout parameters.
        View root = inflater.inflate(R.layout.activity_manage_market, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageMarketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so after a break out of this block it holds the first ID
        // whose view was not found, and all later lookups are skipped.
        missingId: {
            id = R.id.btnAddEditValanRate;
            MaterialButton btnAddEditValanRate = ViewBindings.findChildViewById(rootView, id);
            if (btnAddEditValanRate == null) {
                break missingId;
            }

            id = R.id.btnAddMarket;
            MaterialButton btnAddMarket = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMarket == null) {
                break missingId;
            }

            id = R.id.btnEditLine;
            MaterialButton btnEditLine = ViewBindings.findChildViewById(rootView, id);
            if (btnEditLine == null) {
                break missingId;
            }

            id = R.id.btnEditMarket;
            MaterialButton btnEditMarket = ViewBindings.findChildViewById(rootView, id);
            if (btnEditMarket == null) {
                break missingId;
            }

            id = R.id.btnUserMarketMap;
            MaterialButton btnUserMarketMap = ViewBindings.findChildViewById(rootView, id);
            if (btnUserMarketMap == null) {
                break missingId;
            }

            id = R.id.fragMarket;
            FragmentContainerView fragMarket = ViewBindings.findChildViewById(rootView, id);
            if (fragMarket == null) {
                break missingId;
            }

            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tgMarket1;
            MaterialButtonToggleGroup tgMarket1 = ViewBindings.findChildViewById(rootView, id);
            if (tgMarket1 == null) {
                break missingId;
            }

            id = R.id.tgMarket2;
            MaterialButtonToggleGroup tgMarket2 = ViewBindings.findChildViewById(rootView, id);
            if (tgMarket2 == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view.
            return new ActivityManageMarketBinding((ConstraintLayout) rootView,
                    btnAddEditValanRate, btnAddMarket, btnEditLine, btnEditMarket, btnUserMarketMap,
                    fragMarket, main, tgMarket1, tgMarket2);
        }
        // For example, if fragMarket is missing, id still equals R.id.fragMarket here and the
        // exception message carries that resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
