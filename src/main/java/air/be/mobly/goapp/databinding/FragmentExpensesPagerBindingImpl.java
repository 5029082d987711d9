/*
 * Concrete binding for fragment_expenses_pager that only locates views. No variables or observable
 * fields are bound, so executeBindings just clears the dirty flag. The constructor runs
 * mapBindings over the root to fill a 19-slot array and passes each slot, cast to its view type,
 * to the parent class. It then clears the root's mapping tag, records this binding on the root,
 * and marks it dirty so a rebind gets scheduled.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public class FragmentExpensesPagerBindingImpl extends FragmentExpensesPagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eighteen ids take slots 1 to 18; with the root at slot 0 that gives the 19 passed to
        // mapBindings. Each slot must agree with the cast that reads it in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_expenses, 1);
        sViewsWithIds.put(R.id.iv_wave, 2);
        sViewsWithIds.put(R.id.tv_details, 3);
        sViewsWithIds.put(R.id.container_expenses_expand, 4);
        sViewsWithIds.put(R.id.iv_battery, 5);
        sViewsWithIds.put(R.id.tv_car_expenses, 6);
        sViewsWithIds.put(R.id.iv_arrow_battery, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.container_chart, 9);
        sViewsWithIds.put(R.id.right_labels_km, 10);
        sViewsWithIds.put(R.id.tv_max_km, 11);
        sViewsWithIds.put(R.id.tv_middle_up_km, 12);
        sViewsWithIds.put(R.id.tv_middle_km, 13);
        sViewsWithIds.put(R.id.tv_middle_down_km, 14);
        sViewsWithIds.put(R.id.tv_km, 15);
        sViewsWithIds.put(R.id.iv_chart_background, 16);
        sViewsWithIds.put(R.id.chart, 17);
        sViewsWithIds.put(R.id.bottom_labels_monthly, 18);
    }

    /**
     * All bits are set at first; invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentExpensesPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentExpensesPagerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gives its id. For example, R.id.chart is
        // slot 17, so bindings[17] becomes chart, and bindings[0], the root, becomes scrollView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (ChartProgressBar) bindings[17]
            , (PieChart) bindings[1]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (ScrollView) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            );
        // The root's mapping tag is cleared and this binding is stored on the root, so later
        // lookups on that view return this instance.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, and requestRebind runs outside it to schedule
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flag, so hasPendingBindings
        // then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
