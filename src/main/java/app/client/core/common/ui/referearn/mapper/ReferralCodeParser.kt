package app.client.core.common.ui.referearn.mapper

import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse
import com.zalmevex.africa.selfcare.presentation.referearn.viewmodel.ReferEarnSharedViewModel

/**
 * Maps each submit state for the screen: a success hands its response to referralResponse, an
 * error hands its message to referralErrorMessage; the state itself is passed on unchanged.
 */
class ReferralCodeParser(
    private val viewModel: ReferEarnSharedViewModel
) : (ResultState<SubmitReferralCodeResponse>) -> ResultState<SubmitReferralCodeResponse> {
    override fun invoke(state: ResultState<SubmitReferralCodeResponse>): ResultState<SubmitReferralCodeResponse> {
        when (state) {
            is ResultState.Success -> viewModel.referralResponse.setValue(state.data)
            is ResultState.Error -> viewModel.referralErrorMessage.setValue(state.error.errorMessage as? String)
            is ResultState.Loading -> Unit
        }
        return state
    }
}
