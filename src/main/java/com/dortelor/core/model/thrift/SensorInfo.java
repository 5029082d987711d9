/*
 * Holds four independent optional strings, a sensor type id, a name, a token and a user id, and
 * converts them to and from a protocol object e through ADAPTER. The reader copies recognised
 * string fields into a SensorInfoBuilder and constructs SensorInfo from it directly, because the
 * builder has no build() method. The writer skips null fields, and the reader leaves absent fields
 * null. A round trip therefore keeps the same fields null.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

public final class SensorInfo
  implements b_2
{
  public static final a_2<SensorInfo, SensorInfoBuilder> ADAPTER = new SensorInfoAdapter((byte)0);
  /**
   * Any of the four fields may be null; equals, hashCode and the writer all handle that case.
   */
  public final String sensorTypeId;
  public final String name;
  public final String token;
  public final String userId;

  // Overload taking an unused marker byte
  public SensorInfo(SensorInfoBuilder builder, byte ignored)
  {
    this(builder);
  }

  /**
   * The only way to create an instance is from a builder, copying the four fields as they are.
   */
  public SensorInfo(SensorInfoBuilder builder)
  {
    this.sensorTypeId = SensorInfoBuilder.getSensorTypeId(builder);
    this.name = SensorInfoBuilder.getName(builder);
    this.token = SensorInfoBuilder.getToken(builder);
    this.userId = SensorInfoBuilder.getUserId(builder);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (!(o instanceof SensorInfo))
      return false;
    SensorInfo that = (SensorInfo)o;
    // Each field is compared null-safely: nulls match by reference, and otherwise equals decides.
    // All four must match.
    return ((this.sensorTypeId == that.sensorTypeId) || ((this.sensorTypeId != null) && (this.sensorTypeId.equals(that.sensorTypeId)))) && ((this.name == that.name) || ((this.name != null) && (this.name.equals(that.name)))) && ((this.token == that.token) || ((this.token != null) && (this.token.equals(that.token)))) && ((this.userId == that.userId) || ((this.userId != null) && (this.userId.equals(that.userId))));
  }

  @Override
  public final int hashCode()
  {
    // A null field contributes 0. The fields are folded in declaration order: XOR into the running
    // value, then multiply by -2128831035 with overflow.
    return (((((this.sensorTypeId == null ? 0 : this.sensorTypeId.hashCode()) ^ 0x1000193) * -2128831035 ^ (this.name == null ? 0 : this.name.hashCode())) * -2128831035 ^ (this.token == null ? 0 : this.token.hashCode())) * -2128831035 ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
  }

  @Override
  public final String toString()
  {
    return "SensorInfo{sensor_type_id=" + this.sensorTypeId + ", name=" + this.name + ", token=" + this.token + ", user_id=" + this.userId + "}";
  }

  public static final class SensorInfoAdapter
    implements a_2
  {
    public SensorInfoAdapter()
    {
    }

    // Overload taking an unused marker byte
    public SensorInfoAdapter(byte ignored)
    {
      this();
    }

    @Override
    public final Object a(e protocol)
      throws IOException
    {
      SensorInfoBuilder builder = new SensorInfoBuilder();
      while (true)
      {
        // The loop stops when the header's b is 0; field.c values 1 to 4 match the numbers the
        // writer uses.
        b field = protocol.b();
        if (field.b == 0)
          break;
        switch (field.c)
        {
        case 1:
          // All four fields expect code 11, the code the writer emits for them. A different code
          // sends the field to c.a.a and leaves it null.
          if (field.b == 11)
          {
            builder.setSensorTypeId(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 2:
          if (field.b == 11)
          {
            builder.setName(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 3:
          if (field.b == 11)
          {
            builder.setToken(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 4:
          if (field.b == 11)
          {
            builder.setUserId(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        // Unknown field numbers go to c.a.a and do not touch the builder.
        default:
          com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
        }
      }
      // All fields are optional, so no validation is needed
      return new SensorInfo(builder, (byte)0);
    }

    @Override
    public final void a(e protocol, Object value) throws IOException
    {
      SensorInfo struct = (SensorInfo)value;
      // Each field is written only when non-null, in field order 1 to 4, so an all-null SensorInfo
      // writes no fields before the closing protocol.a().
      if (struct.sensorTypeId != null)
      {
        protocol.a(1, (byte)11);
        protocol.a(struct.sensorTypeId);
      }
      if (struct.name != null)
      {
        protocol.a(2, (byte)11);
        protocol.a(struct.name);
      }
      if (struct.token != null)
      {
        protocol.a(3, (byte)11);
        protocol.a(struct.token);
      }
      if (struct.userId != null)
      {
        protocol.a(4, (byte)11);
        protocol.a(struct.userId);
      }
      protocol.a();
    }
  }

  /**
   * Has no build() method, so there is no required-field or union check; callers pass the builder
   * straight to the SensorInfo constructor.
   */
  public static final class SensorInfoBuilder
  {
    public String sensorTypeId;
    public String name;
    public String token;
    public String userId;

    public static String getSensorTypeId(SensorInfoBuilder builder)
    {
      return builder.sensorTypeId;
    }

    public static String getName(SensorInfoBuilder builder)
    {
      return builder.name;
    }

    public static String getToken(SensorInfoBuilder builder)
    {
      return builder.token;
    }

    public static String getUserId(SensorInfoBuilder builder)
    {
      return builder.userId;
    }

    /**
     * The setters store any value, including null, and a later call overwrites an earlier one.
     */
    public final SensorInfoBuilder setSensorTypeId(String sensorTypeId)
    {
      this.sensorTypeId = sensorTypeId;
      return this;
    }

    public final SensorInfoBuilder setName(String name)
    {
      this.name = name;
      return this;
    }

    public final SensorInfoBuilder setToken(String token)
    {
      this.token = token;
      return this;
    }

    public final SensorInfoBuilder setUserId(String userId)
    {
      this.userId = userId;
      return this;
    }
  }
}
