/*
 * Binds the insurance details layout, whose root is a ScrollView. mapBindings fills a ten-slot
 * array with the root in slot 0 and nine id-listed views in slots 1 to 9, and the private
 * constructor passes the nine views to the superclass and keeps the root. Slot order follows the
 * id map, while the superclass takes the views alphabetically by field name, so the two orders
 * differ. With no variables or observed fields, only the dirty flag changes on rebind.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityInsuranceDetailsBindingImpl extends ActivityInsuranceDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads slots 1 to 9 as set here, so both places must change
        // together when a view id is added or removed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_holder, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_insurance, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.policy_title, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_policy_number, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_car, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_monthly_price_label, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_monthly_price, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_coverage, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_contact_mobly, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityInsuranceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument is bindings[9], btn_contact_mobly, and the last is
        // bindings[4], tv_policy_number.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Cast to ScrollView to match this layout's root type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty bit 1 last, after every field exists, and schedules the first pass.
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
        // Accepts and drops any variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
