/*
 * Concrete subclass of FragmentGetAssistanceHelparrivedBinding for a layout whose root is a
 * RelativeLayout with seven id-tagged children. mapBindings fills an eight-slot array using the
 * static id-to-slot table. The array constructor hands slots 1 to 7 to the superclass while
 * keeping slot 0 as rootLayout. The only state is mDirtyFlags, read and written under this
 * object's lock; with nothing bound to the views, a rebind just resets it to 0.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGetAssistanceHelparrivedBindingImpl extends FragmentGetAssistanceHelparrivedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 1);
        // Slot numbers follow this table, not the superclass's parameter order; the constructor
        // below reorders them.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_close, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title_mechanic, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_mechanic, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_countdown, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_get_in_touch, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public FragmentGetAssistanceHelparrivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids; a larger table would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentGetAssistanceHelparrivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: bindings[7] (btn_get_in_touch) comes
        // first as btnGetInTouch, then bindings[2] (iv_close) as ivClose.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view after the root layout's own tag has been cleared.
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
        // No observable fields were registered (count 0 above), so there are no changes to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
