/*
 * Lets the user pick one car from all cars stored in the local database and passes the choice to a
 * callback. onCreate loads the cars and preselects the one whose id matches the saved preference,
 * or the first car when no id is saved. onViewCreated lists the cars, tracks taps, and on Apply
 * either passes the selection on or shakes the button when nothing is selected. The sheet stays
 * open after Apply, and only Cancel dismisses it here.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyPrefHelper
import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.CarDialogAdapter
import air.be.mobly.goapp.models.car.Car
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectCarDialog : BottomSheetDialogFragment() {
    /**
     * Must be set through setOnClickCallback before Apply is pressed with a car selected.
     */
    private lateinit var onClickCallback: OnClickCallback

    /**
     * The car passed on Apply. While it is null, Apply only shakes the button.
     */
    private var selectedCar: Car? = null

    private var cars: ArrayList<Car> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads every Car row afresh each time the fragment is created.
        cars = SQLite.select().from(Car::class).queryList(FlowManager.getDatabaseForTable(Car::class.java)) as ArrayList<Car>
        selectedCar = null
        if (cars.size > 0) {
            val prefs = MoblyPrefHelper(MoblyApp.instance.appContext)
            // A saved id of 0 counts as no preference. For example, a saved id of 7 with cars of
            // ids 3 and 7 selects the second car, while a saved id of 9 finds no match and leaves
            // selectedCar null.
            if (prefs.selectedCarId != 0) {
                selectedCar = cars.firstOrNull { it.id == prefs.selectedCarId }
            } else {
                selectedCar = cars[0]
            }
            // Only the preselected car gets isSelected set here. On an empty list, or when no id
            // matches, no car is marked.
            selectedCar?.isSelected = true
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogThem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_select_car, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnCancel: AppCompatButton = view.findViewById(R.id.btn_cancel)
        val btnApply: AppCompatButton = view.findViewById(R.id.btn_apply)
        val recycler: RecyclerView = view.findViewById(R.id.recycler)

        val adapter = CarDialogAdapter(cars)

        recycler.layoutManager = LinearLayoutManager(MoblyApp.instance.appContext)
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter

        // Apply defaults to the preferred car, else the first listed item, until a row is tapped.
        selectedCar = selectedCar ?: adapter.items.firstOrNull() as Car?

        adapter.setOnItemClickListener(object : CarDialogAdapter.ClickListener {
            override fun onClick(position: Int) {
                // A tap replaces the selection with the tapped row's item. The isSelected flags
                // are not changed here.
                selectedCar = adapter.items[position] as Car
            }
        })

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnApply.setOnClickListener {
            // The selection can be null at this point only when the adapter had no items. In that
            // case Apply shakes the button instead of calling back.
            when (selectedCar) {
                null -> {
                    val animationShake: Animation = AnimationUtils.loadAnimation(MoblyApp.instance.appContext, R.anim.shake)
                    btnApply.startAnimation(animationShake)
                }
                else -> onClickCallback.onSelectCarClicked(selectedCar!!)
            }
        }

        // Applies the same expansion as PagerDialogView: once the dialog is shown, the peek height
        // is set to the measured sheet height.
        dialog!!.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val parent: CoordinatorLayout = bottomSheet.parent as CoordinatorLayout
            BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
            parent.parent.requestLayout()
        }
    }

    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }

    /**
     * Replaces the standard show so the add uses commitAllowingStateLoss, which avoids a throw
     * when the host has already saved its state. A null manager shows nothing, and a caught
     * IllegalStateException is only logged.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft: FragmentTransaction? = manager?.beginTransaction()
            ft?.add(this@SelectCarDialog, tag)
            ft?.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The single method has a default body that only logs, so an implementer that does not
     * override it ignores the choice.
     */
    interface OnClickCallback {
        fun onSelectCarClicked(car: Car) {
            Log.d("", "")
        }
    }
}
