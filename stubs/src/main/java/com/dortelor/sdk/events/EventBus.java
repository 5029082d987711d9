// Stand-in for the Dortelor SDK's event bus (renamed vendor code, missing from the tree), written from its callers:
// control events (Event, by type) and data structs (CorrelatedEvent builders, by the struct class they carry) go to
// the listeners subscribed to them, each on its listener's handler; published data is also kept in the EventStore
// and queued for upload.
package com.dortelor.sdk.events;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.core.model.event.EventProperty;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public final EventStore eventStore;
    public final PayloadSubmitter submitter;
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean started;

    public EventBus(EventStore eventStore, PayloadSubmitter submitter) {
        this.eventStore = eventStore;
        this.submitter = submitter;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
        listeners.clear();
    }

    public synchronized void subscribe(int type, EventListener listener) {
        listeners.add(new Object[]{type, listener});
    }

    public void register(int type, EventListener listener) {
        subscribe(type, listener);
    }

    public void registerListener(int type, EventListener listener) {
        subscribe(type, listener);
    }

    public synchronized void subscribe(Class<? extends b_2> dataType, ListenerBase listener) {
        listeners.add(new Object[]{dataType, listener});
    }

    public void subscribeToData(Class<? extends b_2> dataType, SensorDataListener listener) {
        subscribe(dataType, listener);
    }

    public synchronized void unsubscribe(ListenerBase listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[1] == listener) {
                listeners.remove(i);
            }
        }
    }

    public void postEvent(int type, Object payload) {
        post(new Event(type, payload));
    }

    public void publish(Event event) {
        post(event);
    }

    public void post(Event event) {
        for (final ListenerBase l : listenersFor(event.getType())) {
            l.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ((EventListener) l).onEvent(event);
                }
            });
        }
    }

    /** Hands a data struct to its listeners. */
    public void post(CorrelatedEvent.CorrelatedEventBuilder builder) {
        if (builder.ingestionTime == null) {
            builder.setIngestionTime(Clock.now());
        }
        final CorrelatedEvent event = builder.build();
        final Object data = dataOf(event.eventProperty);
        if (data == null) {
            return;
        }
        final long time = event.eventTime;
        for (final ListenerBase l : listenersFor(data.getClass())) {
            l.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (l instanceof SensorDataListener) {
                        ((SensorDataListener) l).onSensorData(data, event.ingestionTime, time, Optional.empty());
                    } else {
                        ((ThriftEventListener) l).onEvent(data, event.ingestionTime, time, Optional.empty());
                    }
                }
            });
        }
    }

    /** Keeps a data struct in the store, queues it for upload and hands it to its listeners. */
    public void publish(CorrelatedEvent.CorrelatedEventBuilder builder) {
        eventStore.store(builder);
        submitter.enqueue(builder.build());
        post(builder);
    }

    /** Uploads what is queued now. */
    public void flush() {
        submitter.submit();
    }

    private synchronized List<ListenerBase> listenersFor(Object key) {
        List<ListenerBase> result = new ArrayList<>();
        if (!started) {
            return result;
        }
        for (Object[] entry : listeners) {
            if (entry[0].equals(key)) {
                result.add((ListenerBase) entry[1]);
            }
        }
        return result;
    }

    /** The one struct set in the union. */
    static Object dataOf(EventProperty property) {
        try {
            for (Field f : EventProperty.class.getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.get(property) != null) {
                    return f.get(property);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }
}
