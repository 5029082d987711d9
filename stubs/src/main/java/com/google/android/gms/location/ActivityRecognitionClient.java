// Stand-in for Google Play services' ActivityRecognitionClient: keeps the transition registrations per
// PendingIntent. The device stand-in detects no activity by itself; a run delivers ActivityTransitionResult
// intents to the registered PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class ActivityRecognitionClient {

    static final Map<PendingIntent, ActivityTransitionRequest> REGISTRATIONS = new HashMap<>();

    ActivityRecognitionClient(Context context) {
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(pendingIntent, request);
        }
        // Always succeeds with no permission check, whereas Play services fails without the
        // activity recognition permission.
        return done();
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.remove(pendingIntent);
        }
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
