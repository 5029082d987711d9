/*
 * Logs start, stop and running events for service types as comma-separated lines, and while any
 * service is marked started it repeats the running report every minute through the scheduler's
 * delayed posts. startTimes holds the services counted as started, from their first serviceStarted
 * until serviceStopped removes them. The periodic task reposts itself after each run, and
 * cancelReport stops it only once startTimes is empty.
 */
package com.dortelor.sdk.logging;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.services.ServiceRequestRegistry;
import com.dortelor.sdk.services.ServiceType;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectUsing(dataLogTag = "services")
public final class ServiceUsageTracker  {

    public static final long REPORT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

    public final Map<ServiceType, Long> startTimes;
    public final Logger logger;
    public final Config scheduler;
    public final ServiceRequestRegistry serviceRegistry;
    /**
     * Logs the currently registered requests, then reposts itself unconditionally, which forms the
     * one-minute loop.
     */
    public final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            logRunningServices();
            scheduleReport(true);
        }
    };
    public boolean scheduled;

    public ServiceUsageTracker(Logger logger, Config config, Clock clock, ServiceRequestRegistry serviceRegistry) {
        this.logger = logger;
        this.serviceRegistry = serviceRegistry;
        this.scheduler = config;
        this.scheduled = false;
        this.startTimes = new HashMap<>();
    }

    public final synchronized void serviceStarted(ServiceType service) {
        if (!startTimes.containsKey(service)) {
            // A repeated start keeps the first timestamp, so the stop duration covers the span
            // from the first start.
            startTimes.put(service, Clock.now());
        }
        logEvent(service.name, "start", "");
        logRunningServices();
        scheduleReport(false);
    }

    public final void logEvent(String serviceName, String status, String extra) {
        logger.log(Clock.now(), String.format("%s,%s,%s", serviceName, status, extra));
    }

    public final synchronized void scheduleReport(boolean rescheduleOnly) {
        // Passing true always posts; otherwise a post happens only if none is pending and some
        // service is started, which avoids stacking two loops.
        if (rescheduleOnly || (!scheduled && startTimes.size() > 0)) {
            scheduled = true;
            scheduler.postDelayed(periodicTask, REPORT_INTERVAL_MS);
        }
    }

    public final void logRunningServices() {
        EnumMap<ServiceType, List<String>> requests = serviceRegistry.snapshot();
        for (ServiceType service : ServiceType.values()) {
            List<String> requestIds = requests.get(service);
            if (requestIds == null || requestIds.isEmpty()) {
                continue;
            }
            // Spaces are stripped from the list text, so two ids log as [a,b].
            logEvent(service.name, "running", requestIds.toString().replace(" ", ""));
        }
    }

    public final synchronized void serviceStopped(ServiceType service) {
        Long startTime = startTimes.get(service);
        if (startTime != null) {
            startTimes.remove(service);
            long duration = Clock.now() - startTime;
            logEvent(service.name, "stop", Long.toString(duration));
        }
        // Stopping the last started service removes the pending report; while others remain, the
        // loop keeps running.
        cancelReport();
    }

    public final synchronized void cancelReport() {
        if (startTimes.size() == 0) {
            scheduler.removeCallbacks(periodicTask);
            scheduled = false;
        }
    }
}
