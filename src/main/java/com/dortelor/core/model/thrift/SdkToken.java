/*
 * Holds an immutable login record of a user id, token, refresh token and expiry, and converts it
 * to and from a protocol object e through ADAPTER. The reader copies each recognised field into a
 * SdkTokenBuilder, whose setters refuse null. Its build() then requires all four fields. The
 * writer always emits all four in field order 1 to 4, so a written value read back through ADAPTER
 * rebuilds an equal SdkToken.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a.b;
import com.dortelor.com.microsoft.thrifty.a.e;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;
import java.util.Objects;

public final class SdkToken
  implements b_2
{
  /**
   * Shared adapter instance, made through the marker-byte overload, which forwards to the plain
   * constructor.
   */
  public static final a_2<SdkToken, SdkTokenBuilder> ADAPTER = new SdkTokenAdapter((byte)0);
  public final String userId;
  public final String token;
  public final String refreshToken;
  /**
   * Boxed Long rather than long, so the builder can use null to mean "not yet set" and build() can
   * detect it.
   */
  public final Long expiresAt;

  // Overload taking an unused marker byte
  public SdkToken(SdkTokenBuilder builder, byte ignored)
  {
    this(builder);
  }

  /**
   * Copies the builder's fields directly and does no validation of its own; the required-field
   * rules are enforced only on the build() path.
   */
  public SdkToken(SdkTokenBuilder builder)
  {
    this.userId = SdkTokenBuilder.getUserId(builder);
    this.token = SdkTokenBuilder.getToken(builder);
    this.refreshToken = SdkTokenBuilder.getRefreshToken(builder);
    this.expiresAt = SdkTokenBuilder.getExpiresAt(builder);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null)
      return false;
    if (!(o instanceof SdkToken))
      return false;
    SdkToken that = (SdkToken)o;
    // Each field is compared with equals without a null check, relying on build() having filled
    // all four; identical references short-circuit first.
    return ((this.userId == that.userId) || (this.userId.equals(that.userId))) && ((this.token == that.token) || (this.token.equals(that.token))) && ((this.refreshToken == that.refreshToken) || (this.refreshToken.equals(that.refreshToken))) && ((this.expiresAt == that.expiresAt) || (this.expiresAt.equals(that.expiresAt)));
  }

  @Override
  public final int hashCode()
  {
    // Folds in userId, token, refreshToken and expiresAt in that order: XOR each hash into the
    // running value, then multiply by -2128831035, letting the int overflow.
    return (((((16777619 ^ this.userId.hashCode()) * -2128831035 ^ this.token.hashCode()) * -2128831035 ^ this.refreshToken.hashCode()) * -2128831035 ^ this.expiresAt.hashCode()) * -2128831035);
  }

  @Override
  public final String toString()
  {
    return "SdkToken{user_id=" + this.userId + ", token=" + this.token + ", refresh_token=" + this.refreshToken + ", expires_at=" + this.expiresAt + "}";
  }

  public static final class SdkTokenAdapter
    implements a_2
  {
    public SdkTokenAdapter()
    {
    }

    // Overload taking an unused marker byte
    public SdkTokenAdapter(byte ignored)
    {
      this();
    }

    @Override
    public final Object a(e protocol)
      throws IOException
    {
      SdkTokenBuilder builder = new SdkTokenBuilder();
      while (true)
      {
        // Loop ends when the header's b is 0; field.c values 1 to 4 line up with the numbers the
        // writer passes to protocol.a.
        b field = protocol.b();
        if (field.b == 0)
          break;
        switch (field.c)
        {
        case 1:
          // Fields 1 to 3 need code 11, the code the writer uses for its string fields; any other
          // code goes to c.a.a, so that field stays unset and build() will reject it.
          if (field.b == 11)
          {
            builder.setUserId(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 2:
          if (field.b == 11)
          {
            builder.setToken(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 3:
          if (field.b == 11)
          {
            builder.setRefreshToken(protocol.l());
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        case 4:
          if (field.b == 10)
          {
            // Code 10 matches what the writer emits for expiresAt; the primitive result of
            // protocol.j() is boxed so that it fits the Long field.
            builder.setExpiresAt(Long.valueOf(protocol.j()));
          }
          else
          {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
          }
          break;
        // Field numbers outside 1 to 4 are passed to c.a.a and never touch the builder.
        default:
          com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
        }
      }
      // A repeated field keeps its last value, because each setter overwrites the previous one.
      return builder.build();
    }

    @Override
    public final void a(e protocol, Object value) throws IOException
    {
      SdkToken struct = (SdkToken)value;
      protocol.a(1, (byte)11);
      protocol.a(struct.userId);
      protocol.a(2, (byte)11);
      protocol.a(struct.token);
      protocol.a(3, (byte)11);
      protocol.a(struct.refreshToken);
      protocol.a(4, (byte)10);
      // Unboxes expiresAt, so a struct built without build() and lacking it would fail here with a
      // NullPointerException.
      protocol.a(struct.expiresAt.longValue());
      protocol.a();
    }
  }

  public static final class SdkTokenBuilder
  {
    public String userId;
    public String token;
    public String refreshToken;
    public Long expiresAt;

    public static String getUserId(SdkTokenBuilder builder)
    {
      return builder.userId;
    }

    public static String getToken(SdkTokenBuilder builder)
    {
      return builder.token;
    }

    public static String getRefreshToken(SdkTokenBuilder builder)
    {
      return builder.refreshToken;
    }

    public static Long getExpiresAt(SdkTokenBuilder builder)
    {
      return builder.expiresAt;
    }

    public final SdkTokenBuilder setUserId(String userId)
    {
      this.userId = Objects.requireNonNull(userId, "Required field 'user_id' cannot be null");
      return this;
    }

    public final SdkTokenBuilder setToken(String token)
    {
      this.token = Objects.requireNonNull(token, "Required field 'token' cannot be null");
      return this;
    }

    public final SdkTokenBuilder setRefreshToken(String refreshToken)
    {
      this.refreshToken = Objects.requireNonNull(refreshToken, "Required field 'refresh_token' cannot be null");
      return this;
    }

    /**
     * Every setter fails fast with NullPointerException, so null cannot be used to clear a field
     * once it is set.
     */
    public final SdkTokenBuilder setExpiresAt(Long expiresAt)
    {
      this.expiresAt = Objects.requireNonNull(expiresAt, "Required field 'expires_at' cannot be null");
      return this;
    }

    /**
     * Checks run in field order, so with several fields missing only the first one, userId, is
     * reported.
     */
    public final SdkToken build()
    {
      if (this.userId == null)
        throw new IllegalStateException("Required field 'user_id' is missing");
      if (this.token == null)
        throw new IllegalStateException("Required field 'token' is missing");
      if (this.refreshToken == null)
        throw new IllegalStateException("Required field 'refresh_token' is missing");
      if (this.expiresAt == null)
        throw new IllegalStateException("Required field 'expires_at' is missing");
      return new SdkToken(this);
    }
  }
}
