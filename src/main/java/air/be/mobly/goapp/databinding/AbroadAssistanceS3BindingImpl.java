/*
 * Finds this layout's views and passes them to the base class. sViewsWithIds gives each view id a
 * slot in the bindings array, and mapBindings fills six slots: slot 0 is the root ScrollView and
 * slots 1 to 5 are the listed views. The private constructor casts each slot to the type of its
 * base field. No variables or observed fields exist, so a rebind only clears the dirty flag.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AbroadAssistanceS3BindingImpl extends AbroadAssistanceS3Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, tv_car takes slot 1, so bindings[1] becomes tvCar.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_car, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_trip_dates, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_assistance, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_assistance_price, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_insure_me, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AbroadAssistanceS3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AbroadAssistanceS3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // (the button) goes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // This clears whatever tag the root view had.
        this.mboundView0.setTag(null);
        // setRootTag links the binding to its root view.
        setRootTag(root);
        // Setting the flag and requesting a rebind means executeBindings runs once after
        // construction.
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
        // No variable is stored, so every call reports success and changes nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; the only effect is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
