/*
 * Concrete binding for the select-car layout: it maps the layout's views into a twelve-slot array,
 * gives them to the parent constructor, and tracks pending rebinds with a single dirty flag.
 * sViewsWithIds assigns each view id a slot from 1 to 11, and slot 0 is read as the root
 * RelativeLayout. Because no variables exist, setVariable stores nothing and executeBindings only
 * clears the flag set by invalidateAll.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public class ActivitySelectCarBindingImpl extends ActivitySelectCarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order, not the constructor's parameter order; for example
        // btn_start is slot 10 and is passed first as btnStart.
        sViewsWithIds.put(R.id.iv_wave, 1);
        sViewsWithIds.put(R.id.container_car1, 2);
        sViewsWithIds.put(R.id.chk_car, 3);
        sViewsWithIds.put(R.id.tv_car_title, 4);
        sViewsWithIds.put(R.id.container_car2, 5);
        sViewsWithIds.put(R.id.chk_car2, 6);
        sViewsWithIds.put(R.id.tv_car_title2, 7);
        sViewsWithIds.put(R.id.container_select_car_dropdown, 8);
        sViewsWithIds.put(R.id.et_select_car, 9);
        sViewsWithIds.put(R.id.btn_start, 10);
        // Highest slot is 11, so the array passed to mapBindings needs 12 entries.
        sViewsWithIds.put(R.id.lotie, 11);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 1 and executeBindings
     * sets it to 0.
     */
    public long dirtyFlags = -1L;

    //region Constructors
    public ActivitySelectCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root in slot 0 plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivitySelectCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch would throw
        // ClassCastException here at construction.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[10],
              (CheckBox)bindings[3], (CheckBox)bindings[6],
              (RelativeLayout)bindings[2], (RelativeLayout)bindings[5],
              (TextInputLayout)bindings[8], (AppCompatEditText)bindings[9],
              (ImageView)bindings[1], (LottieAnimationView)bindings[11],
              (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[7]);

        this.rootLayout = (RelativeLayout)bindings[0];
        // Removes the root's plain tag; the binding itself is attached by setRootTag under a
        // separate key.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        // Marks the binding dirty so a first pass of pending bindings is scheduled.
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, so no caller's variable is rejected.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag changes; afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }
}
