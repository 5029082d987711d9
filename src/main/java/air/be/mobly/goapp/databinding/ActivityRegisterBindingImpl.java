/*
 * Builds the register binding. mapBindings walks the inflated ScrollView tree once into a
 * thirteen-slot array: slot 0 is the root and slots 1 to 12 are the ids in sViewsWithIds. The
 * private constructor casts each slot into a base field. No variables or observables exist, so
 * mDirtyFlags is the only state: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor reads each number back as an index. For example, ib_weak_pass 7,
        // ib_medium_pass 8 and ib_strong_pass 9 go to ibWeakPass, ibMediumPass and ibStrongPass.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.rl_container, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_email, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.email_warning, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_password, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ll_pass_strong, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_weak_pass, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_medium_pass, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.ib_strong_pass, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_pass_info, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_continue, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_facebook_register, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 counts the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: bindings[11] goes first to
        // btnContinue, then bindings[12], then bindings[4] to emailWarning and bindings[3] to
        // etEmail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set, so hasPendingBindings reports true from
        // construction until the first executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
