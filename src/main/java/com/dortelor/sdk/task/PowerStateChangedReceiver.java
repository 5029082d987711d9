/*
 * Forwards each received broadcast to the alarm-based task manager as a power state change, but
 * only on devices below Android M; from M onward it ignores them.
 */
package com.dortelor.sdk.task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.injection.ServiceLocator;

public class PowerStateChangedReceiver extends BaseReceiver {

    @Override
    public final void handleReceive(Context context, Intent intent) {
        // Throws ClassCastException if the registered TaskManager is not an AlarmBasedTaskManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ((AlarmBasedTaskManager) ServiceLocator
                    .get(TaskManager.class))
                    .onPowerStateChanged();
        }
    }

    @Override
    public final String getLoggerName() {
        return "PowerStateChangedReceiver";
    }
}
