/*
 * Holds one required string, ssid, as an immutable Thrift struct. The Builder rejects null when
 * the value is set and checks presence in build(). Writing sends ssid as a string under field id
 * 1. Reading keeps field 1 only when its type id is 11, skips other fields, and builds at the stop
 * header, throwing IllegalStateException if no ssid arrived.
 */
package com.dortelor.core.model.event;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class WifiInfo2 implements Struct {

  public static final Adapter<WifiInfo2, Builder> ADAPTER = new WifiInfo2Adapter();

  public final String ssid;

  public static final class Builder {

    public String ssid;

    public final Builder setSsid(String ssid) {
      // An empty string is accepted; only null is rejected.
      this.ssid = Objects.requireNonNull(ssid, "Required field 'ssid' cannot be null");
      return this;
    }

    public final WifiInfo2 build() {
      // Catches a builder whose ssid was never set, including a decoded stream without a string
      // field 1.
      if (this.ssid == null) {
        throw new IllegalStateException("Required field 'ssid' is missing");
      }
      return new WifiInfo2(this);
    }
  }

  public static final class WifiInfo2Adapter implements Adapter<WifiInfo2, Builder> {

    public WifiInfo2Adapter() {
    }

    @Override
    public final void write(Protocol protocol, WifiInfo2 struct) throws IOException {
      // field header: id, type
      protocol.a(1, (byte) 11);
      // The ssid is sent without a null check, relying on build() having set it.
      protocol.writeString(struct.ssid);
      protocol.a();
    }

    @Override
    public final WifiInfo2 read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        // Stop header; the presence check in build() runs only after all fields are read.
        if (typeId == 0) {
          return builder.build();
        }
        short fieldId = field.fieldId;
        // Unknown field ids are skipped so extra fields do not break decoding.
        if (fieldId != 1) {
          ProtocolUtil.skip(protocol, typeId);
        } else if (typeId == 11) {
          // A repeated field 1 overwrites the earlier ssid.
          builder.setSsid(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, typeId);
        }
      }
    }
  }

  public WifiInfo2(Builder builder) {
    this.ssid = builder.ssid;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof WifiInfo2)) {
      return false;
    }
    WifiInfo2 that = (WifiInfo2) o;
    // Strings are compared by content through equals after the reference test.
    return (this.ssid == that.ssid || this.ssid.equals(that.ssid));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // String.hashCode depends on content, so equal ssids give equal hashes.
    hash ^= this.ssid.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "WifiInfo{"
          + "ssid=" + this.ssid
          + "}";
  }
}
