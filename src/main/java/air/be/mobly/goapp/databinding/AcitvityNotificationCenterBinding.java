/*
 * Gives typed access to the actions and feedback buttons, the LinearLayout around them and the
 * FrameLayout that hosts the content. The fields are assigned once, in the protected constructor,
 * in the same order as its parameters.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for acitvity_notification_center: one final field per view with an id, set by the Impl.
 */
public abstract class AcitvityNotificationCenterBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnActions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnFeedback;
    @NonNull
    public final android.widget.LinearLayout containerButtons;
    @NonNull
    public final android.widget.FrameLayout contentFragment;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. Every view must be supplied, because
     * each field is final.
     */
    protected AcitvityNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnActions
        , androidx.appcompat.widget.AppCompatButton btnFeedback
        , android.widget.LinearLayout containerButtons
        , android.widget.FrameLayout contentFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActions = btnActions;
        this.btnFeedback = btnFeedback;
        this.containerButtons = containerButtons;
        this.contentFragment = contentFragment;
    }
}
