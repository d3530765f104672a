/*
 * Dialog click listener that dismisses the dialog for every flag value except 4, which leaves the
 * dialog open and does nothing.
 */
package app.wellanor.ui

import android.content.DialogInterface

class DialogDismissListener(val flag: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (flag) {
            // The `!!` throws NullPointerException if the dialog passed in is null.
            0 -> dialog!!.dismiss()
            1 -> {
                dialog!!.dismiss()
            }
            2 -> {
                dialog!!.dismiss()
            }

            3 -> {
                dialog!!.dismiss()
            }

            4 -> {}

            else -> dialog!!.dismiss()
        }
    }
}
