// Stand-in for the Dortelor SDK's AlarmModule (renamed vendor code, missing from the tree), written from the
// events its callers post: ALARM_SCHEDULE (6) and ALARM_CANCEL (7) carry an Alarm; one alarm per name, fired on
// the SDK's alarm thread after its delay.
package com.dortelor.sdk.alarm;

import android.os.Handler;
import android.os.HandlerThread;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.events.EventBus2;
import com.dortelor.sdk.events.EventListener;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.modules.Module;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.TaskManager_Scheduler;

import java.util.HashMap;
import java.util.Map;

@InjectUsing(handlerName = "alarms")
public class AlarmModule implements Module, TaskManager_Scheduler {

    public final EventBus2 eventBus;
    public final Config handler;
    private final Handler timer;
    private final Map<String, Runnable> pending = new HashMap<>();

    public AlarmModule(EventBus2 eventBus, Config handler) {
        this.eventBus = eventBus;
        this.handler = handler;
        HandlerThread thread = new HandlerThread("sent:AlarmTimer");
        thread.start();
        timer = new Handler(thread.getLooper());
    }

    @Override
    public void subscribe() {
        EventListener listener = new EventListener(handler, "alarms") {
            @Override
            public void onEvent(Event event) {
                Alarm alarm = (Alarm) event.getPayload();
                if (event.getType() == 6) {
                    schedule(alarm);
                } else {
                    cancel(alarm.name);
                }
            }
        };
        eventBus.subscribe(6, listener);
        eventBus.subscribe(7, listener);
    }

    public synchronized void schedule(final Alarm alarm) {
        cancel(alarm.name);
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                synchronized (AlarmModule.this) {
                    if (pending.get(alarm.name) != this) {
                        return;
                    }
                    pending.remove(alarm.name);
                }
                AlarmListener listener = alarm.listener != null ? alarm.listener : ServiceLocator.get(alarm.callback);
                listener.fire(alarm.extras);
            }
        };
        pending.put(alarm.name, fire);
        timer.postDelayed(fire, alarm.delay);
    }

    public synchronized void cancel(String name) {
        Runnable fire = pending.remove(name);
        if (fire != null) {
            timer.removeCallbacks(fire);
        }
    }

    @Override
    public Map<Class<? extends b_2>, Long> getRequiredEvents() {
        return null;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        for (Runnable fire : pending.values()) {
            timer.removeCallbacks(fire);
        }
        pending.clear();
    }
}
