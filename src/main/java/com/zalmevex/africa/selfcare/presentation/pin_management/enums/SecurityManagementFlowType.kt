/*
 * Names the PIN and security-question journeys a screen can run. Each constant is made Parcelable
 * by writing its name as a string and reading it back with valueOf.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.enums

import android.os.Parcel
import android.os.Parcelable

enum class SecurityManagementFlowType : Parcelable {
    CHANGE,
    FORGOT,
    SET,
    CHANGE_QUES,
    FORGOT_PASS,
    FORGOT_PIN_JOURNEY,
    UNLOCK_ACCOUNT_JOURNEY,
    // First PIN set while signing up; NewPinFragment and SetSecurityQuestionFragment branch on it.
    ONBOARDING;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecurityManagementFlowType> {
            override fun createFromParcel(parcel: Parcel): SecurityManagementFlowType {
                // valueOf throws if the stored name matches no constant, so renaming a constant
                // breaks parcels written earlier. A null string fails at !! first.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SecurityManagementFlowType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
