/*
 * Backs the current-PIN step of the PIN change screen. It exposes the screen's texts as observable
 * values and publishes them under string keys through emptyMap. It also offers change-PIN and tips
 * events for the fragment to observe, and makes the same texts reachable under a second set of
 * names.
 */
package com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel

import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.guess.PinManagementBaseViewModel

/**
 * Current PIN Fragment ViewModel
 */
class CurrentPinFragmentViewModel(
    database: AppDatabase
):
        PinManagementBaseViewModel() {

    //Event
    @JvmField val changePinEvent = SingleLiveEvent<Unit>()
    /**
     * Same object as changePinEvent, not a copy, so posting to either reaches the observers of
     * both.
     */
    val changePinEventView = changePinEvent
    @JvmField val pinTipsEvent = SingleLiveEvent<Unit>()
    val pinTipsEventView = pinTipsEvent

    /**
     * Reading .value forces each Lazy, so calling this creates every text value. helpfulTipsText
     * is not lazy and goes in as it is.
     */
    override fun emptyMap(): Map<String, Any?> = mapOf(
        // Screen Heading
        "change_pin"         to this.changePinText.value,
        "change_pin_info"    to this.changePinInfoText.value,

        // Field label
        "enter_current_pin"  to this.enterCurrentPinText.value,
        "show"               to this.showText(),
        "hide"               to this.hideText(),

        // Tips
        "helpful_tips"       to this.helpfulTipsText,
        "tip_1"              to this.tip1Text.value,
        "tip_2"              to this.tip2Text.value,
        "tip_3"              to this.tip3Text.value,
        "tip_4"              to this.tip4Text.value,

        // Error
        "invalid_pin"        to this.invalidPinText.value,

        // Buttons
        "continue_text"      to this.continueText()
    )

    //Screen Heading
    val changePinText = lazy {  ObservableValue("") }
    val changePinInfoText = lazy {  ObservableValue("") }

    //Current Pin
    @JvmField val enterCurrentPinText = lazy {  ObservableValue("") }

    //Tips
    val helpfulTipsText = ObservableValue("")
    val tip1Text = lazy {  ObservableValue("") }
    val tip2Text = lazy {  ObservableValue("") }
    val tip3Text = lazy {  ObservableValue("") }
    val tip4Text = lazy {  ObservableValue("") }

    /**
     * The same texts under the names the screen's binding reads them by: the heading and its
     * info, the tips heading, the four tips, the continue button and the show/hide toggle.
     */
    @JvmField val headerText = changePinText
    @JvmField val pinManageTitle = changePinInfoText
    val questionText get() = helpfulTipsText
    @JvmField val resetPinInfoText = tip1Text
    @JvmField val currentLabelText = tip2Text
    @JvmField val verifyPinText = tip3Text
    @JvmField val goToPinManagementText = tip4Text
    /**
     * A getter, so continueText() is called on each read instead of being stored once.
     */
    val submitText get() = continueText()
    /**
     * The toggle's on label is the hide text and its off label is the show text.
     */
    val toggleOnText get() = hideText()
    val toggleOffText get() = showText()

    override fun submitPin()
    {
        val currentPin = pinInput.value
    }

}
