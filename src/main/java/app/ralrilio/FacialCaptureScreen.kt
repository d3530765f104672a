/*
 * Builds the facial capture screen through explicit Composer calls and turns the view model's
 * error state into analytics events, navigation, a retry dialog or a toast. invoke obtains
 * RalriLioViewModel through a Hilt factory for the current ViewModelStoreOwner, collects its
 * uiState, and reads every value as FacialCaptureScreenState. The themed content comes first, a
 * loading screen follows while isLoading is set, and then one branch runs for the error type. Side
 * effects sit in LaunchedEffect blocks keyed on errorState, so each distinct error acts once
 * rather than on every recomposition. Each startReplaceGroup must be matched by an endReplaceGroup
 * in the same order on every path.
 */
package app.ralrilio

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.binding.TextFormat
import app.navigation.AppNavigator
import app.notify.ComposeComponents
import app.pridedex.ui2.OnboardingScreenLambda
import app.theme.AppTheme
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.lambdas.ComposableLambdas
import hilt.HiltViewModels
import runtime.ComposeRuntime

/**
 * Runs once per composition pass. It reads the view model's UI state and routes on errorState.errorType:
 * NIN/BVN, Face, or anything else including no error.
 */
class FacialCaptureScreen(
    private val fragment: FacialCaptureFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the whole group when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // This outer group and the inner one opened just after it are both closed right after the
        // view model is obtained.
        composer.startReplaceGroup(-550968255)
        // Throws IllegalStateException with the given message when the composition provides no
        // ViewModelStoreOwner.
        val viewModelStoreOwner = checkNotNull(
            ComposeRuntime.call(composer) { LocalViewModelStoreOwner.current }
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        val factory = HiltViewModels.createFactory(viewModelStoreOwner, composer)
        composer.startReplaceGroup(564614654)
        // viewModel returns the instance already held in the owner's store when one exists, so the
        // same RalriLioViewModel survives recomposition and the factory is used only on first
        // creation.
        val viewModel = ComposeRuntime.call(composer) { viewModel(RalriLioViewModel::class.java, viewModelStoreOwner, null, factory) }
        composer.endReplaceGroup()
        composer.endReplaceGroup()

        val ralriLioViewModel = viewModel as RalriLioViewModel
        // collectAsState subscribes to uiState, so each new emission recomposes this screen with
        // the latest value.
        val uiState = ComposeRuntime.call(composer) { ralriLioViewModel.uiState.collectAsState() }

        // Remembered flag deciding whether the retry dialog may be shown
        composer.startReplaceGroup(1391617700)
        // A new state seeded with true is created and stored only when the remembered slot equals
        // Composer.Empty; later passes reuse the stored object, so the flag keeps its value between
        // passes.
        var rememberedDialogState = composer.rememberedValue()
        if (rememberedDialogState === Composer.Empty) {
            rememberedDialogState = mutableStateOf(true)
            composer.updateRememberedValue(rememberedDialogState)
        }
        @Suppress("UNCHECKED_CAST")
        val showDialog = rememberedDialogState as MutableState<Boolean>
        composer.endReplaceGroup()

        // The content lambda gets the fragment, the collected state and the view model, and is
        // passed to AppTheme.Theme as its content.
        val themeContent = ComposableLambdas.composableLambda(
                1403470857,
                OnboardingScreenLambda(4, fragment, uiState, ralriLioViewModel),
                composer
            )
        ComposeRuntime.call(composer) {
            AppTheme.Theme(
                false,
                false,
                themeContent as @Composable () -> Unit
            )
        }

        composer.startReplaceGroup(1391670916)
        // Every uiState.value read in this method casts to FacialCaptureScreenState, so a state of
        // any other type fails with ClassCastException.
        val isLoading = (uiState.value as FacialCaptureScreenState).isLoading
        composer.startReplaceGroup(1391671704)
        // The loading screen is emitted after the themed content, in the same pass, and only while
        // isLoading is true.
        if (isLoading) {
            ComposeRuntime.call(composer) { ComposeComponents.LoadingScreen() }
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()

        // A null errorState gives a null errorType, which falls to the else branch, as does any
        // string other than NIN, BVN or Face.
        val errorType = ((uiState.value as FacialCaptureScreenState).errorState)?.errorType
        composer.startReplaceGroup(1391679668)

        when (errorType) {
            "NIN", "BVN" -> {
                // The effect restarts only when errorState changes, and inside it every value is
                // reread from uiState.value when the coroutine runs instead of being captured from
                // this pass.
                ComposeRuntime.call(composer) { LaunchedEffect((uiState.value as FacialCaptureScreenState).errorState) {
                // Only an explicit false counts as attempts remaining; for example, errorType NIN
                // with a null validationLimitReached takes the exhausted path and logs
                // identity_validation_attempts_exhausted.
                if (((uiState.value as FacialCaptureScreenState).errorState)?.validationLimitReached == false) {
                    val bundle = Bundle()
                    bundle.putString("reason", ((uiState.value as FacialCaptureScreenState).errorState)?.message)
                    if (((uiState.value as FacialCaptureScreenState).errorState)?.errorType == "NIN") {
                        AnalyticsUtils.logEvent("nin_validation_failed", bundle)
                    }
                    if (((uiState.value as FacialCaptureScreenState).errorState)?.errorType == "BVN") {
                        AnalyticsUtils.logEvent("bvn_validation_failed", bundle)
                    }

                    // Hand the result back to the caller instead of navigating forward
                    if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true) {
                        // A null message is stored as an empty string before popping back to the
                        // caller.
                        FacialCaptureFragment.getCaptureViewModel(fragment).identityValidationFailedMessage.value =
                            ((uiState.value as FacialCaptureScreenState).errorState)?.message ?: ""
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        // These fallbacks apply only if errorState has become null or lost these
                        // fields by the time the effect runs.
                        val errorType2 = ((uiState.value as FacialCaptureScreenState).errorState)?.errorType ?: "Unknown Error"
                        val errorMsg = ((uiState.value as FacialCaptureScreenState).errorState)?.message ?: "An unknown error occurred"
                        val idNumber = FacialCaptureFragment.getArgs(fragment).idNumber
                        val idType = FacialCaptureFragment.getArgs(fragment).idType
                        // msisdn is passed as an empty string, while idNumber and idType come from
                        // this fragment's own arguments.
                        val action = ActionFacialCaptureFragmentToVerifyIdentityFragment("", idNumber, errorType2, errorMsg, idType)
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("reason", ((uiState.value as FacialCaptureScreenState).errorState)?.message)
                    AnalyticsUtils.logEvent("identity_validation_attempts_exhausted", bundle)

                    if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true) {
                        // Unlike the failed-validation path, a null message is stored here as
                        // null.
                        FacialCaptureFragment.getCaptureViewModel(fragment).identityAttemptsExhaustedMessage.value =
                            ((uiState.value as FacialCaptureScreenState).errorState)?.message
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        val errorType2 = ((uiState.value as FacialCaptureScreenState).errorState)?.errorType ?: "Unknown Error"
                        val errorMsg = ((uiState.value as FacialCaptureScreenState).errorState)?.message ?: "An unknown error occurred"
                        // caseManagement is false on this path, whereas the face branch passes
                        // true.
                        val action = ActionFacialCaptureFragmentToUserMsisdnFragment(errorType2, errorMsg, false)
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }
                }
                } }
            }
            "Face" -> {
                ComposeRuntime.call(composer) { LaunchedEffect((uiState.value as FacialCaptureScreenState).errorState) {
                // Acts only when isLaunchedForResult and validationLimitReached are both exactly
                // true; null or false on either skips the whole block.
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true &&
                    ((uiState.value as FacialCaptureScreenState).errorState)?.validationLimitReached == true) {

                    AnalyticsUtils.logEvent("face_verification_attempts_exhausted")

                    // Kotlin's nullable String equals returns false for a null applicationStatus,
                    // so the preferences and the home navigation change only for CM_DATA_REVIEW.
                    if (((uiState.value as FacialCaptureScreenState).errorState)?.applicationStatus.equals("CM_DATA_REVIEW")) {
                        PrefUtils.putDefaultString("application_status", "CM_DATA_REVIEW", true)
                        PrefUtils.putDefaultBoolean("application_status_changed", true, true)

                        val deepLink = DeepLinkUris.buildUri("home")
                        AppNavigator.navigate(fragment.requireActivity(), deepLink, null)
                    }
                }
                } }

                // The retry dialog shows only when attempts explicitly remain and the remembered
                // flag is still true; a null limit flag or a cleared flag, such as limit false
                // with the flag false, takes the else path.
                if (((uiState.value as FacialCaptureScreenState).errorState)?.validationLimitReached == false &&
                    showDialog.value) {

                    val message = ((uiState.value as FacialCaptureScreenState).errorState)?.message
                        ?: "Facial Verification Failed.Please Try Again"

                    // Two callbacks built with indices 0 and 1 are given to ErrorState along with
                    // the message.
                    val callbackA = FacialCaptureCallback(fragment, 0)
                    val callbackB = FacialCaptureCallback(fragment, 1)
                    ComposeRuntime.call(composer) { ComposeComponents.ErrorState(message, callbackA, callbackB) }
                } else {
                    ComposeRuntime.call(composer) { LaunchedEffect((uiState.value as FacialCaptureScreenState).errorState) {
                    // Both face effects share the errorState key; when the first one has already
                    // logged for a result launch with the limit reached, this check keeps the
                    // event from being logged twice.
                    if (!(FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true &&
                            ((uiState.value as FacialCaptureScreenState).errorState)?.validationLimitReached == true)) {
                        AnalyticsUtils.logEvent("face_verification_attempts_exhausted")
                    }

                    // Navigation to the MSISDN screen happens only when the wallet response has
                    // caseManagement set to true; null response data leaves the user on this
                    // screen.
                    val caseManagement = ((uiState.value as FacialCaptureScreenState).initiateWalletResponseData)?.caseManagement
                    if (caseManagement == true) {
                        val errorType3 = ((uiState.value as FacialCaptureScreenState).errorState)?.errorType ?: "Unknown Error"
                        val errorMsg2 = ((uiState.value as FacialCaptureScreenState).errorState)?.message ?: "An unknown error occurred"
                        val action2 = ActionFacialCaptureFragmentToUserMsisdnFragment(errorType3, errorMsg2, true)
                        NavHostFragment.findNavController(fragment).navigate(action2)
                    }
                    } }
                }
            }
            else -> {
                val wUpdConfirmFragment = fragment
                val errorMessage = ((uiState.value as FacialCaptureScreenState).errorState)?.message
                // A toast is launched only for a non-empty message, and it is keyed on errorState,
                // so the same error is not shown again on recomposition.
                if (TextFormat.isNotEmpty(errorMessage)) {
                    ComposeRuntime.call(composer) { LaunchedEffect((uiState.value as FacialCaptureScreenState).errorState) {
                    val context = wUpdConfirmFragment.requireContext()
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        context,
                        ((uiState.value as FacialCaptureScreenState).errorState)?.message,
                        0
                    ).show()
                    } }
                }
            }
        }
        // Closes the group that every error branch shares.
        composer.endReplaceGroup()

        // Keyed on Unit; collectUiEvents gets the view model and fragment.
        ComposeRuntime.call(composer) { LaunchedEffect(Unit, collectUiEvents(ralriLioViewModel, fragment)) }
    }
}
