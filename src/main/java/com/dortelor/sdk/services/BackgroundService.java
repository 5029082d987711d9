package com.dortelor.sdk.services;

/**
 * A managed service that runs as a background service.
 */
public class BackgroundService extends ManagedService {

    /**
     * Indicates that this service should run as a background service.
     *
     * @return false. This service operates in the background.
     */
    @Override
    public final boolean isForeground() {
        // Final, so subclasses cannot switch this service to run in the foreground.
        return false;
    }
}
