/*
 * Wraps the inflated login screen layout, R.layout.activity_login, and holds a direct reference to
 * each of its views that has an ID, so callers read fields instead of searching the hierarchy. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up every required
 * child and stops at the first one it cannot find, throwing with that view's resource name. If all
 * are found, it passes the full set to the private constructor, which sets each final field once.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Implements ViewBinding so generic code can get the top-level view through getRoot without
 * knowing the concrete binding type.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The top of the inflated hierarchy; bind casts it to ConstraintLayout, so a layout whose root
     * is another view class fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCopyDeviceId;

    @NonNull
    public final Button btnFingerPrint;

    /**
     * Declared as a TextView, so the view with this ID in the layout must be a TextView or a
     * subclass; the lookup result in bind is assigned to this type and a mismatch throws
     * ClassCastException.
     */
    @NonNull
    public final TextView btnForgotPasswordLayout;

    @NonNull
    public final Button btnGenerateOtp;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnResetPassword;

    @NonNull
    public final Button btnShowLoginPage;

    @NonNull
    public final Button btnUpdateApp;

    @NonNull
    public final TextInputEditText etMobileLogin;

    /**
     * Filled from the view with ID etMobileLogin_layout; the field name drops the underscore, so
     * search the layout for that spelling rather than the field name, and likewise for
     * etMobileNumber_RstPwd, etOtp_RstPwd and etPasswordLogin_layout.
     */
    @NonNull
    public final TextInputLayout etMobileLoginLayout;

    @NonNull
    public final EditText etMobileNumberRstPwd;

    @NonNull
    public final EditText etOtpRstPwd;

    @NonNull
    public final EditText etPassword1;

    @NonNull
    public final EditText etPassword2;

    @NonNull
    public final TextInputEditText etPasswordLogin;

    @NonNull
    public final TextInputLayout etPasswordLoginLayout;

    /**
     * The same object as rootView; bind takes it by casting the root rather than by an ID lookup,
     * so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TableLayout tlLogin;

    @NonNull
    public final TableLayout tlResetPassword;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so instances come only from bind, after every argument has been checked for null;
     * the argument order must match the call in bind exactly, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopyDeviceId,
            @NonNull Button btnFingerPrint, @NonNull TextView btnForgotPasswordLayout,
            @NonNull Button btnGenerateOtp, @NonNull Button btnLogin, @NonNull Button btnResetPassword,
            @NonNull Button btnShowLoginPage, @NonNull Button btnUpdateApp,
            @NonNull TextInputEditText etMobileLogin, @NonNull TextInputLayout etMobileLoginLayout,
            @NonNull EditText etMobileNumberRstPwd, @NonNull EditText etOtpRstPwd,
            @NonNull EditText etPassword1, @NonNull EditText etPassword2,
            @NonNull TextInputEditText etPasswordLogin, @NonNull TextInputLayout etPasswordLoginLayout,
            @NonNull ConstraintLayout main, @NonNull TableLayout tlLogin,
            @NonNull TableLayout tlResetPassword, @NonNull TextView tvDeviceId, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCopyDeviceId = btnCopyDeviceId;
        this.btnFingerPrint = btnFingerPrint;
        this.btnForgotPasswordLayout = btnForgotPasswordLayout;
        this.btnGenerateOtp = btnGenerateOtp;
        this.btnLogin = btnLogin;
        this.btnResetPassword = btnResetPassword;
        this.btnShowLoginPage = btnShowLoginPage;
        this.btnUpdateApp = btnUpdateApp;
        this.etMobileLogin = etMobileLogin;
        this.etMobileLoginLayout = etMobileLoginLayout;
        this.etMobileNumberRstPwd = etMobileNumberRstPwd;
        this.etOtpRstPwd = etOtpRstPwd;
        this.etPassword1 = etPassword1;
        this.etPassword2 = etPassword2;
        this.etPasswordLogin = etPasswordLogin;
        this.etPasswordLoginLayout = etPasswordLoginLayout;
        this.main = main;
        this.tlLogin = tlLogin;
        this.tlResetPassword = tlResetPassword;
        this.tvDeviceId = tvDeviceId;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // itself, for instance through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root from that
        // container, while false keeps inflate returning the layout's own root rather than parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating keeps the returned root unchanged; parent must be
            // non-null whenever attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        // All ID lookups happen in bind; if one fails its exception propagates from here, and with
        // attachToParent true the root has by then already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, and any null result breaks out of this
        // labeled block, so after the block id names the first view that was not found; lookups
        // run in field order and stop at that first gap.
        missingId: {
            // For example, if btnCopyDeviceId is found but btnFingerPrint is not, the break at the
            // second check leaves id equal to R.id.btnFingerPrint and none of the later IDs are
            // searched.
            id = R.id.btnCopyDeviceId;
            Button btnCopyDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyDeviceId == null) {
                break missingId;
            }

            id = R.id.btnFingerPrint;
            Button btnFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnFingerPrint == null) {
                break missingId;
            }

            id = R.id.btnForgotPasswordLayout;
            TextView btnForgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPasswordLayout == null) {
                break missingId;
            }

            id = R.id.btnGenerateOtp;
            Button btnGenerateOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateOtp == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnResetPassword;
            Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.btnShowLoginPage;
            Button btnShowLoginPage = ViewBindings.findChildViewById(rootView, id);
            if (btnShowLoginPage == null) {
                break missingId;
            }

            id = R.id.btnUpdateApp;
            Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateApp == null) {
                break missingId;
            }

            id = R.id.etMobileLogin;
            TextInputEditText etMobileLogin = ViewBindings.findChildViewById(rootView, id);
            if (etMobileLogin == null) {
                break missingId;
            }

            id = R.id.etMobileLogin_layout;
            TextInputLayout etMobileLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (etMobileLoginLayout == null) {
                break missingId;
            }

            id = R.id.etMobileNumber_RstPwd;
            EditText etMobileNumberRstPwd = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumberRstPwd == null) {
                break missingId;
            }

            id = R.id.etOtp_RstPwd;
            EditText etOtpRstPwd = ViewBindings.findChildViewById(rootView, id);
            if (etOtpRstPwd == null) {
                break missingId;
            }

            id = R.id.etPassword1;
            EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword1 == null) {
                break missingId;
            }

            id = R.id.etPassword2;
            EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etPassword2 == null) {
                break missingId;
            }

            id = R.id.etPasswordLogin;
            TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLogin == null) {
                break missingId;
            }

            id = R.id.etPasswordLogin_layout;
            TextInputLayout etPasswordLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLoginLayout == null) {
                break missingId;
            }

            // No lookup or null check here, because the root view is itself the ConstraintLayout;
            // the same reference is passed again as rootView to the constructor.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tlLogin;
            TableLayout tlLogin = ViewBindings.findChildViewById(rootView, id);
            if (tlLogin == null) {
                break missingId;
            }

            id = R.id.tlResetPassword;
            TableLayout tlResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tlResetPassword == null) {
                break missingId;
            }

            id = R.id.tvDeviceId;
            TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every searched view was non-null, so the object never holds a null
            // field.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnCopyDeviceId,
                    btnFingerPrint, btnForgotPasswordLayout, btnGenerateOtp, btnLogin, btnResetPassword,
                    btnShowLoginPage, btnUpdateApp, etMobileLogin, etMobileLoginLayout, etMobileNumberRstPwd,
                    etOtpRstPwd, etPassword1, etPassword2, etPasswordLogin, etPasswordLoginLayout, main,
                    tlLogin, tlResetPassword, tvDeviceId, tvTitle);
        }
        // Converts the integer ID into its full resource name, in package:type/entry form, so the
        // message identifies the missing view readably rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
