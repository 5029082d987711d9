/*
 * Builds the concrete binding for the single-item blog layout. A static table gives each child
 * view id a slot, mapBindings fills an array of the views it finds, and the constructor passes
 * each slot to the matching parent field and keeps slot 0 as the root RelativeLayout. The only
 * mutable state is dirtyFlags, read and written inside synchronized blocks. invalidateAll marks it
 * and requests a rebind, and executeBindings only clears it, because nothing in this layout is
 * written from data.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The View User Blog SingleitemBindingImpl.
 */
public class ViewUserBlogSingleitemBindingImpl extends ViewUserBlogSingleitemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    /**
     * Starts with all bits set, so a pending rebind is reported from construction on; the
     * constructor then narrows it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills, with slot 0
        // left for the root. For example, tv_user maps to 3, so the constructor casts bindings[3]
        // to AppCompatTextView and passes it on as tvUser.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.container_personal_info, 1);
        viewIdIndexes.put(R.id.iv_personal_info, 2);
        viewIdIndexes.put(R.id.tv_user, 3);
        viewIdIndexes.put(R.id.tv_time_added, 4);
        viewIdIndexes.put(R.id.iv_edit, 5);
        viewIdIndexes.put(R.id.container_content, 6);
        viewIdIndexes.put(R.id.tv_content, 7);
        viewIdIndexes.put(R.id.tv_read_more, 8);
        viewIdIndexes.put(R.id.container_image, 9);
        viewIdIndexes.put(R.id.iv_item_image, 10);
        viewIdIndexes.put(R.id.container_play, 11);
        viewIdIndexes.put(R.id.iv_play, 12);
        viewIdIndexes.put(R.id.container_link_content, 13);
        viewIdIndexes.put(R.id.tv_link_content, 14);
        viewIdIndexes.put(R.id.tv_link, 15);
        viewIdIndexes.put(R.id.separator, 16);
    }

    /**
     * Instantiates a new View user blog singleitem binding impl.
     *
     * @param bindingComponent the bindingComponent
     * @param root the root
     */
    public ViewUserBlogSingleitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers slot 0 plus the sixteen mapped ids; the highest index used, 16 for
        // separator, needs an array length of at least 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdIndexes));
    }

    public ViewUserBlogSingleitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[9]
                , (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[1]
                , (FrameLayout) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (ImageView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[16]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag stores this binding on the root so that
        // a later bind call on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void executeBindings() {
        // Only resets the flag: no view is written here, so a rebind just marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
