package app.auth.flow

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType

class EmailOrPhoneOtpViewModel : HomeViewModel() {

    // Shared data holder
    var phoneNumber : String = ""
    var email :String = ""
    var otpCode :String = ""
    var referenceId :String = ""
    /**
     * This stays null until it is assigned, unlike the string fields, which default to empty.
     */
    var otpAttempts :Int? = null
    var flowType : EmailOrPhoneOTPFlowType = EmailOrPhoneOTPFlowType.ONBOARDING_ADD
    var message : String = ""
    /** Payment arrangement the OTP is requested for, and the channel ("EMAIL" or SMS) it goes to. */
    var arrangement : String? = null
    var channel : String = ""



    /**
     * Send and verify results are published on separate events.
     */
    val sendState = SingleLiveEvent<String?>()

    val verifyState = SingleLiveEvent<String?>()

    /** Outcome of the OTP request sent for the username entered on the login screen. */
    val sendOtpState = SingleLiveEvent<ResultState<Any?>>()


}
