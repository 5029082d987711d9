/*
 * Builds a list of pending actions from the stored car, user and dongle rows and a saved call
 * timestamp, shows it in a RecyclerView, and sends each tap to the matching screen or dialog.
 * onCreate sets up the screen and then calls buildToDoItems once. That method reads the database
 * and appends items in a fixed order: car, then dongle, then France assistance. It then binds the
 * adapter and installs a click listener that branches on each item's action string, so those
 * strings must match between building and dispatch.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneErrorFrance
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneFurtherFrance
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.adapters.ActionsToDoAdapter
import air.be.mobly.goapp.adapters.models.ToDoItem
import air.be.mobly.goapp.databinding.ActivityActionsBinding
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import org.json.JSONObject

class ActionsActivity : BaseActivity<ActivityActionsBinding>() {

    /**
     * Set from the first user row on each build; when true, no dongle items are offered.
     */
    var hasClassicInsurance = false
    /**
     * buildToDoItems appends here without clearing, and the adapter is given this same list.
     */
    var todoItems = ArrayList<ToDoItem>()

    fun buildToDoItems() {

        val carList = SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java))
        // Reads every User row, but only the first one is used below, so at least one row must
        // exist.
        val user = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))

        // Only a stored value of exactly 1 counts as classic insurance; any other number is false.
        hasClassicInsurance = user[0].hasClassicInsurance == 1

        val donglesList = SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

        // An empty car table yields a single add-car item.
        if (carList.size == 0) {
            val todoItem = ToDoItem()
            todoItem.iconText = "car"
            todoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
            todoItem.title = resources.getString(R.string.addcar_title)
            todoItem.info = resources.getString(R.string.cars_no_info)
            todoItem.action = "add car"
            todoItems.add(todoItem)
        }

        if (!hasClassicInsurance) {

            // With no dongle rows, the install item appears only for premium users; non-premium
            // users get no dongle item at all.
            if (donglesList.size == 0) {

                if (user[0].isPremium) {
                    val todoItem = ToDoItem()
                    todoItem.iconText = "dongle"
                    todoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
                    todoItem.title = resources.getString(R.string.menu_install_dongle)
                    todoItem.info = resources.getString(R.string.menu_install_dongle_info)
                    todoItem.action = "add dongle"
                    todoItems.add(todoItem)
                }

            } else {
                // Only the first dongle is checked. Lowercasing makes "Disconnected" or
                // "DISCONNECTED" match, while a null status compares unequal and adds nothing.
                if (donglesList[0].status?.toLowerCase() == "disconnected") {
                    val todoItem = ToDoItem()
                    todoItem.iconText = "warning"
                    todoItem.iconDrawable = resources.getDrawable(R.drawable.red_circle)
                    todoItem.title = resources.getString(R.string.menu_dongle_disconnected)
                    todoItem.info = resources.getString(R.string.menu_dongle_disconnected_info)
                    todoItem.action = "dongle disconnected"
                    todoItems.add(todoItem)
                }
            }

        }

        // Offer further assistance during the 24 hours after a 112 call in France
        if (MoblyPrefHelper(this).franceCall112StartTime != 0L) {

            // A stored 0 means no call was recorded, which the enclosing check already rules out.
            val call112Time = MoblyPrefHelper(this).franceCall112StartTime
            // The window is 24*60*60*1000 = 86,400,000 ms. A call saved 23 hours ago shows the
            // item; one saved 25 hours ago does not.
            if ((System.currentTimeMillis() - call112Time) < 24 * 60 * 60 * 1000) {

                val todoItem = ToDoItem()
                todoItem.iconText = "tow-truck"
                todoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
                todoItem.title = resources.getString(R.string.france_further_dialog_title)
                todoItem.info = resources.getString(R.string.france_further_dialog_info)
                todoItem.action = "assistance in france"
                todoItems.add(todoItem)

            }

        }

        // Created only after all conditional items are added, so the list is complete when first
        // shown.
        val adapter = ActionsToDoAdapter(todoItems)

        activityDataBinding.recycler.layoutManager = LinearLayoutManager(this)
        activityDataBinding.recycler.setHasFixedSize(true)
        activityDataBinding.recycler.adapter = adapter

        adapter.setOnItemClickListener(object : ActionsToDoAdapter.ClickListener {
            override fun onClick(pos: Int) {

                // Positions come from the adapter, so the lookup uses the adapter's list rather
                // than rebuilding anything.
                val item = adapter.items[pos]

                // These labels must equal the action values set above ("add car", "add dongle",
                // "dongle disconnected", "assistance in france"). An unmatched action falls
                // through and the tap does nothing.
                when (item.action) {
                    "assistance in france" -> {
                        val data = JSONObject()
                        // Each tap logs the same event name; only the key, whose value is empty,
                        // tells the actions apart.
                        data.put("cta need further help (assistance in France)", "")
                        MoblyAnalytics.log("visit cta screen", data)

                        val transaction = supportFragmentManager?.beginTransaction()
                        val dialog = MoblyDialogView.newInstance("Further assistance", "Has your car been already towed by the highway police team to the nearest road and you need the further assistance help?", 14)
                        // Yes opens the further-assistance screen and No opens the error screen;
                        // this dialog has no other outcome handled here.
                        dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                            override fun onFRFurtherAssistanceYes() {
                                startActivity(Intent(this@ActionsActivity, GetAssistanceFastLaneFurtherFrance::class.java))
                            }

                            override fun onFRFurtherAssistanceNo() {
                                startActivity(Intent(this@ActionsActivity, GetAssistanceFastLaneErrorFrance::class.java))
                            }

                        })
                        dialog.show(transaction, "dialog")
                    }
                    "add car" -> {

                        val data = JSONObject()
                        data.put("cta add your car", "")
                        MoblyAnalytics.log("visit cta screen", data)

                        startActivity(Intent(this@ActionsActivity, AddEditCarActivity::class.java))

                    }
                    "add dongle" -> {

                        val data = JSONObject()
                        data.put("cta install your dongle", "")
                        MoblyAnalytics.log("visit cta screen", data)

                        startActivity(Intent(this@ActionsActivity, AddDongleStep1Activity::class.java))
                    }
                    "dongle disconnected" -> {

                        val data = JSONObject()
                        data.put("cta dongle is disconnected", "")
                        MoblyAnalytics.log("visit cta screen", data)

                        val transaction = supportFragmentManager.beginTransaction()
                        // Unlike the other branches, this one only shows an alert and starts no
                        // activity.
                        val dialog = MoblyDialogView.newInstance(
                                getString(R.string.error_oops),
                                getString(R.string.menu_dongle_disconnected_alert),
                                9)
                        dialog.show(transaction, "dialog")

                    }
                }

            }
        })

    }

    /**
     * Layout and toolbar are set before building, because buildToDoItems uses
     * activityDataBinding.recycler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_actions)
        setToolbarTitle(resources.getString(R.string.actions_title))
        setToolbarBackgroundColor(R.color.light_grey)

        // Items are built only here, so the list reflects the stored data as of this creation.
        buildToDoItems()
    }
}
