/*
 * Builds the binding for a FrameLayout-rooted layout with eleven id'd views. mapBindings fills a
 * twelve-entry array, with the root at index 0 and the others at the slots given in sViewsWithIds.
 * The private constructor casts each entry and passes it to the base class in field order. One
 * dirty bit tracks pending work. Because there are no variables or observed fields, a rebind only
 * resets that bit.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityForgotHaveCodeBindingImpl extends ActivityForgotHaveCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow the layout's view order. Slot 0 is left for the root, and each
        // number is an index into the bindings array.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_forgot, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_email_reset, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_reset_code, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_password_reset, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ll_pass_strong, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_weak_pass, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_medium_pass, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_strong_pass, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_pass_info, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_reset, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityForgotHaveCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve equals the root plus eleven slots. Adding a view with a new slot means raising
        // this size, or the array index for that slot fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgotHaveCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the array to match the alphabetical parameters. For example,
        // bindings[5] (et_password_reset) goes fourth as etPasswordReset, and bindings[4]
        // (et_reset_code) goes fifth. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Index 0 always holds the root, which is cast here to the FrameLayout root type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag, then stores this binding on the root, and only then asks for
        // the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer has already set all 64 bits, and this call narrows them to bit 0 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag. It is written under the instance lock so that it cannot race
            // with executeBindings clearing it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means that invalidateAll has run and no rebind has cleared it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so no change should reach
        // here, and it reports no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
