/*
 * Concrete binding for abroad_assistance_s2 that finds its views once and tracks whether a rebind
 * is pending. The static table gives each view id a slot. mapBindings fills a 17-entry array, with
 * the root in slot 0 and the listed views in slots 1 to 16, and the second constructor passes
 * those slots to the parent in its alphabetical parameter order. With no variables or expressions,
 * invalidateAll, requestRebind and executeBindings only set and clear mDirtyFlags.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AbroadAssistanceS2BindingImpl extends AbroadAssistanceS2Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match an index read in the constructor. For example,
    // et_phone_code gets slot 9, which the constructor passes as etPhoneCode.
    sViewsWithIds.put(R.id.container_fields, 1);
    // Slot 2 comes from the title view's id, and the constructor hands it to tvTitle.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_title_info, 3);
    sViewsWithIds.put(R.id.container_name, 4);
    sViewsWithIds.put(R.id.et_name, 5);
    sViewsWithIds.put(R.id.container_surname, 6);
    sViewsWithIds.put(R.id.et_surname, 7);
    sViewsWithIds.put(R.id.container_phone, 8);
    sViewsWithIds.put(R.id.et_phone_code, 9);
    sViewsWithIds.put(R.id.et_phone, 10);
    sViewsWithIds.put(R.id.container_privacy, 11);
    sViewsWithIds.put(R.id.chk_terms, 12);
    sViewsWithIds.put(R.id.container_info, 13);
    sViewsWithIds.put(R.id.tv_insurance_details, 14);
    sViewsWithIds.put(R.id.iv_dongle_wave, 15);
    sViewsWithIds.put(R.id.btn_next, 16);
  }

  // -1 marks every binding as pending until the first rebind
  public long mDirtyFlags = -1L;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public AbroadAssistanceS2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the array size: the root in slot 0 plus the 16 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public AbroadAssistanceS2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices jump around because they follow the slot table while the parameters follow field
    // names: btnNext takes bindings[16] and chkTerms bindings[12]. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (android.widget.ImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // Slot 0 holds the layout root, a FrameLayout here, and its tag is cleared after mapping.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock shared with hasPendingBindings and executeBindings, and
        // requestRebind is called outside it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the starting -1, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id without storing anything and always reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag completes the rebind, because no expressions feed the views.
      mDirtyFlags = 0;
    }
  }
}
