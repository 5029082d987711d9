/*
 * Gives typed access to the insure button and the four text views of this layout, so callers need
 * no view lookups. The fields are assigned once, in the protected constructor, which the subclass
 * calls with the views it found in the inflated layout.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for abroad_assistance_s3: one final field per view with an id, set by the Impl.
 */
public abstract class AbroadAssistanceS3Binding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnInsureMe;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAssistance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAssistancePrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTripDates;

    /**
     * The views arrive in the same order as the fields. _localFieldCount is passed straight to
     * ViewDataBinding, and the subclass passes 0 because nothing is observed.
     */
    protected AbroadAssistanceS3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnInsureMe
        , androidx.appcompat.widget.AppCompatTextView tvAssistance
        , androidx.appcompat.widget.AppCompatTextView tvAssistancePrice
        , androidx.appcompat.widget.AppCompatTextView tvCar
        , androidx.appcompat.widget.AppCompatTextView tvTripDates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInsureMe = btnInsureMe;
        this.tvAssistance = tvAssistance;
        this.tvAssistancePrice = tvAssistancePrice;
        this.tvCar = tvCar;
        this.tvTripDates = tvTripDates;
    }
}
