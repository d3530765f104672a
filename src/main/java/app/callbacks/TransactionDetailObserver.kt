/*
 * Reacts to observed values for the transaction history screen according to kind. Kind 0 schedules
 * a delayed task on the main thread. Kinds 1 and 2 turn a deep-link key and an argument bundle
 * into a URI and navigate from the host's activity. Every other kind takes a TransactionCardDto
 * and builds an ordered list of label/value rows plus a SuccessDto. It then posts them in a bundle
 * to historyViewModel.pairEvents. The host's userViewModel supplies the row labels, and
 * historyViewModel supplies the credit and debit labels and the event channel.
 */
package app.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.navigation.AppNavigator
import app.binding.TextFormat
import app.notify.StringResolver
import app.tasks.TaskRunnable
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DateUtils

class TransactionDetailObserver(
    @JvmField val host: TransactionHistoryFragment,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val host = this.host
        when (this.kind) {
            0 -> {
                // The cast only checks the payload type. The actual work is a TaskRunnable for the
                // host with kind 17, posted on the main looper after 200 ms.
                val value = value as Void?
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(host, 17), 200L)
            }
            1 -> {
                val transferMoneyTypes = value as Pair<String, Bundle>
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val navController = host.requireActivity()
                val uri = DeepLinkUris.buildUri(transferMoneyTypes.first)
                AppNavigator.navigate(navController, uri, transferMoneyTypes.second)
            }
            2 -> {
                val value = value as Triple<String, Bundle, Boolean>
                val navController = host.requireActivity()
                // The URI is built from the key, the transactionNavigation graph id, the arguments
                // and the Boolean flag. The same arguments go to navigate as well.
                val uri = DeepLinkUris.buildTransactUriWithFlags(
                    value.first,
                    R.id.transactionNavigation,
                    value.second,
                    value.third,
                )
                AppNavigator.navigate(navController, uri, value.second)
            }
            else -> {
                val transactionCardDto = value as TransactionCardDto
                // The match ignores case, so "cr" or "Cr" selects the credit label. Any other
                // type, including an empty string, selects the debit label.
                val savingsAccountContribution = if (transactionCardDto.transactionType.equals("CR", true)) {
                    StringResolver.resolve(host, host.historyViewModel.creditLabel.value)
                } else {
                    StringResolver.resolve(host, host.historyViewModel.debitLabel.value)
                }
                val statusCode = transactionCardDto.statusCode.toString()
                // Only statusCode 0 counts as success. For example, statusCode 5 gives statusCode
                // "5" and status false in the SuccessDto.
                val isFailed = transactionCardDto.statusCode != 0
                // The card's own message wins. Only when it is null is successMessageLabel
                // resolved with four arguments: the chosen credit or debit label, the naira sign,
                // the formatted amount and the card's state.
                val transactionTypeMessage: String? = transactionCardDto.transactionTypeMessage ?: StringResolver.resolve(
                    host,
                    host.userViewModel.successMessageLabel.value,
                    savingsAccountContribution,
                    "₦",
                    TextFormat.formatAmountWithDecimals(transactionCardDto.amount),
                    transactionCardDto.state,
                )
                // The row order is: CTA rows one to three, amount, CTA rows four to seven, date,
                // transaction id, then CTA row eight. Each CTA row uses the first CTA whose title
                // equals the resolved label, with the label as key and the CTA text as value. A
                // null ctas list adds no CTA rows.
                val arrayList = ArrayList<TransactionDetail>()
                // CTA-backed rows are only added when a CTA with the matching title exists
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, host.userViewModel.firstCtaLabel().value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, host.userViewModel.firstCtaLabel().value), it.text))
                }
                // From the second label onward, the label's value is itself cast to
                // ObservableValue<String> before it is resolved. Any other type there throws
                // ClassCastException.
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.secondCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.secondCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.thirdCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.thirdCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                // The amount row is always added, as the naira sign, a space and the amount with
                // decimals.
                arrayList.add(TransactionDetail(StringResolver.resolve(host, host.userViewModel.amountLabel.value), "₦ ${TextFormat.formatAmountWithDecimals(transactionCardDto.amount)}"))
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.fourthCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.fourthCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.fifthCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.fifthCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.sixthCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.sixthCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.seventhCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.seventhCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                // The date row is always added, using the pattern stored in the string resource
                // date_time_format_3.
                arrayList.add(TransactionDetail(StringResolver.resolve(host, host.userViewModel.dateLabel.value), DateUtils.formatTimestamp(transactionCardDto.transactionDate, AppResources.resources.getString(R.string.date_time_format_3))))
                // An empty transactionId skips this row, but txnId in the SuccessDto still
                // receives the empty string.
                if (transactionCardDto.transactionId.length > 0) {
                    arrayList.add(TransactionDetail(transactionCardDto.transactionIdText, transactionCardDto.transactionId))
                }
                transactionCardDto.ctas?.find { it.title == StringResolver.resolve(host, (host.userViewModel.eighthCtaLabel.value as ObservableValue<String>).value) }?.let {
                    arrayList.add(TransactionDetail(StringResolver.resolve(host, (host.userViewModel.eighthCtaLabel.value as ObservableValue<String>).value), it.text))
                }
                val transactionId = transactionCardDto.transactionId
                val transactionTypeDetailKey = transactionCardDto.transactionTypeDetailKey
                val transactionTypeDetailValue = transactionCardDto.transactionTypeDetailValue
                val successDto = SuccessDto(
                    statusCode = statusCode,
                    status = !isFailed,
                    message = transactionTypeMessage,
                    transactionDetail = arrayList,
                    txnId = transactionId,
                    transactionTypeDetailKey = transactionTypeDetailKey,
                    transactionTypeDetailValue = transactionTypeDetailValue,
                )
                // These keys are how the destination reads its input. The flow type is
                // TRANSACTION_DETAILS, the toolbar home button stays visible, and the savings flag
                // comes from historyViewModel.
                val bundle = Bundle().apply {
                    putInt("INTENT_PAYMENT_FLOW_TYPE", PaymentFlowType.TRANSACTION_DETAILS.value)
                    putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", false)
                    putBoolean("issavingsaccounthistory", host.historyViewModel.isSavingsAccount)
                    putParcelable("INTENT_SUCCESS", successDto)
                }
                // Nothing navigates here. The pair is posted to pairEvents under the key
                // "transactionsHistoryDetails", and whatever observes that channel acts on it.
                host.historyViewModel.pairEvents.post(Pair("transactionsHistoryDetails", bundle))
            }
        }
    }
}
