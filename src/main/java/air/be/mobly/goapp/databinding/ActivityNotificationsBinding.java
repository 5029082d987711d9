/*
 * Exposes this layout's one view with an id, a RecyclerView, as a typed final field. The subclass
 * resolves that view from the inflated hierarchy and passes it to this constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_notifications: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
