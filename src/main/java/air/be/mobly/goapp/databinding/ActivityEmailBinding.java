/*
 * Holds the three views of activity_email that carry ids, the open-email button and two text
 * views, filled once by ActivityEmailBindingImpl.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_email: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityEmailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOpenEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRegisterCheckEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRegisterSubtitle;

    /**
     * The two text view parameters share a type, so ActivityEmailBindingImpl must pass
     * tv_register_check_email before tv_register_subtitle to keep each field on its own view.
     */
    protected ActivityEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOpenEmail
        , androidx.appcompat.widget.AppCompatTextView tvRegisterCheckEmail
        , androidx.appcompat.widget.AppCompatTextView tvRegisterSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenEmail = btnOpenEmail;
        this.tvRegisterCheckEmail = tvRegisterCheckEmail;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
    }
}
