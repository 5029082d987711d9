/*
 * Concrete binding for activity_car_and_dongle that finds its views once and hands them to the
 * abstract parent. The static table maps each view id to a slot. mapBindings walks the inflated
 * tree and fills a 36-slot array, with slot 0 holding the root ScrollView and slots 1 to 35
 * holding the listed ids. The constructor then calls invalidateAll, which sets a single dirty bit
 * and requests a rebind. executeBindings only clears the flags, because this binding holds no
 * variables or observed fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCarAndDongleBindingImpl extends ActivityCarAndDongleBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array mapBindings returns; the constructor
        // reads the same slots, so tv_car_name put at 3 means bindings[3] becomes tvCarName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_car, 1);
        sViewsWithIds.put(R.id.container_car_title, 2);
        sViewsWithIds.put(R.id.tv_car_name, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.iv_car, 5);
        sViewsWithIds.put(R.id.tv_car_mark, 6);
        sViewsWithIds.put(R.id.tv_car_plate, 7);
        sViewsWithIds.put(R.id.tv_car_km, 8);
        sViewsWithIds.put(R.id.container_add_car, 9);
        sViewsWithIds.put(R.id.iv_no_car, 10);
        sViewsWithIds.put(R.id.tv_add_car_title, 11);
        sViewsWithIds.put(R.id.tv_info_subtitle, 12);
        sViewsWithIds.put(R.id.btn_add_car, 13);
        sViewsWithIds.put(R.id.container_upgrade, 14);
        sViewsWithIds.put(R.id.fl_iv_upgrade, 15);
        sViewsWithIds.put(R.id.iv_info, 16);
        sViewsWithIds.put(R.id.iv_upgrade, 17);
        sViewsWithIds.put(R.id.tv_upgrade_title, 18);
        sViewsWithIds.put(R.id.tv_upgrade_subtitle, 19);
        sViewsWithIds.put(R.id.btn_upgrade, 20);
        sViewsWithIds.put(R.id.container_add_dongle, 21);
        sViewsWithIds.put(R.id.iv_no_dongle, 22);
        sViewsWithIds.put(R.id.tv_add_dongle_title, 23);
        sViewsWithIds.put(R.id.tv_add_dongle_subtitle, 24);
        sViewsWithIds.put(R.id.btn_add_dongle, 25);
        sViewsWithIds.put(R.id.container_dongle, 26);
        sViewsWithIds.put(R.id.container_dongle_title, 27);
        sViewsWithIds.put(R.id.tv_dongle_name, 28);
        sViewsWithIds.put(R.id.tv_delete, 29);
        sViewsWithIds.put(R.id.iv_dongle, 30);
        sViewsWithIds.put(R.id.tv_dongle_status_label, 31);
        sViewsWithIds.put(R.id.tv_dongle_date_connected_label, 32);
        sViewsWithIds.put(R.id.tv_dongle_status, 33);
        sViewsWithIds.put(R.id.tv_dongle_date_connected, 34);
        sViewsWithIds.put(R.id.tv_dongle_imei, 35);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array rather than from the id table.
     */
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public ActivityCarAndDongleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 36 covers slot 0 for the root plus the 35 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ActivityCarAndDongleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching parent parameter in the parent's order, not
        // slot order, so btnAddCar comes from slot 13 and btnAddDongle from slot 25; the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding on root so it can
        // be looked up from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so the rebind it schedules runs against a
        // complete binding.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then asks the runtime to rebind
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; after construction the value is 0x1, and this turns false
     * only once executeBindings has zeroed it.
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
     * Stores nothing and returns true for any id, since this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, a field change never triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags under the lock; no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x1; every
     * access in this class goes through synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
