package com.dortelor.sdk.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * A utility class providing helper methods for notifications and service state.
 */
public final class ServiceNotifications {

    /**
     * Builds a notification for use with the SDK's services.
     *
     * @param context The context used to build the notification.
     * @return The constructed notification.
     */
    public static Notification buildNotification(Context context) {
        // The app's label serves as both the notification title and the channel name.
        String title = context.getApplicationInfo().loadLabel(
                context.getPackageManager()).toString();
        int iconResId = context.getApplicationInfo().icon;

        // We need to create a Notification Channel object for Android O and up.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists from Android O (API 26). Creating it again with the same id
        // reuses the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            String channelId = "com.dortelor.sdk.detections";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    title,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        // This id must match the channel created above. Before Android O the channel id is
        // ignored.
        return new NotificationCompat.Builder(context, "com.dortelor.sdk.detections")
                .setContentTitle(title)
                .setShowWhen(false)
                .setSmallIcon(iconResId)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
    }

    /**
     * Check if the given class is running as a foreground service.
     *
     * @param activityManager The activity manager instance to call API on
     * @param clazz           The class to check
     * @return True if the service is running in the foreground; otherwise false
     */
    public static boolean isServiceForeground(ActivityManager activityManager, Class<? extends ManagedService> clazz) {
        // From Android O the system lists only the caller's own services here, which is enough for
        // checking this SDK's services.
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(clazz.getCanonicalName()) && info.foreground) {
                return true;
            }
        }
        return false;
    }

}
