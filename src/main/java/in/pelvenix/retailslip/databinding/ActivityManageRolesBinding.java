/*
 * Binds the role management screen layout, R.layout.activity_manage_roles, to typed fields for its
 * three role buttons, a toggle group and a fragment container. inflate builds the view tree and
 * passes its root to bind. bind searches for each child by ID and throws with the resource name of
 * the first missing one. Otherwise it returns an immutable binding built by the private
 * constructor.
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

public final class ActivityManageRolesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddRole;

    @NonNull
    public final MaterialButton btnAssignRole;

    @NonNull
    public final MaterialButton btnEditRole;

    /**
     * Holds only the container view, not any fragment shown inside it.
     */
    @NonNull
    public final FragmentContainerView fragRole;

    /**
     * Same object as rootView; bind obtains it by casting the root, so no ID lookup can fail for
     * it.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Looked up with the ID tgMarket, which has no number suffix, unlike the two toggle groups of
     * the market screen binding.
     */
    @NonNull
    public final MaterialButtonToggleGroup tgMarket;

    /**
     * Private so instances come only from bind; the three MaterialButton parameters are adjacent,
     * so their order must match the call in bind exactly.
     */
    private ActivityManageRolesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddRole, @NonNull MaterialButton btnAssignRole,
            @NonNull MaterialButton btnEditRole, @NonNull FragmentContainerView fragRole,
            @NonNull ConstraintLayout main, @NonNull MaterialButtonToggleGroup tgMarket) {
        this.rootView = rootView;
        this.btnAddRole = btnAddRole;
        this.btnAssignRole = btnAssignRole;
        this.btnEditRole = btnEditRole;
        this.fragRole = fragRole;
        this.main = main;
        this.tgMarket = tgMarket;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageRolesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for placing the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageRolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind needs, even when
        // a parent is given for layout parameters.
        View root = inflater.inflate(R.layout.activity_manage_roles, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManageRolesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each ID is stored before its lookup, so a break leaves id naming the first missing view;
        // for example, a missing btnAssignRole stops the search before btnEditRole.
        missingId: {
            id = R.id.btnAddRole;
            MaterialButton btnAddRole = ViewBindings.findChildViewById(rootView, id);
            if (btnAddRole == null) {
                break missingId;
            }

            id = R.id.btnAssignRole;
            MaterialButton btnAssignRole = ViewBindings.findChildViewById(rootView, id);
            if (btnAssignRole == null) {
                break missingId;
            }

            id = R.id.btnEditRole;
            MaterialButton btnEditRole = ViewBindings.findChildViewById(rootView, id);
            if (btnEditRole == null) {
                break missingId;
            }

            id = R.id.fragRole;
            FragmentContainerView fragRole = ViewBindings.findChildViewById(rootView, id);
            if (fragRole == null) {
                break missingId;
            }

            // Needs no null check because the root is itself the ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tgMarket;
            MaterialButtonToggleGroup tgMarket = ViewBindings.findChildViewById(rootView, id);
            if (tgMarket == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded, so no field is null.
            return new ActivityManageRolesBinding((ConstraintLayout) rootView, btnAddRole,
                    btnAssignRole, btnEditRole, fragRole, main, tgMarket);
        }
        // The resource name makes the exception message readable instead of showing a bare integer
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
