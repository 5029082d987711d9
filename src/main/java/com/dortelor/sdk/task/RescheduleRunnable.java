/*
 * Reschedules, under the manager's lock, each task that is neither running nor able to run now,
 * then releases the guard taken by rescheduleAllTasks.
 */
package com.dortelor.sdk.task;

import java.util.List;

public final class RescheduleRunnable implements Runnable {

    private final AlarmBasedTaskManager manager;

    public RescheduleRunnable(AlarmBasedTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Locks the same monitor as the manager's synchronized methods.
        synchronized (this.manager) {
            List<Task2> scheduledTasks = this.manager.getTasks();
            for (Task2 task : scheduledTasks) {
                if (!AlarmBasedTaskManager.getRunningTasks(this.manager).contains(task)
                        && !AlarmBasedTaskManager.canRunTask(this.manager, task)) {
                    this.manager.rescheduleTask(task.getDescriptor().getId());
                }
            }
            AlarmBasedTaskManager.getGuard(this.manager).release();
        }
    }
}
