// Stand-in for the AWS SDK's PinpointConfiguration: context, credentials and the Pinpoint app id of the
// awsconfiguration.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;

import org.json.JSONObject;

public class PinpointConfiguration {
    private final Context context;
    private final AWSCredentialsProvider credentialsProvider;
    private final String appId;

    public PinpointConfiguration(Context context, AWSCredentialsProvider credentialsProvider, AWSConfiguration configuration) {
        this.context = context.getApplicationContext();
        this.credentialsProvider = credentialsProvider;
        JSONObject analytics = configuration.optJsonObject("PinpointAnalytics");
        // Only AppId is read, and it is null when the section or key is absent; the SDK's
        // configuration also takes its Region from this section.
        appId = analytics == null ? null : analytics.optString("AppId", null);
    }

    public Context getAppContext() {
        return context;
    }

    public AWSCredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public String getAppId() {
        return appId;
    }
}
