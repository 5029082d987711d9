/*
 * Base for a layout with no views that have ids, so it declares no fields. It only passes its
 * constructor arguments on to ViewDataBinding.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_no_notifications: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityNoNotificationsBinding extends ViewDataBinding {

    protected ActivityNoNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
