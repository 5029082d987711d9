/*
 * Binds the S6 assistance layout, a FrameLayout root with title, issue, details, location, car and
 * price views and a bottom area holding a payment button. The public constructor asks mapBindings
 * for a 22-slot array, with the root in slot 0 and the 21 id-listed views in slots 1 to 21. The
 * private constructor hands those views to the superclass in its parameter order and keeps the
 * root. Nothing is bound by expression, so each rebind only clears the dirty flag.
 */
package air.be.mobly.goapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityGetAssistanceS6BindingImpl extends ActivityGetAssistanceS6Binding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each put links a view id to a slot from 1 to 21. The private constructor reads exactly
        // these slots, so adding or renumbering an entry means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_title, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_issue, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_issue, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_issue, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_details, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_details, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_details, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_details_edit, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_location, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_location, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_location, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_location_edit, 12);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_car, 13);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_car, 14);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_car, 15);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_car_edit, 16);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_price, 17);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_bottom, 18);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_wave, 19);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_dongle_wave, 20);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.btn_payment, 21);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGetAssistanceS6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGetAssistanceS6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own argument order, not slot order: the first
        // argument is bindings[21], the btn_payment button, and the second is bindings[18], the
        // container_bottom layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 holds the root; this cast fails at runtime if the layout's root stops being a
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        // Sets dirty bit 1 and requests a rebind, so hasPendingBindings is true until that pass
        // runs.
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
        // Returns true for any id without storing the value, since no binding here reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is registered (the count given to the superclass is 0), so there is no
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to apply, running the pending pass only resets the flag to 0, which
        // makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
