package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.network.CustomCallback
import air.be.mobly.goapp.network.MoblyRestClient
import air.be.mobly.goapp.viewUtils.dialog.AddNewCategoryDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import air.be.mobly.goapp.viewUtils.dialog.SetTripCategoryDialogView
import android.view.View
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TripsFragment {
    /**
     * Opens the category picker for the trips selected in the adapter. With no selection it shows
     * an error dialog instead.
     */
    internal class ShowCategoryDialogListener(private val fragment: TripsFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            if (!fragment.adapter.selected.isEmpty()) {
                val setDialog: SetTripCategoryDialogView = SetTripCategoryDialogView();
                setDialog.setOnClickCallback(CategoryClickCallback(this, setDialog));

                (if (fragment.customCategory1 != null) fragment.customCategory1 else null)?.let {
                    setDialog.setNewCategoryInBackground(it, true);
                }

                (if (fragment.customCategory2 != null) fragment.customCategory2 else null)?.let {
                    setDialog.setNewCategoryInBackground(it, true);
                }
                setDialog.show(fragment.activity?.supportFragmentManager, "dialog");

            } else {
                val dialog = MoblyDialogView.newInstance(
                        fragment.resources.getString(R.string.error_sorry),
                        fragment.resources.getString(R.string.error_select_trip_category),
                        0)
                dialog.show(fragment.activity?.supportFragmentManager, "dialog")
            }
        }

        /**
         * Passes the picker's choices back to the fragment through the listener that opened it.
         */
        internal class CategoryClickCallback(private val listener: ShowCategoryDialogListener, private val dialogView: SetTripCategoryDialogView) : SetTripCategoryDialogView.OnClickCallback {

            override fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
                val sendDialog = AddNewCategoryDialog()
                sendDialog.isEdit(edit, customNo, catTitle)
                sendDialog.setOnClickCallback(AddEditCategoryCallback(this, edit, customNo))
                sendDialog.show(listener.fragment.activity?.supportFragmentManager, "addDialog")
            }

            override fun onApplyCategory(checkedId: Int) {
                val selectedTripLabels = listener.fragment.adapter.selected
                // Nothing is sent when no option is checked (-1) or no trip is selected.
                if (checkedId != -1 && !selectedTripLabels.isEmpty()) {
                    when (checkedId) {
                        0 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "BUSINESS"))
                        }
                        1 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "PERSONAL"))
                        }
                        2 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "NONE"))
                        }
                        3 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "CUSTOM"))
                        }
                        4 -> {
                            MoblyAnalytics.log("add label to trips", JSONObject().put("labeling", "CUSTOM"))
                        }
                    }

                    // Custom categories are sent to the server by their id, the others by name
                    val payload: MutableList<SingleTripCategoryModel> = ArrayList();
                    for (trip in selectedTripLabels) {
                        var catId = "";
                        // Options 0 to 4 map to BUSINESS, PRIVATE, NONE, CUSTOM1 and CUSTOM2. Any
                        // other id leaves the trip's category unchanged and sends an empty catId.
                        when (checkedId) {
                            0 -> {
                                trip.category = "BUSINESS";
                                catId = "BUSINESS"
                            }
                            1 -> {
                                trip.category = "PRIVATE";
                                catId = "PRIVATE"
                            }
                            2 -> {
                                trip.category = "NONE";
                                catId = "NONE"
                            }
                            3 -> {
                                trip.category = "CUSTOM1";
                                catId = (  if (listener.fragment.customCategory1 != null) listener.fragment.customCategory1 else null )?.id.toString()
                            }
                            4 -> {
                                trip.category = "CUSTOM2";
                                catId = (  if (listener.fragment.customCategory2 != null) listener.fragment.customCategory2 else null )?.id.toString()
                            }
                        }

                        val requestTrip = SingleTripCategoryModel();
                        requestTrip.id = trip.id;
                        requestTrip.category = catId;
                        payload.add(requestTrip);

                        // Trips are relabelled and unchecked locally before the server replies.
                        // None of the callbacks below undo this.
                        trip.checked = false;
                    }

                    val put = TripCategoryRequestModel();
                    put.trips = payload;

                    (listener.fragment.activity as HomeActivity).showLoading();
                    MoblyRestClient(3).updateTripCategory(put, ApplyCategoryCallback(this))

                    // Selection mode ends as soon as the request is sent, without waiting for the
                    // result.
                    listener.fragment.adapter.showCheckBoxes = false;
                    listener.fragment.adapter.notifyDataSetChanged();
                    listener.fragment.binding.containerSelectCategory.visibility = View.GONE;
                    listener.fragment.binding.containerCategory.visibility = View.VISIBLE;
                    listener.fragment.binding.ivEdit.visibility = View.VISIBLE;
                }
            }

            /**
             * Every outcome only hides the loading indicator. The returned trips are not used.
             */
            internal class ApplyCategoryCallback(private val callback: CategoryClickCallback) : CustomCallback<List<SingleTrip>> {

                override fun onFailed(throwable: Throwable) {
                    // The fragment may be detached by the time the reply arrives, so the activity
                    // is checked before it is used.
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }

                override fun onUnauthorized() {
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }

                override fun onSuccess(responseBody: List<SingleTrip>) {
                    if (callback.listener.fragment.activity != null) {
                        (callback.listener.fragment.activity as HomeActivity).hideLoading();
                    }
                }
            }
        }
    }

    /**
     * Deletes custom category 1 or 2 on the server and moves that category's trips to NONE in the
     * list.
     */
    internal class DeleteCategoryCallback(internal val addEdit: IconAddEditCategoryCallback, private val category: Int) : MoblyDialogView.OnClickCallback {

        override fun deleteCategory() {
            addEdit.iconClick.dialog?.deleteCategory(category);

            val items = addEdit.iconClick.setup.fragment.adapter.items;
            var categoryName = ""
            // For any other number no request is made and categoryName stays empty.
            when (category) {
                1 -> {
                    MoblyRestClient(3).deleteCustomCategory(addEdit.iconClick.setup.fragment.customCategory1?.id.toString(),
                            DeleteCustom1Callback(this))
                    categoryName = "CUSTOM1"
                }
                2 -> {
                    MoblyRestClient(3).deleteCustomCategory(addEdit.iconClick.setup.fragment.customCategory2?.id.toString(),
                            DeleteCustom2Callback(this))
                    categoryName = "CUSTOM2"
                }
            }

            // Trips of the deleted category fall back to NONE
            for (trip in items) {
                if (trip.category == categoryName) {
                    trip.category = "NONE";
                }
            }
            // The list is redrawn and the dialog closed before the delete request completes.
            addEdit.iconClick.setup.fragment.adapter.notifyDataSetChanged();
            addEdit.iconClick.dialog?.dismiss();
        }
    }

    internal class DeleteCustom1Callback(private val owner: DeleteCategoryCallback) : Callback<Void> {

        /**
         * On a network failure the fragment keeps its customCategory1 reference.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (owner.addEdit.iconClick.setup.fragment.activity != null) {
                (owner.addEdit.iconClick.setup.fragment.activity as HomeActivity).hideLoading();
            }
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (owner.addEdit.iconClick.setup.fragment.activity != null) {
                (owner.addEdit.iconClick.setup.fragment.activity as HomeActivity).hideLoading();
            }
            // Retrofit calls onResponse for HTTP error statuses too, so the reference is cleared
            // whatever the status.
            owner.addEdit.iconClick.setup.fragment.customCategory1 = null;
        }
    }

    /**
     * Same as DeleteCustom1Callback, but for customCategory2.
     */
    internal class DeleteCustom2Callback(private val owner: DeleteCategoryCallback) : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            if (owner.addEdit.iconClick.setup.fragment.activity != null) {
                (owner.addEdit.iconClick.setup.fragment.activity as HomeActivity).hideLoading();
            }
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (owner.addEdit.iconClick.setup.fragment.activity != null) {
                (owner.addEdit.iconClick.setup.fragment.activity as HomeActivity).hideLoading();
            }
            owner.addEdit.iconClick.setup.fragment.customCategory2 = null;
        }
    }
}
