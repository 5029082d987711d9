/*
 * Binds the account-settings layout's views into its abstract parent's fields and keeps a dirty
 * flag for the data binding library. The constructor reads views from slots filled by mapBindings,
 * stores the binding on the root and schedules a rebind. The layout has no variables, so the
 * rebind only resets the flag.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountSettingsBindingImpl extends ActivityAccountSettingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each row and label its slot. Slot 0 holds the ScrollView root, so seven ids need an
     * 8-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_top, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_language, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_language_label, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_change_password, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_terms, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_privacy, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_delete_account, 7);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ActivityAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. For example, containerChangePassword
        // comes first but is read from slot 4, and tvLanguageLabel comes last from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view finds it
        // instead of creating another.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true, because the layout declares no variables to
        // store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
