/*
 * Holds the privacy screen's view handles: a WebView, terms and privacy checkboxes, and an accept
 * button. ActivityPrivacyBindingImpl assigns them once through the protected constructor, and
 * callers read them directly because no layout variables exist.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_privacy: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAccept;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkPrivacy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chkTerms;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Both checkboxes share one type, so passing chkPrivacy and chkTerms in the wrong order would
     * compile and bind them swapped.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnAccept
        , androidx.appcompat.widget.AppCompatCheckBox chkPrivacy
        , androidx.appcompat.widget.AppCompatCheckBox chkTerms
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.chkPrivacy = chkPrivacy;
        this.chkTerms = chkTerms;
        this.webView = webView;
    }
}
