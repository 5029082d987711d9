/*
 * Builds the user's list of pending actions from local database rows and stored preferences, then
 * shows it in a RecyclerView, or shows an empty-state container when nothing is pending. Once the
 * view exists, loadTodoItems reads the Car, User, LEZModel and Dongle tables and appends items in
 * a fixed order: LEZ notices, the add-car prompt, a dongle install or disconnected warning, and
 * the France assistance item. Each item carries an action string that the click listener matches
 * to log an analytics event and open an activity or dialog. Opening an LEZ item also raises a
 * per-city view counter and deletes that LEZ row, so the next load leaves it out.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneErrorFrance
import air.be.mobly.goapp.activities.assistance.GetAssistanceFastLaneFurtherFrance
import air.be.mobly.goapp.activities.car_and_dongle.AddDongleStep1Activity
import air.be.mobly.goapp.activities.car_and_dongle.AddEditCarActivity
import air.be.mobly.goapp.adapters.ActionsToDoAdapter
import air.be.mobly.goapp.adapters.models.ToDoItem
import air.be.mobly.goapp.databinding.FragmentNotificationActionsBinding
import air.be.mobly.goapp.models.LEZModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.viewUtils.dialog.LEZDialog
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

import org.json.JSONObject

class NotificationActionsFragment : Fragment() {

    /**
     * Public flag that is true only between onStart and onStop, so callers can tell whether the
     * fragment is started.
     */
    var isStarted: Boolean = false
    private lateinit var binding: FragmentNotificationActionsBinding
    /**
     * Recomputed from the first User row on every load; while true, neither dongle item is
     * offered.
     */
    private var hasClassicInsurance: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned here, before onViewCreated runs loadTodoItems, which writes
        // to its views; attachToParent is false because the fragment manager adds the returned
        // root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_actions, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, so the list is rebuilt each time the view
        // is recreated.
        loadTodoItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the never-show flag for Brussels, Ghent or Antwerp, matching the city name in any
     * letter case; a null city or any other name changes nothing.
     */
    fun disableLezForCity(city: String?) {
        when(city?.toLowerCase()) {
            "brussels" -> MoblyPrefHelper(MoblyApp.instance.appContext).dontShowBrusellesLEZ = true
            "ghent" -> MoblyPrefHelper(MoblyApp.instance.appContext).dontShowGhentLEZ = true
            "antwerp" -> MoblyPrefHelper(MoblyApp.instance.appContext).dontShowAntwerpLEZ = true
        }
    }

    /**
     * Adds one to the stored dialog view count for the matching city, so a stored 2 for "Ghent"
     * becomes 3; a null or unknown city leaves every count unchanged.
     */
    fun countLezDialogView(city: String?) {
        when (city?.toLowerCase()) {
            "brussels" -> MoblyPrefHelper(MoblyApp.instance.appContext)
                .brusselesDialogViews = MoblyPrefHelper(MoblyApp.instance.appContext)
                .brusselesDialogViews + 1
            "ghent" -> MoblyPrefHelper(MoblyApp.instance.appContext)
                .ghentDialogViews = MoblyPrefHelper(MoblyApp.instance.appContext)
                .ghentDialogViews + 1
            "antwerp" -> MoblyPrefHelper(MoblyApp.instance.appContext)
                .antwerpDialogViews = MoblyPrefHelper(MoblyApp.instance.appContext)
                .antwerpDialogViews + 1
        }
    }


    /**
     * Replaced with a new list on each load, so the adapter created in that load holds exactly the
     * items built by that call.
     */
    var todoItems: ArrayList<ToDoItem> = ArrayList()
    /**
     * The order of the sections below is the order the items appear on screen.
     */
    fun loadTodoItems() {
        todoItems = ArrayList()
        // Each query reads every row of its table synchronously on the calling thread.
        val carsModel = SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java))
        val usersModel = SQLite.select().from(User::class).queryList(FlowManager.getDatabaseForTable(User::class.java))
        val lezModel =
            SQLite.select().from(LEZModel::class).queryList(FlowManager.getDatabaseForTable(LEZModel::class.java))
        // Precondition: the User table must hold at least one row, otherwise indexing [0] throws;
        // a stored value of 1 means classic insurance and any other value means none.
        hasClassicInsurance = usersModel[0].hasClassicInsurance == 1
        val dongle =
            SQLite.select().from(Dongle::class).queryList(FlowManager.getDatabaseForTable(Dongle::class.java))

        if (lezModel.size > 0) {
            lezModel.forEach {
                val toDoItem = ToDoItem()
                // The stored image id is turned into a drawable resource id with toInt(); when it
                // is null the item has no icon.
                toDoItem.iconDrawable = it.imageResourceId?.let { it1 -> resources.getDrawable(it1.toInt()) }
                toDoItem.title = (it.title.toString())
                toDoItem.info = (MoblyApp.instance.appContext.resources.getString(R.string.lez_notification_info))
                toDoItem.action = ("lez")
                // The LEZ row is kept on the item so the "lez" click branch can read its title,
                // info, buttons, city and URL.
                toDoItem.lezModel = it

                todoItems.add(toDoItem)
            }
        }


        // The add-car prompt appears only when the Car table is empty.
        if (carsModel.size == 0) {
            var toDoItem = ToDoItem()
            toDoItem.iconText = ("car")
            toDoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
            toDoItem.title = (resources.getString(R.string.addcar_title))
            toDoItem.info = (resources.getString(R.string.cars_no_info))
            toDoItem.action = ("add car")
            todoItems.add(toDoItem)
        }

        if(!hasClassicInsurance) {
            // With no dongle rows, the install prompt appears only for premium users; otherwise
            // only the first dongle's status is checked, in any letter case, against
            // "disconnected".
            if (dongle.size == 0) {
                if (usersModel[0].isPremium) {
                    var toDoItem = ToDoItem()
                    toDoItem.iconText = ("dongle")
                    toDoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
                    toDoItem.title = (resources.getString(R.string.menu_install_dongle))
                    toDoItem.info = (resources.getString(R.string.menu_install_dongle_info))
                    toDoItem.action = ("add dongle")
                    todoItems.add(toDoItem)
                }
            } else {
                if (dongle[0].status?.toLowerCase() == "disconnected") {
                    var toDoItem = ToDoItem()
                    toDoItem.iconText = ("warning")
                    toDoItem.iconDrawable = resources.getDrawable(R.drawable.red_circle)
                    toDoItem.title = (resources.getString(R.string.menu_dongle_disconnected))
                    toDoItem.info = (resources.getString(R.string.menu_dongle_disconnected_info))
                    toDoItem.action = ("dongle disconnected")
                    todoItems.add(toDoItem)
                }
            }
        }

        // The France assistance item stays for one day after the 112 call started
        if (MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime != 0L) {
            // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms; a start time 1,000 ms ago shows
            // the item, one 90,000,000 ms ago does not, and a stored 0 skips the check entirely.
            if (System.currentTimeMillis() - MoblyPrefHelper(MoblyApp.instance.appContext).franceCall112StartTime < 24 * 60 * 60 * 1000) {
                var toDoItem = ToDoItem()
                toDoItem.iconText = ("tow-truck")
                toDoItem.iconDrawable = resources.getDrawable(R.drawable.yellow_circle)
                toDoItem.title = (resources.getString(R.string.france_further_dialog_title))
                toDoItem.info = (resources.getString(R.string.france_further_dialog_info))
                toDoItem.action = ("assistance in france")
                todoItems.add(toDoItem)
            }
        }

        // A non-empty list shows the recycler container and hides the no-actions container; an
        // empty one does the reverse in the else branch.
        if (todoItems.size > 0) {
            var adapter = ActionsToDoAdapter(todoItems)
            binding.containerRecycler.visibility = View.VISIBLE
            binding.containerNoActions.visibility = View.GONE
            // The layout manager and adapter are set anew on every load, replacing those from any
            // earlier call.
            binding.recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
            binding.recycler.setHasFixedSize(true)
            binding.recycler.adapter = adapter
            adapter.setOnItemClickListener(object : ActionsToDoAdapter.ClickListener {
                override fun onClick(pos: Int) {
                    // The position indexes this adapter's own items, so a click always resolves
                    // against the list built in this load.
                    val item = adapter.items[pos]
                    when (item.action) {
                        "add car" -> {
                            // Each branch logs the same event name with a JSON object whose single
                            // key names the tapped call-to-action and whose value is an empty
                            // string.
                            var json = JSONObject()
                            json.put("cta add your car", "")
                            MoblyAnalytics.log("visit notification log", json)
                            startActivity(Intent(MoblyApp.instance.appContext, AddEditCarActivity::class.java))
                        }
                        "add dongle" -> {
                            var json = JSONObject()
                            json.put("cta install your dongle", "")
                            MoblyAnalytics.log("visit notification log", json)
                            startActivity(Intent(MoblyApp.instance.appContext, AddDongleStep1Activity::class.java))
                        }
                        "dongle disconnected" -> {
                            var json = JSONObject()
                            json.put("cta dongle is disconnected", "")
                            MoblyAnalytics.log("visit notification log", json)
                            val dialog = MoblyDialogView.newInstance(
                                MoblyApp.instance.appContext.resources.getString(R.string.menu_install_dongle),
                                getString(R.string.menu_dongle_disconnected_alert),
                                9
                            )
                            dialog.show(activity?.supportFragmentManager?.beginTransaction(), "dialog")
                        }
                        "assistance in france" -> {
                            var json = JSONObject()
                            json.put("cta need further help (assistance in France)", "")
                            MoblyAnalytics.log("visit notification log", json)
                            val dialog = MoblyDialogView.newInstance(
                                "Further assistance",
                                "Has your car been already towed by the highway police team to the nearest road and you need the further assistance help?",
                                14
                            )
                            // The dialog decides which callback fires; Yes opens the
                            // further-assistance screen and No opens the error screen.
                            dialog.setOnClickCallback(object : MoblyDialogView.OnClickCallback {
                                override fun onFRFurtherAssistanceYes() {
                                    startActivity(
                                        Intent(
                                            MoblyApp.instance.appContext,
                                            GetAssistanceFastLaneFurtherFrance::class.java
                                        )
                                    )
                                }

                                override fun onFRFurtherAssistanceNo() {
                                    startActivity(
                                        Intent(
                                            MoblyApp.instance.appContext,
                                            GetAssistanceFastLaneErrorFrance::class.java
                                        )
                                    )
                                }
                            })
                            dialog.show(activity?.supportFragmentManager?.beginTransaction(), "dialog")
                        }
                        "lez" -> {
                            var json = JSONObject()
                            json.put("cta open LEZ pop-up", "")
                            MoblyAnalytics.log("visit notification log", json)
                            var dialog : LEZDialog? = null
                            // The title, info and type are copied out once so the null checks
                            // below and the LEZDialog arguments use the same values.
                            val _lez = item.lezModel
                            val title = _lez?.title
                            val info = _lez?.info
                            val type = _lez?.type

                            // The dialog is built only when the row, title and type are all
                            // non-null; otherwise it stays null, every dialog?. call below does
                            // nothing, and the count and delete at the end still run.
                            if(_lez != null && title != null && type != null) {
                                dialog =
                                    LEZDialog.newInstance(
                                        title,
                                        Html.fromHtml(info),
                                        _lez.leftButtonText,
                                        _lez.rightButtonText,
                                        type.toInt()
                                    )
                            }
                            // An image is set on the dialog only when the LEZ row carries an image
                            // id.
                            _lez?.imageResourceId?.let { dialog?.setImage(true, it.toInt()) }
                            dialog?.setOnClickCallback(object : LEZDialog.OnClickCallback {
                                // Choosing not to show again sets the preference flag for this
                                // row's city through disableLezForCity.
                                override fun dontShowAgainClicked() {
                                    disableLezForCity(_lez?.city)
                                }

                                // The row's action URL is opened with ACTION_VIEW, so the system
                                // picks the app that handles it.
                                override fun loadURL() {
                                    val urlIntent = Intent(
                                        Intent.ACTION_VIEW, Uri.parse(_lez?.actionURL)
                                    )
                                    startActivity(urlIntent)
                                }
                            })
                            dialog?.show(activity?.supportFragmentManager, "dialog")

                            // The view count and row deletion happen on every tap, before any
                            // dialog button is chosen; after deletion the item stays in the
                            // current list until loadTodoItems runs again.
                            countLezDialogView(_lez?.city)
                            _lez?.delete()
                        }
                    }
                }
            })
        } else {
            // Empty state: no item qualified, so only the no-actions container is visible.
            binding.containerRecycler.visibility = View.GONE
            binding.containerNoActions.visibility = View.VISIBLE
        }
    }


    /**
     * Only forwards the visibility hint to the base Fragment; the list is not rebuilt here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
