/*
 * Holds the single btnShowMore button of the view_blog_footer layout, and provides static bind and
 * inflate entry points for that layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones call ViewDataBinding with
 * this layout's id and cast the result.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewBlogFooterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnShowMore;

    /**
     * Stores the button given by the subclass and passes the rest to ViewDataBinding.
     */
    public ViewBlogFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnShowMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowMore = btnShowMore;
    }

    public static ViewBlogFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBlogFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the view_blog_footer id to build the binding for view, then narrows it to this
        // type.
        return (ViewBlogFooterBinding)bind(component, view, R.layout.view_blog_footer);
    }

    @NonNull
    public static ViewBlogFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBlogFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the tree is detached and the root element's layout params
        // are dropped.
        return (ViewBlogFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_blog_footer, null, false, component);
    }

    @NonNull
    public static ViewBlogFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBlogFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. Otherwise, a non-null root only shapes the root
        // element's layout params.
        return (ViewBlogFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_blog_footer, root, attachToRoot, component);
    }
}
