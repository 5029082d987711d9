/*
 * Receiver whose only action, when handleReceive is called, is to write "App upgraded" to the
 * logger named by getLoggerName.
 */
package com.dortelor.sdk.deviceinfo;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;

public class UpgradeBroadcastReceiver extends BaseReceiver {

    @Override
    public final void handleReceive(Context context, Intent intent) {
        getLogger(context).log("App upgraded");
    }

    @Override
    public final String getLoggerName() {
        return "UpgradeBroadcastReceiver";
    }
}
