/*
 * Holds one multi-sensor reading: three text values (acceleration, contact and status), four
 * optional Doubles and a list of doubles named threeAxis. ADAPTER reads a Thrift field stream into
 * a SmartSenseMultiBuilder and writes the non-null fields back under ids 1 to 8. The constructor
 * turns the builder into an immutable-looking instance and wraps the list read-only. Every field
 * is optional and nothing is validated, so a partial or empty stream still produces an instance.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SmartSenseMulti implements b_2 {
  /**
   * Single shared codec with no state of its own. The ids 1 to 8 and the type codes in its reader
   * and writer must stay in step, because the writer's output is meant to come back through the
   * reader.
   */
  public static final a_2<SmartSenseMulti, SmartSenseMultiBuilder> ADAPTER = new SmartSenseMultiAdapter();

  public final String acceleration;

  public final Double battery;

  public final String contact;

  public final Double lqi;

  public final Double rssi;

  public final String status;

  public final Double temperature;

  public final List<Double> threeAxis;

  /**
   * Scalar fields are copied as they are. Strings and Doubles are immutable, so later builder
   * changes to them do not reach this instance.
   */
  public SmartSenseMulti(SmartSenseMultiBuilder builder) {
    this.acceleration = builder.acceleration;
    this.battery = builder.battery;
    this.contact = builder.contact;
    this.lqi = builder.lqi;
    this.rssi = builder.rssi;
    this.status = builder.status;
    this.temperature = builder.temperature;
    // unmodifiableList returns a read-only view, not a copy. Changes made afterwards to the list
    // passed to setThreeAxis would still show through threeAxis, so that list must not be changed
    // after construction. A null list stays null rather than becoming empty.
    this.threeAxis = builder.threeAxis == null ? null : Collections.unmodifiableList(builder.threeAxis);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof SmartSenseMulti)) {
      return false;
    }
    SmartSenseMulti that = (SmartSenseMulti) other;
    // Compares all eight fields with null in mind. The lists compare element by element in order,
    // so [1.0, 2.0, 3.0] and [3.0, 2.0, 1.0] differ. Doubles compare by bit pattern, so NaN equals
    // NaN while 0.0 and -0.0 differ.
    return (this.acceleration == that.acceleration || (this.acceleration != null && this.acceleration.equals(that.acceleration))) && (this.battery == that.battery || (this.battery != null && this.battery.equals(that.battery))) && (this.contact == that.contact || (this.contact != null && this.contact.equals(that.contact))) && (this.lqi == that.lqi || (this.lqi != null && this.lqi.equals(that.lqi))) && (this.rssi == that.rssi || (this.rssi != null && this.rssi.equals(that.rssi))) && (this.status == that.status || (this.status != null && this.status.equals(that.status))) && (this.temperature == that.temperature || (this.temperature != null && this.temperature.equals(that.temperature))) && (this.threeAxis == that.threeAxis || (this.threeAxis != null && this.threeAxis.equals(that.threeAxis)));
  }

  @Override
  public int hashCode() {
    // FNV-style hash over all fields
    int r = 16777619;
    // Each field is XORed in and then multiplied, so reordering these steps changes every hash
    // value. A null field or a null list contributes 0, while an empty list contributes
    // List.hashCode of an empty list, which is 1, so null and empty threeAxis usually hash
    // differently.
    r ^= (this.acceleration == null ? 0 : this.acceleration.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.battery == null ? 0 : this.battery.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.contact == null ? 0 : this.contact.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.lqi == null ? 0 : this.lqi.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.rssi == null ? 0 : this.rssi.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.status == null ? 0 : this.status.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.temperature == null ? 0 : this.temperature.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.threeAxis == null ? 0 : this.threeAxis.hashCode());
    r *= 0x811c9dc5;
    return r;
  }

  @Override
  public String toString() {
    return "SmartSenseMulti{"
        + "acceleration=" + acceleration + ", "
        + "battery=" + battery + ", "
        + "contact=" + contact + ", "
        + "lqi=" + lqi + ", "
        + "rssi=" + rssi + ", "
        + "status=" + status + ", "
        + "temperature=" + temperature + ", "
        + "three_axis=" + threeAxis
        + "}";
  }

  public static final class SmartSenseMultiAdapter implements a_2 {
    @Override
    public Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
      SmartSenseMultiBuilder builder = new SmartSenseMultiBuilder();
      while (true) {
        com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
        if (field.b == 0) {
          break;
        }
        // unknown fields and fields of an unexpected type are skipped
        switch (field.c) {
          case 1: {
            // Ids 1, 3 and 6 are the text fields and expect type code 11, and ids 2, 4, 5 and 7
            // expect type code 4. These match the codes the writer emits, and a mismatch sends the
            // field to c.a.a instead of a setter.
            if (field.b == 11) {
              builder.setAcceleration(protocol.l());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 2: {
            if (field.b == 4) {
              builder.setBattery(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 3: {
            if (field.b == 11) {
              builder.setContact(protocol.l());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 4: {
            if (field.b == 4) {
              builder.setLqi(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 5: {
            if (field.b == 4) {
              builder.setRssi(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 6: {
            if (field.b == 11) {
              builder.setStatus(protocol.l());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 7: {
            if (field.b == 4) {
              builder.setTemperature(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 8: {
            // Id 8 must carry type code 15, which the writer uses for the list. The metadata's b
            // is taken as the element count: it sizes the ArrayList and bounds the loop, so a
            // count of 0 gives an empty, non-null list.
            if (field.b == 15) {
              com.dortelor.com.microsoft.thrifty.a.c listMetadata = protocol.d();
              List<Double> _list = new ArrayList<Double>(listMetadata.b);
              for (int i = 0; i < listMetadata.b; i++) {
                // Each element is read as a primitive double and boxed into the list. The element
                // type in the list metadata is not checked against the code 4 that the writer
                // sends.
                double _item = protocol.k();
                _list.add(_item);
              }
              builder.setThreeAxis(_list);
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          default: {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            break;
          }
        }
      }
      // No build step runs, so the instance is created whatever fields were present.
      return new SmartSenseMulti(builder);
    }

    @Override
    public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
      SmartSenseMulti struct = (SmartSenseMulti) value;
      if (struct.acceleration != null) {
        protocol.a(1, (byte) 11);
        protocol.a(struct.acceleration);
      }
      if (struct.battery != null) {
        protocol.a(2, (byte) 4);
        protocol.a(struct.battery.doubleValue());
      }
      if (struct.contact != null) {
        protocol.a(3, (byte) 11);
        protocol.a(struct.contact);
      }
      if (struct.lqi != null) {
        protocol.a(4, (byte) 4);
        protocol.a(struct.lqi.doubleValue());
      }
      if (struct.rssi != null) {
        protocol.a(5, (byte) 4);
        protocol.a(struct.rssi.doubleValue());
      }
      if (struct.status != null) {
        protocol.a(6, (byte) 11);
        protocol.a(struct.status);
      }
      if (struct.temperature != null) {
        protocol.a(7, (byte) 4);
        protocol.a(struct.temperature.doubleValue());
      }
      // A list is written as header id 8 with type code 15, then element code 4 and the size, then
      // each element. The for-each unboxes every element, so a null entry in threeAxis throws
      // NullPointerException midway through the write.
      if (struct.threeAxis != null) {
        protocol.a(8, (byte) 15);
        protocol.a((byte) 4, struct.threeAxis.size());
        for (double _item : struct.threeAxis) {
          protocol.a(_item);
        }
      }
      protocol.a();
    }
  }

  /**
   * Collects the field values of a {@link SmartSenseMulti}.
   */
  public static final class SmartSenseMultiBuilder {
    public String acceleration;
    public Double battery;
    public String contact;
    public Double lqi;
    public Double rssi;
    public String status;
    public Double temperature;
    /**
     * Held by reference. The constructor wraps this same list rather than copying it.
     */
    public List<Double> threeAxis;

    /**
     * Sets the value of the {@code acceleration} field.
     *
     * @param acceleration
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setAcceleration(String acceleration) {
      this.acceleration = acceleration;
      return this;
    }

    /**
     * Sets the value of the {@code battery} field.
     *
     * @param multiSensorBattery
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setBattery(Double multiSensorBattery) {
      this.battery = multiSensorBattery;
      return this;
    }

    /**
     * Sets the value of the {@code contact} field.
     *
     * @param contact
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setContact(String contact) {
      this.contact = contact;
      return this;
    }

    /**
     * Sets the value of the {@code lqi} field.
     *
     * @param multiSensorLqi
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setLqi(Double multiSensorLqi) {
      this.lqi = multiSensorLqi;
      return this;
    }

    /**
     * Sets the value of the {@code rssi} field.
     *
     * @param multiSensorRssi
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setRssi(Double multiSensorRssi) {
      this.rssi = multiSensorRssi;
      return this;
    }

    /**
     * Sets the value of the {@code status} field.
     *
     * @param status
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setStatus(String status) {
      this.status = status;
      return this;
    }

    /**
     * Sets the value of the {@code temperature} field.
     *
     * @param multiSensorTemperature
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setTemperature(Double multiSensorTemperature) {
      this.temperature = multiSensorTemperature;
      return this;
    }

    /**
     * Sets the value of the {@code threeAxis} field.
     *
     * @param threeAxis
     * @return This builder instance
     */
    public final SmartSenseMultiBuilder setThreeAxis(List<Double> threeAxis) {
      // Stores the caller's list itself, and the built instance keeps a view of it. A list that is
      // later changed alters the built instance too.
      this.threeAxis = threeAxis;
      return this;
    }
  }
}
