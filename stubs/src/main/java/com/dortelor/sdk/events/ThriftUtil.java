// Stand-in for the Dortelor SDK's ThriftUtil (renamed vendor code, missing from the tree), written from its
// callers: builds the SDK's data events (a CorrelatedEvent around one EventProperty struct, with the next
// correlation id) and converts locations. Location2 holds degrees x 100000, metres, degrees and tenths of m/s,
// as the SDK's SpeedCalculator reads them.
package com.dortelor.sdk.events;

import android.location.Location;

import com.dortelor.core.model.event.CallEvent;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.core.model.event.CrashEvent;
import com.dortelor.core.model.event.EventProperty;
import com.dortelor.core.model.event.ExceptionEvent;
import com.dortelor.core.model.event.HardEvent2;
import com.dortelor.core.model.event.HardEvents;
import com.dortelor.core.model.event.Location2;
import com.dortelor.core.model.event.LocationEvent;
import com.dortelor.core.model.event.MotionActivityConfidence;
import com.dortelor.core.model.event.MotionActivityEvent;
import com.dortelor.core.model.event.SensorDataEvent;
import com.dortelor.core.model.event.TransportSegment2;
import com.dortelor.core.model.event.TripProfileCompleteEvent;
import com.dortelor.core.model.event.TripProfileEvent;
import com.dortelor.sdk.ondevice.transportclassifier.HardEvent;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ThriftUtil {

    public final CorrelationIdCache correlationIds;

    public ThriftUtil(CorrelationIdCache correlationIds) {
        this.correlationIds = correlationIds;
    }

    private CorrelatedEvent.CorrelatedEventBuilder wrap(EventProperty.Builder property, long eventTime) {
        return new CorrelatedEvent.CorrelatedEventBuilder()
                .setCorrelationId(correlationIds.nextId())
                .setEventTime(eventTime)
                .setEventProperty(property.build());
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildEvent(byte callState, byte callProtocol, long timestamp) {
        CallEvent call = new CallEvent.Builder().setType(callState).setCallProtocol(callProtocol).build();
        return wrap(new EventProperty.Builder().setCallEvent(call), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildCorrelatedEvent(List<HardEvent2> hardEvents, Long timestamp) {
        HardEvents events = new HardEvents.Builder().setHardEvents(hardEvents).build();
        return wrap(new EventProperty.Builder().setHardEvents(events), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder createCrashEvent(Location2 location, long timestamp) {
        CrashEvent crash = new CrashEvent.Builder().setLocation(location).build();
        return wrap(new EventProperty.Builder().setCrashEvent(crash), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder createExceptionEvent(String stackTrace, long timestamp, boolean debugger) {
        ExceptionEvent exception = new ExceptionEvent.ExceptionEventBuilder()
                .setStacktrace(stackTrace).setIsDebuggerConnected(debugger).build();
        return wrap(new EventProperty.Builder().setExceptionEvent(exception), timestamp);
    }

    /** One chunk of samples: offsets in ms from the chunk's first sample, values in thousandths. */
    public CorrelatedEvent.CorrelatedEventBuilder createSensorDataEvent(Long timestamp, byte type, SensorDataBuffer buffer,
                                                                       Map<Byte, Long> referenceTimestamps) {
        long[] nanos = buffer.getTimestampsNanos();
        float[][] values = buffer.getValues();
        List<Integer> offsets = new ArrayList<>();
        List<List<Integer>> axes = new ArrayList<>();
        for (int axis = 0; axis < values.length; axis++) {
            axes.add(new ArrayList<Integer>());
        }
        for (int i = 0; i < buffer.size(); i++) {
            offsets.add((int) TimeUnit.NANOSECONDS.toMillis(nanos[i] - nanos[0]));
            for (int axis = 0; axis < values.length; axis++) {
                axes.get(axis).add(Math.round(values[axis][i] * 1000));
            }
        }
        SensorDataEvent data = new SensorDataEvent.SensorDataEventBuilder()
                .setType(type)
                .setBaseTimestamp(timestamp)
                .setBaseOffsets(offsets)
                .setI32Measurements(axes)
                .setAndroidSensorTimestampReferencePoints(new HashMap<>(referenceTimestamps))
                .build();
        return wrap(new EventProperty.Builder().setSensorDataEvent(data), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildTripProfileEvent(String tripId, List<TransportSegment> segments,
                                                                       long timestamp, long startTime, long endTime) {
        List<TransportSegment2> out = new ArrayList<>();
        for (TransportSegment s : segments) {
            List<HardEvent2> hardEvents = new ArrayList<>();
            if (s.getHardEvents() != null) {
                for (HardEvent h : s.getHardEvents()) {
                    hardEvents.add(new HardEvent2.Builder().setTimestamp(h.getTimestamp())
                            .setMagnitude(h.getMagnitude()).setTripId(tripId).build());
                }
            }
            out.add(new TransportSegment2.TransportSegmentBuilder()
                    .setStartTime(s.getStartTime())
                    .setEndTime(s.getEndTime())
                    .setType((byte) s.getVehicleMode().ordinal())
                    .setDistance(s.getDistance() == null ? null : (int) Math.round(s.getDistance()))
                    .setAverageSpeed(s.getAverageSpeed() == null ? null : (int) Math.round(s.getAverageSpeed()))
                    .setTopSpeed(s.getTopSpeed() == null ? null : (int) Math.round(s.getTopSpeed()))
                    .setHardEvents(hardEvents)
                    .build());
        }
        TripProfileEvent profile = new TripProfileEvent.TripProfileEventBuilder().setTripId(tripId)
                .setTransportSegments(out).setStartTime(startTime).setEndTime(endTime).build();
        return wrap(new EventProperty.Builder().setTripProfileEvent(profile), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildTripSummaryEvent(String tripId, long startTime, long endTime,
                                                                       long timestamp) {
        TripProfileCompleteEvent complete = new TripProfileCompleteEvent.TripProfileCompleteEventBuilder()
                .setTripId(tripId).setStartTime(startTime).setEndTime(endTime).build();
        return wrap(new EventProperty.Builder().setTripProfileCompleteEvent(complete), timestamp);
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildLocationEvent(Location location) {
        LocationEvent event = new LocationEvent.Builder().setLocation(toThriftLocation(location)).build();
        return wrap(new EventProperty.Builder().setLocationEvent(event), location.getTime());
    }

    public CorrelatedEvent.CorrelatedEventBuilder buildMotionActivityEvent(long timestamp, byte activity, byte confidence) {
        MotionActivityEvent event = new MotionActivityEvent.Builder().setTimestamp(timestamp).setMotionActivity(activity)
                .setConfidence(new MotionActivityConfidence.Builder().setAndroidConfidence(confidence).build()).build();
        return wrap(new EventProperty.Builder().setMotionActivityEvent(event), timestamp);
    }

    public Location2 toThriftLocation(Location location) {
        Location2.Builder b = new Location2.Builder()
                .setTimestamp(location.getTime())
                .setLatitude((int) Math.round(location.getLatitude() * 1e5))
                .setLongitude((int) Math.round(location.getLongitude() * 1e5));
        if (location.hasAccuracy()) {
            b.setHorizontalAccuracy((short) Math.round(location.getAccuracy()));
        }
        if (location.hasAltitude()) {
            b.setElevation((short) Math.round(location.getAltitude()));
        }
        if (location.hasBearing()) {
            b.setDirection((short) Math.round(location.getBearing()));
        }
        if (location.hasSpeed()) {
            b.setSpeed((short) Math.round(location.getSpeed() * 10));
        }
        return b.build();
    }

    public Location toAndroidLocation(Location2 l) {
        Location location = new Location("dortelor");
        location.setTime(l.timestamp);
        location.setLatitude(l.latitude / 1e5);
        location.setLongitude(l.longitude / 1e5);
        if (l.horizontalAccuracy != null) {
            location.setAccuracy(l.horizontalAccuracy);
        }
        if (l.elevation != null) {
            location.setAltitude(l.elevation);
        }
        if (l.direction != null) {
            location.setBearing(l.direction);
        }
        if (l.speed != null) {
            location.setSpeed(l.speed / 10f);
        }
        return location;
    }
}
