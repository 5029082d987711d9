/*
 * Finds the six switches and the ScrollView root of this layout and runs its rebind cycle.
 * mapBindings fills a seven-slot array from sViewsWithIds. The private constructor reorders those
 * slots into the base class's field order, then attaches itself to the root and marks itself
 * dirty. No expressions are bound, so executeBindings only clears mDirtyFlags.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNotificationSettingsBindingImpl extends ActivityNotificationSettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root. sw_allow_all_notif takes slot 1
        // and sw_allow_news_notif takes slot 6.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_all_notif, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_trips_notif, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_diagnostics_notif, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_lez_notif, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_profile_notif, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_allow_news_notif, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityNotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six switches. Each index in sViewsWithIds must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor. For example, the fourth argument,
        // swAllowNewsNotif, is slot 6, and the last, swAllowTripsNotif, is slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with a single bit, since field initializers run
            // before the constructor body.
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
        // Ignores the value and reports true for any id.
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
