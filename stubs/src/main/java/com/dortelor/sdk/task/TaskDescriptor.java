// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: how and when a task runs. The id is derived from the tag.
package com.dortelor.sdk.task;

public class TaskDescriptor {

    public final String tag;
    public final long interval;
    public final long delay;
    public final boolean recurring;
    public final int networkType;
    public final boolean charging;
    public final long backoffDelay;
    public final int backoffPolicy;

    TaskDescriptor(Builder b) {
        tag = b.name;
        interval = b.interval;
        delay = b.delay;
        recurring = b.recurring;
        networkType = b.networkType;
        charging = b.charging;
        backoffDelay = 30 * 1000L;
        backoffPolicy = 1;
    }

    public static int getIdForTag(String tag) {
        return tag.hashCode() & 0x7fffffff;
    }

    public int getId() {
        return getIdForTag(tag);
    }

    public String getTag() {
        return tag;
    }

    public boolean isPeriodic() {
        return recurring;
    }

    public long getInterval() {
        return interval;
    }

    public long getDelay() {
        return delay;
    }

    public int getRequiredNetworkType() {
        return networkType;
    }

    public boolean requiresCharging() {
        return charging;
    }

    public long getBackoffDelay() {
        return backoffDelay;
    }

    /** 0 linear, 1 exponential. */
    public int getBackoffPolicy() {
        return backoffPolicy;
    }

    public static class Builder {

        String name;
        long interval;
        long delay;
        boolean recurring;
        int networkType;
        boolean charging;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public TaskDescriptor build() {
            return new TaskDescriptor(this);
        }
    }
}
