/*
 * Each stage calls AppRunner.follow with no stop activity, so every stage spends the whole span,
 * and three stages can take up to three times run.seconds. The activity that one stage ends on
 * feeds the next stage. The screenshot and the printed texts always describe the last activity
 * reached. main lets the same test run outside a test runner and turns its outcome into the exit
 * code.
 */
package air.be.mobly.goapp;

import air.be.mobly.goapp.activities.onboarding.LoginActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would: the stand-in server, then the manifest's MAIN/LAUNCHER activity under
 * Robolectric; runs the main looper for a few seconds, prints what the screen shows and saves a screenshot.
 * Optionally signs in as a seeded stand-in user (-Drun.user=..., password -Drun.password) and opens a screen
 * (-Drun.screen=<activity class name, simple or full>).
 * Run: mvn -B -q test -Dtest=RunApp [-Drun.seconds=5] [-Drun.user=standin@example.com] [-Drun.screen=SettingsActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        AppRunner.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // run.seconds must be a whole number. The default 5 gives 5000 ms per stage, and a
        // non-numeric value fails with NumberFormatException.
        long millis = 1000L * Long.parseLong(System.getProperty("run.seconds", "5"));
        String user = System.getProperty("run.user", "");
        String screen = System.getProperty("run.screen", "");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = AppRunner.follow(AppRunner.open(launch), millis, null);
        if (!user.isEmpty()) {
            // Sign-in opens LoginActivity directly; it does not go through whatever screen the
            // launch stage ended on.
            activity = AppRunner.open(new Intent(context, LoginActivity.class));
            ((EditText) activity.findViewById(R.id.et_email)).setText(user);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("run.password", "Standin123"));
            activity.findViewById(R.id.btn_continue).performClick();
            activity = AppRunner.follow(activity, millis, null);
        }
        if (!screen.isEmpty()) {
            // screens started late by the ones before (the splash's onboarding, the dashboard's location prompt) are not followed
            while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) { }
            // A value that contains a dot is taken as a full class name. Any other value is looked
            // up among the manifest's activities.
            String name = screen.contains(".") ? screen : findActivity(context, screen);
            activity = AppRunner.follow(AppRunner.open(new Intent().setClassName(context, name)), millis, null);
        }

        // The path is relative to the working directory.
        File png = Screens.screenshot(activity, "target/app-screen.png");
        System.out.println("=== screen: " + activity.getClass().getName() + " (title: " + activity.getTitle() + ")");
        for (String text : Screens.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    private static String findActivity(Context context, String simpleName) throws Exception {
        for (android.content.pm.ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            // Matches on "." plus the simple name, and the first declared activity that matches
            // wins. So SettingsActivity finds any activity class ending in .SettingsActivity.
            if (info.name.endsWith("." + simpleName)) return info.name;
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    /** Also runnable as a plain main class on the test class path. */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exits with 1 when any failure occurred, after each failure's stack trace has been
        // printed to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
