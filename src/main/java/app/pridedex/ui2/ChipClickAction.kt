/*
 * Handles an amount chip tap: it logs an event, reduces the chip's text to a number, writes it to
 * amountState, sends an AmountEvent and sets selectedState to true.
 */
package app.pridedex.ui2

import amountactions.AmountEvent
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import androidx.compose.runtime.MutableState

class ChipClickAction(
    private val chips: AmountChips,
    private val onChipSelected: (Any) -> Unit,
    private val amountState: MutableState<String>,
    private val selectedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        AnalyticsUtils.logEvent("smart_saver_amount_entered_by_options")
        // Keeps only digits and dots, so "₦1,500.00" becomes 1500.0; a null or unparsable amount
        // gives 0.0.
        val amount = chips.amount
            ?.replace(Regex("[^\\d.]"), "")
            ?.toDoubleOrNull() ?: 0.0

        // 1500.0 is stored as "1500" and 1500.5 stays "1500.5", but the event still gets "1500.0".
        val formattedAmount = if (amount % 1.0 == 0.0) {
            amount.toInt().toString()
        } else {
            amount.toString()
        }

        amountState.value = formattedAmount
        onChipSelected(AmountEvent(amount.toString()))
        selectedState.value = true
    }
}
