/*
 * Wires the fragment_notification_actions views into FragmentNotificationActionsBinding.
 * mapBindings fills a nine-slot array from the root using the id table. The root LinearLayout sits
 * in slot 0 and is kept in rootLayout, while slots 1 to 8 go to the superclass. There are no
 * variables or observed fields, so the dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each inside a block synchronized on the binding.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNotificationActionsBindingImpl extends FragmentNotificationActionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // containerNoActions gets slot 1, and recycler gets slot 8, the highest, which sets the
        // array size of 9 requested by the first constructor.
        sViewsWithIds.put(R.id.container_no_actions, 1);
        sViewsWithIds.put(R.id.container_header, 2);
        sViewsWithIds.put(R.id.iv_wave, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_register_subtitle, 5);
        sViewsWithIds.put(R.id.btn_start_trip, 6);
        sViewsWithIds.put(R.id.container_recycler, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentNotificationActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are passed in the superclass's parameter order rather than in slot order: for
     * example, btnStartTrip comes first from slot 6, and containerNoActions comes third from slot
     * 1.
     */
    public FragmentNotificationActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once rootLayout is set and the binding is stored on root, so the first
        // rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
