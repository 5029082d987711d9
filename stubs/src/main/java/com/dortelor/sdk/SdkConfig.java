// Stand-in for the Dortelor SDK's SdkConfig (renamed vendor code, missing from the tree), written from its callers:
// the app's credentials, the foreground-service notification and the status handler; the SDK's service URL is the
// sdk_base_url setting.
package com.dortelor.sdk;

import android.app.Notification;
import android.content.Context;

import com.dortelor.sdk.services.ServiceNotifications;

public class SdkConfig {

    public static final int NOTIFICATION_ID = 0x5D0;

    public final String appId;
    public final String secret;
    public final Notification notification;
    public final OnSdkStatusUpdateHandler statusHandler;
    String baseUrl;

    SdkConfig(Builder builder) {
        appId = builder.appId;
        secret = builder.secret;
        notification = builder.notification;
        statusHandler = builder.statusHandler;
    }

    public String getBaseURL() {
        return baseUrl;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static class Builder {

        private final String appId;
        private final String secret;
        private final Notification notification;
        private OnSdkStatusUpdateHandler statusHandler;

        public Builder(String appId, String secret, Notification notification) {
            this.appId = appId;
            this.secret = secret;
            this.notification = notification;
        }

        public Builder(Context context, String appId, String secret) {
            this(appId, secret, ServiceNotifications.buildNotification(context));
        }

        public Builder setOnSdkStatusUpdateHandler(OnSdkStatusUpdateHandler handler) {
            this.statusHandler = handler;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
