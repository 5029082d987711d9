// Stand-in for MPAndroidChart's PieChart: a view that keeps the PieData it is given and draws it plainly as a pie or
// donut (slices in the data set's colours from the rotation angle, clockwise), each slice's value label through the
// data's ValueFormatter (as a percent of the total when percent values are on) and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private PieData data;
    private Highlight[] highlighted;
    private boolean usePercentValues;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    /**
     * This view has no touch handling, so neither this flag nor the next one lets the chart turn
     * or highlight on touch, unlike MPAndroidChart.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * The entry-label colour, typeface and size are stored but never drawn, and the entries here
     * carry no label to draw.
     */
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only stored: onDraw never draws the highlighted slices, where MPAndroidChart draws them
     * pushed outward by its selection shift.
     */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** In percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = (angle % 360f + 360f) % 360f;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    /** The label drawn on a slice: its value, or its share of the total in percent, through the formatter. */
    private String getSliceLabel(int index) {
        PieEntry entry = data.getDataSet().getEntries().get(index);
        float sum = data.getYValueSum();
        float value = usePercentValues ? (sum == 0f ? 0f : entry.getValue() / sum * 100f) : entry.getValue();
        return data.getValueFormatter().getPieLabel(value, entry);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        // Without data this stub draws no slices and no message, where MPAndroidChart shows its
        // no-data text.
        if (data != null && radius > 0) {
            PieDataSet set = data.getDataSet();
            float sum = data.getYValueSum();
            RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = rotationAngle;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; sum > 0 && i < set.getEntries().size(); i++) {
                float sweep = Math.abs(set.getEntries().get(i).getValue()) / sum * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, angle, sweep, true, paint);
                angle += sweep;
            }
            float hole = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
            if (drawHoleEnabled) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(100);
                // The translucent ring is 1.08 times the hole, 54% of the radius at the default
                // hole, where MPAndroidChart's default ring is 55%.
                canvas.drawCircle(cx, cy, Math.min(radius, hole * 1.08f), paint);
                paint.setColor(holeColor);
                canvas.drawCircle(cx, cy, hole, paint);
            }
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setTypeface(data.getValueTypeface());
            angle = rotationAngle;
            float labelRadius = (radius + hole) / 2f;
            for (int i = 0; sum > 0 && i < set.getEntries().size(); i++) {
                float sweep = Math.abs(set.getEntries().get(i).getValue()) / sum * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(getSliceLabel(i), cx + (float) (labelRadius * Math.cos(mid)),
                        cy + (float) (labelRadius * Math.sin(mid)), paint);
                angle += sweep;
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize * density);
            paint.setTypeface(centerTextTypeface);
            canvas.drawText(centerText.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
