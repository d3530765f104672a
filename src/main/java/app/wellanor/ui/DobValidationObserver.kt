/*
 * Reacts to the date-of-birth step: id 0 submits, id 1 skips BVN, and id 2 or any other id applies
 * a verify response. Both branches that move on first navigate to SCUserDetailsFragment and then
 * pop this step's own back-stack entry inclusively. The verify branch writes names, birth date and
 * gender into either the update or the create request held by the shared view model. It also
 * passes the same values on as prefill data.
 */
package app.wellanor.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyBVNDobResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel

class DobValidationObserver(private val owner: DobValidationFragment, private val id: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (owner.viewModel as SCDobValidationViewModel).submit()
            1 -> {
                // Skipping marks the flow as creating a wallet without BVN before the next step
                // opens.
                owner.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)
                owner.navigateToFragment("SCUserDetailsFragment")
                owner.requireActivity().supportFragmentManager.popBackStack(
                    owner.backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            else -> {
                (p1 as SCVerifyBVNDobResponse?)
                    ?.also {
                        // A null response does nothing: no request changes, no navigation and no
                        // pop.
                        val bundle = Bundle()
                        bundle.run {
                            putParcelable(
                                "prefill_data", KycData(
                                    it.firstName, it.lastName, it.dob, it.gender,
                                    null
                                )
                            )
                            // Prefill goes out with prefilled_editable set to false, and the fifth
                            // KycData field stays null.
                            putBoolean("prefilled_editable", false)
                        }
                        val vm = owner.sharedViewModel
                        // Only an explicit false picks the update request; true or an unset value
                        // falls through to the create request.
                        if (vm.isCreateFlow.get() == false) {
                            val request = vm.originalWalletUpdateRequest
                            request.processInstanceId = it.processInstanceId
                            // A missing dobValidated counts as validated, so isDobValidated ends
                            // up true unless the response says false.
                            request.isDobValidated = it.dobValidated ?: true
                            request.firstName = it.firstName
                            request.lastName = it.lastName
                            request.gender = it.gender
                            request.dob = it.dob
                        } else {
                            val request = vm.originalWalletRequest
                            request.processInstanceId = it.processInstanceId
                            request.isDobValidated = it.dobValidated ?: true
                            request.firstName = it.firstName
                            request.lastName = it.lastName
                            request.gender = it.gender
                            request.dob = it.dob
                        }
                        owner.navigateToFragment("SCUserDetailsFragment", bundle)
                        owner.requireActivity().supportFragmentManager.popBackStack(
                            owner.backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
            }
        }
    }
}
