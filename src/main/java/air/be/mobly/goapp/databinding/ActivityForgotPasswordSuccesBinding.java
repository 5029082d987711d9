/*
 * Exposes the layout's single button as a final field, which a subclass supplies through the
 * protected constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_forgot_password_succes: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityForgotPasswordSuccesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;

    /**
     * The only view argument is the button, and it is stored once after the base binding is built.
     */
    protected ActivityForgotPasswordSuccesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
    }
}
