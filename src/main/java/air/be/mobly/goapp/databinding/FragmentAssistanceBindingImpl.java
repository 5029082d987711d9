/*
 * Concrete binding for fragment_assistance that finds the root and twenty-eight id-bearing views
 * in one tree walk and hands all of them to FragmentAssistanceBinding's constructor. The layout
 * has no variables or expressions, so the flag methods only track whether a rebind is pending, and
 * executeBindings just clears the flag. Construction ends with invalidateAll, which schedules that
 * first pass.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAssistanceBindingImpl extends FragmentAssistanceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its array slot; slot 0 belongs to the root, which has no entry
        // here, so the slots run from 1 to 28 without gaps.
        sViewsWithIds.put(air.be.mobly.goapp.R.id.swipe, 1);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.scroll_view, 2);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_image_header, 3);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_title, 4);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_assistance_car, 5);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_insurance_quote_title, 6);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_global_assistance, 7);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_global_assistance, 8);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_global_validity, 9);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_global_policy_number, 10);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_help_asssistance, 11);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_help_assistance, 12);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_help_info, 13);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_outside_be, 14);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_outside_be, 15);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_outside_be_title, 16);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_outside_be_subtitle, 17);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_product_outsideBE, 18);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_outside, 19);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_outside_contract, 20);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.tv_new_price, 21);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_arrow_insurances, 22);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_abroad_insurances, 23);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.rv_insurances, 24);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_products, 25);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.rv_products, 26);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.container_product_accident, 27);
        sViewsWithIds.put(air.be.mobly.goapp.R.id.iv_accident, 28);
    }

    public FragmentAssistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold the root plus twenty-eight mapped views; the size must exceed 28, the
        // largest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public FragmentAssistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order:
        // container_abroad_insurances sits at slot 23, so bindings[23] is the second argument and
        // becomes containerAbroadInsurances. Slot 0 is the root, so assistanceFragment is the root
        // FrameLayout itself and no separate root field is kept. A local field count of 0 means no
        // observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Clears the root's layout tag after mapping; setRootTag then records this binding on the
        // root so it can be looked up from the view.
        this.assistanceFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value, and any nonzero value makes
                // hasPendingBindings true; requestRebind then schedules executeBindings on a later
                // frame.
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
