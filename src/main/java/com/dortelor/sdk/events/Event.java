/*
 * Event is a bus message: an integer type code plus an optional payload of any object. getTypeName
 * turns the code into a readable label, and hasPayload lets receivers check for a payload before
 * using getPayload's result. Both fields are public and mutable, so every getter reflects whatever
 * was last assigned rather than the constructor arguments.
 */
package com.dortelor.sdk.events;

import androidx.annotation.Nullable;

public final class Event {

	/**
	 * May be null; callers should test hasPayload or check for null before dereferencing, since no
	 * constructor requires a value.
	 */
	@Nullable
	public Object payload;
	/**
	 * The numeric code getTypeName switches on. No range check is made, so any int is accepted,
	 * including codes that have no named case.
	 */
	public int type;

	/**
	 * Payload-less form: delegates with null, so hasPayload returns false until payload is
	 * assigned.
	 */
	public Event(int type) {
		this(type, null);
	}

	/**
	 * Both arguments are stored as given; the payload is not copied, so later changes to that
	 * object are visible through this event.
	 */
	public Event(int type, @Nullable Object payload) {
		this.type = type;
		this.payload = payload;
	}

	/**
	 * Returns the current field value, which may differ from the constructor argument if type was
	 * reassigned.
	 */
	public final int getType() {
		return type;
	}

	/**
	 * Maps each known code to a constant-style name through one switch; every case returns
	 * directly, so there is no fall-through between cases. Example: type 3 yields
	 * "CONFIGURATION_UPDATED" and type 57 yields "SUBMIT_BATCHED_PAYLOADS".
	 */
	public final String getTypeName() {
        switch (type) {
            case 1:
                return "SENSORS_START";
            case 2:
                return "SENSORS_STOP";
			case 3:
                return "CONFIGURATION_UPDATED";
            case 4:
                return "GEOFENCE_WAITING_ENTER_TIMEOUT";
            case 5:
                return "GEOFENCE_WAITING_DWELL_TIMEOUT";
            case 6:
                return "ALARM_SCHEDULE";
            case 7:
                return "ALARM_CANCEL";
            case 8:
                return "GEOFENCE_TRANSITION_TIMEOUT";
            case 9:
                return "CALL_DETECTOR_START";
            case 10:
                return "CALL_DETECTOR_STOP";
            case 11:
                return "MOTION_ACTIVITY_START";
            case 12:
                return "SCREEN_DETECTOR_START";
            case 13:
                return "SCREEN_DETECTOR_STOP";
            case 14:
            	return "OTG_CHECK";
            case 15:
            	return "LOCATION_FIX_START";
			case 16:
            	return "LOCATION_FIX_STOP";
            case 17:
            	return "LOCATION_FIX_TIMEDOUT";
            case 18:
            	return "LOCATION_FIX_RECEIVED";
			case 19:
                return "FORCED_MOVING_START";
			case 20:
                return "FORCED_MOVING_STOP";
			case 21:
				return "CRASH_DETECTOR_START";
			case 22:
				return "CRASH_DETECTOR_STOP";
			case 23:
				return "GEOFENCE_TIMEOUT_OTG";
			case 24:
				return "GEOFENCE_TIMEOUT_OTG_RESOLVED";
			case 25:
				return "TRIP_TIMEOUT_MONITOR_START";
			case 26:
				return "TRIP_TIMEOUT_MONITOR_STOP";
			case 27:
				return "MOTION_ACTIVITY_STOP";
            case 28:
                return "FORCED_MOVING_START_RESULT";
            case 29:
                return "FORCED_MOVING_STOP_RESULT";
			case 30:
            	return "PAYLOAD_READY";
			case 31:
                return "PAYLOAD_FORCE_SUBMISSION";
			case 32:
                return "GEOFENCE_STATE_RESET";
			case 33:
                return "CONFIG_UPDATE_REQUEST";
			case 34:
				return "DISK_QUOTA_STATUS_UPDATED";
			case 35:
				return "BANDWIDTH_QUOTA_STATUS_UPDATED";
			case 36:
                return "PAYLOAD_SUBMISSION_RESULT";
            case 37:
                return "FORCED_MOVING_TIMEOUT";
            case 38:
                return "NO_ACCURATE_LOCATIONS_OTG";
            case 39:
                return "NO_ACCURATE_LOCATIONS_OTG_RESOLVED";
			case 40:
				return "MOVING_STATE_TIMEOUT";
            case 41:
                return "CREATE_STATIONARY_GEOFENCE";
            case 42:
                return "LIKELY_STATIONARY";
            case 43:
                return "DESTROY_STATIONARY_GEOFENCE";
            case 44:
                return "GEOFENCE_STATE_STOP";
            case 45:
                return "ENSURE_STATIONARY_GEOFENCE";
            case 46:
                return "CHECK_POWER_INFO";
            case 47:
                return "UPLOAD_LOGS";
            case 48:
                return "ACTIVITY_TRANSITION_START";
            case 49:
                return "ACTIVITY_TRANSITION_STOP";
            case 50:
                return "LOCATION_MODE_CHANGED";
            case 51:
                return "GET_LAST_KNOWN_LOCATION";
            case 52:
                return "LAST_KNOWN_LOCATION_RESPONSE";
            case 53:
                return "LIKELY_STATIONARY_MIN_WINDOW_TO_KEEP_LOCATIONS_MILLIS";
            case 54:
                return "START_AUDIO_WITH_LOCATION";
            case 55:
                return "STOP_AUDIO_WITH_LOCATION";
            case 56:
                return "NEW_USER_ACTIVITY";
            case 57:
                return "SUBMIT_BATCHED_PAYLOADS";
            case 58:
                return "PAYLOAD_BATCHER_TRIGGERED";
            case 59:
                return "VENUEMAP_UPDATE_REQUEST";
            case 60:
                return "TOKEN_REFRESH_COMPLETE";
            // No case exists for 61, so an event of type 61 gets no name and drops to the digit
            // fallback below.
            case 62:
                return "INTERNAL_GEOFENCE_UPDATE_LOCATION";
            case 63:
                return "INTERNAL_GEOFENCE_ADDED_REMOVED";
            case 64:
                return "TYPE_INTERNAL_GEOFENCE_LOCATION_UPDATED";
            case 65:
                return "TYPE_MOTION_ACTIVITY_START_CONTINUOUS";
            case 66:
                return "TYPE_MOTION_ACTIVITY_STOP_CONTINUOUS";
            case 67:
                return "HARD_EVENT_DETECTOR_START";
            case 68:
                return "HARD_EVENT_DETECTOR_STOP";
            case 69:
                return "APP_UDPATED_PROFILING_MODE";
        }
        // Fallback for any code without a case: 61 gives "61", 0 gives "0", 70 gives "70" and -1
        // gives "-1", so the method never returns null.
        return String.valueOf(type);
	}

	@Nullable
	public final Object getPayload() {
		return payload;
	}

	/**
	 * True only while the payload field is non-null; it reads the public field, so it tracks later
	 * reassignment.
	 */
	public final boolean hasPayload() {
		return payload != null;
	}

}
