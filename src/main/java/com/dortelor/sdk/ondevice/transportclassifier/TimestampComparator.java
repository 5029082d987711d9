/*
 * Orders motion activity samples by ascending time, returning the difference of their time fields
 * cast to int.
 */
package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.sdk.ondevice.MotionActivitySample;

import java.util.Comparator;

public final class TimestampComparator implements Comparator<MotionActivitySample> {
    @Override
    public final int compare(MotionActivitySample left, MotionActivitySample right) {
        return (int) (left.time - right.time);
    }
}
