/*
 * Parses and formats dates using a fixed set of pattern strings, and provides small Android
 * helpers for dp-to-pixel conversion, connectivity, runtime permissions, view margins and decoding
 * Retrofit error bodies. Every date helper builds a new SimpleDateFormat from one of the
 * companion's patterns on each call, so formatters are not shared between calls. getSystemLanguage
 * reads the stored language through the app's preference helper and always returns either "nl" or
 * "fr".
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.network.APIError
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.ResponseBody
import retrofit2.Response

class MoblyUtils {

    companion object {

        //dateformat without time part
        var OLD_DATE_FORMAT = "yyyy-MM-dd"
            private set

        //dateformat without time part
        var CAR_DATE_FORMAT = "yyyy-MM-dd"
            private set

        /**
         * Like the other patterns, this can be read from anywhere but only reassigned inside the
         * companion.
         */
        var ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
            private set

        /**
         * Used only by getDateWithIsoFormatFromUTC, which parses it in UTC with the fraction cut
         * to three digits.
         */
        var EA_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSSZZZZZ"
            private set

        var DEFAULT_DATE_FORMAT = "dd/MM/yyyy"
            private set

        var DEFAULT_DATE_FORMAT_SHORT_YEAR = "dd/MM/yy"
            private set

        var CAR_LOCATION_FORMAT = "HH:mm, dd/MM/yyyy"
            private set

        var MONTH_DATE_FORMAT = "M/yyyy"
            private set

        var BLOG_DATE_FORMAT = "d MMMM yyyy"
            private set

        /**
         * This method converts density independent pixels to device specific pixels.
         *
         * @param context [Context] Context to retrieve resources and device specific display metrics
         *
         * @param dpValue int value in density independent pixels to be converted to pixels.
         *
         * @return Returns int value after converting a dp value to px using the display metrics.
         */
        fun convertDpToPixel(context: Context, dpValue: Int): Int {
            val resources = context.resources
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at
            // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
            return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
        }

        // convert from default string to date
        @Throws(ParseException::class)
        fun getDateWithDefaultFormat(string: String): Date {
            // The formatter uses the default locale and time zone. parse throws ParseException
            // when the start of the text does not match the pattern.
            val formatter = SimpleDateFormat(DEFAULT_DATE_FORMAT)
            val date = formatter.parse(string)
            return date
        }

        fun getDateWithIsoFormat(string: String): Date {
            val formatter = SimpleDateFormat(ISO_DATE_FORMAT)
            val date = formatter.parse(string)
            return date
        }

        @Throws(ParseException::class)
        fun getDateWithIsoFormatFromUTC(string: String): Date {
            val formatter = SimpleDateFormat(EA_FORMAT)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // SimpleDateFormat reads all fraction digits as milliseconds, so keep only the first three.
            val date = formatter.parse(string.replaceFirst(Regex("(\\.\\d{3})\\d+"), "\$1"))
            return date
        }

        /**
         * CAR_DATE_FORMAT and OLD_DATE_FORMAT hold the same pattern, so this method and
         * getDateWithOldFormat accept the same input.
         */
        fun getDateWithMoblyFormat(string: String): Date {
            val formatter = SimpleDateFormat(CAR_DATE_FORMAT)
            val date = formatter.parse(string)
            return date
        }

        @Throws(ParseException::class)
        fun getDateWithOldFormat(string: String): Date {
            val formatter = SimpleDateFormat(OLD_DATE_FORMAT)
            val date = formatter.parse(string)
            return date
        }

        fun getStringCarLocationWithDate(date: Date): String {
            val formatter = SimpleDateFormat(CAR_LOCATION_FORMAT)
            return formatter.format(date)
        }

        fun getStringDateBlogFormat(date: Date): String {
            val formatter = SimpleDateFormat(BLOG_DATE_FORMAT)
            return formatter.format(date)
        }

        fun getStringDefaultFormatWithDate(date: Date): String {
            // This uses a two-digit year, so its output does not round-trip through
            // getDateWithDefaultFormat, which expects four digits.
            val formatter = SimpleDateFormat(DEFAULT_DATE_FORMAT_SHORT_YEAR)
            return formatter.format(date)
        }

        fun getStringISOFormatWithDate(date: Date): String {
            val formatter = SimpleDateFormat(ISO_DATE_FORMAT)
            return formatter.format(date)
        }

        fun getStringWithDate(date: Date): String {
            val formatter = SimpleDateFormat(CAR_DATE_FORMAT)
            return formatter.format(date)
        }

        fun getSystemLanguage(): String {
            val context: Context = MoblyApp.instance.appContext
            val prefsHelper = MoblyPrefHelper(context)
            // A missing code becomes the text "null" through toString. The check below then
            // replaces it with "nl".
            var userLanguage = prefsHelper.userLanguageCode?.lowercase(Locale.getDefault()).toString()
            // fall back to Dutch when no supported language is stored
            if (userLanguage.isEmpty() || (userLanguage != "nl" && userLanguage != "fr")) {
                userLanguage = "nl"
            }
            return userLanguage
        }

        fun hasNetwork(context: Context): Boolean? {
            val cm: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // When there is no active network the result is false, so callers never get null even
            // though the type allows it.
            return activeNetwork?.isConnected ?: false
        }

        fun hasRuntimePermission(context: Context, runtimePermission: String): Boolean {
            val sdkVersion = Build.VERSION.SDK_INT
            if (sdkVersion >= Build.VERSION_CODES.FROYO) {
                //Needs to be explicitly granted
                if (sdkVersion >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(
                        context,
                        runtimePermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }

        fun parseError(context: Context, response: Response<*>): APIError {
            // This default is returned when the body is missing or Gson fails, because the catch
            // below swallows any exception.
            var moblyResponseError: APIError = APIError()
            try {
                val gson = Gson()
                val responseBody: ResponseBody? = response.errorBody()
                moblyResponseError = gson.fromJson(responseBody?.charStream(), APIError::class.java)
            } catch (e: Exception) {
                // keep the empty error when the body can't be parsed
            }
            // If the error body gave no message, the HTTP status message from the raw response is
            // used, so callers always get some text to show.
            if (TextUtils.isEmpty(moblyResponseError.errorMessage)) {
                moblyResponseError.setMessage(response.raw().message())
            }
            return moblyResponseError
        }

        fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
            // Views whose layout params do not carry margins are left untouched, and no error is
            // raised.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val p: ViewGroup.MarginLayoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, top, right, bottom)
                // The new margins take effect only after another layout pass, which this requests.
                view.requestLayout()
            }
        }
    }
}
