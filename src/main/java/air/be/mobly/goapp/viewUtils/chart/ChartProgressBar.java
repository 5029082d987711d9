/*
 * Holds the bar data and a max value, and draws the bars as plain Views. build recreates one bar
 * View per BarData, and onLayout sizes and places them itself, ignoring measurement. The click
 * handler keeps a single highlighted bar, and caluculateMediumY reuses the layout's top
 * computation for the average line. So setDataList and setMaxValue must come before build, and
 * layout-dependent values are right only after layout.
 */
package air.be.mobly.goapp.viewUtils.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import air.be.mobly.goapp.R;

/**
 * A bar chart: one plain bar per BarData, as tall as its value against the max value, spread evenly over the width.
 * A tapped bar is highlighted until deselectBar; its view is handed to the listener.
 */
public class ChartProgressBar extends FrameLayout {

    /**
     * getDataList returns this live list, so edits through it show up at the next build or layout.
     */
    private ArrayList<BarData> dataList = new ArrayList<>();
    /**
     * Never null after setMaxValue; zero or less makes every bar zero height.
     */
    private Float maxValue = 0f;
    private OnBarClickedListener onBarClickedListener;
    /**
     * Taps are ignored until this is set to true.
     */
    private boolean barCanBeClick = false;
    /**
     * 12 dp in pixels, so 24 px at density 2.
     */
    private int barWidth;
    /**
     * Holds the sum of bar tops from caluculateMediumY, not an average.
     */
    private float mediumY = 0f;
    /**
     * Parallel to dataList after build: index i here is the bar for dataList[i].
     */
    private final ArrayList<View> bars = new ArrayList<>();

    public ChartProgressBar(Context context) {
        this(context, null);
    }

    public ChartProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = Math.round(12 * context.getResources().getDisplayMetrics().density);
    }

    public List<BarData> getDataList() {
        return dataList;
    }

    public void setDataList(List<BarData> dataList) {
        // Copied so later changes to the caller's list don't shift the chart; the new data shows
        // only after the next build.
        this.dataList = dataList == null ? new ArrayList<BarData>() : new ArrayList<>(dataList);
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue == null ? 0f : maxValue;
    }

    public OnBarClickedListener getOnBarClickedListener() {
        return onBarClickedListener;
    }

    public void setOnBarClickedListener(OnBarClickedListener onBarClickedListener) {
        this.onBarClickedListener = onBarClickedListener;
    }

    public boolean isBarCanBeClick() {
        return barCanBeClick;
    }

    public void setBarCanBeClick(boolean barCanBeClick) {
        this.barCanBeClick = barCanBeClick;
    }

    /**
     * Existing bars keep their old LayoutParams width, but onLayout places every bar with this
     * width.
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        requestLayout();
    }

    /**
     * Counts built bars, so it is 0 before build even when data is set.
     */
    public int getNoOfBars() {
        return bars.size();
    }

    public float getMediumY() {
        return mediumY;
    }

    /**
     * Throws away every bar and its highlight; a previously selected bar is unselected after a
     * rebuild.
     */
    public void build(boolean animate) {
        removeAllViews();
        bars.clear();
        for (int i = 0; i < dataList.size(); i++) {
            final int index = i;
            final View bar = new View(getContext());
            bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            bar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!barCanBeClick) return;
                    // Resetting every bar first leaves exactly one highlighted bar.
                    for (int j = 0; j < bars.size(); j++) deselectBar(j);
                    bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    if (onBarClickedListener != null) onBarClickedListener.onBarClicked(index, bar);
                }
            });
            // The layout params are nominal; onLayout sets each bar's real bounds from its value.
            addView(bar, new LayoutParams(barWidth, LayoutParams.MATCH_PARENT));
            bars.add(bar);
            // The bar grows from its bottom edge, because onLayout puts the pivot there.
            if (animate) {
                bar.setScaleY(0f);
                bar.animate().scaleY(1f).setDuration(400).start();
            }
        }
        requestLayout();
    }

    public void deselectBar(int index) {
        // Out-of-range indexes are ignored, so a stale index after a rebuild is harmless.
        if (index >= 0 && index < bars.size()) {
            bars.get(index).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
    }

    /** Sums the bars' top positions; callers divide by the bar count to place the average line. */
    public void caluculateMediumY() {
        float sum = 0f;
        // Needs bars from build; with none the sum is 0. Before layout, chartHeight falls back as
        // described below.
        for (int i = 0; i < bars.size(); i++) sum += barTop(i, chartHeight());
        mediumY = sum;
    }

    /**
     * Before the first layout getHeight is 0, so a fixed layout height stands in; wrap_content and
     * match_parent are negative, giving 0, which puts every bar top at the top padding.
     */
    private int chartHeight() {
        int height = getHeight();
        if (height == 0 && getLayoutParams() != null && getLayoutParams().height > 0) height = getLayoutParams().height;
        return Math.max(0, height - getPaddingTop() - getPaddingBottom());
    }

    private int barTop(int i, int height) {
        // A zero or negative max makes the ratio 0, so every bar is zero height at the bottom.
        float max = maxValue == null || maxValue <= 0f ? 0f : maxValue;
        float value = dataList.get(i).getBarValue();
        // The ratio is clamped to 0..1: value 30 with max 120 gives 0.25, and with height 200 and
        // top padding 10 the top is 10 + 150 = 160. A value over max gives a full-height bar.
        float ratio = max == 0f ? 0f : Math.max(0f, Math.min(1f, value / max));
        return getPaddingTop() + Math.round(height * (1f - ratio));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The sizes come from the bounds given to this layout pass, not from getHeight, so they
        // are correct during the first layout.
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int count = bars.size();
        for (int i = 0; i < count; i++) {
            View bar = bars.get(i);
            // Each bar is centred in an equal slot: width 300 with 3 bars gives centres 50, 150
            // and 250 after the left padding.
            int centre = getPaddingLeft() + Math.round(width * (i + 0.5f) / count);
            int barTop = barTop(i, Math.max(0, height));
            // The pivot is in the bar's own coordinates; this value equals the bar's height, which
            // puts it on the bottom edge.
            bar.setPivotY(getPaddingTop() + height - barTop);
            // Every bar ends at the bottom of the padded area, so only its top varies with its
            // value.
            bar.layout(centre - barWidth / 2, barTop, centre - barWidth / 2 + barWidth, getPaddingTop() + height);
        }
    }
}
