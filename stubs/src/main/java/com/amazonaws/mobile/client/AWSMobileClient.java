// Stand-in for the AWS Mobile Client: initialised from an AWSConfiguration, it reports whether a user of the
// configured Cognito user pool is signed in on this device (the CognitoUserPool stand-in's cached session). It is the
// credentials provider Pinpoint is configured with.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import java.util.Collections;
import java.util.Map;

public final class AWSMobileClient implements AWSCredentialsProvider {
    private static AWSMobileClient instance;

    private CognitoUserPool userPool;

    private AWSMobileClient() {
    }

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    public void initialize(Context context, AWSConfiguration configuration, final Callback<UserStateDetails> callback) {
        final UserStateDetails details;
        try {
            if (configuration.optJsonObject("CognitoUserPool") != null) {
                userPool = new CognitoUserPool(context, configuration);
            }
            details = currentUserState();
        } catch (final RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(e);
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(details);
            }
        });
    }

    public UserStateDetails currentUserState() {
        String user = userPool == null ? null : userPool.getCurrentUser().getUserId();
        Map<String, String> details = user == null ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("username", user);
        return new UserStateDetails(user == null ? UserState.SIGNED_OUT : UserState.SIGNED_IN, details);
    }

    /**
     * Results and errors are posted to the main thread here, while the AWS Mobile Client calls its
     * Callback on a background thread.
     */
    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
