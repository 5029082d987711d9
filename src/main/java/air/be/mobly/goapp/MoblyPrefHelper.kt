/*
 * Keeps user settings, car details, assistance state, abroad insurance data, notification
 * opt-outs, per-city dialog flags, crash detection options and expense sums in the app's default
 * shared preferences, and exposes each one as a Kotlin property of MoblyPrefHelper. Each property
 * loads its key once, when the helper is constructed. After that, reads return the in-memory
 * backing field rather than querying storage again. A setter first updates the field and then
 * queues a single-key edit with apply(). Setters can be called in any order. Because each instance
 * holds its own copy of the values, a write through one helper is not seen by another helper that
 * was created earlier.
 */
package air.be.mobly.goapp

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

// Values are read once when the helper is created; each setter updates the value and writes it to
// the shared preferences.
class MoblyPrefHelper(context: Context) {
    /**
     * Each key below must always be stored with the same value type. A getX call on a key saved
     * with a different type throws ClassCastException, and since every property reads its key in
     * its initializer, that error would occur while the helper is being constructed.
     */
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The default is true, so on a fresh install this reads true until a caller stores false.
     */
    var isFirtsTimeinHome: Boolean = preferences.getBoolean("FIRST_TIME", true)
        set(firstTime) {
            field = firstTime
            // apply() returns immediately and writes to disk in the background. The field has
            // already been updated on the previous line, so reads through this instance return the
            // new value even before the disk write completes.
            preferences.edit().putBoolean("FIRST_TIME", firstTime).apply()
        }
    /**
     * If no code has been stored, this reads "NL". Calling putString with null removes the key, so
     * after setting null here, a helper constructed later reads "NL" again rather than null.
     */
    var userLanguageCode: String? = preferences.getString("USER_LANGUAGE_CODE", "NL")
        set(code) {
            field = code
            preferences.edit().putString("USER_LANGUAGE_CODE", code).apply()
        }
    /**
     * This uses its own key, separate from userLanguageCode, so changing one language code never
     * changes the other, even though both start at "NL".
     */
    var userOnboardingLanguageCode: String? = preferences.getString("USER_ONBOARDING_LANGUAGE_CODE", "NL")
        set(code) {
            field = code
            preferences.edit().putString("USER_ONBOARDING_LANGUAGE_CODE", code).apply()
        }
    /**
     * Stored as an Int with a default of 0. The setter does no range check, so any Int passed in
     * is saved exactly as given.
     */
    var checkBoxValueForAssistance: Int = preferences.getInt("CHECK_BOX_VALUE_FOR_ASSISTANCE", 0)
        set(value) {
            field = value
            preferences.edit().putInt("CHECK_BOX_VALUE_FOR_ASSISTANCE", value).apply()
        }
    /**
     * Defaults to null until it is set. issuePrice below is also kept as a String, so callers must
     * parse any number from it themselves.
     */
    var issue: String? = preferences.getString("ISSUE", null)
        set(issue) {
            field = issue
            preferences.edit().putString("ISSUE", issue).apply()
        }
    var issuePrice: String? = preferences.getString("ISSUE_PRICE", null)
        set(issuePrice) {
            field = issuePrice
            preferences.edit().putString("ISSUE_PRICE", issuePrice).apply()
        }
    var location: String? = preferences.getString("LOCATION", null)
        set(location) {
            field = location
            preferences.edit().putString("LOCATION", location).apply()
        }
    var hasTire: Int = preferences.getInt("HAS_TIRE", 0)
        set(hasTire) {
            field = hasTire
            preferences.edit().putInt("HAS_TIRE", hasTire).apply()
        }
    var inClosedPark: Int = preferences.getInt("IN_CLOSED_PARK", 0)
        set(inClosedPark) {
            field = inClosedPark
            preferences.edit().putInt("IN_CLOSED_PARK", inClosedPark).apply()
        }
    /**
     * Unlike the other Int values here, this defaults to 1, so a value that was never set reads 1
     * rather than 0.
     */
    var numberOfPeople: Int = preferences.getInt("NO_OF_PEOPLE", 1)
        set(value) {
            field = value
            preferences.edit().putInt("NO_OF_PEOPLE", value).apply()
        }
    var userHasTrips: Boolean = preferences.getBoolean("USER_HAS_TRIPS", false)
        set(hasTrips) {
            field = hasTrips
            preferences.edit().putBoolean("USER_HAS_TRIPS", hasTrips).apply()
        }
    var productId: Int = preferences.getInt("PRODUCT_ID", 0)
        set(productId) {
            field = productId
            preferences.edit().putInt("PRODUCT_ID", productId).apply()
        }
    /**
     * The stored key is "CAR_BRAND_NEW". The key string, not the property name, decides which
     * saved value is loaded, so changing the key would make existing installs read null.
     */
    var carBrand: String? = preferences.getString("CAR_BRAND_NEW", null)
        set(carBrand) {
            field = carBrand
            preferences.edit().putString("CAR_BRAND_NEW", carBrand).apply()
        }
    var carBrandName: String? = preferences.getString("CAR_BRAND_NAME", null)
        set(carBrandName) {
            field = carBrandName
            preferences.edit().putString("CAR_BRAND_NAME", carBrandName).apply()
        }
    var carModel: Int = preferences.getInt("CAR_MODEL", 0)
        set(carModel) {
            field = carModel
            preferences.edit().putInt("CAR_MODEL", carModel).apply()
        }
    var carModelName: String? = preferences.getString("CAR_MODEL_NAME", null)
        set(carModelName) {
            field = carModelName
            preferences.edit().putString("CAR_MODEL_NAME", carModelName).apply()
        }
    var usersAssistancePhone: String? = preferences.getString("USER_A_PHONE", null)
        set(number) {
            field = number
            preferences.edit().putString("USER_A_PHONE", number).apply()
        }
    var licesePlate: String? = preferences.getString("PLATE", null)
        set(licensePlate) {
            field = licensePlate
            preferences.edit().putString("PLATE", licensePlate).apply()
        }
    var country: String? = preferences.getString("COUNTRY", null)
        set(country) {
            field = country
            preferences.edit().putString("COUNTRY", country).apply()
        }
    var town: String? = preferences.getString("TOWN", null)
        set(town) {
            field = town
            preferences.edit().putString("TOWN", town).apply()
        }
    var street: String? = preferences.getString("STREET", null)
        set(street) {
            field = street
            preferences.edit().putString("STREET", street).apply()
        }
    /**
     * The default is the string "0", not null. Setting null removes the key, so the next helper
     * constructed reads "0" again.
     */
    var zip: String? = preferences.getString("ZIP", "0")
        set(zip) {
            field = zip
            preferences.edit().putString("ZIP", zip).apply()
        }
    var userAssistanceFirstName: String? = preferences.getString("USER_A_FIRST_NAME", null)
        set(name) {
            field = name
            preferences.edit().putString("USER_A_FIRST_NAME", name).apply()
        }
    var userAssistanceLastName: String? = preferences.getString("USER_A_LAST_NAME", null)
        set(name) {
            field = name
            preferences.edit().putString("USER_A_LAST_NAME", name).apply()
        }
    /**
     * Every setter commits its own separate edit. This flag and assistanceStartTime are therefore
     * two independent writes, and a caller that needs both stored must set both.
     */
    var assistanceInProgress: Boolean = preferences.getBoolean("ASSISTANCE_IN_PROGRESS", false)
        set(started) {
            field = started
            preferences.edit().putBoolean("ASSISTANCE_IN_PROGRESS", started).apply()
        }
    /**
     * Long with a default of 0, so a read of 0 can mean either that nothing was stored or that 0
     * was set explicitly.
     */
    var assistanceStartTime: Long = preferences.getLong("ASSISTANCE_START_TIME", 0)
        set(value) {
            field = value
            preferences.edit().putLong("ASSISTANCE_START_TIME", value).apply()
        }
    var assistanceFailed: Boolean = preferences.getBoolean("ASSISTANCE_FAILED", false)
        set(success) {
            field = success
            preferences.edit().putBoolean("ASSISTANCE_FAILED", success).apply()
        }
    var assistanceId: String? = preferences.getString("ASSISTANCE_ID", null)
        set(assistanceId) {
            field = assistanceId
            preferences.edit().putString("ASSISTANCE_ID", assistanceId).apply()
        }
    var fcmToken: String? = preferences.getString("FCM_TOKEN", null)
        set(fcmToken) {
            field = fcmToken
            preferences.edit().putString("FCM_TOKEN", fcmToken).apply()
        }
    /**
     * Setting fcmToken does not change this flag, and setting this flag does not change the token;
     * each must be updated separately.
     */
    var fcmTokenRegisterd: Boolean = preferences.getBoolean("FCM_TOKEN_REGISTERED", false)
        set(sent) {
            field = sent
            preferences.edit().putBoolean("FCM_TOKEN_REGISTERED", sent).apply()
        }
    var notifAbroadDelivered: Boolean = preferences.getBoolean("NOTIF_ABROAD_DELIVERED", false)
        set(delivered) {
            field = delivered
            preferences.edit().putBoolean("NOTIF_ABROAD_DELIVERED", delivered).apply()
        }
    var userLeftBelgium: Boolean = preferences.getBoolean("USER_LEFT_COUNTRY", false)
        set(left) {
            field = left
            preferences.edit().putBoolean("USER_LEFT_COUNTRY", left).apply()
        }
    /**
     * The days, total, period and the two date fields are all plain Strings that default to null,
     * and no format is checked when they are written.
     */
    var assistanceAbroadDays: String? = preferences.getString("A_ABROAD_DAYS", null)
        set(days) {
            field = days
            preferences.edit().putString("A_ABROAD_DAYS", days).apply()
        }
    var assistanceAbroadSum: String? = preferences.getString("A_ABROAD_TOTAL", null)
        set(sum) {
            field = sum
            preferences.edit().putString("A_ABROAD_TOTAL", sum).apply()
        }
    var assistanceAbroadPeriod: String? = preferences.getString("A_ABROAD_PERIOD", null)
        set(period) {
            field = period
            preferences.edit().putString("A_ABROAD_PERIOD", period).apply()
        }
    var assistanceAbroadDateFromForApI: String? = preferences.getString("A_ABROAD_DATE_FROM", null)
        set(dateFrom) {
            field = dateFrom
            preferences.edit().putString("A_ABROAD_DATE_FROM", dateFrom).apply()
        }
    var assistanceAbroadDateTillForApI: String? = preferences.getString("A_ABROAD_DATE_TILL", null)
        set(dateTill) {
            field = dateTill
            preferences.edit().putString("A_ABROAD_DATE_TILL", dateTill).apply()
        }
    var hasAbroadInsurance: Boolean = preferences.getBoolean("USER_HAS_ABROAD_INSURANCE", false)
        set(has) {
            field = has
            preferences.edit().putBoolean("USER_HAS_ABROAD_INSURANCE", has).apply()
        }
    var abroadInsuranceIsExpiring: Boolean = preferences.getBoolean("ABROAD_EXPIRING", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("ABROAD_EXPIRING", value).apply()
        }
    /**
     * The default is an empty string rather than null, so a value that was never set still reads
     * as non-null.
     */
    var dateAbroadExpiring: String? = preferences.getString("ABROAD_EXPIRING_DATE", "")
        set(date) {
            field = date
            preferences.edit().putString("ABROAD_EXPIRING_DATE", date).apply()
        }
    var franceCall112Clicked: Boolean = preferences.getBoolean("FRANCE_112", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("FRANCE_112", value).apply()
        }
    /**
     * Long with a default of 0, like assistanceStartTime. This value and franceCall112Clicked are
     * written by separate edits.
     */
    var franceCall112StartTime: Long = preferences.getLong("FRANCE_112_TIMESTAMP", 0)
        set(value) {
            field = value
            preferences.edit().putLong("FRANCE_112_TIMESTAMP", value).apply()
        }
    /**
     * These keys are spelled with "ABORAD_". Changing that spelling would stop existing installs
     * from finding their stored values, and they would read null.
     */
    var abroadInsuranceNumber: String? = preferences.getString("ABORAD_INSURANCE_NO", null)
        set(value) {
            field = value
            preferences.edit().putString("ABORAD_INSURANCE_NO", value).apply()
        }
    var abroadValidity: String? = preferences.getString("ABORAD_VALIDITY", null)
        set(value) {
            field = value
            preferences.edit().putString("ABORAD_VALIDITY", value).apply()
        }
    /**
     * Incrementing with retryCount++ reads this instance's cached field, adds one, and writes the
     * result back. If two helper instances both increment, one can overwrite the other's count.
     */
    var retryCount: Long = preferences.getLong("RETRY_COUNT", 0)
        set(value) {
            field = value
            preferences.edit().putLong("RETRY_COUNT", value).apply()
        }
    var cancelAllNotifications: Boolean = preferences.getBoolean("CANCEL_ALL_NOTIFICATIONS", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_ALL_NOTIFICATIONS", value).apply()
        }
    var cancelProfileNotifications: Boolean = preferences.getBoolean("CANCEL_PROFILE_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_PROFILE_NOTIF", value).apply()
        }
    var cancelAssistanceNotifications: Boolean = preferences.getBoolean("CANCEL_ASSISTANCE_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_ASSISTANCE_NOTIF", value).apply()
        }
    var cancelCarDiagnosticsNotifications: Boolean = preferences.getBoolean("CANCEL_DIAGNOSTICS_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_DIAGNOSTICS_NOTIF", value).apply()
        }
    var cancelTripsNotifications: Boolean = preferences.getBoolean("CANCEL_ASSISTANCE_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_ASSISTANCE_NOTIF", value).apply()
        }
    var cancelNewsNotifications: Boolean = preferences.getBoolean("CANCEL_NEWS_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_NEWS_NOTIF", value).apply()
        }
    var cancelLezNotifications: Boolean = preferences.getBoolean("CANCEL_LEZ_NOTIF", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CANCEL_LEZ_NOTIF", value).apply()
        }
    /**
     * If nothing has been stored, this reads 1210000. Any Int that is set is saved as given,
     * without comparison to the current value.
     */
    var versionCode: Int = preferences.getInt("VERSION_CODE", 1210000)
        set(value) {
            field = value
            preferences.edit().putInt("VERSION_CODE", value).apply()
        }
    var showTutorial: Boolean = preferences.getBoolean("SHOW_TUTORIAL", true)
        set(value) {
            field = value
            preferences.edit().putBoolean("SHOW_TUTORIAL", value).apply()
        }
    var userHasBatteryLow: Boolean = preferences.getBoolean("BATTERY_LOW", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("BATTERY_LOW", value).apply()
        }
    /**
     * The per-city view counters start at 0. An increment such as antwerpDialogViews++ writes the
     * new total at once, and reaching Int.MAX_VALUE wraps to a negative number with no check.
     */
    var antwerpDialogViews: Int = preferences.getInt("ANTWERP_DIALOG_VIEWS", 0)
        set(value) {
            field = value
            preferences.edit().putInt("ANTWERP_DIALOG_VIEWS", value).apply()
        }
    var ghentDialogViews: Int = preferences.getInt("GHENT_DIALOG_VIEWS", 0)
        set(value) {
            field = value
            preferences.edit().putInt("GHENT_DIALOG_VIEWS", value).apply()
        }
    /**
     * The key is spelled "BRUSELLES_DIALOG_VIEWS", which differs from the property name. The
     * stored key must stay exactly as written to keep reading saved counts.
     */
    var brusselesDialogViews: Int = preferences.getInt("BRUSELLES_DIALOG_VIEWS", 0)
        set(value) {
            field = value
            preferences.edit().putInt("BRUSELLES_DIALOG_VIEWS", value).apply()
        }
    var dontShowAntwerpLEZ: Boolean = preferences.getBoolean("DONT_SHOW_ANTWERP_LEZ", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("DONT_SHOW_ANTWERP_LEZ", value).apply()
        }
    var dontShowGhentLEZ: Boolean = preferences.getBoolean("DONT_SHOW_GHENT_LEZ", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("DONT_SHOW_GHENT_LEZ", value).apply()
        }
    var dontShowBrusellesLEZ: Boolean = preferences.getBoolean("DONT_SHOW_BRUSELLES_LEZ", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("DONT_SHOW_BRUSELLES_LEZ", value).apply()
        }
    var isDongleLocked: Boolean = preferences.getBoolean("DONGLE_LOCK", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("DONGLE_LOCK", value).apply()
        }
    /**
     * Latitude and longitude are stored as Strings that are null until set, so callers convert
     * them to numbers and must handle null.
     */
    var myLat: String? = preferences.getString("LAT", null)
        set(value) {
            field = value
            preferences.edit().putString("LAT", value).apply()
        }
    var myLong: String? = preferences.getString("LONG", null)
        set(value) {
            field = value
            preferences.edit().putString("LONG", value).apply()
        }
    /**
     * Each sum defaults to the string "0.0", so parsing a value that was never set yields 0.0
     * instead of failing on null.
     */
    var trafficTaxesSum: String? = preferences.getString("TRAFFIC_TAXES_SUM", "0.0")
        set(value) {
            field = value
            preferences.edit().putString("TRAFFIC_TAXES_SUM", value).apply()
        }
    var maintenanceSum: String? = preferences.getString("MAINTENANCE_TAXES_SUM", "0.0")
        set(value) {
            field = value
            preferences.edit().putString("MAINTENANCE_TAXES_SUM", value).apply()
        }
    var otherSum: String? = preferences.getString("OTHER_SUM", "0.0")
        set(value) {
            field = value
            preferences.edit().putString("OTHER_SUM", value).apply()
        }
    /**
     * The default is an empty string rather than null, so a title that was never set can be used
     * as a String without a null check.
     */
    var otherExpenseTitle: String? = preferences.getString("OTHER_EXPENSE_TITLE", "")
        set(value) {
            field = value
            preferences.edit().putString("OTHER_EXPENSE_TITLE", value).apply()
        }
    /**
     * The default is true, so crash detection counts as on until a caller explicitly stores false.
     */
    var isCrashDetectionTurnedOn: Boolean = preferences.getBoolean("CRASH_DETECTION_ON", true)
        set(value) {
            field = value
            preferences.edit().putBoolean("CRASH_DETECTION_ON", value).apply()
        }
    var isCrashContactAdded: Boolean = preferences.getBoolean("CRASH_CONTACT_ADDED", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("CRASH_CONTACT_ADDED", value).apply()
        }
    var dontShowMissingCrashContact: Boolean = preferences.getBoolean("DONT_SHOW_MISSING_CRASH_CONTACT", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("DONT_SHOW_MISSING_CRASH_CONTACT", value).apply()
        }
    /**
     * Stored under the key "IS_REPEATE_EXPENSE" with a default of false. As with the other keys,
     * the exact key spelling must be kept to read values that are already saved.
     */
    var isRepeatEveryMonthExpenseChecked: Boolean = preferences.getBoolean("IS_REPEATE_EXPENSE", false)
        set(value) {
            field = value
            preferences.edit().putBoolean("IS_REPEATE_EXPENSE", value).apply()
        }
    /**
     * Reads 0 if no car id has been stored, so callers cannot tell a never-set value apart from a
     * stored id of 0.
     */
    var selectedCarId: Int = preferences.getInt("SELECTED_CAR_ID", 0)
        set(value) {
            field = value
            preferences.edit().putInt("SELECTED_CAR_ID", value).apply()
        }

    companion object
}
