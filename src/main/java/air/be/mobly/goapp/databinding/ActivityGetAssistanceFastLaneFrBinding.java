/*
 * Exposes a button and a text view of one layout as final fields. A subclass resolves both views
 * and hands them to the protected constructor, which assigns them once after the base binding is
 * initialised.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_assistance_fast_lane_fr: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetAssistanceFastLaneFrBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCall112;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCallEa;

    /**
     * The arguments come in alphabetical field order. Here that matches slot order, with the
     * button in slot 1 and the text view in slot 2.
     */
    protected ActivityGetAssistanceFastLaneFrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCall112
        , androidx.appcompat.widget.AppCompatTextView tvCallEa) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall112 = btnCall112;
        this.tvCallEa = tvCallEa;
    }
}
