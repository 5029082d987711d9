/*
 * Connects the fragment_insurance view tree to the fields of FragmentInsuranceBinding. mapBindings
 * puts each of the seven id-mapped views into its slot and the root into slot 0. The constructor
 * then casts those slots into the superclass in field order. The dirty-flag methods only record
 * and clear a pending rebind, since no variables are bound.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInsuranceBindingImpl extends FragmentInsuranceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_header, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_help, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_register_subtitle, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_get_quote, 7);
    }

    public FragmentInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is passed on as insuranceFragment, so the superclass field and
        // the root view are the same object.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's plain tag through the superclass field, which holds the root view.
        this.insuranceFragment.setTag(null);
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

    /**
     * Keeps no value and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
