/*
 * Checks the first screen under the real application class. The manifest's launch intent is opened
 * and given time to settle, and then its visible texts and its language spinner are read.
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.activities.SplashActivity
import android.view.View
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    // The launcher opens the splash (MoblyApp.onCreate ran first): sign-in, register and the NL/FR choice.
    @Test
    fun launcherShowsSplashWithSignInRegisterAndLanguages() {
        AppRunner.startServer()
        val context = RuntimeEnvironment.getApplication()
        // No @Config replaces the application here, so the application object is MoblyApp itself,
        // and the server is started before it is used.
        assertTrue(context is MoblyApp)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = AppRunner.open(launch)
        // Gives the splash 1.5 seconds of looper and wall time to lay out its views before they
        // are read.
        AppRunner.run(1500)
        assertTrue(activity is SplashActivity)
        val texts = Screens.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.signin_signin)))
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.register_register)))
        val languages = activity.findViewById<Spinner>(R.id.lang_spinner)
        assertEquals(View.VISIBLE, languages.visibility)
        // The spinner's entries must be exactly NL and then FR, in that order.
        assertEquals(listOf("NL", "FR"), (0 until languages.adapter.count).map { languages.adapter.getItem(it).toString() })
    }
}
