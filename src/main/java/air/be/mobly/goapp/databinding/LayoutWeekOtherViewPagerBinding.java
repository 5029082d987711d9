/*
 * Exposes the views of the week layout that has a single chart, and creates them through static
 * inflate and bind entry points. Every inflate overload reaches inflateInternal with
 * R.layout.layout_week_other_view_pager, while bind attaches to a view inflated earlier. Unlike
 * the month and week bindings, only chartOther is present, with no chart field. The concrete
 * subclass supplies every field once, and all fields are final.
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

public abstract class LayoutWeekOtherViewPagerBinding extends ViewDataBinding {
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
   * The parameter order here fixes the order the subclass must pass its casts in. _localFieldCount
   * is forwarded to ViewDataBinding, and the subclass passes 0.
   */
  public LayoutWeekOtherViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLabelsMonthly, ChartProgressBar chartOther,
      FrameLayout containerChart, ImageView ivChartBackground, RelativeLayout rightLabelsKm,
      AppCompatTextView tvKm, AppCompatTextView tvMaxKm, AppCompatTextView tvMiddleDownKm,
      AppCompatTextView tvMiddleKm, AppCompatTextView tvMiddleUpKm) {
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
   * Delegates to the four-argument form with the default component. If attachToRoot is false, the
   * parent is used only for layout parameters.
   */
  @NonNull
  public static LayoutWeekOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_week_other_view_pager and returns the binding created for it. The component
    // may be null and is passed on as is.
    return ViewDataBinding.<LayoutWeekOtherViewPagerBinding>inflateInternal(inflater, R.layout.layout_week_other_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWeekOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without any parent, leaving the root view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWeekOtherViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false means the view gets no parent layout parameters at
    // inflation time.
    return ViewDataBinding.<LayoutWeekOtherViewPagerBinding>inflateInternal(inflater, R.layout.layout_week_other_view_pager, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static LayoutWeekOtherViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWeekOtherViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding to this type. The view must come from
    // layout_week_other_view_pager for the cast to hold.
    return (LayoutWeekOtherViewPagerBinding)bind(component, view, R.layout.layout_week_other_view_pager);
  }
}
