/*
 * Carries out MobileVerificationFragment's reactions to view-model events, picked by eventType
 * when invoked with the event's data. Codes 1, 2, 6 and the fallback navigate through AppNavigator
 * using preference values or a screen name and Bundle. 0 and 5 show a message or snackbar, 3 shows
 * one of two dialogs wired with DialogClickListener, and 4 turns an OTP-send response into the
 * fragment's OTP state before opening the PIN OTP validation screen.
 */
package app.login.ui

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.notify.BooleanUtils
import app.util2.DeepLinkUris
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.databinding.MobileVerificationBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils

class OtpFlowCallbacks(
    private val fragment: MobileVerificationFragment,
    private val eventType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (eventType) {
            0 -> {
                val context = fragment.requireContext()
                ViewUtils.showMessage(data, context, 1)
            }

            1 -> {
                // An unset customerCareUri gives an empty string, which is still passed under
                // "phnumber" to the dial_phone deep link.
                val phoneNumber = PrefUtils.getDefaultString("customerCareUri", "")
                val bundle = bundleOf("phnumber" to phoneNumber)

                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUriWithBundle("dial_phone", bundle), null)
            }

            2 -> {
                val locateAgentUrl = PrefUtils.getDefaultString("locateAgentUri", "")
                AppNavigator.navigate(fragment.requireActivity(), Uri.parse(locateAgentUrl), null)
            }

            3 -> {
                // The confirm dialog, whose listener starts the unlock-account journey, appears
                // only when the saved wallet type is not TIER3 and isShowNewUnLockJourney is on.
                // Otherwise the customer care dialog gets listeners that reset errorEvent and
                // otpRequestEvent.
                if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") != WellaNorType.TIER3.value &&
                    PrefUtils.getDefaultBoolean("isShowNewUnLockJourney", false)){
                    DialogUtils.showConfirmDialog(
                        fragment.requireContext(),
                        DialogClickListener(
                            fragment,
                            1
                        )
                    )
                }
                else{
                DialogUtils.showCustomerCareDialog(
                    fragment.requireContext(),
                    DialogClickListener(
                        fragment,
                        2
                    ),
                    DialogClickListener(
                        fragment,
                        0
                    )
                )
                }
            }


            4 -> {

                (data as SendCommonOTPResponse?)?.let {
                    (fragment.viewModel as MobileVerificationViewModel).isMsisdnValid.value = true

                    it.otpId?.let { otpId ->
                        fragment.getOtpState().message = otpId

                        // A number with a leading "0" is stored in its transformed form
                        if (BooleanUtils.isTrue((fragment.viewModel.msisdnInput.value as String?)?.let { input -> input.startsWith("0") })) {
                            fragment.getOtpState().otpCode = (fragment.viewModel.msisdnInput.value as String?)?.let { input -> input.drop(1) } ?: ""
                        } else {
                            fragment.getOtpState().otpCode = (fragment.viewModel.msisdnInput.value as String?) ?: ""
                        }
                        fragment.getOtpState().flowType = EmailOrPhoneOTPFlowType.LOGIN
                        fragment.getOtpState().phoneNumber = "SMS"
                        fragment.getOtpState().otpAttempts = it.otpResendTime


                        // The values set above travel through getOtpState(), not through the empty
                        // Bundle passed here.
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildTransactUriWithExtras(
                                "PINOTPValidationFragment",
                                R.id.frame_container,
                                null,
                                true
                            ),
                            Bundle(0)
                        )
                    }
                }
            }


            5 -> {
                SnackbarUtils.showSnackbar((fragment.binding as MobileVerificationBinding).root, data)
            }


            6 -> {
                // Expects a Pair of screen name and optional Bundle, the shape LockScreenFragment
                // also builds for non-home navigation.
                val pair = data as Pair<*, *>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(pair.first as String), pair.second as Bundle?)
            }

            else -> {
                // Works like code 6 but expects a Triple and ignores its third part. It opens the
                // screen as a transaction into frame_container with the last flag false, where
                // code 4 passes true.
                val triple = data as Triple<*, *, *>
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        triple.first as String,
                        R.id.frame_container,
                        null,
                        false
                    ),
                    triple.second as Bundle?
                )
            }
        }
    }
}
