/*
 * Turns events from the next-of-kin screen's observed streams into UI actions. Each stream gets
 * its own instance, and its callbackId picks the branch run on every event. Signal branches cast
 * the event to Unit, while the fetch and update branches cast it to their response types, so each
 * id must be paired with a stream of the matching event type.
 */
package allerix

import android.os.Bundle
import androidx.core.os.bundleOf
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType

// Observer callbacks of AlleRixFragment, selected by callbackId
class AlleRixCallback(
    val owner: AlleRixFragment,
    val callbackId: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // callbackId selects the branch and must match the ids passed in AlleRixFragment; any
        // id other than 0 to 3 finishes the activity.
        when (callbackId) {
            0 -> {
                // A null or non-Unit event throws here, before the back press runs.
                val unit = event as Unit
                owner.requireActivity().onBackPressed()
                return Unit
            }

            1 -> {
                val unit = event as Unit
                val bottomSheet = VerifyPinBottomSheet()
                val bottomSheetBundle = Bundle().apply {
                    putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.UPDATE_KIN_DETAILS.id)
                    // The response stored by branch 2 goes to the sheet as the details to update,
                    // or null if no response has arrived yet.
                    putParcelable("INTENT_KIN_UPDATED_DETAILS", owner.viewModel.alleRix.get())
                }
                bottomSheet.arguments = bottomSheetBundle
                bottomSheet.show(owner.requireActivity().supportFragmentManager, bottomSheet.tag)
                return Unit
            }

            2 -> {
                val response = event as FetchAlleRixResponse
                // Stored first so that the checks below and any later branch 1 event read this
                // response.
                owner.viewModel.alleRix.set(response)
                owner.viewModel.apply {
                    // Only firstName is tested: if it is null or empty, validation is switched on
                    // for a blank form. Otherwise each field is trimmed (for example " Ann "
                    // becomes "Ann"), and a null lastName or msisdn is set as null.
                    if (alleRix.get()?.firstName?.isNotEmpty() == true) {
                        firstName.set(alleRix.get()?.firstName?.trim())
                        lastName.set(alleRix.get()?.lastName?.trim())
                        msisdn.set(alleRix.get()?.msisdn?.trim())
                    } else {
                        isValidationEnabled.set(true)
                    }
                }
                return Unit
            }

            3 -> {
                val response = event as UpdateAlleRixResponse
                AppNavigator.navigate(
                    owner.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(
                        "SuccessFragment",
                        R.id.successFragment,
                        bundleOf("successMsg" to (response.message ?: "")),
                        false
                    ),
                    null
                )
                return Unit
            }

            else -> {
                // Id 4 lands here, which closes the whole activity rather than stepping back one
                // screen.
                val unit = event as Unit
                owner.requireActivity().finish()
                return Unit
            }
        }
    }
}
