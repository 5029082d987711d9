/*
 * Concrete binding for fragment_get_assistance_error that only locates views. Nothing is bound, so
 * a rebind just clears the dirty flag. The constructor maps the tree into a seven-slot array and
 * passes six views to the parent class. It keeps the root itself as mboundView0, clears the root's
 * mapping tag, records this binding on the root and calls invalidateAll.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGetAssistanceErrorBindingImpl extends FragmentGetAssistanceErrorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six ids take slots 1 to 6 and the root takes slot 0, which gives the 7 passed to
        // mapBindings; each slot must match the cast that reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_wave, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.tv_title_mechanic, 4);
        sViewsWithIds.put(R.id.tv_info_mechanic, 5);
        sViewsWithIds.put(R.id.btn_get_in_touch, 6);
    }

    /**
     * All bits are set at first; invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * The root RelativeLayout, kept here because the parent class has no field for it.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentGetAssistanceErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentGetAssistanceErrorBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // For example, R.id.btn_get_in_touch is slot 6, so bindings[6] becomes btnGetInTouch; slot
        // 1, R.id.iv_close, becomes ivClose.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The mapping tag on the root is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A rebind only clears the flag, so hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
