/*
 * Exposes a layout's button and web view as final fields. A subclass finds both views and passes
 * them to the protected constructor, which stores them once, after the base binding is set up.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_find_port_webview: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityFindPortWebviewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnGotIt;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The argument order is the order of the fields, so a subclass must cast its array entries in
     * this order and not in layout order.
     */
    protected ActivityFindPortWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGotIt
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGotIt = btnGotIt;
        this.webView = webView;
    }
}
