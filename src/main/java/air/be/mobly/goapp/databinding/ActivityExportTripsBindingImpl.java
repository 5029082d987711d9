/*
 * Wires the views of the export-trips layout into ActivityExportTripsBinding's fields without any
 * binding expressions. A static table gives each of seventeen view ids a slot from 1 to 17.
 * mapBindings fills an 18-slot array from the root view, with slot 0 as the root ScrollView, and
 * the second constructor casts the slots in the parent constructor's parameter order. The binding
 * is then marked dirty and a rebind is requested. executeBindings only clears the flags, which are
 * kept under this object's lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExportTripsBindingImpl extends ActivityExportTripsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are independent of field order. container_type is slot 4 and et_type is
        // slot 5, so the constructor below picks bindings[4] for containerType.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_fields, 1);
        // id of the view bound to tvTitle
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_info, 3);
        sViewsWithIds.put(R.id.container_type, 4);
        sViewsWithIds.put(R.id.et_type, 5);
        sViewsWithIds.put(R.id.container_categories, 6);
        sViewsWithIds.put(R.id.et_categories, 7);
        sViewsWithIds.put(R.id.no_trips_with_category, 8);
        sViewsWithIds.put(R.id.container_period, 9);
        sViewsWithIds.put(R.id.et_period, 10);
        sViewsWithIds.put(R.id.no_trips_with_period, 11);
        sViewsWithIds.put(R.id.tv_no_trips_period, 12);
        sViewsWithIds.put(R.id.container_date, 13);
        sViewsWithIds.put(R.id.et_from, 14);
        sViewsWithIds.put(R.id.et_till, 15);
        sViewsWithIds.put(R.id.iv_dongle_wave, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ActivityExportTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 for the root plus the highest id slot, 17, which belongs to btn_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityExportTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments line up with ActivityExportTripsBinding's constructor: bindings[17]
        // becomes btnNext, bindings[6] becomes containerCategories, and so on. The leading 0 means
        // no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Removing the root's tag and then setting the root tag lets this binding be found from
        // the root view later. invalidateAll then queues the first rebind.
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
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes, so a flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // No view values are set here. Clearing the flags is the whole binding pass, and it
            // leaves hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
