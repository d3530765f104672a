/*
 * Onboarding event asking for the user-detail verification screen. Either response model may be
 * supplied, both default to null, and the event collector shown reads neither.
 */
package app.ralrilio

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel

data class NavigateToVerifyUserDetailScreen(
    val userData: InitiateWalletCreationResponseModel.Data? = null,
    val userDataNewOnBoarding: WalletInitiateNewOnBoardingResponse? = null,
) : OnboardingEvent()
