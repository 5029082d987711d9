// Stand-in for the Facebook SDK's FacebookSdk: the application context the stand-in reads the string resource
// facebook_base_url (the stand-in server's Facebook host) through.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    /**
     * Only keeps the application context, unlike the Facebook SDK, which also loads the app ID and
     * settings.
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    /** The stand-in server's Facebook base URL, ending in "/". */
    public static String getBaseUrl() {
        Context context = getApplicationContext();
        return context.getString(context.getResources().getIdentifier("facebook_base_url", "string", context.getPackageName()));
    }
}
