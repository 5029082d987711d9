/*
 * Display data for a to-do card: an icon given as a drawable or as text with a color, an optional
 * LEZModel, and title, info and action text.
 */
package air.be.mobly.goapp.adapters.models

import air.be.mobly.goapp.models.LEZModel

import android.graphics.drawable.Drawable

class ToDoItem {
    var iconDrawable: Drawable? = null
    var iconText: String = ""
    var iconColor: Int = 0x000000
    var lezModel: LEZModel? = null
    var title: String = ""
    var info: String = ""
    var action: String = ""
}
