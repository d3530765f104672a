/*
 * Builds a result message from the held update response with the user-details view model's
 * buildResultMessage, then opens WellaNorUpdateSuccessFragment with it under the message key;
 * every execute call navigates again.
 */
package app.wellanor.ui

import android.os.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel

class WalletUpdateSuccessLambda(
    private val fragment: UserDetailsFragment,
    private val response: WellaNorUpdateResponse,
) {
    fun execute() {
        val vm = fragment.viewModel as SCUserDetailsViewModel
        var resultMsg = vm.buildResultMessage(response)
        val bundle = Bundle()
        bundle.putString("message", resultMsg)
        WellaNorBaseFragment.navigateToFragment(fragment, "WellaNorUpdateSuccessFragment", bundle, 6)
    }
}
