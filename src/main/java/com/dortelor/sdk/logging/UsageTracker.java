/*
 * Tracks, per resource, which tags are currently using it, and returns how long a tag held it plus
 * the length of the period that closed when it ended. recordStart and endUsage share one lock over
 * the sessions map. endUsage is expected after a matching recordStart; otherwise it returns {-1,
 * -1}. When the BooleanCache value is true, each completed usage is also appended as a
 * tab-separated line to the usage file logger.
 */
package com.dortelor.sdk.logging;

import android.content.Context;

import com.dortelor.sdk.location.BooleanCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class UsageTracker {
    public final Object lock = new Object();
    public final SimpleDateFormat timeFormat;

    public HashMap<Resource, Session> sessions;
    public final BooleanCache config;
    public final RotatedFileLogger fileLogger;

    public final class Session {
        /**
         * Insertion-ordered, so the first key is the oldest still-active tag; firstStart marks
         * where the current period began.
         */
        public Map<String, Long> activeTimes;
        public long firstStart;

        Session() {
            this.activeTimes = new LinkedHashMap<>();
        }
    }

    public UsageTracker(Context context, BooleanCache config) {
        this.config = config;
        this.sessions = new HashMap<>();
        this.fileLogger = new RotatedFileLogger(context, "usage", 7);
        this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    }

    public final void recordStart(long timestamp, String tag, Resource resource) {
        synchronized (lock) {
            Session session = sessions.get(resource);
            if (session == null) {
                session = new Session();
                sessions.put(resource, session);
            }
            if (session.activeTimes.get(tag) == null) {
                // A period begins when the first tag becomes active on an idle resource; a tag
                // that is already active keeps its original start time.
                if (session.activeTimes.size() == 0) {
                    session.firstStart = timestamp;
                }
                session.activeTimes.put(tag, timestamp);
            }
        }
    }

    public final long[] endUsage(long timestamp, String tag, Resource resource) {
        long[] result;

        synchronized (lock) {
            Session session = sessions.get(resource);
            if (session == null) {
                return new long[]{-1, -1};
            }

            Long startTime = session.activeTimes.get(tag);
            if (startTime == null) {
                result = new long[]{-1, -1};
            } else {
                int index = 0;
                long lastPeriod = 0;

                // Only the oldest active tag closes the current period
                for (String activeTag : session.activeTimes.keySet()) {
                    if (index > 0) {
                        break;
                    }

                    if (activeTag.equals(tag)) {
                        // Example: A starts at 100 and B at 150; ending A at 200 gives {100, 100}
                        // and moves firstStart to 200, then ending B at 260 gives {110, 60}.
                        lastPeriod = timestamp - session.firstStart;
                        session.firstStart = timestamp;
                    }
                    index++;
                }

                session.activeTimes.remove(tag);
                result = new long[]{timestamp - startTime, lastPeriod};
            }
            if (result[0] == -1) {
                return new long[]{-1, -1};
            }

            String resourceName = resource.name();

            Boolean enabled = config.getValue();
            if (enabled != null && enabled) {
                try {
                    // Columns are wall-clock time, the resource name padded to 30, both durations
                    // padded to 7, then the tag; exceptions from writing are caught, so logging
                    // never changes the returned result.
                    fileLogger.writeLine(String.format(Locale.ENGLISH, "%s\t%-30s\t%-7d\t%-7d\t%s", timeFormat.format(Calendar.getInstance().getTime()), resourceName, result[0], result[1], tag));
                } catch (Exception e) {
                }
            }
        }
        return result;
    }
}
