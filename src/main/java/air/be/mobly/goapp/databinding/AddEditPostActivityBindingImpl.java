/*
 * Connects the views of the add/edit post layout to typed fields and tracks whether a rebind is
 * pending. The two-argument constructor has mapBindings fill an 8-slot array from the view tree.
 * The second constructor passes slots 1 to 7 to the superclass and keeps slot 0 as rootContainer.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock,
 * but executeBindings only clears the flag and never writes to a view.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddEditPostActivityBindingImpl extends AddEditPostActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root and has
     * no entry, so numbering starts at 1 and the array size passed below is 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_content, 1);
        sViewsWithIds.put(R.id.et_body, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.container_media_source, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.tv_photo_video, 6);
        sViewsWithIds.put(R.id.tv_camera, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout rootContainer;

    public AddEditPostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts sIncludes is null, so only the ids in sViewsWithIds plus the
        // root decide which slots get filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AddEditPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange never has anything to
        // handle. Arguments follow the superclass parameter order, not slot order: slot 7
        // (tv_camera) is passed before slot 6 (tv_photo_video).
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on root.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested; hasPendingBindings
        // then reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, which is enough to mean
                // "rebind needed" because no variables or fields are tracked.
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
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings from
            // seeing a half-finished update from another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
