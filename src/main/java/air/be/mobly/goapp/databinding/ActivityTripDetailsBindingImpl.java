/*
 * Concrete binding for activity_trip_details that finds the layout's views by id and hands them to
 * the abstract parent. The static table gives each view id a slot, and the two-argument
 * constructor lets mapBindings walk the inflated tree into a 16-slot array. The three-argument
 * constructor then casts each slot into the parent's fields. The layout has no variables or
 * observable fields, so mDirtyFlags only records whether a rebind is pending: invalidateAll sets
 * it to 1 and executeBindings clears it to 0.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so ids start at 1; the highest slot, 15, is why 16
        // is passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapViewGoogle, 1);
        sViewsWithIds.put(R.id.btn_show, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.container_details, 4);
        sViewsWithIds.put(R.id.iv_trip_icon, 5);
        sViewsWithIds.put(R.id.tv_trip_day, 6);
        sViewsWithIds.put(R.id.tv_trip_details, 7);
        sViewsWithIds.put(R.id.container_info, 8);
        sViewsWithIds.put(R.id.tv_trip_km, 9);
        sViewsWithIds.put(R.id.tv_trip_duration, 10);
        sViewsWithIds.put(R.id.tv_total_cost, 11);
        sViewsWithIds.put(R.id.tv_trip_start_details, 12);
        sViewsWithIds.put(R.id.tv_trip_start_hour, 13);
        sViewsWithIds.put(R.id.tv_trip_end_details, 14);
        sViewsWithIds.put(R.id.tv_trip_end_hour, 15);
    }

    public ActivityTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which matches
        // onFieldChange returning false. Each cast must match the view's real class in the XML,
        // for example slot 1 must be a MapView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // mapBindings has finished reading the view tags, so the root's tag is cleared, and
        // setRootTag then stores this binding on root so DataBindingUtil can find it from the view
        // later.
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 1 and a first, empty binding pass is scheduled.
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
        // No variables exist in this layout, so every id is reported as set and the value is
        // discarded.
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
