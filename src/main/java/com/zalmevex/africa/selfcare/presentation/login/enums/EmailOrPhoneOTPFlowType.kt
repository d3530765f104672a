package com.zalmevex.africa.selfcare.presentation.login.enums

import android.os.Parcel
import android.os.Parcelable

enum class EmailOrPhoneOTPFlowType: Parcelable {
    LOGIN, LOGIN_PIN, ONBOARDING_ADD, ONBOARDING_FORGOT_PASS, PROFILE_ADD_UPDATE, TFA,PAYMENT_GATEWAY,VIA_HOME,
    // The OTP screen's own flows (PINOTPValidationViewModel picks its calls and texts by them).
    ADDITIONAL_INFO, ESCALATION, SIGNUP, SHORT_SIGNUP, FORGET_PASSCODE, FORGOT_PIN, RESET_PIN,
    // The email-or-phone screen opened from the log-in (forgot MPIN by phone).
    VIA_LOGIN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Constants are parcelled by name, so renaming one breaks reading parcels written earlier.
        // Reordering or adding constants does not.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<EmailOrPhoneOTPFlowType> {
        override fun createFromParcel(parcel: Parcel): EmailOrPhoneOTPFlowType {
            // A null string fails at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmailOrPhoneOTPFlowType?> {
            return arrayOfNulls(size)
        }
    }

}
