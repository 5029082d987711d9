/*
 * Turns a set of device, power, location mode, activity recognition and app config change events
 * into one thrift DeviceInfo. The power, location and permission fields are first packed into a
 * DeviceConfig, which is then nested inside the DeviceInfo built from the device event. Only the
 * location mode and OS codes are translated, and every other field is copied as is. No argument is
 * checked for null, so a null event throws NullPointerException.
 */
package com.dortelor.sdk.deviceinfo;

import com.dortelor.core.model.event.ActivityRecognitionPermissionEvent;
import com.dortelor.core.model.event.AppConfigChangeEvent;
import com.dortelor.core.model.event.DeviceInfoChangeEvent;
import com.dortelor.core.model.event.LocationModeChangeEvent;
import com.dortelor.core.model.event.PowerInfoChangeEvent;
import com.dortelor.core.model.thrift.DeviceConfig;
import com.dortelor.core.model.thrift.DeviceInfo;
import com.dortelor.core.model.thrift.OS;

public final class DeviceInfoMapper {

    /**
     * Builds a fresh DeviceInfo on each call and keeps no state between calls, so calls need no
     * particular order.
     */
    public final DeviceInfo toThrift(
            DeviceInfoChangeEvent deviceContext,
            PowerInfoChangeEvent powerInfoChangeEvent,
            LocationModeChangeEvent locationModeChangeEvent,
            ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent,
            AppConfigChangeEvent appConfigChangeEvent) {

        // Known location modes (1..3) are kept, anything else maps to 4
        byte locationMode;
        // Example: mode 2 stays 2, while 0 or 7 both become 4, so every unknown code ends up in
        // the same bucket.
        switch (locationModeChangeEvent.locationMode) {
            case 1:
                locationMode = 1;
                break;
            case 2:
                locationMode = 2;
                break;
            case 3:
                locationMode = 3;
                break;
            default:
                locationMode = 4;
        }

        // Built before the DeviceInfo because it is passed to setDeviceConfig, and the primitive
        // byte mode is boxed with Byte.valueOf for that setter.
        DeviceConfig deviceConfig = new DeviceConfig.DeviceConfigBuilder()
                .setBatteryOptimizationEnabled(powerInfoChangeEvent.batteryOptimizationEnabled)
                .setPowerSavingEnabled(powerInfoChangeEvent.powerSavingEnabled)
                .setStandbyBucket(powerInfoChangeEvent.standbyBucket)
                .setIsBackgroundRestricted(powerInfoChangeEvent.isBackgroundRestricted)
                .setLocationMode(Byte.valueOf(locationMode))
                .setActivityRecognitionPermGranted(activityRecognitionPermissionEvent.activityRecognitionPermGranted)
                .setNotificationsAllowed(appConfigChangeEvent.notificationsAllowed)
                .build();

        OS osValue;
        // Example: os 1 gives ANDROID, 2 gives IOS, and any other code such as 0 gives NA.
        switch (deviceContext.os) {
            case 1:
                osValue = OS.ANDROID;
                break;
            case 2:
                osValue = OS.IOS;
                break;
            default:
                osValue = OS.NA;
        }

        // Apart from os and the nested deviceConfig, each value is taken unchanged from
        // deviceContext.
        return new DeviceInfo.Builder()
                .setDeviceArchitecture(deviceContext.deviceArchitecture)
                .setDeviceId(deviceContext.deviceId)
                .setDeviceManufacturer(deviceContext.deviceManufacturer)
                .setDeviceMemory(deviceContext.deviceMemory)
                .setDeviceModel(deviceContext.deviceModel)
                .setOs(osValue)
                .setOsVersion(deviceContext.osVersion)
                .setSdkFlavor(deviceContext.sdkFlavor)
                .setSdkVersion(deviceContext.sdkVersion)
                .setAppIdentifier(deviceContext.appIdentifier)
                .setGpsPresent(deviceContext.gpsPresent)
                .setAccelerometerPresent(deviceContext.accelerometerPresent)
                .setGyroscopePresent(deviceContext.gyroscopePresent)
                .setMotionSensorPresent(deviceContext.motionSensorPresent)
                .setTargetSdkVersion(deviceContext.targetSdkVersion)
                .setOsVersionCode(deviceContext.osVersionCode)
                .setBuildName(deviceContext.buildName)
                .setScreenSize(deviceContext.screenSize)
                .setAppVersion(deviceContext.appVersion)
                .setDeviceConfig(deviceConfig)
                .setAppBuildNumber(deviceContext.appBuildNumber)
                .setPlayServicesVersion(deviceContext.playServicesVersion)
                .build();
    }
}
