/*
 * Typed access to the views of the fragment_expenses_pager layout: a scroll view, two charts, a
 * recycler and a set of containers, images and text labels. The class holds one final reference
 * per view and static factories that create a binding for that layout id. The factories either
 * bind a view that already exists through ViewDataBinding.bind or inflate a new tree through
 * inflateInternal, then cast the result to this type. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(), so each public path ends in the same two base-class
 * calls. The subclass fills the fields once in its constructor, and they never change afterwards.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;
import air.be.mobly.goapp.viewUtils.chart.ChartProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentExpensesPagerBinding extends ViewDataBinding {
    /**
     * Like every field here, it is final and marked non-null, and the subclass fills it once from
     * the mapped views, so the set of views is fixed after the binding is built.
     */
    @NonNull
    public final LinearLayout bottomLabelsMonthly;

    /**
     * Two chart views sit in this binding: chart is the app's own ChartProgressBar, while
     * chartExpenses is a PieChart from the charting library.
     */
    @NonNull
    public final ChartProgressBar chart;

    @NonNull
    public final PieChart chartExpenses;

    @NonNull
    public final LinearLayout containerChart;

    @NonNull
    public final RelativeLayout containerExpensesExpand;

    @NonNull
    public final ImageView ivArrowBattery;

    @NonNull
    public final AppCompatTextView ivBattery;

    @NonNull
    public final ImageView ivChartBackground;

    @NonNull
    public final ImageView ivWave;

    /**
     * Only the RecyclerView itself is held; any adapter or layout manager must be attached by the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rightLabelsKm;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCarExpenses;

    @NonNull
    public final AppCompatTextView tvDetails;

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
     * Parameters come in field-name order, not layout order; the subclass supplies each one from
     * its array slot, so two views of the same type could be swapped without a cast failing.
     */
    public FragmentExpensesPagerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomLabelsMonthly, ChartProgressBar chart,
        PieChart chartExpenses, LinearLayout containerChart,
        RelativeLayout containerExpensesExpand, ImageView ivArrowBattery,
        AppCompatTextView ivBattery, ImageView ivChartBackground, ImageView ivWave,
        RecyclerView recycler, RelativeLayout rightLabelsKm, ScrollView scrollView,
        AppCompatTextView tvCarExpenses, AppCompatTextView tvDetails, AppCompatTextView tvKm,
        AppCompatTextView tvMaxKm, AppCompatTextView tvMiddleDownKm,
        AppCompatTextView tvMiddleKm, AppCompatTextView tvMiddleUpKm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLabelsMonthly = bottomLabelsMonthly;
        this.chart = chart;
        this.chartExpenses = chartExpenses;
        this.containerChart = containerChart;
        this.containerExpensesExpand = containerExpensesExpand;
        this.ivArrowBattery = ivArrowBattery;
        this.ivBattery = ivBattery;
        this.ivChartBackground = ivChartBackground;
        this.ivWave = ivWave;
        this.recycler = recycler;
        this.rightLabelsKm = rightLabelsKm;
        this.scrollView = scrollView;
        this.tvCarExpenses = tvCarExpenses;
        this.tvDetails = tvDetails;
        this.tvKm = tvKm;
        this.tvMaxKm = tvMaxKm;
        this.tvMiddleDownKm = tvMiddleDownKm;
        this.tvMiddleKm = tvMiddleKm;
        this.tvMiddleUpKm = tvMiddleUpKm;
    }

    /**
     * Binds to an existing root view of fragment_expenses_pager, using the default component.
     */
    public static FragmentExpensesPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpensesPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; when false, root only supplies
        // layout parameters for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExpensesPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Marked @Deprecated but kept as the target of the one-argument bind; component may be
        // null.
        return (FragmentExpensesPagerBinding)bind(component, view, R.layout.fragment_expenses_pager);
    }

    @Deprecated
    @NonNull
    public static FragmentExpensesPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentExpensesPagerBinding)inflateInternal(inflater, R.layout.fragment_expenses_pager, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExpensesPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExpensesPagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the caller must place the returned root in a container itself.
        return (FragmentExpensesPagerBinding)inflateInternal(inflater, R.layout.fragment_expenses_pager, null, false, component);
    }
}
