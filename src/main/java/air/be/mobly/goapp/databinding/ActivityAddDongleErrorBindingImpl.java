/*
 * Concrete binding for the dongle-error layout. `mapBindings` walks the inflated tree into a
 * 7-slot array using `sViewsWithIds`, the constructor casts the slots into the parent's fields,
 * and the root `FrameLayout` sits in slot 0. With no variables or observed fields, the rebind
 * cycle only sets, tests and clears `mDirtyFlags` under the instance lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAddDongleErrorBindingImpl extends ActivityAddDongleErrorBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses slots 1 to 6, with `btn_contact_mobly` highest at 6, hence the array length 7 passed to
    // `mapBindings`.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_wave, 1);
    sViewsWithIds.put(R.id.container_forgot, 2);
    sViewsWithIds.put(R.id.iv_forgot_logo, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_sent_title, 5);
    sViewsWithIds.put(R.id.btn_contact_mobly, 6);
  }
  // views
  @NonNull
  public final FrameLayout mboundView0;

  public ActivityAddDongleErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityAddDongleErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters, not the slots: the button in slot 6 comes first, then
    // the container in slot 2, and the two titles come last as slots 5 then 4.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so lookups from that view return it.
    setRootTag(root);
    // Requests the first rebind only after every field is assigned.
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
      // Only bit `0x1` is ever set, so any nonzero value means a rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every variable id and keeps nothing, because no binding expression reads one.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here asks for a rebind.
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
