/*
 * Builds the splash binding for ActivitySplashBindingHdpiImpl from an inflated FrameLayout root.
 * mapBindings fills a nine-slot array, with slot 0 for the root and slots 1 to 8 from
 * sViewsWithIds, and the private constructor casts the slots into the base fields. The id table,
 * count and casts match those of ActivitySplashBindingImpl and ActivitySplashBindingMdpiImpl, so
 * an edit here needs the same edit there to keep the fields consistent. Without variables,
 * mDirtyFlags only goes from all ones to 1 in invalidateAll and to 0 in executeBindings.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingHdpiImpl extends ActivitySplashBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are read back by index: vw 1 becomes the VideoView, background_view 2
        // becomes backgroundView, and container_buttons 8 becomes containerButtons.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.vw, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.background_view, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.pager, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tab_layout, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.logo, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lang_spinner, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_buttons, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingHdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingHdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so bindings[2] comes first
        // and bindings[1] comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (air.be.mobly.goapp.viewUtils.CustomSpinner) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings, which, with nothing bound, only clears
        // the flag.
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
