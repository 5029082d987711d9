/*
 * Connects layout_yearly_view_pager to its binding. A static id-to-slot table lets ViewDataBinding
 * gather the inflated views into an array, which the constructor unpacks into the parent's fields
 * in parameter order. Pending work is tracked by one dirty-flag word under the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * resets it. Because the layout binds no variables or observed fields, executeBindings changes no
 * view.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutYearlyViewPagerBindingImpl extends LayoutYearlyViewPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root and is not listed. The eleven ids fill slots 1 to 11, with
        // chart in slot 9 and chartOther in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_labels_km, 1);
        sViewsWithIds.put(R.id.tv_max_km, 2);
        sViewsWithIds.put(R.id.tv_middle_up_km, 3);
        sViewsWithIds.put(R.id.tv_middle_km, 4);
        sViewsWithIds.put(R.id.tv_middle_down_km, 5);
        sViewsWithIds.put(R.id.tv_km, 6);
        sViewsWithIds.put(R.id.container_chart, 7);
        sViewsWithIds.put(R.id.iv_chart_background, 8);
        sViewsWithIds.put(R.id.chart, 9);
        sViewsWithIds.put(R.id.chart_other, 10);
        sViewsWithIds.put(R.id.bottom_labels_monthly, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutYearlyViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: one for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LayoutYearlyViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order. bottomLabelsMonthly is read
        // from slot 11, chart from slot 9 and chartOther from slot 10, so adding an id means
        // updating both the table and this argument list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[9]
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root, so the
        // binding can be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write ordered with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means pending; the word starts non-zero and stays so until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a rebind does here; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
