/*
 * Abstract base that holds the connectivity and WiFi managers and leaves the connection, metering,
 * WiFi and network type checks to subclasses; its fields are public and mutable and are read
 * directly by callers.
 */
package com.dortelor.sdk.devicestate;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public abstract class NetworkState {

    public ConnectivityManager connectivityManager;
    public WifiManager wifiManager;

    public NetworkState(ConnectivityManager connectivityManager, WifiManager wifiManager) {
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    public abstract boolean isConnected();

    public abstract boolean isMetered();

    public abstract boolean isWifiEnabled();

    public abstract int getNetworkType();
}
