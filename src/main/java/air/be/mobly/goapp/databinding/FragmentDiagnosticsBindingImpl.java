/*
 * Completes the fragment_diagnostics binding. A constructor collects the inflated views into an
 * array whose slots come from sViewsWithIds and casts each slot into the matching parent field. It
 * then marks the binding dirty and asks for a rebind. Nothing is bound from data: setVariable
 * stores nothing, no field is observed, and executeBindings only clears mDirtyFlags, so a rebind
 * leaves the views as inflated.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDiagnosticsBindingImpl extends FragmentDiagnosticsBinding {

  /**
   * Null, so no included layouts are mapped into slots.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to an array slot, with slot 0 kept for the root view. The 26 entries here
   * plus the root give the 27 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.container_image_header, 2);
    sViewsWithIds.put(R.id.iv_title, 3);
    sViewsWithIds.put(R.id.iv_diagnostics, 4);
    sViewsWithIds.put(R.id.iv_wave, 5);
    sViewsWithIds.put(R.id.tv_last_check, 6);
    sViewsWithIds.put(R.id.container_battery, 7);
    sViewsWithIds.put(R.id.iv_battery, 8);
    sViewsWithIds.put(R.id.iv_arrow_battery, 9);
    sViewsWithIds.put(R.id.container_battery_info, 10);
    sViewsWithIds.put(R.id.container_body, 11);
    sViewsWithIds.put(R.id.iv_body, 12);
    sViewsWithIds.put(R.id.iv_arrow_body, 13);
    sViewsWithIds.put(R.id.container_body_info, 14);
    sViewsWithIds.put(R.id.container_chassis, 15);
    sViewsWithIds.put(R.id.iv_chassis, 16);
    sViewsWithIds.put(R.id.iv_arrow_chassis, 17);
    sViewsWithIds.put(R.id.container_chassis_info, 18);
    sViewsWithIds.put(R.id.container_network, 19);
    sViewsWithIds.put(R.id.iv_network, 20);
    sViewsWithIds.put(R.id.iv_arrow_network, 21);
    sViewsWithIds.put(R.id.container_network_info, 22);
    sViewsWithIds.put(R.id.container_powertrain, 23);
    sViewsWithIds.put(R.id.iv_powertrain, 24);
    sViewsWithIds.put(R.id.iv_arrow_powertrain, 25);
    sViewsWithIds.put(R.id.container_powertrain_info, 26);
  }

  /**
   * Starts with every bit set, and invalidateAll in the constructor narrows it to 0x1. Any
   * non-zero value counts as pending work.
   */
  public long mDirtyFlags = -1L;

  public FragmentDiagnosticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and places each listed view in its slot and the root
    // in slot 0, filling 27 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public FragmentDiagnosticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must agree with sViewsWithIds. For example, container_battery maps to 7, so
    // bindings[7] is the first view argument, and root slot 0 becomes diagnosticsFragment. A local
    // field count of 0 means no observables are tracked.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ScrollView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Clears the layout's tag on the root before setRootTag records this binding on that view,
    // where a later bind on the same view can find it.
    this.diagnosticsFragment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the flags rather than ORing them, which is enough while 0x1 is the only bit in
      // use.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; the rebind it schedules ends in executeBindings.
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
    // Returns true for every ID without storing the value, since no variable exists to match it
    // against.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
