/*
 * Holds typed references to the views of the fragment_settings layout and gives two ways to get
 * them: bind wraps a view tree that is already inflated, and inflate builds the layout from a
 * LayoutInflater. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-component overloads. Those call
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_settings and cast the result.
 * This abstract class only stores views: a subclass looks each one up and passes it to the
 * constructor, which assigns it once to a final field.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containeTitle;
    @NonNull
    public final RelativeLayout containerAccountSettings;
    @NonNull
    public final RelativeLayout containerCarDongle;
    @NonNull
    public final RelativeLayout containerContactUs;
    @NonNull
    public final RelativeLayout containerCrashSettings;
    @NonNull
    public final RelativeLayout containerHeader;
    @NonNull
    public final RelativeLayout containerLogOut;
    @NonNull
    public final RelativeLayout containerNotifications;
    @NonNull
    public final RelativeLayout containerPersonalInfo;
    /**
     * The fields named with an iv prefix are typed AppCompatTextView, so code that uses them gets
     * TextView methods, not ImageView ones.
     */
    @NonNull
    public final AppCompatTextView ivAccountSettings;
    @NonNull
    public final AppCompatTextView ivCarDongle;
    @NonNull
    public final AppCompatTextView ivContactUs;
    @NonNull
    public final AppCompatTextView ivCrashSettings;
    @NonNull
    public final AppCompatTextView ivHelp;
    @NonNull
    public final AppCompatTextView ivLogOut;
    @NonNull
    public final AppCompatTextView ivNotif;
    @NonNull
    public final AppCompatTextView ivPersonalInfo;
    @NonNull
    public final AppCompatTextView ivTitle;
    @NonNull
    public final AppCompatTextView tvCarDongle;

    /**
     * The parameters follow the order in which the fields are declared. A subclass casts one array
     * entry per parameter in exactly this order, so reordering here must be matched there.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout containeTitle, RelativeLayout containerAccountSettings,
                                      RelativeLayout containerCarDongle, RelativeLayout containerContactUs,
                                      RelativeLayout containerCrashSettings, RelativeLayout containerHeader,
                                      RelativeLayout containerLogOut, RelativeLayout containerNotifications,
                                      RelativeLayout containerPersonalInfo, AppCompatTextView ivAccountSettings,
                                      AppCompatTextView ivCarDongle, AppCompatTextView ivContactUs,
                                      AppCompatTextView ivCrashSettings, AppCompatTextView ivHelp,
                                      AppCompatTextView ivLogOut, AppCompatTextView ivNotif,
                                      AppCompatTextView ivPersonalInfo, AppCompatTextView ivTitle,
                                      AppCompatTextView tvCarDongle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containeTitle = containeTitle;
        this.containerAccountSettings = containerAccountSettings;
        this.containerCarDongle = containerCarDongle;
        this.containerContactUs = containerContactUs;
        this.containerCrashSettings = containerCrashSettings;
        this.containerHeader = containerHeader;
        this.containerLogOut = containerLogOut;
        this.containerNotifications = containerNotifications;
        this.containerPersonalInfo = containerPersonalInfo;
        this.ivAccountSettings = ivAccountSettings;
        this.ivCarDongle = ivCarDongle;
        this.ivContactUs = ivContactUs;
        this.ivCrashSettings = ivCrashSettings;
        this.ivHelp = ivHelp;
        this.ivLogOut = ivLogOut;
        this.ivNotif = ivNotif;
        this.ivPersonalInfo = ivPersonalInfo;
        this.ivTitle = ivTitle;
        this.tvCarDongle = tvCarDongle;
    }

    /**
     * Binds to an existing view with the app-wide default component. The view must be the root of
     * a fragment_settings layout, because the overload it delegates to passes that layout id.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, viewGroup only supplies layout parameters, and the caller adds the
     * returned root to a parent itself; this is standard LayoutInflater behaviour.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type ViewDataBinding, so the cast relies on the
        // binding mapper having built a binding for fragment_settings.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, which creates the binding that matches
        // the layout id for the new root.
        return (FragmentSettingsBinding)inflateInternal(layoutInflater, R.layout.fragment_settings, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passing null and false creates the root detached; for example, a fragment can return
        // getRoot() of this binding from its view-creation callback.
        return (FragmentSettingsBinding)inflateInternal(layoutInflater, R.layout.fragment_settings, null, false, component);
    }
}
