/*
 * Exposes the button with id btn_call_ea as a typed field, so screen code reaches it without a
 * lookup by id.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_assistance_insidebe_error: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetAssistanceInsidebeErrorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCallEa;

    protected ActivityGetAssistanceInsidebeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCallEa) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the view array the subclass maps; it cannot change afterwards.
        this.btnCallEa = btnCallEa;
    }
}
