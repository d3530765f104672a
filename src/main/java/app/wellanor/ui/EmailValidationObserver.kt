/*
 * Reacts to the email step: id 0 refreshes the submit state, and any other id stores the wallet
 * token from a verify response and leaves the step.
 */
package app.wellanor.ui

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyOTPEmailResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel

class EmailValidationObserver(private val owner: EmailValidationFragment, private val id: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (owner.viewModel as SCEmailValidationViewModel).updateSubmitState()
            else -> {
                (p1 as SCVerifyOTPEmailResponse?)?.also {
                    // Anything but an explicit false, including an unset value, picks the create
                    // request. The step's own view model decides here, not the shared one.
                    if (owner.viewModel.isCreateFlow.get() != false) {
                        // A null request stays null and is not reassigned, but the loader flag and
                        // the pop below still run.
                        owner.sharedViewModel.createRequest?.apply {
                            walletToken = it.walletToken
                        }?.also {
                            owner.sharedViewModel.createRequest = it
                        }
                    } else {
                        owner.sharedViewModel.updateRequest?.apply {
                            walletToken = it.walletToken
                        }?.also {
                            owner.sharedViewModel.updateRequest = it
                        }
                    }
                    owner.sharedViewModel.loaderLiveData.value = true
                    // Pops immediately, so this step's entry is already gone when invoke returns.
                    owner.requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
    }
}
