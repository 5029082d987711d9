/*
 * Holds an immutable set of thirteen optional trip-profiling settings and converts it to and from
 * a protocol stream. Values are gathered in the mutable Builder, either by callers or by Adapter's
 * read method. The constructor then moves the builder's references into final fields and wraps the
 * two lists and the map in unmodifiable views. Adapter's write method emits only the non-null
 * fields, each under a fixed id from 1 to 13 paired with a numeric code. Its read method loops
 * over incoming fields, dispatching on the same ids and codes, until fieldMeta.b is 0, and then
 * builds the object. equals, hashCode and toString all visit the fields in that same id order.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances cannot change after construction: every field is final and each collection is exposed
 * only through an unmodifiable wrapper. A null field means the setting is absent, and the write
 * method leaves it out entirely.
 */
public final class TripProfilingConfiguration implements b_2 {
    /**
     * Single shared adapter, made through the byte-taking constructor, which only delegates to the
     * no-argument one.
     */
    public static final a_2<TripProfilingConfiguration, Builder> ADAPTER = new Adapter((byte) 0);
    /**
     * Field id 2, written with code 6 like every Short field here.
     */
    @Nullable
    public final Short allowedStartingGap;
    /**
     * Field id 9, written with code 8 like every Integer field here.
     */
    @Nullable
    public final Integer hardEventDurationThresholdToFilter;
    /**
     * Field id 10, code 8.
     */
    @Nullable
    public final Integer hardEventDurationThresholdToMerge;
    /**
     * Field id 8, code 8.
     */
    @Nullable
    public final Integer hardEventTripEdgesThreshold;
    /**
     * Field id 6, code 6.
     */
    @Nullable
    public final Short horizontalAccuracyThreshold;

    /**
     * Field id 13, code 13: each byte key maps to a list of bytes. Only the outer map is wrapped
     * as unmodifiable.
     */
    @Nullable
    public final Map<Byte, List<Byte>> payloadSubmissionCategory;
    /**
     * Field id 1, code 6; it is the first field written, compared and hashed.
     */
    @Nullable
    public final Short transitionDurationThreshold;
    /**
     * Field id 7, code 6.
     */
    @Nullable
    public final Short maxAcceleration;
    /**
     * Field id 5, code 6.
     */
    @Nullable
    public final Short maxSpeed;
    /**
     * Field id 4, code 6.
     */
    @Nullable
    public final Short speedNoVehicleThreshold;
    /**
     * Field id 3, code 6.
     */
    @Nullable
    public final Short speedStationaryThreshold;
    /**
     * Field id 11, code 15, elements written with code 3. An empty list is kept distinct from
     * null, both on the wire and in equals.
     */
    @Nullable
    public final List<Byte> wifiEligiblePayloads;
    /**
     * Field id 12, code 15, with the same list layout as field 11.
     */
    @Nullable
    public final List<Byte> mobileEligiblePayloads;

    /**
     * Pairs one write method with one read method. The ids and codes each uses must stay in step
     * with the other, or the reader will hand fields to the fallback call instead of setting them.
     */
    public static final class Adapter implements a_2 {
        public Adapter() {
        }

        /**
         * The argument must be a TripProfilingConfiguration, or the cast below throws
         * ClassCastException. Fields go out in id order, 1 to 13, each only when non-null, so an
         * all-null object writes nothing but the closing call.
         */
        @Override
        public final void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object o) throws IOException {
            TripProfilingConfiguration tripProfilingConfiguration = (TripProfilingConfiguration) o;
            // Each scalar block passes the id and code first, then the unboxed value. Short fields
            // use code 6 and Integer fields use code 8, matching the checks in the read method.
            if (tripProfilingConfiguration.transitionDurationThreshold != null) {
                protocol.a(1, (byte) 6);
                protocol.a(tripProfilingConfiguration.transitionDurationThreshold.shortValue());
            }
            if (tripProfilingConfiguration.allowedStartingGap != null) {
                protocol.a(2, (byte) 6);
                protocol.a(tripProfilingConfiguration.allowedStartingGap.shortValue());
            }
            if (tripProfilingConfiguration.speedStationaryThreshold != null) {
                protocol.a(3, (byte) 6);
                protocol.a(tripProfilingConfiguration.speedStationaryThreshold.shortValue());
            }
            if (tripProfilingConfiguration.speedNoVehicleThreshold != null) {
                protocol.a(4, (byte) 6);
                protocol.a(tripProfilingConfiguration.speedNoVehicleThreshold.shortValue());
            }
            if (tripProfilingConfiguration.maxSpeed != null) {
                protocol.a(5, (byte) 6);
                protocol.a(tripProfilingConfiguration.maxSpeed.shortValue());
            }
            if (tripProfilingConfiguration.horizontalAccuracyThreshold != null) {
                protocol.a(6, (byte) 6);
                protocol.a(tripProfilingConfiguration.horizontalAccuracyThreshold.shortValue());
            }
            if (tripProfilingConfiguration.maxAcceleration != null) {
                protocol.a(7, (byte) 6);
                protocol.a(tripProfilingConfiguration.maxAcceleration.shortValue());
            }
            if (tripProfilingConfiguration.hardEventTripEdgesThreshold != null) {
                protocol.a(8, (byte) 8);
                protocol.a(tripProfilingConfiguration.hardEventTripEdgesThreshold.intValue());
            }
            if (tripProfilingConfiguration.hardEventDurationThresholdToFilter != null) {
                protocol.a(9, (byte) 8);
                protocol.a(tripProfilingConfiguration.hardEventDurationThresholdToFilter.intValue());
            }
            if (tripProfilingConfiguration.hardEventDurationThresholdToMerge != null) {
                protocol.a(10, (byte) 8);
                protocol.a(tripProfilingConfiguration.hardEventDurationThresholdToMerge.intValue());
            }
            // Each list field first passes code 15, then element code 3 with the element count,
            // then every element as a byte. A null element throws NullPointerException at
            // byteValue, after the header and any earlier elements have already gone out.
            if (tripProfilingConfiguration.wifiEligiblePayloads != null) {
                protocol.a(11, (byte) 15);
                protocol.a((byte) 3, tripProfilingConfiguration.wifiEligiblePayloads.size());
                for (Byte payload : tripProfilingConfiguration.wifiEligiblePayloads) {
                    protocol.a(payload.byteValue());
                }
            }
            if (tripProfilingConfiguration.mobileEligiblePayloads != null) {
                protocol.a(12, (byte) 15);
                protocol.a((byte) 3, tripProfilingConfiguration.mobileEligiblePayloads.size());
                for (Byte payload : tripProfilingConfiguration.mobileEligiblePayloads) {
                    protocol.a(payload.byteValue());
                }
            }
            // The map header passes key code 3, value code 15 and the entry count. Each entry then
            // writes its key byte followed by a nested list in the same layout as fields 11 and
            // 12.
            if (tripProfilingConfiguration.payloadSubmissionCategory != null) {
                protocol.a(13, (byte) 13);
                protocol.a((byte) 3, (byte) 15, tripProfilingConfiguration.payloadSubmissionCategory.size());
                // Entries go out in the map's own iteration order, which for a HashMap is
                // unspecified. equals is unaffected, because map equality ignores order.
                for (Map.Entry<Byte, List<Byte>> entry : tripProfilingConfiguration.payloadSubmissionCategory.entrySet()) {
                    // A null key or a null list value fails with NullPointerException at byteValue
                    // or size below.
                    Byte key = entry.getKey();
                    List<Byte> value = entry.getValue();
                    protocol.a(key.byteValue());
                    protocol.a((byte) 3, value.size());
                    for (Byte payload : value) {
                        protocol.a(payload.byteValue());
                    }
                }
            }
            // Runs after every present field, including when all thirteen are null.
            protocol.a();
        }

        /**
         * Used by the ADAPTER initializer; the byte argument is ignored.
         */
        public Adapter(byte unused) {
            this();
        }

        /**
         * Reads fields one at a time into a fresh Builder and builds the object once fieldMeta.b
         * is 0. If a field's code differs from the one the write method pairs with its id, or its
         * id is not 1 to 13, the field goes to c.a.a and the builder leaves that setting
         * untouched. When an id appears twice, the later setter call overwrites the earlier value.
         */
        @Override
        public final Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            Builder builder = new Builder();
            // The zero test below is this loop's only normal exit. An exception from the protocol
            // propagates out, and the partial builder is discarded.
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b fieldMeta = protocol.b();
                if (fieldMeta.b != 0) {
                    // fieldMeta.c picks the case. Each case accepts only the code that the write
                    // method sends with that id, for example code 6 for id 1.
                    switch (fieldMeta.c) {
                        case 1:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                // Short.valueOf boxes the value. Ids 1 to 7 all follow this same
                                // shape with code 6.
                                builder.setTransitionDurationThreshold(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 2:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setAllowedStartingGap(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 3:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setSpeedStationaryThreshold(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 4:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setSpeedNoVehicleThreshold(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 5:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setMaxSpeed(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 6:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setHorizontalAccuracyThreshold(Short.valueOf(protocol.h()));
                                break;
                            }
                        case 7:
                            if (fieldMeta.b != 6) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setMaxAcceleration(Short.valueOf(protocol.h()));
                                break;
                            }
                        // Ids 8 to 10 expect code 8 and box the value with Integer.valueOf.
                        case 8:
                            if (fieldMeta.b != 8) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setHardEventTripEdgesThreshold(Integer.valueOf(protocol.i()));
                                break;
                            }
                        case 9:
                            if (fieldMeta.b != 8) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setHardEventDurationThresholdToFilter(Integer.valueOf(protocol.i()));
                                break;
                            }
                        case 10:
                            if (fieldMeta.b != 8) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                builder.setHardEventDurationThresholdToMerge(Integer.valueOf(protocol.i()));
                                break;
                            }
                        // Ids 11 and 12 expect code 15 and then read a list header plus that many
                        // bytes.
                        case 11:
                            if (fieldMeta.b != 15) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                com.dortelor.com.microsoft.thrifty.a.c listMeta = protocol.d();
                                // listMeta.b both presizes the list and bounds the loop. A
                                // negative value makes the ArrayList constructor throw
                                // IllegalArgumentException, and 0 gives an empty list rather than
                                // null.
                                List<Byte> payloads = new ArrayList<>(listMeta.b);
                                for (int i = 0; i < listMeta.b; i++) {
                                    payloads.add(Byte.valueOf(protocol.g()));
                                }
                                builder.setWifiEligiblePayloads(payloads);
                                break;
                            }
                        case 12:
                            if (fieldMeta.b != 15) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                com.dortelor.com.microsoft.thrifty.a.c listMeta = protocol.d();
                                List<Byte> payloads = new ArrayList<>(listMeta.b);
                                for (int i = 0; i < listMeta.b; i++) {
                                    payloads.add(Byte.valueOf(protocol.g()));
                                }
                                builder.setMobileEligiblePayloads(payloads);
                                break;
                            }
                        // Id 13 expects code 13. Each entry reads a key byte and then a nested
                        // list, in exactly the form used for ids 11 and 12.
                        case 13:
                            if (fieldMeta.b != 13) {
                                com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                                break;
                            } else {
                                com.dortelor.com.microsoft.thrifty.a.d mapMeta = protocol.c();
                                // mapMeta.c both presizes the HashMap and bounds the entry loop. A
                                // negative value makes the HashMap constructor throw
                                // IllegalArgumentException.
                                Map<Byte, List<Byte>> categories = new HashMap<>(mapMeta.c);
                                for (int i = 0; i < mapMeta.c; i++) {
                                    Byte key = Byte.valueOf(protocol.g());
                                    com.dortelor.com.microsoft.thrifty.a.c listMeta = protocol.d();
                                    List<Byte> payloads = new ArrayList<>(listMeta.b);
                                    for (int j = 0; j < listMeta.b; j++) {
                                        payloads.add(Byte.valueOf(protocol.g()));
                                    }
                                    // A repeated key replaces the earlier list, so the map can end
                                    // up with fewer entries than mapMeta.c. Two entries for key 1,
                                    // for example, leave one entry holding the second list.
                                    categories.put(key, payloads);
                                }
                                builder.setPayloadSubmissionCategory(categories);
                                break;
                            }
                        // Ids outside 1 to 13 take the same fallback call as mismatched codes, so
                        // these fields never reach the builder.
                        default:
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, fieldMeta.b);
                            break;
                    }
                } else {
                    // The builder's lists and map go to the constructor by reference and are
                    // wrapped there without being copied.
                    return new TripProfilingConfiguration(builder, (byte) 0);
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Labels use snake_case names in id order. Null fields print as null, and collections
        // print through their own toString: a wifi list holding 1 and 2 shows as [1, 2], and a map
        // shows like {1=[2]}.
        return "TripProfilingConfiguration{transition_duration_threshold=" + this.transitionDurationThreshold + ", allowed_starting_gap=" + this.allowedStartingGap + ", speed_stationary_threshold=" + this.speedStationaryThreshold + ", speed_no_vehicle_threshold=" + this.speedNoVehicleThreshold + ", max_speed=" + this.maxSpeed + ", horizontal_accuracy_threshold=" + this.horizontalAccuracyThreshold + ", max_acceleration=" + this.maxAcceleration + ", hard_event_trip_edges_threshold=" + this.hardEventTripEdgesThreshold + ", hard_event_duration_threshold_to_filter=" + this.hardEventDurationThresholdToFilter + ", hard_event_duration_threshold_to_merge=" + this.hardEventDurationThresholdToMerge + ", wifi_eligible_payloads=" + this.wifiEligiblePayloads + ", mobile_eligible_payloads=" + this.mobileEligiblePayloads + ", payload_submission_category=" + this.payloadSubmissionCategory + "}";
    }

    /**
     * Copies each builder reference across. The lists and the map are wrapped by
     * Collections.unmodifiableList and unmodifiableMap, which are views, not copies, so later
     * changes made through the builder's collections still appear in this object. The map's inner
     * lists are not wrapped. A null stays null, which keeps absent and empty distinct.
     */
    public TripProfilingConfiguration(Builder builder) {
        this.transitionDurationThreshold = Builder.getTransitionDurationThreshold(builder);
        this.allowedStartingGap = Builder.getAllowedStartingGap(builder);
        this.speedStationaryThreshold = Builder.getSpeedStationaryThreshold(builder);
        this.speedNoVehicleThreshold = Builder.getSpeedNoVehicleThreshold(builder);
        this.maxSpeed = Builder.getMaxSpeed(builder);
        this.horizontalAccuracyThreshold = Builder.getHorizontalAccuracyThreshold(builder);
        this.maxAcceleration = Builder.getMaxAcceleration(builder);
        this.hardEventTripEdgesThreshold = Builder.getHardEventTripEdgesThreshold(builder);
        this.hardEventDurationThresholdToFilter = Builder.getHardEventDurationThresholdToFilter(builder);
        this.hardEventDurationThresholdToMerge = Builder.getHardEventDurationThresholdToMerge(builder);
        this.wifiEligiblePayloads = Builder.getWifiEligiblePayloads(builder) == null ? null : Collections.unmodifiableList(Builder.getWifiEligiblePayloads(builder));
        this.mobileEligiblePayloads = Builder.getMobileEligiblePayloads(builder) == null ? null : Collections.unmodifiableList(Builder.getMobileEligiblePayloads(builder));
        this.payloadSubmissionCategory = Builder.getPayloadSubmissionCategory(builder) != null ? Collections.unmodifiableMap(Builder.getPayloadSubmissionCategory(builder)) : null;
    }

    /**
     * Called by Adapter's read method; the byte argument is ignored.
     */
    public TripProfilingConfiguration(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Compares all thirteen fields in id order and returns false at the first mismatch. In each
     * test two nulls count as equal and a null never equals a non-null. Boxed values compare by
     * value, so two separate Short 5 boxes match, while lists compare element by element in order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class is final, so this instanceof test amounts to an exact class check, which keeps
        // equals symmetric.
        if (!(obj instanceof TripProfilingConfiguration)) {
            return false;
        }
        TripProfilingConfiguration tripProfilingConfiguration = (TripProfilingConfiguration) obj;
        Short transition = this.transitionDurationThreshold;
        Short otherTransition = tripProfilingConfiguration.transitionDurationThreshold;
        if (!(transition == otherTransition || (transition != null && transition.equals(otherTransition)))) {
            return false;
        }
        Short gap = this.allowedStartingGap;
        Short otherGap = tripProfilingConfiguration.allowedStartingGap;
        if (!(gap == otherGap || (gap != null && gap.equals(otherGap)))) {
            return false;
        }
        Short stationary = this.speedStationaryThreshold;
        Short otherStationary = tripProfilingConfiguration.speedStationaryThreshold;
        if (!(stationary == otherStationary || (stationary != null && stationary.equals(otherStationary)))) {
            return false;
        }
        Short noVehicle = this.speedNoVehicleThreshold;
        Short otherNoVehicle = tripProfilingConfiguration.speedNoVehicleThreshold;
        if (!(noVehicle == otherNoVehicle || (noVehicle != null && noVehicle.equals(otherNoVehicle)))) {
            return false;
        }
        Short speed = this.maxSpeed;
        Short otherSpeed = tripProfilingConfiguration.maxSpeed;
        if (!(speed == otherSpeed || (speed != null && speed.equals(otherSpeed)))) {
            return false;
        }
        Short accuracy = this.horizontalAccuracyThreshold;
        Short otherAccuracy = tripProfilingConfiguration.horizontalAccuracyThreshold;
        // Fields 6 and 7 share a single condition; a mismatch in either one returns false.
        if (!(accuracy == otherAccuracy || (accuracy != null && accuracy.equals(otherAccuracy))) || !(this.maxAcceleration == tripProfilingConfiguration.maxAcceleration || (this.maxAcceleration != null && this.maxAcceleration.equals(tripProfilingConfiguration.maxAcceleration)))) {
            return false;
        }
        Integer tripEdges = this.hardEventTripEdgesThreshold;
        Integer otherTripEdges = tripProfilingConfiguration.hardEventTripEdgesThreshold;
        if (!(tripEdges == otherTripEdges || (tripEdges != null && tripEdges.equals(otherTripEdges)))) {
            return false;
        }
        Integer filter = this.hardEventDurationThresholdToFilter;
        Integer otherFilter = tripProfilingConfiguration.hardEventDurationThresholdToFilter;
        if (!(filter == otherFilter || (filter != null && filter.equals(otherFilter)))) {
            return false;
        }
        Integer merge = this.hardEventDurationThresholdToMerge;
        Integer otherMerge = tripProfilingConfiguration.hardEventDurationThresholdToMerge;
        if (!(merge == otherMerge || (merge != null && merge.equals(otherMerge)))) {
            return false;
        }
        List<Byte> wifi = this.wifiEligiblePayloads;
        List<Byte> otherWifi = tripProfilingConfiguration.wifiEligiblePayloads;
        if (!(wifi == otherWifi || (wifi != null && wifi.equals(otherWifi)))) {
            return false;
        }
        List<Byte> mobile = this.mobileEligiblePayloads;
        List<Byte> otherMobile = tripProfilingConfiguration.mobileEligiblePayloads;
        if (!(mobile == otherMobile || (mobile != null && mobile.equals(otherMobile)))) {
            return false;
        }
        Map<Byte, List<Byte>> category = this.payloadSubmissionCategory;
        Map<Byte, List<Byte>> otherCategory = tripProfilingConfiguration.payloadSubmissionCategory;
        // The last field's result is returned directly rather than through another if.
        return category == otherCategory || (category != null && category.equals(otherCategory));
    }

    /**
     * Folds each field's hash into an int in the same order that equals uses, so equal objects
     * give equal hashes. Null fields contribute 0, and int multiplication wraps silently on
     * overflow. For example, with transitionDurationThreshold 1, Short.hashCode gives 1, and 1 ^
     * 16777619 is 16777618; that value is multiplied by -2128831035 and then XORed with field 2's
     * hash.
     */
    @Override
    public final int hashCode() {
        Short transition = this.transitionDurationThreshold;
        // Stays 0 when payloadSubmissionCategory is null, so a null map adds nothing before the
        // final multiply.
        int categoryHash = 0;
        int result = (((transition == null ? 0 : transition.hashCode()) ^ 16777619) * -2128831035) ^ (this.allowedStartingGap == null ? 0 : this.allowedStartingGap.hashCode());
        Short stationary = this.speedStationaryThreshold;
        result = (result * -2128831035) ^ (stationary == null ? 0 : stationary.hashCode());
        Short noVehicle = this.speedNoVehicleThreshold;
        result = (result * -2128831035) ^ (noVehicle == null ? 0 : noVehicle.hashCode());
        Short speed = this.maxSpeed;
        result = (result * -2128831035) ^ (speed == null ? 0 : speed.hashCode());
        Short accuracy = this.horizontalAccuracyThreshold;
        // Mixes field 6 and then field 7 in a single expression, keeping the same
        // multiply-then-XOR step as the others.
        result = (((result * -2128831035) ^ (accuracy == null ? 0 : accuracy.hashCode())) * -2128831035) ^ (this.maxAcceleration == null ? 0 : this.maxAcceleration.hashCode());
        Integer tripEdges = this.hardEventTripEdgesThreshold;
        result = (result * -2128831035) ^ (tripEdges == null ? 0 : tripEdges.hashCode());
        Integer filter = this.hardEventDurationThresholdToFilter;
        result = (result * -2128831035) ^ (filter == null ? 0 : filter.hashCode());
        Integer merge = this.hardEventDurationThresholdToMerge;
        result = (result * -2128831035) ^ (merge == null ? 0 : merge.hashCode());
        List<Byte> wifi = this.wifiEligiblePayloads;
        result = (result * -2128831035) ^ (wifi == null ? 0 : wifi.hashCode());
        List<Byte> mobile = this.mobileEligiblePayloads;
        result = (result * -2128831035) ^ (mobile == null ? 0 : mobile.hashCode());
        Map<Byte, List<Byte>> category = this.payloadSubmissionCategory;
        // The multiply happens before the null test, so a null map and a map whose hash is 0 give
        // the same final value.
        result = result * -2128831035;
        if (category != null) {
            categoryHash = category.hashCode();
        }
        // A last multiply follows the final XOR, so even field 13's bits get spread.
        return (result ^ categoryHash) * -2128831035;
    }

    /**
     * Mutable holder with public fields and chaining setters. Nothing is validated, and the only
     * way to turn it into a TripProfilingConfiguration is that class's constructor, which keeps
     * references to its collections.
     */
    public static final class Builder {
        @Nullable
        public Short allowedStartingGap;
        @Nullable
        public Integer hardEventDurationThresholdToFilter;
        @Nullable
        public Integer hardEventDurationThresholdToMerge;
        @Nullable
        public Integer hardEventTripEdgesThreshold;
        @Nullable
        public Short horizontalAccuracyThreshold;

        @Nullable
        public Map<Byte, List<Byte>> payloadSubmissionCategory;
        @Nullable
        public Short transitionDurationThreshold;
        @Nullable
        public Short maxAcceleration;
        @Nullable
        public Short maxSpeed;
        @Nullable
        public Short speedNoVehicleThreshold;
        @Nullable
        public Short speedStationaryThreshold;
        @Nullable
        public List<Byte> wifiEligiblePayloads;
        @Nullable
        public List<Byte> mobileEligiblePayloads;

        /**
         * Static accessors that the constructor reads from. Each returns the public field as it
         * stands, including null.
         */
        public static Short getTransitionDurationThreshold(Builder builder) {
            return builder.transitionDurationThreshold;
        }

        public static Short getAllowedStartingGap(Builder builder) {
            return builder.allowedStartingGap;
        }

        public static Short getSpeedStationaryThreshold(Builder builder) {
            return builder.speedStationaryThreshold;
        }

        public static Short getSpeedNoVehicleThreshold(Builder builder) {
            return builder.speedNoVehicleThreshold;
        }

        public static Short getMaxSpeed(Builder builder) {
            return builder.maxSpeed;
        }

        public static Short getHorizontalAccuracyThreshold(Builder builder) {
            return builder.horizontalAccuracyThreshold;
        }

        public static Short getMaxAcceleration(Builder builder) {
            return builder.maxAcceleration;
        }

        public static Integer getHardEventTripEdgesThreshold(Builder builder) {
            return builder.hardEventTripEdgesThreshold;
        }

        public static Integer getHardEventDurationThresholdToFilter(Builder builder) {
            return builder.hardEventDurationThresholdToFilter;
        }

        public static Integer getHardEventDurationThresholdToMerge(Builder builder) {
            return builder.hardEventDurationThresholdToMerge;
        }

        /**
         * The list and map accessors return raw types, so the constructor's unmodifiable wrappers
         * receive them without element-type checks.
         */
        public static List getWifiEligiblePayloads(Builder builder) {
            return builder.wifiEligiblePayloads;
        }

        public static List getMobileEligiblePayloads(Builder builder) {
            return builder.mobileEligiblePayloads;
        }

        public static Map getPayloadSubmissionCategory(Builder builder) {
            return builder.payloadSubmissionCategory;
        }

        /**
         * Each setter overwrites one field and returns this so calls can chain. Passing null
         * clears a value, so the write method leaves it out.
         */
        public final Builder setTransitionDurationThreshold(@Nullable Short value) {
            this.transitionDurationThreshold = value;
            return this;
        }

        public final Builder setAllowedStartingGap(@Nullable Short value) {
            this.allowedStartingGap = value;
            return this;
        }

        public final Builder setSpeedStationaryThreshold(@Nullable Short value) {
            this.speedStationaryThreshold = value;
            return this;
        }

        public final Builder setSpeedNoVehicleThreshold(@Nullable Short value) {
            this.speedNoVehicleThreshold = value;
            return this;
        }

        public final Builder setMaxSpeed(@Nullable Short value) {
            this.maxSpeed = value;
            return this;
        }

        public final Builder setHorizontalAccuracyThreshold(@Nullable Short value) {
            this.horizontalAccuracyThreshold = value;
            return this;
        }

        public final Builder setMaxAcceleration(@Nullable Short value) {
            this.maxAcceleration = value;
            return this;
        }

        public final Builder setHardEventTripEdgesThreshold(@Nullable Integer value) {
            this.hardEventTripEdgesThreshold = value;
            return this;
        }

        public final Builder setHardEventDurationThresholdToFilter(@Nullable Integer value) {
            this.hardEventDurationThresholdToFilter = value;
            return this;
        }

        public final Builder setHardEventDurationThresholdToMerge(@Nullable Integer value) {
            this.hardEventDurationThresholdToMerge = value;
            return this;
        }

        /**
         * Keeps the caller's list by reference. After the build, that list and the built object's
         * view share contents.
         */
        public final Builder setWifiEligiblePayloads(@Nullable List<Byte> list) {
            this.wifiEligiblePayloads = list;
            return this;
        }

        public final Builder setMobileEligiblePayloads(@Nullable List<Byte> list) {
            this.mobileEligiblePayloads = list;
            return this;
        }

        /**
         * Keeps the caller's map by reference. The built object wraps only this outer map, not the
         * lists inside it.
         */
        public final Builder setPayloadSubmissionCategory(@Nullable Map<Byte, List<Byte>> map) {
            this.payloadSubmissionCategory = map;
            return this;
        }
    }
}
