/*
 * Concrete binding for a layout whose root is a RelativeLayout with six id-tagged children. The
 * static table tells mapBindings which array slot each child id goes into, and the two-argument
 * constructor builds that array. The three-argument constructor passes slots 1 to 6 to the
 * superclass and keeps slot 0 as rootLayout. mDirtyFlags, guarded by this object's lock, records
 * whether a rebind is pending; since no view properties are bound, executeBindings only clears it.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGetAssistanceFindMechanicBindingImpl extends FragmentGetAssistanceFindMechanicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array; slot 0 is reserved for the root, so the six ids
        // take 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title_mechanic, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_mechanic, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_countdown, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_get_in_touch, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1, every bit set, so the binding reads as pending before invalidateAll narrows it
     * to 1.
     */
    public long mDirtyFlags = -1L;
    public FragmentGetAssistanceFindMechanicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGetAssistanceFindMechanicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; hasPendingBindings returns true until executeBindings
        // clears the flag.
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
            mDirtyFlags = 0;
        }
    }
}
