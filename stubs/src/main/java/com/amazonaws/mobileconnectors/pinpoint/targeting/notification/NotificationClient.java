// Stand-in for the AWS SDK's Pinpoint NotificationClient: keeps the device's push token (in shared preferences)
// and handles campaign pushes (data with "pinpoint.campaign.*" keys): it posts the campaign's notification, whose
// open intent (the given action) goes to PinpointNotificationReceiver. Other pushes are left to the app. No Pinpoint
// service is called.
package com.amazonaws.mobileconnectors.pinpoint.targeting.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;

import java.util.Map;

public class NotificationClient {
    private static final String CHANNEL = "PINPOINT.NOTIFICATION";

    public enum CampaignPushResult {
        NOT_HANDLED,
        POSTED_NOTIFICATION,
        SILENT
    }

    private final Context context;

    public NotificationClient(PinpointConfiguration configuration) {
        context = configuration.getAppContext();
    }

    public void registerDeviceToken(String token) {
        context.getSharedPreferences("pinpoint", Context.MODE_PRIVATE).edit().putString("deviceToken", token).apply();
    }

    public String getDeviceToken() {
        return context.getSharedPreferences("pinpoint", Context.MODE_PRIVATE).getString("deviceToken", null);
    }

    public CampaignPushResult handleCampaignPush(NotificationDetails details) {
        Map<String, String> data = details.getMapData();
        if (data == null || data.get("pinpoint.campaign.campaign_id") == null) {
            return CampaignPushResult.NOT_HANDLED;
        }
        String title = data.get("pinpoint.notification.title");
        String body = data.get("pinpoint.notification.body");
        if ("1".equals(data.get("pinpoint.notification.silentPush")) || (title == null && body == null)) {
            return CampaignPushResult.SILENT;
        }
        // Unlike the SDK, which by default returns APP_IN_FOREGROUND without posting while the app
        // is in front, this stub posts the notification whatever the app's state.
        Intent open = new Intent(details.getIntentAction()).setClass(context, PinpointNotificationReceiver.class);
        for (Map.Entry<String, String> e : data.entrySet()) {
            open.putExtra(e.getKey(), e.getValue());
        }
        int id = data.get("pinpoint.campaign.campaign_id").hashCode();
        PendingIntent pending = PendingIntent.getBroadcast(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
        return CampaignPushResult.POSTED_NOTIFICATION;
    }
}
