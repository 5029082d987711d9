// Stand-in for the Dortelor SDK's ManagedService (renamed vendor code, missing from the tree), written from its
// subclasses: the service that keeps the process alive while the SDK records; the foreground one shows the app's
// notification.
package com.dortelor.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dortelor.sdk.injection.ServiceLocator;

public abstract class ManagedService extends Service {

    public abstract boolean isForeground();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isForeground()) {
            startForeground(ServiceLocator.getInstance().getConfig().getNotificationId(),
                    ServiceLocator.getInstance().getConfig().getNotification());
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
