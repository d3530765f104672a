/*
 * Routes an incoming value to one of five behaviours, chosen by the integer `branch` fixed at
 * construction, and all of them act on the owning requests fragment. Branch 3 builds a reject
 * confirmation dialog from the view model's label fields, and its confirm button is an
 * AddMoneyClickListener with branch 0, which sends the rejection. Branch 2 turns a request into
 * PaymentData and opens the payment deep link, branch 1 posts a boolean to the shared home state,
 * and branch 0 shows a toast. Any other branch navigates to a transact destination. The item's
 * expected type depends on the branch, so a caller that pairs the wrong value with a branch fails
 * at the cast.
 */
package app.addmoney

import android.os.Bundle
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.notify.DoubleUnboxer
import app.notify.StringResolver
import app.wellanor.ui.DialogDismissListener
import app.util2.DeepLinkUris
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.RequestData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyRequestsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

/**
 * `branch` picks the behaviour, and `owner` supplies the context, activity and view models that
 * every branch uses.
 */
class AddMoneyCallbacks(
    val owner: AddMoneyRequestsFragment,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (branch) {
            3 -> {
                // A null item skips the dialog entirely, while a non-null item of another type
                // throws ClassCastException here.
                val request = item as RequestData?
                if (request != null) {
                    // Each label is read from the view model's current LiveData value at call time
                    // and resolved to display text through StringResolver with the fragment.
                    val displayMessage =
                        StringResolver.displayMessage(
                            owner,
                            (owner.getViewModel() as AddMoneyRequestsViewModel).rejectRequestLabel.value
                        )
                    val title =
                        StringResolver.displayMessage(
                            owner,
                            (owner.getViewModel() as AddMoneyRequestsViewModel).rejectConfirmLabel.value
                        )
                    val action =
                        StringResolver.displayMessage(
                            owner,
                            (owner.getViewModel() as AddMoneyRequestsViewModel).confirmLabel.value
                        )
                    val cancelText =
                        StringResolver.displayMessage(
                            owner,
                            (owner.getViewModel() as AddMoneyRequestsViewModel).cancelLabel.value
                        )
                    // The confirm action carries this request and fragment into
                    // AddMoneyClickListener branch 0, which posts the reject call, and the cancel
                    // button gets DialogDismissListener(1).
                    DialogUtils.showAlertDialog(
                        owner.requireContext(),
                        true,
                        displayMessage,
                        title,
                        action,
                        AddMoneyClickListener(0, request, owner),
                        cancelText,
                        DialogDismissListener(1)
                    )
                }
            }

            2 -> {
                // Unlike branch 3, a null request is not skipped: amounts go through
                // DoubleUnboxer.nullSafe, the flow type falls back to an empty string, and
                // navigation still happens.
                val requestData = item as RequestData?
                val paymentData = PaymentData(
                    msisdn = PrefUtils.getAppString("airtelappregisterednumber", ""),
                    amount = DoubleUnboxer.nullSafe(requestData?.amount),
                    totalAmount = DoubleUnboxer.nullSafe(requestData?.amount),
                    currency = PrefUtils.getCurrency2(),
                    countryCode = PrefUtils.getCountryCode(),
                    referenceNumber = requestData?.referenceNo,
                    externalId = UUID.randomUUID().toString(),
                    flowType = requestData?.acceptFlowType ?: ""
                )
                // The receiver is assigned after construction rather than passed to the
                // PaymentData constructor.
                paymentData.receiver = Receiver(
                    name = requestData?.name,
                    msisdn = requestData?.msisdn,
                    accountNo = requestData?.accountNumber,
                    branchCode = requestData?.branchCode
                )

                // The payment screen has to read PaymentData under the same key,
                // INTENT_KEY_PAYMENT_DATA.
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildUri("payment"),
                    bundleOf("INTENT_KEY_PAYMENT_DATA" to paymentData)
                )

            }

            1 -> {
                // This is a non-null cast, so a null item throws here.
                val shouldClear = item as Boolean
                // postValue hands the value to the main thread later, so observers see it
                // asynchronously and only the last of several quick posts.
                owner.sharedViewModel.homeStateLiveData.postValue(shouldClear)

            }

            0 -> {
                ViewUtils.showToast(item, owner.requireContext(), 1)
            }

            else -> {
                // The Triple holds the route string first and an optional bundle second; the third
                // element is not read.
                val destination = item as Triple<String, Bundle?, Any?>
                // If the bundle is null, the account list is not attached and navigation still
                // proceeds with a null bundle.
                destination.second.apply {
                    this?.putParcelableArrayList(
                        "INTENT_USER_ACCOUNTS",
                        owner.sharedViewModel.homeItems as ArrayList<android.os.Parcelable>
                    )
                }
                // The route is built for the add-money flow host, so the destination opens inside
                // that navigation container.
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        destination.first,
                        R.id.fragmentAddMoneyFlowHost,
                        null,
                        false
                    ),
                    destination.second
                )
            }
        }
    }
}
