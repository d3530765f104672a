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
import androidx.compose.runtime.MutableState as Z_2
import w0.o_2

/**
 * Runs once per composition pass. It reads the view model's UI state and routes on error.type:
 * NIN/BVN, Face, or anything else including no error.
 */
class FacialCaptureScreen(
    private val fragment: FacialCaptureFragment
) : Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changed: Int) {
        // Skip the whole group when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.y()) {
            composer.N()
            return
        }

        composer.T(-550968255)
        val viewModelStoreOwner = checkNotNull(
            C2.b_2.a(composer)
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

        val factory = qe.d_2.a(viewModelStoreOwner, composer)
        composer.T(564614654)
        val viewModel = Xa.a0_2.a(RalriLioViewModel::class.java, viewModelStoreOwner, factory, composer)
        composer.q(false)
        composer.q(false)

        val ralriLioViewModel = viewModel as RalriLioViewModel
        val uiState = D.i_2.a(ralriLioViewModel.uiStateFlow, composer)

        // Remembered flag deciding whether the retry dialog may be shown
        composer.S(1391617700)
        // A new state seeded with true is created and stored only when the remembered slot equals
        // w0.l_2.a; later passes reuse the stored object, so the flag keeps its value between
        // passes.
        var rememberedDialogState = composer.I()
        if (rememberedDialogState === w0.l_2.a) {
            rememberedDialogState = w0.d_2.B(true)
            composer.c0(rememberedDialogState)
        }
        val showDialog = rememberedDialogState as Z_2<Boolean>
        composer.q(false)

        AppTheme.Theme(
            false,
            false,
            E0.x.b(
                1403470857,
                OnboardingScreenLambda(4, fragment, uiState, ralriLioViewModel),
                composer
            ),
            composer,
            384,
            3
        )

        composer.S(1391670916)
        val isLoading = (uiState.value as FacialCaptureScreenState).isLoading
        composer.S(1391671704)
        // The loading screen is emitted in addition to the themed content, not in place of it.
        if (isLoading) {
            ComposeComponents.LoadingScreen(0, composer)
        }
        composer.q(false)
        composer.q(false)

        val errorType = ((uiState.value as FacialCaptureScreenState).error)?.type
        composer.S(1391679668)

        when (errorType) {
            "NIN", "BVN" -> {
                // Only an explicit false counts as not exhausted; a null exhausted flag takes the
                // exhausted branch.
                if (((uiState.value as FacialCaptureScreenState).error)?.exhausted == false) {
                    val bundle = Bundle()
                    bundle.putString("reason", ((uiState.value as FacialCaptureScreenState).error)?.message)
                    if (((uiState.value as FacialCaptureScreenState).error)?.type == "NIN") {
                        AnalyticsUtils.logEvent("nin_validation_failed", bundle)
                    }
                    if (((uiState.value as FacialCaptureScreenState).error)?.type == "BVN") {
                        AnalyticsUtils.logEvent("bvn_validation_failed", bundle)
                    }

                    // Hand the result back to the caller instead of navigating forward
                    if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true) {
                        // A null message becomes an empty string here. The exhausted path below
                        // assigns the message as it is, possibly null.
                        fragment.sharedViewModel.identityValidationFailedMessage.value =
                            ((uiState.value as FacialCaptureScreenState).error)?.message ?: ""
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        val errorType2 = ((uiState.value as FacialCaptureScreenState).error)?.type ?: "Unknown Error"
                        val errorMsg = ((uiState.value as FacialCaptureScreenState).error)?.message ?: "An unknown error occurred"
                        val idNumber = fragment.args.idNumber
                        val idType = fragment.args.idType
                        // msisdn is always sent as an empty string from this screen.
                        val action = ActionFacialCaptureFragmentToVerifyIdentityFragment("", idNumber, errorType2, errorMsg, idType)
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("reason", ((uiState.value as FacialCaptureScreenState).error)?.message)
                    AnalyticsUtils.logEvent("identity_validation_attempts_exhausted", bundle)

                    if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true) {
                        fragment.sharedViewModel.identityAttemptsExhaustedMessage.value =
                            ((uiState.value as FacialCaptureScreenState).error)?.message
                        fragment.parentFragmentManager.popBackStack()
                    } else {
                        val errorType2 = ((uiState.value as FacialCaptureScreenState).error)?.type ?: "Unknown Error"
                        val errorMsg = ((uiState.value as FacialCaptureScreenState).error)?.message ?: "An unknown error occurred"
                        // caseManagement is false here; the Face branch sends true to the same
                        // destination.
                        val action = ActionFacialCaptureFragmentToUserMsisdnFragment(errorType2, errorMsg, false)
                        NavHostFragment.findNavController(fragment).navigate(action)
                    }
                }
            }
            "Face" -> {
                // Requires both a result launch and exhausted == true. An unset exhausted flag
                // skips this block.
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true &&
                    ((uiState.value as FacialCaptureScreenState).error)?.exhausted == true) {

                    AnalyticsUtils.logEvent("face_verification_attempts_exhausted")

                    // Kotlin's nullable equals gives false for a null status, so a missing status
                    // never writes prefs.
                    if (((uiState.value as FacialCaptureScreenState).error)?.status.equals("CM_DATA_REVIEW")) {
                        // The status is stored before navigating home, so the home screen can read
                        // the new value.
                        PrefUtils.putDefaultString("application_status", "CM_DATA_REVIEW", true)
                        PrefUtils.putDefaultBoolean("application_status_changed", true, true)

                        val deepLink = DeepLinkUris.buildUri("home")
                        AppNavigator.navigate(fragment.requireActivity(), deepLink, null)
                    }
                }

                // This check is separate from the block above. Its else branch covers exhausted ==
                // true, exhausted == null, and a hidden dialog.
                if (((uiState.value as FacialCaptureScreenState).error)?.exhausted == false &&
                    showDialog.value) {

                    val message = ((uiState.value as FacialCaptureScreenState).error)?.message
                        ?: "Facial Verification Failed.Please Try Again"

                    val callbackA = FacialCaptureDialogAction(fragment, 0)
                    val callbackB = FacialCaptureDialogAction(fragment, 1)
                    ComposeComponents.ErrorState(message, callbackA, callbackB, composer, 0)
                } else {
                    AnalyticsUtils.logEvent("face_verification_attempts_exhausted")

                    val caseManagement = ((uiState.value as FacialCaptureScreenState).data)?.caseManagement
                    // Only case-management data moves on to the MSISDN screen; otherwise the
                    // branch navigates nowhere.
                    if (caseManagement == true) {
                        val errorType3 = ((uiState.value as FacialCaptureScreenState).error)?.type ?: "Unknown Error"
                        val errorMsg2 = ((uiState.value as FacialCaptureScreenState).error)?.message ?: "An unknown error occurred"
                        val action2 = ActionFacialCaptureFragmentToUserMsisdnFragment(errorType3, errorMsg2, true)
                        NavHostFragment.findNavController(fragment).navigate(action2)
                    }
                }
            }
            else -> {
                val wUpdConfirmFragment = fragment
                val errorMessage = ((uiState.value as FacialCaptureScreenState).error)?.message
                // Also reached when there is no error at all. Nothing is shown unless the message
                // is non-empty.
                if (TextFormat.isNotEmpty(errorMessage)) {
                    val context = wUpdConfirmFragment.requireContext()
                    Toast.makeText(
                        context,
                        ((uiState.value as FacialCaptureScreenState).error)?.message,
                        0
                    ).show()
                }
            }
        }
        composer.q(false)

        // Passes Unit and CollectUiEventsLambda, which gets the view model and fragment.
        w0.I_2.f(Unit, CollectUiEventsLambda(ralriLioViewModel, fragment, null), composer)
    }
}
