/*
 * Immutable pair of integer start and end bounds, exposed through getters.
 */
package com.dortelor.sdk.window;

public final class TimeWindow {

    public final int start;
    public final int end;

    public TimeWindow(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }
}
