/*
 * Carries one optional boolean, notificationsAllowed, as an immutable Thrift struct. The Builder
 * accepts null and build() checks nothing, so an instance without a value is valid. The adapter
 * writes field 1 as a boolean only when the value is present. Reading collects field 1 when its
 * type id is 2, skips all other fields, and builds at the stop header. A struct decoded without
 * field 1 therefore comes back with notificationsAllowed null, which stays distinct from false.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class AppConfigChangeEvent implements Struct {

  public static final Adapter<AppConfigChangeEvent, Builder> ADAPTER = new AppConfigChangeEventAdapter();

  @Nullable
  public final Boolean notificationsAllowed;

  public static final class Builder {

    @Nullable
    public Boolean notificationsAllowed;

    /**
     * Null is accepted and clears any earlier value.
     */
    public final Builder setNotificationsAllowed(@Nullable Boolean notificationsAllowed) {
      this.notificationsAllowed = notificationsAllowed;
      return this;
    }

    public final AppConfigChangeEvent build() {
      return new AppConfigChangeEvent(this);
    }
  }

  public static final class AppConfigChangeEventAdapter implements Adapter<AppConfigChangeEvent, Builder> {

    public AppConfigChangeEventAdapter() {
    }

    @Override
    public final void write(Protocol protocol, AppConfigChangeEvent struct) throws IOException {
      // Absence is encoded by leaving the field out entirely, so a null value round-trips back to
      // null rather than false.
      if (struct.notificationsAllowed != null) {
        // field header: id, type
        protocol.a(1, (byte) 2);
        protocol.writeBool(struct.notificationsAllowed);
      }
      protocol.a();
    }

    @Override
    public final AppConfigChangeEvent read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        // Stop header; with no required field, build() cannot fail here.
        if (typeId == 0) {
          return builder.build();
        }
        short fieldId = field.fieldId;
        // Fields other than 1 are skipped according to their type id so the next header is read
        // from the right position.
        if (fieldId != 1) {
          ProtocolUtil.skip(protocol, typeId);
        } else if (typeId == 2) {
          builder.setNotificationsAllowed(protocol.readBool());
        } else {
          // Field 1 with a non-boolean type id is discarded, leaving the value null.
          ProtocolUtil.skip(protocol, typeId);
        }
      }
    }
  }

  public AppConfigChangeEvent(Builder builder) {
    this.notificationsAllowed = builder.notificationsAllowed;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof AppConfigChangeEvent)) {
      return false;
    }
    AppConfigChangeEvent that = (AppConfigChangeEvent) o;
    // Two nulls are equal through the reference test, and a non-null value is never equal to null
    // because Boolean.equals returns false for it.
    return (this.notificationsAllowed == that.notificationsAllowed || (this.notificationsAllowed != null && this.notificationsAllowed.equals(that.notificationsAllowed)));
  }

  @Override
  public final int hashCode() {
    int hash = 0x01000193;
    // A null value XORs in 0 before the multiply, while true and false each have their own fixed
    // Boolean hash code.
    hash ^= (this.notificationsAllowed == null) ? 0 : this.notificationsAllowed.hashCode();
    hash *= -0x7ee3623b;
    return hash;
  }

  @Override
  public final String toString() {
    return "AppConfigChangeEvent{"
          + "notifications_allowed=" + this.notificationsAllowed
          + "}";
  }
}
