package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details

import androidx.lifecycle.ViewModel
import app.data.RepositoryHolder
import app.onboarding.verifyuser.ShowError
import app.onboarding.verifyuser.VerifyUserDetailsState
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the verify-user-details screen. repositoryHolder holds the wallet-resume repository
 * (VerifyUserDetailsLoader), updateRepositoryHolder the wallet-update one
 * (SubmitWalletUpdateLambda); both requests are launched by the screen on viewModelScope.
 */
class VerifyUserDetailsViewModel(
    val repositoryHolder: RepositoryHolder,
    val updateRepositoryHolder: RepositoryHolder
) : ViewModel() {

    var isNewUser: Boolean? = null

    /** One state flow, named by its writers uiState and stateFlow, read by the screen as formState. */
    val uiState = MutableStateFlow(
        VerifyUserDetailsState(
            missingFieldsMap = emptyMap(),
            houseNumber = "",
            streetName = "",
            landmark = "",
            city = "",
            localGovernmentArea = "",
            state = "",
            maidenName = "",
            emailId = "",
            statesList = emptyList(),
            lgaList = emptyList(),
            citiesList = emptyList(),
            isButtonEnabled = false,
            isLoading = false,
            userData = InitiateWalletCreationResponseModel.Data(),
            resumeWalletResponse = ResumeWalletResponseModel(),
            resumeUpdateWalletResponse = null,
        )
    )
    val stateFlow: MutableStateFlow<VerifyUserDetailsState> get() = uiState
    val formState: StateFlow<VerifyUserDetailsState> get() = uiState

    /** Errors to show once each, as a toast. */
    val errorChannel = MutableSharedFlow<ShowError>()
    val showErrorEvents: SharedFlow<ShowError> get() = errorChannel
}
