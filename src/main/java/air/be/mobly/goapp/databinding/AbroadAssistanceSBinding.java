/*
 * Gives typed access to the four buttons of this layout, so callers need no view lookups. The
 * fields are final and assigned once by the protected constructor, which receives the views the
 * subclass found.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for abroad_assistance_s: one final field per view with an id, set by the Impl.
 */
public abstract class AbroadAssistanceSBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCoveredNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnTemporaryContractNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnYourCarNo;

    /**
     * The buttons arrive in the same order as the fields. _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected AbroadAssistanceSBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCoveredNo
        , androidx.appcompat.widget.AppCompatButton btnNext
        , androidx.appcompat.widget.AppCompatButton btnTemporaryContractNo
        , androidx.appcompat.widget.AppCompatButton btnYourCarNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCoveredNo = btnCoveredNo;
        this.btnNext = btnNext;
        this.btnTemporaryContractNo = btnTemporaryContractNo;
        this.btnYourCarNo = btnYourCarNo;
    }
}
