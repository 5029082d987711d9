// Stand-in for the Dortelor SDK's EventStore (renamed vendor code, missing from the tree), written from its callers:
// the recent data events (kept a day), looked up by the struct they carry and their event time.
package com.dortelor.sdk.events;

import com.dortelor.com.microsoft.thrifty.b_2;
import com.dortelor.core.model.event.CorrelatedEvent;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventStore {

    public static final long RETENTION_MILLIS = 24 * 60 * 60 * 1000L;

    private final List<Entry> entries = new ArrayList<>();

    public static class Record {

        public final CorrelatedEvent event;
        public final Class<?> dataType;

        Record(CorrelatedEvent event) {
            this.event = event;
            Object data = EventBus.dataOf(event.eventProperty);
            this.dataType = data == null ? null : data.getClass();
        }

        public long getTimestamp() {
            return event.eventTime;
        }

        public CorrelatedEvent toCorrelatedEvent(EventContext context) {
            return event;
        }
    }

    public static class Entry extends Record {

        Entry(CorrelatedEvent event) {
            super(event);
        }

        public CorrelatedEvent getEvent(EventContext context) {
            return event;
        }
    }

    public synchronized void store(CorrelatedEvent.CorrelatedEventBuilder builder) {
        if (builder.ingestionTime == null) {
            builder.setIngestionTime(Clock.now());
        }
        Entry entry = new Entry(builder.build());
        int i = entries.size();
        while (i > 0 && entries.get(i - 1).getTimestamp() > entry.getTimestamp()) {
            i--;
        }
        entries.add(i, entry);
        long oldest = Clock.now() - RETENTION_MILLIS;
        while (!entries.isEmpty() && entries.get(0).getTimestamp() < oldest) {
            entries.remove(0);
        }
    }

    /** The first record of the type at or after from. */
    public Optional<Record> query(Class<? extends b_2> type, long from) {
        return query(type, from, false);
    }

    /** With latestBefore, the last record of the type at or before time; else the first at or after it. */
    public Optional<Record> query(Class<? extends b_2> type, long time, boolean latestBefore) {
        List<Entry> found = latestBefore ? query(type, 0, time, true, true) : query(type, time, null, false, true);
        return found.isEmpty() ? Optional.<Record>empty() : Optional.<Record>of(found.get(0));
    }

    /** The records of the type in [from, to] (to null: no end), newest first if descending, at most one if firstOnly. */
    @SuppressWarnings("unchecked")
    public synchronized <R extends Record> List<R> query(Class<? extends b_2> type, long from, Long to,
                                                         boolean descending, boolean firstOnly) {
        List<R> result = new ArrayList<>();
        for (Entry e : entries) {
            if (e.dataType == type && e.getTimestamp() >= from && (to == null || e.getTimestamp() <= to)) {
                result.add((R) e);
            }
        }
        if (descending) {
            Collections.reverse(result);
        }
        return firstOnly && result.size() > 1 ? new ArrayList<>(result.subList(0, 1)) : result;
    }
}
