/*
 * Wraps a single optional-looking string, sensorId, that the builder actually requires, and
 * converts it to and from a protocol object e through ADAPTER. Reading fills a SensorIDBuilder
 * from field 1 and calls build(), which counts the non-null fields and requires exactly one.
 * Writing emits field 1 only when sensorId is non-null.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class SensorID
  implements b_2
{
  public static final a_2<SensorID, SensorIDBuilder> ADAPTER = new SensorIDAdapter((byte)0);
  public final String sensorId;

  // Overload taking an unused marker byte
  public SensorID(SensorIDBuilder builder, byte ignored)
  {
    this(builder);
  }

  public SensorID(SensorIDBuilder builder)
  {
    this.sensorId = SensorIDBuilder.getSensorId(builder);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (!(o instanceof SensorID))
      return false;
    SensorID that = (SensorID)o;
    // Null-safe: two nulls are equal by reference, and a non-null id is compared with equals.
    return (this.sensorId == that.sensorId) || ((this.sensorId != null) && (this.sensorId.equals(that.sensorId)));
  }

  @Override
  public final int hashCode()
  {
    // A null id contributes 0, so its hash is 16777619 * -2128831035 with int overflow.
    return ((this.sensorId == null ? 0 : this.sensorId.hashCode()) ^ 0x1000193) * -2128831035;
  }

  @Override
  public final String toString()
  {
    return "SensorID{sensor_id=" + this.sensorId + "}";
  }

  public static final class SensorIDAdapter
    implements a_2
  {
    public SensorIDAdapter()
    {
    }

    // Overload taking an unused marker byte
    public SensorIDAdapter(byte ignored)
    {
      this();
    }

    @Override
    public final Object a(e protocol)
      throws IOException
    {
      SensorIDBuilder builder = new SensorIDBuilder();
      while (true)
      {
        b field = protocol.b();
        if (field.b == 0)
          break;
        switch (field.c)
        {
        case 1:
          // Code 11 matches what the writer emits for sensorId; any other code, and any other
          // field number, goes to c.a.a without setting the id.
          if (field.b == 11)
          {
            builder.setSensorId(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        default:
          com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
        }
      }
      // Input with no usable field 1 leaves the count at 0, so the read throws "Invalid union; 0
      // field(s) were set".
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object value) throws IOException
    {
      SensorID struct = (SensorID)value;
      // The null check keeps the field out of the output, but a value made by build() always has
      // it set.
      if (struct.sensorId != null)
      {
        protocol.a(1, (byte)11);
        protocol.a(struct.sensorId);
      }
      protocol.a();
    }
  }

  public static final class SensorIDBuilder
  {
    public String sensorId;

    public static String getSensorId(SensorIDBuilder builder)
    {
      return builder.sensorId;
    }

    public final SensorIDBuilder setSensorId(String sensorId)
    {
      // Accepts null, which clears the id and makes a later build() fail.
      this.sensorId = sensorId;
      return this;
    }

    // A union: exactly one field must be set
    public final SensorID build()
    {
      int setFields = 0;
      if (this.sensorId != null)
        ++setFields;
      if (setFields != 1)
        throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      return new SensorID(this);
    }
  }
}
