/*
 * Holds one immutable external event made of five values (timestamp, action, type, an optional
 * label and an id) and exchanges it with a protocol object through the nested adapter. Objects are
 * staged in an ExternalEventBuilder and finished by build(), which refuses to finish unless every
 * value except label is present. The adapter's rebuilding method fills that same builder, so a
 * decoded event obeys the same rule as one built by hand. The emitting method unboxes every
 * required value without a null test, so it relies on instances having come from build(). equals
 * and hashCode cover the same five values in the same order.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class ExternalEvent implements b_2 {
    /**
     * One shared instance serves every call, since the adapter class has no fields; the byte
     * argument only picks the constructor that forwards to the no-argument one.
     */
    public static final a_2<ExternalEvent, ExternalEventBuilder> ADAPTER = new ExternalEventAdapter(
            (byte) 0);
    public final Long timestamp;
    public final TimeAction action;
    public final ExternalEventType type;
    /**
     * The only optional value. It may be null; it is then left out when emitted and counts as 0 in
     * hashCode.
     */
    public final String label;
    public final String eventId;

    public static final class ExternalEventAdapter implements a_2<ExternalEvent, ExternalEventBuilder> {
        public ExternalEventAdapter() {
        }

        public ExternalEventAdapter(byte unused) {
            this();
        }

        /**
         * Hands protocol a number, a type byte and the value for each field, in ascending number
         * order, then makes one closing call with no arguments. These numbers and type bytes must
         * stay in step with the checks in the rebuilding method below, or those values are
         * diverted on the way back and build() fails. The two enums travel as their int value
         * field.
         */
        public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, ExternalEvent struct) throws IOException {
            protocol.a(1, (byte) 10);
            protocol.a(struct.timestamp.longValue());
            protocol.a(2, (byte) 8);
            protocol.a(struct.action.value);
            protocol.a(3, (byte) 8);
            protocol.a(struct.type.value);
            // A null label is not emitted at all, so a rebuilt event also ends up with a null
            // label.
            if (struct.label != null) {
                protocol.a(4, (byte) 11);
                protocol.a(struct.label);
            }
            protocol.a(5, (byte) 11);
            protocol.a(struct.eventId);
            protocol.a();
        }

        /**
         * Loops over entries from protocol.b() until one whose b is 0, then returns
         * builder.build(). Each entry's c selects the value by the numbers the emitting method
         * uses, and its b must equal the paired type byte. Anything else goes to c.a.a instead of
         * a setter, which leaves that value unset. Example: number 2 arriving with byte 11 leaves
         * action null, so the final build() throws "Required field 'action' is missing". A
         * repeated number calls the setter again, so the last one wins.
         */
        public ExternalEvent a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            ExternalEventBuilder builder = new ExternalEventBuilder();
            while (true) {
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                if (field.b == (byte) 0) {
                    return builder.build();
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 10) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setTimestamp(Long.valueOf(protocol.j()));
                        break;
                    case (short) 2:
                        if (field.b != (byte) 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        int actionValue = protocol.i();
                        // An int with no matching TimeAction constant stops the whole decode with
                        // a PROTOCOL_ERROR instead of leaving action unset.
                        TimeAction action = TimeAction.findByValue(actionValue);
                        if (action == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    "Unexpected value for enum-type TimeAction: " + actionValue);
                        }
                        builder.setAction(action);
                        break;
                    case (short) 3:
                        if (field.b != (byte) 8) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        int typeValue = protocol.i();
                        // The type enum gets the same treatment: an unmatched int raises
                        // PROTOCOL_ERROR rather than reaching setType.
                        ExternalEventType type = ExternalEventType.findByValue(typeValue);
                        if (type == null) {
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                    "Unexpected value for enum-type ExternalEventType: " + typeValue);
                        }
                        builder.setType(type);
                        break;
                    case (short) 4:
                        if (field.b != (byte) 11) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        // The label goes through setLabel, which is the one setter that takes
                        // null.
                        builder.setLabel(protocol.l());
                        break;
                    case (short) 5:
                        if (field.b != (byte) 11) {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                            break;
                        }
                        builder.setEventId(protocol.l());
                        break;
                    // Numbers other than 1 to 5 never reach a setter and raise no error here.
                    default:
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        break;
                }
            }
        }
    }

    /**
     * Overload with an ignored byte. build() calls this one, and it only forwards.
     */
    public ExternalEvent(ExternalEventBuilder builder, byte unused) {
        this(builder);
    }

    /**
     * Copies the builder's values as they stand, with no checks of its own. The required-field
     * checks live in build().
     */
    public ExternalEvent(ExternalEventBuilder builder) {
        this.timestamp = ExternalEventBuilder.getTimestamp(builder);
        this.action = ExternalEventBuilder.getAction(builder);
        this.type = ExternalEventBuilder.getType(builder);
        this.label = ExternalEventBuilder.getLabel(builder);
        this.eventId = ExternalEventBuilder.getEventId(builder);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof ExternalEvent)) {
            return false;
        }
        ExternalEvent that = (ExternalEvent) other;
        // Each test first compares references, which also covers both sides being null, and only
        // then calls equals on this side's value. Only label gets a null test, because build()
        // guarantees the other four.
        if ((this.timestamp != that.timestamp && !this.timestamp.equals(that.timestamp))
                || ((this.action != that.action && !this.action.equals(that.action))
                || ((this.type != that.type && !this.type.equals(that.type))
                || ((this.label != that.label && (this.label == null || !this.label.equals(that.label)))
                || (this.eventId != that.eventId && !this.eventId.equals(that.eventId))))))
            return false;
        return true;
    }

    public int hashCode() {
        // Mixes the five values in the same order as equals, with an XOR then a multiply at each
        // step and int overflow wrapping around. Equal events therefore hash alike, and a null
        // label feeds 0.
        return (((((((((16777619 ^ this.timestamp.hashCode()) * -2128831035)
                ^ this.action.hashCode()) * -2128831035)
                ^ this.type.hashCode()) * -2128831035)
                ^ (this.label == null ? 0 : this.label.hashCode())) * -2128831035)
                ^ this.eventId.hashCode()) * -2128831035;
    }

    public String toString() {
        // Prints eventId under the name id, the same name the builder's error messages use.
        return "ExternalEvent{timestamp=" + this.timestamp + ", action=" + this.action + ", type=" + this.type + ", label=" + this.label + ", id=" + this.eventId + "}";
    }

    /**
     * Mutable staging object. Its fields are public, so direct writes skip the setters' null
     * checks, and build() checks the required ones again.
     */
    public static final class ExternalEventBuilder {
        public Long timestamp;
        public TimeAction action;
        public ExternalEventType type;
        public String label;
        public String eventId;

        /**
         * Static accessors that the outer constructor reads from.
         */
        public static Long getTimestamp(ExternalEventBuilder builder) {
            return builder.timestamp;
        }

        public static TimeAction getAction(ExternalEventBuilder builder) {
            return builder.action;
        }

        public static ExternalEventType getType(ExternalEventBuilder builder) {
            return builder.type;
        }

        public static String getLabel(ExternalEventBuilder builder) {
            return builder.label;
        }

        public static String getEventId(ExternalEventBuilder builder) {
            return builder.eventId;
        }

        /**
         * Each required setter throws NullPointerException on null right away, so the error names
         * the field before build() runs.
         */
        public ExternalEventBuilder setTimestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public ExternalEventBuilder setAction(TimeAction action) {
            if (action == null) {
                throw new NullPointerException("Required field 'action' cannot be null");
            }
            this.action = action;
            return this;
        }

        public ExternalEventBuilder setType(ExternalEventType type) {
            if (type == null) {
                throw new NullPointerException("Required field 'type' cannot be null");
            }
            this.type = type;
            return this;
        }

        /**
         * Unlike the other setters this one accepts null, which clears a label set earlier.
         */
        public ExternalEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ExternalEventBuilder setEventId(String id) {
            if (id == null) {
                throw new NullPointerException("Required field 'id' cannot be null");
            }
            this.eventId = id;
            return this;
        }

        /**
         * Checks the required values in the order timestamp, action, type, id and reports the
         * first one missing. For example, a builder with only a timestamp set throws for action.
         * Only label may stay null.
         */
        public ExternalEvent build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            } else if (this.action == null) {
                throw new IllegalStateException("Required field 'action' is missing");
            } else if (this.type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            } else if (this.eventId != null) {
                return new ExternalEvent(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'id' is missing");
            }
        }
    }
}
