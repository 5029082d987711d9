/*
 * Binds the export-expenses screen layout to view fields without any binding expressions. A static
 * table maps fifteen view ids to slots 1 to 15, the root ScrollView takes slot 0, and the second
 * constructor casts each slot into the parent's fields. Construction ends by marking the binding
 * dirty and requesting a rebind. executeBindings then only clears the dirty flags, so
 * hasPendingBindings becomes false after the first pass. The dirty flags are the only mutable
 * state, and they are read and written under this object's lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityExportExpensesBindingImpl extends ActivityExportExpensesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the indexes into the array that mapBindings fills. For example,
        // R.id.btn_next gets slot 15, so bindings[15] is cast to the AppCompatButton in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_fields, 1);
        // id of the view bound to tvTitle
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_info, 3);
        sViewsWithIds.put(R.id.container_categories, 4);
        sViewsWithIds.put(R.id.et_categories, 5);
        sViewsWithIds.put(R.id.no_trips_with_category, 6);
        sViewsWithIds.put(R.id.container_period, 7);
        sViewsWithIds.put(R.id.et_period, 8);
        sViewsWithIds.put(R.id.no_trips_with_period, 9);
        sViewsWithIds.put(R.id.tv_no_trips_period, 10);
        sViewsWithIds.put(R.id.container_date, 11);
        sViewsWithIds.put(R.id.et_from, 12);
        sViewsWithIds.put(R.id.et_till, 13);
        sViewsWithIds.put(R.id.iv_dongle_wave, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ActivityExportExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: one slot for the root plus the fifteen ids above, so it must reach
        // past the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityExportExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout left on the root. setRootTag then attaches this binding to the
        // root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means bindings are pending. 0x1 replaces the all-ones start
                // value that the field initializer set before this constructor body ran.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
