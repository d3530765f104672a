/*
 * Routes the Add Money screen's LiveData events to navigation or layout changes, acting as the
 * observer body that AddMoneyFragment wraps in an Observer. The [type] given at construction fixes
 * which branch runs on every call: 0 handles the selected option's URI, 1 handles the incoming
 * arguments, 2 handles a picked favourite, and any other value switches the list layout. Branches
 * 0 to 2 read the host's view model, go through AppNavigator or the host's navigateToBankAccount,
 * and use the same fixed id in every transact URI. The event is cast to the type its branch
 * expects, so each observed LiveData must emit that type.
 */
package app.addmoney

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R

/** Observer callbacks of [AddMoneyFragment]; [type] selects the handled event. */
class AddMoneyActionHandler(
    private val host: AddMoneyFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                // The event must be a Boolean or null. It is used only by cashDeposit as the
                // forward-navigation flag, where null falls back to true.
                val animate = event as Boolean?
                val uri = Uri.parse(host.getViewModel().options.uri)
                with(host) {
                    // The option URI's authority picks the destination. An authority not listed
                    // here does nothing.
                    when (uri.authority) {
                        "bankTransfer" -> {
                            val bundle = bundleOf("title" to uri.getQueryParameter("title"))
                            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithExtras("BankListForAddMoneyFragment", 2131362412, null, true), bundle)
                        }
                        "cashDeposit" -> {
                            val bundle = bundleOf("title" to uri.getQueryParameter("title"))
                            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithExtras("AddMoneyCashDeposit", 2131362412, null, animate ?: true), bundle)
                        }
                        "cardToWallet" -> {
                            // Card-to-wallet navigation runs only when at least one favourite is
                            // loaded, and otherwise does nothing.
                            if (getViewModel().favouritesList.size > 0) {
                                // The title falls back from the URI's title parameter to
                                // creditDebitLabel and then to a string resource id.
                                sharedViewModel.setTitle(uri.getQueryParameter("title") ?: getViewModel().creditDebitLabel.get() ?: R.string.transfer_to_own_credit)
                                // Missing transaction-type and payment-mode parameters are stored
                                // as empty strings, not null. This bundle goes inside the URI as
                                // extras, and navigate gets no separate bundle.
                                val bundle = Bundle().apply {
                                    putString("title", uri.getQueryParameter("title"))
                                    putString("FLOW_TYPE", "CARD_TO_WALLET")
                                    putString("wTransactionType", uri.getQueryParameter("wTransactionType") ?: "")
                                    putString("aTransactionType", uri.getQueryParameter("aTransactionType") ?: "")
                                    putString("paymentMode", uri.getQueryParameter("paymentMode") ?: "")
                                }
                                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithExtras("TransferOwnAccFragment", 2131362412, bundle, true), null)
                            }
                        }
                        "bankAccount" -> {
                            navigateToBankAccount(uri, bundleOf("title" to uri.getQueryParameter("title")), true)
                        }
                        "askFriend" -> {
                            val bundle = Bundle().apply {
                                putParcelableArrayList("INTENT_ADD_MONEY_SUBCATEGORIES", getViewModel().options.subCategory)
                            }
                            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithFlag("AddMoneyAskFriend", 2131362412, true), bundle)
                        }
                    }
                }
            }
            // Uses the fragment's own arguments rather than the event. Bundle.getLong returns 0
            // for an absent FAV_ID, so 0 means no favourite was passed.
            1 -> {
                val bundle = host.arguments
                if(bundle !=null) {
                    val favId = bundle.getLong("FAV_ID")
                    if(favId != 0L) {
                        // Takes the first favourite whose URI authority is bankAccount. If none
                        // exists, nothing happens.
                        val option = host.getViewModel().favouritesList.find { Uri.parse(it.uri).authority == "bankAccount" }
                        option?.let {
                            val optionUri = Uri.parse(it.uri)
                            val uri = Uri.parse(option.uri)
                            // Writes the title into the fragment's arguments bundle itself, and
                            // that same bundle is forwarded with forward navigation set to false.
                            bundle.putString("title", optionUri.getQueryParameter("title"))
                            with(host) { navigateToBankAccount(uri, bundle, false) }
                        }
                    }
                }
            }
            2-> {
                // The event must be a Triple whose members are the favourite id, MSISDN and
                // amount, in that order.
                val triple = event as Triple<Any?, Any?, Any?>
                val option = host.getViewModel().favouritesList.find { Uri.parse(it.uri).authority == "bankAccount" }
                option?.let {
                    val uri = Uri.parse(option.uri)
                    val bundle = bundleOf(
                        "title" to uri.getQueryParameter("title"),
                        "FAV_ID" to triple.first,
                        "INTENT_KEY_MSISDN" to triple.second,
                        "amount" to triple.third
                    )
                    with(host) { navigateToBankAccount(uri, bundle, true) }
                }
            }
            else -> {
                // A null event returns without changing the list.
                val data = event as Boolean? ?: return
                // true gives a LinearLayoutManager. false gives a GridLayoutManager with span
                // count 1, which also lays items out in one column.
                val layoutManager: RecyclerView.LayoutManager =
                    if (data) LinearLayoutManager(host.requireActivity())
                    else GridLayoutManager(host.requireActivity(), 1)
                host.getBinding().list.layoutManager = layoutManager
            }
        }
    }
}
