/*
 * Exposes the two buttons of activity_blog, btnMobly and btnUser, as final fields that
 * ActivityBlogBindingImpl fills from the inflated tree.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_blog: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityBlogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnMobly;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnUser;

    /**
     * The parameter order must match the casts ActivityBlogBindingImpl passes. Both are
     * AppCompatButton, so swapping them would compile yet bind each field to the other button.
     */
    protected ActivityBlogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnMobly
        , androidx.appcompat.widget.AppCompatButton btnUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMobly = btnMobly;
        this.btnUser = btnUser;
    }
}
