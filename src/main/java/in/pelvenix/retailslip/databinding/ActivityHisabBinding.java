/*
 * Gives typed references to the views of the activity_hisab layout, so callers read fields instead
 * of calling findViewById again and again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id and creates the instance, and it can also be
 * called directly on a tree that is already inflated. After that the instance only holds
 * references and does no more lookups.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import in.pelvenix.retailslip.R;

public final class ActivityHisabBinding implements ViewBinding {
    /**
     * This is the same object as main. It stays private and is returned through getRoot, so
     * ViewBinding callers can reach the root without knowing a field name.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDrawWise;

    @NonNull
    public final MaterialButton btnWriterWise;

    @NonNull
    public final FragmentContainerView fragContainer;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final MaterialButtonToggleGroup tgButton;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor, and bind has already checked that every argument is
     * non-null.
     */
    private ActivityHisabBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDrawWise,
            @NonNull MaterialButton btnWriterWise, @NonNull FragmentContainerView fragContainer,
            @NonNull ConstraintLayout main, @NonNull MaterialButtonToggleGroup tgButton,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDrawWise = btnDrawWise;
        this.btnWriterWise = btnWriterWise;
        this.fragContainer = fragContainer;
        this.main = main;
        this.tgButton = tgButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHisabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the returned root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHisabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so it can build matching layout params for the
        // root; attaching happens below. If attachToParent is true, parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_hisab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHisabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so when the first lookup returns null, the break leaves id
        // naming that view. If btnWriterWise is absent, it is the view reported, even when later
        // views are also absent.
        missingId: {
            id = R.id.btnDrawWise;
            MaterialButton btnDrawWise = ViewBindings.findChildViewById(rootView, id);
            if (btnDrawWise == null) {
                break missingId;
            }

            id = R.id.btnWriterWise;
            MaterialButton btnWriterWise = ViewBindings.findChildViewById(rootView, id);
            if (btnWriterWise == null) {
                break missingId;
            }

            id = R.id.fragContainer;
            FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragContainer == null) {
                break missingId;
            }

            // The root itself becomes main instead of being looked up. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException, not with the
            // missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tgButton;
            MaterialButtonToggleGroup tgButton = ViewBindings.findChildViewById(rootView, id);
            if (tgButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityHisabBinding((ConstraintLayout) rootView, btnDrawWise, btnWriterWise,
                    fragContainer, main, tgButton, tvTitle);
        }
        // getResourceName returns the "package:type/entry" form, so the message names the missing
        // id in readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
