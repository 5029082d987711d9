package com.dortelor.sdk.modules.config;

import android.app.Notification;

import com.dortelor.sdk.DontObfuscate;
import com.dortelor.sdk.SdkException;

import javax.annotation.Nullable;

@Deprecated
@DontObfuscate
public class SdkConfig {

    @Nullable
    private AppCredentials mAppCredentials;
    @Nullable
    private Notification mNotification;

    /**
     * The notification starts null, so getNotification returns null until enableStartForegrounded
     * succeeds; the credentials are stored without a null check.
     */
    public SdkConfig(AppCredentials appCredentials) {
        mAppCredentials = appCredentials;
        mNotification = null;
    }

    /**
     * Sets the notification to be used when starting in the foreground.
     *
     * @param notification the notification to be used while setting up the foreground service.
     * @throws SdkException if notification is null.
     */
    public void enableStartForegrounded(Notification notification) {
        // Null is rejected here, so once a notification is set this method can replace it but
        // never clear it.
        if (notification == null) {
            throw new SdkException("Notification must not be null");
        }
        mNotification = notification;
    }

    @Nullable
    public AppCredentials getAppCredentials() {
        return mAppCredentials;
    }

    @Nullable
    public Notification getNotification() {
        return mNotification;
    }


    /**
     * Contains the app id and secret.
     */
    @DontObfuscate
    public static class AppCredentials {
        public final String appId;
        public final String secret;

        public AppCredentials(String appId, String secret) {
            this.appId = appId;
            this.secret = secret;
        }
    }

}
