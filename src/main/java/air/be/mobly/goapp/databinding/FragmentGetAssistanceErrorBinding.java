/*
 * Typed access to the views of the fragment_get_assistance_error layout: a button, four text views
 * and an image. The abstract class keeps one final reference per view and provides static
 * factories keyed to R.layout.fragment_get_assistance_error. Existing views go through
 * ViewDataBinding.bind and new trees through inflateInternal, and the result is cast to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * matching @Deprecated overload that takes one.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGetAssistanceErrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnGetInTouch;

    @NonNull
    public final AppCompatTextView ivClose;

    @NonNull
    public final AppCompatTextView ivTitle;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final AppCompatTextView tvInfoMechanic;

    @NonNull
    public final AppCompatTextView tvTitleMechanic;

    /**
     * Receives views already resolved by the subclass; the root view has no field here, so the
     * subclass keeps it itself.
     */
    public FragmentGetAssistanceErrorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnGetInTouch, AppCompatTextView ivClose,
        AppCompatTextView ivTitle, ImageView ivWave, AppCompatTextView tvInfoMechanic,
        AppCompatTextView tvTitleMechanic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetInTouch = btnGetInTouch;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.ivWave = ivWave;
        this.tvInfoMechanic = tvInfoMechanic;
        this.tvTitleMechanic = tvTitleMechanic;
    }

    /**
     * The view must be the root view of fragment_get_assistance_error; the default component is
     * used.
     */
    public static FragmentGetAssistanceErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetAssistanceErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only for the layout
        // parameters of the new root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGetAssistanceErrorBinding bind(@NonNull View view,
        @Nullable Object component) {
        // component may be null; it is passed on unchanged to the base class bind.
        return (FragmentGetAssistanceErrorBinding)bind(component, view, R.layout.fragment_get_assistance_error);
    }

    @Deprecated
    @NonNull
    public static FragmentGetAssistanceErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGetAssistanceErrorBinding)inflateInternal(inflater, R.layout.fragment_get_assistance_error, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGetAssistanceErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetAssistanceErrorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The caller must add the returned root to a container, since it is neither attached nor
        // given a parent.
        return (FragmentGetAssistanceErrorBinding)inflateInternal(inflater, R.layout.fragment_get_assistance_error, null, false, component);
    }
}
