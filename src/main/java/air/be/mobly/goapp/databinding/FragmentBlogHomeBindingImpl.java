/*
 * Concrete binding for fragment_blog_home that gathers a LinearLayout root and five id-bearing
 * views in one tree walk. It passes the five to FragmentBlogHomeBinding and keeps the root itself
 * in mboundView0. With no variables or expressions, the flag methods only record whether a rebind
 * is pending, and executeBindings just clears it.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBlogHomeBindingImpl extends FragmentBlogHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the mapped array: btn_mobly at 3 becomes bindings[3], the first
        // superclass argument, btnMobly.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_header, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_buttons, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_mobly, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_user, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.content_fragment_blog, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentBlogHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root at slot 0 plus the five mapped views at slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentBlogHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value, so hasPendingBindings reports a
                // pending pass until executeBindings sets the flag to zero.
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
            // Accepts any variable id and stores nothing.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
