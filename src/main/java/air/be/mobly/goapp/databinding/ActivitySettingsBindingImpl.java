/*
 * Concrete binding for the settings layout: it collects sixteen views into an array, gives them to
 * the parent constructor in its parameter order, and tracks pending rebinds with one dirty flag.
 * sViewsWithIds numbers the views 1 to 15 in layout order, and slot 0 is read as the root
 * RelativeLayout. No variables exist, so setVariable stores nothing and executeBindings only
 * clears the flag that invalidateAll sets.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order while the constructor follows field-name order; for example
        // container_account_settings is slot 8 and is passed first as containerAccountSettings.
        sViewsWithIds.put(R.id.container_personal_info, 1);
        sViewsWithIds.put(R.id.iv_personal_info, 2);
        sViewsWithIds.put(R.id.container_car_dongle, 3);
        sViewsWithIds.put(R.id.iv_car_dongle, 4);
        sViewsWithIds.put(R.id.tv_car_dongle, 5);
        sViewsWithIds.put(R.id.container_crash_settings, 6);
        sViewsWithIds.put(R.id.iv_crash_settings, 7);
        sViewsWithIds.put(R.id.container_account_settings, 8);
        sViewsWithIds.put(R.id.iv_account_settings, 9);
        sViewsWithIds.put(R.id.container_notifications, 10);
        sViewsWithIds.put(R.id.iv_notif, 11);
        sViewsWithIds.put(R.id.container_contact_us, 12);
        sViewsWithIds.put(R.id.iv_contact_us, 13);
        sViewsWithIds.put(R.id.container_log_out, 14);
        // Highest slot is 15, which together with the root gives the 16 used by mapBindings.
        sViewsWithIds.put(R.id.iv_log_out, 15);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts with all bits set; the constructor sets it to 1 through invalidateAll and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    //region Constructors
    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 entries: the root in slot 0 and the fifteen mapped views in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must name the slot of the matching view; for example bindings[5]
        // (tv_car_dongle) is the last argument and becomes tvCarDongle, and bindings[2] becomes
        // ivPersonalInfo.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[8],
              (RelativeLayout)bindings[3], (RelativeLayout)bindings[12],
              (RelativeLayout)bindings[6], (RelativeLayout)bindings[14],
              (RelativeLayout)bindings[10], (RelativeLayout)bindings[1],
              (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[4],
              (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[7],
              (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[11],
              (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[5]);

        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's plain tag; setRootTag then stores the binding under its own key.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        // Leaves the flag at 1, so a first pass of pending bindings is due.
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps no value, so no variable is ever rejected.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view changes; resetting the flag makes hasPendingBindings return false until the
            // next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
