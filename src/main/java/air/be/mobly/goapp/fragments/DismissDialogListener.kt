/*
 * Dialog button listener, shared as one object, that closes the clicked dialog.
 */
package air.be.mobly.goapp.fragments

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
