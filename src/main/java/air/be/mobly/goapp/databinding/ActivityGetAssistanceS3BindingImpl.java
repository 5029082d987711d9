/*
 * Binds a layout of eight views, a FrameLayout root plus seven views with ids, to an object that
 * has no data variables. The constructor walks the view tree once through mapBindings into an
 * array indexed by sViewsWithIds. It hands seven views to the parent class and keeps the root
 * itself. Rebinding is driven only by mDirtyFlags: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under this object's lock.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGetAssistanceS3BindingImpl extends ActivityGetAssistanceS3Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The highest slot is 7, which is why
     * mapBindings is asked for 8 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title_info, 1);
        sViewsWithIds.put(R.id.container_autocomplete, 2);
        sViewsWithIds.put(R.id.et_location, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.mapViewGoogle, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityGetAssistanceS3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityGetAssistanceS3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets 0 observable fields and the views in its own parameter order, not slot
        // order, so each cast index must match the slot given to that id above. For example,
        // R.id.btn_next was given slot 7, so bindings[7] is cast to AppCompatButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 is the root, which mapBindings fills without an sViewsWithIds entry. Its tag is
        // reset to null once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a binding lookup from that view returns this
        // instance.
        setRootTag(root);
        // Field initializers have already run, so mDirtyFlags is all ones here; invalidateAll
        // narrows it to 1 and schedules a rebind.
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
            // There are no variables to push to views, so clearing the flags is the whole rebind.
            // The all-ones start value keeps hasPendingBindings true until this first runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
