package com.dortelor.sdk.devicestate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.util.IntentRegistrar;

/**
 * Groups device settings, permission and network checks behind one injected component. The class
 * keeps no state of its own beyond its collaborators.
 */
@InjectUsing(componentName = "DeviceState")
public class DeviceState {

    public final Context context;
    public final LocationManager locationManager;
    public final ClassifierConfig locationHelper;
    public final IntentRegistrar intentRegistrar;
    public final NetworkState networkState;

    public DeviceState(
            Context context,
            LocationManager locationManager,
            NetworkState networkState,
            ClassifierConfig locationHelper,
            IntentRegistrar intentRegistrar) {

        this.context = context;
        this.locationManager = locationManager;
        this.locationHelper = locationHelper;
        this.intentRegistrar = intentRegistrar;
        this.networkState = networkState;
    }

    /**
     * Checks whether airplane mode is on.
     *
     * @return True if airplane mode is on, false otherwise.
     */
    public final boolean isAirplaneModeOn() {
        // Airplane mode moved to Settings.Global on API 17. Older releases keep it in
        // Settings.System, read with default 0, so a missing value means off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isAirplaneModeOnGlobal();
        }
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Returns the current type of network being used.
     *
     * @return The network type.
     */
    public final int getNetworkType() {
        return networkState.getNetworkType();
    }

    /**
     * Checks whether we're connected to a network.
     *
     * @return True if a network connection is active, false otherwise.
     */
    public final boolean isConnected() {
        return networkState.isConnected();
    }

    /**
     * Indicates whether the current network is considered metered.
     *
     * @return True if network is metered.
     */
    public final boolean isNetworkMetered() {
        // isActiveNetworkMetered needs API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return networkState.connectivityManager.isActiveNetworkMetered();
        }
        // Without an active WiFi connection the network is treated as metered
        NetworkInfo activeNetworkInfo = networkState.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI;
    }

    public final boolean isWifiEnabled() {
        return networkState.isWifiEnabled();
    }

    /**
     * Gives the current <code>WifiInfo</code> state.
     *
     * @return The current WifiInfo.
     */
    @Nullable
    public final WifiInfo getWifiInfo() {
        return networkState.wifiManager.getConnectionInfo();
    }

    /**
     * Checks the state of the WiFi.
     *
     * @return The WiFi state.
     * @see android.net.wifi.WifiManager#getWifiState()
     */
    public final int getWifiState() {
        return networkState.wifiManager.getWifiState();
    }

    /**
     * Checks whether we're able to scan for WiFi networks, even when the actual WiFi radio is
     * disabled.
     *
     * @return True if we're able to scan for networks, false otherwise.
     */
    public final boolean isWifiScanAlwaysAvailable() {
        // isScanAlwaysAvailable needs API 18; older releases always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return networkState.wifiManager.isScanAlwaysAvailable();
        }
        return false;
    }

    /**
     * @return Whether the activity recognition permission is granted. If the API is lower than
     * 29, it will return true.
     */
    public final boolean hasActivityRecognitionPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                hasPermission(Permission.ACTIVITY_RECOGNITION);
    }

    /**
     * Reports only whether each provider is enabled in settings, not whether the device has it.
     * isLocationAvailable combines both.
     */
    public final ProviderState getLocationProviderState() {
        ProviderState providerState = new ProviderState();

        providerState.gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        providerState.networkEnabled = locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER);

        return providerState;
    }

    /**
     * Checks whether we have background location permission.
     *
     * @return True if background location permission exists, false otherwise.
     */
    public final boolean hasBackgroundLocationPermission() {
        // Background location became a separate permission on API 29. Before that it came with the
        // foreground location permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return hasPermission(Permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Checks whether location can be obtained: the location permissions are granted, airplane
     * mode is off and a provider that is present on the device is enabled.
     *
     * @return True if available, false otherwise.
     */
    public final boolean isLocationAvailable() {
        ProviderState providerState = getLocationProviderState();

        boolean gpsIsAvailableOnDevice = locationHelper.isProviderPresent(LocationManager.GPS_PROVIDER);
        boolean networkIsAvailableOnDevice = locationHelper.isProviderPresent(LocationManager.NETWORK_PROVIDER);

        // A provider counts only if the device has it and it is enabled. GPS enabled but absent,
        // with network disabled, gives false. Airplane mode on gives false whatever the providers
        // report.
        return hasPermission(Permission.LOCATION) && !isAirplaneModeOn()
                && ((gpsIsAvailableOnDevice && providerState.gpsEnabled)
                || (networkIsAvailableOnDevice && providerState.networkEnabled))
                && hasBackgroundLocationPermission();
    }

    /**
     * Checks whether the device is plugged into external power.
     *
     * @return True if the device is plugged in, false otherwise.
     */
    public final boolean isCharging() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the result carries the latest battery state. Null
        // means none was available and is treated as not charging.
        Intent batteryStatus = intentRegistrar.registerReceiver(ifilter);

        if (batteryStatus == null) {
            return false;
        }
        // -1 marks a missing extra and matches no plug type, so it counts as not charging.
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // BATTERY_PLUGGED_WIRELESS is only compared from API 17, where it was added.
        return (chargePlug == BatteryManager.BATTERY_PLUGGED_AC
                || chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS));
    }

    /**
     * Uses NetworkState's own rule. isNetworkMetered queries ConnectivityManager instead.
     */
    public final boolean isMetered() {
        return networkState.isMetered();
    }

    /**
     * Only the value 1 counts as on, and a missing setting is treated as off. Only called from API
     * 17 on.
     */
    @TargetApi(17)
    public final boolean isAirplaneModeOnGlobal() {
        try {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON) == 1;
        } catch (Settings.SettingNotFoundException ignored) {
            // no need to handle this exception
        }
        return false;
    }

    public final boolean hasPermission(@NonNull Permission permission) {
        // Any result other than PERMISSION_GRANTED, including denied, returns false.
        int curPermission = ContextCompat.checkSelfPermission(context, permission.fullName);
        return curPermission == PackageManager.PERMISSION_GRANTED;
    }
}
