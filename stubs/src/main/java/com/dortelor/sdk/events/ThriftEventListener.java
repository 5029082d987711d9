// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.Optional;

/** Receives data structs of one kind; baseTime is the event time of the struct. */
public abstract class ThriftEventListener extends ListenerBase {

    public ThriftEventListener(Config handler, String name) {
        super(handler, name);
    }

    public abstract void onEvent(Object data, long timestamp, long baseTime, Optional cause);
}
