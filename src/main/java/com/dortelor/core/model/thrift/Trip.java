/*
 * Holds one trip record as an immutable value and converts it to and from a stream of numbered
 * fields through its nested adapter. A Builder collects values, build() checks the five required
 * ones (id, start, stop, open trigger and close trigger), and the private constructor moves them
 * into final fields, wrapping collections as read-only views. The writer emits required fields
 * unconditionally and optional ones only when non-null, each under a fixed id with a type code.
 * The reader loops over incoming fields, matches the same id and code pairs into a Builder, and
 * calls build() at the end. equals, hashCode and toString cover all sixteen fields in the same
 * order.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.d;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.c.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("all")
public final class Trip implements b_2 {

    /**
     * One shared instance serves every Trip; TripAdapter has no fields of its own, so all state
     * for a call lives in the protocol object passed in.
     */
    public static final a_2<Trip, Builder> ADAPTER = new TripAdapter();


	/**
	 * Required: written under id 1 with type code 11, and never null in a built Trip, which equals
	 * and hashCode rely on.
	 */
	public final String tripId;

	/**
	 * Required: written under id 2 with type code 10 and unboxed with longValue() when written.
	 */
	public final Long start;

	/**
	 * Required, with the same encoding as start but under id 3.
	 */
	public final Long stop;

	/**
	 * Required: written as the enum's value under id 4 with type code 8, and read back through
	 * DetectionTrigger.findByValue.
	 */
	public final DetectionTrigger tripOpenTrigger;

	/**
	 * Same encoding as the open trigger, under id 5.
	 */
	public final DetectionTrigger tripCloseTrigger;

	/**
	 * Optional: when null, id 6 is left out of the stream entirely.
	 */
	public final TransportMode transportModeHint;

	/**
	 * Optional read-only view. Null and empty differ: null omits id 7, while an empty list writes
	 * a header with size 0 and reads back as an empty list rather than null.
	 */
	public final List<TimeSeries> sensorData;

	/**
	 * Optional list under id 8, encoded like sensorData.
	 */
	public final List<Waypoint> waypoints;

	/**
	 * Optional list under id 9, encoded like sensorData.
	 */
	public final List<MotionActivityEvent> motionActivities;

	/**
	 * Optional string-to-string map under id 10. It is read back into a HashMap, so iteration
	 * order after a round trip can differ from the writer's.
	 */
	public final Map<String, String> metadata;

	/**
	 * Optional single byte under id 11. No field in this class uses id 12, so the reader sends
	 * that id to its default branch.
	 */
	public final Byte closeReason;

	/**
	 * Optional list under id 13, encoded like sensorData.
	 */
	public final List<CallEvent> calls;

	/**
	 * Optional list under id 14, encoded like sensorData.
	 */
	public final List<ScreenEvent> screenEvents;

	/**
	 * Optional byte under id 15, encoded like closeReason.
	 */
	public final Byte tripStartCause;

	/**
	 * Optional byte under id 16, encoded like closeReason.
	 */
	public final Byte tripStopCause;

	/**
	 * Optional list under id 17, the highest id the reader recognizes.
	 */
	public final List<CrashEvent> crashEvents;

	/**
	 * Compares all sixteen fields pairwise. The reference test in each clause covers both the same
	 * object and two nulls. Required fields call equals without a null guard because build()
	 * rejects a null in any of them. Optional fields guard only this side, so a null hint here
	 * against a set hint in the other Trip gives false, while both null gives true. Lists compare
	 * element by element in order, so the same waypoints in a different order are unequal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof Trip)) {
			return false;
		}

		Trip other = (Trip) obj;

		return
            (
            	this.tripId == other.tripId ||
            	this.tripId.equals(other.tripId)
            )

            &&
            (
            	this.start == other.start ||
            	this.start.equals(other.start)
            )

            &&
            (
            	this.stop == other.stop ||
            	this.stop.equals(other.stop)
            )

            &&
            (
            	this.tripOpenTrigger == other.tripOpenTrigger ||
            	this.tripOpenTrigger.equals(other.tripOpenTrigger)
            )

            &&
            (
            	this.tripCloseTrigger == other.tripCloseTrigger ||
            	this.tripCloseTrigger.equals(other.tripCloseTrigger)
            )

            &&
            (
            	this.transportModeHint == other.transportModeHint ||
            	(this.transportModeHint != null && this.transportModeHint.equals(other.transportModeHint))
            )

            &&
            (
            	this.sensorData == other.sensorData ||
            	(this.sensorData != null && this.sensorData.equals(other.sensorData))
            )

            &&
            (
            	this.waypoints == other.waypoints ||
            	(this.waypoints != null && this.waypoints.equals(other.waypoints))
            )

            &&
            (
            	this.motionActivities == other.motionActivities ||
            	(this.motionActivities != null && this.motionActivities.equals(other.motionActivities))
            )

            &&
            (
            	this.metadata == other.metadata ||
            	(this.metadata != null && this.metadata.equals(other.metadata))
            )

            &&
            (
            	this.closeReason == other.closeReason ||
            	(this.closeReason != null && this.closeReason.equals(other.closeReason))
            )

            &&
            (
            	this.calls == other.calls ||
            	(this.calls != null && this.calls.equals(other.calls))
            )

            &&
            (
            	this.screenEvents == other.screenEvents ||
            	(this.screenEvents != null && this.screenEvents.equals(other.screenEvents))
            )

            &&
            (
            	this.tripStartCause == other.tripStartCause ||
            	(this.tripStartCause != null && this.tripStartCause.equals(other.tripStartCause))
            )

            &&
            (
            	this.tripStopCause == other.tripStopCause ||
            	(this.tripStopCause != null && this.tripStopCause.equals(other.tripStopCause))
            )

            &&
            (
            	this.crashEvents == other.crashEvents ||
            	(this.crashEvents != null && this.crashEvents.equals(other.crashEvents))
            )
		;
	}

    /**
     * Starts from a fixed seed. For each field in declaration order it XORs in that field's hash,
     * then multiplies by a fixed constant, with int overflow wrapping silently. A null optional
     * field XORs in 0, which leaves the hash unchanged but still takes the multiply, so at that
     * position a null and a value whose hash is 0 give the same result. Because the fields feed in
     * order, swapping two fields' values usually changes the hash. It stays consistent with equals
     * because both use the fields' own equals and hashCode.
     */
    @Override
    public final int hashCode() {
        int hash = 16777619;

        hash ^= tripId.hashCode();
        hash *= 0x811C9DC5;

        hash ^= start.hashCode();
        hash *= 0x811C9DC5;

        hash ^= stop.hashCode();
        hash *= 0x811C9DC5;

        hash ^= tripOpenTrigger.hashCode();
        hash *= 0x811C9DC5;

        hash ^= tripCloseTrigger.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (transportModeHint == null) ? 0 : transportModeHint.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (sensorData == null) ? 0 : sensorData.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (waypoints == null) ? 0 : waypoints.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (motionActivities == null) ? 0 : motionActivities.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (metadata == null) ? 0 : metadata.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (closeReason == null) ? 0 : closeReason.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (calls == null) ? 0 : calls.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (screenEvents == null) ? 0 : screenEvents.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (tripStartCause == null) ? 0 : tripStartCause.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (tripStopCause == null) ? 0 : tripStopCause.hashCode();
        hash *= 0x811C9DC5;

        hash ^= (crashEvents == null) ? 0 : crashEvents.hashCode();
        hash *= 0x811C9DC5;

        return hash;
    }

    /**
     * Labels fields with the stream's snake_case names, not the Java names. Absent optional fields
     * print as null, and lists and maps use their own toString, so a trip with many waypoints or
     * sensor samples produces a very long string.
     */
    @Override
    public final String toString() {
        return "Trip{"
            + "trip_id=" + tripId
            + ", start=" + start
            + ", stop=" + stop
            + ", trip_open_trigger=" + tripOpenTrigger
            + ", trip_close_trigger=" + tripCloseTrigger
            + ", transport_mode_hint=" + transportModeHint
            + ", sensor_data=" + sensorData
            + ", waypoints=" + waypoints
            + ", motion_activities=" + motionActivities
            + ", metadata=" + metadata
            + ", close_reason=" + closeReason
            + ", calls=" + calls
            + ", screen_events=" + screenEvents
            + ", trip_start_cause=" + tripStartCause
            + ", trip_stop_cause=" + tripStopCause
            + ", crash_events=" + crashEvents
        + "}";
    }

    /**
     * Reached only from build(), after the required checks pass. Collections are wrapped in
     * unmodifiable views, not copied. Later changes made to the same list or map through the
     * builder's or the caller's reference therefore show through in this Trip. Scalars and enums
     * are stored as given.
     */
    private Trip(Builder builder) {
		this.tripId = builder.tripId;
		this.start = builder.start;
		this.stop = builder.stop;
		this.tripOpenTrigger = builder.tripOpenTrigger;
		this.tripCloseTrigger = builder.tripCloseTrigger;
		this.transportModeHint = builder.transportModeHint;
		// A null list stays null, so the writer can tell an absent field from an empty one.
		this.sensorData = (builder.sensorData == null ? null : Collections.unmodifiableList(builder.sensorData));
		this.waypoints = (builder.waypoints == null ? null : Collections.unmodifiableList(builder.waypoints));
		this.motionActivities = (builder.motionActivities == null ? null : Collections.unmodifiableList(builder.motionActivities));
		this.metadata = (builder.metadata == null ? null : Collections.unmodifiableMap(builder.metadata));
		this.closeReason = builder.closeReason;
		this.calls = (builder.calls == null ? null : Collections.unmodifiableList(builder.calls));
		this.screenEvents = (builder.screenEvents == null ? null : Collections.unmodifiableList(builder.screenEvents));
		this.tripStartCause = builder.tripStartCause;
		this.tripStopCause = builder.tripStopCause;
		this.crashEvents = (builder.crashEvents == null ? null : Collections.unmodifiableList(builder.crashEvents));
	}

    /**
     * Pairs a writer and a reader that must stay in step. If either side changes an id or type
     * code, the reader no longer stores that field and handles it through its fallback branches
     * instead.
     */
    private static final class TripAdapter implements a_2 {
        @Override
        public final void a(e protocol, Object structObj) throws IOException {
            // An unchecked cast: passing anything other than a Trip throws ClassCastException.
            Trip struct = (Trip)structObj;
            protocol.a(1, (byte) 11);
            protocol.a(struct.tripId);

            protocol.a(2, (byte) 10);
            protocol.a(struct.start.longValue());

            protocol.a(3, (byte) 10);
            protocol.a(struct.stop.longValue());

            protocol.a(4, (byte) 8);
            protocol.a(struct.tripOpenTrigger.value);

            protocol.a(5, (byte) 8);
            protocol.a(struct.tripCloseTrigger.value);

            // Optional fields are written only when non-null, so the reader leaves them unset and
            // build() produces null for them.
            if (struct.transportModeHint != null) {
                protocol.a(6, (byte) 8);
                protocol.a(struct.transportModeHint.value);
            }

            if (struct.sensorData != null) {
                // A list field passes its element type code 12 and its size before the elements,
                // which lets the reader presize the list and count the elements off.
                protocol.a(7, (byte) 15);
                protocol.a((byte) 12, struct.sensorData.size());
                for (TimeSeries listIter : struct.sensorData) {
                    TimeSeries.ADAPTER.a(protocol, listIter);

                }
            }

            if (struct.waypoints != null) {
                protocol.a(8, (byte) 15);
                // For example, three waypoints produce id 8 with code 15, then 12 with size 3,
                // then three Waypoint records.
                protocol.a((byte) 12, struct.waypoints.size());
                for (Waypoint listIter : struct.waypoints) {
                    Waypoint.ADAPTER.a(protocol, listIter);

                }
            }

            if (struct.motionActivities != null) {
                protocol.a(9, (byte) 15);
                protocol.a((byte) 12, struct.motionActivities.size());
                for (MotionActivityEvent listIter : struct.motionActivities) {
                    MotionActivityEvent.ADAPTER.a(protocol, listIter);

                }
            }

            if (struct.metadata != null) {
                protocol.a(10, (byte) 13);
                // A map passes its key and value type codes, both 11, and its entry count,
                // followed by each key and its value as alternating strings.
                protocol.a((byte) 11, (byte) 11, struct.metadata.size());
                for (Map.Entry<String,String> mapIter : struct.metadata.entrySet()) {
                    protocol.a(mapIter.getKey());
                    protocol.a(mapIter.getValue());

                }
            }

            if (struct.closeReason != null) {
                // A byte uses type code 3 and is written with byteValue(), so any signed value
                // from -128 to 127 passes through unchanged.
                protocol.a(11, (byte) 3);
                protocol.a(struct.closeReason.byteValue());
            }

            if (struct.calls != null) {
                protocol.a(13, (byte) 15);
                protocol.a((byte) 12, struct.calls.size());
                for (CallEvent listIter : struct.calls) {
                    CallEvent.ADAPTER.a(protocol, listIter);

                }
            }

            if (struct.screenEvents != null) {
                protocol.a(14, (byte) 15);
                protocol.a((byte) 12, struct.screenEvents.size());
                for (ScreenEvent listIter : struct.screenEvents) {
                    ScreenEvent.ADAPTER.a(protocol, listIter);

                }
            }

            if (struct.tripStartCause != null) {
                protocol.a(15, (byte) 3);
                protocol.a(struct.tripStartCause.byteValue());
            }

            if (struct.tripStopCause != null) {
                protocol.a(16, (byte) 3);
                protocol.a(struct.tripStopCause.byteValue());
            }

            if (struct.crashEvents != null) {
                protocol.a(17, (byte) 15);
                protocol.a((byte) 12, struct.crashEvents.size());
                for (CrashEvent listIter : struct.crashEvents) {
                    CrashEvent.ADAPTER.a(protocol, listIter);

                }
            }
            // Called once after the last field, whether or not any optional field was written.
            protocol.a();
        }

        @Override
        public final Trip a(e protocol) throws IOException {
            Builder builder = new Builder();

            while (true) {
                b field = protocol.b();
                // type 0 marks the end of the struct
                if (field.b == 0) {
                    break;
                }

                // The case numbers are the same ids the writer emits.
                switch (field.c) {
                    case 1: {
                        // The value is stored only when the type code matches the one the writer
                        // uses for this id. Otherwise it is passed to a.a with that code, and the
                        // builder field keeps whatever it held before.
                        if (field.b == 11) {
                            String value = protocol.l();

                            builder.setTripId(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 2: {
                        if (field.b == 10) {
                            Long value = protocol.j();

                            builder.setStart(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 3: {
                        if (field.b == 10) {
                            Long value = protocol.j();

                            builder.setStop(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 4: {
                        if (field.b == 8) {
                            int rawValue = protocol.i();
                            DetectionTrigger value = DetectionTrigger
                                .findByValue(rawValue);
                            // An int with no matching DetectionTrigger aborts the whole read with
                            // a PROTOCOL_ERROR instead of leaving the field unset, so one unknown
                            // enum value loses the entire Trip.
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + rawValue);
                            }

                            builder.setTripOpenTrigger(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 5: {
                        if (field.b == 8) {
                            int rawValue = protocol.i();
                            DetectionTrigger value = DetectionTrigger
                                .findByValue(rawValue);
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + rawValue);
                            }

                            builder.setTripCloseTrigger(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 6: {
                        if (field.b == 8) {
                            int rawValue = protocol.i();
                            TransportMode value = TransportMode
                                .findByValue(rawValue);
                            // The same strict rule applies to TransportMode even though this field
                            // is optional: an unknown value fails the read rather than yielding a
                            // null hint.
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TransportMode: " + rawValue);
                            }

                            builder.setTransportModeHint(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 7: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            // The count from the header both presizes the ArrayList and bounds the
                            // loop, so the list ends with exactly that many elements, in stream
                            // order.
                            List<TimeSeries> listObj = new ArrayList<TimeSeries>(lv.b);
                            TimeSeries element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (TimeSeries) TimeSeries.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setSensorData(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 8: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            List<Waypoint> listObj = new ArrayList<Waypoint>(lv.b);
                            Waypoint element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (Waypoint) Waypoint.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setWaypoints(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 9: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            List<MotionActivityEvent> listObj = new ArrayList<MotionActivityEvent>(lv.b);
                            MotionActivityEvent element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (MotionActivityEvent) MotionActivityEvent.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setMotionActivities(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 10: {
                        if (field.b == 13) {
                            d mv = protocol.c();
                            // Presized from the header count. A duplicate key in the stream keeps
                            // its last value, so the map can end with fewer entries than the
                            // count.
                            Map<String,String> mapObj = new HashMap<String,String>(mv.c);
                            String mapKey;
                            String mapValue;
                            for (int mapIter = 0; mapIter < mv.c; mapIter++) {
                                mapKey = protocol.l();
                                mapValue = protocol.l();

                                mapObj.put(mapKey, mapValue);
                            }
                            builder.setMetadata(mapObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 11: {
                        if (field.b == 3) {
                            // The byte is stored with no range check, and the same holds for the
                            // start and stop causes.
                            Byte value = protocol.g();

                            builder.setCloseReason(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 13: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            List<CallEvent> listObj = new ArrayList<CallEvent>(lv.b);
                            CallEvent element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (CallEvent) CallEvent.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setCalls(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 14: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            List<ScreenEvent> listObj = new ArrayList<ScreenEvent>(lv.b);
                            ScreenEvent element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (ScreenEvent) ScreenEvent.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setScreenEvents(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 15: {
                        if (field.b == 3) {
                            Byte value = protocol.g();

                            builder.setTripStartCause(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 16: {
                        if (field.b == 3) {
                            Byte value = protocol.g();

                            builder.setTripStopCause(value);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    case 17: {
                        if (field.b == 15) {
                            c lv = protocol.d();
                            List<CrashEvent> listObj = new ArrayList<CrashEvent>(lv.b);
                            CrashEvent element;
                            for (int listIter = 0; listIter < lv.b; listIter++) {
                                element = (CrashEvent) CrashEvent.ADAPTER.a(protocol);

                                listObj.add(element);
                            }
                            builder.setCrashEvents(listObj);
                        } else {
                            a.a(protocol, field.b);
                        }
                        break;
                    }
                    // Any id without a case, including 12 and any id above 17, is passed to a.a
                    // with its type code, and the loop then reads the next field.
                    default:
                        a.a(protocol, field.b);
                }
            }


            // Any required field still missing at this point makes build() throw, so the reader
            // never returns a partial Trip.
            return builder.build();
        }
    }

/**
 * A mutable collector whose setters return this for chaining. Required setters reject null at
 * once, while optional setters accept null to clear a value. It keeps references to the lists and
 * map it receives, and the built Trip wraps those same objects.
 */
public static final class Builder {
				private String tripId;
				private Long start;
				private Long stop;
				private DetectionTrigger tripOpenTrigger;
				private DetectionTrigger tripCloseTrigger;
				private TransportMode transportModeHint;
				private List<TimeSeries> sensorData;
				private List<Waypoint> waypoints;
				private List<MotionActivityEvent> motionActivities;
				private Map<String,String> metadata;
				private Byte closeReason;
				private List<CallEvent> calls;
				private List<ScreenEvent> screenEvents;
				private Byte tripStartCause;
				private Byte tripStopCause;
				private List<CrashEvent> crashEvents;
	/**
	 * No defaults are set, so every field starts as null and all five required fields must be set
	 * before build().
	 */
	public Builder() {
	}
	public final Builder setTripId(String tripId) {
		// Fails fast with a NullPointerException that names the field, so build()'s later check
		// only ever catches required fields that were never set.
		this.tripId = Objects.requireNonNull(tripId, "Required field 'trip_id' cannot be null");

		return this;
	}
	public final Builder setStart(Long start) {
		this.start = Objects.requireNonNull(start, "Required field 'start' cannot be null");

		return this;
	}
	public final Builder setStop(Long stop) {
		this.stop = Objects.requireNonNull(stop, "Required field 'stop' cannot be null");

		return this;
	}
	public final Builder setTripOpenTrigger(DetectionTrigger tripOpenTrigger) {
		this.tripOpenTrigger = Objects.requireNonNull(tripOpenTrigger, "Required field 'trip_open_trigger' cannot be null");

		return this;
	}
	public final Builder setTripCloseTrigger(DetectionTrigger tripCloseTrigger) {
		this.tripCloseTrigger = Objects.requireNonNull(tripCloseTrigger, "Required field 'trip_close_trigger' cannot be null");

		return this;
	}
	public final Builder setTransportModeHint(TransportMode transportModeHint) {
		// Accepts null, which clears the hint and makes the writer omit id 6.
		this.transportModeHint = transportModeHint;

		return this;
	}
	public final Builder setSensorData(List<TimeSeries> sensorData) {
		// Stored by reference; the Trip built later wraps this same list.
		this.sensorData = sensorData;

		return this;
	}
	public final Builder setWaypoints(List<Waypoint> waypoints) {
		this.waypoints = waypoints;

		return this;
	}
	public final Builder setMotionActivities(List<MotionActivityEvent> motionActivities) {
		this.motionActivities = motionActivities;

		return this;
	}
	public final Builder setMetadata(Map<String,String> metadata) {
		// Stored by reference; the Trip wraps this same map.
		this.metadata = metadata;

		return this;
	}
	public final Builder setCloseReason(Byte closeReason) {
		// Accepts null to clear; any byte value is kept as given.
		this.closeReason = closeReason;

		return this;
	}
	public final Builder setCalls(List<CallEvent> calls) {
		this.calls = calls;

		return this;
	}
	public final Builder setScreenEvents(List<ScreenEvent> screenEvents) {
		this.screenEvents = screenEvents;

		return this;
	}
	public final Builder setTripStartCause(Byte tripStartCause) {
		this.tripStartCause = tripStartCause;

		return this;
	}
	public final Builder setTripStopCause(Byte tripStopCause) {
		this.tripStopCause = tripStopCause;

		return this;
	}
	public final Builder setCrashEvents(List<CrashEvent> crashEvents) {
		// Stored by reference, like the other optional lists.
		this.crashEvents = crashEvents;

		return this;
	}


		/**
		 * Checks the required fields in declaration order and throws IllegalStateException naming
		 * the first one missing; optional fields may all be null. The builder is not cleared, so
		 * calling build() again returns another Trip that shares the same collections.
		 */
		public final Trip build() {
			if (tripId == null) {
				throw new IllegalStateException("Required field 'trip_id' is missing");
			}
			if (start == null) {
				throw new IllegalStateException("Required field 'start' is missing");
			}
			if (stop == null) {
				throw new IllegalStateException("Required field 'stop' is missing");
			}
			if (tripOpenTrigger == null) {
				throw new IllegalStateException("Required field 'trip_open_trigger' is missing");
			}
			if (tripCloseTrigger == null) {
				throw new IllegalStateException("Required field 'trip_close_trigger' is missing");
			}
			return new Trip(this);
		}
	}

}
