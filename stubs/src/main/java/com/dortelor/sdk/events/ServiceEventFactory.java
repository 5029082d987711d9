// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.events;

import com.dortelor.sdk.services.ServiceForegroundMode;

/** A request for the SDK's service to run a named job. */
public class ServiceEventFactory {

    public final String name;
    public final ServiceForegroundMode mode;

    public ServiceEventFactory(String name, ServiceForegroundMode mode) {
        this.name = name;
        this.mode = mode;
    }

    public static ServiceEventFactory create(String name, ServiceForegroundMode mode) {
        return new ServiceEventFactory(name, mode);
    }
}
