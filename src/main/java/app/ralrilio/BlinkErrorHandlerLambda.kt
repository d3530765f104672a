/*
 * Passes the throwable's message, which may be null, to the view model's emitImagePath.
 */
package app.ralrilio

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel

suspend fun blinkErrorHandlerLambda(
    viewModel: RalriLioViewModel,
    error: Throwable
){
    viewModel.emitImagePath(error.message)
}
