/*
 * Binds the activity_khabar layout, including two text-entry fields, each paired with its
 * TextInputLayout wrapper, three spinners, two buttons and five text views. inflate builds the
 * tree and passes its root to bind. bind finds every listed child by id and builds the instance in
 * one step, or throws. Callers then read the fields directly; the binding itself has no state
 * beyond these fixed references.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pelvenix.retailslip.R;

public final class ActivityKhabarBinding implements ViewBinding {
    /**
     * This is the same object as main and is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddEditKhabar;

    @NonNull
    public final Button btnRemoveKhabar;

    /**
     * This is the editable field inside etKhabarPanaLayout. The text is read from the edit text,
     * while hints and error display belong to the wrapping layout.
     */
    @NonNull
    public final TextInputEditText etKhabarPana;

    @NonNull
    public final TextInputLayout etKhabarPanaLayout;

    /**
     * This has the same pairing as the pana field: this field is the input, and
     * etKhabarSingleLayout is its wrapper.
     */
    @NonNull
    public final TextInputEditText etKhabarSingle;

    @NonNull
    public final TextInputLayout etKhabarSingleLayout;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final Spinner spnDate;

    @NonNull
    public final Spinner spnDraw;

    @NonNull
    public final Spinner spnMarket;

    @NonNull
    public final TextView tvCurrentDrawName;

    @NonNull
    public final TextView tvDraw;

    @NonNull
    public final TextView tvSelectDate;

    @NonNull
    public final TextView tvSelectMarket;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so callers must go through bind, which checks every argument
     * before the constructor runs.
     */
    private ActivityKhabarBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddEditKhabar, @NonNull Button btnRemoveKhabar,
            @NonNull TextInputEditText etKhabarPana,
            @NonNull TextInputLayout etKhabarPanaLayout,
            @NonNull TextInputEditText etKhabarSingle,
            @NonNull TextInputLayout etKhabarSingleLayout, @NonNull ConstraintLayout main,
            @NonNull Spinner spnDate, @NonNull Spinner spnDraw, @NonNull Spinner spnMarket,
            @NonNull TextView tvCurrentDrawName, @NonNull TextView tvDraw,
            @NonNull TextView tvSelectDate, @NonNull TextView tvSelectMarket,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAddEditKhabar = btnAddEditKhabar;
        this.btnRemoveKhabar = btnRemoveKhabar;
        this.etKhabarPana = etKhabarPana;
        this.etKhabarPanaLayout = etKhabarPanaLayout;
        this.etKhabarSingle = etKhabarSingle;
        this.etKhabarSingleLayout = etKhabarSingleLayout;
        this.main = main;
        this.spnDate = spnDate;
        this.spnDraw = spnDraw;
        this.spnMarket = spnMarket;
        this.tvCurrentDrawName = tvCurrentDrawName;
        this.tvDraw = tvDraw;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectMarket = tvSelectMarket;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKhabarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached, so the caller is responsible for
        // placing it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKhabarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to build layout params for the root, and
        // attachToRoot is always false here. The optional attach below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_khabar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKhabarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block acts as one early exit for fifteen required lookups. id is assigned
        // before each search, so after a break it names the first missing view in this order.
        missingId: {
            id = R.id.btnAddEditKhabar;
            Button btnAddEditKhabar = ViewBindings.findChildViewById(rootView, id);
            if (btnAddEditKhabar == null) {
                break missingId;
            }

            id = R.id.btnRemoveKhabar;
            Button btnRemoveKhabar = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveKhabar == null) {
                break missingId;
            }

            id = R.id.etKhabarPana;
            TextInputEditText etKhabarPana = ViewBindings.findChildViewById(rootView, id);
            if (etKhabarPana == null) {
                break missingId;
            }

            // The resource id contains an underscore, but the field name does not. When renaming
            // in the layout, this line and the field must be changed together.
            id = R.id.etKhabarPana_Layout;
            TextInputLayout etKhabarPanaLayout = ViewBindings.findChildViewById(rootView, id);
            if (etKhabarPanaLayout == null) {
                break missingId;
            }

            id = R.id.etKhabarSingle;
            TextInputEditText etKhabarSingle = ViewBindings.findChildViewById(rootView, id);
            if (etKhabarSingle == null) {
                break missingId;
            }

            // This follows the same naming mapping: the etKhabarSingle_Layout id fills the
            // etKhabarSingleLayout field.
            id = R.id.etKhabarSingle_Layout;
            TextInputLayout etKhabarSingleLayout = ViewBindings.findChildViewById(rootView, id);
            if (etKhabarSingleLayout == null) {
                break missingId;
            }

            // This is taken from the root, not searched for, so the root must be a
            // ConstraintLayout or a ClassCastException occurs before any later lookup.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The three spinners are only located here. Their adapters and selections must be set
            // up by the code that owns this binding.
            id = R.id.spnDate;
            Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
            if (spnDate == null) {
                break missingId;
            }

            id = R.id.spnDraw;
            Spinner spnDraw = ViewBindings.findChildViewById(rootView, id);
            if (spnDraw == null) {
                break missingId;
            }

            id = R.id.spnMarket;
            Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
            if (spnMarket == null) {
                break missingId;
            }

            id = R.id.tvCurrentDrawName;
            TextView tvCurrentDrawName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDrawName == null) {
                break missingId;
            }

            id = R.id.tvDraw;
            TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvDraw == null) {
                break missingId;
            }

            id = R.id.tvSelectDate;
            TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDate == null) {
                break missingId;
            }

            id = R.id.tvSelectMarket;
            TextView tvSelectMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMarket == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all fourteen searched views were found. Both the rootView
            // field and the main field are set to the one root object.
            return new ActivityKhabarBinding((ConstraintLayout) rootView, btnAddEditKhabar,
                    btnRemoveKhabar, etKhabarPana, etKhabarPanaLayout, etKhabarSingle,
                    etKhabarSingleLayout, main, spnDate, spnDraw, spnMarket, tvCurrentDrawName,
                    tvDraw, tvSelectDate, tvSelectMarket, tvTitle);
        }
        // For example, if spnDraw is absent but spnDate is present, id still holds R.id.spnDraw
        // here, and the message ends with its "package:id/entry" name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
