/*
 * Fills the seven view fields of the exported trips success binding from the view tree. The root
 * FrameLayout is kept in its own rootContainer field. The two-argument constructor collects views
 * into an 8-slot array with mapBindings, and the second constructor distributes the slots.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * and a rebind only clears that flag.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExportedTripsSuccessActivityBindingImpl extends ExportedTripsSuccessActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 is keyed by R.id.tv_title. That slot is what the
     * superclass receives as tvTitle.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and has no entry; the seven ids take slots 1 to 7, so mapBindings
        // gets an array size of 8.
        sViewsWithIds.put(R.id.center, 1);
        sViewsWithIds.put(R.id.iv_wave, 2);
        sViewsWithIds.put(R.id.container_forgot, 3);
        sViewsWithIds.put(R.id.iv_forgot_logo, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_sent_title, 6);
        sViewsWithIds.put(R.id.btn_great, 7);
    }
    @NonNull
    public final android.widget.FrameLayout rootContainer;

    public ExportedTripsSuccessActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Included layouts are null here, so each slot is filled only from sViewsWithIds and the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ExportedTripsSuccessActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order: slot 7 (btn_great) goes
        // first as btnGreat, and slot 2 (iv_wave) goes fifth as ivWave.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // bindings[0] is the root view, which the superclass does not receive, so it is kept here.
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the initial rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single pending bit.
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
        // Every call returns true and nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so there is never a change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Done under the lock so a concurrent hasPendingBindings call sees either the pending
            // state or the cleared state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
