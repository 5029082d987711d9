/*
 * Concrete binding for the register-done layout: it collects the layout's views into an array,
 * passes them to the parent constructor, and tracks pending rebinds with one dirty flag. The
 * static sViewsWithIds table gives each view id its slot in that array, and slot 0 is read as the
 * root FrameLayout. No variables are bound, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRegisterDoneBindingImpl extends ActivityRegisterDoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the constructor reads; for example btn_letsgo maps
        // to 5, and bindings[5] is cast to AppCompatButton and passed as btnLetsgo.
        sViewsWithIds.put(R.id.smile, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.iv_wave, 3);
        sViewsWithIds.put(R.id.container_button, 4);
        sViewsWithIds.put(R.id.btn_letsgo, 5);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * -1 sets every bit; the constructor replaces it with 1 through invalidateAll, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    //region Constructors
    public ActivityRegisterDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton)bindings[5],
              (View)bindings[2], (LinearLayout)bindings[4], (ImageView)bindings[3],
              (ImageView)bindings[1]);

        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the root's plain tag; setRootTag below stores the binding on the root under its
        // own key.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        // Leaves the flag at 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Accepts any variable id and stores nothing, so setting a variable never fails and never
        // triggers a rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here; clearing the flag is all that makes hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0L;
        }
    }
}
