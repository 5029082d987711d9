/*
 * Gives typed access to the views of the layout_month_other_view_pager layout. These include a
 * ChartProgressBar, the frame and background image behind it, a LinearLayout of bottom labels, and
 * a RelativeLayout of five km text labels from maximum down to the base value. Static bind and
 * inflate entry points produce the binding. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass
 * R.layout.layout_month_other_view_pager to ViewDataBinding. ViewDataBinding then creates the
 * concrete binding that fills these fields.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMonthOtherViewPagerBinding extends ViewDataBinding {

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutMonthOtherViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because ViewDataBinding.bind returns the base type. The layout id
        // picks the binding class built for the view.
        return (LayoutMonthOtherViewPagerBinding)bind(component, view, R.layout.layout_month_other_view_pager);
    }

    /**
     * Binds the given view using the default binding component.
     */
    public static LayoutMonthOtherViewPagerBinding bind(@NonNull View view) {
        // Delegates with the default component, possibly null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * detail is the binding component and id the count of observed local fields. The views come in
     * alphabetical order of field name, not in layout order. For example, bottomLabelsMonthly is
     * first here but is the last mapped view in the concrete class, at slot 10.
     */
    public LayoutMonthOtherViewPagerBinding(Object detail, View view, int id, LinearLayout bottomLabelsMonthly, ChartProgressBar chartOther, FrameLayout containerChart, ImageView ivChartBackground, RelativeLayout rightLabelsKm, AppCompatTextView tvKm, AppCompatTextView tvMaxKm, AppCompatTextView tvMiddleDownKm, AppCompatTextView tvMiddleKm, AppCompatTextView tvMiddleUpKm) {
        super(detail, view, id);
        this.bottomLabelsMonthly = bottomLabelsMonthly;
        this.chartOther = chartOther;
        this.containerChart = containerChart;
        this.ivChartBackground = ivChartBackground;
        this.rightLabelsKm = rightLabelsKm;
        this.tvKm = tvKm;
        this.tvMaxKm = tvMaxKm;
        this.tvMiddleDownKm = tvMiddleDownKm;
        this.tvMiddleKm = tvMiddleKm;
        this.tvMiddleUpKm = tvMiddleUpKm;
    }
    @NonNull
    public final LinearLayout bottomLabelsMonthly;
    @NonNull
    public final ChartProgressBar chartOther;
    @NonNull
    public final FrameLayout containerChart;
    @NonNull
    public final ImageView ivChartBackground;
    @NonNull
    public final RelativeLayout rightLabelsKm;
    @NonNull
    public final AppCompatTextView tvKm;
    @NonNull
    public final AppCompatTextView tvMaxKm;
    @NonNull
    public final AppCompatTextView tvMiddleDownKm;
    @NonNull
    public final AppCompatTextView tvMiddleKm;
    @NonNull
    public final AppCompatTextView tvMiddleUpKm;
    @NonNull
    public static LayoutMonthOtherViewPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static LayoutMonthOtherViewPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates into viewGroup, attaching only when attachToParent is true, and returns the
        // binding for the new root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_month_other_view_pager, viewGroup, attachToParent, component);
    }
    @NonNull
    public static LayoutMonthOtherViewPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMonthOtherViewPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_month_other_view_pager, null, false, component);
    }
}
