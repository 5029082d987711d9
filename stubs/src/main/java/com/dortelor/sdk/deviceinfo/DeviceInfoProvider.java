// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: this device and app, as the SDK reports them.
package com.dortelor.sdk.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;

import com.dortelor.core.model.event.DeviceInfoChangeEvent;
import com.dortelor.sdk.Dortelor;

public class DeviceInfoProvider {

    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public DeviceInfoChangeEvent getDeviceInfo() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String appVersion = null;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DeviceInfoChangeEvent.Builder b = new DeviceInfoChangeEvent.Builder()
                .setDeviceManufacturer(Build.MANUFACTURER)
                .setDeviceModel(Build.MODEL)
                .setDeviceArchitecture(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null)
                .setOsVersion(Build.VERSION.RELEASE)
                .setSdkVersion(Dortelor.getInstance(context).getVersion())
                .setAppIdentifier(context.getPackageName())
                .setTargetSdkVersion((short) context.getApplicationInfo().targetSdkVersion)
                .setGpsPresent(location != null && location.getAllProviders().contains(LocationManager.GPS_PROVIDER))
                .setAccelerometerPresent(sensors != null && sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
                .setGyroscopePresent(sensors != null && sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null);
        b.appVersion = appVersion;
        return new DeviceInfoChangeEvent(b);
    }
}
