// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.sdk.payload.submission.PayloadSubmitter;

public class EventBus2 extends EventBus {

    public EventBus2(EventStore eventStore, PayloadSubmitter submitter) {
        super(eventStore, submitter);
    }
}
