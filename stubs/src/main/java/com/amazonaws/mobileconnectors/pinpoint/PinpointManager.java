// Stand-in for the AWS SDK's PinpointManager: holds the notification client of a Pinpoint configuration.
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient;

public class PinpointManager {
    private final NotificationClient notificationClient;

    /**
     * Unlike the SDK's PinpointManager, this builds no analytics, session or targeting client,
     * only the notification client.
     */
    public PinpointManager(PinpointConfiguration configuration) {
        notificationClient = new NotificationClient(configuration);
    }

    public NotificationClient getNotificationClient() {
        return notificationClient;
    }
}
