/*
 * Gives fragments a shared way to look up the user's current car. The getter loads every stored
 * Car with a database query and matches it against the selected car id kept in preferences.
 */
package air.be.mobly.goapp.fragments

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.models.car.Car

import androidx.fragment.app.Fragment

import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

open class BaseFragment : Fragment() {
    /**
     * Helper function used to get selected car
     * In first usage of app, we have 0 default car id so we return first car
     *
     * @return car
     */
    val currentCar: Car?
        get() {
            var currentCar: Car? = null
            // No filter is applied, so every Car row is loaded on each access.
            val carsWithUserIdCondition = SQLite.select()
                .from(Car::class)
                .queryList(FlowManager.getDatabaseForTable(Car::class.java))
            val dataCarsList = carsWithUserIdCondition
            if (dataCarsList.size > 0) {
                // A stored id of 0 means no car has been chosen yet, so the first row in query
                // order is used.
                if (MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId == 0) {
                    currentCar = dataCarsList[0]
                } else {
                    // This is a linear search, so the getter returns null if no row matches the
                    // stored id, and also when the table is empty.
                    for (dbCar in dataCarsList) {
                        if (dbCar.id == MoblyPrefHelper(MoblyApp.instance.appContext).selectedCarId) {
                            currentCar = dbCar
                            break
                        }
                    }
                }
            }
            return currentCar
        }
}
