/*
 * Holds a typed reference to the single WebView of the settings privacy-terms layout and offers
 * static bind and inflate entry points for it. The overloads without a component fill in
 * DataBindingUtil's default component and pass on to the deprecated overloads. Those call the base
 * class with R.layout.activity_settings_privacy_terms and cast the result to this type.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsPrivacyTermsBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * The base constructor runs first with component, root and observed-field count, then the
     * WebView is stored unchanged.
     */
    public ActivitySettingsPrivacyTermsBinding(Object _bindingComponent,
                                               View _root, int _localFieldCount,
                                               WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webView = webView;
    }

    //region Static Methods
    public static ActivitySettingsPrivacyTermsBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_settings_privacy_terms, since the lookup uses that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // container gives the root its layout parameters; the root is added only when
        // attachToParent is true.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsPrivacyTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding class registered for this
        // layout.
        return (ActivitySettingsPrivacyTermsBinding) bind(component, view, R.layout.activity_settings_privacy_terms);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySettingsPrivacyTermsBinding) inflateInternal(inflater, R.layout.activity_settings_privacy_terms, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsPrivacyTermsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Every inflate path reaches inflateInternal with the same layout id.
        return (ActivitySettingsPrivacyTermsBinding) inflateInternal(inflater, R.layout.activity_settings_privacy_terms, container, attachToParent, component);
    }
    //endregion

}
