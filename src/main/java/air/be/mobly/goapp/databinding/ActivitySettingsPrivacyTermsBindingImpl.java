/*
 * Concrete binding for the privacy-terms layout: it maps two views into an array, the root
 * FrameLayout in slot 0 and the WebView in slot 1, and passes the WebView to the parent
 * constructor. A single dirty flag tracks pending rebinds. invalidateAll sets the flag, and
 * executeBindings clears it without touching any view.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingsPrivacyTermsBindingImpl extends ActivitySettingsPrivacyTermsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the bindings[1] that the constructor casts to WebView.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * All bits set at first; the constructor sets it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    //region Constructors
    public ActivitySettingsPrivacyTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivitySettingsPrivacyTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView)bindings[1]);

        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the root's plain tag; setRootTag stores the binding under its own key.
        this.rootLayout.setTag(null);

        this.setRootTag(root);

        // Leaves the binding dirty so that hasPendingBindings is true until the first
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
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to rebind for.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the only effect; no view is updated.
            this.dirtyFlags = 0L;
        }
    }
}
