/*
 * Concrete binding for the manual dongle-entry layout. `mapBindings` resolves the ids in
 * `sViewsWithIds` into a 12-slot array, the constructor casts each slot into the parent's fields,
 * and the root `RelativeLayout` occupies slot 0. Because nothing is bound by variables or observed
 * fields, `invalidateAll`, `hasPendingBindings` and `executeBindings` only set, test and clear
 * `mDirtyFlags` under the instance lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddDongleManualBindingImpl extends ActivityAddDongleManualBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The six edit fields take the contiguous slots 3 to 8, and `btn_done` is highest at 11, so
    // the array length is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.iv_dongle_code, 2);
    sViewsWithIds.put(R.id.et1, 3);
    sViewsWithIds.put(R.id.et2, 4);
    sViewsWithIds.put(R.id.et3, 5);
    sViewsWithIds.put(R.id.et4, 6);
    sViewsWithIds.put(R.id.et5, 7);
    sViewsWithIds.put(R.id.et6, 8);
    sViewsWithIds.put(R.id.iv_dongle_wave, 9);
    sViewsWithIds.put(R.id.container_buttons, 10);
    sViewsWithIds.put(R.id.btn_done, 11);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityAddDongleManualBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 12 must stay one above the highest slot, or reading `bindings[11]` would overrun
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ActivityAddDongleManualBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order, not slot order: the button in slot 11 and the container in slot 10 lead, the
    // edit fields follow as slots 3 to 8, and the scroll view in slot 1 comes last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ScrollView) bindings[1]
        );
    // Slot 0 is always the layout root, cast here to the root type.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after all fields are set so the first rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit used; any nonzero value is read as pending.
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
      // Every variable id is accepted and ignored, as no expression reads it.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this never requests a rebind.
    return false;
  }

  // Nothing is bound by expressions, so executing only clears the dirty flags.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
