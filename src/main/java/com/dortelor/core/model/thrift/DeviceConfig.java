/*
 * Carries seven optional values, five Boolean and two Byte, and converts them to and from a
 * Protocol through the static ADAPTER. DeviceConfigBuilder collects the values, and build() hands
 * them to the constructor unchanged. No field is required, so any mix of nulls, including all
 * null, is accepted. DeviceConfigAdapter.write emits only the non-null fields in field id order 1
 * to 7, and read fills a fresh builder field by field until it meets type id 0.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class DeviceConfig implements Struct {
  public static final Adapter<DeviceConfig, DeviceConfig.DeviceConfigBuilder> ADAPTER = new DeviceConfig.DeviceConfigAdapter();

  /**
   * Every field is a nullable box. Null means the value was not set, was absent from the stream,
   * or was skipped on read because of a type mismatch, and it is distinct from false or 0.
   */
  @Nullable
  public final Boolean batteryOptimizationEnabled;

  /**
   * Declared second but carries field id 4. The constructor, equals, hashCode, toString and the
   * adapter all follow field id order, not declaration order.
   */
  @Nullable
  public final Byte standbyBucket;

  @Nullable
  public final Boolean powerSavingEnabled;

  @Nullable
  public final Boolean isBackgroundRestricted;

  @Nullable
  public final Boolean activityRecognitionPermGranted;

  @Nullable
  public final Byte locationMode;

  @Nullable
  public final Boolean notificationsAllowed;

  /**
   * Delegates to the one-argument constructor and ignores the byte.
   */
  public DeviceConfig(DeviceConfig.DeviceConfigBuilder builder, byte unused) {
    this(builder);
  }

  /**
   * Assigns the fields in field id order, copying each value by reference from the builder.
   */
  public DeviceConfig(DeviceConfig.DeviceConfigBuilder builder) {
    this.batteryOptimizationEnabled = DeviceConfig.DeviceConfigBuilder.getBatteryOptimizationEnabled(builder);
    this.powerSavingEnabled = DeviceConfig.DeviceConfigBuilder.getPowerSavingEnabled(builder);
    this.isBackgroundRestricted = DeviceConfig.DeviceConfigBuilder.getIsBackgroundRestricted(builder);
    this.standbyBucket = DeviceConfig.DeviceConfigBuilder.getStandbyBucket(builder);
    this.locationMode = DeviceConfig.DeviceConfigBuilder.getLocationMode(builder);
    this.activityRecognitionPermGranted = DeviceConfig.DeviceConfigBuilder.getActivityRecognitionPermGranted(builder);
    this.notificationsAllowed = DeviceConfig.DeviceConfigBuilder.getNotificationsAllowed(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(other == null) {
      return false;
    } else if(!(other instanceof DeviceConfig)) {
      return false;
    } else {
      DeviceConfig that = (DeviceConfig)other;
      // Null-safe for each field. Boolean and Byte equals compare values, so two separately boxed
      // equal values still match.
      return (this.batteryOptimizationEnabled == that.batteryOptimizationEnabled || this.batteryOptimizationEnabled != null && this.batteryOptimizationEnabled.equals(that.batteryOptimizationEnabled))
          && (this.powerSavingEnabled == that.powerSavingEnabled || this.powerSavingEnabled != null && this.powerSavingEnabled.equals(that.powerSavingEnabled))
          && (this.isBackgroundRestricted == that.isBackgroundRestricted || this.isBackgroundRestricted != null && this.isBackgroundRestricted.equals(that.isBackgroundRestricted))
          && (this.standbyBucket == that.standbyBucket || this.standbyBucket != null && this.standbyBucket.equals(that.standbyBucket))
          && (this.locationMode == that.locationMode || this.locationMode != null && this.locationMode.equals(that.locationMode))
          && (this.activityRecognitionPermGranted == that.activityRecognitionPermGranted || this.activityRecognitionPermGranted != null && this.activityRecognitionPermGranted.equals(that.activityRecognitionPermGranted))
          && (this.notificationsAllowed == that.notificationsAllowed || this.notificationsAllowed != null && this.notificationsAllowed.equals(that.notificationsAllowed));
    }
  }

  @Override
  public final int hashCode() {
    // For each of the seven fields in id order, XORs in the field's hash (0 when null) and
    // multiplies by -2128831035, wrapping at 32 bits. A Boolean hashes to 1231 for true and 1237
    // for false, and a Byte hashes to its int value, so a standbyBucket of 5 contributes 5. A null
    // field and a Byte of 0 both contribute 0, so they hash alike even though equals tells them
    // apart.
    int h$ = 16777619;
    h$ ^= this.batteryOptimizationEnabled == null?0:this.batteryOptimizationEnabled.hashCode();
    h$ *= -2128831035;
    h$ ^= this.powerSavingEnabled == null?0:this.powerSavingEnabled.hashCode();
    h$ *= -2128831035;
    h$ ^= this.isBackgroundRestricted == null?0:this.isBackgroundRestricted.hashCode();
    h$ *= -2128831035;
    h$ ^= this.standbyBucket == null?0:this.standbyBucket.hashCode();
    h$ *= -2128831035;
    h$ ^= this.locationMode == null?0:this.locationMode.hashCode();
    h$ *= -2128831035;
    h$ ^= this.activityRecognitionPermGranted == null?0:this.activityRecognitionPermGranted.hashCode();
    h$ *= -2128831035;
    h$ ^= this.notificationsAllowed == null?0:this.notificationsAllowed.hashCode();
    h$ *= -2128831035;
    return h$;
  }

  @Override
  public final String toString() {
    // Unset fields print as null.
    return "DeviceConfig{battery_optimization_enabled=" + this.batteryOptimizationEnabled + ", power_saving_enabled=" + this.powerSavingEnabled + ", is_background_restricted=" + this.isBackgroundRestricted + ", standby_bucket=" + this.standbyBucket + ", location_mode=" + this.locationMode + ", activity_recognition_perm_granted=" + this.activityRecognitionPermGranted + ", notifications_allowed=" + this.notificationsAllowed + "}";
  }

  public static final class DeviceConfigAdapter implements Adapter<DeviceConfig, DeviceConfig.DeviceConfigBuilder> {
    public DeviceConfigAdapter() {}

    @Override
    public final void write(Protocol protocol, DeviceConfig struct) throws IOException {
      // Boolean fields are written with type code 2 and the primitive from booleanValue(). The
      // field ids here must agree with the cases in read.
      if(struct.batteryOptimizationEnabled != null) {
        protocol.a(1, (byte)2);
        protocol.a(struct.batteryOptimizationEnabled.booleanValue());
      }

      if(struct.powerSavingEnabled != null) {
        protocol.a(2, (byte)2);
        protocol.a(struct.powerSavingEnabled.booleanValue());
      }

      if(struct.isBackgroundRestricted != null) {
        protocol.a(3, (byte)2);
        protocol.a(struct.isBackgroundRestricted.booleanValue());
      }

      // standbyBucket and locationMode are written with type code 3 and passed as primitive bytes
      // via byteValue().
      if(struct.standbyBucket != null) {
        protocol.a(4, (byte)3);
        protocol.a(struct.standbyBucket.byteValue());
      }

      if(struct.locationMode != null) {
        protocol.a(5, (byte)3);
        protocol.a(struct.locationMode.byteValue());
      }

      if(struct.activityRecognitionPermGranted != null) {
        protocol.a(6, (byte)2);
        protocol.a(struct.activityRecognitionPermGranted.booleanValue());
      }

      if(struct.notificationsAllowed != null) {
        protocol.a(7, (byte)2);
        protocol.a(struct.notificationsAllowed.booleanValue());
      }

      // Called once at the end, even when all seven fields were null and nothing else was written.
      protocol.a();
    }

    @Override
    public final DeviceConfig read(Protocol protocol) throws IOException {
      DeviceConfig.DeviceConfigBuilder builder = new DeviceConfig.DeviceConfigBuilder();

      while(true) {
        FieldMetadata field = protocol.b();
        // Type id 0 ends the loop. Since build() checks nothing, an empty stream yields a
        // DeviceConfig with every field null.
        if(field.typeId == 0) {
          return builder.build();
        }

        switch(field.fieldId) {
        case 1:
          // The type code must match what write uses: 2 for the Boolean fields and 3 for the Byte
          // fields. Otherwise the value is skipped and the field stays null. A repeated id keeps
          // the later value.
          if(field.typeId == 2) {
            builder.setBatteryOptimizationEnabled(Boolean.valueOf(protocol.f()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 2:
          if(field.typeId == 2) {
            builder.setPowerSavingEnabled(Boolean.valueOf(protocol.f()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 3:
          if(field.typeId == 2) {
            builder.setIsBackgroundRestricted(Boolean.valueOf(protocol.f()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 4:
          if(field.typeId == 3) {
            // The result of protocol.g() is boxed with Byte.valueOf, so its range is that of a
            // signed byte, -128 to 127.
            builder.setStandbyBucket(Byte.valueOf(protocol.g()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 5:
          if(field.typeId == 3) {
            builder.setLocationMode(Byte.valueOf(protocol.g()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 6:
          if(field.typeId == 2) {
            builder.setActivityRecognitionPermGranted(Boolean.valueOf(protocol.f()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        case 7:
          if(field.typeId == 2) {
            builder.setNotificationsAllowed(Boolean.valueOf(protocol.f()));
          } else {
            ProtocolUtil.skip(protocol, field.typeId);
          }
          break;
        // Unknown field ids are skipped, so a stream that carries extra fields still reads.
        default:
          ProtocolUtil.skip(protocol, field.typeId);
        }
      }
    }

    public DeviceConfigAdapter(byte unused) {
      this();
    }
  }

  /**
   * Public mutable fields. The setters return this for chaining, and the static getters are how
   * the DeviceConfig constructor reads the builder.
   */
  public static final class DeviceConfigBuilder {
    @Nullable
    public Boolean batteryOptimizationEnabled;
    @Nullable
    public Byte standbyBucket;
    @Nullable
    public Boolean powerSavingEnabled;
    @Nullable
    public Boolean isBackgroundRestricted;
    @Nullable
    public Boolean activityRecognitionPermGranted;
    @Nullable
    public Byte locationMode;
    @Nullable
    public Boolean notificationsAllowed;

    public static Boolean getBatteryOptimizationEnabled(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.batteryOptimizationEnabled;
    }

    /**
     * Accepts null, which clears an earlier value so that write omits the field.
     */
    public final DeviceConfig.DeviceConfigBuilder setBatteryOptimizationEnabled(@Nullable Boolean value) {
      this.batteryOptimizationEnabled = value;
      return this;
    }

    public static Boolean getPowerSavingEnabled(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.powerSavingEnabled;
    }

    public final DeviceConfig.DeviceConfigBuilder setPowerSavingEnabled(@Nullable Boolean value) {
      this.powerSavingEnabled = value;
      return this;
    }

    public static Boolean getIsBackgroundRestricted(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.isBackgroundRestricted;
    }

    public final DeviceConfig.DeviceConfigBuilder setIsBackgroundRestricted(@Nullable Boolean value) {
      this.isBackgroundRestricted = value;
      return this;
    }

    public static Byte getStandbyBucket(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.standbyBucket;
    }

    public final DeviceConfig.DeviceConfigBuilder setStandbyBucket(@Nullable Byte value) {
      this.standbyBucket = value;
      return this;
    }

    public static Byte getLocationMode(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.locationMode;
    }

    public final DeviceConfig.DeviceConfigBuilder setLocationMode(@Nullable Byte value) {
      this.locationMode = value;
      return this;
    }

    public final DeviceConfig.DeviceConfigBuilder setActivityRecognitionPermGranted(@Nullable Boolean value) {
      this.activityRecognitionPermGranted = value;
      return this;
    }

    public static Boolean getActivityRecognitionPermGranted(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.activityRecognitionPermGranted;
    }

    public final DeviceConfig.DeviceConfigBuilder setNotificationsAllowed(@Nullable Boolean value) {
      this.notificationsAllowed = value;
      return this;
    }

    public static Boolean getNotificationsAllowed(DeviceConfig.DeviceConfigBuilder builder) {
      return builder.notificationsAllowed;
    }

    /**
     * No validation is done, and the builder is not reset. Calling build again returns a new
     * DeviceConfig holding the same field values.
     */
    public final DeviceConfig build() {
      return new DeviceConfig(this);
    }
  }
}
