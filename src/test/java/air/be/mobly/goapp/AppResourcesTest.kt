package air.be.mobly.goapp

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourcesTest {
    @Test
    fun settingsPointAtThisMachine() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context.getString(R.string.backend_base_url).startsWith("https://127.0.0.1:"))
    }
}
