/*
 * Concrete binding for abroad_assistance_s1 that finds its views once and tracks whether a rebind
 * is pending. The static table gives each view id a slot. mapBindings fills a 16-entry array, with
 * the root in slot 0 and the listed views in slots 1 to 15, and the second constructor passes
 * those slots to the parent. The binding has no variables or expressions, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears mDirtyFlags.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AbroadAssistanceS1BindingImpl extends AbroadAssistanceS1Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must stay in step with the indices the constructor reads. For example, btn_next
    // gets slot 15 and bindings[15] becomes btnNext.
    sViewsWithIds.put(R.id.container_fields, 1);
    // Slot 2 comes from the title view's id, and the constructor hands it to tvTitle.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_title_info, 3);
    sViewsWithIds.put(R.id.container_plate, 4);
    sViewsWithIds.put(R.id.iv_plate, 5);
    sViewsWithIds.put(R.id.et_car_plate, 6);
    sViewsWithIds.put(R.id.container_date, 7);
    sViewsWithIds.put(R.id.et_from, 8);
    sViewsWithIds.put(R.id.et_till, 9);
    sViewsWithIds.put(R.id.container_info, 10);
    sViewsWithIds.put(R.id.tv_price, 11);
    sViewsWithIds.put(R.id.tv_day, 12);
    sViewsWithIds.put(R.id.tv_formula, 13);
    sViewsWithIds.put(R.id.iv_dongle_wave, 14);
    sViewsWithIds.put(R.id.btn_next, 15);
  }

  // -1 marks every binding as pending until the first rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.ScrollView rootView;

  public AbroadAssistanceS1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: the root in slot 0 plus the 15 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public AbroadAssistanceS1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in parameter order, not slot order: tvDay takes bindings[12] while tvPrice
    // takes bindings[11]. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[15]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // Slot 0 holds the layout root, here a ScrollView, and its tag is cleared once mapping is
    // done.
    this.rootView = (android.widget.ScrollView) bindings[0];
    this.rootView.setTag(null);
    // Records this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the same lock used by hasPendingBindings and executeBindings,
        // and requestRebind runs only after that lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and stores nothing, since this binding has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the entire rebind, because there are no expressions to push into the
      // views.
      mDirtyFlags = 0;
    }
  }
}
