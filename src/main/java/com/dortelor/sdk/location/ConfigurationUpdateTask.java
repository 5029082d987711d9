/*
 * A recurring task, described with an eight-hour interval and network type 1, that asks a
 * ConfigurationUpdater for an update. The task passes itself as the updater's listener. The run
 * ends through onRefresh or refresh, both of which call finish(false).
 */
package com.dortelor.sdk.location;

import com.dortelor.sdk.task.Task2;
import com.dortelor.sdk.task.TaskDescriptor;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

public class ConfigurationUpdateTask extends Task2 implements ConfigurationUpdater.Listener {
    public final ConfigurationUpdater callback;

    public ConfigurationUpdateTask(ConfigurationUpdater cb) {
        this.callback = cb;
    }

    @Override
    public final boolean run(TaskManager taskManager) {
        // Passing this task as the listener lets the updater's onRefresh callback finish the run.
        callback.requestUpdate(this);
        return false;
    }

    @Override
    public final void refresh() {
        finish(false);
    }

    @Override
    public final TaskDescriptor getDescriptor() {
        // The descriptor is rebuilt on each call, with the same name, interval, recurrence and
        // network type every time.
        return new TaskDescriptor.Builder().setName("ConfigurationUpdateTask")
                .setInterval(TimeUnit.HOURS.toMillis(8L))
                .setRecurring(true)
                .setNetworkType(1)
                .build();
    }

    @Override
    public final void onRefresh() {
        finish(false);
    }

    @Override
    public final boolean shouldReschedule() {
        return false;
    }

    @Override
    public final boolean allowsRetry() {
        return false;
    }
}
