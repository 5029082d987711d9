/*
 * Broadcast receiver that logs each delivered broadcast, then forwards it to the shared event bus
 * obtained from the service locator as an event with code 40.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.injection.ServiceLocator;

public class MovingStateTimeoutReceiver extends BaseReceiver {

    @Override
    public final String getLoggerName() {
        return "MovingStateTimeoutReceiver";
    }

    @Override
    public final void handleReceive(Context context, Intent intent) {
        getLogger(context).log("Moving state timeout received", new Object[0]);
        EventBus2 eventBus = ServiceLocator.get(EventBus2.class);
        // The received intent travels unchanged as the event payload, so subscribers can read any
        // extras it carries.
        eventBus.post(new Event(40, intent));
    }
}
