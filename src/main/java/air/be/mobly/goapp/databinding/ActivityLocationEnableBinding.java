/*
 * Exposes this layout's one view with an id, the btnAllow button, as a typed final field, so
 * callers need no lookups. The subclass finds that view and passes it to this constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_location_enable: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityLocationEnableBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAllow;

    protected ActivityLocationEnableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnAllow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllow = btnAllow;
    }
}
