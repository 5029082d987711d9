/*
 * Builds an ActivityBaseBinding from an inflated activity_base view tree. The public constructor
 * hands the root to mapBindings, which walks the tree and fills an 18-slot array. Each view whose
 * id is in sViewsWithIds goes to its mapped index, and the root layout goes to index 0. The
 * private constructor then casts those slots into the base class fields. The layout declares no
 * variables or observables, so the rebind cycle only moves mDirtyFlags between set and cleared and
 * never touches a view.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 17 are taken and slot 0 is
     * left for the root, which is why mapBindings gets a count of 18. A new view id needs a new
     * unique index and a count raised to match.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.toolbar, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_back, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.toolbar_title, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_toolbar, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_edit, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_help, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_send, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_close, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_progress, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.progress, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_progress_assistance, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.progress_assistance, 12);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_progress_assistance_abroad, 13);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.progress_assistance_abroad, 14);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.layout_container, 15);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.lotie, 16);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.app_bar, 17);
    }
    /**
     * The root LinearLayout is kept only so its tag can be cleared; it has no field in the base
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id app_bar is found during the walk, looked up in sViewsWithIds
        // as 17, and stored in bindings[17]. It is then cast to LinearLayout and passed first,
        // becoming appBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so the indexes
        // jump around; a cast that does not match the view's type throws ClassCastException at
        // inflation.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried for mapping, so it is not left on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from the view, for example
        // by DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with a single bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever set; any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Comes after the flag is written, so the scheduled pass finds pending work.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings runs, and again after each
     * invalidateAll.
     */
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
        // The layout has no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
