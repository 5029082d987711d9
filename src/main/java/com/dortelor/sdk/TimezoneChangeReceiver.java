/*
 * Handles each received intent by flushing the event bus fetched from the service locator; neither
 * the context nor the intent's action or extras are inspected, so any delivery triggers a flush.
 */
package com.dortelor.sdk;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.injection.ServiceLocator;

public class TimezoneChangeReceiver extends BaseReceiver {
    @Override
    public final void handleReceive(Context context, Intent intent) {
        ServiceLocator.get(EventBus2.class).flush();
    }

    @Override
    public final String getLoggerName() {
        return "TimezoneChangeReceiver";
    }
}
