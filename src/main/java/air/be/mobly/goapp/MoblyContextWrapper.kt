/*
 * Builds a context whose resources use a given locale. On N and later it sets a single-locale list
 * and returns a new configuration context. On older versions it updates the passed context's
 * resources in place. Both paths also change the process-wide default locale.
 */
package air.be.mobly.goapp

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class MoblyContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {

        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            var context = context
            val res = context.resources
            // This configuration belongs to the passed context's resources and is modified
            // directly on both paths.
            val configuration = res.configuration

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(newLocale)

                val localeList = LocaleList(newLocale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)

                context = context.createConfigurationContext(configuration)

            } else {
                Locale.setDefault(newLocale)
                val configurationResolver = context.resources
                configuration.locale = newLocale
                // This in-place update affects every holder of these resources, not only the
                // returned wrapper.
                configurationResolver.updateConfiguration(configuration, configurationResolver.displayMetrics)
            }

            return ContextWrapper(context)
        }
    }
}
