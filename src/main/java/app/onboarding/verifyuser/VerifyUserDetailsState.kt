/*
 * Holds the verify user details screen's form fields, option lists, flags and request results as
 * one immutable value. Updates replace it through copy, as in stateFlow.update.
 */
package app.onboarding.verifyuser

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.ResumeWalletResponseModel

/**
 * Only submitClicked has a default, so every other field must be passed when building the state.
 * resumeUpdateWalletResponse is the one nullable result and stays null until an update response is
 * stored.
 */
data class VerifyUserDetailsState(
    val missingFieldsMap: Map<String, String>,
    val houseNumber: String,
    val streetName: String,
    val landmark: String,
    val city: String,
    val localGovernmentArea: String,
    val state: String,
    val maidenName: String,
    val emailId: String,
    val statesList: List<String>,
    val lgaList: List<String>,
    val citiesList: List<String>,
    val isButtonEnabled: Boolean,
    val isLoading: Boolean,
    val userData: InitiateWalletCreationResponseModel.Data,
    val resumeWalletResponse: ResumeWalletResponseModel,
    val resumeUpdateWalletResponse: WellaNorUpdateResponse?,
    /** Set once the user has pressed submit on the details form. */
    val submitClicked: Boolean = false,

    )
