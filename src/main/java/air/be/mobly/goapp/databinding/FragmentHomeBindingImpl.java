/*
 * Wires the home screen's inflated view tree to typed view references and runs a binding cycle
 * that binds no values. The static id table maps each layout view id to an array slot. The
 * library's mapBindings walks the tree and puts each matching view into that slot of an Object
 * array, and the constructors cast those slots into the superclass's fields and a few of their
 * own. No variables or observed fields exist, so the dirty-flag methods only track whether a
 * rebind was requested: invalidateAll sets a bit and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the home layout. It holds no bound variables, so its real work ends once
 * the constructor has cast every slot into a view field.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind, so every slot holds a plain
     * view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once when the class loads and shared by every instance. The key is a layout view id
     * and the value is the slot where mapBindings stores that view. Each value must be unique and
     * below the array size passed to mapBindings, and slot 0 stays free for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Worked example: scroll_view maps to 1, so the ScrollView found in the tree lands in
        // bindings[1], which the constructor casts to ScrollView for the superclass. An id that is
        // absent from the inflated tree leaves its slot null, and the cast passes that null on.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.scroll_view, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_header, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_settings, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_car_name, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.car_arrow_down, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_notification, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_notification_no, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_wave, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_fuel, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_fuel_back, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.progress_fuel, 12);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_fuel_front, 13);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_left_to_go, 14);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_km_fuel_no, 15);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_fuel_info, 16);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_diagostics, 17);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_diagnostics_back, 18);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_icon_issue, 19);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_issue, 20);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_issues_no, 21);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_diagnostics_info, 22);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_attention, 23);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_attention, 24);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_outside_be_title, 25);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_outside_be_subtitle, 26);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_find_car, 27);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_find_car, 28);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_crash_detection, 29);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_car_crash, 30);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_insurance, 31);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_insurance_type, 32);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_insurance, 33);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_insurance_type_title, 34);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_insurance_type, 35);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_info, 36);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_month, 37);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_dongle_km, 38);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_total_sum, 39);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_classic_unpaid, 40);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_details, 41);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_invoice_name, 42);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_invoice_date, 43);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_invoice_price, 44);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_invoice_status, 45);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_insurance_try_again, 46);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie_insurance, 47);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_expenses, 48);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_expenses_type, 49);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_expanses, 50);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_expanses_title, 51);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_expanses_type, 52);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_pie_chart, 53);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chart_expenses, 54);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_info_expenses, 55);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie_expenses, 56);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_statistics, 57);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_statistics_info, 58);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_statistics, 59);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_statistics_details, 60);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.right_labels_km, 61);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_max_km, 62);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_up_km, 63);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_km, 64);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_down_km, 65);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_km, 66);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_chart, 67);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_chart_background, 68);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chart, 69);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chart_other, 70);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.bottom_labels_monthly, 71);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_statistics_try_again, 72);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_statistics_no_data, 73);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie_statistics, 74);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_statistics_fremium, 75);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_upgrade, 76);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_trip, 77);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_last_trip, 78);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_trip, 79);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_last_trip_details, 80);
        // Slot 81 becomes a Google Maps MapView, which shows nothing until its host forwards
        // lifecycle calls such as onCreate and onResume to it. Nothing in this binding makes those
        // calls.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.mapViewGoogle, 81);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_trip_details, 82);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_trip_km, 83);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_trip_duration, 84);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_total_cost, 85);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_trip_try_again, 86);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_trip_no_data, 87);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie_trip, 88);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_blog, 89);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_blog_try_again, 90);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_blog_details, 91);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_header, 92);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_header_title, 93);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_header_info, 94);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_header_modified, 95);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie_blog, 96);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_expenses_fremium, 97);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_upgrade_expenses, 98);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_footer, 99);
        // Slots 100 to 105 are not handed to the superclass constructor. Instead, the constructor
        // assigns them to fields one by one after super returns.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_insurance_root, 100);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_insurance_empty, 101);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_reimbursement_text, 102);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_blog_title, 103);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_blog_title_habits, 104);
        // Slot 105 is the highest in use. A new view needs its own put with slot 106 here and a
        // matching increase of the size passed to mapBindings.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_article_picture, 105);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * The size 106 covers slot 0 for the root plus the 105 id slots mapped above. A smaller size
     * would leave the higher slots out of the array and fail when the constructor reads them.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the three-argument constructor, passing the array that mapBindings fills by
        // walking the root view's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * Precondition: bindings holds at least 106 entries laid out as sViewsWithIds describes. A
     * slot holding a view of another type makes its cast throw ClassCastException.
     */
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. The view arguments follow the alphabetical order of
        // the superclass field names, not slot order. Many neighbouring arguments share a type, so
        // swapping two AppCompatTextView slots would still compile but wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[71]
            , (androidx.appcompat.widget.AppCompatButton) bindings[76]
            , (androidx.appcompat.widget.AppCompatButton) bindings[98]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[69]
            , (com.github.mikephil.charting.charts.PieChart) bindings[54]
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[70]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[89]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[96]
            , (com.airbnb.lottie.LottieAnimationView) bindings[56]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (com.airbnb.lottie.LottieAnimationView) bindings[74]
            , (com.airbnb.lottie.LottieAnimationView) bindings[88]
            , (com.google.android.gms.maps.MapView) bindings[81]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
            );
        // Slot 0 holds the root, which has no key in sViewsWithIds. mapBindings places it there
        // itself.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.containerInsuranceRoot = (android.widget.RelativeLayout) bindings[100];
        this.containerInsuranceEmpty = (android.widget.LinearLayout) bindings[101];
        this.tvReimbursementText = (androidx.appcompat.widget.AppCompatTextView) bindings[102];
        this.containerBlogTitle = (android.widget.LinearLayout) bindings[103];
        this.tvBlogTitleHabits = (androidx.appcompat.widget.AppCompatTextView) bindings[104];
        this.ivArticlePicture = (android.widget.ImageView) bindings[105];
        // Clears the plain view tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so later lookups from that view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Comes last so the scheduled rebind sees a fully built object. It overwrites the all-ones
        // value that the field initializer set just after super returned, leaving only bit 0x1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty with the single bit 0x1, the only bit this class sets here, and asks
     * the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which invalidateAll, hasPendingBindings and
        // executeBindings all read or write under it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the work. The flag stays set until executeBindings clears
        // it.
        requestRebind();
    }

    /**
     * Returns true between an invalidateAll and the next executeBindings. Any nonzero value
     * counts, including the all-ones starting value.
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
     * No variable fields exist here, so the value is dropped. The method still returns true for
     * every variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a localFieldCount of 0, this class registers no observable, so no field
     * change can ask for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flags to 0. After that,
     * hasPendingBindings returns false until the next invalidateAll.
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
