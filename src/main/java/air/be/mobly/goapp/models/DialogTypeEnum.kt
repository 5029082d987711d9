/*
 * Maps each dialog kind to a fixed integer code, from 1 through 6.
 */
package air.be.mobly.goapp.models

enum class DialogTypeEnum(val type: Int) {
    CRASH_DETECTION(1),
    BATTERY_WASTAGE(2),
    BATTERY_LOW(3),
    LEZ(4),
    LEZ_DONT_SHOW(5),
    ABROAD(6)
}
