/*
 * Resource checks that run under a plain Application, so the app's own startup never runs. One
 * test inflates every layout the generated data-binding mapper knows and checks that it gets its
 * own binding class. The other test compares one string across the two locales.
 */
package air.be.mobly.goapp

import android.util.SparseIntArray
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {

    // Every layout in the app mapper's table inflates with the app theme into its own binding class.
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val context = RuntimeEnvironment.getApplication()
        // Inflating through the app theme lets theme attributes in the layouts resolve as they do
        // in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        // read by reflection: the mapper compiles only once every binding's view classes exist
        val table = Class.forName("air.be.mobly.goapp.DataBinderMapperImpl")
            .getField("layoutIndexes").get(null) as SparseIntArray
        val failures = ArrayList<String>()
        for (i in 0 until table.size()) {
            val layoutId = table.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            // The binding class name is built from the layout name. For example, activity_home
            // becomes air.be.mobly.goapp.databinding.ActivityHomeBinding.
            val bindingName = "air.be.mobly.goapp.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            try {
                // Failures are collected instead of thrown, so one run lists every broken layout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
                if (binding == null || !Class.forName(bindingName).isInstance(binding)) {
                    failures.add("$name: got ${binding?.javaClass?.name}")
                }
            } catch (e: Throwable) {
                // Walks the cause chain down to its innermost throwable, which names the real
                // inflate error instead of the exception that wraps it.
                failures.add("$name: ${generateSequence(e) { it.cause }.last()}")
            }
        }
        // The count is fixed here, so adding or removing a bound layout means updating it. It is
        // checked before the failure list.
        assertEquals(126, table.size())
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    // The app's two languages: Dutch by default, French under the fr qualifier.
    @Test
    @Config(qualifiers = "fr")
    fun frenchTextsDifferFromDutch() {
        val context = RuntimeEnvironment.getApplication()
        val french = context.getString(R.string.no_internet)
        // Copying the configuration before setting nl leaves the application's French resources
        // untouched.
        val dutch = context.createConfigurationContext(android.content.res.Configuration(context.resources.configuration)
            .apply { setLocale(java.util.Locale("nl")) }).getString(R.string.no_internet)
        assertTrue("$french / $dutch", french.isNotEmpty() && french != dutch)
    }
}
