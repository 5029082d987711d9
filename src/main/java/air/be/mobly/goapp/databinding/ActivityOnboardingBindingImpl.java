/*
 * Builds the onboarding binding from an inflated root. mapBindings walks the view tree once and
 * fills a four-slot array: slot 0 is the root LinearLayout and slots 1 to 3 are the views listed
 * in sViewsWithIds. The private constructor casts those slots and hands them to the base fields.
 * The layout has no variables or observables, so the only binding state is mDirtyFlags:
 * invalidateAll marks it, requestRebind schedules a pass, and executeBindings just clears it.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor (view_pager 1, tab_layout
        // 2, btn_start 3), and adding a view needs a new slot and a larger count in mapBindings.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.view_pager, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tab_layout, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_start, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.github.islamkhsh.CardSliderViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker once mapping is done, and setRootTag
        // then stores this binding on the root so it can be found from the view later.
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
