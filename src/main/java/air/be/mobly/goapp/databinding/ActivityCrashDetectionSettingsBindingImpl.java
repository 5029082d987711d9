/*
 * Binds the inflated activity_crash_detection_settings tree, rooted at a ScrollView, to
 * ActivityCrashDetectionSettingsBinding. The public constructor asks mapBindings for seven slots:
 * the root at 0 and the six ids in sViewsWithIds at 1 to 6. The private constructor casts them
 * into the base constructor's alphabetical parameter order. With no variables or observed fields,
 * later rebinds only reset mDirtyFlags.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCrashDetectionSettingsBindingImpl extends ActivityCrashDetectionSettingsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each index is unique and below the count of 7 given to mapBindings; a new id would need
        // index 7 and a count of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.sw_crash_detection, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_add_contact, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_add_contact, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_frame_recycler, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.recycler, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCrashDetectionSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCrashDetectionSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: container_add_contact maps to 3, so bindings[3] goes second and becomes
        // containerAddContact. container_wave, at 2, goes fourth and becomes containerWave.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the mapping tag from the ScrollView root before setRootTag attaches the binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // A non-zero value means the first pass, or a requested one, has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
