// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie with their colours (reused in turn) and label.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(0xff8ceaff);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        // Empty colours give the default here; MPAndroidChart takes index % 0 and throws
        // ArithmeticException.
        return colors.isEmpty() ? 0xff8ceaff : colors.get(index % colors.size());
    }
}
