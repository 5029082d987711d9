/*
 * Holds one attachment or image as three nullable strings, all unset until assigned.
 */
package air.be.mobly.goapp.mandrill

class MandrillAttachment {
    var type: String? = null
    var name: String? = null
    var content: String? = null
}
