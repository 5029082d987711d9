/*
 * Broadcast receiver that passes each received intent unchanged to the ActivityTransitionHandler
 * fetched from the ServiceLocator.
 */
package com.dortelor.sdk.activitytransition;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.injection.ServiceLocator;

public class ActivityTransitionChangeReceiver extends BaseReceiver {

    @Override
    public final void handleReceive(Context context, Intent intent) {
        // Fetched on every broadcast rather than kept in a field, so the receiver holds no state.
        ServiceLocator.get(ActivityTransitionHandler.class)
                      .handleIntent(intent);
    }

    @Override
    public final String getLoggerName() {
        return "ActivityTransitionChangeReceiver";
    }

}
