/*
 * Lists the 44 module classes of the SDK as a fixed list of Class objects. Each element is bounded
 * by Module, so the compiler rejects any class that is not a subtype of it. The list holds
 * classes, not instances, and creating or starting them is left to whoever reads it. A new list is
 * built on every call, so callers share no state through it.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.activity.ActivityProcessor;
import com.dortelor.sdk.activitytransition.ActivityTransitionHandler;
import com.dortelor.sdk.alarm.AlarmModule;
import com.dortelor.sdk.app.AppModule;
import com.dortelor.sdk.callstate.CallStateManager;
import com.dortelor.sdk.config.LocationCache;
import com.dortelor.sdk.location.UserConfigurationManager;
import com.dortelor.sdk.crashdetection.CrashDetector;
import com.dortelor.sdk.detectionupdates.DetectionUpdateModule;
import com.dortelor.sdk.deviceinfo.DeviceInfoModule;
import com.dortelor.sdk.hardevent.HardEventDetector;
import com.dortelor.sdk.heartbeat.HeartbeatModule;
import com.dortelor.sdk.location.LocationBuffer;
import com.dortelor.sdk.location.LocationProvider;
import com.dortelor.sdk.logging.LoggingModule;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.events.EventUploader;
import com.dortelor.sdk.events.EventQueue;
import com.dortelor.sdk.exception.ExceptionModule;
import com.dortelor.sdk.exception.NativeExceptionHandler;
import com.dortelor.sdk.geofence.GeofenceManager;
import com.dortelor.sdk.movingstate.MovingStateCache;
import com.dortelor.sdk.movingstate.MovingStateHandler;
import com.dortelor.sdk.movingstate.MovingStateProcessor;
import com.dortelor.sdk.movingstate.MovingStateScheduler;
import com.dortelor.sdk.movingstate.MovingStateStore;
import com.dortelor.sdk.movingstate.MovingStateTracker;
import com.dortelor.sdk.network.NetworkModule;
import com.dortelor.sdk.ondevice.TripProfiler;
import com.dortelor.sdk.payload.batching.PayloadBatcher;
import com.dortelor.sdk.payload.creation.PayloadCreator;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.permission.PermissionModule;
import com.dortelor.sdk.powerinfo.PowerInfoModule;
import com.dortelor.sdk.quota.BandwidthQuotaMonitor;
import com.dortelor.sdk.quota.QuotaManager;
import com.dortelor.sdk.schedule.ScheduleCallbackModule;
import com.dortelor.sdk.schedule.ScheduleModule;
import com.dortelor.sdk.sensorstream.SensorStreamModule;
import com.dortelor.sdk.session.ConnectivityModule;
import com.dortelor.sdk.sync.SyncModule;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.upload.UploadModule;
import com.dortelor.sdk.venuemapper.VenueMapperModule;
import com.dortelor.sdk.window.WindowDetector;

import java.util.Arrays;
import java.util.List;

/**
 * Has no fields; its only declared member is the static getter below.
 */
public final class ModuleRegistry {

    /**
     * Arrays.asList returns a fixed-size list backed by its argument array. set works, but add and
     * remove throw UnsupportedOperationException, so a caller that needs to extend the list must
     * copy it first. Iteration follows the written order, from DeviceInfoModule first to
     * GeofenceManager last. No duplicate check is made, so listing a class twice would give two
     * entries.
     */
    public static List<Class<? extends Module>> getModules() {
        // Twelve of these classes also appear in SecondaryModuleRegistry, whose bound is
        // TaskManager_Scheduler; among them are AlarmModule, CrashDetector, LocationCache and
        // GeofenceManager. Each of the twelve must therefore be a subtype of both Module and
        // TaskManager_Scheduler, or one of the two lists stops compiling.
        return Arrays.asList(
                DeviceInfoModule.class,
                AppModule.class,
                QuotaManager.class,
                BandwidthQuotaMonitor.class,
                ConnectivityModule.class,
                PermissionModule.class,
                DetectionUpdateModule.class,
                ScheduleModule.class,
                ScheduleCallbackModule.class,
                NetworkModule.class,
                TaskManager.class,
                WindowDetector.class,
                SensorStreamModule.class,
                NativeExceptionHandler.class,
                ExceptionModule.class,
                VenueMapperModule.class,
                LoggingModule.class,
                MovingStateTracker.class,
                MovingStateScheduler.class,
                MovingStateStore.class,
                MovingStateCache.class,
                PowerInfoModule.class,
                CallStateManager.class,
                TripProfiler.class,
                PayloadSubmitter.class,
                PayloadBatcher.class,
                PayloadCreator.class,
                HeartbeatModule.class,
                EventQueue.class,
                EventUploader.class,
                LocationBuffer.class,
                LocationProvider.class,
                ActivityProcessor.class,
                CrashDetector.class,
                HardEventDetector.class,
                AlarmModule.class,
                SyncModule.class,
                UploadModule.class,
                LocationCache.class,
                UserConfigurationManager.class,
                ActivityTransitionHandler.class,
                MovingStateProcessor.class,
                MovingStateHandler.class,
                GeofenceManager.class
        );
    }
}
