/*
 * Base for assistance screens: on creation it shows the shared close icon and wires it to a
 * confirmation dialog built from two string resources, so subclasses get the cancel prompt without
 * extra setup.
 */
package air.be.mobly.goapp.activities.assistance

import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.BaseActivity
import air.be.mobly.goapp.viewUtils.dialog.MoblyDialogView
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

abstract class AssistanceBaseActivity<DB : ViewDataBinding> : BaseActivity<DB>() {


    fun showCancelDialog() {
        var ft = supportFragmentManager?.beginTransaction()
        var dialogMessage = getString(R.string.dongle_cancel_title)
        var dialogSecondMessage = getString(R.string.assistance_cancel_message)
        // 4 selects the assistance-cancel dialog type
        var dialog =
            MoblyDialogView.newInstance(dialogMessage, dialogSecondMessage, 4)
        // If no transaction is available, no dialog is shown; the "dialog" tag identifies it in
        // the fragment manager.
        ft?.let { dialog.show(it, "dialog") }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseDatabinding.ivClose.visibility = View.VISIBLE
        // Tapping close only asks for confirmation; this code does not finish the activity.
        baseDatabinding.ivClose.setOnClickListener {
            showCancelDialog()
        }
    }
}
