/*
 * Gives the add-car layout a binding object whose fields point at its input containers, edit texts
 * and save button. A static table maps each view id to a slot, `mapBindings` fills a 19-slot array
 * from the inflated tree, and the constructor hands those slots to the parent fields by position.
 * No variables or observable fields are bound, so the rebind cycle is only dirty-flag bookkeeping:
 * `invalidateAll` sets a bit and asks for a rebind, `hasPendingBindings` tests it, and
 * `executeBindings` clears it. Every read and write of the flag happens under the instance lock.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddCarBindingImpl extends ActivityAddCarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIndexes;
    static {
        // Null means the layout has no included sub-layouts, so `mapBindings` resolves only the
        // ids listed in `viewIndexes`.
        includedLayouts = null;
        // Slots start at 1 because slot 0 holds the root `LinearLayout`. The highest slot is 18,
        // for `btn_save`, which is why 19 is passed to `mapBindings`. Adding a view means a new
        // slot here, a larger count and a matching cast in the constructor.
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(air.be.mobly.goapp.R.id.container_fields, 1);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_name, 2);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_license_plate, 3);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_plate, 4);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_mileage, 5);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_brand, 6);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_brand, 7);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_model, 8);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_model, 9);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_year, 10);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_year, 11);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_fuel, 12);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_fuel_type, 13);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_transmission, 14);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_transmission, 15);
        viewIndexes.put(air.be.mobly.goapp.R.id.container_car_version_type, 16);
        viewIndexes.put(air.be.mobly.goapp.R.id.et_car_version_type, 17);
        viewIndexes.put(air.be.mobly.goapp.R.id.btn_save, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityAddCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must stay one more than the highest slot in `viewIndexes`, or the read of
        // `bindings[18]` below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexes));
    }
    public ActivityAddCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the save button in slot 18 comes first and the fields container in slot 1 comes fourth.
        // Local field count 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the views are mapped, the root's tag is cleared, and `setRootTag` then registers
        // this binding on the root view so later lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x1L` is the only flag bit used; any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since no expression in
            // `executeBindings` reads a variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    // Nothing is bound by expressions, so executing only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
