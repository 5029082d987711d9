package com.dortelor.sdk;

import android.content.Context;

import com.dortelor.sdk.auth.UserAuthentication;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.util.TaskExecutor;

@DontObfuscate
@Deprecated
public class UserApi {

    public void addMetaDataField(String fieldName, String value, final Callback<Void> callback) {
        // The field is added synchronously before the callback is scheduled.
        Dortelor.getInstance(ServiceLocator.get(Context.class)).addUserMetadataField(fieldName, value);
        // The callback runs on the executor, never on the caller's stack, and always reports
        // SUCCESS; a null callback fails there.
        TaskExecutor.get().execute(new Runnable() {
            @Override
            public final void run() {
                // Already added, always success
                callback.onResponse(Callback.Status.SUCCESS, null);
            }
        });
    }

    /**
     * Checks if the user is authenticated by the SDK.
     *
     * @return <code>true</code> if the user is authenticated, else <code>false</code>
     */
    public boolean isAuthenticated() {
        // Reads the current authentication state on each call; nothing is cached.
        return ServiceLocator.get(UserAuthentication.class).getState().isAuthenticated();
    }

}
