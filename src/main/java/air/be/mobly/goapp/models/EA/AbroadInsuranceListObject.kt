/*
 * Maps one abroad insurance entry from JSON and orders entries by start time, so sorting a list
 * puts the earliest start first.
 */
package air.be.mobly.goapp.models.EA

import air.be.mobly.goapp.MoblyUtils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat

class AbroadInsuranceListObject:Comparable<AbroadInsuranceListObject> {

    @Expose
    @SerializedName("pk")
    var pk: Int? = null

    @Expose
    @SerializedName("start")
    var start: String? = null //iso format

    @Expose
    @SerializedName("end")
    var end: String? = null

    @Expose
    @SerializedName("order_id")
    var orderId: Int? = null

    @Expose
    @SerializedName("policy_number")
    var policyNumber: String? = null

    val myFormat = SimpleDateFormat(MoblyUtils.ISO_DATE_FORMAT)
    /**
     * Parses both start strings with myFormat and compares the resulting dates; a negative result
     * means this entry starts earlier.
     */
    override fun compareTo(other:AbroadInsuranceListObject):Int{
        return myFormat.parse(start).compareTo(myFormat.parse(other.start))
    }

}
