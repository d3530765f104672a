/*
 * Checks the mobile number typed on the forgotten username/password screen and exposes this
 * screen's labels for binding. A binder on mobileNumber runs on each change. It picks the allowed
 * length from the leading digit, clears any shown error and then sets isMobileValid for the screen
 * to observe.
 */
package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

import binding.ObservableValue

/**
 * Forget Username/Password - Enter Mobile ViewModel
 * Extends HomeViewModel.
 */
class ForgetUserPwdEnterMobileViewModel constructor(database: AppDatabase) : HomeViewModel() {
    private val pleaseEnterMobileLabel by lazy { ObservableValue<Any>(R.string.please_enter_mobile) }
    private val mobileNumberMandatoryLabel by lazy { ObservableValue<Any>(R.string.mobile_number_mandatory) }
    private val forgetUsernamePasswordLabel by lazy { ObservableValue<Any>(R.string.forget_username_password) }

    val navigationEvent = SingleLiveEvent<Unit>()

    init {
        // Created but never stored
        SingleLiveEvent<Any>()
    }

    /**
     * A number starting with "0" must be exactly 11 characters long, and any other number exactly
     * 10.
     */
    private var shortMobileLength = 10
    private var longMobileLength = 11

    /**
     * Starts at 10 to match the case without a leading zero before any input arrives.
     */
    val mobileLengthLimit = ObservableValue<Int>(10)
    val mobileNumber = ObservableValue<String>()
    val isMobileValid = ObservableValue<Boolean>(false)

    override fun getLabelMap(): Map<String, ObservableValue<*>> = mapOf(
        "please_enter_mobile" to pleaseEnterMobileLabel,
        "continue_text" to continueText(),
        "forget_username_password" to forgetUsernamePasswordLabel,
        "mobile_number_mandatory" to mobileNumberMandatoryLabel
    )

    init {
        ObservableBinder.bind(mobileNumber) {
            if (BooleanUtils.isTrue(mobileNumber.get()?.startsWith("0"))) {
                mobileLengthLimit.set(longMobileLength)
            } else {
                mobileLengthLimit.set(shortMobileLength)
            }
            // Clearing the error on every change removes a stale message as soon as the user edits
            // the number.
            errorMessage.set(null)
            // For example, "0712345678" has a leading 0 and 10 characters but needs 11, so it is
            // invalid, while "7123456789" is valid. Null or empty input is never valid.
            if (BooleanUtils.isTrue(mobileNumber.get()?.startsWith("0"))) {
                if (!mobileNumber.get().isNullOrEmpty() && mobileNumber.get()!!.length == longMobileLength) {
                    isMobileValid.set(true)
                } else {
                    isMobileValid.set(false)
                }
            } else {
                if (!mobileNumber.get().isNullOrEmpty() && mobileNumber.get()!!.length == shortMobileLength) {
                    isMobileValid.set(true)
                } else {
                    isMobileValid.set(false)
                }
            }
        }
    }
}
