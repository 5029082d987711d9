/*
 * Finds this layout's nine mapped views and runs its rebind cycle. mapBindings walks the hierarchy
 * from the root into a nine-slot array laid out by sViewsWithIds. The private constructor casts
 * each slot to its view type, passes eight of them to the base class and keeps the ScrollView root
 * itself. No variables or expressions are bound, so a rebind only clears mDirtyFlags.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array. Slot 0 holds the root, so the
        // numbering runs from 1 to 8.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.rl_container, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_email, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.email_warning, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_password, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.forgot_password, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_continue, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_facebook_login, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids above. Every index put into sViewsWithIds must stay
        // below this count to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must match the base constructor's field-name order, so the slots are taken
        // out of sequence. btnContinue comes from slot 7, etEmail from slot 3 and rlContainer from
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then attaches this binding to the
        // root view, so it can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with a single bit. hasPendingBindings reports true
            // until executeBindings resets the flags to 0.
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
