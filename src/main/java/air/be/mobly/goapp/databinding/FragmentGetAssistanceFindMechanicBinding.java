/*
 * Typed access to the views of the fragment_get_assistance_find_mechanic layout: a button, four
 * text views and an image, one of them tvCountdown. The class holds one final reference per view,
 * set once through the constructor by a concrete subclass. Its static factories either bind an
 * existing view through ViewDataBinding.bind or inflate a new tree through inflateInternal, always
 * passing R.layout.fragment_get_assistance_find_mechanic, then cast to this type. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to the
 * @Deprecated overloads that take one.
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

public abstract class FragmentGetAssistanceFindMechanicBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnGetInTouch;

    @NonNull
    public final AppCompatTextView ivTitle;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final AppCompatTextView tvCountdown;

    @NonNull
    public final AppCompatTextView tvInfoMechanic;

    @NonNull
    public final AppCompatTextView tvTitleMechanic;

    /**
     * Parameters come in field-name order; the subclass supplies each one from the slot its id
     * maps to, and _localFieldCount sets how many observable fields the base class tracks.
     */
    public FragmentGetAssistanceFindMechanicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnGetInTouch, AppCompatTextView ivTitle,
        ImageView ivWave, AppCompatTextView tvCountdown, AppCompatTextView tvInfoMechanic,
        AppCompatTextView tvTitleMechanic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetInTouch = btnGetInTouch;
        this.ivTitle = ivTitle;
        this.ivWave = ivWave;
        this.tvCountdown = tvCountdown;
        this.tvInfoMechanic = tvInfoMechanic;
        this.tvTitleMechanic = tvTitleMechanic;
    }

    /**
     * The view must be the root view of fragment_get_assistance_find_mechanic; the default
     * component is used.
     */
    public static FragmentGetAssistanceFindMechanicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetAssistanceFindMechanicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only for the layout
        // parameters of the new root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGetAssistanceFindMechanicBinding bind(@NonNull View view,
        @Nullable Object component) {
        // component may be null and is passed to the base class bind unchanged; the result is cast
        // to this type.
        return (FragmentGetAssistanceFindMechanicBinding)bind(component, view, R.layout.fragment_get_assistance_find_mechanic);
    }

    @Deprecated
    @NonNull
    public static FragmentGetAssistanceFindMechanicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGetAssistanceFindMechanicBinding)inflateInternal(inflater, R.layout.fragment_get_assistance_find_mechanic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGetAssistanceFindMechanicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetAssistanceFindMechanicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (FragmentGetAssistanceFindMechanicBinding)inflateInternal(inflater, R.layout.fragment_get_assistance_find_mechanic, null, false, component);
    }
}
