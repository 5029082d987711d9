/*
 * Lists the cars stored in the local database, marks one as current and lets the user either
 * switch the active car or edit one. loadCars fills the adapter and wires its click callbacks, and
 * both callbacks first set selectedCar from the tapped row. A plain tap goes through a
 * confirmation dialog that stores the car's id as the selected-car preference and restarts the app
 * from the splash screen. The edit button stores the id and opens the edit screen.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.MoblyAnalytics
import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.activities.SplashActivity
import air.be.mobly.goapp.adapters.CarActivityAdapter
import air.be.mobly.goapp.databinding.ActivityMyCarsBinding
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import org.json.JSONObject

class MyCarsActivity : BaseActivity<ActivityMyCarsBinding>() {
    /**
     * Car the user last tapped. It starts as the adapter's first item and is read by both click
     * paths and by the dialog callback.
     */
    var selectedCar: Car? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cars)
        setToolbarTitle(getString(R.string.cars_multiple_title))
        setToolbarBackgroundColor(R.color.light_grey)

        loadCars()
    }

    override fun onResume() {
        super.onResume()
    }

    var cars = arrayListOf<Car>()
    fun loadCars() {
        cars = SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java)) as ArrayList<Car>
        if (cars.size > 0) {
            // Mark the stored car as selected, or the first one when none is stored
            (if (MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId != 0) {
                // A stored id that matches no loaded car makes find return null, so in that case
                // no car is marked.
                cars.find { it.id == MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId }
            } else {
                cars[0]
            })?.isSelected = true
        }

        val adapter = CarActivityAdapter(cars)
        activityDataBinding.recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
        activityDataBinding.recycler.setHasFixedSize(true)
        activityDataBinding.recycler.adapter = adapter
        selectedCar = adapter.items.firstOrNull()
        adapter.setOnItemClickListener(object : CarActivityAdapter.ClickListener {
            override fun onClick(position: Int) {
                selectedCar = adapter.items[position]

                    showCarChangeDialog()

            }

            override fun onEditClick(position: Int) {
                selectedCar = adapter.items[position]
                // A car without an id leaves the stored preference and analytics untouched, yet
                // the edit screen still opens.
                if (selectedCar!!.id != null) {
                    MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId = selectedCar!!.id!!

                    val analyticsData = JSONObject()
                    analyticsData.put("edited car license no", selectedCar!!.plateNumber)
                    MoblyAnalytics.log("visit car and dongle screen", analyticsData)
                }
                
                startActivity(Intent(this@MyCarsActivity, AddEditCarActivity::class.java))
            }
        })
    }

    fun showCarChangeDialog() {
        val title: String = resources.getString(R.string.car_change_title)
        val description = resources.getString(R.string.car_change_info)

        val dialog = MoblyDialogView.newInstance(title, description, 26)
        dialog.setOnClickCallback(object: MoblyDialogView.OnClickCallback {
            override fun changeCar() {
                // The dialog reads selectedCar only when the user confirms, so it acts on the car
                // from the most recent tap.
                if (selectedCar!!.id != null) {
                    MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId = selectedCar!!.id!!
                    val analyticsData = JSONObject()
                    analyticsData.put("selected car license no", selectedCar!!.plateNumber)
                    MoblyAnalytics.log("visit car and dongle screen", analyticsData)
                }

                startActivity(Intent(this@MyCarsActivity, SplashActivity::class.java))

                // finishAffinity closes this activity and those below it in the task, so
                // SplashActivity is the only screen left after a car change.
                finishAffinity()
            }
        })

        dialog.show(supportFragmentManager, "")
    }
}
