/*
 * Holds an immutable record of six strings, two required (the access and secret keys) and four
 * optional, and converts it to and from a protocol stream. Values are gathered in the mutable
 * Builder. It rejects a null key as soon as the setter is called, and it rejects a missing key
 * when build runs. The adapter's read fills a Builder field by field and ends with build, so every
 * decoded record has both keys. Writing sends the two keys first, then each optional string only
 * when it is non-null.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.Objects;

public final class AWSCredentials implements Struct {
  /**
   * A single shared adapter with no fields of its own, so one instance serves every encode and
   * decode of this struct.
   */
  public static final Adapter<AWSCredentials, Builder> ADAPTER = new AWSCredentialsAdapter();

  /**
   * Access key
   */
  public final @NonNull String accessKey;

  /**
   * Secret key
   */
  public final @NonNull String secretKey;

  /**
   * Shard key. Optional
   */
  public final @Nullable String shardKey;

  /**
   * Endpoint. Optional
   */
  public final @Nullable String endpoint;

  /**
   * Region name. Optional
   */
  public final @Nullable String region;

  /**
   * Bucket name. Optional
   */
  public final @Nullable String bucketName;

  /**
   * Copies the builder's six references with no checks of its own; the guarantee that both keys
   * are non-null comes from Builder.build, which is the path read takes.
   */
  public AWSCredentials(Builder builder) {
    this.accessKey = builder.accessKey;
    this.secretKey = builder.secretKey;
    this.shardKey = builder.shardKey;
    this.endpoint = builder.endpoint;
    this.region = builder.region;
    this.bucketName = builder.bucketName;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof AWSCredentials)) return false;
    AWSCredentials o = (AWSCredentials) other;
    // Keys are compared with equals directly because build never lets them be null. Each optional
    // field matches only when both sides are null or both hold equal strings: a null region on one
    // side and "x" on the other makes the whole result false.
    return (this.accessKey == o.accessKey || this.accessKey.equals(o.accessKey))
        && (this.secretKey == o.secretKey || this.secretKey.equals(o.secretKey))
        && (this.shardKey == o.shardKey || (this.shardKey != null && this.shardKey.equals(o.shardKey)))
        && (this.endpoint == o.endpoint || (this.endpoint != null && this.endpoint.equals(o.endpoint)))
        && (this.region == o.region || (this.region != null && this.region.equals(o.region)))
        && (this.bucketName == o.bucketName || (this.bucketName != null && this.bucketName.equals(o.bucketName)));
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, XORs the field's hash into the running value and then
    // multiplies by the constant, starting from the seed on this line. A null optional field XORs
    // in 0 but still goes through the multiply, so a field's position affects the result.
    int hashCode = 16777619;
    hashCode ^= this.accessKey.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= this.secretKey.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (shardKey == null) ? 0 : this.shardKey.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (endpoint == null) ? 0 : this.endpoint.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (region == null) ? 0 : this.region.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (bucketName == null) ? 0 : this.bucketName.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    // Both keys print as <redacted>, so logging the object never shows them; the optional strings
    // print as they are, with null shown as the word null.
    return "AWSCredentials{"
        + "access_key=<redacted>"
        + ", secret_key=<redacted>"
        + ", shard_key=" + shardKey
        + ", endpoint=" + endpoint
        + ", region=" + region
        + ", bucket_name=" + bucketName
        + "}";
  }

  public static final class AWSCredentialsAdapter implements Adapter<AWSCredentials, Builder> {
    @Override
    public void write(Protocol protocol, AWSCredentials struct) throws IOException {
      protocol.a(1, (byte) 11);
      protocol.writeString(struct.accessKey);

      protocol.a(2, (byte) 11);
      protocol.writeString(struct.secretKey);

      if (struct.shardKey != null) {
        protocol.a(3, (byte) 11);
        protocol.writeString(struct.shardKey);
      }

      if (struct.endpoint != null) {
        protocol.a(4, (byte) 11);
        protocol.writeString(struct.endpoint);
      }

      if (struct.region != null) {
        protocol.a(5, (byte) 11);
        protocol.writeString(struct.region);
      }

      if (struct.bucketName != null) {
        protocol.a(6, (byte) 11);
        protocol.writeString(struct.bucketName);
      }

      protocol.a();
    }

    @Override
    public AWSCredentials read(Protocol protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // A field of type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }

        switch (field.fieldId) {
          case 1:
            if (field.typeId == 11) {
              String accessKey = protocol.readString();

              builder.accessKey(accessKey);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 11) {
              String secretKey = protocol.readString();

              builder.secretKey(secretKey);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 11) {
              String shardKey = protocol.readString();

              builder.shardKey(shardKey);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 11) {
              String endpoint = protocol.readString();

              builder.endpoint(endpoint);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 11) {
              String region = protocol.readString();

              builder.region(region);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 6:
            if (field.typeId == 11) {
              String bucketName = protocol.readString();

              builder.bucketName(bucketName);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
      }

      return builder.build();
    }
  }

  /**
   * A mutable holder used both by callers and by the adapter's read. Setters return this for
   * chaining, fields can be set in any order, and setting one twice keeps the last value.
   */
  public static final class Builder {
    public @Nullable String accessKey;

    public @Nullable String secretKey;

    public @Nullable String shardKey;

    public @Nullable String endpoint;

    public @Nullable String region;

    public @Nullable String bucketName;

    public Builder() {
    }

    /**
     * Access key
     */
    public final Builder accessKey(@NonNull String accessKey) {
      // Throws NullPointerException at the setter, so a null key is reported where it was passed
      // instead of later in build.
      Objects.requireNonNull(accessKey, "Required field 'access_key' cannot be null");
      this.accessKey = accessKey;
      return this;
    }

    /**
     * Secret key
     */
    public final Builder secretKey(@NonNull String secretKey) {
      Objects.requireNonNull(secretKey, "Required field 'secret_key' cannot be null");
      this.secretKey = secretKey;
      return this;
    }

    /**
     * Shard key. Optional
     */
    public final Builder shardKey(@Nullable String shardKey) {
      // Optional setters accept null, which clears any earlier value and makes write leave that
      // field out.
      this.shardKey = shardKey;
      return this;
    }

    /**
     * Endpoint. Optional
     */
    public final Builder endpoint(@Nullable String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    /**
     * Region name. Optional
     */
    public final Builder region(@Nullable String region) {
      this.region = region;
      return this;
    }

    /**
     * Bucket name. Optional
     */
    public final Builder bucketName(@Nullable String bucketName) {
      this.bucketName = bucketName;
      return this;
    }

    /**
     * Checks only the two keys; the optional fields may stay null. For example, new
     * Builder().accessKey("a").build() throws "Required field 'secret_key' is missing".
     */
    public AWSCredentials build() {
      if (accessKey == null) {
        throw new IllegalStateException("Required field 'access_key' is missing");
      }

      if (secretKey == null) {
        throw new IllegalStateException("Required field 'secret_key' is missing");
      }

      return new AWSCredentials(this);
    }
  }
}
