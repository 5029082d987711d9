/*
 * Exposes the get-help layout's hotline button, dongle wave image and tv112 text view as final
 * fields, which the subclass fills from its mapped views in this parameter order.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_get_help: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityGetHelpBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCallHotline;
    @NonNull
    public final android.widget.ImageView ivDongleWave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv112;

    protected ActivityGetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCallHotline
        , android.widget.ImageView ivDongleWave
        , androidx.appcompat.widget.AppCompatTextView tv112) {
        // The fields are assigned after the superclass constructor returns, so nothing inside
        // ViewDataBinding's constructor sees them set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallHotline = btnCallHotline;
        this.ivDongleWave = ivDongleWave;
        this.tv112 = tv112;
    }
}
