/*
 * Gives typed access to the single RecyclerView of the fragment_user_blog layout, plus static
 * entry points that produce it. A binding comes either from a view that is already inflated or
 * from inflating the layout fresh. Each entry point without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component. Those twins pass
 * R.layout.fragment_user_blog to ViewDataBinding, which builds the concrete binding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserBlogBinding extends ViewDataBinding {

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentUserBlogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base type. The layout id
        // selects which binding class is built for the view.
        return (FragmentUserBlogBinding)bind(component, view, R.layout.fragment_user_blog);
    }

    /**
     * Binds the given view using the default binding component.
     */
    public static FragmentUserBlogBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * detail is the binding component and id is handed to the superclass as its count of observed
     * local fields. The concrete class passes 0.
     */
    public FragmentUserBlogBinding(Object detail, View view, int id, RecyclerView recycler) {
        super(detail, view, id);
        this.recycler = recycler;
    }
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public static FragmentUserBlogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Forwards with the default component so callers need no component argument.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentUserBlogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates the layout into viewGroup, attaching it only when attachToParent is true, and
        // returns the binding for the new root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_blog, viewGroup, attachToParent, component);
    }
    @NonNull
    public static FragmentUserBlogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBlogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's layout parameters are not resolved
        // against any parent. The caller must add the returned root to a container itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_blog, null, false, component);
    }
}
