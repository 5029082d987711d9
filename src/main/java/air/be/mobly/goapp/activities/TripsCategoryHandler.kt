package air.be.mobly.goapp.activities

import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView

/**
 * The category picker's callback on the trips screen, with the screen and the picker it serves.
 */
abstract class TripsCategoryHandler(val activity: TripsActivity, val dialog: SetTripCategoryDialogView) :
    SetTripCategoryDialogView.OnClickCallback
