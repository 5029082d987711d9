// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.sdk.util.TaskManager_Scheduler;

/** Where the SDK's own diagnostics events go: published like any other event. */
public class EventSink implements TaskManager_Scheduler {

    public final EventBus2 eventBus;

    public EventSink(EventBus2 eventBus) {
        this.eventBus = eventBus;
    }

    public void post(CorrelatedEvent.CorrelatedEventBuilder event) {
        eventBus.publish(event);
    }
}
