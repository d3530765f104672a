/*
 * Routes values from UI callbacks to the onboarding view model, choosing the target by a branch
 * number fixed at construction. Branches 0 and 2 forward typed actions directly. Branch 1 treats
 * the value as the entered OTP: it marks the OTP state as loading, builds a verification request
 * from device details and the view model's MSISDN state, and runs VerifyOtpFlow in the view
 * model's scope. The lazy delegate is resolved on each call.
 */
package app.onboarding.otp

import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.VerifyOtpRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Passes a callback value on to the onboarding view model.
 *
 * [branch] selects whether the value is an OTP action, an entered OTP to verify, or an MSISDN action.
 */
class OnBoardingActionHandler(
    private val viewModelDelegate: Lazy<OnBoardingMobileNumberViewModel>,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(input: Any) {
        // The cast for each branch throws ClassCastException if the input is not the type that
        // branch expects, such as a String reaching branch 0.
        when (branch) {
            0 -> viewModelDelegate.value.handleOtpAction(input as OnEnterOtpAction)
            1 -> processOnBoardFlow(viewModelDelegate.value, input as String)
            else -> viewModelDelegate.value.handleMsisdnAction(input as OnUserMsisdnAction)
        }
    }
}

/**
 * Marks the OTP state as loading and launches verification of [otp] together with the device details.
 */
private fun processOnBoardFlow(viewModel: OnBoardingMobileNumberViewModel, otp: String) {
    // Loading is set before the request is built and the coroutine launched, so it is already true
    // while verification runs.
    viewModel.otpState.update { it.copy(loading = true) }
    val deviceInfo = DeviceUtils.getDeviceInfo()
    val userCreation = VerifyOtpRequestModel.UserCreation().apply {
        deviceId = deviceInfo.get("deviceid")
        appversion = deviceInfo.get("appversion")
        buildNumber = deviceInfo.get("buildNumber")
        carrier = deviceInfo.get("carrier")
        deviceBrand = deviceInfo.get("deviceBrand")
        deviceManufacturer = deviceInfo.get("deviceManufacturer")
        deviceProduct = deviceInfo.get("deviceProduct")
        deviceip = deviceInfo.get("deviceip")
        devicetype = deviceInfo.get("devicetype")
        // The IMEI comes from its own call, not from the device info map.
        imei = DeviceUtils.getImei()
        macAddress = deviceInfo.get("macAddress")
        osversion = deviceInfo.get("osversion")
        osystem = deviceInfo.get("osystem")
        resolution = deviceInfo.get("resolution")
    }

    val verifyOtpRequest = VerifyOtpRequestModel().apply {
        feSessionId = AppUtils.generateSessionId()
        xConsumerTxnId = deviceInfo.get("x-consumer-txn-id")
        this.userCreation = userCreation
        isRootedDevice = DeviceUtils.isDeviceRooted()
        // The MSISDN and OTP id are read from the current MSISDN state when this runs.
        msisdn = viewModel.msisdnState.value.userMsisdn
        this.otp = otp
        otpId = viewModel.msisdnState.value.otpId
        isPureOttUser = false
    }

    // The launch is tied to viewModelScope, so the flow is cancelled if the view model is cleared.
    viewModel.viewModelScope.launch {
        app.onboarding.otp.VerifyOtpFlow(viewModel, verifyOtpRequest).invoke(this)
    }
}
