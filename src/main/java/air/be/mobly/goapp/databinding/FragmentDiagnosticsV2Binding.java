/*
 * Typed access to the views of the fragment_diagnostics_v2 layout: a header container, a frame,
 * three text views and an image. The class holds one final reference per view and a set of static
 * factories. Every factory ends in one of two calls, either ViewDataBinding.bind on a view that
 * already exists or inflateInternal on a new inflation, and passes
 * R.layout.fragment_diagnostics_v2 so the right binding is built. It then casts the result back to
 * this type. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(), and callers choose between them only by which arguments
 * they already have.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDiagnosticsV2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerHeader;

    @NonNull
    public final FrameLayout insuranceFragment;

    @NonNull
    public final AppCompatTextView ivTitle;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final AppCompatTextView tvLastCheck;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes each view already resolved; the subclass picks them out of its mapped array.
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    public FragmentDiagnosticsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout containerHeader, FrameLayout insuranceFragment, AppCompatTextView ivTitle,
        ImageView ivWave, AppCompatTextView tvLastCheck, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerHeader = containerHeader;
        this.insuranceFragment = insuranceFragment;
        this.ivTitle = ivTitle;
        this.ivWave = ivWave;
        this.tvLastCheck = tvLastCheck;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds to a view that already exists, using the default component; the view must be the root
     * view of fragment_diagnostics_v2.
     */
    public static FragmentDiagnosticsV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiagnosticsV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when false, root is used
        // only for the layout parameters of the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiagnosticsV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed here selects which binding is built for the view, so a root
        // inflated from a different layout does not fit this cast.
        return (FragmentDiagnosticsV2Binding)bind(component, view, R.layout.fragment_diagnostics_v2);
    }

    @Deprecated
    @NonNull
    public static FragmentDiagnosticsV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDiagnosticsV2Binding)inflateInternal(inflater, R.layout.fragment_diagnostics_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiagnosticsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDiagnosticsV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (FragmentDiagnosticsV2Binding)inflateInternal(inflater, R.layout.fragment_diagnostics_v2, null, false, component);
    }
}
