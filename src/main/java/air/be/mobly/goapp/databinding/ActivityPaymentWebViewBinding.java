/*
 * Base for the payment web view layout binding; it has no view fields because no child ids are
 * mapped, so the constructor only forwards to ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_payment_web_view: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityPaymentWebViewBinding extends ViewDataBinding {

    protected ActivityPaymentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
