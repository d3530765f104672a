/*
 * Variant 0 navigates to a deep-linked screen. Other variants turn one mini statement entry into a
 * SuccessDto holding a message and three detail rows: amount, date and transaction ID. That DTO is
 * packed into a Bundle with flow-type and display flags. The result is not navigated to directly
 * but posted to the view model's pairEvents under the "transactionsHistoryDetails" key.
 */
package app.pridedex.ui

import android.os.Bundle
import app.navigation.AppNavigator
import app.notify.AmountFormatter
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DateUtils

/**
 * Variant 0 navigates to a screen; any other variant opens the details of a mini statement entry.
 */
public class MiniStatementCallback(public val fragment: PrideDexFragment, public val variant: Int) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The cast is unchecked, so an argument that is not a Pair throws
                // ClassCastException; the String and Bundle types are not verified here.
                val screen: String = (p1 as Pair<String, Bundle?>).first
                val extras: Bundle? = p1.second
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(screen), extras)
            }
            else -> {
                // A null item is accepted, and every field below then falls back to null, the
                // current time or an empty string.
                val item = p1 as MiniStatementResponseModel.TagData?
                val transactionStatus = item?.transactionType
                // The comparison ignores case and is false for a null type, so "cr" counts as
                // Credit while null or any other value counts as Debit.
                val statusText =
                    if (transactionStatus.equals("CR", true)) "Credit" else "Debit"
                // The same prefixed amount text appears in both the message and the Amount row.
                val amount = "\u20A6 ${AmountFormatter.format(item?.amount)}"
                val title = item?.ctas?.firstOrNull()?.title
                // For type "CR" and a first CTA titled "Successful", this reads "Credit of
                // <amount> is Successful"; with no CTAs, the interpolated title is the text
                // "null".
                val message = "$statusText of $amount is $title"

                val details = ArrayList<TransactionDetail>()

                details.add(
                    TransactionDetail(
                        key = "Amount",
                        value = amount
                    )
                )
                // A missing transaction date falls back to the current time, so the date row is
                // never empty.
                val timestamp = item?.transactionDate ?: System.currentTimeMillis()
                details.add(
                    TransactionDetail(
                        key = "Transaction Date",
                        value = DateUtils.formatTimestamp(
                            timestamp,
                            AppResources.resources.getString(R.string.full_date_time_format)
                        )
                    )
                )
                // A missing ID shows as an empty string in this row, while txnId in the DTO below
                // stays null.
                details.add(
                    TransactionDetail(
                        key = "CBS Transaction ID",
                        value = item?.transactionId ?: ""
                    )
                )
                val successDto = SuccessDto(
                    status = true,
                    message = message,
                    transactionDetail = details,
                    txnId = item?.transactionId,
                    transactionTypeDetailValue = item?.transactionType
                )

                // These keys and the Parcelable DTO make up the arguments that the receiving
                // transaction details screen reads.
                val successDtoBundle = Bundle().apply {
                    putInt("INTENT_PAYMENT_FLOW_TYPE", PaymentFlowType.TRANSACTION_DETAILS.value)
                    putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", false)
                    putParcelable("INTENT_SUCCESS", successDto)
                    putBoolean("issavingsaccounthistory", true)
                }

                // The event is handed to the view model rather than navigated to here, so whatever
                // observes pairEvents performs the navigation.
                fragment.viewModel.pairEvents.postValue(
                    "transactionsHistoryDetails" to successDtoBundle
                )
            }
        }
    }
}
