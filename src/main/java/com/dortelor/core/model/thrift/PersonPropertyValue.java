/*
 * Holds a value that is exactly one of ten nested structures and converts it to and from a Thrift
 * protocol stream. The adapter's write emits the non-null member under its fixed field id and then
 * ends the struct. The adapter's read loops over incoming fields, fills a Builder with each member
 * whose id and type id match, and skips everything else. It finishes with Builder.build(), which
 * rejects any result that does not have exactly one member set. Built instances never change, and
 * equals, hashCode and toString cover all ten members.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class PersonPropertyValue implements Struct {
    /**
     * Shared adapter that keeps no state, so one instance serves every caller; the byte argument
     * only selects a constructor and its value is unused. Nested members are written and read
     * through their own ADAPTER fields in the same way.
     */
    public static final Adapter<PersonPropertyValue, Builder> ADAPTER = new PersonPropertyValueAdapter((byte) 0);
    /**
     * Each of the ten members below is null unless it is the chosen one; build() guarantees
     * exactly one is non-null, while the public constructor copies whatever the builder holds.
     */
    @Nullable
    public final Trip trip;
    @Nullable
    public final DeviceInfo deviceInfo;
    @Nullable
    public final MetaData metadata;
    @Nullable
    public final TripEvent tripEvent;
    @Nullable
    public final StationaryEvent stationaryEvent;
    @Nullable
    public final Sleep sleep;
    @Nullable
    public final ExternalEvent externalEvent;
    @Nullable
    public final OffTheGridEvent offTheGridEvent;
    @Nullable
    public final TripProfile2 tripProfile;
    @Nullable
    public final TripProfileComplete tripProfileComplete;

    /**
     * Converts PersonPropertyValue to and from a Protocol without keeping state between calls.
     */
    public static final class PersonPropertyValueAdapter implements Adapter {
        public PersonPropertyValueAdapter() {
        }

        public PersonPropertyValueAdapter(byte ignored) {
            this();
        }

        @Override
        public final void write(Protocol protocol, Object struct) throws IOException {
            // The cast throws ClassCastException if another struct type is passed. Members are
            // checked in ascending field id order and written only when non-null, so a value made
            // by build() produces exactly one field before the end of the struct.
            PersonPropertyValue person_property_value = (PersonPropertyValue) struct;
            if (person_property_value.trip != null) {
                // Every member goes out with type id 12, the same id read() demands before
                // decoding that member; the field ids here and the cases in read() must stay
                // matched, and ids 9 to 11 are not used by this union.
                protocol.a(1, (byte) 12);
                Trip.ADAPTER.write(protocol, person_property_value.trip);
            }
            if (person_property_value.deviceInfo != null) {
                protocol.a(2, (byte) 12);
                DeviceInfo.ADAPTER.write(protocol, person_property_value.deviceInfo);
            }
            if (person_property_value.metadata != null) {
                protocol.a(3, (byte) 12);
                MetaData.ADAPTER.write(protocol, person_property_value.metadata);
            }
            if (person_property_value.tripEvent != null) {
                protocol.a(4, (byte) 12);
                TripEvent.ADAPTER.write(protocol, person_property_value.tripEvent);
            }
            if (person_property_value.stationaryEvent != null) {
                protocol.a(5, (byte) 12);
                StationaryEvent.ADAPTER.write(protocol, person_property_value.stationaryEvent);
            }
            if (person_property_value.sleep != null) {
                protocol.a(6, (byte) 12);
                Sleep.ADAPTER.write(protocol, person_property_value.sleep);
            }
            if (person_property_value.externalEvent != null) {
                protocol.a(7, (byte) 12);
                ExternalEvent.ADAPTER.write(protocol, person_property_value.externalEvent);
            }
            if (person_property_value.offTheGridEvent != null) {
                protocol.a(8, (byte) 12);
                OffTheGridEvent.ADAPTER.write(protocol, person_property_value.offTheGridEvent);
            }
            if (person_property_value.tripProfile != null) {
                protocol.a(12, (byte) 12);
                TripProfile2.ADAPTER.write(protocol, person_property_value.tripProfile);
            }
            if (person_property_value.tripProfileComplete != null) {
                protocol.a(13, (byte) 12);
                TripProfileComplete.ADAPTER.write(protocol, person_property_value.tripProfileComplete);
            }
            // Runs after all members are checked, so the struct is ended even when no member is
            // set.
            protocol.a();
        }

        @Override
        public final Object read(Protocol protocol) throws IOException {
            // Fields are gathered in a Builder so the one-member check in build() runs on the
            // decoded result.
            Builder builder = new Builder();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // A type id of 0 ends the field list. build() then throws IllegalStateException
                // when zero or several members were decoded: a stream carrying fields 1 and 6
                // gives count 2 and the message "Invalid union; 2 field(s) were set".
                if (field.typeId == (byte) 0) {
                    return builder.build();
                }
                // A repeated field id overwrites the earlier value in the builder, so it still
                // counts as one member.
                switch (field.fieldId) {
                    case (short) 1:
                        // A known id arriving with a different type id is skipped rather than
                        // decoded, which leaves that member null.
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setTrip(Trip.ADAPTER.read(protocol));
                        break;
                    case (short) 2:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setDeviceInfo(DeviceInfo.ADAPTER.read(protocol));
                        break;
                    case (short) 3:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setMetadata(MetaData.ADAPTER.read(protocol));
                        break;
                    case (short) 4:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setTripEvent(TripEvent.ADAPTER.read(protocol));
                        break;
                    case (short) 5:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setStationaryEvent(StationaryEvent.ADAPTER.read(protocol));
                        break;
                    case (short) 6:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setSleep(Sleep.ADAPTER.read(protocol));
                        break;
                    case (short) 7:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setExternalEvent(ExternalEvent.ADAPTER.read(protocol));
                        break;
                    case (short) 8:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setOffTheGridEvent(OffTheGridEvent.ADAPTER.read(protocol));
                        break;
                    case (short) 12:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setTripProfile(TripProfile2.ADAPTER.read(protocol));
                        break;
                    case (short) 13:
                        if (field.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        }
                        builder.setTripProfileComplete(TripProfileComplete.ADAPTER.read(protocol));
                        break;
                    // Unrecognized ids, including 9 to 11, are skipped so decoding continues with
                    // the next field.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
        }
    }

    /**
     * Mutable holder filled by read() or by callers. Setters accept null, which clears a member,
     * and return the builder so calls can be chained.
     */
    public static final class Builder {
        @Nullable
        public Trip trip;
        @Nullable
        public DeviceInfo deviceInfo;
        @Nullable
        public MetaData metadata;
        @Nullable
        public TripEvent tripEvent;
        @Nullable
        public StationaryEvent stationaryEvent;
        @Nullable
        public Sleep sleep;
        @Nullable
        public ExternalEvent externalEvent;
        @Nullable
        public OffTheGridEvent offTheGridEvent;
        @Nullable
        public TripProfile2 tripProfile;
        @Nullable
        public TripProfileComplete tripProfileComplete;

        /**
         * The reference is stored as given, so the built value shares the nested object passed in
         * here.
         */
        public final Builder setTrip(@Nullable Trip trip) {
            this.trip = trip;
            return this;
        }

        public final Builder setDeviceInfo(@Nullable DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public final Builder setMetadata(@Nullable MetaData metadata) {
            this.metadata = metadata;
            return this;
        }

        public final Builder setTripEvent(@Nullable TripEvent tripEvent) {
            this.tripEvent = tripEvent;
            return this;
        }

        public final Builder setStationaryEvent(@Nullable StationaryEvent stationaryEvent) {
            this.stationaryEvent = stationaryEvent;
            return this;
        }

        public final Builder setSleep(@Nullable Sleep sleep) {
            this.sleep = sleep;
            return this;
        }

        public final Builder setExternalEvent(@Nullable ExternalEvent externalEvent) {
            this.externalEvent = externalEvent;
            return this;
        }

        public final Builder setOffTheGridEvent(@Nullable OffTheGridEvent offTheGridEvent) {
            this.offTheGridEvent = offTheGridEvent;
            return this;
        }

        public final Builder setTripProfile(@Nullable TripProfile2 tripProfile) {
            this.tripProfile = tripProfile;
            return this;
        }

        public final Builder setTripProfileComplete(@Nullable TripProfileComplete tripProfileComplete) {
            this.tripProfileComplete = tripProfileComplete;
            return this;
        }

        /**
         * Counts the non-null members and builds only when the count is exactly 1. The first test
         * assigns 1 instead of incrementing because count is still 0 at that point. An empty
         * builder gives count 0 and throws. Setting trip and sleep together gives count 2 and also
         * throws.
         */
        public final PersonPropertyValue build() {
            int count = 0;
            if (this.trip != null) {
                count = 1;
            }
            if (this.deviceInfo != null) {
                count++;
            }
            if (this.metadata != null) {
                count++;
            }
            if (this.tripEvent != null) {
                count++;
            }
            if (this.stationaryEvent != null) {
                count++;
            }
            if (this.sleep != null) {
                count++;
            }
            if (this.externalEvent != null) {
                count++;
            }
            if (this.offTheGridEvent != null) {
                count++;
            }
            if (this.tripProfile != null) {
                count++;
            }
            if (this.tripProfileComplete != null) {
                count++;
            }
            if (count == 1) {
                return new PersonPropertyValue(this, (byte) 0);
            }
            throw new IllegalStateException("Invalid union; " + count + " field(s) were set");
        }
    }

    /**
     * Two values are equal when every member is either the same reference, both null included, or
     * equal by that member's own equals. The chained condition covers the first nine members, and
     * the two branches below settle tripProfileComplete.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof PersonPropertyValue)) {
            return false;
        }
        PersonPropertyValue that = (PersonPropertyValue) o;
        if ((this.trip == that.trip || (this.trip != null && this.trip.equals(that.trip))) && ((this.deviceInfo == that.deviceInfo || (this.deviceInfo != null && this.deviceInfo.equals(that.deviceInfo))) && ((this.metadata == that.metadata || (this.metadata != null && this.metadata.equals(that.metadata))) && ((this.tripEvent == that.tripEvent || (this.tripEvent != null && this.tripEvent.equals(that.tripEvent))) && ((this.stationaryEvent == that.stationaryEvent || (this.stationaryEvent != null && this.stationaryEvent.equals(that.stationaryEvent))) && ((this.sleep == that.sleep || (this.sleep != null && this.sleep.equals(that.sleep))) && ((this.externalEvent == that.externalEvent || (this.externalEvent != null && this.externalEvent.equals(that.externalEvent))) && ((this.offTheGridEvent == that.offTheGridEvent || (this.offTheGridEvent != null && this.offTheGridEvent.equals(that.offTheGridEvent))) && (this.tripProfile == that.tripProfile || (this.tripProfile != null && this.tripProfile.equals(that.tripProfile))))))))))) {
            if (this.tripProfileComplete == that.tripProfileComplete) {
                return true;
            }
            if (this.tripProfileComplete != null && this.tripProfileComplete.equals(that.tripProfileComplete)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds each member's hash, using 0 for null, into a running int: the hash is XORed in, then
     * the result is multiplied by a fixed constant, with overflow wrapping. The fold follows
     * member order, so equal values hash alike as equals requires, while moving the same object to
     * a different member generally changes the result.
     */
    @Override
    public final int hashCode() {
        int hash = ((this.trip == null ? 0 : this.trip.hashCode()) ^ 16777619) * -2128831035;
        hash = (hash ^ (this.deviceInfo == null ? 0 : this.deviceInfo.hashCode())) * -2128831035;
        hash = (hash ^ (this.metadata == null ? 0 : this.metadata.hashCode())) * -2128831035;
        hash = (hash ^ (this.tripEvent == null ? 0 : this.tripEvent.hashCode())) * -2128831035;
        hash = (hash ^ (this.stationaryEvent == null ? 0 : this.stationaryEvent.hashCode())) * -2128831035;
        hash = (hash ^ (this.sleep == null ? 0 : this.sleep.hashCode())) * -2128831035;
        hash = (hash ^ (this.externalEvent == null ? 0 : this.externalEvent.hashCode())) * -2128831035;
        hash = (hash ^ (this.offTheGridEvent == null ? 0 : this.offTheGridEvent.hashCode())) * -2128831035;
        hash = (hash ^ (this.tripProfile == null ? 0 : this.tripProfile.hashCode())) * -2128831035;
        return (hash ^ (this.tripProfileComplete == null ? 0 : this.tripProfileComplete.hashCode())) * -2128831035;
    }

    /**
     * Prints all ten members, null ones included; several labels use underscore names rather than
     * the Java field names.
     */
    @Override
    public final String toString() {
        return "PersonPropertyValue{trip=" + this.trip + ", device_info=" + this.deviceInfo + ", metadata=" + this.metadata + ", tripEvent=" + this.tripEvent + ", stationaryEvent=" + this.stationaryEvent + ", sleep=" + this.sleep + ", externalEvent=" + this.externalEvent + ", offTheGridEvent=" + this.offTheGridEvent + ", trip_profile=" + this.tripProfile + ", trip_profile_complete=" + this.tripProfileComplete + "}";
    }

    /**
     * Delegating constructor used by build(); the byte argument only distinguishes the signature
     * and is ignored.
     */
    public PersonPropertyValue(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Copies the builder's references without counting members, so the one-member rule holds only
     * for values made through build().
     */
    public PersonPropertyValue(Builder builder) {
        this.trip = builder.trip;
        this.deviceInfo = builder.deviceInfo;
        this.metadata = builder.metadata;
        this.tripEvent = builder.tripEvent;
        this.stationaryEvent = builder.stationaryEvent;
        this.sleep = builder.sleep;
        this.externalEvent = builder.externalEvent;
        this.offTheGridEvent = builder.offTheGridEvent;
        this.tripProfile = builder.tripProfile;
        this.tripProfileComplete = builder.tripProfileComplete;
    }
}
