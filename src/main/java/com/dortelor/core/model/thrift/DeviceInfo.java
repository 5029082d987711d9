/*
 * Holds 23 optional device, operating-system, app and SDK attributes in an immutable object and
 * converts them to and from a Thrift field stream. A Builder collects the values, and build()
 * hands the Builder to the constructor, which copies each field once. DeviceInfoAdapter writes
 * every non-null field under a fixed field id from 1 to 23. It reads a stream back into a new
 * Builder and builds the result. Nested values go through SdkConfiguration.ADAPTER and
 * DeviceConfig.ADAPTER. equals, hashCode and toString all handle null fields, so any mix of
 * present and absent fields works with them.
 */
package com.dortelor.core.model.thrift;

import androidx.annotation.Nullable;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.a_2;
import com.dortelor.com.microsoft.thrifty.b_2;

import java.io.IOException;

/**
 * A data container for information related to a device.
 */
public final class DeviceInfo implements b_2 {

    /**
     * Single shared adapter for this type: its write method takes a DeviceInfo, and its read
     * method returns a DeviceInfo made by Builder.build().
     */
    public static final a_2<DeviceInfo, Builder> ADAPTER = new DeviceInfoAdapter();

    /**
     * Device architecture
     */
    @Nullable
    public final String deviceArchitecture;

    /**
     * Device identifier
     */
    @Nullable
    public final String deviceId;

    /**
     * Device manufacturer
     */
    @Nullable
    public final String deviceManufacturer;

    /**
     * Device memory
     */
    @Nullable
    public final String deviceMemory;

    /**
     * Device model
     */
    @Nullable
    public final String deviceModel;

    /**
     * Operating system
     */
    @Nullable
    public final OS os;

    /**
     * OS version
     */
    @Nullable
    public final String osVersion;

    /**
     * SDK flavor
     */
    @Nullable
    public final String sdkFlavor;

    /**
     * SDK version
     */
    @Nullable
    public final String sdkVersion;

    /**
     * App identifier
     */
    @Nullable
    public final String appIdentifier;

    /**
     * Whether or not device has GPS support
     */
    @Nullable
    public final Boolean gpsPresent;

    /**
     * Whether or not device has accelerometer
     */
    @Nullable
    public final Boolean accelerometerPresent;

    /**
     * Whether or not device has gyroscope
     */
    @Nullable
    public final Boolean gyroscopePresent;

    /**
     * Whether or not device has motion sensor
     */
    @Nullable
    public final Boolean motionSensorPresent;

    /**
     * Target SDK version
     */
    @Nullable
    public final Short targetSdkVersion;

    /**
     * OS version code
     */
    @Nullable
    public final Short osVersionCode;

    /**
     * SDK configuration
     */
    @Nullable
    public final SdkConfiguration configuration;

    /**
     * Build name
     */
    @Nullable
    public final String buildName;

    /**
     * Screen size
     */
    @Nullable
    public final Short screenSize;

    /**
     * App version
     */
    @Nullable
    public final String appVersion;

    /**
     * Extra Device Configuration Information
     */
    @Nullable
    public final DeviceConfig deviceConfig;

    /**
     * App Build Number
     */
    @Nullable
    public final String appBuildNumber;

    /**
     * Google Play Services version
     */
    @Nullable
    public final String playServicesVersion;

    /**
     * Copies the 23 builder fields as they stand, with no validation, so any of them may be null.
     * A null builder throws NullPointerException on the first read. Since the fields are final and
     * assigned only here, later setter calls on the same builder do not change an instance already
     * built.
     */
    public DeviceInfo(Builder builder) {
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
        // Only the reference is copied, so this instance and the builder point to the same
        // SdkConfiguration object; the same holds for deviceConfig below.
        this.configuration = builder.configuration;
        this.buildName = builder.buildName;
        this.screenSize = builder.screenSize;
        this.appVersion = builder.appVersion;
        this.deviceConfig = builder.deviceConfig;
        this.appBuildNumber = builder.appBuildNumber;
        this.playServicesVersion = builder.playServicesVersion;
    }

    /**
     * Compares all 23 fields, and two instances are equal only when every pair matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // DeviceInfo is final, so this check admits only exact DeviceInfo instances.
        if (!(other instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) other;
        // A field pair matches if both sides are the same reference, which includes both being
        // null, or if this side is non-null and equals the other. When only this side is null,
        // both tests fail and the result is false. Boxed values compare by value: two separate
        // Short objects holding 300 can be different references, yet equals matches them.
        return (this.deviceArchitecture == that.deviceArchitecture || (this.deviceArchitecture != null && this.deviceArchitecture.equals(that.deviceArchitecture)))
             && (this.deviceId == that.deviceId || (this.deviceId != null && this.deviceId.equals(that.deviceId)))
             && (this.deviceManufacturer == that.deviceManufacturer || (this.deviceManufacturer != null && this.deviceManufacturer.equals(that.deviceManufacturer)))
             && (this.deviceMemory == that.deviceMemory || (this.deviceMemory != null && this.deviceMemory.equals(that.deviceMemory)))
             && (this.deviceModel == that.deviceModel || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel)))
             && (this.os == that.os || (this.os != null && this.os.equals(that.os)))
             && (this.osVersion == that.osVersion || (this.osVersion != null && this.osVersion.equals(that.osVersion)))
             && (this.sdkFlavor == that.sdkFlavor || (this.sdkFlavor != null && this.sdkFlavor.equals(that.sdkFlavor)))
             && (this.sdkVersion == that.sdkVersion || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion)))
             && (this.appIdentifier == that.appIdentifier || (this.appIdentifier != null && this.appIdentifier.equals(that.appIdentifier)))
             && (this.gpsPresent == that.gpsPresent || (this.gpsPresent != null && this.gpsPresent.equals(that.gpsPresent)))
             && (this.accelerometerPresent == that.accelerometerPresent || (this.accelerometerPresent != null && this.accelerometerPresent.equals(that.accelerometerPresent)))
             && (this.gyroscopePresent == that.gyroscopePresent || (this.gyroscopePresent != null && this.gyroscopePresent.equals(that.gyroscopePresent)))
             && (this.motionSensorPresent == that.motionSensorPresent || (this.motionSensorPresent != null && this.motionSensorPresent.equals(that.motionSensorPresent)))
             && (this.targetSdkVersion == that.targetSdkVersion || (this.targetSdkVersion != null && this.targetSdkVersion.equals(that.targetSdkVersion)))
             && (this.osVersionCode == that.osVersionCode || (this.osVersionCode != null && this.osVersionCode.equals(that.osVersionCode)))
             && (this.configuration == that.configuration || (this.configuration != null && this.configuration.equals(that.configuration)))
             && (this.buildName == that.buildName || (this.buildName != null && this.buildName.equals(that.buildName)))
             && (this.screenSize == that.screenSize || (this.screenSize != null && this.screenSize.equals(that.screenSize)))
             && (this.appVersion == that.appVersion || (this.appVersion != null && this.appVersion.equals(that.appVersion)))
             && (this.deviceConfig == that.deviceConfig || (this.deviceConfig != null && this.deviceConfig.equals(that.deviceConfig)))
             && (this.appBuildNumber == that.appBuildNumber || (this.appBuildNumber != null && this.appBuildNumber.equals(that.appBuildNumber)))
             && (this.playServicesVersion == that.playServicesVersion || (this.playServicesVersion != null && this.playServicesVersion.equals(that.playServicesVersion)));
    }

    /**
     * Must stay consistent with equals: any field added to or removed from equals needs the same
     * change here, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        // Seed value. For each of the 23 fields in declaration order, the code XORs in the field's
        // hash and multiplies the running value by 0x811C9DC5, wrapping silently on int overflow.
        int hashCode = 16777619;
        // A null field contributes 0. This is the same as a non-null value whose hash is 0, so
        // such objects can share a hash while differing under equals, which hashing allows.
        hashCode ^= (this.deviceArchitecture == null) ? 0 : this.deviceArchitecture.hashCode();
        // Multiplying after each XOR makes the result depend on position, so swapping the values
        // of two string fields usually changes the hash.
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.deviceId == null) ? 0 : this.deviceId.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.deviceManufacturer == null) ? 0 : this.deviceManufacturer.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.deviceMemory == null) ? 0 : this.deviceMemory.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.deviceModel == null) ? 0 : this.deviceModel.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.os == null) ? 0 : this.os.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.osVersion == null) ? 0 : this.osVersion.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.sdkFlavor == null) ? 0 : this.sdkFlavor.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.appIdentifier == null) ? 0 : this.appIdentifier.hashCode();
        hashCode *= 0x811C9DC5;
        // Boolean hashes are 1231 for true and 1237 for false, so true, false and null each mix in
        // a different value.
        hashCode ^= (this.gpsPresent == null) ? 0 : this.gpsPresent.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.accelerometerPresent == null) ? 0 : this.accelerometerPresent.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.gyroscopePresent == null) ? 0 : this.gyroscopePresent.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.motionSensorPresent == null) ? 0 : this.motionSensorPresent.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.targetSdkVersion == null) ? 0 : this.targetSdkVersion.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.osVersionCode == null) ? 0 : this.osVersionCode.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.configuration == null) ? 0 : this.configuration.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.buildName == null) ? 0 : this.buildName.hashCode();
        hashCode *= 0x811C9DC5;
        // Short hashes equal their numeric value: a screenSize of 0 mixes in 0, exactly like a
        // null screenSize.
        hashCode ^= (this.screenSize == null) ? 0 : this.screenSize.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.appVersion == null) ? 0 : this.appVersion.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.deviceConfig == null) ? 0 : this.deviceConfig.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.appBuildNumber == null) ? 0 : this.appBuildNumber.hashCode();
        hashCode *= 0x811C9DC5;
        hashCode ^= (this.playServicesVersion == null) ? 0 : this.playServicesVersion.hashCode();
        // The multiply also follows the last field, so every field, including the final one,
        // passes through the same XOR-then-multiply step.
        hashCode *= 0x811C9DC5;
        return hashCode;
    }

    @Override
    public String toString() {
        // Builds a one-line dump with snake_case labels in declaration order. Null fields print as
        // "null", and os, configuration and deviceConfig print through their own toString.
        return "DeviceInfo{"
             + "device_architecture=" + this.deviceArchitecture
             + ", device_id=" + this.deviceId
             + ", device_manufacturer=" + this.deviceManufacturer
             + ", device_memory=" + this.deviceMemory
             + ", device_model=" + this.deviceModel
             + ", os=" + this.os
             + ", os_version=" + this.osVersion
             + ", sdk_flavor=" + this.sdkFlavor
             + ", sdk_version=" + this.sdkVersion
             + ", app_identifier=" + this.appIdentifier
             + ", gps_present=" + this.gpsPresent
             + ", accelerometer_present=" + this.accelerometerPresent
             + ", gyroscope_present=" + this.gyroscopePresent
             + ", motion_sensor_present=" + this.motionSensorPresent
             + ", target_sdk_version=" + this.targetSdkVersion
             + ", os_version_code=" + this.osVersionCode
             + ", configuration=" + this.configuration
             + ", build_name=" + this.buildName
             + ", screen_size=" + this.screenSize
             + ", app_version=" + this.appVersion
             + ", device_config=" + this.deviceConfig
             + ", app_build_number=" + this.appBuildNumber
             + ", play_services_version=" + this.playServicesVersion
             + "}";
    }

    // Thrift type ids used below: 0 stop, 2 bool, 6 i16, 8 i32, 11 string, 12 struct
    public static final class DeviceInfoAdapter implements a_2 {
        public DeviceInfoAdapter() {
        }

        /**
         * Goes through the fields in ascending id order from 1 to 23. A null field is skipped
         * entirely, so a reader never sees it and leaves that builder field null. Each present
         * field is passed as its id and type id from the comment above, followed by its value.
         */
        @Override
        public final void a(com.dortelor.com.microsoft.thrifty.a.e protocol, Object value) throws IOException {
            // The cast throws ClassCastException when value is not a DeviceInfo. A null value
            // passes the cast but throws NullPointerException at the first field access.
            DeviceInfo struct = (DeviceInfo) value;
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
                // The enum goes out as type 8 with its numeric value field, not its name. For
                // example, with only os set, the output holds id 6, type 8 and os.value, and the
                // reader's case 6 turns that back into an OS.
                protocol.a(6, (byte) 8);
                protocol.a(struct.os.value);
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
                protocol.a(11, (byte) 2);
                // Booleans are unboxed and sent with type 2. The null check above keeps
                // booleanValue() from throwing; ids 11 to 14 all use this form.
                protocol.a(struct.gpsPresent.booleanValue());
            }
            if (struct.accelerometerPresent != null) {
                protocol.a(12, (byte) 2);
                protocol.a(struct.accelerometerPresent.booleanValue());
            }
            if (struct.gyroscopePresent != null) {
                protocol.a(13, (byte) 2);
                protocol.a(struct.gyroscopePresent.booleanValue());
            }
            if (struct.motionSensorPresent != null) {
                protocol.a(14, (byte) 2);
                protocol.a(struct.motionSensorPresent.booleanValue());
            }
            if (struct.targetSdkVersion != null) {
                protocol.a(15, (byte) 6);
                // Short fields use type 6 and are unboxed with shortValue(); ids 15, 16 and 19
                // share this form, and no range is enforced.
                protocol.a(struct.targetSdkVersion.shortValue());
            }
            if (struct.osVersionCode != null) {
                protocol.a(16, (byte) 6);
                protocol.a(struct.osVersionCode.shortValue());
            }
            if (struct.configuration != null) {
                protocol.a(17, (byte) 12);
                // Nested structs are marked with type 12, and their contents come from
                // SdkConfiguration's own adapter using the same protocol object, so their layout
                // is defined there.
                SdkConfiguration.ADAPTER.a(protocol, struct.configuration);
            }
            if (struct.buildName != null) {
                protocol.a(18, (byte) 11);
                protocol.a(struct.buildName);
            }
            if (struct.screenSize != null) {
                protocol.a(19, (byte) 6);
                protocol.a(struct.screenSize.shortValue());
            }
            if (struct.appVersion != null) {
                protocol.a(20, (byte) 11);
                protocol.a(struct.appVersion);
            }
            if (struct.deviceConfig != null) {
                protocol.a(21, (byte) 12);
                // Same nested form as id 17, delegated to DeviceConfig's adapter.
                DeviceConfig.ADAPTER.a(protocol, struct.deviceConfig);
            }
            if (struct.appBuildNumber != null) {
                protocol.a(22, (byte) 11);
                protocol.a(struct.appBuildNumber);
            }
            if (struct.playServicesVersion != null) {
                protocol.a(23, (byte) 11);
                protocol.a(struct.playServicesVersion);
            }
            // This no-argument call comes after the last field and runs even when every field was
            // null.
            protocol.a();
        }

        /**
         * Reads field headers until one carries type id 0, setting each recognised field on a
         * fresh Builder. Fields may arrive in any order. If a field id appears twice, the last
         * value wins, because each setter overwrites.
         */
        @Override
        public final Object a(com.dortelor.com.microsoft.thrifty.a.e protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                // field.b is compared against the type ids, and field.c against the field numbers
                // that the writer uses.
                com.dortelor.com.microsoft.thrifty.a.b field = protocol.b();
                // A 0 here matches the stop id from the comment above, and it is the only way out
                // of the loop other than an exception.
                if (field.b == 0) { break; }
                switch (field.c) {
                    case 1:
                        // The type id must match what the writer uses for this field. Otherwise it
                        // is handed to c.a.a and the builder field stays unset; every case below
                        // follows this pattern.
                        if (field.b == 11) {
                            builder.setDeviceArchitecture(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 11) {
                            builder.setDeviceId(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 11) {
                            builder.setDeviceManufacturer(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 11) {
                            builder.setDeviceMemory(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 5:
                        if (field.b == 11) {
                            builder.setDeviceModel(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 6:
                        if (field.b == 8) {
                            // The raw int must map to an OS constant through OS.findByValue.
                            int temp = protocol.i();
                            OS tempEnum = OS.findByValue(temp);
                            // An unmatched enum value aborts the whole read with a PROTOCOL_ERROR
                            // and no DeviceInfo is returned. A wrong type id for this field, by
                            // contrast, takes the else branch without an exception.
                            if (tempEnum == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type OS: " + temp);
                            }
                            builder.setOs(tempEnum);
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 7:
                        if (field.b == 11) {
                            builder.setOsVersion(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 8:
                        if (field.b == 11) {
                            builder.setSdkFlavor(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 9:
                        if (field.b == 11) {
                            builder.setSdkVersion(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 10:
                        if (field.b == 11) {
                            builder.setAppIdentifier(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 11:
                        if (field.b == 2) {
                            builder.setGpsPresent(protocol.f());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 12:
                        if (field.b == 2) {
                            builder.setAccelerometerPresent(protocol.f());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 13:
                        if (field.b == 2) {
                            builder.setGyroscopePresent(protocol.f());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 14:
                        if (field.b == 2) {
                            builder.setMotionSensorPresent(protocol.f());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 15:
                        if (field.b == 6) {
                            builder.setTargetSdkVersion(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 16:
                        if (field.b == 6) {
                            builder.setOsVersionCode(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 17:
                        if (field.b == 12) {
                            // The nested value read by SdkConfiguration.ADAPTER is stored as
                            // returned, and the loop then moves on to the next header.
                            builder.setConfiguration(SdkConfiguration.ADAPTER.a(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 18:
                        if (field.b == 11) {
                            builder.setBuildName(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 19:
                        if (field.b == 6) {
                            builder.setScreenSize(protocol.h());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 20:
                        if (field.b == 11) {
                            builder.setAppVersion(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 21:
                        if (field.b == 12) {
                            // Same nested handling as case 17, read through DeviceConfig.ADAPTER.
                            builder.setDeviceConfig(DeviceConfig.ADAPTER.a(protocol));
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 22:
                        if (field.b == 11) {
                            builder.setAppBuildNumber(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    case 23:
                        if (field.b == 11) {
                            builder.setPlayServicesVersion(protocol.l());
                        } else {
                            com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        }
                        break;
                    default:
                        // Field numbers outside 1 to 23 are passed to c.a.a with their type id and
                        // set nothing on the builder.
                        com.dortelor.com.microsoft.thrifty.c.a.a(protocol, field.b);
                        break;
                }
            }
            // Any field that was never seen, or was seen with the wrong type, stays null. A stream
            // whose first header has type id 0 yields a DeviceInfo with all 23 fields null.
            return builder.build();
        }
    }

    /**
     * Mutable holder for the future DeviceInfo values. Its public fields can be set directly or
     * through chainable setters, and every field starts null.
     */
    public static final class Builder {
        @Nullable
        public String deviceArchitecture;
        @Nullable
        public String deviceId;
        @Nullable
        public String deviceManufacturer;
        @Nullable
        public String deviceMemory;
        @Nullable
        public String deviceModel;
        @Nullable
        public OS os;
        @Nullable
        public String osVersion;
        @Nullable
        public String sdkFlavor;
        @Nullable
        public String sdkVersion;
        @Nullable
        public String appIdentifier;
        @Nullable
        public Boolean gpsPresent;
        @Nullable
        public Boolean accelerometerPresent;
        @Nullable
        public Boolean gyroscopePresent;
        @Nullable
        public Boolean motionSensorPresent;
        @Nullable
        public Short targetSdkVersion;
        @Nullable
        public Short osVersionCode;
        @Nullable
        public SdkConfiguration configuration;
        @Nullable
        public String buildName;
        @Nullable
        public Short screenSize;
        @Nullable
        public String appVersion;
        @Nullable
        public DeviceConfig deviceConfig;
        @Nullable
        public String appBuildNumber;
        @Nullable
        public String playServicesVersion;

        public Builder() {
        }

        /**
         * Device architecture
         */
        public final Builder setDeviceArchitecture(@Nullable String deviceArchitecture) {
            // Passing null clears the value, and the adapter then leaves this field out when
            // writing.
            this.deviceArchitecture = deviceArchitecture;
            return this;
        }

        /**
         * Operating system
         */
        public final Builder setOs(@Nullable OS os) {
            // Each setter returns this so calls can be chained, for example new
            // Builder().setOs(os).setDeviceId(id).build().
            this.os = os;
            return this;
        }

        /**
         * Device identifier
         */
        public final Builder setDeviceId(@Nullable String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Device manufacturer
         */
        public final Builder setDeviceManufacturer(@Nullable String deviceManufacturer) {
            this.deviceManufacturer = deviceManufacturer;
            return this;
        }

        /**
         * Device memory
         */
        public final Builder setDeviceMemory(@Nullable String deviceMemory) {
            this.deviceMemory = deviceMemory;
            return this;
        }

        /**
         * Device model
         */
        public final Builder setDeviceModel(@Nullable String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * OS version
         */
        public final Builder setOsVersion(@Nullable String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        /**
         * SDK flavor
         */
        public final Builder setSdkFlavor(@Nullable String sdkFlavor) {
            this.sdkFlavor = sdkFlavor;
            return this;
        }

        /**
         * SDK version
         */
        public final Builder setSdkVersion(@Nullable String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * App identifier
         */
        public final Builder setAppIdentifier(@Nullable String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        /**
         * Build name
         */
        public final Builder setBuildName(@Nullable String buildName) {
            this.buildName = buildName;
            return this;
        }

        /**
         * App version
         */
        public final Builder setAppVersion(@Nullable String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * App Build Number
         */
        public final Builder setAppBuildNumber(@Nullable String appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        /**
         * Google Play Services version
         */
        public final Builder setPlayServicesVersion(@Nullable String playServicesVersion) {
            this.playServicesVersion = playServicesVersion;
            return this;
        }

        /**
         * Whether or not device has GPS support
         */
        public final Builder setGpsPresent(@Nullable Boolean gpsPresent) {
            this.gpsPresent = gpsPresent;
            return this;
        }

        /**
         * Whether or not device has accelerometer
         */
        public final Builder setAccelerometerPresent(@Nullable Boolean accelerometerPresent) {
            this.accelerometerPresent = accelerometerPresent;
            return this;
        }

        /**
         * Whether or not device has gyroscope
         */
        public final Builder setGyroscopePresent(@Nullable Boolean gyroscopePresent) {
            this.gyroscopePresent = gyroscopePresent;
            return this;
        }

        /**
         * Whether or not device has motion sensor
         */
        public final Builder setMotionSensorPresent(@Nullable Boolean motionSensorPresent) {
            this.motionSensorPresent = motionSensorPresent;
            return this;
        }

        /**
         * Target SDK version
         */
        public final Builder setTargetSdkVersion(@Nullable Short targetSdkVersion) {
            // Any short value is accepted without checks, and the adapter writes it with type id 6
            // under id 15.
            this.targetSdkVersion = targetSdkVersion;
            return this;
        }

        /**
         * OS version code
         */
        public final Builder setOsVersionCode(@Nullable Short osVersionCode) {
            this.osVersionCode = osVersionCode;
            return this;
        }

        /**
         * Screen size
         */
        public final Builder setScreenSize(@Nullable Short screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        /**
         * SDK configuration
         */
        public final Builder setConfiguration(@Nullable SdkConfiguration configuration) {
            // Stored by reference; build() passes this same object into the new DeviceInfo.
            this.configuration = configuration;
            return this;
        }

        /**
         * Extra Device Configuration Information
         */
        public final Builder setDeviceConfig(@Nullable DeviceConfig deviceConfig) {
            this.deviceConfig = deviceConfig;
            return this;
        }

        /**
         * Each call creates a new instance from the current field values and resets nothing, so
         * the builder can be changed and built again without affecting earlier results.
         */
        public final DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
