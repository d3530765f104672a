package app.ui.base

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
                // A null supportActionBar skips the update without error.
                activity.supportActionBar?.setTitle(title)
            }
            1 -> {
                val enabled = value as Boolean
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
            }
            else -> {
                // Pops the back stack up to and including the search entry.
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.popBackStack("myairtel://helpSupport/search", 1)
            }
        }
    }
}
