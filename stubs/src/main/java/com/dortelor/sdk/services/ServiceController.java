// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.EnumSet;
import java.util.Set;

/** Starts and stops the SDK's services. */
public class ServiceController {

    public final Context context;
    private final Set<ServiceType> running = EnumSet.noneOf(ServiceType.class);

    public ServiceController(Context context) {
        this.context = context;
    }

    public synchronized boolean startIfIdle(ServiceType type) {
        if (!running.add(type)) {
            return false;
        }
        Intent intent = new Intent(context, type.getServiceClass());
        if (type == ServiceType.FOREGROUND && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        return true;
    }

    public synchronized void stop(ServiceType type) {
        if (running.remove(type)) {
            context.stopService(new Intent(context, type.getServiceClass()));
        }
    }
}
