/*
 * Concrete binding for the month chart layout. It resolves the root and eleven id-tagged views in
 * a single mapBindings pass, hands them to the abstract parent and keeps a minimal dirty-flag
 * cycle. executeBindings only clears the flag, so a rebind changes no view.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMonthViewPagerBindingImpl extends LayoutMonthViewPagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
    // slots run from 1 to 11.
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
  public final LinearLayout rootLayout;

  public LayoutMonthViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: the root at index 0 plus the eleven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public LayoutMonthViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example,
    // bottomLabelsMonthly comes first but reads bindings[11], because bottom_labels_monthly was
    // put at 11.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[11]
        , (ChartProgressBar) bindings[9]
        , (ChartProgressBar) bindings[10]
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root layout's tag. setRootTag then stores this binding on root so a later bind of
    // the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. It replaces the all-ones start value the field holds before the
        // constructor body runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never schedules a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views here. Resetting the flag to 0 is what makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
