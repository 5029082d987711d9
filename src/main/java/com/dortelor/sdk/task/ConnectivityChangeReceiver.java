/*
 * Forwards each received broadcast to the alarm-based task manager as a network state change, but
 * only on devices below Android M; from M onward it ignores them.
 */
package com.dortelor.sdk.task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.injection.ServiceLocator;

public class ConnectivityChangeReceiver extends BaseReceiver {

    @Override
    public final void handleReceive(Context context, Intent intent) {
        // The cast requires the registered TaskManager to be an AlarmBasedTaskManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ((AlarmBasedTaskManager) ServiceLocator.get(TaskManager.class))
                    .onNetworkStateChanged();
        }
    }

    @Override
    public final String getLoggerName() {
        return "ConnChangeReceiver";
    }
}
