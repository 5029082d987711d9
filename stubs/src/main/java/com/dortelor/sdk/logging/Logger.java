// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk.logging;

import android.content.Context;
import android.util.Log;

import com.dortelor.sdk.location.BooleanCache;
import com.dortelor.sdk.util.Clock;

import java.util.Locale;

/** Writes a component's log lines (printf-style) to Logcat under "Dortelor/<tag>". */
public class Logger {

    public final String tag;

    public Logger(Context context, String tag, BooleanCache debugEnabled, Clock clock) {
        this.tag = "Dortelor/" + tag;
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(Locale.ENGLISH, message, args);
    }

    public void d(String message, Object... args) {
        debug(message, args);
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void log(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void log(long timestamp, String message) {
        Log.i(tag, timestamp + "," + message);
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void warn(Throwable error, String message, Object... args) {
        Log.w(tag, format(message, args), error);
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void error(Throwable error, String message, Object... args) {
        Log.e(tag, format(message, args), error);
    }
}
