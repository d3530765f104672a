package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.LiveData

import app.shared.core.common.feature.login.viewmodel.BaseLoginViewModel
import app.resources4.SingleLiveEvent

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

import binding.ObservableValue

/**
 * Lock Screen ViewModel
 * 
 * @param database AppDatabase instance
 */
class LockScreenViewModel constructor(database: AppDatabase) : BaseLoginViewModel() {

    // region LABEL KEY-VALUES
    
    private val goodMorningNameLabel by lazy { ObservableValue<Any>(R.string.good_morning_name) }
    /**
     * by lazy creates each label only when getLabels first reads it and returns that same instance
     * afterwards. Repeated getLabels calls therefore hand bound views the same observables instead
     * of new ones.
     */
    private val goodAfternoonNameLabel by lazy { ObservableValue<Any>(R.string.good_afternoon_name) }
    private val goodEveningNameLabel by lazy { ObservableValue<Any>(R.string.good_evening_name) }
    private val notNameLabel by lazy { ObservableValue<Any>(R.string.not_name) }
    private val signInDifferentNumberLabel by lazy { ObservableValue<Any>(R.string.sign_in_with_different_number) }
    private val enterPinLabel by lazy { ObservableValue<Any>(R.string.enter_smartcash_pin) }
    
    // endregion

    // Lock screen specific state
    private val userName = ObservableValue<String>("")
    /**
     * Typed Any like the label observables, so it takes the same kind of value they hold. It
     * starts as an empty string.
     */
    private val greetingText = ObservableValue<Any>("")
    /**
     * Kept private so that only this ViewModel can post to it. Observers reach it through
     * unlockEvents, whose LiveData type has no public setter.
     */
    private val unlockEvent = SingleLiveEvent<Unit>()
    
    /** Exposes [unlockEvent] as LiveData. */
    val unlockEvents: LiveData<Unit> = unlockEvent

    /**
     * Provide localized labels mapping for this ViewModel.
     * 
     * @return Map of label keys to their observable values.
     */
    override fun getLabels(): Map<String, ObservableValue<Any>> = mapOf(
        "good_morning_name" to goodMorningNameLabel,
        "good_afternoon_name" to goodAfternoonNameLabel,
        "good_evening_name" to goodEveningNameLabel,
        "forgot_mpin" to getForgotMpinLabel(),
        "not_name" to notNameLabel,
        "sign_in_with_different_number" to signInDifferentNumberLabel,
        "enter_smartcash_pin" to enterPinLabel
    )
}
