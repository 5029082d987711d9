/*
 * Holds an entry's texts, button labels, image resource, city and action link; every field starts
 * null and has no JSON mapping.
 */
package air.be.mobly.goapp.models

import com.dbflow5.structure.BaseModel

class LEZModel : BaseModel() {
    var id: Int? = null
    var type: Int? = null
    var title: String? = null
    var info: String? = null
    var leftButtonText: String? = null
    var rightButtonText: String? = null
    var imageResourceId: Int? = null
    var city: String? = null
    var actionURL: String? = null
}
