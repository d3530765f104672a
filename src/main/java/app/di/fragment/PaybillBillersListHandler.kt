/*
 * Acts as one observer for both streams of PaybillBillersListFragment, with the branch chosen by
 * kind. For kind 0, a successful billers result replaces the stored biller with the matching entry
 * from the fresh list, but only while awaitingBiller is set. It then clears earlier selections and
 * opens the biller form. When no entry matches, the activity is finished instead. Any other kind
 * treats the input as a tapped Biller and opens the same form in the same way, with a different
 * last navigation argument.
 */
package app.di.fragment

import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse

class PaybillBillersListHandler(private val fragment: PaybillBillersListFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // A null result, a non-success state or awaitingBiller being false all fall
                // through and do nothing.
                val result = input as ResultState<*>?
                if (result is ResultState.Success<*> && fragment.sharedViewModel.awaitingBiller) {
                    val response = result.data as BillerListResponse
                    val billers = response.billersList
                    val targetCode = fragment.sharedViewModel.biller?.code
                    // The first biller whose code equals the stored biller's code wins. A null
                    // list, or no match, finishes the activity.
                    val foundBiller: Biller? = billers?.firstOrNull { it.code == targetCode }
                    if (foundBiller == null) {
                        fragment.requireActivity().finish()
                    } else {
                        fragment.sharedViewModel.biller = foundBiller
                        // Clearing these keeps amounts, references and bundles chosen for an
                        // earlier biller from reaching the form.
                        fragment.sharedViewModel.selectedAmount = null
                        fragment.sharedViewModel.reference = null
                        fragment.sharedViewModel.customerNumber = null
                        fragment.sharedViewModel.selectedBundle = null
                        fragment.sharedViewModel.bundle = null

                        AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("PaybillBillerFormFragment", 2131362412, null, false), null)
                    }
                }

                Unit
            }

            else -> {
                // Any kind other than 0 lands here. A null or non-Biller input throws on this
                // cast.
                val biller = input as Biller
                val iconUrl: String? = biller.iconUrl
                // The icon URL is stored as reminderDate on the shared reminder model, and it may
                // be null.
                fragment.reminderDataViewModel.reminderDate = iconUrl
                fragment.sharedViewModel.biller = biller
                fragment.sharedViewModel.selectedAmount = null
                fragment.sharedViewModel.reference = null
                fragment.sharedViewModel.customerNumber = null
                fragment.sharedViewModel.selectedBundle = null
                fragment.sharedViewModel.bundle = null

                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("PaybillBillerFormFragment", 2131362412, null, true), null)
                Unit
            }
        }
    }
}
