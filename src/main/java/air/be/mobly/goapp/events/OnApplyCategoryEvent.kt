/*
 * Marker event with no data; only its type marks applying a category.
 */
package air.be.mobly.goapp.events

class OnApplyCategoryEvent
