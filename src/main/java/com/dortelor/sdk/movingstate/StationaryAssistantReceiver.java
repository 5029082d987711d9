/*
 * Broadcast receiver that ignores the incoming intent's contents and, on each broadcast, posts
 * event code 15 to the shared event bus with a service event named for a stationary-assistant
 * single-fix request.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.ServiceEventFactory;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.services.ServiceForegroundMode;

public class StationaryAssistantReceiver extends BaseReceiver {

    @Override
    public final String getLoggerName() {
        return "StationaryAssistantReceiver";
    }

    @Override
    public final void handleReceive(Context context, Intent intent) {
        EventBus2 eventBus = ServiceLocator.get(EventBus2.class);
        // Unlike the moving-state timeout receiver, this neither logs nor wraps the intent; it
        // uses postEvent with a factory-built service event, passing the O_ONLY foreground mode
        // through to the factory.
        eventBus.postEvent(15,
                ServiceEventFactory.create("StationaryAssistantSingleFixRequest", ServiceForegroundMode.O_ONLY));
    }

}
