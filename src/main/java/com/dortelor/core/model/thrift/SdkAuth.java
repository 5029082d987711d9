/*
 * Holds an immutable pair of a SdkToken and a SdkConfiguration and converts it to and from a
 * protocol object e through the shared ADAPTER. Reading walks the field headers into a
 * SdkAuthBuilder and ends with build(), which throws IllegalStateException when either field is
 * missing. Writing emits field 1 and then field 2, and hands each nested value to that type's own
 * ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.Objects;

public final class SdkAuth
  implements b_2
{
  /**
   * One shared adapter instance; the byte argument only selects the marker overload, which
   * forwards to the no-argument constructor.
   */
  public static final a_2<SdkAuth, SdkAuthBuilder> ADAPTER = new SdkAuthAdapter((byte)0);
  public final SdkToken token;
  public final SdkConfiguration configuration;

  // Overload taking an unused marker byte
  public SdkAuth(SdkAuthBuilder builder, byte ignored)
  {
    this(builder);
  }

  /**
   * Copies both fields as they are, with no checks; the null checks live in the builder's setters
   * and in build().
   */
  public SdkAuth(SdkAuthBuilder builder)
  {
    this.token = SdkAuthBuilder.getToken(builder);
    this.configuration = SdkAuthBuilder.getConfiguration(builder);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (!(o instanceof SdkAuth))
      return false;
    SdkAuth that = (SdkAuth)o;
    // Fields are compared with equals and no null guard, which relies on build() having made both
    // non-null; a reference match short-circuits first.
    return ((this.token == that.token) || (this.token.equals(that.token))) && ((this.configuration == that.configuration) || (this.configuration.equals(that.configuration)));
  }

  @Override
  public final int hashCode()
  {
    // Folds in the token hash and then the configuration hash: XOR into the running value, then
    // multiply by -2128831035 with int overflow. Swapping the two fields' values therefore usually
    // changes the result.
    return (((16777619 ^ this.token.hashCode()) * -2128831035 ^ this.configuration.hashCode()) * -2128831035);
  }

  @Override
  public final String toString()
  {
    return "SdkAuth{token=" + this.token + ", configuration=" + this.configuration + "}";
  }

  public static final class SdkAuthAdapter
    implements a_2
  {
    public SdkAuthAdapter()
    {
    }

    // Overload taking an unused marker byte
    public SdkAuthAdapter(byte ignored)
    {
      this();
    }

    @Override
    public final Object a(e protocol)
      throws IOException
    {
      SdkAuthBuilder builder = new SdkAuthBuilder();
      while (true)
      {
        // A header whose b is 0 ends the loop; otherwise field.c is matched against the numbers 1
        // and 2 that the writer below uses.
        b field = protocol.b();
        if (field.b == 0)
          break;
        switch (field.c)
        {
        case 1:
          // Only code 12, the code the writer emits before a token, reaches the setter; a
          // different code for field 1 is passed to c.a.a and the builder is left unchanged.
          if (field.b == 12)
          {
            builder.setToken(SdkToken.ADAPTER.a(protocol));
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 2:
          if (field.b == 12)
          {
            builder.setConfiguration(SdkConfiguration.ADAPTER.a(protocol));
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
      // A field that appears twice keeps its later value through the setter, and a field that
      // never appears makes build() throw.
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object value) throws IOException
    {
      SdkAuth struct = (SdkAuth)value;
      // Both fields are written every time, because they are required.
      protocol.a(1, (byte)12);
      SdkToken.ADAPTER.a(protocol, struct.token);
      protocol.a(2, (byte)12);
      SdkConfiguration.ADAPTER.a(protocol, struct.configuration);
      protocol.a();
    }
  }

  public static final class SdkAuthBuilder
  {
    public SdkToken token;
    public SdkConfiguration configuration;

    public static SdkToken getToken(SdkAuthBuilder builder)
    {
      return builder.token;
    }

    public static SdkConfiguration getConfiguration(SdkAuthBuilder builder)
    {
      return builder.configuration;
    }

    public final SdkAuthBuilder setToken(SdkToken token)
    {
      this.token = Objects.requireNonNull(token, "Required field 'token' cannot be null");
      return this;
    }

    public final SdkAuthBuilder setConfiguration(SdkConfiguration configuration)
    {
      this.configuration = Objects.requireNonNull(configuration, "Required field 'configuration' cannot be null");
      return this;
    }

    /**
     * Token is checked first, so when both fields are missing the message names 'token'.
     */
    public final SdkAuth build()
    {
      if (this.token == null)
        throw new IllegalStateException("Required field 'token' is missing");
      if (this.configuration == null)
        throw new IllegalStateException("Required field 'configuration' is missing");
      return new SdkAuth(this, (byte)0);
    }
  }
}
