/*
 * Exposes the image preview layout's ImageView and WebView as final fields, set once by the
 * subclass from the views it maps by id.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_image_preview: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView expandedImage;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView expandedImage
        , android.webkit.WebView webView) {
        // Each field is assigned exactly once, right after the superclass constructor, and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandedImage = expandedImage;
        this.webView = webView;
    }
}
