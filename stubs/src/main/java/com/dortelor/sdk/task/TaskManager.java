// Stand-in for the Dortelor SDK's TaskManager (renamed vendor code, missing from the tree), written from its
// subclass AlarmBasedTaskManager and the tasks: it knows the SDK's tasks (the configuration update) and schedules
// them when the SDK starts.
package com.dortelor.sdk.task;

import android.content.Context;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.location.ClassifierConfig;
import com.dortelor.sdk.location.ConfigurationUpdateTask;
import com.dortelor.sdk.location.ConfigurationUpdater;
import com.dortelor.sdk.logging.LogWriter;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.processguard.ProcessGuardHelper;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.KeyValueStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class TaskManager implements Module {

    private final List<Task2> tasks;

    public TaskManager(Context context, EventBus2 eventBus, Clock clock, LogWriter logWriter, KeyValueStore store,
                       Logger logger, ProcessGuardHelper processGuardHelper, ClassifierConfig classifierConfig) {
        tasks = new ArrayList<Task2>(Arrays.asList(new ConfigurationUpdateTask(new ConfigurationUpdater())));
    }

    public abstract Logger getLogger();

    public abstract boolean handlesReboot();

    public abstract void executeDueTasks();

    public abstract void scheduleTask(Task2 task, boolean rescheduleIfDue);

    public abstract void unscheduleTask(String taskTag);

    public abstract boolean stopTask(int taskId);

    public abstract void completeTask(Task2 task, boolean shouldReschedule);

    public List<Task2> getTasks() {
        return tasks;
    }

    public Task2 findTask(int taskId) {
        for (Task2 task : tasks) {
            if (task.getDescriptor().getId() == taskId) {
                return task;
            }
        }
        return null;
    }

    /** Runs the task; one that returns true is done at once, else it calls finish itself. */
    public void runTask(Task2 task) {
        if (task.run(this)) {
            completeTask(task, false);
        }
    }

    public void finish(Task2 task, boolean rescheduleIfDue) {
        completeTask(task, rescheduleIfDue);
    }

    public void rescheduleTask(int taskId) {
        Task2 task = findTask(taskId);
        if (task != null) {
            scheduleTask(task, true);
        }
    }

    @Override
    public void subscribe() {
        for (Task2 task : tasks) {
            if (task.isSupported()) {
                scheduleTask(task, false);
            }
        }
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public void onKillswitchActivated() {
        for (Task2 task : tasks) {
            unscheduleTask(task.getDescriptor().getTag());
        }
    }
}
