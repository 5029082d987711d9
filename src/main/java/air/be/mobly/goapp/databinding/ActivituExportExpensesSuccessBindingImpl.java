/*
 * Maps the views of the export-expenses success layout to its abstract binding's fields and keeps
 * a dirty flag for the data binding library. Construction locates the views by slot, stores this
 * binding on the root and requests a rebind. Since nothing is bound to data, executing the
 * bindings only clears the flag.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivituExportExpensesSuccessBindingImpl extends ActivituExportExpensesSuccessBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds each view's slot in the array that mapBindings fills. Slot 0 holds the FrameLayout
     * root, which is why seven ids need 8 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(air.be.mobly.goapp.R.id.center, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_forgot, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_forgot_logo, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_sent_title, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_great, 7);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivituExportExpensesSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivituExportExpensesSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example,
        // btnGreat comes first but is read from slot 7, and tvTitle comes last but is read from
        // slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables. This also replaces the
                // all-ones starting value during construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
