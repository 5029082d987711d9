// Stand-in for MPAndroidChart's Highlight: a highlighted entry (by data set and entry index).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int dataSetIndex;
    /**
     * An int here, while MPAndroidChart's x is a float.
     */
    private final int x;

    public Highlight(int x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public int getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
