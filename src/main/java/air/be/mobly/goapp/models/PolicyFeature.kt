/*
 * Holds one policy feature's title and type from JSON; id and policy have no JSON mapping.
 */
package air.be.mobly.goapp.models

import com.dbflow5.structure.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PolicyFeature :
        BaseModel() {

    var id = 0

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("type")
    var type: String = ""

    var policy: InsurancePolicy? = null
}
