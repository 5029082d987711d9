/*
 * Builds the personal info binding. mapBindings scans the inflated ScrollView tree once into a
 * twelve-slot array: slot 0 is the root and slots 1 to 11 are the ids in sViewsWithIds. The
 * private constructor casts each slot into the matching base field. Nothing is observed, so the
 * only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings checks and
 * executeBindings clears, each under the instance lock.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The constructor reads each slot number here back by index. For example, et_phone_code 5
        // goes to etPhoneCode and et_phone 6 goes to etPhone, so changing a number means changing
        // the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_first_name, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_last_name, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_email, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_birthday, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_phone_code, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_phone, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_street, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_house_code, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_postal_code, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_city, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_save, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 counts the root plus the eleven ids mapped above, so it must grow whenever the table
        // does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: bindings[11]
        // is btnSave, bindings[4] is etBirthday, bindings[10] is etCity, and so on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is scheduled only after every field and the root tag
        // are in place.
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
