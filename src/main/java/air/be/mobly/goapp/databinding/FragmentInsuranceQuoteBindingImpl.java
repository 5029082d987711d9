/*
 * Fills the 32 view fields of FragmentInsuranceQuoteBinding from the inflated insurance-quote
 * layout; no variables or expressions are bound. The public constructor has mapBindings walk the
 * tree into 33 slots keyed by sViewsWithIds. The private constructor casts each slot to its
 * concrete widget type and passes it to the base class, and the root FrameLayout stays in slot 0.
 * After that only mDirtyFlags changes: invalidateAll sets it and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports it, each under the binding's lock.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentInsuranceQuoteBindingImpl extends FragmentInsuranceQuoteBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets one slot from 1 to 32. R.id.chart is slot 24 and R.id.recycler is slot 29,
        // and both are read back by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.swipe, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_header, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_help, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_insurance_quote, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_grey_wave, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_insurance_quote_title, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_policy_details, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_car, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_info, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_title, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_subtitle, 12);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_info_icon, 13);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_graph, 14);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_month, 15);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_dongle_km, 16);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_total_sum, 17);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_price_formula, 18);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_max_km, 19);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_up_km, 20);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_km, 21);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_middle_down_km, 22);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_km, 23);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chart, 24);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_invoices, 25);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.title_invoice, 26);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_invoice_status, 27);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_current_status, 28);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.recycler, 29);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_help_asssistance, 30);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_help_assistance, 31);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_help_info, 32);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInsuranceQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 equals the root slot plus the 32 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are sorted by id name rather than by slot: bindings[24] (chart) comes first,
        // and bindings[1] (swipe) is seventeenth as a SwipeRefreshLayout. Casts follow the widget
        // types, not the id prefixes: slots 3, 4, 13 and 31 are AppCompatTextView, while slots 5
        // and 6 are ImageView. A mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Slot 0 is the root, typed as FrameLayout; it has no entry of its own in the id table.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit so a rebind is scheduled even though there is nothing to
        // evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written inside the lock, and requestRebind is called after leaving it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout; the value is ignored and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever dirties the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding has no expressions to run; it only clears the flags so hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
