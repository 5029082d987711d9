/*
 * Marker event with no data whose type signals a pager dialog dismissal.
 */
package air.be.mobly.goapp.events

class PagerDialogViewDismissEvent
