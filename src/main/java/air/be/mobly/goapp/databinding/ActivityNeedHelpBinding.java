/*
 * Exposes this layout's two buttons with ids as typed final fields. The subclass resolves both
 * from the inflated hierarchy and passes them in, and this class only stores them.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_need_help: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityNeedHelpBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCallMobly;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSendEmail;

    /**
     * The parameter order matches the field order. The subclass fills the two parameters from
     * slots 1 and 2 of its bindings array.
     */
    protected ActivityNeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCallMobly
        , androidx.appcompat.widget.AppCompatButton btnSendEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallMobly = btnCallMobly;
        this.btnSendEmail = btnSendEmail;
    }
}
