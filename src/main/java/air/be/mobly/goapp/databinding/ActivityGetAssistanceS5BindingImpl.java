/*
 * Binds the twenty views of ActivityGetAssistanceS5Binding plus a FrameLayout root. The
 * constructor walks the view tree once through mapBindings into a 21-slot array, casts the slots
 * into the parent's twenty fields, keeps the root as mboundView0 and schedules a first rebind.
 * There are no variables or observable fields, so rebinding only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings each read or write that flag under this
 * object's lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGetAssistanceS5BindingImpl extends ActivityGetAssistanceS5Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 20 belong to the views with ids and slot 0 to the root, which is why mapBindings
     * is asked for 21 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.container_spare_tire, 2);
        sViewsWithIds.put(R.id.iv_spare_tire, 3);
        sViewsWithIds.put(R.id.btn_tire_yes, 4);
        sViewsWithIds.put(R.id.btn_tire_no, 5);
        sViewsWithIds.put(R.id.container_park, 6);
        sViewsWithIds.put(R.id.iv_park, 7);
        sViewsWithIds.put(R.id.btn_park_yes, 8);
        sViewsWithIds.put(R.id.btn_park_no, 9);
        sViewsWithIds.put(R.id.container_people, 10);
        sViewsWithIds.put(R.id.iv_people, 11);
        sViewsWithIds.put(R.id.btn_1, 12);
        sViewsWithIds.put(R.id.btn_2, 13);
        sViewsWithIds.put(R.id.btn_3, 14);
        sViewsWithIds.put(R.id.btn_4, 15);
        sViewsWithIds.put(R.id.btn_5, 16);
        sViewsWithIds.put(R.id.container_bottom, 17);
        sViewsWithIds.put(R.id.container_wave, 18);
        sViewsWithIds.put(R.id.iv_dongle_wave, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityGetAssistanceS5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 must exceed the highest slot, so adding an id means adding a slot and
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityGetAssistanceS5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. btn1 to btn5 take slots 12 to
        // 16 and btnNext slot 20; btnParkNo takes 9, btnParkYes 8, btnTireNo 5 and btnTireYes 4;
        // tvTitle, passed last, takes slot 1. A cast of a view to a type it does not have throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the root, mapped without an sViewsWithIds entry. Its tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a binding lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field exists to track separately.
                // The all-ones start value is already non-zero, and this keeps it non-zero.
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
        // With no variables, nothing is stored and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is changed, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
