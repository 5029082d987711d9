/*
 * Describes a dongle that is both parsed from JSON and stored as a DBFlow row keyed by the server
 * id. Its diagnostic events come in two forms. dtcEvents is the in-memory list from parsing, while
 * dtcEventsList loads stored DongleDTCEvent rows by dongle_id through a one-to-many relation.
 */
package air.be.mobly.goapp.models.car

import air.be.mobly.goapp.db.MoblyDB
import com.dbflow5.annotation.Column
import com.dbflow5.annotation.ColumnIgnore
import com.dbflow5.annotation.PrimaryKey
import com.dbflow5.annotation.Table
import com.dbflow5.query.SQLite
import com.dbflow5.structure.BaseModel
import com.dbflow5.structure.OneToMany
import com.dbflow5.structure.oneToMany
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Table(database = MoblyDB::class)
class Dongle : BaseModel() {

    @PrimaryKey(autoincrement = false)
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @Column
    @SerializedName("imei")
    @Expose
    var imei: String? = null

    @Column
    @SerializedName("vin_number")
    @Expose
    var vinNumber: String? = null

    @Column
    @SerializedName("status")
    @Expose
    var status: String? = null

    @Column
    @SerializedName("modified")
    @Expose
    var modified: String? = null

    @Column
    @SerializedName("activated_at")
    @Expose
    var activatedAt: String? = null

    /**
     * Parsed from JSON but never stored, so a dongle read back from the database has false here.
     */
    @ColumnIgnore
    @SerializedName("battery_low")
    @Expose
    var batteryLow: Boolean = false

    /**
     * Not a column. It holds the events exactly as parsed and is separate from the rows reached
     * through the relation below.
     */
    @SerializedName("dtc_events")
    @Expose
    var dtcEvents: List<DongleDTCEvent>? = ArrayList()

    /**
     * The query selects every DongleDTCEvent whose dongle_id equals this dongle's id. The lambda
     * reads id when it runs, so id must be set before the relation loads.
     */
    val dtcEventsOneToMany: OneToMany<DongleDTCEvent> = oneToMany {
        SQLite.select().from(DongleDTCEvent::class).where(DongleDTCEvent_Table.dongle_id.eq(this@Dongle.id))
    }

    /**
     * Reads and writes go through the one-to-many relation above, not through a stored field.
     */
    var dtcEventsList: List<DongleDTCEvent>? by dtcEventsOneToMany
}
