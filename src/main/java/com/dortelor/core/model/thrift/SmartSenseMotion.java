/*
 * Holds one motion-sensor reading as five optional values (battery, lqi, motion, rssi and
 * temperature) and converts it to and from a Thrift field stream through ADAPTER. Reading fills a
 * SmartSenseMotionBuilder field by field, and the constructor then copies the builder's public
 * fields into this immutable instance. Writing emits only the non-null fields, under ids 1 to 5.
 * No field is required, so an empty stream yields an instance whose fields are all null.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class SmartSenseMotion implements b_2 {
  /**
   * Single shared codec with no state of its own, so both directions go through it. The ids and
   * type codes in its read and write methods must be changed together or data written here will
   * not read back.
   */
  public static final a_2<SmartSenseMotion, SmartSenseMotionBuilder> ADAPTER = new SmartSenseMotionAdapter();

  public final Double battery;

  public final Double lqi;

  public final String motion;

  public final Double rssi;

  public final Double temperature;

  /**
   * Copies the builder fields as they are and runs no validation, so null is legal for every
   * field. Double and String are immutable, so later setter calls on the builder do not affect
   * this instance.
   */
  public SmartSenseMotion(SmartSenseMotionBuilder builder) {
    this.battery = builder.battery;
    this.lqi = builder.lqi;
    this.motion = builder.motion;
    this.rssi = builder.rssi;
    this.temperature = builder.temperature;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof SmartSenseMotion)) {
      return false;
    }
    SmartSenseMotion that = (SmartSenseMotion) other;
    // Compares each field with null in mind: two nulls match, and null against a value does not.
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, which
    // keeps it consistent with hashCode.
    return (this.battery == that.battery || (this.battery != null && this.battery.equals(that.battery))) && (this.lqi == that.lqi || (this.lqi != null && this.lqi.equals(that.lqi))) && (this.motion == that.motion || (this.motion != null && this.motion.equals(that.motion))) && (this.rssi == that.rssi || (this.rssi != null && this.rssi.equals(that.rssi))) && (this.temperature == that.temperature || (this.temperature != null && this.temperature.equals(that.temperature)));
  }

  @Override
  public int hashCode() {
    // FNV-style hash over all fields
    int r = 16777619;
    // Each field is XORed in and then the running value is multiplied, so the result depends on
    // field order. A null field contributes 0, so every instance with all fields null gets the
    // same hash.
    r ^= (this.battery == null ? 0 : this.battery.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.lqi == null ? 0 : this.lqi.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.motion == null ? 0 : this.motion.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.rssi == null ? 0 : this.rssi.hashCode());
    r *= 0x811c9dc5;
    r ^= (this.temperature == null ? 0 : this.temperature.hashCode());
    r *= 0x811c9dc5;
    return r;
  }

  @Override
  public String toString() {
    return "SmartSenseMotion{"
        + "battery=" + battery + ", "
        + "lqi=" + lqi + ", "
        + "motion=" + motion + ", "
        + "rssi=" + rssi + ", "
        + "temperature=" + temperature
        + "}";
  }

  public static final class SmartSenseMotionAdapter implements a_2 {
    @Override
    public Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
      SmartSenseMotionBuilder builder = new SmartSenseMotionBuilder();
      while (true) {
        com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
        if (field.b == 0) {
          break;
        }
        // unknown fields and fields of an unexpected type are skipped
        switch (field.c) {
          case 1: {
            // Id 1 is read only when it carries type code 4, the code the writer emits for this
            // Double. Any other code on a known id goes to c.a.a together with that code instead
            // of being read as a double.
            if (field.b == 4) {
              builder.setBattery(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 2: {
            if (field.b == 4) {
              builder.setLqi(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 3: {
            // Motion is the only text field in this struct, so it alone expects type code 11,
            // matching what the writer emits for it.
            if (field.b == 11) {
              builder.setMotion(protocol.l());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 4: {
            if (field.b == 4) {
              builder.setRssi(protocol.k());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          case 5: {
            if (field.b == 4) {
              builder.setTemperature(protocol.k());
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
      // The constructor is called directly with no build step, so any combination of missing
      // fields is accepted.
      return new SmartSenseMotion(builder);
    }

    @Override
    public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
      SmartSenseMotion struct = (SmartSenseMotion) value;
      if (struct.battery != null) {
        protocol.a(1, (byte) 4);
        protocol.a(struct.battery.doubleValue());
      }
      if (struct.lqi != null) {
        protocol.a(2, (byte) 4);
        protocol.a(struct.lqi.doubleValue());
      }
      if (struct.motion != null) {
        protocol.a(3, (byte) 11);
        protocol.a(struct.motion);
      }
      if (struct.rssi != null) {
        protocol.a(4, (byte) 4);
        protocol.a(struct.rssi.doubleValue());
      }
      if (struct.temperature != null) {
        protocol.a(5, (byte) 4);
        protocol.a(struct.temperature.doubleValue());
      }
      protocol.a();
    }
  }

  /**
   * Collects the field values of a {@link SmartSenseMotion}.
   */
  public static final class SmartSenseMotionBuilder {
    /**
     * Mutable holder that the constructor reads. There is no build method, so callers pass the
     * builder straight to new SmartSenseMotion(builder).
     */
    public Double battery;
    public Double lqi;
    public String motion;
    public Double rssi;
    public Double temperature;

    /**
     * Sets the value of the {@code battery} field.
     *
     * @param motionSensorBattery
     * @return This builder instance
     */
    public final SmartSenseMotionBuilder setBattery(Double motionSensorBattery) {
      this.battery = motionSensorBattery;
      return this;
    }

    /**
     * Sets the value of the {@code lqi} field.
     *
     * @param motionSensorLqi
     * @return This builder instance
     */
    public final SmartSenseMotionBuilder setLqi(Double motionSensorLqi) {
      this.lqi = motionSensorLqi;
      return this;
    }

    /**
     * Sets the value of the {@code motion} field.
     *
     * @param motion
     * @return This builder instance
     */
    public final SmartSenseMotionBuilder setMotion(String motion) {
      this.motion = motion;
      return this;
    }

    /**
     * Sets the value of the {@code rssi} field.
     *
     * @param motionSensorRssi
     * @return This builder instance
     */
    public final SmartSenseMotionBuilder setRssi(Double motionSensorRssi) {
      this.rssi = motionSensorRssi;
      return this;
    }

    /**
     * Sets the value of the {@code temperature} field.
     *
     * @param motionSensorTemperature
     * @return This builder instance
     */
    public final SmartSenseMotionBuilder setTemperature(Double motionSensorTemperature) {
      this.temperature = motionSensorTemperature;
      return this;
    }
  }
}
