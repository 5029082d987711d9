/*
 * Provides the concrete binding for activity_get_assistance_q. A static table gives each
 * id-carrying view a slot index, mapBindings walks the inflated hierarchy to fill an array by
 * those indexes, and the constructor hands each slot to the abstract parent in its parameter
 * order. The layout has no variables or expressions, so the rebind cycle only moves a single dirty
 * flag. The constructor's invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set, all under the instance lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGetAssistanceQBindingImpl extends ActivityGetAssistanceQBinding {

    /**
     * Left null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. The highest index, 12, sets the
        // array size of 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.container_q, 3);
        sViewsWithIds.put(R.id.container_bad_luck, 4);
        sViewsWithIds.put(R.id.iv_icon_business, 5);
        sViewsWithIds.put(R.id.tv_product_title, 6);
        sViewsWithIds.put(R.id.container_accident, 7);
        sViewsWithIds.put(R.id.iv_icon_personal, 8);
        sViewsWithIds.put(R.id.container_bottom, 9);
        sViewsWithIds.put(R.id.container_wave, 10);
        sViewsWithIds.put(R.id.iv_dongle_wave, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public ActivityGetAssistanceQBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot; for example, the view with id btn_next lands in
        // slot 12 and is later cast to AppCompatButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityGetAssistanceQBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 12 goes to
        // btnNext, 7 to containerAccident, and so on down to slot 1 for tvTitle. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root FrameLayout sits in slot 0. Its layout tag, which mapBindings used to recognise
        // it, is cleared. setRootTag then stores this binding on the root so later lookups from
        // that view find it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
