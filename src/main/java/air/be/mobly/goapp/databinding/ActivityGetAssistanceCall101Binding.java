/*
 * Holds the layout's one button as a final field, which a subclass passes to the protected
 * constructor so it is set exactly once.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_assistance_call101: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetAssistanceCall101Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCall112;

    /**
     * Stores the button after super has set up the base binding.
     */
    protected ActivityGetAssistanceCall101Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCall112) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall112 = btnCall112;
    }
}
