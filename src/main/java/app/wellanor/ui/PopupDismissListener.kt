/*
 * Dismisses the held PopupWindow when the view it is attached to is clicked; each kind branch
 * calls dismiss and returns, so kind does not change the result.
 */
package app.wellanor.ui

import android.view.View
import android.widget.PopupWindow

class PopupDismissListener(
    private val popupWindow: PopupWindow,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                popupWindow.dismiss()
                return
            }
            1 -> {
                popupWindow.dismiss()
                return
            }
            else -> {
                popupWindow.dismiss()
                return
            }
        }
    }
}
