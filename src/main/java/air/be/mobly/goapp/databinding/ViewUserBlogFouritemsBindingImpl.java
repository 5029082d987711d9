/*
 * Concrete binding for the user post card, with a RelativeLayout root and fifteen identified
 * children. mapBindings fills a sixteen-slot array from the static id table, and the second
 * constructor unpacks that array into the parent's fields. It then tags the root and calls
 * invalidateAll to start a rebind. executeBindings then only clears the dirty flag, because
 * setVariable keeps nothing and no observable fields are registered.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewUserBlogFouritemsBindingImpl extends ViewUserBlogFouritemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot after the root's slot 0. Fifteen ids give slots 1 to 15, which is
        // why mapBindings is called with 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_personal_info, 1);
        sViewsWithIds.put(R.id.iv_personal_info, 2);
        sViewsWithIds.put(R.id.tv_user, 3);
        sViewsWithIds.put(R.id.tv_time_added, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.container_content, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_read_more, 8);
        sViewsWithIds.put(R.id.container_first_pics, 9);
        sViewsWithIds.put(R.id.iv_image1, 10);
        sViewsWithIds.put(R.id.iv_image2, 11);
        sViewsWithIds.put(R.id.iv_image3, 12);
        sViewsWithIds.put(R.id.iv_image4, 13);
        sViewsWithIds.put(R.id.container_more_pics, 14);
        sViewsWithIds.put(R.id.tv_pics_no, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ViewUserBlogFouritemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ViewUserBlogFouritemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit the parent's parameters. For example, ivImage1 to
        // ivImage4 are slots 10 to 13, tvPicsNo is slot 15 and containerPersonalInfo is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root must be a RelativeLayout for this cast to succeed. Its tag is then cleared, and
        // setRootTag links this binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings clears it.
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
        // Any nonzero value means a rebind is still pending. The lock makes the read consistent
        // with writes from invalidateAll and executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
