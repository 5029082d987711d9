/*
 * Builds LayoutMonthOtherViewPagerBinding from an inflated tree whose root is a LinearLayout. The
 * static table gives ten views slots 1 to 10 of an eleven-element array: the km label group and
 * its five text labels, then the chart frame, its background, the chart, and the bottom label row.
 * The second constructor casts those slots into the superclass fields. No variables or observed
 * fields exist, so the dirty-flag methods only note and clear a pending rebind.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMonthOtherViewPagerBindingImpl extends LayoutMonthOtherViewPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 is the root. For example, R.id.chart_other maps to slot
        // 9, which becomes the chartOther field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_labels_km, 1);
        sViewsWithIds.put(R.id.tv_max_km, 2);
        sViewsWithIds.put(R.id.tv_middle_up_km, 3);
        sViewsWithIds.put(R.id.tv_middle_km, 4);
        sViewsWithIds.put(R.id.tv_middle_down_km, 5);
        sViewsWithIds.put(R.id.tv_km, 6);
        sViewsWithIds.put(R.id.container_chart, 7);
        sViewsWithIds.put(R.id.iv_chart_background, 8);
        sViewsWithIds.put(R.id.chart_other, 9);
        sViewsWithIds.put(R.id.bottom_labels_monthly, 10);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutMonthOtherViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped views, so slot 10 (bottom_labels_monthly) is the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutMonthOtherViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in superclass parameter order. For example, slot 9 must hold the
        // ChartProgressBar or the cast fails. The five km labels share one class, so mixing up
        // slots 2 to 6 would bind the wrong labels without an error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (air.be.mobly.goapp.viewUtils.chart.ChartProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout, kept only in this class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, so it no longer carries a binding marker.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Requests the first rebind once all eleven view references are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields exist, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
