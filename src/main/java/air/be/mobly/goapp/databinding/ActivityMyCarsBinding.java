/*
 * Exposes this layout's one view with an id, a RecyclerView, as a typed final field. The subclass
 * finds that view in the inflated hierarchy and passes it to this constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_my_cars: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityMyCarsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected ActivityMyCarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
