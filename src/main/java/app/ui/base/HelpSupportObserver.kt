package app.ui.base

import androidx.fragment.app.U_2
import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity

class HelpSupportObserver(
    private val activity: HelpAndSupportActivity,
    private val id: Int,
) : Observer<Any?> {

    /**
     * Values are cast without a check, so a value of the wrong type for an id throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        val activity = this.activity
        when (id) {
            0 -> {
                val title = value as String
                // A null A() skips the update without error.
                activity.A()?.w(title)
            }
            1 -> {
                val enabled = value as Boolean
                activity.A()?.n(enabled)
            }
            else -> {
                // Pops the back stack up to and including the search entry.
                val fragmentManager = activity.x()
                fragmentManager.x(U_2(fragmentManager, "myairtel://helpSupport/search", -1, 1), false)
            }
        }
    }
}
