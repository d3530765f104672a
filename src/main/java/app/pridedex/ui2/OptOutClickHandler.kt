package app.pridedex.ui2

import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import androidx.compose.runtime.MutableState

/**
 * Click handler of the Smart Saver opt-out action: logs the click, then withdraws a positive
 * balance, or otherwise hides the opt-out dialog and closes the account.
 */
class OptOutClickHandler(
    val balance: Double,
    val onWithdraw: () -> Unit,
    val onCloseAccount: () -> Unit,
    val showOptOutDialog: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The click is logged before branching, so both paths are recorded.
     */
    override fun invoke() {
        AnalyticsUtils.logEvent("smart_saver_opt_out_clicked")
        // Only a balance above zero withdraws. Zero, negative or NaN takes the close path.
        if (balance > 0.0) onWithdraw()
        else {
            showOptOutDialog.value = false
            onCloseAccount()
        }
    }
}
