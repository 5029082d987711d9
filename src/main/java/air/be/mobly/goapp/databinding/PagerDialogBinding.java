/*
 * Holds typed references to the views of the pager_dialog layout: a WrapContentHeightViewPager, a
 * TabLayout and the RelativeLayout holding that TabLayout. Static bind and inflate overloads
 * create the binding for this layout; those without a component pass
 * DataBindingUtil.getDefaultComponent() on, and the component-taking ones cast what
 * ViewDataBinding returns. The subclass resolves the three views and passes them to the
 * constructor, which keeps them in public final fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.WrapContentHeightViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public abstract class PagerDialogBinding extends ViewDataBinding {
    @NonNull
    public final WrapContentHeightViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout tabLayoutContainer;

    /**
     * Only stores the three views and passes the component, root and observed-field count to
     * ViewDataBinding.
     */
    public PagerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WrapContentHeightViewPager pager, TabLayout tabLayout,
            RelativeLayout tabLayoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
    }

    public static PagerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The pager_dialog layout id selects the binding built for view, and the cast narrows it
        // to this type.
        return (PagerDialogBinding)bind(component, view, R.layout.pager_dialog);
    }

    @NonNull
    public static PagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree whose root element's layout
        // params are not applied.
        return (PagerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_dialog, null, false, component);
    }

    @NonNull
    public static PagerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. A non-null root with false only supplies layout
        // params.
        return (PagerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pager_dialog, root, attachToRoot, component);
    }
}
