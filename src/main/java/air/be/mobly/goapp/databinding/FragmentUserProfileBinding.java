/*
 * Gives typed access to the logout AppCompatButton of the fragment_user_profile layout, plus
 * static entry points for getting a binding. A binding comes either by wrapping an inflated view
 * or by inflating the layout. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload hands
 * R.layout.fragment_user_profile to ViewDataBinding to create the concrete binding.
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

public abstract class FragmentUserProfileBinding extends ViewDataBinding {

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast. The layout id decides
        // which binding class is built for the view.
        return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
    }

    /**
     * Binds the given view using the default binding component.
     */
    public static FragmentUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * detail is the binding component and id is passed as the count of observed local fields,
     * which is 0 in the concrete class.
     */
    public FragmentUserProfileBinding(Object detail, View view, int id, AppCompatButton btnLogout) {
        super(detail, view, id);
        this.btnLogout = btnLogout;
    }
    @NonNull
    public final AppCompatButton btnLogout;
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates into viewGroup, attaching only when attachToParent is true, and returns the
        // binding for the new root view.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_profile, viewGroup, attachToParent, component);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given and nothing is attached. The caller is responsible for adding the
        // returned root to a view hierarchy.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_user_profile, null, false, component);
    }
}
