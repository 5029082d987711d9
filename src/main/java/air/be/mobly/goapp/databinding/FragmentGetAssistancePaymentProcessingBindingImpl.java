/*
 * Concrete subclass of FragmentGetAssistancePaymentProcessingBinding for a RelativeLayout root
 * with six id-tagged children. The static table gives each id its slot, and mapBindings builds a
 * seven-slot array from it. The array constructor casts slots 1 to 6 into the superclass and keeps
 * slot 0 as rootLayout. Only mDirtyFlags changes afterwards, under this object's lock, and since
 * nothing is bound to the views a rebind simply zeroes it.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGetAssistancePaymentProcessingBindingImpl extends FragmentGetAssistancePaymentProcessingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title_mechanic, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_mechanic, 4);
        // btn_retry and tv_call_mobly take the last two slots, 5 and 6.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_retry, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_call_mobly, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1L;
    public FragmentGetAssistancePaymentProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGetAssistancePaymentProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[5] becomes btnRetry and bindings[6] becomes tvCallMobly; the rest follow
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated here; resetting to 0 is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
