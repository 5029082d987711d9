package com.dortelor.sdk.services;

/**
 * A managed service that always runs as a foreground service.
 */
public class ForegroundService extends ManagedService {

    /**
     * Indicates that this service should run as a foreground service.
     *
     * @return true. This service operates in the foreground.
     */
    @Override
    public final boolean isForeground() {
        // Final, so subclasses cannot switch this service to run in the background.
        return true;
    }
}
