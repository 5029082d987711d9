/*
 * Runs a scheduled task when its alarm fires. The alarm's extras carry the task id and tag, and
 * the id is passed to the AlarmBasedTaskManager fetched from the ServiceLocator at that moment.
 */
package com.dortelor.sdk.task;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmListener;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Config;

/**
 * Listen for the AlarmBasedTaskManager alarms. When one triggers, the task in question is executed.
 */
@InjectUsing(componentName = "AlarmTaskCallback")
public class AlarmTaskCallback extends AlarmListener {

    public final Logger logger;

    public AlarmTaskCallback(Guard guard, Config config, Logger logger) {
        super(guard, config);
        this.logger = logger;
    }

    @Override
    public void execute(@Nullable Bundle extra) {
        if (extra == null) {
            logger.error("Bundle should not be null");
            return;
        }

        // Checked explicitly because getInt returns 0 for a missing key, which could pass for a
        // real task id.
        if (!extra.containsKey("task-id")) {
            logger.error("Task id should not be null");
            return;
        }

        int taskId = extra.getInt("task-id");
        // The tag only feeds the log line and may be null.
        String taskTag = extra.getString("task-tag");
        logger.info("Executing task (%s) with id (%d)", taskTag, taskId);
        ServiceLocator.get(AlarmBasedTaskManager.class).executeTask(taskId);
    }
}
