/*
 * Shared base for the add-dongle screens. Its onCreate shows the base layout's close button and
 * sends taps on it to showCancelDialog. That method builds a dialog from the dongle cancel title
 * and message strings and shows it through a new fragment transaction.
 */
package air.be.mobly.goapp.activities.car_and_dongle

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

abstract class AddDongleBaseActivity<DB : ViewDataBinding> : BaseActivity<DB>() {

    fun showCancelDialog() {

        val transaction = supportFragmentManager?.beginTransaction()
        val dialog = MoblyDialogView.newInstance(

            getString(R.string.dongle_cancel_title),
            getString(R.string.dongle_cancel_message),
            8

        )
        // The dialog appears only when a transaction was obtained; otherwise the tap does nothing.
        if (transaction != null) {
            dialog.show(transaction, "dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseDatabinding.ivClose.apply {
            visibility = View.VISIBLE
        }
        baseDatabinding.ivClose.setOnClickListener {
            showCancelDialog()
        }
    }
}
