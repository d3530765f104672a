/*
 * A click listener that logs an analytics event and then runs a supplied function, whatever
 * ownerKind is.
 */
package app.payment.ui

import android.view.View
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils

class SavingsClickListener(
    navigateToSavings: PaymentScreenSupplier,
    private val ownerKind: Int,
) : View.OnClickListener {

    /**
     * Stored as Function0 so it can be called like a function; its return value is discarded.
     */
    private val navigateToSavings: Function0<Any?> = navigateToSavings

    override fun onClick(v: View?) {
        when (ownerKind) {
            // Both kinds log the same event and make the same call; the clicked view is not used.
            0 -> onSaveMoreClicked(v)
            else -> onSaveMoreCardClicked(v)
        }
    }

    private fun onSaveMoreClicked(view: View?) {
        AnalyticsUtils.logEvent("smart_saver_balance_card_save_more_clicked")
        navigateToSavings()
    }

    private fun onSaveMoreCardClicked(view: View?) {
        AnalyticsUtils.logEvent("smart_saver_balance_card_save_more_clicked")
        navigateToSavings()
    }
}
