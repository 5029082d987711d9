package air.be.mobly.goapp.activities

import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView

/**
 * The trips screen and its open category picker, which the add, edit, delete and apply callbacks
 * update.
 */
class TripsCategoryHandler(val activity: TripsActivity, val dialog: SetTripCategoryDialogView)
