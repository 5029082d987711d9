/*
 * Derives speed and distance figures from GPS waypoints. speedProfile filters waypoints by
 * horizontal accuracy and sorts them by timestamp. It computes the speed of each leg with
 * haversineDistance, lets reported speeds override the computed ones, and, when an acceleration
 * cap is given, drops samples whose computeRateOfChange result exceeds it. totalDistance sums
 * haversine legs over a similarly filtered and sorted list, and percentile summarises a list of
 * values. Every method is static and keeps no state between calls.
 */
package com.dortelor.sdk.ondevice;

import androidx.annotation.Nullable;

import com.dortelor.core.model.thrift.Waypoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SpeedCalculator {

    /**
     * Parallel lists: speeds.get(i) is the speed at times.get(i), or null when no valid speed was
     * found for that waypoint.
     */
    public static final class SpeedResult {
        public List<Double> speeds;
        public List<Long> times;

        public SpeedResult(List<Double> speeds, List<Long> times) {
            this.speeds = speeds;
            this.times = times;
        }
    }

    /*
     * Get percentile using Excel's algorithm.
     */
    @Nullable
    public static Double percentile(List<Double> values, int percentile) {
        // Returns null for an empty list or a percentile outside 0..100; the caller's list is
        // copied before sorting, so it is not reordered.
        if (values.size() == 0 || percentile < 0 || percentile > 100) {
            return null;
        }
        List<Double> sortedValues = new ArrayList<>(values);
        Collections.sort(sortedValues);

        // n is the 1-based fractional rank; for example, 5 values at the 50th percentile give n =
        // 1 + 0.5 * 4 = 3, which is the middle value.
        double n = 1 + (percentile / 100.0) * (sortedValues.size() - 1);
        double percentileValue;
        if (n == 1) {
            percentileValue = sortedValues.get(0);
        } else if (n == sortedValues.size()) {
            percentileValue = sortedValues.get(sortedValues.size() - 1);
        } else {
            // Interpolates between the k-th and (k+1)-th sorted values; for example, [10, 20, 30,
            // 40] at the 50th percentile gives n = 2.5, k = 2 and d = 0.5, so 20 + 0.5 * (30 - 20)
            // = 25.
            int k = (int) n;
            double d = n - k;
            percentileValue = sortedValues.get(k - 1) + d * (sortedValues.get(k) - sortedValues.get(k - 1));
        }
        return percentileValue;
    }

    /**
     * Returns a list as long as values: entry 0 is always 0.0, and each later entry is |values[i]
     * - values[i-1]| divided by the seconds between the millisecond timestamps. A later entry is
     * null when either neighbour is null or the timestamps do not increase; timestamps must be at
     * least as long as values.
     */
    public static List<Double> computeRateOfChange(List<Double> values, List<Long> timestamps) {
        List<Double> roc = new ArrayList<>();
        if (values.size() == 0) {
            return roc;
        }
        roc.add(0.0);
        for (int i = 1; i < values.size(); i++) {
            Double y1 = values.get(i);
            Double y0 = values.get(i - 1);

            Double dy = null;
            double dx = (timestamps.get(i) - timestamps.get(i - 1)) / 1000.0;
            if (y1 != null && y0 != null && dx > 0) {
                dy = Math.abs(y1 - y0) / dx;
            }
            roc.add(dy);
        }
        return roc;
    }


    /**
     * Great-circle distance in meters between two points given in decimal degrees, on a sphere of
     * radius 6,371,000 m; one degree of latitude along a meridian comes out near 111,195 m.
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        double EARTH_RADIUS = 6371000;
        double lat1Offset = Math.PI / 180 * lat1;
        double lat2Offset = Math.PI / 180 * lat2;

        double term1 = Math.pow(Math.sin((lat2Offset - lat1Offset) / 2), 2);
        double term2 = Math.pow(Math.sin((Math.PI / 180 * lng2 - Math.PI / 180 * lng1) / 2), 2);
        double term3 = Math.cos(lat1Offset) * Math.cos(lat2Offset) * term2;
        double a = term1 + term3;

        return EARTH_RADIUS * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * maxSpeed caps computed leg speeds; maxAccel, when not null, caps the change in speed per
     * second; maxAccuracy, when not null, drops waypoints whose horizontal accuracy is missing or
     * larger. The returned lists follow the filtered, time-sorted waypoints, not origWaypoints.
     */
    public static SpeedResult speedProfile(
            List<Waypoint> origWaypoints,
            double maxSpeed,
            @Nullable Double maxAccel,
            @Nullable Short maxAccuracy
    ) {
        if (origWaypoints.size() == 0) {
            return new SpeedResult(new ArrayList<>(), new ArrayList<>());
        }

        List<Waypoint> waypoints = new ArrayList<>();
        if (maxAccuracy == null) {
            waypoints = new ArrayList<>(origWaypoints);
        } else {
            for (int i = 0; i < origWaypoints.size(); i++) {
                if (origWaypoints.get(i).location.horizontalAccuracy != null &&
                        origWaypoints.get(i).location.horizontalAccuracy <= maxAccuracy
                ) {
                    waypoints.add(origWaypoints.get(i));
                }
            }
        }

        // The accuracy filter can remove every waypoint, so emptiness is checked a second time.
        if (waypoints.size() == 0) {
            return new SpeedResult(new ArrayList<>(), new ArrayList<>());
        }

        // Ascending timestamp order keeps each dt below from being negative.
        Collections.sort(waypoints, new Comparator<Waypoint>() {
            @Override
            public int compare(
                    Waypoint o1,
                    Waypoint o2
            ) {
                return (int) (o1.timestamp - o2.timestamp);
            }
        });

        List<Long> timestamps = new ArrayList<>();
        List<Double> speeds = new ArrayList<>();
        for (int i = 0; i < waypoints.size(); i++) {
            // Every slot starts as null, so a waypoint skipped below keeps an unknown speed.
            speeds.add(null);
            timestamps.add(waypoints.get(i).timestamp);
        }

        //Compute speed from distance
        speeds.set(0, 0.0);
        // Coordinates are stored as integers scaled by 100000 and are divided back to degrees, so
        // 5234567 becomes 52.34567; each leg speed is meters over seconds.
        for (int i = 1; i < waypoints.size(); i++) {
            double distance = SpeedCalculator.haversineDistance(
                    waypoints.get(i - 1).location.latitude / 100000.0,
                    waypoints.get(i - 1).location.longitude / 100000.0,
                    waypoints.get(i).location.latitude / 100000.0,
                    waypoints.get(i).location.longitude / 100000.0
            );
            double dt = (waypoints.get(i).timestamp - waypoints.get(i - 1).timestamp) / 1000.0;
            if (dt == 0) {
                //Invalid speed. Can't divide by zero dt
                continue;
            }
            double s = distance / dt;
            // The negated form also rejects a NaN speed, not only speeds above the cap.
            if (!(s <= maxSpeed)) {
                //Invalid speed. Exceeding maxSpeed
                continue;
            }
            speeds.set(i, s);
        }

        //Known speed overrides computed speed
        for (int i = 0; i < waypoints.size(); i++) {
            // A reported speed that is present and not negative replaces the computed one, even at
            // index 0 or where the computed speed was rejected; it is divided by 10 before use.
            if (waypoints.get(i).speed != null && waypoints.get(i).speed >= 0) {
                speeds.set(i, waypoints.get(i).speed / 10.0);
            }
        }

        //Rate of change
        if (maxAccel != null) {
            // Runs on the merged speeds, so a null neighbour gives a null rate and the sample is
            // cleared as well; for example, speeds [0, 10, 30] at 1-second steps with maxAccel 5
            // give rates [0, 10, 20], which clears indexes 1 and 2.
            List<Double> roc = SpeedCalculator.computeRateOfChange(speeds, timestamps);
            for (int i = 0; i < speeds.size(); i++) {
                if (roc.get(i) == null || roc.get(i) > maxAccel) {
                    //Invalidate fluctuating speeds
                    speeds.set(i, null);
                }
            }
        }

        return new SpeedResult(speeds, timestamps);
    }

    /**
     * Returns null only for an empty input; otherwise it returns the summed length in meters of
     * the time-sorted path, which is 0.0 for a single point.
     */
    @Nullable
    public static Double totalDistance(List<Waypoint> origWaypoints, @Nullable Short maxAccuracy) {
        if (origWaypoints.size() == 0) {
            return null;
        }

        List<Waypoint> waypoints = new ArrayList<>();
        if (maxAccuracy == null) {
            waypoints = new ArrayList<>(origWaypoints);
        } else {
            for (int i = 0; i < origWaypoints.size(); i++) {
                // Unlike speedProfile, this keeps the first and last waypoints in input order
                // whatever their accuracy, so the path keeps both ends.
                if (i == 0 || i == origWaypoints.size() - 1 ||
                        origWaypoints.get(i).location.horizontalAccuracy != null &&
                                origWaypoints.get(i).location.horizontalAccuracy <= maxAccuracy
                ) {
                    waypoints.add(origWaypoints.get(i));
                }
            }
        }

        Collections.sort(waypoints, new Comparator<Waypoint>() {
            @Override
            public int compare(
                    Waypoint o1,
                    Waypoint o2
            ) {
                return (int) (o1.timestamp - o2.timestamp);
            }
        });

        double totalDist = 0.0;
        for (int i = 1; i < waypoints.size(); i++) {
            totalDist += SpeedCalculator.haversineDistance(
                    waypoints.get(i - 1).location.latitude / 100000.0,
                    waypoints.get(i - 1).location.longitude / 100000.0,
                    waypoints.get(i).location.latitude / 100000.0,
                    waypoints.get(i).location.longitude / 100000.0
            );
        }

        return totalDist;
    }

}
