package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.a_2;

import java.io.IOException;

/**
 * Union whose only member is the {@code app_id}.
 */
public final class AppID implements com.dortelor.com.microsoft.thrifty.b_2 {
  /**
   * Reading goes through build(), so a decoded AppID is always checked to hold its one member.
   */
  public static final a_2<AppID, AppIDBuilder> ADAPTER = new AppIDAdapter();

  public final String appId;

  /**
   * The constructor does no checking of its own; only build() enforces the union rule.
   */
  public AppID(AppIDBuilder builder) {
    this.appId = builder.appId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof AppID)) {
      return false;
    }
    AppID that = (AppID) other;
    return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)));
  }

  @Override
  public int hashCode() {
    // FNV-style hash over all fields
    int r = 16777619;
    r ^= (this.appId == null ? 0 : this.appId.hashCode());
    r *= 0x811c9dc5;
    return r;
  }

  @Override
  public String toString() {
    return "AppID{"
        + "app_id=" + appId
        + "}";
  }

  public static final class AppIDAdapter implements a_2 {
    @Override
    public Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
      AppIDBuilder builder = new AppIDBuilder();
      while (true) {
        com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
        if (field.b == 0) {
          break;
        }
        // unknown fields and fields of an unexpected type are skipped
        switch (field.c) {
          case 1: {
            if (field.b == 11) {
              builder.setAppId(protocol.l());
            } else {
              com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            }
            break;
          }
          default: {
            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
            break;
          }
        }
      }
      // Uses build() rather than the constructor. Input without id 1 under the expected code
      // therefore throws IllegalStateException instead of yielding an empty AppID.
      return builder.build();
    }

    @Override
    public void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
      AppID struct = (AppID) value;
      // A null appId writes an empty struct, which this adapter then refuses to read back.
      if (struct.appId != null) {
        protocol.a(1, (byte) 11);
        protocol.a(struct.appId);
      }
      protocol.a();
    }
  }

  /**
   * Builds AppID objects. Initialize this
   * by calling {@link AppIDBuilder#AppIDBuilder()} and
   * call {@link #build} to finish.
   */
  public static final class AppIDBuilder {
    public String appId;

    /**
     * Sets the value of the {@code app_id} field.
     *
     * @param appId
     * @return This builder instance
     */
    public final AppIDBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    /**
     * Builds a new {@link AppID} object.
     *
     * @return A new AppID
     */
    public AppID build() {
      // A union must have exactly one member set. With appId as the only member, a null appId
      // gives a count of 0 and the message "0 field(s) were set".
      byte setCount = 0;
      if (appId != null)
        setCount++;
      if (setCount != 1) {
        throw new IllegalStateException("Invalid union; " + setCount + " field(s) were set");
      }

      AppID result = new AppID(this);
      return result;
    }
  }
}
