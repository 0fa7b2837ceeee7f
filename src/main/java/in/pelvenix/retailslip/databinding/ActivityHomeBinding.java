/*
 * Binds the activity_home layout: one ConstraintLayout root, seven buttons, a fragment container,
 * a table and three text views, each exposed as a final field. inflate creates the tree and hands
 * its root to bind. bind looks up twelve children by id in a fixed order and stops at the first
 * one it cannot find. The instance is immutable and holds only references to views that are owned
 * by the inflated hierarchy.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * This is the same object as main, just kept under a private name for getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCompanyMangement;

    @NonNull
    public final Button btnDeleteGame;

    @NonNull
    public final Button btnNewGame;

    @NonNull
    public final Button btnPrinterManagement;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final Button btnShowMyHisab;

    @NonNull
    public final Button btnValan;

    @NonNull
    public final FragmentContainerView fragContainer;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TableLayout tblBasicControls;

    @NonNull
    public final TextView tvHisab;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsername;

    /**
     * The constructor is private, so a partly found set of views can never become an instance;
     * bind is the only path.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCompanyMangement,
            @NonNull Button btnDeleteGame, @NonNull Button btnNewGame,
            @NonNull Button btnPrinterManagement, @NonNull Button btnSearch,
            @NonNull Button btnShowMyHisab, @NonNull Button btnValan,
            @NonNull FragmentContainerView fragContainer, @NonNull ConstraintLayout main,
            @NonNull TableLayout tblBasicControls, @NonNull TextView tvHisab,
            @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.btnCompanyMangement = btnCompanyMangement;
        this.btnDeleteGame = btnDeleteGame;
        this.btnNewGame = btnNewGame;
        this.btnPrinterManagement = btnPrinterManagement;
        this.btnSearch = btnSearch;
        this.btnShowMyHisab = btnShowMyHisab;
        this.btnValan = btnValan;
        this.fragContainer = fragContainer;
        this.main = main;
        this.tblBasicControls = tblBasicControls;
        this.tvHisab = tvHisab;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, which suits an activity that passes the root to
        // setContentView itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater make correct layout params even when nothing is attached.
        // Attaching is done separately by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each block stores the id before searching, so breaking out of the label carries the id
        // of the first view not found to the error code below. Lookups run in field-name order,
        // from btnCompanyMangement to tvUsername.
        missingId: {
            id = R.id.btnCompanyMangement;
            Button btnCompanyMangement = ViewBindings.findChildViewById(rootView, id);
            if (btnCompanyMangement == null) {
                break missingId;
            }

            id = R.id.btnDeleteGame;
            Button btnDeleteGame = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteGame == null) {
                break missingId;
            }

            id = R.id.btnNewGame;
            Button btnNewGame = ViewBindings.findChildViewById(rootView, id);
            if (btnNewGame == null) {
                break missingId;
            }

            id = R.id.btnPrinterManagement;
            Button btnPrinterManagement = ViewBindings.findChildViewById(rootView, id);
            if (btnPrinterManagement == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnShowMyHisab;
            Button btnShowMyHisab = ViewBindings.findChildViewById(rootView, id);
            if (btnShowMyHisab == null) {
                break missingId;
            }

            id = R.id.btnValan;
            Button btnValan = ViewBindings.findChildViewById(rootView, id);
            if (btnValan == null) {
                break missingId;
            }

            id = R.id.fragContainer;
            FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) {
                break missingId;
            }

            // main is not searched for, because it is the root passed in. This cast needs the
            // layout's top element to be a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tblBasicControls;
            TableLayout tblBasicControls = ViewBindings.findChildViewById(rootView, id);
            if (tblBasicControls == null) {
                break missingId;
            }

            id = R.id.tvHisab;
            TextView tvHisab = ViewBindings.findChildViewById(rootView, id);
            if (tvHisab == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The root is cast a second time for the private rootView field. Both casts point to
            // the same object, so getRoot() and main return the same view.
            return new ActivityHomeBinding((ConstraintLayout) rootView, btnCompanyMangement,
                    btnDeleteGame, btnNewGame, btnPrinterManagement, btnSearch, btnShowMyHisab,
                    btnValan, fragContainer, main, tblBasicControls, tvHisab, tvTitle, tvUsername);
        }
        // This is reached only through a break, so id always holds the view that was not found.
        // For example, a tree without tvHisab gives a message ending in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
