/*
 * Holds one time span of a trip with its vehicle mode and optional distance, speed, speeding and
 * hard-event metrics. The constructor sets only the span and the mode. The metrics start null and
 * are filled through setters, and the end time and mode can also be changed so a segment can be
 * extended or relabelled in place. Equality and hashing cover every field.
 */
package com.dortelor.sdk.ondevice.transportclassifier;

import androidx.annotation.Nullable;

import com.dortelor.sdk.DontObfuscate;

import java.util.List;

/**
 * Encapsulates a single transport segment during a trip.
 */
@DontObfuscate
public class TransportSegment {

    /**
     * Timestamp indicating where the segment started within the trip.
     */
    private long startTime;
    /**
     * Timestamp indicating where the segment ended within the trip.
     */
    private long endTime;

    /**
     * The mode of vehicle that was used for this segment.
     */
    private VehicleMode vehicleMode;

    /**
     * The total distance made during this segment. Can be null.
     */
    @Nullable
    private Double distance;

    /**
     * The average speed during this segment. Can be null.
     */
    @Nullable
    private Double averageSpeed;

    /**
     * The top speed during this segment. Can be null.
     */
    @Nullable
    private Double topSpeed;

    /**
     * The percentage of time the user was speeding during the transport usage.
     */
    @Nullable
    private Integer percentOfTimeSpeeding;

    /**
     * The list of detected hard events.
     */
    @Nullable
    private List<HardEvent> hardEvents;

    /**
     * Optional metrics stay null, so this segment is no longer equal to an otherwise identical one
     * once any metric is set on either.
     */
    public TransportSegment(long startTime, long endTime, VehicleMode vehicleMode) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.vehicleMode = vehicleMode;
    }

    /**
     * Two nulls count as equal, a null and a non-null do not, and the same reference matches
     * before equals is called.
     */
    private boolean isObjectsEqual(@Nullable Object o1, @Nullable Object o2) {
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Rejects null, and admits subclasses because the class is not final.
        if (!(o instanceof TransportSegment)) {
            return false;
        }

        TransportSegment that = (TransportSegment)o;
        // Times and the enum mode compare by value or identity. The boxed metrics and the
        // hard-event list go through isObjectsEqual, so a null field matches only null.
        return this.startTime == that.startTime && this.endTime == that.endTime
                && this.vehicleMode == that.vehicleMode
                && isObjectsEqual(this.distance, that.distance)
                && isObjectsEqual(this.averageSpeed, that.averageSpeed)
                && isObjectsEqual(this.topSpeed, that.topSpeed)
                && isObjectsEqual(this.percentOfTimeSpeeding, that.percentOfTimeSpeeding)
                && isObjectsEqual(this.hardEvents, that.hardEvents);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits by XORing its high and low halves. For example,
        // 0x100000001 gives 1 ^ 1 = 0.
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        // Each further field is mixed in with the multiplier 31 and nulls add 0, which matches the
        // fields that equals compares.
        result = 31 * result + (vehicleMode != null ? vehicleMode.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (averageSpeed != null ? averageSpeed.hashCode() : 0);
        result = 31 * result + (topSpeed != null ? topSpeed.hashCode() : 0);
        result = 31 * result + (percentOfTimeSpeeding != null ? percentOfTimeSpeeding.hashCode() : 0);
        result = 31 * result + (hardEvents != null ? hardEvents.hashCode() : 0);
        return result;
    }

    @Nullable
    public Double getAverageSpeed() {
        return averageSpeed;
    }

    @Nullable
    public Double getDistance() {
        return distance;
    }

    public long getEndTime() {
        return endTime;
    }

    @Nullable
    public List<HardEvent> getHardEvents() {
        return hardEvents;
    }

    @Nullable
    public Integer getPercentOfTimeSpeeding() {
        return percentOfTimeSpeeding;
    }

    public long getStartTime() {
        return startTime;
    }

    @Nullable
    public Double getTopSpeed() {
        return topSpeed;
    }

    public VehicleMode getVehicleMode() {
        return vehicleMode;
    }

    public void setAverageSpeed(@Nullable Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDistance(@Nullable Double distance) {
        this.distance = distance;
    }

    /**
     * The end time feeds equals and hashCode, so changing it on a segment held in a hash-based set
     * or map key makes that entry unreachable.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the given list reference, so later changes to that list show in getHardEvents, equals
     * and hashCode.
     */
    public void setHardEvents(List<HardEvent> hardEvents) {
        this.hardEvents = hardEvents;
    }

    public void setPercentOfTimeSpeeding(@Nullable Integer percentOfTimeSpeeding) {
        this.percentOfTimeSpeeding = percentOfTimeSpeeding;
    }

    public void setTopSpeed(@Nullable Double topSpeed) {
        this.topSpeed = topSpeed;
    }

    public void setVehicleMode(VehicleMode vehicleMode) {
        this.vehicleMode = vehicleMode;
    }

    @Override
    public String toString() {
        return "TransportSegment{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", vehicleMode=" + vehicleMode +
                ", distance=" + distance +
                ", averageSpeed=" + averageSpeed +
                ", topSpeed=" + topSpeed +
                ", percentOfTimeSpeeding=" + percentOfTimeSpeeding +
                ", hardEvents=" + hardEvents +
                '}';
    }
}
