package app.databinding.handlers

import android.widget.RadioGroup

/**
 * The listener the wallet header's binding puts on its BVN/NIN radio group; its callers name no
 * action for a check, so a check changes nothing here.
 */
class RadioCheckedListener(private val handler: BvnNinActionHandler) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {}
}
