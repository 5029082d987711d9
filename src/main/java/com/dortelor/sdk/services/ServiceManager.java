package com.dortelor.sdk.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.logging.ServiceUsageTracker;

/**
 * The service manager that handles the foreground and background service requests. This class handles the service
 * lifecycle by starting the service for the first running foreground or background request, and stopping it
 * once the last request stops.
 */
@InjectUsing(componentName = "ServiceManager")
public class ServiceManager {
    public final Logger logger;
    public final Context context;
    public final ServiceController serviceController;
    public final NotificationManager notificationManager;
    public final ServiceRequestRegistry requestRegistry;
    public final ServiceUsageTracker listener;

    public Notification notification;

    public ServiceManager(
            Context context,
            Logger logger,
            ServiceUsageTracker listener,
            ServiceRequestRegistry requestRegistry,
            ServiceController serviceController,
            NotificationManager notificationManager) {
        this.logger = logger;
        this.context = context;
        this.listener = listener;
        this.requestRegistry = requestRegistry;
        this.serviceController = serviceController;
        this.notificationManager = notificationManager;
        // Read once from the config at construction. Later changes reach this manager only through
        // setNotification.
        this.notification = ServiceLocator.getInstance().getConfig().getNotification();
    }

    /**
     * Handles incoming foreground service requests. Starts the service if necessary and notifies the listener.
     *
     * @param tag The tag associated with the foreground service request.
     */
    public final synchronized void requestForeground(String tag) {
        // Synchronized so that registerRequest's duplicate check, first-request start and
        // registration happen as one step for all request types.
        registerRequest(tag, ServiceType.FOREGROUND);
    }

    /**
     * Handles the stopping of a foreground service. Stops the service if there are no more foreground requests.
     *
     * @param tag The tag associated with the foreground request being removed.
     */
    public final synchronized void releaseForeground(String tag) {
        unregisterRequest(tag, ServiceType.FOREGROUND);
    }

    /**
     * Handles incoming background service requests. Starts the service if necessary and notifies the listener.
     *
     * @param tag The tag associated with the background service request.
     */
    public final synchronized void requestBackground(String tag) {
        registerRequest(tag, ServiceType.BACKGROUND);
    }

    /**
     * Handles the stopping of a background service. Stops the service if there are no more background requests.
     *
     * @param tag The tag associated with the background request being removed.
     */
    public final synchronized void releaseBackground(String tag) {
        unregisterRequest(tag, ServiceType.BACKGROUND);
    }

    /**
     * Cancels a service request by removing it from the request registry. Stops the service if there are no more
     * requests and notifies the listener that the service is no longer in use.
     *
     * @param tag         The tag associated with the service request to be removed.
     * @param serviceType The type of service whose request is to be canceled.
     */
    public final void unregisterRequest(String tag, ServiceType serviceType) {
        boolean success = requestRegistry.removeRequest(serviceType, tag);
        // A tag that was never registered stops nothing. The listener hears of a stop only when
        // the last tag of that type was removed.
        if (success && stopServiceIfIdle(serviceType)) {
            listener.serviceStopped(serviceType);
        }
    }

    /**
     * Determines if the service for the given type should be stopped by checking if any requests
     * are still active. If no active requests remain, the service is stopped.
     *
     * @param serviceType The type of service to be checked for stopping.
     * @return true if the service was stopped, false otherwise.
     */
    public final boolean stopServiceIfIdle(ServiceType serviceType) {
        // Returns true whenever no requests remain. It does not report whether the controller
        // actually stopped anything.
        if (!requestRegistry.hasRequests(serviceType)) {
            serviceController.stop(serviceType);
            return true;
        }
        return false;
    }

    /**
     * Shows the current notification if there are foreground requests.
     */
    public final synchronized void updateNotification() {
        // Without a foreground request, the new notification is stored but not posted.
        if (requestRegistry.hasRequests(ServiceType.FOREGROUND)) {
            notificationManager.notify(ServiceLocator.getInstance().getConfig().getNotificationId(), notification);
        }
    }

    /**
     * @return true if the SDK is in an active state (initialized or initializing) otherwise false
     */
    public final boolean isSdkActive() {
        // Requests made while initialization is still in progress are accepted as well.
        return Dortelor.getInstance(context).getInitState() == InitState.INITIALIZED ||
                Dortelor.getInstance(context).getInitState() == InitState.INIT_IN_PROGRESS;
    }

    /**
     * Terminates all service requests. Stops the service and clears all requests.
     */
    public final synchronized void stopAll() {
        // Stops only types that still have requests, then clears every list. The listener is not
        // told about these stops.
        for (ServiceType serviceType : ServiceType.values()) {
            if (requestRegistry.hasRequests(serviceType)) {
                serviceController.stop(serviceType);
            }
        }
        requestRegistry.clearAll();
    }

    /**
     * Registers a request for a specific service type by adding it to the request registry.
     * This method also determines if the service needs to be started.
     * If a request is successfully added and service is started, the listener is notified that the service has started.
     *
     * @param tag         The tag associated with the service request.
     * @param serviceType The type of service requested.
     */
    public final void registerRequest(String tag, ServiceType serviceType) {
        // Ignore service requests if SDK is not active
        if (!isSdkActive()) {
            return;
        }

        // Check if the request already exists, if so, ignore it
        if (requestRegistry.hasRequest(serviceType, tag)) {
            logger.warn("duplicate service request for tag: %s", tag);
            return;
        }

        // Start the service if it's the first request, and notify the listener
        boolean success = startService(serviceType);
        // This must follow startService, which decides on a first request by checking that the
        // list is still empty. Adding first would mean the service is never started.
        requestRegistry.addRequest(serviceType, tag);
        // The tag stays registered even if the controller did not start the service. Only an
        // actual start is reported to the listener.
        if (success) {
            listener.serviceStarted(serviceType);
        }
    }

    /**
     * Starts the service for the given type if no requests have been made for it yet.
     *
     * @param serviceType The type of service to be checked for starting.
     * @return true if the service was started, false otherwise.
     */
    public final boolean startService(ServiceType serviceType) {
        if (!requestRegistry.hasRequests(serviceType)) {
            // The controller's result decides whether the listener is told that the service
            // started.
            return serviceController.startIfIdle(serviceType);
        }
        return false;
    }

    public final Notification getNotification() {
        return notification;
    }

    /**
     * Sets a new notification for the service and updates it to be displayed. The notification is shown only
     * while there are foreground requests.
     *
     * @param notification The new notification to be displayed.
     */
    public final void setNotification(Notification notification) {
        // Not synchronized itself. The posting step in updateNotification takes the manager's
        // lock.
        this.notification = notification;
        updateNotification();
    }
}
