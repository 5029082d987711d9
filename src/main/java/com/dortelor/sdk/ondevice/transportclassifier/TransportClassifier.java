package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.Waypoint;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.ondevice.MotionActivitySample;
import com.dortelor.sdk.ondevice.SpeedCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates trip segments using motion activity data.
 */
@InjectUsing(componentName = "TransportClassifier")
final public class TransportClassifier {
    public final ClassifierConfig settings;
    public final Logger logger;

    public TransportClassifier(ClassifierConfig settings, Logger logger) {
        this.settings = settings;
        this.logger = logger;
    }

    /**
     * Splits the time between initTimeMs and endTimeMs into transport segments, based on the
     * given motion activities and, for unknown modes, on the speeds derived from the waypoints.
     */
    public final synchronized List<TransportSegment> classifySegments(List<Waypoint> waypoints, List<MotionActivitySample> activities, long initTimeMs, long endTimeMs) {
        // When activities is empty this stays the caller's list, and the UNKNOWN fallback below is
        // added to it. Sorting and both filters also change the caller's list in place.
        List<MotionActivitySample> normalizedActivities = activities;

        if (activities.size() > 0) {
            if (activities.size() > 1) {
                // Later steps measure each run up to the next entry, so the samples must be in
                // time order first.
                Collections.sort(activities, new TimestampComparator());
            }

            // remove low-confidence activities
            filterLowConfidence(activities, 70);

            // remove motions outside of trip window
            filterOutsideRange(activities, initTimeMs, endTimeMs);
            // merge segments with same modes
            normalizedActivities = dropShortRuns(mergeSameModes(activities), endTimeMs);
            if (normalizedActivities.size() > 0) {
                // This value is whole seconds, truncated. For example, a first activity 95,500 ms
                // after initTimeMs gives 95.
                long leadingMs = (normalizedActivities.get(0).time - initTimeMs) / 1000;
                if (leadingMs >= settings.getMinLeadingGapSeconds()) {
                    // add an activity to indicate UNKNOWN mode from trip start to first motion
                    normalizedActivities.add(0, new MotionActivitySample(initTimeMs, 100, MotionActivity.ANDROID_UNKNOWN));
                } else {
                    // Otherwise, adjust normalized activities start to line up with initTimeMs
                    normalizedActivities.get(0).time = initTimeMs;
                }
            }
        }

        // This guarantees at least one entry, so reading the last element below never fails on an
        // empty list.
        if (normalizedActivities.size() == 0) {
            // no motion detected
            normalizedActivities.add(
                    new MotionActivitySample(initTimeMs, 100, MotionActivity.ANDROID_UNKNOWN)
            );
        }

        List<TransportSegment> segments = new ArrayList<>();
        // Segments are contiguous. For example, entries at 0 and 60000 with endTimeMs 90000 give
        // [0, 60000] and [60000, 90000].
        for (int i=0; i < normalizedActivities.size() - 1; i++) {
            // construct TransportSegment from this entry to next entry
            long start = normalizedActivities.get(i).time;
            long end = normalizedActivities.get(i+1).time;

            VehicleMode vehicleMode = toVehicleMode(normalizedActivities.get(i).type);
            segments.add(new TransportSegment(start, end, vehicleMode));
        }

        // add the last segment, which lasts until the end time
        long start = normalizedActivities.get(normalizedActivities.size() - 1).time;
        long end = endTimeMs;
        VehicleMode vehicleMode = toVehicleMode(normalizedActivities.get(normalizedActivities.size() - 1).type);
        segments.add(new TransportSegment(start, end, vehicleMode));

        // With no waypoints, UNKNOWN segments keep that mode.
        if (waypoints.size() > 0) {
            // try to reassign 'UNKNOWN' modes based on the speed profile
            SpeedCalculator.SpeedResult speedResult = SpeedCalculator.speedProfile(waypoints, settings.getSpeedProfileParameter(), null, null);
            segments = refineUnknownModes(segments, speedResult.speeds, speedResult.times, settings.getMaxIdleSpeed(), settings.getMaxNotVehicleSpeed());
        }

        return segments;
    }

    /**
     * Merges motion activities with the same type.
     * @param rawModes The activities to merge.
     * @return The merged activities.
     */
    public final List<MotionActivitySample> mergeSameModes(List<MotionActivitySample> rawModes) {
        // merges consecutive raw modes of the same type
        if (rawModes.size() == 0) {
            return new ArrayList<>();
        }

        List<MotionActivitySample> result = new ArrayList<>();
        result.add(rawModes.get(0));
        for (int i=1; i < rawModes.size(); i++) {
            // Runs are compared by VehicleMode, not by raw type. WALKING followed by RUNNING
            // collapses into one NOT_VEHICLE entry that keeps the WALKING time.
            if (toVehicleMode(rawModes.get(i).type) != toVehicleMode(rawModes.get(i-1).type )) {
                // add to result if different than previous
                result.add(rawModes.get(i));
            }
        }
        return result;
    }

    /**
     * Only keep runs that last at least a specific threshold.
     * @param rawModes The activities to process.
     * @param endTimeMs The end time of the last activity period.
     * @return The cleaned up activities.
     */
    public final List<MotionActivitySample> dropShortRuns(List<MotionActivitySample> rawModes, long endTimeMs) {
        // A dropped entry's time is absorbed by the preceding kept entry. Re-merging is needed
        // because dropping can leave two entries of the same mode side by side. For example,
        // VEHICLE at 0 s, IDLE at 60 s and VEHICLE at 65 s, with a 30 s minimum and an end at 200
        // s, leave a single VEHICLE entry from 0 s.
        List<MotionActivitySample> result = new ArrayList<>();

        int size = rawModes.size();
        for (int i=0; i < size; i++) {
            long dt;
            if (i == size - 1) {
                // The last entry's duration runs to endTimeMs, because it has no successor.
                dt = (endTimeMs - rawModes.get(i).time) / 1000;
            } else {
                dt = (rawModes.get(i + 1).time - rawModes.get(i).time) / 1000;
            }

            if (dt >= settings.getMinRunDurationSeconds()) {
                // this epoch lasted at least the threshold so add it to the result
                result.add(rawModes.get(i));
            }
        }

        result = mergeSameModes(result);
        return result;
    }

    /**
     * Assign meaningful metadata to the unknown modes based on the speed samples provided.
     * @param segments The segments to process
     * @param speeds The speeds to base the decision on.
     * @param timestamps The timestamp associated with the speeds
     * @param maxidle max speed up to which mode assumed idle
     * @param maxnotveh max speed up to which mode assumed to be not vehicle
     */
    public final List<TransportSegment> refineUnknownModes(List<TransportSegment> segments, List<Double> speeds, List<Long> timestamps, double maxidle, double maxnotveh) {
        // On mismatched lists the segments come back unchanged and unmerged.
        if (speeds.size() != timestamps.size()) {
            logger.d("Speed list size does not match that of timestamp list");
            return segments;
        }

        // The merge below reads segments.get(0), so an empty input must return early.
        if (segments.size() == 0) {
            return new ArrayList<>();
        }

        for (int i = 0; i < segments.size(); i++) {
            if (segments.get(i).getVehicleMode() != VehicleMode.UNKNOWN) {
                continue;
            }

            // get all the speeds just inside this segment
            List<Double> samples = new ArrayList<>();
            for (int j = 0; j < timestamps.size(); j++) {
                // Null and negative speeds are ignored. Both bounds are inclusive, so a sample
                // exactly on a boundary counts for both adjacent segments.
                if (speeds.get(j) != null && speeds.get(j) >= 0 && timestamps.get(j) >= segments.get(i).getStartTime()
                        && timestamps.get(j) <= segments.get(i).getEndTime()) {
                    samples.add(speeds.get(j));
                }
            }

            if (samples.size() > 0) {
                // choose the mode from the 90th percentile of the speeds
                Double q90 = SpeedCalculator.percentile(samples, 90);

                // A null percentile leaves the segment UNKNOWN. NOT_VEHICLE can only be chosen
                // when maxidle is below maxnotveh.
                if (q90 != null) {
                    if (q90 <= maxidle) {
                        segments.get(i).setVehicleMode(VehicleMode.IDLE);
                    } else if (q90 <= maxnotveh) {
                        segments.get(i).setVehicleMode(VehicleMode.NOT_VEHICLE);
                    } else {
                        segments.get(i).setVehicleMode(VehicleMode.VEHICLE);
                    }
                }
            }
        }

        // merge adjacent similar modes again
        List<TransportSegment> result = new ArrayList<>();
        // The result reuses the input segment objects, and merging changes their end times in
        // place.
        result.add(segments.get(0));
        for (int i=1; i < segments.size(); i++) {
            TransportSegment curSeg = segments.get(i);
            TransportSegment prevSeg = result.get(result.size() - 1);
            if (curSeg.getVehicleMode() == prevSeg.getVehicleMode()) {
                // same mode, update prev endTime
                prevSeg.setEndTime(curSeg.getEndTime());
            } else {
                // different mode, add curSeg
                result.add(curSeg);
            }
        }
        return result;
    }

    /**
     * Bicycle, foot, running and walking all map to NOT_VEHICLE. Tilting, and any type not listed,
     * map to UNKNOWN.
     */
    public static VehicleMode toVehicleMode(MotionActivity type ) {
        switch (type) {
            case ANDROID_IN_VEHICLE:
                return VehicleMode.VEHICLE;
            case ANDROID_ON_BICYCLE:
                return VehicleMode.NOT_VEHICLE;
            case ANDROID_ON_FOOT:
                return VehicleMode.NOT_VEHICLE;
            case ANDROID_RUNNING:
                return VehicleMode.NOT_VEHICLE;
            case ANDROID_STILL:
                return VehicleMode.IDLE;
            case ANDROID_TILTING:
                return VehicleMode.UNKNOWN;
            case ANDROID_UNKNOWN:
                return VehicleMode.UNKNOWN;
            case ANDROID_WALKING:
                return VehicleMode.NOT_VEHICLE;
        }
        return VehicleMode.UNKNOWN;
    }

    public static void filterLowConfidence(List<MotionActivitySample> activities, float minConfidence) {
        // Iterating backwards keeps removal from shifting indices that have not been visited yet.
        // Entries with confidence below 70 are removed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).confidence < 70) {
                activities.remove(i);
            }
        }
    }

    public static void filterOutsideRange(List<MotionActivitySample> activities, long initTimeMs, long endTimeMs) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Both bounds are inclusive, so samples exactly at initTimeMs or endTimeMs are kept.
            if (activities.get(i).time < initTimeMs || activities.get(i).time > endTimeMs) {
                activities.remove(i);
            }
        }
    }
}
