package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView

/**
 * The category picker a save or delete from AddEditCategoryListener reports back to, with the
 * listener that opened it (and through it the trips fragment).
 */
class CategoryHost(val owner: SelectCategoryClickListener, val dialog: SetTripCategoryDialogView)
