/*
 * Finds this layout's views and passes them to the base class. sViewsWithIds gives each of the
 * seven ids a slot, and mapBindings fills eight slots, with slot 0 as the root FrameLayout. The
 * private constructor casts each slot to the type its base parameter expects. Nothing is bound, so
 * a rebind only clears the dirty flag.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddDongleSuccessBindingImpl extends ActivityAddDongleSuccessBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, btn_go takes slot 7, so bindings[7] is cast to the button that is passed
        // first.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.center, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_forgot, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_forgot_logo, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_sent_title, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_go, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityAddDongleSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddDongleSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: the button from slot 7, the center View from
        // 1, the LinearLayout from 3, the two ImageViews from 4 and 2, and the text views from 6
        // and 5.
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
        // This marks the binding dirty and requests one rebind after construction.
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
            // A non-zero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, so every call returns true with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; the only effect is clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
