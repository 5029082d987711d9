/*
 * Produces an ActivityFindPortBinding from an inflated activity_find_port tree rooted at a
 * ScrollView. mapBindings fills eleven slots: the root at 0 and ten ids at 1 to 10, as
 * sViewsWithIds lists them. The private constructor casts these into the base class's constructor
 * order, which differs from layout order. The layout has no variables or observables, so the
 * dirty-flag methods only record whether the single pending pass has run.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFindPortBindingImpl extends ActivityFindPortBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 10 are unique and the root uses 0, which is why 11 is passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_content, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_car_brand, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_car_model, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.et_year, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_search, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_odb_location, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_odb_images, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_odb_location_one, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_odb_location_two, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_cant_find, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityFindPortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFindPortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in the order 5, 1, 7, 2, 3, 4, 8, 9, 10, 6. That is the search button, then
        // container_content and container_odb_images, then the brand, model and year edit texts,
        // then the two location images, and finally tv_cant_find before tv_odb_location.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The ScrollView root is cast from slot 0 and kept privately; it is not exposed as a
        // field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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
        // Accepts and ignores every variable id, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all executeBindings does; the views are never written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
