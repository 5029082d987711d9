/*
 * Implements the fragment_settings binding. A static table gives each layout view id an array
 * slot. The public constructor has ViewDataBinding.mapBindings walk the root view and fill those
 * slots, then hands them to the second constructor, which casts them into the parent's fields. The
 * layout declares no variables and no observed fields, so the rebind cycle only tracks a dirty
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view and the ids use slots 1 to 19, which is why mapBindings
        // below is asked for 20 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_header, 1);
        sViewsWithIds.put(R.id.containe_title, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.iv_help, 4);
        sViewsWithIds.put(R.id.container_personal_info, 5);
        sViewsWithIds.put(R.id.iv_personal_info, 6);
        sViewsWithIds.put(R.id.container_car_dongle, 7);
        sViewsWithIds.put(R.id.iv_car_dongle, 8);
        sViewsWithIds.put(R.id.tv_car_dongle, 9);
        sViewsWithIds.put(R.id.container_crash_settings, 10);
        sViewsWithIds.put(R.id.iv_crash_settings, 11);
        sViewsWithIds.put(R.id.container_account_settings, 12);
        sViewsWithIds.put(R.id.iv_account_settings, 13);
        sViewsWithIds.put(R.id.container_notifications, 14);
        sViewsWithIds.put(R.id.iv_notif, 15);
        sViewsWithIds.put(R.id.container_contact_us, 16);
        sViewsWithIds.put(R.id.iv_contact_us, 17);
        sViewsWithIds.put(R.id.container_log_out, 18);
        sViewsWithIds.put(R.id.iv_log_out, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 20 entries. Index 0 holds the root and index n holds the
        // view whose id maps to n in sViewsWithIds; if an id is not found in the tree, its slot
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot set in sViewsWithIds. For example, bindings[2] is containe_title
     * and fills the first parent parameter, and bindings[12] is container_account_settings and
     * fills the second. Changing the table or the parameter order without the other puts views in
     * the wrong fields or throws ClassCastException.
     */
    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view, which held the layout marker that mapBindings matched.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns this object instead of building a new one.
        setRootTag(root);
        // Starts dirty, so executeBindings runs once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the single bit 0x1, which is enough to
            // make hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, because a rebind can be requested
        // from another thread while a pending pass clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent was given zero local fields, so no observable is registered to call this method,
     * and it never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; with no binding expressions, no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
