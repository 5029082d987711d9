/*
 * Wraps the Google Play services activity recognition client so that activity transition updates
 * are only requested or removed while the device reports activity recognition permission. The
 * client is built once from the context in the constructor. Both update calls return at once when
 * permission is missing. Failures of the tasks they start are logged through the injected logger
 * rather than thrown.
 */
package com.dortelor.sdk.activitytransition;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.DeviceState;
import com.dortelor.sdk.logging.Logger;

/**
 * Manager that wraps the activity transition API.
 */
@InjectUsing(componentName = "ActivityTransitionAPI")
public final class ActivityTransitionManager {

    public final ActivityRecognitionClient recognitionClient;
    public final DeviceState deviceState;
    public final Logger logger;

    public ActivityTransitionManager(Context context, DeviceState deviceState, Logger logger) {
        recognitionClient = ActivityRecognition.getClient(context);
        this.deviceState = deviceState;
        this.logger = logger;
    }

    /**
     * Support needs two checks in order: the transition class must load, then permission must be
     * granted. Failures here go to the logger passed in, not the field.
     */
    public final boolean isSupported(Logger logger) {
        try {
            // If the class can't be found then we know transition API is not supported.
            Class.forName("com.google.android.gms.location.ActivityTransition");
        } catch (ClassNotFoundException e) {
            logger.error(e, "Activity transition is not supported");
            return false;
        }

        return deviceState.hasActivityRecognitionPermission();
    }

    public final void requestUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        // Without permission this returns with nothing requested and nothing logged, so callers
        // get no signal either way.
        if (!deviceState.hasActivityRecognitionPermission()) {
            return;
        }
        // The request runs asynchronously; only failure is observed and logged, and success is not
        // reported.
        recognitionClient
                .requestActivityTransitionUpdates(request, pendingIntent)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        logger.error(e, "Failed to request Activity Transition Updates");
                    }
                });
    }

    public final void removeUpdates(PendingIntent pendingIntent) {
        // This is the same permission gate as requestUpdates, so if permission was revoked after
        // registering, removal is skipped too.
        if (!deviceState.hasActivityRecognitionPermission()) {
            return;
        }
        recognitionClient.removeActivityTransitionUpdates(pendingIntent)
                         .addOnFailureListener(new OnFailureListener() {
                             @Override
                             public void onFailure(@NonNull Exception e) {
                                 logger.error(e, "Failed to remove Activity Transition Updates");
                             }
                         });
    }
}
