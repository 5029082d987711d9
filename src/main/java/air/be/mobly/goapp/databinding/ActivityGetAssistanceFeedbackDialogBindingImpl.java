/*
 * Binds a ScrollView-rooted layout with nine id'd views. mapBindings fills a ten-entry array, with
 * the root at index 0 and the views at the slots in sViewsWithIds. The private constructor casts
 * each entry into the base fields in alphabetical order, tags the root and requests a rebind. The
 * layout has no variables or observed fields, so the single dirty bit is the only state and
 * executeBindings merely clears it.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityGetAssistanceFeedbackDialogBindingImpl extends ActivityGetAssistanceFeedbackDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the layout order, with the close view first, then the five check
        // boxes from chk_very_bad to chk_very_good, the input and the two buttons.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_close, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chk_very_bad, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chk_bad, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chk_neutral, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chk_good, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.chk_very_good, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_body, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_send, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_skip, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityGetAssistanceFeedbackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries are needed for the root plus nine slots. The size must exceed the highest
        // slot, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGetAssistanceFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries are rearranged to alphabetical parameter order. For example, chkBad is
        // bindings[3], chkGood is bindings[5], chkNeutral is bindings[4] and chkVeryBad is
        // bindings[2], so the casts do not run in index order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Index 0 is the root, cast here to ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag and then stores this binding on the root view before the first
        // rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer left every bit set. This call reduces the flags to bit 0 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. The lock keeps this write ordered with the clear in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while a rebind requested by invalidateAll has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
