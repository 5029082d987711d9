/*
 * Lists 26 classes, each bounded by TaskManager_Scheduler, as a fixed list built anew on each
 * call. It sits beside ModuleRegistry but is a separate, shorter list with a different bound.
 * Stores, caches and factories such as VenueMapperStore, QuotaCache and PayloadFactory appear only
 * here.
 */
package com.dortelor.sdk;

import com.dortelor.sdk.alarm.AlarmModule;
import com.dortelor.sdk.cache.LocalCache;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.config.LocationCache;
import com.dortelor.sdk.location.UserConfigurationManager;
import com.dortelor.sdk.crashdetection.CrashDetector;
import com.dortelor.sdk.detectionupdates.DetectionUpdateModule;
import com.dortelor.sdk.events.CorrelationIdCache;
import com.dortelor.sdk.events.EventPublisher;
import com.dortelor.sdk.events.EventSink;
import com.dortelor.sdk.exception.NativeExceptionHandler;
import com.dortelor.sdk.geofence.GeofenceManager;
import com.dortelor.sdk.geofence.GeofenceStore;
import com.dortelor.sdk.movingstate.MovingStateTracker;
import com.dortelor.sdk.net.HttpModule;
import com.dortelor.sdk.ondevice.TripProfiler;
import com.dortelor.sdk.payload.batching.PayloadBatcher;
import com.dortelor.sdk.payload.creation.DetectionIdManager;
import com.dortelor.sdk.payload.creation.PayloadCreator;
import com.dortelor.sdk.payload.creation.PayloadFactory;
import com.dortelor.sdk.payload.submission.PayloadSubmitterModule;
import com.dortelor.sdk.quota.QuotaCache;
import com.dortelor.sdk.session.UserAuthentication;
import com.dortelor.sdk.task.AlarmBasedTaskManager;
import com.dortelor.sdk.util.TaskManager_Scheduler;
import com.dortelor.sdk.venuemapper.VenueMapperModule;
import com.dortelor.sdk.venuemapper.VenueMapperStore;

import java.util.Arrays;
import java.util.List;

public final class SecondaryModuleRegistry {

    /**
     * As with ModuleRegistry, Arrays.asList gives a fixed-size list, so add and remove throw. The
     * list keeps the written order, from QuotaCache first to GeofenceManager last.
     */
    public static List<Class<? extends TaskManager_Scheduler>> getSecondaryModules() {
        // EventSink is listed here, the same class BaseReceiver fetches from ServiceLocator, so it
        // must stay a subtype of TaskManager_Scheduler. The twelve classes shared with
        // ModuleRegistry must also remain subtypes of Module.
        return Arrays.asList(
                QuotaCache.class,
                UserAuthentication.class,
                DetectionUpdateModule.class,
                AlarmBasedTaskManager.class,
                NativeExceptionHandler.class,
                VenueMapperStore.class,
                VenueMapperModule.class,
                MovingStateTracker.class,
                HttpModule.class,
                TripProfiler.class,
                PayloadSubmitterModule.class,
                PayloadBatcher.class,
                PayloadCreator.class,
                PayloadFactory.class,
                DetectionIdManager.class,
                EventPublisher.class,
                EventSink.class,
                CorrelationIdCache.class,
                CrashDetector.class,
                LocalCache.class,
                AlarmModule.class,
                LocationCache.class,
                UserConfigurationManager.class,
                ClassifierConfig.class,
                GeofenceStore.class,
                GeofenceManager.class
        );
    }
}
