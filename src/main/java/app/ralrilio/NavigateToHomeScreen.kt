/*
 * Onboarding event carrying the new-onboarding response, whose caseManagement flag chooses the
 * stored application status before the app goes home.
 */
package app.ralrilio

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletInitiateNewOnBoardingResponse
import com.zalmevex.africa.selfcare.network.response.BaseResponse

data class NavigateToHomeScreen(
    val userData: BaseResponse<WalletInitiateNewOnBoardingResponse>,
) : OnboardingEvent()
