/*
 * Keeps a runtime record for each task (start time, end time, retry count) and drives task
 * execution through one-shot exact alarms published on the event bus. executeTask checks canRun,
 * marks the task running, holds the reference-counted guard and publishes a temporary alarm before
 * running the task. completeTask or stopTask then go through finishTask, which releases the guard,
 * updates the retry count and publishes the alarm for the time getNextExecutionTime computes. The
 * runtime map is loaded lazily from the key-value store under "task_runtime_info" and written back
 * in full after each change. Most methods synchronize on the manager instance, the same lock
 * RescheduleRunnable takes, and network or power changes post work that runs due tasks before
 * rescheduling the rest.
 */
package com.dortelor.sdk.task;

import android.content.Context;
import android.os.Bundle;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.Alarm;
import com.dortelor.sdk.devicestate.DeviceState;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.logging.LogWriter;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.processguard.ProcessGuardHelper;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.JsonReadable;
import com.dortelor.sdk.util.JsonUtils;
import com.dortelor.sdk.util.JsonWritable;
import com.dortelor.sdk.util.KeyValueStore;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@InjectUsing(guardType = Guard.Type.REFERENCE_COUNTED,
        dataLogTag = "tasks",
        cacheName = "AlarmBasedTaskManager",
        componentName = "AlarmBasedTaskManager")
public class AlarmBasedTaskManager extends TaskManager implements TaskManager_Scheduler {

    /**
     * Stores the runtime data for a task: ie: number of retries, latest execution etc..
     */
    public final class TaskRuntimeInfo implements JsonReadable, JsonWritable {

        /**
         * The id matches TaskDescriptor.getId() and is what loadRuntimeInfo uses to find the task
         * again; times are Clock.now() milliseconds, and an end time of -1 means the task has not
         * finished since the record was created, which getNextExecutionTime treats as still
         * pending for one-shot tasks.
         */
        public int taskId;
        /**
         * Zero means no pending retry; finishTask adds one for each rescheduled finish and sets it
         * back to zero otherwise, and getNextExecutionTime uses backoff timing while it is
         * non-zero.
         */
        public int retryAttempts;
        public long lastExecutionStartTime;
        public long lastExecutionEndTime;

        /**
         * The record starts with zero retries and an end time of -1, so getNextExecutionTime
         * treats it as not yet finished.
         */
        public TaskRuntimeInfo(int taskId, long lastExecutionStartTime, long lastExecutionEndTime,
                               int retryAttempts) {
            this.taskId = taskId;
            this.retryAttempts = 0;
            this.lastExecutionStartTime = lastExecutionStartTime;
            this.lastExecutionEndTime = -1L;
        }

        /**
         * Used by loadRuntimeInfo before fromJson fills every field.
         */
        public TaskRuntimeInfo() {

        }

        @Override
        public final void fromJson(String jsonStr)
                throws JSONException {
            // getInt and getLong throw JSONException when a key is missing or not numeric, so a
            // record lacking any of the four keys makes this throw, with fields read before the
            // failing key already overwritten.
            JSONObject json = new JSONObject(jsonStr);
            taskId = json.getInt("taskId");
            retryAttempts = json.getInt("retryAttempts");
            lastExecutionStartTime = json.getLong("lastExecutionStartTime");
            lastExecutionEndTime = json.getLong("lastExecutionEndTime");
        }

        @Override
        public final String toJson()
                throws JSONException {
            JSONObject json = new JSONObject();
            // Key names must match those read in fromJson, since saveRuntimeInfo and
            // loadRuntimeInfo round-trip records through these two methods.
            json.put("taskId", taskId);
            json.put("retryAttempts", retryAttempts);
            json.put("lastExecutionStartTime", lastExecutionStartTime);
            json.put("lastExecutionEndTime", lastExecutionEndTime);

            return json.toString();
        }

        @Override
        public final String toString() {
            // Locale.ENGLISH keeps the number formatting in debug logs independent of the device
            // locale.
            return String.format(Locale.ENGLISH, "{%d, %d, %s, %s}",
                    taskId,
                    retryAttempts,
                    Dates.format(lastExecutionStartTime),
                    Dates.format(lastExecutionEndTime)
            );
        }
    }

    /**
     * Holds tasks between executeTask and finishTask; executeTask refuses to start a task already
     * in it, and RescheduleRunnable leaves such tasks alone.
     */
    public final List<Task2> runningTasks;
    /**
     * Stays null until first use, so read it through getRuntimeInfo rather than directly.
     */
    @Nullable
    public HashMap<Task2, TaskRuntimeInfo> runtimeInfoMap;

    public final Context context;
    public final Logger logger;
    public final KeyValueStore store;
    public final Guard guard;
    public final EventBus2 eventBus;
    /**
     * Its post method queues the work run by onNetworkStateChanged, onPowerStateChanged and
     * rescheduleAllTasks.
     */
    public final Config handler;
    public final DeviceState deviceState;

    public AlarmBasedTaskManager(Context context,
                                 Logger logger,
                                 EventBus2 eventBus,
                                 Clock clock,
                                 KeyValueStore store,
                                 DeviceState deviceState,
                                 Config handler,
                                 LogWriter logWriter,
                                 Guard guard,
                                 ProcessGuardHelper processGuardHelper,
                                 ClassifierConfig classifierConfig
    ) {

        super(context, eventBus, clock, logWriter, store,
                logger, processGuardHelper, classifierConfig);
        this.runningTasks = new ArrayList<>();
        this.context = context;
        this.logger = logger;
        this.eventBus = eventBus;
        this.deviceState = deviceState;
        this.store = store;
        this.handler = handler;
        this.guard = guard;
    }

    @Override
    public final Logger getLogger() {
        return logger;
    }

    @Override
    public synchronized void clearData() {
        // Clearing the loaded map instead of setting it to null keeps getRuntimeInfo from
        // reloading; store.clear() then drops the persisted copy.
        getRuntimeInfo().clear();
        store.clear();
    }

    /**
     * Loads task runtime info from the KeyValueStore and returns it as a HashMap.
     *
     * @return The task runtime info as a HashMap where the Task object is the key and the
     * TaskRuntimeInfo is the value.
     */
    public final HashMap<Task2, TaskRuntimeInfo> loadRuntimeInfo() {
        HashMap<Task2, TaskRuntimeInfo> taskRuntimeInfos = new HashMap<>();

        try {
            // A missing key yields "[]", so a first run starts with an empty map.
            JSONArray jsonArray = new JSONArray(store.getString("task_runtime_info", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                TaskRuntimeInfo taskRuntimeInfo = new TaskRuntimeInfo();
                taskRuntimeInfo.fromJson(jsonArray.getJSONObject(i).toString());
                // Entries are keyed by whatever findTask returns for the stored id; if parsing
                // fails part way through the array, entries added before the failure are kept and
                // returned.
                taskRuntimeInfos.put(findTask(taskRuntimeInfo.taskId), taskRuntimeInfo);
            }
        } catch (JSONException e) {
            logger.error(e, "Failed to initialize task runtime info");
        }

        for (TaskRuntimeInfo runtimeInfo : taskRuntimeInfos.values()) {
            logger.debug("Restored taskRuntimeInfo [%s]", runtimeInfo.toString());
        }

        return taskRuntimeInfos;
    }

    public final HashMap<Task2, TaskRuntimeInfo> getRuntimeInfo() {
        // Later calls return the same mutable map, so callers that change it must call
        // saveRuntimeInfo to persist the change.
        if (runtimeInfoMap == null) {
            runtimeInfoMap = loadRuntimeInfo();
        }
        return runtimeInfoMap;
    }

    @Override
    @androidx.annotation.Nullable
    public List<File> getStoredFiles() {
        return null;
    }

    public final void onNetworkStateChanged() {
        // The guard is acquired before posting and released at the end of the runnable, so it
        // stays held while the work waits in the queue and while it runs.
        guard.acquire();
        handler.post(new Runnable() {
            @Override
            public void run() {
                logger.debug("Network state changed");
                // Due tasks run first; those that start are in runningTasks and so are skipped by
                // the RescheduleRunnable that rescheduleAllTasks posts under its own guard
                // acquire.
                runAllDueTasks(AlarmBasedTaskManager.this);
                rescheduleAllTasks(AlarmBasedTaskManager.this);
                guard.release();
            }
        });

    }

    public final void onPowerStateChanged() {
        // Same sequence as onNetworkStateChanged, since charging state also feeds canRun.
        guard.acquire();
        handler.post(new Runnable() {
            @Override
            public void run() {
                logger.debug("Power state changed");
                runAllDueTasks(AlarmBasedTaskManager.this);
                rescheduleAllTasks(AlarmBasedTaskManager.this);
                guard.release();
            }
        });
    }

    @Override
    public final boolean handlesReboot() {
        return false;
    }

    @Override
    public final void executeDueTasks() {
        executeAllDueTasks();
    }

    /**
     * Schedules the given {@link Task2} to run in future.
     *
     * @param task       The task to schedule.
     * @param rescheduleIfDue If the next execution of the task is in the past, reschedule the task
     * for immediate future execution.
     */
    @Override
    public final void scheduleTask(Task2 task, boolean rescheduleIfDue) {
        synchronized (this) {
            // Null means no runtime record yet. The alarm is set when the caller forces it, when
            // there is no record, or when the next time is still ahead; a record whose next time
            // has passed is only logged and gets no new alarm here.
            Long nextExecutionTime = getNextExecutionTime(task);
            if (rescheduleIfDue || nextExecutionTime == null ||
                    nextExecutionTime > Clock.now()) {
                logger.debug("Scheduling task %s", task.getDescriptor().getTag());
                // A record is created once per task; an existing record keeps its retry count and
                // times.
                if (getRuntimeInfo().get(task) == null) {
                    TaskDescriptor descriptor = task.getDescriptor();
                    long lastExecutionStartTime;
                    long lastExecutionEndTime = Clock.now();
                    // Example with interval 60000 at now 1000000: start becomes 940000, so
                    // getNextExecutionTime gives 1000000 and the periodic task is due at once. A
                    // one-shot task gets start equal to now, so it becomes due after its delay.
                    if (descriptor.isPeriodic()) {
                        lastExecutionStartTime = lastExecutionEndTime - descriptor.getInterval();
                    } else {
                        lastExecutionStartTime = lastExecutionEndTime;
                    }
                    TaskRuntimeInfo runtimeInfo = new TaskRuntimeInfo(
                            descriptor.getId(),
                            lastExecutionStartTime,
                            -1L,
                            0
                    );
                    logger.debug("Created task runtime info for task %s: %s",
                            descriptor.getTag(), runtimeInfo);

                    synchronized (this) {
                        getRuntimeInfo().put(task, runtimeInfo);
                        saveRuntimeInfo();
                    }
                }
                // Publishes an alarm for whatever getNextExecutionTime now returns, including a
                // time already past, which createAlarm turns into a zero delay.
                scheduleAlarm(task);
            } else {
                logger.info("Task %s has next execution time in the past %s",
                        task.getDescriptor().getTag(), Dates.format(nextExecutionTime));
            }

        }
    }

    /**
     * Cancels a scheduled {@link Task2}.
     *
     * @param taskTag The tag identifying the task to cancel.
     */
    @Override
    public final void unscheduleTask(String taskTag) {
        synchronized (this) {
            logger.debug("Unscheduling task %s", taskTag);
            // The alarm is built from the tag alone, so this works even when the tag has no
            // runtime record; a zero time gives zero delay, and event code 7 is the same pairing
            // finishTask uses when a task has no next run.
            Alarm alarm = createAlarm(taskTag, 0L);
            eventBus.publish(new Event(7, alarm));

            Task2 taskToRemove = null;
            synchronized (this) {
                // Tasks are matched by descriptor tag, at most one record is removed, and
                // saveRuntimeInfo runs even when nothing matched.
                for (Task2 task : getRuntimeInfo().keySet()) {
                    if (task.getDescriptor().getTag().equals(taskTag)) {
                        taskToRemove = task;
                        break;
                    }
                }
                if (taskToRemove != null) {
                    getRuntimeInfo().remove(taskToRemove);
                }
            }

            saveRuntimeInfo();
        }
    }

    @Override
    public final synchronized boolean stopTask(int taskId) {
        Task2 task = findTask(taskId);
        if (task == null) {
            return false;
        } else {
            logger.debug("Stopping task %s", task.getDescriptor().getTag());
        }

        // The task itself decides whether it is retried, and the same value is returned to the
        // caller.
        boolean willReschedule = task.shouldReschedule();
        finishTask(task, willReschedule);

        return willReschedule;
    }

    @Override
    public final synchronized void completeTask(Task2 task, boolean shouldReschedule) {
        logger.debug("Finishing task %s", task.getDescriptor().getTag());
        finishTask(task, shouldReschedule);
    }

    public final synchronized void finishTask(Task2 task, boolean shouldReschedule) {
        TaskDescriptor descriptor = task.getDescriptor();
        TaskRuntimeInfo runtimeInfo = getRuntimeInfo().get(task);
        logger.debug("Task %s finished with reschedule set to %s", descriptor.getTag(),
                String.valueOf(shouldReschedule));

        // Release the guard for this task
        guard.release();
        // Leaving runningTasks lets executeTask start this task again.
        runningTasks.remove(task);

        if (runtimeInfo != null) {
            // The end time is stamped whether or not the run succeeded, because the backoff delays
            // in getNextExecutionTime are measured from it.
            runtimeInfo.lastExecutionEndTime = Clock.now();
            if (shouldReschedule) {
                runtimeInfo.retryAttempts += 1;
            } else {
                // Sets the count back to zero, so the next run follows the normal interval or
                // delay instead of backoff.
                runtimeInfo.retryAttempts -= runtimeInfo.retryAttempts;
            }

            saveRuntimeInfo();

            logger.debug("Task %s has %d reattempts", descriptor.getTag(), runtimeInfo.retryAttempts);
            // False means getNextExecutionTime returned null, as for a one-shot task that finished
            // without a retry; the temporary alarm from executeTask is then followed by a
            // zero-time alarm published with code 7, as in unscheduleTask.
            boolean scheduled = scheduleAlarm(task);
            if (!scheduled) {
                logger.info("Cancelling task %s's temporary execution schedule",
                        task.getDescriptor().getTag());
                Alarm alarm = createAlarm(task.getDescriptor().getTag(), 0L);
                eventBus.publish(new Event(7, alarm));
            }
        } else {
            logger.debug("Finished task (%s) has no runtime info", task.getDescriptor().getTag());
        }
    }

    /**
     * Attempts to execute all the tasks that are due and can run.
     */
    private synchronized void executeAllDueTasks() {
        // Offers every task from getTasks; executeTask filters out unknown, running and
        // not-yet-runnable ones.
        for (Task2 task : getTasks()) {
            executeTask(task.getDescriptor().getId());
        }
    }

    /**
     * Attempts to execute the {@link Task2} identified by the given ID. Tasks are only executed
     * if they can run (ie some tasks for example only run if the device's battery is charging).
     *
     * @param taskId The ID of the {@link Task2} to execute.
     */
    public final synchronized void executeTask(int taskId) {
        Task2 task = findTask(taskId);

        if (task == null) {
            logger.info("Task with id %d was never scheduled", taskId);
            return;
        }

        // Prevents a second concurrent run when an alarm and a state change both trigger
        // execution.
        if (runningTasks.contains(task)) {
            logger.info("Task %s is already running", task.getDescriptor().getTag());
            return;
        }

        if (!canRun(task)) {
            return;
        }
        logger.info("Executing task %s (%d)", task.getDescriptor().getTag(), taskId);

        // Marking the task running and taking the guard happen before runTask, and finishTask
        // undoes both.
        runningTasks.add(task);

        // Hold a guard on the reference count for this task's execution period
        guard.acquire();

        TaskRuntimeInfo runtimeInfo = getRuntimeInfo().get(task);
        if (runtimeInfo == null) {
            return;
        }

        // The start time is persisted before the run, so a restart reads back a schedule already
        // advanced from this start.
        runtimeInfo.lastExecutionStartTime = Clock.now();
        saveRuntimeInfo();

        // Schedule the next run in case the task doesn't succeed
        TaskDescriptor descriptor = task.getDescriptor();
        long timeout;
        if (descriptor.isPeriodic()) {
            timeout = descriptor.getInterval();
        } else {
            timeout = descriptor.getDelay();
        }
        // Example: a periodic interval of 900000 at now 5000000 gives a temporary alarm at
        // 5900000, which brings the task back if it never calls finish; finishTask later publishes
        // the alarm for the real next time.
        long temporarySchedule = Clock.now() + timeout;
        logger.info("Temporarily scheduling task %s's next run at %s",
                descriptor.getTag(), Dates.format(temporarySchedule));

        Alarm alarm = createAlarm(task.getDescriptor().getTag(), temporarySchedule);
        eventBus.publish(new Event(6, alarm));

        runTask(task);
    }

    /**
     * Whether or not the given {@link Task2} can run, depending on its
     * execution constraints.
     *
     * @param task The task to evaluate.
     * @return {@code true} if the task can run, {@code false} otherwise.
     */
    public final synchronized boolean canRun(Task2 task) {
        // Checks run in order and each failure returns false: no record, not yet due, charging
        // required, network condition unmet.
        TaskRuntimeInfo runtimeInfo = getRuntimeInfo().get(task);

        if (runtimeInfo == null) {
            logger.info("No runtime info for task %s", task.getDescriptor().getTag());
            return false;
        }

        Long nextExecutionTime = getNextExecutionTime(task);
        // A null time, as for a one-shot task that has already finished, also blocks running.
        if (nextExecutionTime == null || nextExecutionTime > Clock.now()) {
            logger.debug("Task %s should not yet run", task.getDescriptor().getTag());
            return false;
        }

        // Check if the device must be charging
        if (task.getDescriptor().requiresCharging() && !deviceState.isCharging()) {
            logger.debug("Cannot run task %s because it requires charging",
                    task.getDescriptor().getTag());
            return false;
        }

        // Check if the network conditions are met
        int networkType = task.getDescriptor().getRequiredNetworkType();
        // A required type of 0 skips network checks; any other value needs a connection, and types
        // 4, 2 and 3 add a test: 4 needs a metered network, 2 an unmetered one, and 3 is refused
        // while Wi-Fi is enabled. Other non-zero values only need a connection.
        if (networkType != 0 && (!deviceState.isConnected() ||
                (networkType == 4 && !deviceState.isNetworkMetered()) ||
                (networkType == 2 && deviceState.isNetworkMetered()) ||
                (networkType == 3 && deviceState.isWifiEnabled()))) {
            logger.debug("Task %s cannot run due to unmet network condition (%d)",
                    task.getDescriptor().getTag(), networkType);
            return false;
        }

        return true;
    }

    /**
     * Returns the next time a {@link Task2} should execute.
     *
     * @param task The task to evaluate.
     * @return The next time the given task should execute, or {@code null} if the task should
     * never be executed again.
     */
    @Nullable
    public final synchronized Long getNextExecutionTime(Task2 task) {
        TaskRuntimeInfo runtimeInfo = getRuntimeInfo().get(task);

        if (runtimeInfo == null) {
            return null;
        }

        TaskDescriptor descriptor = task.getDescriptor();
        long nextExecutionTime;
        long defaultExecutionTime;
        long defaultInterval;

        // One-shot tasks use their delay where periodic tasks use their interval.
        if (descriptor.isPeriodic()) {
            defaultInterval = descriptor.getInterval();
        } else {
            defaultInterval = descriptor.getDelay();
        }

        // While retrying, time is measured from the last end. Backoff policy 0 grows linearly: end
        // 10000, backoff 2000 and 3 attempts give 16000. Any other policy doubles instead: 2000 *
        // 2^(3-1) = 8000, giving 18000.
        if (runtimeInfo.retryAttempts != 0) {
            long retryInterval = descriptor.getBackoffDelay();
            if (descriptor.getBackoffPolicy() == 0) {
                nextExecutionTime = runtimeInfo.lastExecutionEndTime +
                        (runtimeInfo.retryAttempts * retryInterval);
            } else {
                // Math.pow returns a double that is cast to long; one attempt gives a multiplier
                // of 1.
                long tempInterval =
                        retryInterval * (long) Math.pow(2, runtimeInfo.retryAttempts - 1);
                nextExecutionTime = runtimeInfo.lastExecutionEndTime + tempInterval;
            }

            // A periodic task never waits past its regular slot: with start 0 and interval 15000,
            // the 18000 above is cut to 15000.
            if (descriptor.isPeriodic()) {
                defaultExecutionTime = runtimeInfo.lastExecutionStartTime + defaultInterval;
                if (nextExecutionTime > defaultExecutionTime) {
                    nextExecutionTime = defaultExecutionTime;
                }
            }
        } else if (descriptor.isPeriodic() || runtimeInfo.lastExecutionEndTime == -1) {
            nextExecutionTime = runtimeInfo.lastExecutionStartTime + defaultInterval;
        } else {
            return null;
        }

        return nextExecutionTime;
    }

    /**
     * Schedules an alarm for the given {@link Task2}.
     *
     * @param task The task for which to schedule an alarm.
     * @return {@code true} if an alarm was scheduled, {@code false} otherwise.
     */
    private boolean scheduleAlarm(Task2 task) {
        // Publishes nothing and returns false when there is no next time; finishTask uses that
        // result to cancel instead.
        Long nextExecution = getNextExecutionTime(task);
        boolean alarmScheduled = false;
        if (nextExecution != null) {
            logger.debug("Task %s will run again on %s",
                    task.getDescriptor().getTag(), Dates.format(nextExecution));
            Alarm alarm = createAlarm(task.getDescriptor().getTag(), nextExecution);
            eventBus.publish(new Event(6, alarm));
            alarmScheduled = true;
        }

        return alarmScheduled;
    }

    /**
     * Creates an {@link Alarm} for the task with the given tag at the specified time.
     *
     * @param taskTag The tag identifying the task.
     * @param inTimeMillis  The alarm execution time, specified in {@link Clock#now()} time.
     * @return The generated {@link Alarm}.
     */
    public final Alarm createAlarm(String taskTag, long inTimeMillis) {
        Bundle bundle = new Bundle();
        // The id is derived from the tag, so an alarm can be built without a runtime record;
        // AlarmTaskCallback receives both values in this bundle.
        bundle.putInt("task-id", TaskDescriptor.getIdForTag(taskTag));
        bundle.putString("task-tag", taskTag);


            // Converts the absolute time into a delay from now; past times and the 0L used for
            // cancellation both give 0.
            return new Alarm.AlarmBuilder(taskTag, context)
                    .setRepeating(false)
                    .setExact(true)
                    .setCallback(AlarmTaskCallback.class, bundle)
                    .setDelay(Math.max(inTimeMillis - Clock.now(), 0L))
                    .build();

    }

    /**
     * Saves the runtime information for all of the tasks.
     */
    private synchronized void saveRuntimeInfo() {
        try {
            List<JsonWritable> infoList = new ArrayList<>();
            // The whole map is written every time, as the array that loadRuntimeInfo reads back,
            // with each record's taskId used to find its task.
            infoList.addAll(getRuntimeInfo().values());
            String runtimeInfo = JsonUtils.toJsonArray(infoList);
            store.putString("task_runtime_info", runtimeInfo);

        } catch (JSONException e) {
            logger.error(e, "Failed to save task info data");
        }
    }

    /**
     * These static accessors let RescheduleRunnable and the anonymous runnables reach the
     * manager's state.
     */
    public static List<Task2> getRunningTasks(AlarmBasedTaskManager manager) {
        return manager.runningTasks;
    }

    public static Logger getLoggerOf(AlarmBasedTaskManager manager) {
        return manager.logger;
    }

    public static boolean canRunTask(AlarmBasedTaskManager manager, Task2 task) {
        return manager.canRun(task);
    }

    public static void runAllDueTasks(AlarmBasedTaskManager manager) {
        manager.executeAllDueTasks();
    }

    /**
     * Ensures that all the scheduled tasks are rescheduled for future execution based on their
     * respective schedule.
     */
    public static void rescheduleAllTasks(AlarmBasedTaskManager manager) {
        // Acquired here and released at the end of RescheduleRunnable.run, so the guard also
        // covers the time the work waits on the handler.
        manager.guard.acquire();
        manager.handler.post(new RescheduleRunnable(manager));
    }

    public static Guard getGuard(AlarmBasedTaskManager manager) {
        return manager.guard;
    }

}
