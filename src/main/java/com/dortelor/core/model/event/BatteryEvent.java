/*
 * Models a battery reading as an immutable Thrift struct with a required level byte and two
 * optional bytes, chargingState and chargingMethod. The Builder enforces level both when it is set
 * and in build(), while the optional setters accept null. The adapter always writes level as field
 * 1, and writes fields 2 and 3 only when they are non-null. Reading dispatches on field id, keeps
 * a field only when its type id is 3, and skips unknown or mistyped fields. A stream without a
 * usable field 1 makes read throw IllegalStateException at the stop header.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class BatteryEvent implements Struct {

  public static final Adapter<BatteryEvent, Builder> ADAPTER = new BatteryEventAdapter();

  /**
   * Non-null for instances made through build(); equals and hashCode dereference it directly.
   */
  public final Byte level;

  /**
   * Optional; null means the field was absent when decoded or never set.
   */
  public final Byte chargingState;

  public final Byte chargingMethod;

  public static final class Builder {

    public Byte level;

    public Byte chargingState;

    public Byte chargingMethod;

    public final Builder setLevel(Byte level) {
      this.level = Objects.requireNonNull(level, "Required field 'level' cannot be null");
      return this;
    }

    public final Builder setChargingState(Byte chargingState) {
      this.chargingState = chargingState;
      return this;
    }

    public final Builder setChargingMethod(Byte chargingMethod) {
      this.chargingMethod = chargingMethod;
      return this;
    }

    public final BatteryEvent build() {
      if (this.level == null) {
        throw new IllegalStateException("Required field 'level' is missing");
      }
      return new BatteryEvent(this);
    }
  }

  public static final class BatteryEventAdapter implements Adapter<BatteryEvent, Builder> {

    public BatteryEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, BatteryEvent struct) throws IOException {
      // field header: id, type
      protocol.a(1, (byte) 3);
      // Level is unboxed here without a null check, so it must be set before writing.
      protocol.writeByte(struct.level);
      // Leaving null optionals out keeps them null after a round trip instead of turning them into
      // 0.
      if (struct.chargingState != null) {
        protocol.a(2, (byte) 3);
        protocol.writeByte(struct.chargingState);
      }
      if (struct.chargingMethod != null) {
        protocol.a(3, (byte) 3);
        protocol.writeByte(struct.chargingMethod);
      }
      protocol.a();
    }

    @Override
    public final BatteryEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        if (typeId == 0) {
          return builder.build();
        }
        // Field order in the input does not matter, because each case fills its own builder slot
        // and a repeated field id overwrites the earlier value.
        switch (field.fieldId) {
          case 1:
            if (typeId == 3) {
              builder.setLevel(protocol.readByte());
            } else {
              // A level with the wrong type id is discarded, leaving level unset so build() throws
              // at the stop header.
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          case 2:
            if (typeId == 3) {
              builder.setChargingState(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          case 3:
            if (typeId == 3) {
              builder.setChargingMethod(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, typeId);
            }
            break;
          default:
            // Unknown field ids are skipped so extra fields do not break decoding.
            ProtocolUtil.skip(protocol, typeId);
            break;
        }
      }
    }
  }

  public BatteryEvent(Builder builder) {
    this.level = builder.level;
    this.chargingState = builder.chargingState;
    this.chargingMethod = builder.chargingMethod;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof BatteryEvent)) {
      return false;
    }
    BatteryEvent that = (BatteryEvent) o;
    // Level is compared without a null guard, while each optional field treats two nulls as equal
    // and a null against a value as unequal.
    return (this.level == that.level || this.level.equals(that.level))
          && (this.chargingState == that.chargingState || (this.chargingState != null && this.chargingState.equals(that.chargingState)))
          && (this.chargingMethod == that.chargingMethod || (this.chargingMethod != null && this.chargingMethod.equals(that.chargingMethod)));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // Each field is XORed in and then multiplied, so the same value in a different field gives a
    // different result; level 50 with both optionals null XORs 50 first and then 0 twice.
    hash ^= this.level.hashCode();
    hash *= -0x7ee3623b;
    // A null optional contributes 0, but the multiply still runs, which keeps the field's position
    // in the mix.
    hash ^= (this.chargingState == null) ? 0 : this.chargingState.hashCode();
    hash *= -0x7ee3623b;
    hash ^= (this.chargingMethod == null) ? 0 : this.chargingMethod.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "BatteryEvent{"
          + "level=" + this.level
          + ", charging_state=" + this.chargingState
          + ", charging_method=" + this.chargingMethod
          + "}";
  }
}
