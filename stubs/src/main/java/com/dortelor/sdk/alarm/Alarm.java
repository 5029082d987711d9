// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its
// callers: a named alarm; AlarmModule schedules and cancels it.
package com.dortelor.sdk.alarm;

import android.content.Context;
import android.os.Bundle;

public class Alarm {

    public final String name;
    public final Context context;
    public final boolean wakeUp;
    public final boolean repeating;
    public final boolean exact;
    public final long delay;
    public final Class<? extends AlarmListener> callback;
    public final Bundle extras;
    public final AlarmListener listener;

    Alarm(AlarmBuilder b) {
        name = b.name;
        context = b.context;
        wakeUp = b.wakeUp;
        repeating = b.repeating;
        exact = b.exact;
        delay = b.delay;
        callback = b.callback;
        extras = b.extras;
        listener = b.listener;
    }

    public static class AlarmBuilder {

        final String name;
        final Context context;
        boolean wakeUp;
        boolean repeating;
        boolean exact;
        long delay;
        Class<? extends AlarmListener> callback;
        Bundle extras;
        AlarmListener listener;

        public AlarmBuilder(String name, Context context) {
            this.name = name;
            this.context = context;
        }

        public AlarmBuilder setWakeUp(boolean wakeUp) {
            this.wakeUp = wakeUp;
            return this;
        }

        public AlarmBuilder setRepeating(boolean repeating) {
            this.repeating = repeating;
            return this;
        }

        public AlarmBuilder setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public AlarmBuilder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public AlarmBuilder setCallback(Class<? extends AlarmListener> callback, Bundle extras) {
            this.callback = callback;
            this.extras = extras;
            return this;
        }

        public AlarmBuilder setListener(AlarmListener listener) {
            this.listener = listener;
            return this;
        }

        public Alarm build() {
            return new Alarm(this);
        }
    }
}
