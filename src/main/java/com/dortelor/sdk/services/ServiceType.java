package com.dortelor.sdk.services;

/**
 * The built-in service types that are available in the SDK. These are the types of services that are managed by the
 * service manager.
 */
public enum ServiceType {
    /**
     * The service that runs in the background.
     */
    BACKGROUND("background"),

    /**
     * The service that runs in the foreground.
     */
    FOREGROUND("foreground");

    /**
     * A string representation of the service type.
     */
    public String name;

    /**
     * This field holds the lowercase label. Enum.name() still returns the constant name, such as
     * BACKGROUND.
     */
    ServiceType(String name) {
        this.name = name;
    }

    /**
     * Retrieves the service class associated with this service type
     *
     * @return the service class associated with this service type.
     */
    public final Class<? extends ManagedService> getServiceClass() {
        // Any constant without its own case falls through to ForegroundService.
        switch (this) {
            case BACKGROUND:
                return BackgroundService.class;
            case FOREGROUND:
            default:
                return ForegroundService.class;
        }
    }

}
