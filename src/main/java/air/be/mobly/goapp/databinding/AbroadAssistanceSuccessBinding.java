/*
 * Gives typed access to the one button of this layout, set once by the protected constructor.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for abroad_assistance_success: one final field per view with an id, set by the Impl.
 */
public abstract class AbroadAssistanceSuccessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnGo;

    /**
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected AbroadAssistanceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
    }
}
