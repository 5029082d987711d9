package com.dortelor.sdk.services;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Provides thread-safe storage for various service request types.
 */
public class ServiceRequestRegistry {
    /**
     * The constructor gives every ServiceType its own list. The null checks below cover a type
     * whose list has gone missing.
     */
    public final EnumMap<ServiceType, List<String>> requestsByType;

    public ServiceRequestRegistry() {
        this.requestsByType = new EnumMap<>(ServiceType.class);
        for (ServiceType type : ServiceType.values()) {
            requestsByType.put(type, new ArrayList<>());
        }
    }

    /**
     * Clears all registered service requests for all service types.
     */
    public final synchronized void clearAll() {
        // Lists are emptied in place, so every type keeps a list after clearing.
        for (List<String> requests : requestsByType.values()) {
            requests.clear();
        }
    }

    /**
     * Adds a new service request for the specified service type.
     *
     * @param serviceType The type of service for which the request is being added.
     * @param tag         The tag associated with the service request.
     */
    public final synchronized void addRequest(ServiceType serviceType, String tag) {
        List<String> requests = requestsByType.get(serviceType);
        if (requests != null) {
            // Duplicates are not checked here. ServiceManager calls hasRequest before adding.
            requests.add(tag);
        }
    }

    /**
     * Checks if there are any registered requests for the specified service type.
     *
     * @param serviceType The type of service for which to check for requests.
     * @return true if there are any registered requests for the service type, false otherwise.
     */
    public final synchronized boolean hasRequests(ServiceType serviceType) {
        List<String> requests = requestsByType.get(serviceType);
        if (requests != null) {
            return !requests.isEmpty();
        }
        return false;
    }

    /**
     * Removes the specified service request from the registry.
     *
     * @param serviceType The type of service for which the request is being removed.
     * @param tag         The tag associated with the service request to be removed.
     * @return true if the request was successfully removed, false otherwise.
     */
    public final synchronized boolean removeRequest(ServiceType serviceType, String tag) {
        List<String> requests = requestsByType.get(serviceType);
        if (requests != null) {
            // List.remove(Object) matches by equals and removes only the first equal tag.
            return requests.remove(tag);
        }
        return false;
    }

    /**
     * Checks if a request exists for the specified service type with the given tag.
     *
     * @param serviceType The type of service for which to check for the request.
     * @param tag         The tag associated with the service request.
     * @return true if a request for the service type with the given tag exists, false otherwise.
     */
    public final synchronized boolean hasRequest(ServiceType serviceType, String tag) {
        List<String> requests = requestsByType.get(serviceType);
        if (requests != null) {
            // contains matches tags by equals, so a null tag can also be found.
            return !requests.isEmpty() && requests.contains(tag);
        }
        return false;
    }

    /**
     * Returns a copy of the registered requests of every service type that has any.
     */
    public final synchronized EnumMap<ServiceType, List<String>> snapshot() {
        // Types without requests are left out of the map rather than mapped to empty lists.
        EnumMap<ServiceType, List<String>> snapshot = new EnumMap<>(ServiceType.class);
        for (ServiceType serviceType : ServiceType.values()) {
            List<String> requests = requestsByType.get(serviceType);
            if (requests != null && !requests.isEmpty()) {
                // Copy the list so callers don't share the internal one.
                snapshot.put(serviceType, new ArrayList<>(requests));
            }
        }
        return snapshot;
    }
}
