// Stand-in for the Dortelor SDK's concrete NetworkState (missing from the tree; only the abstract class is present):
// answers from the platform's connectivity and Wi-Fi managers.
package com.dortelor.sdk.devicestate;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class ConnectivityNetworkState extends NetworkState {

    public ConnectivityNetworkState(ConnectivityManager connectivityManager, WifiManager wifiManager) {
        super(connectivityManager, wifiManager);
    }

    private NetworkInfo active() {
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    @Override
    public boolean isMetered() {
        return connectivityManager != null && connectivityManager.isActiveNetworkMetered();
    }

    @Override
    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    @Override
    public int getNetworkType() {
        NetworkInfo info = active();
        return info == null ? -1 : info.getType();
    }
}
