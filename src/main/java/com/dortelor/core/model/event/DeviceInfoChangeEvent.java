/*
 * Holds one immutable record of 21 optional device and app attributes and converts it to and from
 * a Thrift-style field stream. The Builder collects values, either set by callers or filled in
 * field by field by the adapter's read loop, and build() copies them into a new event. The
 * adapter's write method emits only the non-null fields, each tagged with a numeric field id and a
 * type id, then a stop marker. read consumes headers until that stop marker and routes each known
 * id with the expected type to the matching setter. equals, hashCode and toString all cover the
 * same 21 fields, so two events built from the same values compare equal and hash alike.
 */
package com.dortelor.core.model.event;

import androidx.annotation.Nullable;

import com.dortelor.core.model.event.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.com.microsoft.thrifty.protocol.FieldMetadata;
import com.dortelor.com.microsoft.thrifty.protocol.Protocol;
import com.dortelor.com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Every field is final and is assigned only from a Builder, so an instance cannot change after
 * construction. A null field means the value is absent: write leaves it out and read leaves it
 * null when it is missing from the stream.
 */
public final class DeviceInfoChangeEvent implements Struct {

    /**
     * Shared serializer for this type; it keeps no state of its own, so one instance serves every
     * write and read call.
     */
    public static final Adapter<DeviceInfoChangeEvent, Builder> ADAPTER = new DeviceInfoChangeEventAdapter();

    /**
     * Field ids 1 to 21 in the adapter follow the declaration order of these fields, from
     * deviceArchitecture as id 1 to playServicesVersion as id 21.
     */
    public final @Nullable String deviceArchitecture;

    public final @Nullable String deviceId;

    public final @Nullable String deviceManufacturer;

    public final @Nullable String deviceMemory;

    public final @Nullable String deviceModel;

    /**
     * Boxed as Byte so absence can be told apart from zero; it goes on the wire as a single byte
     * with type id 3, so its range is -128 to 127.
     */
    public final @Nullable Byte os;

    public final @Nullable String osVersion;

    public final @Nullable String sdkFlavor;

    public final @Nullable String sdkVersion;

    public final @Nullable String appIdentifier;

    public final @Nullable Boolean gpsPresent;

    public final @Nullable Boolean accelerometerPresent;

    public final @Nullable Boolean gyroscopePresent;

    public final @Nullable Boolean motionSensorPresent;

    /**
     * Short values travel as i16 (type id 6), so they hold -32768 to 32767; anything wider has to
     * be narrowed before it reaches the setter.
     */
    public final @Nullable Short targetSdkVersion;

    public final @Nullable Short osVersionCode;

    public final @Nullable String buildName;

    /**
     * Filled by Builder.setScreenSizeCode, not a setter named after this field, and sent as field
     * id 18.
     */
    public final @Nullable Short screenSize;

    public final @Nullable String appVersion;

    public final @Nullable String appBuildNumber;

    public final @Nullable String playServicesVersion;

    /**
     * Copies each reference from the builder without null checks or validation. An all-null
     * builder therefore gives an all-null event, which write serializes as nothing but the stop
     * marker. Later changes to the builder do not reach this instance, because every field holds a
     * String or a boxed value and the reference is copied at construction.
     */
    public DeviceInfoChangeEvent(Builder builder) {
        this.deviceArchitecture = builder.deviceArchitecture;
        this.deviceId = builder.deviceId;
        this.deviceManufacturer = builder.deviceManufacturer;
        this.deviceMemory = builder.deviceMemory;
        this.deviceModel = builder.deviceModel;
        this.os = builder.os;
        this.osVersion = builder.osVersion;
        this.sdkFlavor = builder.sdkFlavor;
        this.sdkVersion = builder.sdkVersion;
        this.appIdentifier = builder.appIdentifier;
        this.gpsPresent = builder.gpsPresent;
        this.accelerometerPresent = builder.accelerometerPresent;
        this.gyroscopePresent = builder.gyroscopePresent;
        this.motionSensorPresent = builder.motionSensorPresent;
        this.targetSdkVersion = builder.targetSdkVersion;
        this.osVersionCode = builder.osVersionCode;
        this.buildName = builder.buildName;
        this.screenSize = builder.screenSize;
        this.appVersion = builder.appVersion;
        this.appBuildNumber = builder.appBuildNumber;
        this.playServicesVersion = builder.playServicesVersion;
    }

    /**
     * Compares all 21 fields with a null-aware test, so changing any one field breaks equality.
     * The class is final, so the instanceof check cannot accept a subclass with extra state.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof DeviceInfoChangeEvent)) return false;
        DeviceInfoChangeEvent that = (DeviceInfoChangeEvent) o;
        // For each field, == is true when both are null or both point to the same object.
        // Otherwise equals decides, and it is only called when this side is non-null. If only that
        // side is null, equals(null) returns false for String, Byte, Short and Boolean, so a null
        // against a value never matches.
        return (this.deviceArchitecture == that.deviceArchitecture
                        || (this.deviceArchitecture != null
                                && this.deviceArchitecture.equals(that.deviceArchitecture)))
                && (this.deviceId == that.deviceId
                        || (this.deviceId != null && this.deviceId.equals(that.deviceId)))
                && (this.deviceManufacturer == that.deviceManufacturer
                        || (this.deviceManufacturer != null
                                && this.deviceManufacturer.equals(that.deviceManufacturer)))
                && (this.deviceMemory == that.deviceMemory
                        || (this.deviceMemory != null
                                && this.deviceMemory.equals(that.deviceMemory)))
                && (this.deviceModel == that.deviceModel
                        || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel)))
                && (this.os == that.os || (this.os != null && this.os.equals(that.os)))
                && (this.osVersion == that.osVersion
                        || (this.osVersion != null && this.osVersion.equals(that.osVersion)))
                && (this.sdkFlavor == that.sdkFlavor
                        || (this.sdkFlavor != null && this.sdkFlavor.equals(that.sdkFlavor)))
                && (this.sdkVersion == that.sdkVersion
                        || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion)))
                && (this.appIdentifier == that.appIdentifier
                        || (this.appIdentifier != null
                                && this.appIdentifier.equals(that.appIdentifier)))
                && (this.gpsPresent == that.gpsPresent
                        || (this.gpsPresent != null && this.gpsPresent.equals(that.gpsPresent)))
                && (this.accelerometerPresent == that.accelerometerPresent
                        || (this.accelerometerPresent != null
                                && this.accelerometerPresent.equals(that.accelerometerPresent)))
                && (this.gyroscopePresent == that.gyroscopePresent
                        || (this.gyroscopePresent != null
                                && this.gyroscopePresent.equals(that.gyroscopePresent)))
                && (this.motionSensorPresent == that.motionSensorPresent
                        || (this.motionSensorPresent != null
                                && this.motionSensorPresent.equals(that.motionSensorPresent)))
                && (this.targetSdkVersion == that.targetSdkVersion
                        || (this.targetSdkVersion != null
                                && this.targetSdkVersion.equals(that.targetSdkVersion)))
                && (this.osVersionCode == that.osVersionCode
                        || (this.osVersionCode != null
                                && this.osVersionCode.equals(that.osVersionCode)))
                && (this.buildName == that.buildName
                        || (this.buildName != null && this.buildName.equals(that.buildName)))
                && (this.screenSize == that.screenSize
                        || (this.screenSize != null && this.screenSize.equals(that.screenSize)))
                && (this.appVersion == that.appVersion
                        || (this.appVersion != null && this.appVersion.equals(that.appVersion)))
                && (this.appBuildNumber == that.appBuildNumber
                        || (this.appBuildNumber != null
                                && this.appBuildNumber.equals(that.appBuildNumber)))
                && (this.playServicesVersion == that.playServicesVersion
                        || (this.playServicesVersion != null
                                && this.playServicesVersion.equals(that.playServicesVersion)));
    }

    /**
     * Folds the fields into one int in declaration order. Each step XORs in the field's hash, or 0
     * when the field is null, then multiplies by a fixed constant. Overflow wraps silently in int
     * arithmetic and only mixes the bits. Because the fold depends on order, swapping two fields'
     * values changes the result even though equals would also see them as different. It reads the
     * same 21 fields that equals compares, which keeps equal events hashing alike.
     */
    @Override
    public final int hashCode() {
        // Seed for the fold, so even an all-null event ends with a fixed non-zero mix and not a
        // plain 0 from XOR alone.
        int code = 16777619;
        code ^= (this.deviceArchitecture == null ? 0 : this.deviceArchitecture.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.deviceId == null ? 0 : this.deviceId.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.deviceManufacturer == null ? 0 : this.deviceManufacturer.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.deviceMemory == null ? 0 : this.deviceMemory.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.os == null ? 0 : this.os.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.osVersion == null ? 0 : this.osVersion.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.sdkFlavor == null ? 0 : this.sdkFlavor.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.sdkVersion == null ? 0 : this.sdkVersion.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.appIdentifier == null ? 0 : this.appIdentifier.hashCode());
        code *= 0x811c9dc5;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true, false and null (0)
        // each add a different contribution.
        code ^= (this.gpsPresent == null ? 0 : this.gpsPresent.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.accelerometerPresent == null ? 0 : this.accelerometerPresent.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.gyroscopePresent == null ? 0 : this.gyroscopePresent.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.motionSensorPresent == null ? 0 : this.motionSensorPresent.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.targetSdkVersion == null ? 0 : this.targetSdkVersion.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.osVersionCode == null ? 0 : this.osVersionCode.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.buildName == null ? 0 : this.buildName.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.screenSize == null ? 0 : this.screenSize.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.appVersion == null ? 0 : this.appVersion.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.appBuildNumber == null ? 0 : this.appBuildNumber.hashCode());
        code *= 0x811c9dc5;
        code ^= (this.playServicesVersion == null ? 0 : this.playServicesVersion.hashCode());
        code *= 0x811c9dc5;
        return code;
    }

    /**
     * Uses snake_case labels in place of the Java field names. String concatenation turns a null
     * field into the text "null", so an absent value and a literal "null" string print the same
     * way.
     */
    @Override
    public final String toString() {
        return "DeviceInfoChangeEvent{"
                + "device_architecture="
                + deviceArchitecture
                + ", device_id="
                + deviceId
                + ", device_manufacturer="
                + deviceManufacturer
                + ", device_memory="
                + deviceMemory
                + ", device_model="
                + deviceModel
                + ", os="
                + os
                + ", os_version="
                + osVersion
                + ", sdk_flavor="
                + sdkFlavor
                + ", sdk_version="
                + sdkVersion
                + ", app_identifier="
                + appIdentifier
                + ", gps_present="
                + gpsPresent
                + ", accelerometer_present="
                + accelerometerPresent
                + ", gyroscope_present="
                + gyroscopePresent
                + ", motion_sensor_present="
                + motionSensorPresent
                + ", target_sdk_version="
                + targetSdkVersion
                + ", os_version_code="
                + osVersionCode
                + ", build_name="
                + buildName
                + ", screen_size="
                + screenSize
                + ", app_version="
                + appVersion
                + ", app_build_number="
                + appBuildNumber
                + ", play_services_version="
                + playServicesVersion
                + "}";
    }

    // Thrift type ids used below: 0 stop, 2 bool, 3 byte, 6 i16, 11 string.
    public static final class DeviceInfoChangeEventAdapter implements Adapter {

        /**
         * Writes the fields in ascending id order, and each one is a header followed by its value.
         * A null field writes neither part, so the reader cannot tell an absent field from one
         * never set.
         */
        @Override
        public final void write(Protocol protocol, Object data) throws IOException {
            // The cast throws ClassCastException if the adapter is handed any other type, before
            // anything is written to the protocol.
            DeviceInfoChangeEvent struct = (DeviceInfoChangeEvent) data;
            // a(id, type) writes a field header, a(String) a string value
            if (struct.deviceArchitecture != null) {
                protocol.a(1, (byte) 11);
                protocol.a(struct.deviceArchitecture);
            }
            if (struct.deviceId != null) {
                protocol.a(2, (byte) 11);
                protocol.a(struct.deviceId);
            }
            if (struct.deviceManufacturer != null) {
                protocol.a(3, (byte) 11);
                protocol.a(struct.deviceManufacturer);
            }
            if (struct.deviceMemory != null) {
                protocol.a(4, (byte) 11);
                protocol.a(struct.deviceMemory);
            }
            if (struct.deviceModel != null) {
                protocol.a(5, (byte) 11);
                protocol.a(struct.deviceModel);
            }
            if (struct.os != null) {
                // Type id 3 here has to match the check in read's case 6; if they differ, read
                // skips the field and os comes back null.
                protocol.a(6, (byte) 3);
                // Auto-unboxing of the Byte is safe only because of the null check above; without
                // it the unboxing would throw NullPointerException.
                protocol.writeByte(struct.os);
            }
            if (struct.osVersion != null) {
                protocol.a(7, (byte) 11);
                protocol.a(struct.osVersion);
            }
            if (struct.sdkFlavor != null) {
                protocol.a(8, (byte) 11);
                protocol.a(struct.sdkFlavor);
            }
            if (struct.sdkVersion != null) {
                protocol.a(9, (byte) 11);
                protocol.a(struct.sdkVersion);
            }
            if (struct.appIdentifier != null) {
                protocol.a(10, (byte) 11);
                protocol.a(struct.appIdentifier);
            }
            if (struct.gpsPresent != null) {
                // Boolean fields 11 to 14 use type id 2 and unbox through writeBool. Leaving out
                // null means a missing sensor flag is not the same as false.
                protocol.a(11, (byte) 2);
                protocol.writeBool(struct.gpsPresent);
            }
            if (struct.accelerometerPresent != null) {
                protocol.a(12, (byte) 2);
                protocol.writeBool(struct.accelerometerPresent);
            }
            if (struct.gyroscopePresent != null) {
                protocol.a(13, (byte) 2);
                protocol.writeBool(struct.gyroscopePresent);
            }
            if (struct.motionSensorPresent != null) {
                protocol.a(14, (byte) 2);
                protocol.writeBool(struct.motionSensorPresent);
            }
            if (struct.targetSdkVersion != null) {
                protocol.a(15, (byte) 6);
                // Unboxes the Short for writeI16; ids 15, 16 and 18 share this i16 form.
                protocol.writeI16(struct.targetSdkVersion);
            }
            if (struct.osVersionCode != null) {
                protocol.a(16, (byte) 6);
                protocol.writeI16(struct.osVersionCode);
            }
            if (struct.buildName != null) {
                protocol.a(17, (byte) 11);
                protocol.a(struct.buildName);
            }
            if (struct.screenSize != null) {
                protocol.a(18, (byte) 6);
                protocol.writeI16(struct.screenSize);
            }
            if (struct.appVersion != null) {
                protocol.a(19, (byte) 11);
                protocol.a(struct.appVersion);
            }
            if (struct.appBuildNumber != null) {
                protocol.a(20, (byte) 11);
                protocol.a(struct.appBuildNumber);
            }
            if (struct.playServicesVersion != null) {
                protocol.a(21, (byte) 11);
                protocol.a(struct.playServicesVersion);
            }
            // field stop
            protocol.a();
        }

        /**
         * Builds the event from a fresh Builder, so a field that is absent from the stream stays
         * null. Every field is optional, so a stream holding only the stop marker returns an event
         * with all fields null. If an id shows up twice, the later value wins because each setter
         * overwrites.
         */
        @Override
        public final Object read(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            // Stops only on a stop header; any IOException from the protocol passes straight to
            // the caller, and no partial event is returned.
            while (true) {
                // b() reads the next field header; l(), g(), f() and h() read a string, byte, bool and i16
                FieldMetadata field = protocol.b();
                // Type id 0 marks the end of the struct; it is tested before the field id, because
                // the id in a stop header carries no meaning.
                if (field.typeId == 0) {
                    break;
                }
                // The switch keys on field id, not on position, so read accepts fields in any
                // order even though write emits them in ascending order.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            String deviceArchitecture = protocol.l();
                            builder.setDeviceArchitecture(deviceArchitecture);
                        } else {
                            // A known id with an unexpected type is skipped, not failed on. skip
                            // uses the type id to consume exactly that value's bytes, which keeps
                            // the next header read aligned. The field stays null.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            String deviceId = protocol.l();
                            builder.setDeviceId(deviceId);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            String deviceManufacturer = protocol.l();
                            builder.setDeviceManufacturer(deviceManufacturer);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            String deviceMemory = protocol.l();
                            builder.setDeviceMemory(deviceMemory);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 11) {
                            String deviceModel = protocol.l();
                            builder.setDeviceModel(deviceModel);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 3) {
                            // A wire value of type byte with id 6 is boxed into Byte by the setter
                            // call; a value outside -128 to 127 cannot arrive here, because a byte
                            // holds only that range.
                            byte os = protocol.g();
                            builder.setOs(os);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 11) {
                            String osVersion = protocol.l();
                            builder.setOsVersion(osVersion);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 11) {
                            String sdkFlavor = protocol.l();
                            builder.setSdkFlavor(sdkFlavor);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 11) {
                            String sdkVersion = protocol.l();
                            builder.setSdkVersion(sdkVersion);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 11) {
                            String appIdentifier = protocol.l();
                            builder.setAppIdentifier(appIdentifier);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 2) {
                            // The primitive boolean is boxed to Boolean on the way into the
                            // setter, so a present false is stored as Boolean.FALSE and not as
                            // null.
                            boolean gpsPresent = protocol.f();
                            builder.setGpsPresent(gpsPresent);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 2) {
                            boolean accelerometerPresent = protocol.f();
                            builder.setAccelerometerPresent(accelerometerPresent);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 2) {
                            boolean gyroscopePresent = protocol.f();
                            builder.setGyroscopePresent(gyroscopePresent);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 2) {
                            boolean motionSensorPresent = protocol.f();
                            builder.setMotionSensorPresent(motionSensorPresent);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 6) {
                            short targetSdkVersion = protocol.h();
                            builder.setTargetSdkVersion(targetSdkVersion);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 6) {
                            short osVersionCode = protocol.h();
                            builder.setOsVersionCode(osVersionCode);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 11) {
                            String buildName = protocol.l();
                            builder.setBuildName(buildName);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 6) {
                            short screenSize = protocol.h();
                            // Field 18 is routed to setScreenSizeCode; a rename of either that
                            // setter or the screenSize field has to keep this pairing.
                            builder.setScreenSizeCode(screenSize);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 11) {
                            String appVersion = protocol.l();
                            builder.setAppVersion(appVersion);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 11) {
                            String appBuildNumber = protocol.l();
                            builder.setAppBuildNumber(appBuildNumber);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 11) {
                            String playServicesVersion = protocol.l();
                            builder.setPlayServicesVersion(playServicesVersion);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Ids outside 1 to 21 are skipped by type, so a stream carrying fields this
                    // class does not know still decodes and the extra fields are dropped.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
            }
            // Builds only after the stop marker, so the returned event reflects every field read,
            // with the last value kept for any duplicate id.
            return builder.build();
        }
    }

    /**
     * Mutable holder that mirrors the event's 21 fields, with public fields that callers may also
     * set directly. It does no validation and no required-field checks, and it can be built any
     * number of times, each build giving an independent snapshot.
     */
    public static final class Builder {

        public @Nullable String deviceArchitecture;

        public @Nullable String deviceId;

        public @Nullable String deviceManufacturer;

        public @Nullable String deviceMemory;

        public @Nullable String deviceModel;

        public @Nullable Byte os;

        public @Nullable String osVersion;

        public @Nullable String sdkFlavor;

        public @Nullable String sdkVersion;

        public @Nullable String appIdentifier;

        public @Nullable Boolean gpsPresent;

        public @Nullable Boolean accelerometerPresent;

        public @Nullable Boolean gyroscopePresent;

        public @Nullable Boolean motionSensorPresent;

        public @Nullable Short targetSdkVersion;

        public @Nullable Short osVersionCode;

        public @Nullable String buildName;

        public @Nullable Short screenSize;

        public @Nullable String appVersion;

        public @Nullable String appBuildNumber;

        public @Nullable String playServicesVersion;

        /**
         * Starts with every field null, which is the state read depends on for fields that never
         * appear in the stream.
         */
        public Builder() {}

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained; passing null clears a value set earlier.
         */
        public final Builder setDeviceArchitecture(@Nullable String deviceArchitecture) {
            this.deviceArchitecture = deviceArchitecture;
            return this;
        }

        public final Builder setDeviceId(@Nullable String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public final Builder setDeviceManufacturer(@Nullable String deviceManufacturer) {
            this.deviceManufacturer = deviceManufacturer;
            return this;
        }

        public final Builder setDeviceMemory(@Nullable String deviceMemory) {
            this.deviceMemory = deviceMemory;
            return this;
        }

        public final Builder setDeviceModel(@Nullable String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * Takes a boxed Byte; read passes a primitive byte that autoboxes here.
         */
        public final Builder setOs(@Nullable Byte os) {
            this.os = os;
            return this;
        }

        public final Builder setOsVersion(@Nullable String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public final Builder setSdkFlavor(@Nullable String sdkFlavor) {
            this.sdkFlavor = sdkFlavor;
            return this;
        }

        public final Builder setSdkVersion(@Nullable String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public final Builder setAppIdentifier(@Nullable String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public final Builder setGpsPresent(@Nullable Boolean gpsPresent) {
            this.gpsPresent = gpsPresent;
            return this;
        }

        public final Builder setAccelerometerPresent(@Nullable Boolean accelerometerPresent) {
            this.accelerometerPresent = accelerometerPresent;
            return this;
        }

        public final Builder setGyroscopePresent(@Nullable Boolean gyroscopePresent) {
            this.gyroscopePresent = gyroscopePresent;
            return this;
        }

        public final Builder setMotionSensorPresent(@Nullable Boolean motionSensorPresent) {
            this.motionSensorPresent = motionSensorPresent;
            return this;
        }

        public final Builder setTargetSdkVersion(@Nullable Short targetSdkVersion) {
            this.targetSdkVersion = targetSdkVersion;
            return this;
        }

        public final Builder setOsVersionCode(@Nullable Short osVersionCode) {
            this.osVersionCode = osVersionCode;
            return this;
        }

        public final Builder setBuildName(@Nullable String buildName) {
            this.buildName = buildName;
            return this;
        }

        /**
         * Sets the screenSize field even though its name differs; read uses it for field id 18,
         * and it accepts null like every other setter.
         */
        public final Builder setScreenSizeCode(@Nullable Short screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        public final Builder setAppVersion(@Nullable String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public final Builder setAppBuildNumber(@Nullable String appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        public final Builder setPlayServicesVersion(@Nullable String playServicesVersion) {
            this.playServicesVersion = playServicesVersion;
            return this;
        }

        /**
         * Each call creates a new event from the builder's current values. The builder stays
         * usable afterwards, and changes made after build do not affect events already returned.
         */
        public final DeviceInfoChangeEvent build() {
            return new DeviceInfoChangeEvent(this);
        }
    }
}
