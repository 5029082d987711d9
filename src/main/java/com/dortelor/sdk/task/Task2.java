package com.dortelor.sdk.task;

import com.dortelor.sdk.injection.ServiceLocator;

public abstract class Task2 {


    /**
     * Whether or not we should reschedule the task in case of failure.
     *
     * @return {@code true} if the task should reschedule when error-stopped, {@code false}
     * otherwise. If the value is {@code true}, the task will be rescheduled according to its
     * waiting intervals.
     */
    public abstract boolean shouldReschedule();

    /**
     * Called when the task is due for execution. After your task is finished running you
     * should call <code>finish</code> to prevent draining the device's battery.
     *
     * @param taskManager The task manager that runs this task.
     */
    public abstract boolean run(TaskManager taskManager);

    /**
     * The descriptor of the task. Containing all information on how the task should be executed.
     *
     * @return The task's descriptor.
     */
    public abstract TaskDescriptor getDescriptor();

    /**
     * Indicates whether or not the task supports retrying to run upon failure.
     *
     * @return Whether or not the task supports retrying to run.
     */
    public boolean allowsRetry() {
        return true;
    }

    /**
     * Indicates whether or not the task is supported on this SDK installation.
     *
     * @return Whether or not the task is supported.
     */
    public boolean isSupported() {
        return true;
    }

    @Override
    public int hashCode() {
        // All instances of one subclass share a hash code. equals is not overridden here, so map
        // lookups still match by identity.
        return getClass().hashCode();
    }

    /**
     * Finishes running this task.
     *
     * @param rescheduleIfDue Whether the task should be rescheduled for another attempt.
     */
    public final void finish(boolean rescheduleIfDue) {
        // Goes to the TaskManager from ServiceLocator, which is not necessarily the one passed to
        // run. Calling this is what releases the guard held while the task runs.
        ServiceLocator.get(TaskManager.class).finish(this, rescheduleIfDue);
    }
}
