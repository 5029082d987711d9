/*
 * Holds a union with two slots, a SmartSenseMotion or a SmartSenseMulti reading, and converts it
 * to and from a protocol object e through ADAPTER. The reader fills a SensorDataBuilder from
 * whichever fields arrive. build() then accepts the result only if exactly one slot is non-null.
 * The writer emits only the non-null slot, so the written value holds just one field.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class SensorData
  implements b_2
{
  public static final a_2<SensorData, SensorDataBuilder> ADAPTER = new SensorDataAdapter((byte)0);
  /**
   * At most one of these two fields is non-null on the build() path; the other stays null.
   */
  public final SmartSenseMotion smartsenseMotion;
  public final SmartSenseMulti smartsenseMulti;

  // Overload taking an unused marker byte
  public SensorData(SensorDataBuilder builder, byte ignored)
  {
    this(builder);
  }

  public SensorData(SensorDataBuilder builder)
  {
    this.smartsenseMotion = SensorDataBuilder.getSmartsenseMotion(builder);
    this.smartsenseMulti = SensorDataBuilder.getSmartsenseMulti(builder);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (!(o instanceof SensorData))
      return false;
    SensorData that = (SensorData)o;
    // Null-safe comparison: two nulls match by reference, and a non-null field is compared with
    // equals.
    return ((this.smartsenseMotion == that.smartsenseMotion) || ((this.smartsenseMotion != null) && (this.smartsenseMotion.equals(that.smartsenseMotion)))) && ((this.smartsenseMulti == that.smartsenseMulti) || ((this.smartsenseMulti != null) && (this.smartsenseMulti.equals(that.smartsenseMulti))));
  }

  @Override
  public final int hashCode()
  {
    // A null field contributes 0. With only motion set, the result is ((hMotion ^ 16777619) *
    // -2128831035 ^ 0) * -2128831035, computed in overflowing int arithmetic.
    return (((this.smartsenseMotion == null ? 0 : this.smartsenseMotion.hashCode()) ^ 0x1000193) * -2128831035 ^ (this.smartsenseMulti == null ? 0 : this.smartsenseMulti.hashCode())) * -2128831035;
  }

  @Override
  public final String toString()
  {
    return "SensorData{smartsense_motion=" + this.smartsenseMotion + ", smartsense_multi=" + this.smartsenseMulti + "}";
  }

  public static final class SensorDataAdapter
    implements a_2
  {
    public SensorDataAdapter()
    {
    }

    // Overload taking an unused marker byte
    public SensorDataAdapter(byte ignored)
    {
      this();
    }

    @Override
    public final Object a(e protocol)
      throws IOException
    {
      SensorDataBuilder builder = new SensorDataBuilder();
      while (true)
      {
        b field = protocol.b();
        if (field.b == 0)
          break;
        switch (field.c)
        {
        case 1:
          // Code 12 is the code the writer emits before each nested reading; a mismatch sends the
          // field to c.a.a and leaves that slot null.
          if (field.b == 12)
          {
            builder.setSmartsenseMotion(SmartSenseMotion.ADAPTER.a(protocol));
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 2:
          if (field.b == 12)
          {
            // If both field 1 and field 2 arrive, both slots are filled here, and build() then
            // rejects the pair.
            builder.setSmartsenseMulti(SmartSenseMulti.ADAPTER.a(protocol));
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
      // The union check happens here, so input containing neither field throws "Invalid union; 0
      // field(s) were set".
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object value) throws IOException
    {
      SensorData struct = (SensorData)value;
      // A null slot is simply left out of the output rather than written as an empty field.
      if (struct.smartsenseMotion != null)
      {
        protocol.a(1, (byte)12);
        SmartSenseMotion.ADAPTER.a(protocol, struct.smartsenseMotion);
      }
      if (struct.smartsenseMulti != null)
      {
        protocol.a(2, (byte)12);
        SmartSenseMulti.ADAPTER.a(protocol, struct.smartsenseMulti);
      }
      protocol.a();
    }
  }

  public static final class SensorDataBuilder
  {
    public SmartSenseMotion smartsenseMotion;
    public SmartSenseMulti smartsenseMulti;

    public static SmartSenseMotion getSmartsenseMotion(SensorDataBuilder builder)
    {
      return builder.smartsenseMotion;
    }

    public static SmartSenseMulti getSmartsenseMulti(SensorDataBuilder builder)
    {
      return builder.smartsenseMulti;
    }

    /**
     * Unlike SdkToken's setters, these accept null, which lets a caller clear a slot before
     * choosing the other one.
     */
    public final SensorDataBuilder setSmartsenseMotion(SmartSenseMotion smartsenseMotion)
    {
      this.smartsenseMotion = smartsenseMotion;
      return this;
    }

    public final SensorDataBuilder setSmartsenseMulti(SmartSenseMulti smartsenseMulti)
    {
      this.smartsenseMulti = smartsenseMulti;
      return this;
    }

    // A union: exactly one field must be set
    public final SensorData build()
    {
      int setFields = 0;
      if (this.smartsenseMotion != null)
        ++setFields;
      if (this.smartsenseMulti != null)
        ++setFields;
      // For example, setting both slots gives setFields = 2, and the message reads "Invalid union;
      // 2 field(s) were set".
      if (setFields != 1)
        throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      return new SensorData(this);
    }
  }
}
