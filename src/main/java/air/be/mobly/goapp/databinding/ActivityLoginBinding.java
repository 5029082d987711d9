/*
 * Gives typed access to the eight views with ids in this layout: two edit texts, two text views,
 * two buttons, an ImageView and a RelativeLayout. The subclass resolves each view from the
 * inflated hierarchy and passes them all to this constructor. The constructor only assigns them,
 * so each field is set once and never changes.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_login: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnContinue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFacebookLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailWarning;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView forgotPassword;
    @NonNull
    public final android.widget.ImageView ivWave;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    /**
     * Parameters come in alphabetical field-name order, not layout order. For example, btnContinue
     * comes first here, but the subclass takes it from slot 7 of its bindings array, and
     * rlContainer, last here, from slot 1.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnContinue
        , androidx.appcompat.widget.AppCompatButton btnFacebookLogin
        , androidx.appcompat.widget.AppCompatTextView emailWarning
        , androidx.appcompat.widget.AppCompatEditText etEmail
        , androidx.appcompat.widget.AppCompatEditText etPassword
        , androidx.appcompat.widget.AppCompatTextView forgotPassword
        , android.widget.ImageView ivWave
        , android.widget.RelativeLayout rlContainer) {
        // _localFieldCount is the number of observable fields the binding tracks. The subclass
        // passes 0 because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnFacebookLogin = btnFacebookLogin;
        this.emailWarning = emailWarning;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.forgotPassword = forgotPassword;
        this.ivWave = ivWave;
        this.rlContainer = rlContainer;
    }
}
