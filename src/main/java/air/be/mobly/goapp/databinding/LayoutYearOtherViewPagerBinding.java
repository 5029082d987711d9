/*
 * Holds typed references to the views of the layout_year_other_view_pager layout, and offers
 * static entry points that either inflate that layout or attach to a view tree that is already
 * inflated. Every bind and inflate overload ends in a component-taking variant; when no component
 * is given, DataBindingUtil.getDefaultComponent() fills it in, and the result is cast to this
 * abstract type. The subclass finds the views and passes them to the constructor. The constructor
 * stores them in public final fields that callers use directly: a chart with its container and
 * background image, text views, and two label containers.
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

@SuppressWarnings("unchecked")
public abstract class LayoutYearOtherViewPagerBinding extends ViewDataBinding {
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

    /**
     * The views arrive already found and cast by the subclass. This constructor only passes the
     * component, root and observed-field count to ViewDataBinding and stores each view, so every
     * field is set once and never changes.
     */
    public LayoutYearOtherViewPagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomLabelsMonthly, ChartProgressBar chartOther,
            FrameLayout containerChart, ImageView ivChartBackground,
            RelativeLayout rightLabelsKm, AppCompatTextView tvKm, AppCompatTextView tvMaxKm,
            AppCompatTextView tvMiddleDownKm, AppCompatTextView tvMiddleKm,
            AppCompatTextView tvMiddleUpKm) {
        super(_bindingComponent, _root, _localFieldCount);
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

    /**
     * Behaves exactly like bind(view, DataBindingUtil.getDefaultComponent()).
     */
    public static LayoutYearOtherViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutYearOtherViewPagerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes this layout's id so that the binding is built for this layout, then narrows the
        // returned ViewDataBinding to this type.
        return (LayoutYearOtherViewPagerBinding)bind(component, view, R.layout.layout_year_other_view_pager);
    }

    @NonNull
    public static LayoutYearOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutYearOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated tree standing alone, so
        // LayoutInflater ignores the layout params on the layout's root element because there is
        // no parent to build them from.
        return (LayoutYearOtherViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_year_other_view_pager, null, false, component);
    }

    @NonNull
    public static LayoutYearOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutYearOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root. With a non-null root and false,
        // root is only used to build layout params for the tree's root element.
        return (LayoutYearOtherViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_year_other_view_pager, root, attachToRoot, component);
    }
}
