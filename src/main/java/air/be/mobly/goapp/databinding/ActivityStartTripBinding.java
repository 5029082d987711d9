/*
 * Exposes the start-trip screen's button and two text views as public final fields that callers
 * read directly. The constructor hands the component, root and observable-field count to
 * ViewDataBinding first, then stores the views it receives already cast.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_start_trip: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityStartTripBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnStartTrip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCounterStarTrip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInfoStartTrip;

    protected ActivityStartTripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnStartTrip
        , androidx.appcompat.widget.AppCompatTextView tvCounterStarTrip
        , androidx.appcompat.widget.AppCompatTextView tvInfoStartTrip) {
        // Java requires the super call first; the views are then assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartTrip = btnStartTrip;
        this.tvCounterStarTrip = tvCounterStarTrip;
        this.tvInfoStartTrip = tvInfoStartTrip;
    }
}
