/*
 * Serves both observers of DynamicSpinnerView, with kind choosing the branch. Kind 0 shows
 * incoming messages as a long toast, and any other kind applies an index sent through
 * selectionLiveData.
 */
package app.dynamicview

import android.content.res.Resources
import android.widget.Toast
import androidx.lifecycle.Observer
import app.binding.ViewUtils

class ObserverCallback(private val owner: DynamicSpinnerView, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0    -> {
                var msg = value
                // A String is shown as is, and an Int is read as a string resource id. Anything
                // else, null included, becomes empty, and so does a missing resource; an empty
                // message shows no toast.
                if (msg !is String) {
                    if (msg is Int) {
                        msg = try {
                            if (owner.resources.getResourceName(msg) == null) "" else owner.context.getString(msg)
                        } catch (re: Resources.NotFoundException) {
                            ""
                        }
                    } else {
                        msg = ""
                    }
                }
                if (msg.length > 0) {
                    ViewUtils.makeText(msg, owner.context, Toast.LENGTH_LONG).show()
                }
            }
    
            else -> {
                // A null index throws here.
                var currentIndex = (value as Int?)!!
                // Detach the listener so the programmatic selection is not reported as a user pick.
                owner.spinner?.onItemSelectedListener = null
                owner.spinner?.setSelection(currentIndex, false)
                owner.selectItem(currentIndex)
                owner.spinner?.onItemSelectedListener = owner.listener
            }
        }
    }
}
