/*
 * Handles a click on the trips screen's category button. If the fragment's trips adapter has any
 * selected trip, it opens the category picker and hands it the fragment's filled custom category
 * slots. Otherwise it shows an error dialog asking the user to select a trip. The picker's actions
 * go to a SetTripCategoryClickCallback, which reaches the fragment through this listener's public
 * fragment field.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.view.View

class CategoryButtonClickListener(val fragment: TripsBaseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no adapter set yet no trip is checked.
        if (fragment.tripsAdapter?.selected?.isNotEmpty() == true) {
            val dialog = SetTripCategoryDialogView()
            // The callback gets this listener to reach the fragment and gets the dialog so it can
            // update or close the picker after saves and deletes.
            dialog.setOnClickCallback(SetTripCategoryClickCallback(this, dialog))
            // Each filled slot is pushed into the picker before it is shown; an empty slot is
            // skipped.
            if (fragment.customCategory1 != null) {
                fragment.customCategory1?.let { dialog.setNewCategoryInBackground(it, true) }
            }
            if (fragment.customCategory2 != null) {
                fragment.customCategory2?.let { dialog.setNewCategoryInBackground(it, true) }
            }
            dialog.show(fragment.activity?.supportFragmentManager, "dialog")
        } else {
            // Reached when the adapter is null or its selection is empty.
            val dialog = MoblyDialogView.newInstance(
                fragment.resources.getString(R.string.error_sorry),
                fragment.resources.getString(R.string.error_select_trip_category),
                0
            )
            dialog.show(fragment.activity?.supportFragmentManager, "dialog")
        }
    }

}
