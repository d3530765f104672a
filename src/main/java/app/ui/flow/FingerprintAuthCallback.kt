/*
 * Receives the outcome of a biometric prompt and acts on the fragment that showed it, chosen by
 * caseId. On the enable screen, a success marks fingerprint as enabled and then, by menuType
 * ordinal, registers the user, returns home, or finishes with RESULT_OK; an error unchecks the
 * screen's switch. On the lock screen, a success hands off to loginWithPin and errors are ignored.
 * Each branch casts owner, so the fragment must match its caseId or a ClassCastException is
 * thrown.
 */
package app.ui.flow

import android.app.Activity
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import app.auth.login.AuthRepository
import app.login.ui.LockScreenFragment
import app.resources4.BaseBindingFragment
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.gson.JsonObject

/** caseId 0 serves the enable-fingerprint screen, any other value the lock screen. */
class FingerprintAuthCallback(
    private val owner: BaseBindingFragment<*, *>,
    private val caseId: Int
) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        when (caseId) {
            0 -> {
                val fragment = owner as EnableFingerprintFragment
                val viewModel = fragment.viewModel
                // This is set before branching, so every ordinal ends with enabledLiveData true,
                // including -1 for a null menuType.
                viewModel.enabledLiveData.set(true)

                when (viewModel.menuType?.ordinal ?: -1) {
                    1 -> {
                        // Loading is shown and a refresh is posted before the registration call.
                        viewModel.setLoading(true)
                        viewModel.postRefresh()
                        val requestParams = JsonObject()
                        val headerParams = JsonObject()
                        val loginParams = JsonObject()
                        val deviceInfo: MutableMap<String, String?> = DeviceUtils.getDeviceInfo()
                        val keys: MutableSet<String> = deviceInfo.keys
                        // Splits the device info: x-consumer-txn-id goes to the top level of the
                        // request and every other key goes into headerParams. For example,
                        // {x-consumer-txn-id: t, k: v} becomes {x-consumer-txn-id: t, login:
                        // {...}, userCreation: {k: v, devicekey, isRootedDevice}}.
                        for (key in keys) {
                            if ("x-consumer-txn-id" == key) {
                                requestParams.addProperty(
                                    key,
                                    deviceInfo[key])
                            } else {
                                headerParams.addProperty(
                                    key,
                                    deviceInfo[key]
                                )
                            }
                        }
                        // Added after the loop, so these replace any same-named keys taken from
                        // the device info.
                        headerParams.addProperty("devicekey", DeviceUtils.getDeviceId())
                        headerParams.addProperty("isRootedDevice", DeviceUtils.isDeviceRooted())
                        val msisdn: String =
                            PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                        loginParams.addProperty("msisdn", msisdn)
                        loginParams.addProperty("pin", "")
                        requestParams.add("login", loginParams)
                        requestParams.add("userCreation", headerParams)
                        // The outcome is delivered into the view model's setupResult.
                        AuthRepository.registerUser(viewModel.setupResult, requestParams)
                    }

                    // Ordinals 2 and 3 repeat the fragment's successEvent branches, so a change to
                    // one must be mirrored in the other.
                    2 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("showUpgradeDialog", true)
                        viewModel.postScreenPair("home", bundle)
                        fragment.requireActivity().finishAffinity()
                    }

                    3 -> {
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                }
            }

            else -> {
                // The lock screen's view model must be LockScreenViewModelNew, otherwise this cast
                // throws.
                val fragment = owner as LockScreenFragment
                val viewModel = fragment.viewModel as LockScreenViewModelNew
                viewModel.loginWithPin("")
            }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Only the enable screen reacts; lock-screen errors leave that screen's state unchanged.
        when (caseId) {
            0 -> {
                val fragment = owner as EnableFingerprintFragment
                val binding = fragment.binding
                // Unchecks the switch so it does not stay on after the prompt ends in an error.
                binding.switchFingerprint.isChecked = false
            }
        }
    }
}
