/*
 * Header row that groups trips by month and shows the month's total kilometres.
 */
package air.be.mobly.goapp.adapters.models

class TripListHeaderItem : ListItem() {
    var month: Int = 0
    var monthName: String = ""
    var totalKm: Double = 0.0

    override fun getItemType(): Int {
        return TYPE_HEADER
    }
}
