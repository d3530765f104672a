/*
 * Hosts the verify-user-details screen: it takes the Hilt view model, collects its form state and
 * passes that state, the fragment and the shared user data to OnBoardingEvent inside the app
 * theme. Two keyed effects react to the view model's responses. A successful resume-wallet
 * response writes whatever login, wallet and KYC details it carries to preferences, then sends new
 * users to the home deep link and others to the dashboard destination. A successful update-wallet
 * response writes the application status and always goes home. A third effect turns error events
 * into toasts.
 */
package app.onboarding.verifyuser

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.binding.TextFormat
import androidx.navigation.fragment.NavHostFragment
import app.holders.Amount
import app.navigation.AppNavigator
import app.notify.BooleanUtils
import app.notify.ComposeComponents
import app.session.LoginPreferences
import app.theme.AppTheme
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.flow.collectLatest

/**
 * The preference writes and navigation below run once for each response held in state, not again
 * on every recomposition.
 */
@Composable
fun VerifyUserDetailsScreen(fragment: VerifyUserDetailsFragment) {
    // hiltViewModel returns the same instance on each recomposition while its owner lives, so
    // every flow read below comes from one view model.
    val verifyUserDetailsViewModel: VerifyUserDetailsViewModel = hiltViewModel()
    // Reading value subscribes this composable, so each new form state recomposes the screen and
    // re-checks both responses below.
    val formState = verifyUserDetailsViewModel.formState.collectAsState().value

    // The user data is read from Amount, not from the form state.
    val userData = Amount.commonUserData
    AppTheme {
        OnBoardingEvent(
            verifyUserDetailsViewModel, fragment, userData, formState
        )
    }
    // The loading screen is composed beside the themed content, outside AppTheme, and only while
    // the form state reports loading.
    if(formState.isLoading){
        ComposeComponents.LoadingScreen()
    }

    // The effect exists only while the response carries data and is keyed on that data. A new,
    // unequal response relaunches it, an equal one does not, and null data removes it.
    formState.resumeWalletResponse.data?.let { data ->
        LaunchedEffect(data) {
        // Any status other than true, including null, writes nothing and does not navigate.
        if (data.status == true) {

            // Without a login block, tokens, application status and wallet flags keep their old
            // values, but the wallet-type writes and the navigation below still run.
            data.login?.let { login ->
                PrefUtils.putDefaultBoolean("preference_is_user_logged_in", true, true);
                PrefUtils.putAppBoolean("is_new_user", false);
                PrefUtils.putAppBoolean("show_referral_code", BooleanUtils.toBoolean(login.showReferral))
                PrefUtils.putAppString("airtelappuidkey", login.uid)
                PrefUtils.putAppString("airtelapptoken", login.token)
                PrefUtils.putAppString("airtelAppDynamicToken", login.dynamicToken)
                PrefUtils.putAppString("airtelappregisterednumber", login.siNumber)
                PrefUtils.putAppString("airtelappregisterednumbertypekey", login.lob)

                PrefUtils.putLockScreenString("airtelappregisterednumber", login.siNumber)

                // Set application_status_changed to true only when status changes
                PrefUtils.putDefaultBoolean(
                    "application_status_changed",
                    PrefUtils.getDefaultString("application_status", "") != "REJECTED" &&
                            PrefUtils.getDefaultString(
                                "application_status",
                                ""
                            ) != "APPROVED" &&
                            (login.applicationStatus == "APPROVED" || login.applicationStatus == "REJECTED"),
                    true
                )
                PrefUtils.putDefaultString(
                    "application_status",
                    login.applicationStatus,
                    true
                )
                PrefUtils.putDefaultString(
                    "customer_id",
                    login.customerId,
                    true
                )

                // A missing currency list is saved as an empty list instead of being skipped.
                LoginPreferences.saveCurrencies(login.currencyList?: emptyList())

                // Wallet flags are written only when the login carries a wallet, and profile
                // fields only when that wallet also has a profile.
                login.wallet?.let { wallet ->
                    AppUtils.setRegisteredStatus(BooleanUtils.toBoolean(wallet.isRegistered))
                    PrefUtils.putAppBoolean(
                        "preference_wallet_mpin_setup_status",
                        BooleanUtils.toBoolean(wallet.isMPINSet)
                    )
                    PrefUtils.putAppBoolean(
                        "preference_wallet_account_setup_status",
                        BooleanUtils.toBoolean(wallet.isWalletAccountSet)
                    )
                    AppUtils.setBarredStatus(BooleanUtils.toBoolean(wallet.userBarred))
                    AppUtils.setSecurityQuestionSet(BooleanUtils.toBoolean(wallet.isSecurityQuestionSet))

                    wallet.walletProfile?.let { walletProfile ->
                        PrefUtils.putAppString(
                            "preference_am_first_name",
                            walletProfile.firstName
                        )
                        PrefUtils.putAppString(
                            "preference_am_last_name",
                            walletProfile.lastName
                        )
                        // Wallet type and KYC status are saved together, and only when TextFormat
                        // reports the wallet type as non-empty.
                        if (TextFormat.isNotEmpty(walletProfile.walletType)) {
                            LoginPreferences.saveWalletType(
                                walletProfile.walletType ?: "",walletProfile.kycStatus
                            )
                        }

                        PrefUtils.putAppString(
                            "emailId",
                            walletProfile.emailID
                        )
                        PrefUtils.putLockScreenString(
                            "preference_am_first_name",
                            walletProfile.firstName
                        )
                    }
                }
            }

            val walletType = data.walletType ?: ""

            val kycStatus = data.kycStatus ?: ""
            // PARTIAL KYC overrides the lock-screen wallet type: with KYC PARTIAL the TIER1 value
            // is stored whatever walletType says. Otherwise walletType is stored, or an empty
            // string when it is null.
            if (kycStatus == "PARTIAL") {
                PrefUtils.putLockScreenString(
                    "preference_login_wallet_type",
                    WellaNorType.TIER1.value
                )
            } else {
                PrefUtils.putLockScreenString("preference_login_wallet_type", walletType)
            }
            // These four copies are written only for non-null fields, so a null field keeps its
            // earlier stored value, unlike the lock-screen wallet type above.
            formState.resumeWalletResponse.data?.walletType?.let {
                PrefUtils.putAppString("sc_wallet_type", it)
            }
            formState.resumeWalletResponse.data?.dailyTransactionLimit?.let {
                PrefUtils.putAppString("sc_wallet_daily_limit", it)
            }
            formState.resumeWalletResponse.data?.cumulativeBalanceLimit?.let {
                PrefUtils.putAppString("sc_wallet_cumulative_limit", it)
            }
            formState.resumeWalletResponse.data?.kycStatus?.let {
                PrefUtils.putAppString("sc_wallet_kyc_status", it)
            }
            // For a new user, the status written from the login above is replaced: isCompleted
            // true gives APPROVED, and false or null gives CM_COMPLIANCE_REVIEW. The changed flag
            // is then forced to true.
            if (verifyUserDetailsViewModel.isNewUser == true) {
                val applicationStatus =
                    if (data.isCompleted == true) "APPROVED" else "CM_COMPLIANCE_REVIEW"
                PrefUtils.putDefaultString(
                    "application_status", applicationStatus, true
                )
                PrefUtils.putDefaultBoolean("application_status_changed", true, true)
                // New users leave through the home deep link on the activity. Existing users go to
                // the dashboard through the fragment's own NavController.
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
            } else {
                val navController = NavHostFragment.findNavController(fragment)
                navController.navigate(R.id.action_nav_verify_user_dashboard, null)
            }
        }
        }
    }
    // This response is used directly rather than through a data field, and its effect is keyed on
    // the response value in the same way.
    formState.resumeUpdateWalletResponse?.let { data ->
        LaunchedEffect(data) {
        if(data.status == true){
            // isCompleted true maps to APPROVED; false or null maps to CM_COMPLIANCE_REVIEW.
            val applicationStatus = if (data.isCompleted == true) "APPROVED" else "CM_COMPLIANCE_REVIEW"

            val walletType = data.walletType ?: ""

            val kycStatus = data.kycStatus ?: ""
            if (kycStatus == "PARTIAL") {
                PrefUtils.putLockScreenString(
                    "preference_login_wallet_type",
                    WellaNorType.TIER1.value
                )
            } else {
                PrefUtils.putLockScreenString("preference_login_wallet_type", walletType)
            }
            // Here the changed flag is set to true without comparing against the stored status,
            // and every successful update ends on the home deep link.
            PrefUtils.putDefaultString(
                "application_status",
                applicationStatus ,
                true
            )
            PrefUtils.putDefaultBoolean(
                "application_status_changed",
                true,
                true
            )

            AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
        }
        }
    }


    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves. Each error event shows a long toast with its message.
    LaunchedEffect(Unit) {
        // requireContext throws if the fragment is no longer attached when an event arrives.
        verifyUserDetailsViewModel.showErrorEvents.collectLatest {
            Toast.makeText(fragment.requireContext(), it.message, Toast.LENGTH_LONG).show()
        }
    }
}
