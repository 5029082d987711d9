/*
 * Holds the three views the safety layout exposes by id: an OK button, the dongle wave image and a
 * text view, each passed in by the subclass after mapping.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_assistance_safety: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetAssistanceSafetyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOkSafe;
    @NonNull
    public final android.widget.ImageView ivDongleWave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFastInfo;

    protected ActivityGetAssistanceSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnOkSafe
        , android.widget.ImageView ivDongleWave
        , androidx.appcompat.widget.AppCompatTextView tvFastInfo) {
        // The superclass takes the component, root and observed-field count; the view fields are
        // set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkSafe = btnOkSafe;
        this.ivDongleWave = ivDongleWave;
        this.tvFastInfo = tvFastInfo;
    }
}
