/*
 * Gives the my-car fragment typed handles on the views of its inflated layout. A static table
 * assigns each of 88 view ids its own slot from 1 to 88. mapBindings fills an 89-element array
 * from the root view, with the root in slot 0, and the constructor casts every slot and passes it
 * to the FragmentMyCarBinding constructor. The layout has no variables or observed fields, so the
 * rebind cycle only moves mDirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it in between. Those three methods
 * touch the flag only inside a block synchronized on the binding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the my-car layout; besides the view fields it hands to the superclass, it
 * holds only rootLayout and mDirtyFlags.
 */
public class FragmentMyCarBindingImpl extends FragmentMyCarBinding  {

    /**
     * Null tells mapBindings that no included layouts have to be bound as child bindings, so every
     * slot it fills holds a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns; the root, which
     * lands in slot 0, has no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance. Lookups go by key, so the
        // order of entries does not matter, but each slot number must be used only once. For
        // example, R.id.car_placeholder maps to 8, so the view carrying that id ends up in
        // bindings[8] and is cast to FrameLayout as the first superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container_header, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_car_name, 4);
        sViewsWithIds.put(R.id.iv_notification, 5);
        sViewsWithIds.put(R.id.tv_notification_no, 6);
        sViewsWithIds.put(R.id.container_car_top, 7);
        sViewsWithIds.put(R.id.car_placeholder, 8);
        sViewsWithIds.put(R.id.iv_car, 9);
        sViewsWithIds.put(R.id.iv_photo, 10);
        sViewsWithIds.put(R.id.container_status, 11);
        sViewsWithIds.put(R.id.container_diagnose, 12);
        sViewsWithIds.put(R.id.iv_diagnose, 13);
        sViewsWithIds.put(R.id.tv_issues_status, 14);
        sViewsWithIds.put(R.id.tv_issues_number, 15);
        sViewsWithIds.put(R.id.iv_info_diagnose, 16);
        sViewsWithIds.put(R.id.container_km, 17);
        sViewsWithIds.put(R.id.iv_km, 18);
        sViewsWithIds.put(R.id.tv_fuel_distance, 19);
        sViewsWithIds.put(R.id.container_car_details, 20);
        sViewsWithIds.put(R.id.iv_fuel, 21);
        sViewsWithIds.put(R.id.container_fuel, 22);
        sViewsWithIds.put(R.id.tv_fuel, 23);
        sViewsWithIds.put(R.id.separator, 24);
        sViewsWithIds.put(R.id.iv_issues, 25);
        sViewsWithIds.put(R.id.container_issues, 26);
        sViewsWithIds.put(R.id.tv_issues_title, 27);
        sViewsWithIds.put(R.id.tv_issues_info, 28);
        sViewsWithIds.put(R.id.iv_issues_ok, 29);
        sViewsWithIds.put(R.id.iv_issues_found, 30);
        sViewsWithIds.put(R.id.container_red_assistance, 31);
        // R.id.center gets slot 32, which the constructor passes second and casts only to View, so
        // any widget type with that id is accepted.
        sViewsWithIds.put(R.id.center, 32);
        sViewsWithIds.put(R.id.container_wave, 33);
        sViewsWithIds.put(R.id.iv_wave, 34);
        sViewsWithIds.put(R.id.container_further_assistance, 35);
        sViewsWithIds.put(R.id.iv_further_assistance, 36);
        sViewsWithIds.put(R.id.tv_further_assistance_title, 37);
        sViewsWithIds.put(R.id.tv_further_assistance_subtitle, 38);
        sViewsWithIds.put(R.id.container_outside_be, 39);
        sViewsWithIds.put(R.id.iv_outside_be, 40);
        sViewsWithIds.put(R.id.tv_outside_be_title, 41);
        sViewsWithIds.put(R.id.tv_outside_be_subtitle, 42);
        sViewsWithIds.put(R.id.container_install_dongle, 43);
        sViewsWithIds.put(R.id.iv_dongle_icon, 44);
        sViewsWithIds.put(R.id.tv_dogle_title, 45);
        sViewsWithIds.put(R.id.tv_dongle_subtitle, 46);
        sViewsWithIds.put(R.id.container_more_features, 47);
        sViewsWithIds.put(R.id.iv_info_more_features, 48);
        sViewsWithIds.put(R.id.tv_more_subtitle, 49);
        sViewsWithIds.put(R.id.iv_info, 50);
        sViewsWithIds.put(R.id.container_disconnected, 51);
        sViewsWithIds.put(R.id.iv_dongle_disconnected, 52);
        sViewsWithIds.put(R.id.container_info, 53);
        sViewsWithIds.put(R.id.iv_info_icon, 54);
        sViewsWithIds.put(R.id.tv_info_title, 55);
        sViewsWithIds.put(R.id.tv_info_subtitle, 56);
        sViewsWithIds.put(R.id.container_add_car, 57);
        sViewsWithIds.put(R.id.iv_add_car, 58);
        sViewsWithIds.put(R.id.container_expire_contract, 59);
        sViewsWithIds.put(R.id.iv_expire_contract, 60);
        sViewsWithIds.put(R.id.tv_expire_contract, 61);
        sViewsWithIds.put(R.id.container_start_trip, 62);
        sViewsWithIds.put(R.id.iv_info_start_trip, 63);
        sViewsWithIds.put(R.id.container_switch, 64);
        sViewsWithIds.put(R.id.tv_lock_dongle, 65);
        // Slot 66 is the one view cast to SwitchCompat; if the layout gives sw_dongle a different
        // widget class, the constructor cast fails.
        sViewsWithIds.put(R.id.sw_dongle, 66);
        sViewsWithIds.put(R.id.container_assistance_abroad, 67);
        sViewsWithIds.put(R.id.iv_info_assistance_abroad, 68);
        sViewsWithIds.put(R.id.cta_assistance_title, 69);
        sViewsWithIds.put(R.id.container_find_car, 70);
        sViewsWithIds.put(R.id.iv_info_find_car, 71);
        sViewsWithIds.put(R.id.container_check_status, 72);
        sViewsWithIds.put(R.id.iv_check_status, 73);
        sViewsWithIds.put(R.id.container_read_blog, 74);
        sViewsWithIds.put(R.id.iv_read_blog, 75);
        sViewsWithIds.put(R.id.container_assistance, 76);
        sViewsWithIds.put(R.id.iv_info_assistance, 77);
        sViewsWithIds.put(R.id.container_view_trips, 78);
        sViewsWithIds.put(R.id.iv_info_view_trips, 79);
        sViewsWithIds.put(R.id.container_contact_mobly, 80);
        sViewsWithIds.put(R.id.iv_contact_icon, 81);
        sViewsWithIds.put(R.id.container_lijn_ticket, 82);
        sViewsWithIds.put(R.id.iv_lijn_ticket, 83);
        sViewsWithIds.put(R.id.container_insurance_details, 84);
        sViewsWithIds.put(R.id.iv_info_insurance, 85);
        sViewsWithIds.put(R.id.cta_insurance_title, 86);
        sViewsWithIds.put(R.id.container_my_trips, 87);
        // Slot 88 is the highest in the table, which is why the constructor asks mapBindings for
        // 89 elements; a slot of 89 or more would fall outside that array.
        sViewsWithIds.put(R.id.iv_my_trips, 88);
    }
    /**
     * The layout's root, read from slot 0; it is kept on this class and is not handed to the
     * superclass.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Entry point for a root view that is already inflated: mapBindings walks the hierarchy under
     * root and returns the 89-element array, which the three-argument constructor then unpacks.
     */
    public FragmentMyCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. Each cast must match the class of the view in the layout, or a
     * ClassCastException is thrown here. The arguments run in alphabetical order of the ids, not
     * of the slots: car_placeholder from slot 8, then center from slot 32, then container_add_car
     * from slot 57. That order must match the parameters of the FragmentMyCarBinding constructor.
     * The 0 after root is the count of observed local fields, which agrees with onFieldChange
     * returning false.
     */
    public FragmentMyCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[32]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            );
        // Slot 0 holds the root that mapBindings found; the FrameLayout cast has to follow the
        // root element type of the layout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Resets the root's own tag to null now that the slots are mapped; setRootTag on the next
        // line then stores this binding on root so it can be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every view field is set before a rebind is requested; it replaces the
        // all-ones value that the field initializer gave mDirtyFlags with 1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the framework to schedule executeBindings. The flag is
     * written inside the lock, but requestRebind is called after the lock is released, so the lock
     * is not held while the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is non-zero, that is from an invalidateAll until
     * executeBindings clears it. Because the constructor ends with invalidateAll, a new instance
     * reports pending bindings until its first rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored: the method returns true for every
     * variableId and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, since the local field count passed to the superclass is 0, so
     * no change can trigger a rebind and every call reports false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to push into the views, so a rebind only clears mDirtyFlags under
     * the lock, after which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
