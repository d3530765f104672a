/*
 * Bundles the lock screen's UI actions into one function object; the integer id given at
 * construction picks the action run on each invoke. The meaning of the invoked value depends on
 * the id: a message, a Pair of route and bundle, a List, a Triple, or nothing. Most branches reach
 * the fragment's viewModel and binding through casts to LockScreenViewModelNew and
 * LockScreenBinding2, which throw if the fragment holds other types. Navigation goes through
 * AppNavigator with deep-link URIs. Any id outside 0 to 11 wipes stored preferences and restarts
 * at onboarding.
 */
package app.login.ui

import android.net.Uri
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.fingerprint.MenuType
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.databinding.LockScreenBinding2
import app.host.ActivityHost
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.payment.ui.VerifyPinBottomSheet
import app.wellanor.ui.DowjonesFailedDialogFragment
import app.ui.flow.FingerprintAuthCallback
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class LockScreenActionHandler(private val fragment: LockScreenFragment, private val id: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.id) {
            // Clears the failed-attempts text, then shows the value as an error snackbar on the
            // lock screen's root view.
            0 -> {
                (fragment.viewModel as LockScreenViewModelNew).getFailedAttempts().set("")
                SnackbarUtils.showSnackbarWithIcon(
                    value,
                    (fragment.binding as LockScreenBinding2).root,
                    R.drawable.svg_error_badge
                )
            }

            1 -> {
                // Opens the dial route with the number stored under customerCareUri; an empty
                // string is passed when that preference is missing.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUriWithBundle(
                        "dial_phone",
                        bundleOf("phnumber" to PrefUtils.getDefaultString("customerCareUri", "")),
                    ),
                    null
                )
            }

            2 -> {
                AnalyticsUtils.logEvent("login_find_agent")

                // If locateAgentUri is unset, the empty default is parsed into an empty Uri and
                // handed to the navigator.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    Uri.parse(PrefUtils.getDefaultString("locateAgentUri", "")),
                    null
                )
            }

            3 -> {
                // The options dialog is used only when the stored wallet type is not TIER3 and the
                // new-unlock flag is on. Its listener id 2 starts the unlock-account OTP flow.
                if (PrefUtils.getLockScreenString("preference_login_wallet_type") != WellaNorType.TIER3.value && PrefUtils.getDefaultBoolean(
                        "isShowNewUnLockJourney",
                        false
                    )
                ) {
                    DialogUtils.showOptionsDialog(
                        fragment.requireContext(), null, null,
                        LockScreenDialogClickListener(fragment, 2)
                    ).show()
                } else {
                    // In the fallback dialog, listener ids 0 and 1 reset the view model's
                    // sessionResult and pinResult to null.
                    DialogUtils.showCustomerCareDialog(
                        fragment.requireContext(), LockScreenDialogClickListener(fragment, 0),
                        LockScreenDialogClickListener(fragment, 1)
                    ).show()
                }
            }

            4 -> {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                // The worker is tagged and constrained to a connected network, so WorkManager
                // holds it until connectivity exists.
                val request = OneTimeWorkRequest.Builder(LanguageTranslationWorker::class.java)
                    .setConstraints(constraints)
                    .addTag("language_worker_tag")
                    .build()
                WorkManager.getInstance(fragment.requireContext()).enqueue(request)

                if (fragment.launchConfigVmHolder.value.imageUri != null) {

                    // An imageUri whose authority is "onboarding" is not opened. Like a null
                    // imageUri, it falls back to posting the "home" screen.
                    if (fragment.launchConfigVmHolder.value.imageUri
                            ?.authority != "onboarding"
                    ) {
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            fragment.launchConfigVmHolder.value.imageUri,
                            null
                        )
                    } else {
                        fragment.viewModel.postScreenPair(
                            "home", null
                        )
                    }
                } else {
                    fragment.viewModel.postScreenPair(
                        "home", null
                    )
                }
                // The activity is finished on every path of this branch, after the target has been
                // chosen.
                fragment.requireActivity().finish()
            }

            // Uses the same failed-attempts reset as id 0, but reports the message as a toast.
            5 -> {
                (fragment.viewModel as LockScreenViewModelNew).getFailedAttempts().set("")
                ViewUtils.showToast(
                    value,
                    fragment.requireContext(),
                    1
                )
            }

            6 -> {
                // The value must be a Pair whose first item is a deep-link name and whose second
                // is an optional bundle. Anything that is not a Pair throws a ClassCastException
                // here.
                val (first, second) = value as Pair<String, Bundle?>
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri(first),
                    second
                )
            }

            7 -> {
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("forgot_username_pass_otp"),
                    null
                )
            }

            8 -> {
                // A null value does nothing. Otherwise the list is passed to a non-cancellable
                // dialog under the key "dow_jones_ctas".
                val list = value as List<*>?
                if (list != null) {
                    DowjonesFailedDialogFragment().apply {
                        arguments = bundleOf("dow_jones_ctas" to list)
                        isCancelable = false
                    }.show(
                        fragment.parentFragmentManager,
                        DowjonesFailedDialogFragment::class.java.simpleName
                    )
                }
            }

            9 -> {
                // The status is null when the fragment has no activity, and null matches none of
                // the branches below. A non-null activity that is not an ActivityHost makes the
                // cast throw.
                val biometricStatus = (fragment.activity as ActivityHost?)?.let {
                    BiometricManager.from(it)
                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                }

                // With strong biometrics available, the fingerprint prompt is used only if the
                // stored preference is exactly true. A false or missing preference falls back to
                // the PIN sheet with the VERIFY_PIN flow type.
                if (biometricStatus == BiometricManager.BIOMETRIC_SUCCESS) {
                    if (PrefUtils.getLockScreenBoolean("preference_biometric_enabled") == true) {
                        AppUtils.authenticateWithBiometrics(
                            fragment, StringResolver.resolve(
                                fragment,
                                ((fragment.viewModel as LockScreenViewModelNew).unlockWithYourFingerprint.value as ObservableValue<*>).get()
                            ), FingerprintAuthCallback(fragment, 1)
                        )
                    } else {
                        VerifyPinBottomSheet().apply {
                            arguments = Bundle().apply {
                                putInt(
                                    "INTENT_VERIFY_PIN_FLOW_TYPE",
                                    VerifyPinFlowType.VERIFY_PIN.id
                                )
                            }
                        }.show(
                            fragment.requireActivity().supportFragmentManager, fragment.verifyPinTag
                        )
                    }
                } else if (biometricStatus == BiometricManager.BIOMETRIC_STATUS_UNKNOWN ||
                    biometricStatus == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                ) {
                    SnackbarUtils.showSnackbarWithIcon(
                        ((fragment.viewModel as LockScreenViewModelNew).fingerprintSetupError.value as ObservableValue<*>).get(),
                        (fragment.binding as LockScreenBinding2).root,
                        R.drawable.svg_error_badge
                    )
                }
            }

            10 -> {
                // The Triple's first item must be a Boolean. True opens the fingerprint screen in
                // LOGIN mode, and false shows the second item as a snackbar.
                val triple = value as Triple<*, *, *>
                if (triple.first as Boolean) {
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUri("fingerprint"),
                        Bundle().apply {
                            putSerializable("flowType", MenuType.LOGIN)
                        }
                    )
                } else {
                    SnackbarUtils.showSnackbar(
                        (fragment.binding as LockScreenBinding2).root, triple.second
                    )
                }
            }

            11 -> {
                ViewUtils.hideKeyboard((fragment.binding as LockScreenBinding2).root)
            }

            else -> {
                // Wipes the lock-screen preferences, the default preferences and the four wallet
                // keys. Afterwards it rewrites the saved encryptedKeyBase64 and ivBase64, so those
                // two keys survive the wipe. Restoring them before clear() would lose them.
                PrefUtils.clearLockScreenPrefs()
                PrefUtils.clear()
                PrefUtils.removeAppPref("sc_wallet_type")
                PrefUtils.removeAppPref("sc_wallet_daily_limit")
                PrefUtils.removeAppPref("sc_wallet_cumulative_limit")
                PrefUtils.removeAppPref("sc_wallet_kyc_status")
                PrefUtils.putDefaultString(
                    "encryptedKeyBase64", fragment.savedEncryptedKeyBase64, true
                )
                PrefUtils.putDefaultString("ivBase64", fragment.savedIvBase64, true)
                // finish() only schedules destruction, so requireActivity() still returns the
                // activity for the onboarding navigation that follows.
                fragment.requireActivity().finish()
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("onboarding"),
                    null
                )
            }
        }
    }
}
