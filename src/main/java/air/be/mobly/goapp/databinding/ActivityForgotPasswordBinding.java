/*
 * Exposes five views of one layout as final fields: a button, a container, an email input, a
 * warning text view and an image. A subclass resolves the views and passes them to the protected
 * constructor, which assigns each field once.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forgot_password: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnForgotPassword;
    @NonNull
    public final android.widget.LinearLayout containerForgot;
    /**
     * The binding sets no text or visibility on this view, so any change to it is made by the
     * caller.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailWarning;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etEmailForgot;
    @NonNull
    public final android.widget.ImageView ivWave;

    /**
     * The parameters follow alphabetical field order. A subclass working from a slot array has to
     * reorder its entries to fit.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnForgotPassword
        , android.widget.LinearLayout containerForgot
        , androidx.appcompat.widget.AppCompatTextView emailWarning
        , androidx.appcompat.widget.AppCompatEditText etEmailForgot
        , android.widget.ImageView ivWave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.containerForgot = containerForgot;
        this.emailWarning = emailWarning;
        this.etEmailForgot = etEmailForgot;
        this.ivWave = ivWave;
    }
}
