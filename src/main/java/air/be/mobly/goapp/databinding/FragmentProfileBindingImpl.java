/*
 * Builds FragmentProfileBinding from an inflated fragment_profile tree. A static table maps each
 * of 52 view ids to a slot, mapBindings fills a 53-slot array by walking the tree, and the
 * constructor casts each slot into the parent's positional parameters. The root FrameLayout takes
 * slot 0 and is tagged with this binding. There are no variables or observable fields, so the
 * dirty flag only records whether executeBindings has run since the last invalidateAll.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table means mapBindings resolves no included layouts and fills slots only
        // from the ids below.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. Each id has its own slot, and the
        // largest, 52, sets the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container_header, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
        sViewsWithIds.put(R.id.tv_user_city, 5);
        sViewsWithIds.put(R.id.container_pic, 6);
        sViewsWithIds.put(R.id.car_placeholder, 7);
        sViewsWithIds.put(R.id.iv_car, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.container_today, 10);
        sViewsWithIds.put(R.id.tv_trip_day, 11);
        sViewsWithIds.put(R.id.container_info, 12);
        sViewsWithIds.put(R.id.tv_trip_km, 13);
        sViewsWithIds.put(R.id.tv_trip_duration, 14);
        sViewsWithIds.put(R.id.tv_total_cost, 15);
        sViewsWithIds.put(R.id.container_mileage_statistics, 16);
        sViewsWithIds.put(R.id.chart1_title, 17);
        sViewsWithIds.put(R.id.container_buttons, 18);
        sViewsWithIds.put(R.id.btn_week, 19);
        sViewsWithIds.put(R.id.btn_month, 20);
        sViewsWithIds.put(R.id.btn_year, 21);
        sViewsWithIds.put(R.id.container_arrows, 22);
        sViewsWithIds.put(R.id.arrow_left, 23);
        sViewsWithIds.put(R.id.tv_period_weekly, 24);
        sViewsWithIds.put(R.id.tv_period_monthly, 25);
        sViewsWithIds.put(R.id.tv_period_yearly, 26);
        sViewsWithIds.put(R.id.arrow_right, 27);
        sViewsWithIds.put(R.id.pager, 28);
        // Slots 29 to 39 are the totals. The *_total ids, 31 to 33 and 34 to 35, sit under
        // container_total_dortelor. The *_dongle ids, 37 to 39, sit under container_total_dongle.
        sViewsWithIds.put(R.id.container_total_info, 29);
        sViewsWithIds.put(R.id.container_total_dortelor, 30);
        sViewsWithIds.put(R.id.tv_trip_km_total, 31);
        sViewsWithIds.put(R.id.tv_trip_duration_total, 32);
        sViewsWithIds.put(R.id.tv_total_cost_total, 33);
        sViewsWithIds.put(R.id.tv_trip_km_total_other, 34);
        sViewsWithIds.put(R.id.tv_trip_duration_total_other, 35);
        sViewsWithIds.put(R.id.container_total_dongle, 36);
        sViewsWithIds.put(R.id.tv_trip_km_total_dongle, 37);
        sViewsWithIds.put(R.id.tv_trip_duration_total_dongle, 38);
        sViewsWithIds.put(R.id.tv_total_cost_total_dongle, 39);
        // Slots 40 to 52 mirror slots 16 to 28 at an offset of 24. For example,
        // container_other_statistics at 40 pairs with container_mileage_statistics at 16, and
        // pager_other at 52 pairs with pager at 28.
        sViewsWithIds.put(R.id.container_other_statistics, 40);
        sViewsWithIds.put(R.id.chart2_title, 41);
        sViewsWithIds.put(R.id.container_buttons_other, 42);
        sViewsWithIds.put(R.id.btn_week_other, 43);
        sViewsWithIds.put(R.id.btn_month_other, 44);
        sViewsWithIds.put(R.id.btn_year_other, 45);
        sViewsWithIds.put(R.id.container_arrows_other, 46);
        sViewsWithIds.put(R.id.arrow_lef_othert, 47);
        sViewsWithIds.put(R.id.tv_period_weekly_other, 48);
        sViewsWithIds.put(R.id.tv_period_monthly_other, 49);
        sViewsWithIds.put(R.id.tv_period_yearly_other, 50);
        sViewsWithIds.put(R.id.arrow_right_other, 51);
        sViewsWithIds.put(R.id.pager_other, 52);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is slot 52 plus one for the root. An id put at 53 without raising this count would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's parameter order. For
        // example, arrowLefOthert comes first and gets bindings[47], because arrow_lef_othert was
        // put at slot 47.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[45]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (air.be.mobly.goapp.viewUtils.SwipeLockableViewPager) bindings[28]
            , (air.be.mobly.goapp.viewUtils.SwipeLockableViewPager) bindings[52]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 is the layout root, a FrameLayout. This cast, like each cast above, fails at run
        // time if that view's class in the layout changes.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding under a keyed tag on
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so a new binding leaves the constructor with
        // mDirtyFlags at 1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because nothing is bound from variables, so any call
                // marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings. The flags start at
            // all ones, and invalidateAll leaves them at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable is watched, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only clears the flags and touches no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
