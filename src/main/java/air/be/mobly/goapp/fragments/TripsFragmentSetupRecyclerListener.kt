package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.TripDetailsActivity
import air.be.mobly.goapp.adapters.TripsAdapter
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.content.Intent
import android.view.View

/*
 * Class is called when something happens to particular trip item in list and
 * 1) when checkbox is clicked, method, that calculates number of selected trips is called and how all trips textView is changed
 *      based on counted number
 * 2) when  trip item is clicked, redirect to TripDetailsActivity
 * 3) when trip icon is clicked, the category dialog is shown
 * @param pos is position of clicked item in list
 */
class TripsFragmentSetupRecyclerListener(
    val fragment: TripsFragment
) : TripsAdapter.ClickListener {
    /**
     * Each toggle moves the count by exactly one, so it only stays right if every checkbox change
     * is reported here once. The label and the select-all icon are redrawn from it.
     */
    override fun onCheckBoxClick(checked: Boolean) {
        if (checked) {
            fragment.numberOfSelectedTrips++
        } else fragment.numberOfSelectedTrips--
        fragment.binding.tvSelectedTrips.text =
            String.format(
                fragment.resources.getString(R.string.trips_category_selected),
                fragment.numberOfSelectedTrips.toString()
            )

        // Every row counts as checked when the count equals the adapter's item count. With an
        // empty list both are zero, so it reads as all selected.
        if (fragment.numberOfSelectedTrips == fragment.adapter.itemCount) {
            fragment.allSelected = true
            fragment.binding.ivSelectAll.setImageResource(R.drawable.deselect_all)
        } else {
            fragment.allSelected = false
            fragment.binding.ivSelectAll.setImageResource(R.drawable.select_all)
        }
    }

    override fun onClick(pos: Int, aView: View) {
        val item = fragment.adapter.getItem(pos)
        // When no item exists at pos, the tap is ignored and no details screen opens.
        item?.let {
            // The fragment must be hosted by HomeActivity, or this cast throws.
            val intent = Intent(fragment.activity as HomeActivity, TripDetailsActivity::class.java)
            // The id is sent as a String under "tripId", so the receiver must read a string extra.
            intent.putExtra(
                "tripId",
                it.id.toString()
            )
            intent.putExtra("category", it.category)
            fragment.startActivity(intent)
        }
    }

    override fun onIconClick(position: Int) {
        val dialog = SetTripCategoryDialogView()

        dialog.setOnClickCallback(IconClickCallback(this, position, dialog))
        // Each custom category that is set is added to the dialog before it is shown.
        fragment.customCategory1?.let {
            dialog.setNewCategoryInBackground(it, true)
        }

        fragment.customCategory2?.let {
            dialog.setNewCategoryInBackground(it, true)
        }

        dialog.show(fragment.activity?.supportFragmentManager, "dialog")
    }
}
