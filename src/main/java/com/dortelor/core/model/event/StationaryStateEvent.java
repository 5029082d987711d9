/*
 * Holds a required Location2 plus an optional WifiInfo2 and an optional second Location2, and
 * converts them to and from a Thrift Protocol as struct fields 1, 2 and 3 through the nested
 * types' adapters. Among the setters, only the one for the required location rejects null, build()
 * checks that it is set, and the constructor copies the three references through the builder's
 * static getters. Optional fields that are null are not written, and read() leaves them null when
 * their ids never arrive.
 */
package com.dortelor.core.model.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class StationaryStateEvent implements Struct {
  public static final Adapter<StationaryStateEvent, StationaryStateEventBuilder> ADAPTER = new StationaryStateEventAdapter();

  @NonNull
  public final Location2 location;

  @Nullable
  public final WifiInfo2 wifiInfo;

  @Nullable
  public final Location2 stationaryCausingLocation;

  public StationaryStateEvent(StationaryStateEventBuilder builder) {
    // Reads through the static getters rather than the fields, which yields the same references;
    // the nested objects are not copied.
    this.location = StationaryStateEventBuilder.getLocation(builder);
    this.wifiInfo = StationaryStateEventBuilder.getWifiInfo(builder);
    this.stationaryCausingLocation = StationaryStateEventBuilder.getStationaryCausingLocation(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof StationaryStateEvent)) return false;
    StationaryStateEvent that = (StationaryStateEvent) o;
    // Only location is compared without a null guard, since build() ensures it; the two optional
    // fields match when both are null or equal.
    return  (this.location == that.location || this.location.equals(that.location))
         && (this.wifiInfo == that.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(that.wifiInfo)))
         && (this.stationaryCausingLocation == that.stationaryCausingLocation || (this.stationaryCausingLocation != null && this.stationaryCausingLocation.equals(that.stationaryCausingLocation)));
  }

  @Override
  public int hashCode() {
    int code = 16777619;
    code ^= this.location.hashCode();
    code *= 0x811C9DC5;
    // A null optional field XORs in 0, so it still gets its multiply step and later fields keep
    // the same place in the mix.
    code ^= (this.wifiInfo == null) ? 0 : this
            .wifiInfo.hashCode();
    code *= 0x811C9DC5;
    code ^= (this.stationaryCausingLocation == null) ? 0 : this
            .stationaryCausingLocation.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("StationaryStateEvent{");
    sb.append("location=");
    sb.append(this.location);
    sb.append(", wifi_info=");
    sb.append(this.wifiInfo);
    sb.append(", stationary_causing_location=");
    sb.append(this.stationaryCausingLocation);
    sb.append('}');
    return sb.toString();
  }

  // Thrift type ids: 0 stop, 12 struct
  public static final class StationaryStateEventAdapter implements Adapter<StationaryStateEvent, StationaryStateEventBuilder> {
    @Override
    public void write(Protocol protocol, StationaryStateEvent struct) throws IOException {
      protocol.a(1, (byte) 12);
      Location2.ADAPTER.write(protocol, struct.location);
      // Fields 2 and 3 are omitted when null; read() then never calls their setters, leaving them
      // null.
      if (struct.wifiInfo != null) {
        protocol.a(2, (byte) 12);
        WifiInfo2.ADAPTER.write(protocol, struct.wifiInfo);
      }
      if (struct.stationaryCausingLocation != null) {
        protocol.a(3, (byte) 12);
        Location2.ADAPTER.write(protocol, struct.stationaryCausingLocation);
      }
      protocol.a();
    }

    @Override
    public StationaryStateEvent read(Protocol protocol) throws IOException {
      StationaryStateEventBuilder builder = new StationaryStateEventBuilder();
      // Stops at type id 0; each of ids 1 to 3 is taken only with type id 12, anything else is
      // skipped, and a repeated id overwrites the earlier value.
      while (true) {
        FieldMetadata fieldMeta = protocol.readFieldBegin();
        if (fieldMeta.typeId == 0) {
          break;
        }
        switch (fieldMeta.fieldId) {
          case 1:
            if (fieldMeta.typeId == 12) {
              builder.setLocation(Location2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 2:
            if (fieldMeta.typeId == 12) {
              builder.setWifiInfo(WifiInfo2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          case 3:
            if (fieldMeta.typeId == 12) {
              builder.setStationaryCausingLocation(Location2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, fieldMeta.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, fieldMeta.typeId);
            break;
        }
      }
      // Fails with IllegalStateException only when field 1 was missing; absent fields 2 and 3 are
      // allowed.
      return builder.build();
    }
  }

  public static final class StationaryStateEventBuilder {
    @Nullable
    public Location2 location;

    @Nullable
    public WifiInfo2 wifiInfo;

    @Nullable
    public Location2 stationaryCausingLocation;

    public StationaryStateEventBuilder() {
    }

    /**
     * Static accessors used by the StationaryStateEvent constructor; each just returns the
     * builder's field.
     */
    public static Location2 getLocation(StationaryStateEventBuilder builder) {
      return builder.location;
    }

    public static WifiInfo2 getWifiInfo(StationaryStateEventBuilder builder) {
      return builder.wifiInfo;
    }

    public static Location2 getStationaryCausingLocation(StationaryStateEventBuilder builder) {
      return builder.stationaryCausingLocation;
    }

    public StationaryStateEventBuilder setLocation(@NonNull Location2 required) {
      if (required == null) {
        throw new NullPointerException("Required field 'location' cannot be null");
      }
      this.location = required;
      return this;
    }

    /**
     * Null is accepted and clears any earlier value, which makes write leave field 3 out.
     */
    public StationaryStateEventBuilder setStationaryCausingLocation(@Nullable Location2 stationaryCausingLocation) {
      this.stationaryCausingLocation = stationaryCausingLocation;
      return this;
    }

    public StationaryStateEventBuilder setWifiInfo(@Nullable WifiInfo2 wifiInfo) {
      this.wifiInfo = wifiInfo;
      return this;
    }

    public StationaryStateEvent build() {
      if (location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      return new StationaryStateEvent(this);
    }
  }
}
