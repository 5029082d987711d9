/*
 * Drives Robolectric activities in real time for the tests and for RunApp. open builds an activity
 * through its whole startup. run alternates idling the main looper with real sleeps, so replies
 * from other threads can land. follow and signIn poll the shown activity's queue of started
 * intents and open the explicit ones, so a flow moves screen by screen as the app navigates.
 * Everything runs on the test thread, and startServer must come first because the app's backend
 * URL points at that server's port.
 */
package air.be.mobly.goapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import air.be.mobly.goapp.activities.HomeActivity;
import air.be.mobly.goapp.activities.SelectCarActivity;
import air.be.mobly.goapp.activities.onboarding.LoginActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import standin.server.StandInServer;

/** Runs the app as a person would: the stand-in server up, activities started and followed as the app starts them. */
public final class AppRunner {
    private AppRunner() {}

    /** Starts the stand-in server on the port that the settings name. */
    public static StandInServer startServer() {
        Context context = RuntimeEnvironment.getApplication();
        // Uri.getPort returns -1 when the URL has no explicit port, so backend_base_url must carry
        // one for the server to listen where the app connects.
        return StandInServer.start(Uri.parse(context.getString(R.string.backend_base_url)).getPort());
    }

    /** Creates, starts and resumes an activity for the intent, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its target component. The class is loaded by that name, so any app
        // activity can be opened from an intent the app started.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper in real time (the app's background threads answer meanwhile). */
    public static void run(long millis) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofMillis(millis).toNanos();
        while (System.nanoTime() < end) {
            // Each pass moves the main looper's clock on by 50 ms and then sleeps 50 ms of wall
            // time, so run(100) makes about two passes.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Runs the looper for up to {@code millis}, opening each activity that the shown one starts, and returns the
     * one shown at the end (or as soon as {@code until} is shown).
     */
    public static Activity follow(Activity activity, long millis, Class<?> until) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // A null until uses the whole span. The check runs once per 100 ms pass, after the
        // previous pass has opened whatever was started.
        while (System.currentTimeMillis() < end && (until == null || !until.isInstance(activity))) {
            run(100);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, and only one start is taken
            // per pass. Intents without a component, such as a dial intent, are dropped here
            // instead of opened.
            if (next != null && next.getComponent() != null) activity = open(next);
        }
        return activity;
    }

    /** Signs in through LoginActivity as RunApp does; returns HomeActivity or SelectCarActivity (or the last shown). */
    public static Activity signIn(String email, String password) throws Exception {
        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_continue).performClick();
        // Sign-in gets up to 30 seconds to reach either home screen. On timeout the activity shown
        // at that moment is returned, and the caller's assertions decide the outcome.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end
                && !(activity instanceof HomeActivity) && !(activity instanceof SelectCarActivity)) {
            run(100);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) activity = open(next);
        }
        return activity;
    }

    /**
     * Uses the same default password that RunApp falls back to when run.password is not set.
     */
    public static Activity signIn(String email) throws Exception {
        return signIn(email, "Standin123");
    }
}
