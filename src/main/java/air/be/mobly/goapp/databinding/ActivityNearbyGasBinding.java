/*
 * Exposes five views of a layout built around a Google Maps MapView: the map, a LinearLayout
 * details container holding name and address text views, and a navigate button. The subclass looks
 * each one up and passes it in. The fields are final and set only once, in this constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_nearby_gas: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityNearbyGasBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNavigate;
    @NonNull
    public final android.widget.LinearLayout containerDetails;
    @NonNull
    public final com.google.android.gms.maps.MapView mapViewGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAddress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    /**
     * Parameters follow field-name order. The subclass supplies mapViewGoogle from slot 1 and
     * btnNavigate from slot 5 of its bindings array.
     */
    protected ActivityNearbyGasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnNavigate
        , android.widget.LinearLayout containerDetails
        , com.google.android.gms.maps.MapView mapViewGoogle
        , androidx.appcompat.widget.AppCompatTextView tvAddress
        , androidx.appcompat.widget.AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavigate = btnNavigate;
        this.containerDetails = containerDetails;
        this.mapViewGoogle = mapViewGoogle;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }
}
