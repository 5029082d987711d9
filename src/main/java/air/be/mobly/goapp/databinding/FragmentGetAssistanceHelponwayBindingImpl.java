/*
 * Concrete subclass of FragmentGetAssistanceHelponwayBinding for a RelativeLayout root with eight
 * id-tagged children. mapBindings fills a nine-slot array from the static id-to-slot table. The
 * array constructor casts slots 1 to 8 to the superclass's view types and keeps slot 0 as
 * rootLayout. mDirtyFlags, under this object's lock, is the only state; a rebind sets no view
 * properties and only clears it.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGetAssistanceHelponwayBindingImpl extends FragmentGetAssistanceHelponwayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Here iv_title takes slot 1 and iv_wave slot 2, the reverse of the sibling bindings, so
        // the casts below must match this table and not copy theirs.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_wave, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_progress, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.progress_countdown, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_countdown, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title_mechanic, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_info_mechanic, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_get_in_touch, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public FragmentGetAssistanceHelponwayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentGetAssistanceHelponwayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the tagged view types: slot 3 (container_progress) as FrameLayout and
        // slot 4 (progress_countdown) as ProgressBar; a mismatch throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a first pass is owed from construction on.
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
            // Nonzero means a pass is still owed, from the initial -1 or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
