package app.addmoney

import androidx.lifecycle.Observer

/**
 * Observer of [CashDepositFragment]'s view-model events; [caseIndex] picks the event: 0 the
 * messages (shown as a toast), 1 the "find nearest agents" card (opens the agent locator).
 */
class CashDepositCallback(val fragment: CashDepositFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val actions = AddMoneyLocateAgentActions(fragment)
        when (caseIndex) {
            0 -> actions.onErrorEvent(value as Int)
            else -> actions.onCTAClick()
        }
    }
}
