/*
 * Wraps one required list of PointOfInterest structs, read and written through a nested adapter
 * and assembled through a nested builder. Reading hands each list element to
 * PointOfInterest.ADAPTER and passes the finished list to the builder. Writing emits field 1 as a
 * list header with value 12 and the list size, then writes each element through the same adapter.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.c;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VenueMapConfiguration implements b_2 {
    public static final a_2<VenueMapConfiguration, VenueMapConfigurationBuilder> ADAPTER = new VenueMapConfigurationAdapter();
    @NonNull
    public final List<PointOfInterest> pointsOfInterest;

    public VenueMapConfiguration(VenueMapConfigurationBuilder builder) {
        pointsOfInterest = Collections.unmodifiableList(VenueMapConfigurationBuilder.getPointsOfInterest(builder));
    }

    public static final class VenueMapConfigurationAdapter implements a_2<VenueMapConfiguration, VenueMapConfigurationBuilder> {
        public VenueMapConfigurationAdapter() {
        }

        /**
         * Only field 1 with value 15 is read. When the value differs, the case has no break, so
         * control falls into default and the header is skipped like an unknown id. Each element is
         * read in full by PointOfInterest.ADAPTER before the next one starts, so an exception from
         * that adapter aborts the whole read.
         */
        @Override
        public VenueMapConfiguration a(e protocol) throws IOException {
            VenueMapConfigurationBuilder builder = new VenueMapConfigurationBuilder();

            while(true) {
                b header = protocol.b();
                if (header.b == 0) {
                    return builder.build();
                }

                // Fields with an unknown id or an unexpected type are skipped
                switch(header.c) {
                    case 1:
                        if (header.b == 15) {
                            c listMetadata = protocol.d();
                            // The list is sized to the element count from the list header. A count
                            // of 0 yields an empty list, which build() still accepts.
                            List points_of_interest = new ArrayList(listMetadata.b);

                            for(int i_points_of_interest = 0; i_points_of_interest < listMetadata.b; ++i_points_of_interest) {
                                PointOfInterest elem_points_of_interest = PointOfInterest.ADAPTER.a(protocol);
                                points_of_interest.add(elem_points_of_interest);
                            }
                            builder.setPointsOfInterest(points_of_interest);
                            break;
                        }
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, header.b);
                }
            }
        }

        /**
         * The list is written unconditionally. An empty list still produces field 1 with a list
         * header of size 0 and no elements.
         */
        @Override
        public void a(e protocol, VenueMapConfiguration struct) throws IOException {
            protocol.a(1, (byte)15);
            protocol.a((byte)12, struct.pointsOfInterest.size());
            for (PointOfInterest elem_points_of_interest: struct.pointsOfInterest) {
                PointOfInterest.ADAPTER.a(protocol, elem_points_of_interest);
            }
            protocol.a();
        }
    }

    public static final class VenueMapConfigurationBuilder {
        @Nullable
        public List<PointOfInterest> pointsOfInterest;

        public VenueMapConfigurationBuilder() {
        }

        public static List getPointsOfInterest(VenueMapConfigurationBuilder builder) {
            return builder.pointsOfInterest;
        }

        public final VenueMapConfigurationBuilder setPointsOfInterest(@NonNull List<PointOfInterest> points_of_interest) {
            if (points_of_interest == null) {
                throw new NullPointerException("Required field 'points_of_interest' cannot be null");
            } else {
                this.pointsOfInterest = points_of_interest;
                return this;
            }
        }

        /**
         * If field 1 never appears in the input, reading ends here with IllegalStateException.
         */
        public final VenueMapConfiguration build() {
            if (this.pointsOfInterest == null) {
                throw new IllegalStateException("Required field 'points_of_interest' is missing");
            } else {
                return new VenueMapConfiguration(this);
            }
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof VenueMapConfiguration)) {
            return false;
        } else {
            VenueMapConfiguration that = (VenueMapConfiguration) other;
            return (this.pointsOfInterest == that.pointsOfInterest || this.pointsOfInterest.equals(that.pointsOfInterest));
        }
    }

    /**
     * The list's hash follows the List contract, combining every element's hashCode in order, so
     * reordering the points changes the result.
     */
    public int hashCode() {
        int hash = 16777619;
        hash ^= this.pointsOfInterest.hashCode();
        hash *= -2128831035;
        return hash;
    }

    public String toString() {
        return "VenueMapConfiguration{points_of_interest=" + this.pointsOfInterest + "}";
    }
}
