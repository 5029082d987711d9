/*
 * Concrete binding for the blog item layout, with a RelativeLayout as its root. The static id
 * table drives mapBindings, whose slot array the second constructor unpacks into the parent's view
 * fields. The constructor then tags the root and calls invalidateAll, which marks the flag dirty
 * and asks for a rebind. executeBindings later clears that flag without touching any view, since
 * nothing is bound.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewBlogItemBindingImpl extends ViewBlogItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these seven ids use slots 1 to 7 and mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.container_iv, 1);
        sViewsWithIds.put(R.id.iv_blog_item, 2);
        sViewsWithIds.put(R.id.tv_blog_title_item, 3);
        sViewsWithIds.put(R.id.tv_blog_date_item, 4);
        sViewsWithIds.put(R.id.container_share, 5);
        sViewsWithIds.put(R.id.icon_share, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewBlogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewBlogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, containerIv comes from slot 1,
        // ivBlogItem from slot 2, tvBlogTitleItem from slot 3 and tvBlogDateItem from slot 4.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The root is cast to RelativeLayout, so the layout's outer element must be one, or this
        // cast fails.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the flag from its all-ones initial value to 1 and requests a rebind, so a pending
        // binding is reported until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag updates consistent between a thread that invalidates and one that
        // checks or executes.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the dirty flag and does nothing else.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
