/*
 * Holds typed references to the views of the month chart layout and offers static ways to create
 * them. Every inflate overload ends in inflateInternal with R.layout.layout_month_view_pager, and
 * the bind overloads wrap a view that was already inflated from that layout. All of them return
 * this abstract type, and the concrete subclass fills the fields from its constructor. Two
 * ChartProgressBar views, a FrameLayout container, a background image and five kilometre label
 * texts are exposed as final fields, so they stay fixed for the life of the binding.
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

public abstract class LayoutMonthViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLabelsMonthly;

  @NonNull
  public final ChartProgressBar chart;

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
   * Takes views the caller has already resolved. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes 0 for it. Because the fields are final, this is the
   * only place they are set.
   */
  public LayoutMonthViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLabelsMonthly, ChartProgressBar chart, ChartProgressBar chartOther,
      FrameLayout containerChart, ImageView ivChartBackground, RelativeLayout rightLabelsKm,
      AppCompatTextView tvKm, AppCompatTextView tvMaxKm, AppCompatTextView tvMiddleDownKm,
      AppCompatTextView tvMiddleKm, AppCompatTextView tvMiddleUpKm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLabelsMonthly = bottomLabelsMonthly;
    this.chart = chart;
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
   * Uses the library's default component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static LayoutMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the month layout and returns the binding tied to it. The component
    // is handed through unchanged and may be null.
    return ViewDataBinding.<LayoutMonthViewPagerBinding>inflateInternal(inflater, R.layout.layout_month_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMonthViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMonthViewPagerBinding>inflateInternal(inflater, R.layout.layout_month_view_pager, null, false, component);
  }

  /**
   * For a view already inflated from layout_month_view_pager. The default component is used, as in
   * the inflate overloads.
   */
  public static LayoutMonthViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMonthViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it. A view from another layout
    // would not yield this type.
    return (LayoutMonthViewPagerBinding)bind(component, view, R.layout.layout_month_view_pager);
  }
}
