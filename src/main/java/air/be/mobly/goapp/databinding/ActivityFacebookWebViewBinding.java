/*
 * Holds the single WebView of R.layout.activity_facebook_web_view and provides the ways to obtain
 * that holder. The inflate overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass this layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view inflated from the same layout.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFacebookWebViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * Stores the WebView handed over by the subclass, which takes it from slot 1 of its mapped
     * views.
     */
    public ActivityFacebookWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public static ActivityFacebookWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFacebookWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFacebookWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFacebookWebViewBinding>inflateInternal(inflater, R.layout.activity_facebook_web_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityFacebookWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFacebookWebViewBinding>inflateInternal(inflater, R.layout.activity_facebook_web_view, null, false, component);
    }
    public static ActivityFacebookWebViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFacebookWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because ViewDataBinding.bind returns the general binding type for the
        // given layout id.
        return (ActivityFacebookWebViewBinding)bind(component, view, R.layout.activity_facebook_web_view);
    }
}
