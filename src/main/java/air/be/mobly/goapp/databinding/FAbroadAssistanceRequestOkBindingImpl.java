/*
 * Binds a layout whose root is a RelativeLayout holding six id-bearing views and no variables or
 * expressions, so rebinding comes down to a dirty flag. The constructor gathers the views into an
 * array in one tree walk and hands six of them to the superclass. It keeps the root in
 * mboundView0, marks everything dirty and requests a rebind; the later executeBindings only clears
 * that flag.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FAbroadAssistanceRequestOkBindingImpl extends FAbroadAssistanceRequestOkBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the array that mapBindings fills; slot 0 is the root, so iv_wave
        // lands in bindings[1] and btn_get_in_touch in bindings[6].
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_close, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title_mechanic, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_mechanic, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_countdown, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_get_in_touch, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FAbroadAssistanceRequestOkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root at slot 0 plus the six mapped views at slots 1 to 6; the size
        // must exceed the largest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FAbroadAssistanceRequestOkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, and setRootTag then records this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit; hasPendingBindings reports true
                // until executeBindings sets it to zero.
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
            // Accepts any variable id, stores nothing and always returns true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
