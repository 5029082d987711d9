package com.dortelor.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dortelor.sdk.location.BooleanCache;
import com.dortelor.sdk.events.EventSink;
import com.dortelor.sdk.events.ThriftUtil;
import com.dortelor.sdk.injection.ServiceLocator;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Config;
import com.dortelor.sdk.util.DelayScheduler;
import com.dortelor.sdk.util.TaskExecutor;
import com.dortelor.sdk.util.WakeLockManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base {@link BroadcastReceiver} that keeps the broadcast alive with {@link BroadcastReceiver#goAsync()} and hands the
 * received intent to {@link #handleReceive(Context, Intent)} on the SDK's thread handler.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    /**
     * Pending results of the broadcasts that are still being handled.
     */
    public static final List<BroadcastReceiver.PendingResult> pendingResults = new ArrayList<>();

    /**
     * Receivers whose {@link #onReceive(Context, Intent)} is currently running on the main looper.
     */
    public static final List<BaseReceiver> activeReceivers = new ArrayList<>();

    /**
     * Logger instance.
     */
    @Nullable
    public Logger logger;

    /**
     * Returns the name given to the {@link Logger} of this receiver.
     */
    public abstract String getLoggerName();

    /**
     * Handle the actual receive event.
     */
    public abstract void handleReceive(Context context, Intent intent);

    /**
     * Same value as computeTimeoutMillis: 9000 ms for a foreground broadcast, 29000 ms otherwise.
     * The intent must not be null, because its flags are read; ReceiverRequest.getTimeoutMillis
     * covers the null case itself.
     */
    public static long getTimeoutMillis(Intent intent) {
        return computeTimeoutMillis(intent);
    }

    /**
     * Removing and finishing happen under one lock, so a result is finished at most once, even
     * when the delay check and the completion task both reach this for the same broadcast. A
     * result that is no longer tracked is left alone.
     */
    public static void finishPendingResult(PendingResult pendingResult) {
        synchronized (pendingResults) {
            if (pendingResults.remove(pendingResult)) {
                pendingResult.finish();
            }
        }
    }

    /**
     * Finishes every tracked result and empties the list. Any later finishPendingResult call for
     * one of them then finds nothing to remove and does nothing.
     */
    public static void finishAllPendingResults() {
        synchronized (pendingResults) {
            for (PendingResult pendingResult : pendingResults) {
                pendingResult.finish();
            }
            pendingResults.clear();
        }
    }

    /**
     * Does nothing; calling it makes sure this class is loaded and initialized.
     */
    public static void warmUp() {
    }

    /**
     * handleReceive runs on this handler, and the delay check reads its looper thread's stack to
     * show where the handler was stuck.
     */
    public Config getThreadHandler() {
        return TaskExecutor.getInstance();
    }

    /**
     * Created lazily on first use and not synchronized. The context of the first call is the one
     * the Logger keeps; later contexts are ignored.
     */
    public final Logger getLogger(Context context) {
        if (logger == null) {
            logger = new Logger(
                    context,
                    getLoggerName(),
                    ServiceLocator.get(BooleanCache.class),
                    ServiceLocator.get(Clock.class)
            );
        }
        return logger;
    }

    /**
     * Returns true if the provided intent is a foreground broadcast, based on the FLAG_RECEIVER_FOREGROUND flag.
     *
     * @param intent the intent to check for the foreground broadcast flag.
     * @return true if this is a foreground broadcast, or false otherwise.
     */
    public static boolean isForegroundBroadcast(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0;
    }

    /**
     * Computes the time in milliseconds that the handling of the given intent may take: 9000 ms for a foreground
     * broadcast, 29000 ms otherwise.
     *
     * @param intent the intent for which we want to compute the timeout in milliseconds.
     * @return the computed timeout in milliseconds.
     */
    public static long computeTimeoutMillis(Intent intent) {
        return isForegroundBroadcast(intent) ? 9000L : 29000L;
    }

    /**
     * Fires after the allowed delay and always finishes the pending result, so the broadcast is
     * released even if handleReceive never returns. It reports an exception event only when the
     * delay was actually exceeded.
     */
    public static final class ReceiverDelayCheck implements Runnable {

        public final EventSink eventSink;
        public final ThriftUtil eventFactory;
        public final Clock clock;
        public final BaseReceiver receiver;
        public final PendingResult pendingResult;

        public final long startTimeMillis;
        /**
         * Not final: it stays 0 until scheduleDelayCheck sets it just before scheduling.
         */
        public long maxDelayMillis;

        public ReceiverDelayCheck(Clock clock, ThriftUtil eventFactory, EventSink eventSink, BaseReceiver receiver,
                                  PendingResult pendingResult, long startTimeMillis) {
            this.eventSink = eventSink;
            this.eventFactory = eventFactory;
            this.clock = clock;
            this.receiver = receiver;
            this.pendingResult = pendingResult;
            this.startTimeMillis = startTimeMillis;
        }

        @Override
        public void run() {
            // Finish the pending result automatically.
            BaseReceiver.finishPendingResult(pendingResult);
            // A start time of 0 or less counts as unknown and is never reported. Example: start at
            // 1000 with a maximum of 9000, run at 10001; elapsed is 9001, which is more than 9000,
            // so an event is posted. Elapsed exactly 9000 is not reported.
            if (startTimeMillis <= 0 || (Clock.now() - startTimeMillis) <= maxDelayMillis) {
                // The max allowed delay has not been exceeded, nothing to report.
                return;
            }
            // The receiver took too much time handling this event.

            // Insert an exception event for tracking purposes.
            RuntimeException exception = new SdkException(
                    "Broadcast receiver execution delay: " +
                            receiver.getClass() + " on handler: " + receiver.getThreadHandler().getName());
            // Set the stack trace of the exception to the actual stack trace of the receiver's thread handler.
            // That way, we will know where the receiver's handler was stuck executing.
            exception.setStackTrace(receiver.getThreadHandler().getLooper().getThread().getStackTrace());

            // Construct an exception event and post it to the event sink.
            String stackTrace = Log.getStackTraceString(exception);
            eventSink.post(eventFactory.createExceptionEvent(
                    stackTrace,
                    Clock.now(),
                    Debug.isDebuggerConnected()
            ));
        }

        /**
         * The limit is stored before scheduling, so run() compares against the same delay it was
         * scheduled with.
         */
        public static void scheduleDelayCheck(ReceiverDelayCheck receiverDelayCheck, long maxDelayMillis) {
            receiverDelayCheck.maxDelayMillis = maxDelayMillis;
            DelayScheduler.getInstance().schedule(receiverDelayCheck, maxDelayMillis);
        }

        /**
         * Called by the completion task once handling is done, so a broadcast handled in time
         * produces no report.
         */
        public static void cancelDelayCheck(ReceiverDelayCheck receiverDelayCheck) {
            DelayScheduler.getInstance().cancel(receiverDelayCheck);
        }
    }

    /**
     * State for one broadcast: wake lock tag, pending result, delay check and start time. dispatch
     * sets it on the receiving thread and ReceiverCompletionTask reads it on the handler.
     */
    public static final class ReceiverRequest {

        @Nullable
        public Intent intent;

        public final ThriftUtil eventFactory;
        public final EventSink eventSink;
        public final Clock clock;
        public final WakeLockManager wakeLockManager;
        public final Context context;
        public final Logger logger;
        public final BaseReceiver receiver;

        @Nullable
        public String wakeLockTag;
        @Nullable
        public PendingResult pendingResult;
        @Nullable
        public ReceiverDelayCheck delayCheck;

        public long startTimeMillis;

        public ReceiverRequest(Context context, BaseReceiver receiver) {
            this.receiver = receiver;
            // The logger is built from the caller's context, while the stored context is the
            // application context, which outlives this broadcast.
            this.logger = receiver.getLogger(context);
            this.context = context.getApplicationContext();
            this.eventFactory = ServiceLocator.get(ThriftUtil.class);
            this.eventSink = ServiceLocator.get(EventSink.class);
            this.clock = ServiceLocator.get(Clock.class);
            this.wakeLockManager = ServiceLocator.get(WakeLockManager.class);
        }

        /**
         * Steps run in this order: wake lock, goAsync, delay check, then post. The task is posted
         * last, so every field it reads is already set.
         */
        void dispatch(Intent intent) {
            this.intent = intent;

            logger.debug("Received intent %s", intent);

            // For a null intent no tag is read, so the receiver takes its own wake lock with the
            // 9000 ms fallback timeout.
            this.wakeLockTag = intent != null ? intent.getStringExtra("acquired-wakelock-tag") : null;

            // A tag in the extra means sendWakefulBroadcast already holds that lock, and the
            // completion task releases it under that tag. Either way wakeLockTag is non-null after
            // this block.
            if (wakeLockTag == null) {
                // The sender did not acquire a wake lock for this intent, so acquire one here.
                this.wakeLockTag = "BaseReceiver";
                // The wake lock times out after the same delay that the delay check uses.
                wakeLockManager.acquire(wakeLockTag, getTimeoutMillis());
            }

            pendingResult = registerPendingResult();

            long startTimeMillis = Clock.now();

            // With no pending result there is nothing for the delay check to finish, so none is
            // scheduled.
            if (pendingResult != null) {
                delayCheck = new ReceiverDelayCheck(clock, eventFactory, eventSink, receiver, pendingResult, startTimeMillis);
                ReceiverDelayCheck.scheduleDelayCheck(delayCheck, getTimeoutMillis());
            }

            // The same start time goes to the delay check and to logIfSlow.
            this.startTimeMillis = startTimeMillis;

            receiver.getThreadHandler().post(new ReceiverCompletionTask(this));
        }

        public final long getTimeoutMillis() {
            // With no intent, the shorter foreground timeout is used.
            return intent != null ? BaseReceiver.getTimeoutMillis(intent) : 9000L;
        }

        /**
         * Calls goAsync() on the receiver and keeps track of the returned pending result.
         *
         * @return The bookkept pending result.
         */
        public final PendingResult registerPendingResult() {
            // goAsync keeps the broadcast open after onReceive returns. The result is tracked
            // under the shared list's lock.
            PendingResult pendingResult = receiver.goAsync();
            synchronized (getPendingResults()) {
                getPendingResults().add(pendingResult);
            }
            return pendingResult;
        }

        public static Intent getIntent(ReceiverRequest request) {
            return request.intent;
        }

        public static Context getContext(ReceiverRequest request) {
            return request.context;
        }

        public static BaseReceiver getReceiver(ReceiverRequest request) {
            return request.receiver;
        }

        public static void cancelPendingDelayCheck(ReceiverRequest request) {
            ReceiverDelayCheck delayCheck = request.delayCheck;
            if (delayCheck != null) {
                ReceiverDelayCheck.cancelDelayCheck(delayCheck);
            }
        }

        public static void releaseWakeLock(ReceiverRequest request) {
            String wakeLockTag = request.wakeLockTag;
            if (wakeLockTag != null) {
                request.wakeLockManager.release(wakeLockTag);
            }
        }

        public static void finishResult(ReceiverRequest request) {
            PendingResult pendingResult = request.pendingResult;
            if (pendingResult != null) {
                BaseReceiver.finishPendingResult(pendingResult);
            }
        }

        /**
         * Logs locally even when the delay check was cancelled. Example: a background broadcast
         * started at 5000 and finished at 35000 takes 30000 ms, more than 29000, so it warns.
         */
        public static void logIfSlow(ReceiverRequest request) {
            long elapsedMillis = Clock.now() - request.startTimeMillis;
            if (elapsedMillis > request.getTimeoutMillis()) {
                request.logger.warn("Broadcast receiver execution delay (" + elapsedMillis + " ms): "
                        + request.receiver.getClass() + " on handler: " + request.receiver.getThreadHandler().getName());
            }
        }
    }

    public static int getActiveReceiverCount() {
        synchronized (activeReceivers) {
            return activeReceivers.size();
        }
    }

    /**
     * Raw list shared across threads; callers must synchronize on it, as registerPendingResult
     * does.
     */
    public static List getPendingResults() {
        return pendingResults;
    }

    /**
     * Remove this BaseReceiver from activeReceivers.
     */
    public final void removeFromActive() {
        synchronized (activeReceivers) {
            activeReceivers.remove(this);
        }
    }

    /**
     * Only the synchronous part is tracked: the receiver is removed on both return paths, before
     * handleReceive runs on the handler.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        synchronized (activeReceivers) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                activeReceivers.add(this);
            }
        }

        // When the SDK is not initialized, the broadcast is dropped: no goAsync, no wake lock and
        // no dispatch.
        if (Dortelor.getInstance(context).getInitState() != InitState.INITIALIZED) {
            Log.e(
                    "Dortelor",
                    "SDK is not initialized. Make sure to call Dortelor.init() in your Application.onCreate() method."
            );
            Log.e("Dortelor", getClass().getName());
            removeFromActive();
            return;
        }

        ReceiverRequest receiverRequest = new ReceiverRequest(context, this);
        receiverRequest.dispatch(intent);

        removeFromActive();
    }

    /**
     * The wake lock is taken before sending, and its tag goes in the extra so the receiving
     * BaseReceiver releases it instead of taking its own. The intent must not be null.
     */
    public static void sendWakefulBroadcast(Context context,
                                            Intent intent,
                                            String wakeLockTag) {
        WakeLockManager wakeLockManager = ServiceLocator.get(WakeLockManager.class);
        wakeLockManager.acquire(wakeLockTag, computeTimeoutMillis(intent));

        intent.putExtra("acquired-wakelock-tag", wakeLockTag);
        context.sendBroadcast(intent);
    }

}
