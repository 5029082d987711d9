/*
 * Exposes the activity_expenses views that have ids: two arrow text views, a period label and a
 * ViewPager. ActivityExpensesBindingImpl supplies each view once at construction.
 */
package air.be.mobly.goapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_expenses: one final field per view with an id, set by the Impl.
 */
public abstract class ActivityExpensesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView arrowLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView arrowRight;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPeriod;

    /**
     * arrowLeft, arrowRight and tvPeriod share the AppCompatTextView type. Their order here must
     * match the casts the Impl passes, or the arrows and the label swap silently.
     */
    protected ActivityExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView arrowLeft
        , androidx.appcompat.widget.AppCompatTextView arrowRight
        , androidx.viewpager.widget.ViewPager pager
        , androidx.appcompat.widget.AppCompatTextView tvPeriod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.pager = pager;
        this.tvPeriod = tvPeriod;
    }
}
