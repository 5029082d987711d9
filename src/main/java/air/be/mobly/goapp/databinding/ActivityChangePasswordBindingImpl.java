/*
 * Concrete binding for activity_change_password that finds its views once and passes them to the
 * parent. mapBindings fills a 15-slot array, with slot 0 holding the root LinearLayout and slots 1
 * to 14 following sViewsWithIds, so btn_reset at 14 becomes btnReset. The dirty flags start all
 * set. invalidateAll sets them to 0x1 and requests a rebind, and executeBindings only clears them,
 * since the binding has no variables or watched fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_confetti, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.iv_wave, 3);
        sViewsWithIds.put(R.id.container_forgot, 4);
        sViewsWithIds.put(R.id.iv_forgot_logo, 5);
        sViewsWithIds.put(R.id.tv_forgot_title, 6);
        sViewsWithIds.put(R.id.et_password_old, 7);
        sViewsWithIds.put(R.id.et_password_new, 8);
        sViewsWithIds.put(R.id.ll_pass_strong, 9);
        sViewsWithIds.put(R.id.ib_weak_pass, 10);
        sViewsWithIds.put(R.id.ib_medium_pass, 11);
        sViewsWithIds.put(R.id.ib_strong_pass, 12);
        sViewsWithIds.put(R.id.tv_pass_info, 13);
        sViewsWithIds.put(R.id.btn_reset, 14);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so etPasswordNew takes slot 8 and
        // etPasswordOld slot 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind only after all fields are assigned.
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
            // Pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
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
    /**
     * Read and written only inside synchronized(this) blocks in this class.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
