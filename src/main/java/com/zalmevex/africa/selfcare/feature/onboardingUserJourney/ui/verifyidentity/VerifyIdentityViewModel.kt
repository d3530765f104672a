/*
 * Holds the identity-verification form as two state flows, the chosen identity type and the form
 * fields, and changes both only through onAction. Choosing a type resets the form. Typing stores
 * the text and enables the button only at 11 characters. An error restores the submitted type and
 * number with the message and leaves the button enabled.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity

import app.resources4.HomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import verifyidentity.OnErrorReceived
import verifyidentity.OnIdSelected
import verifyidentity.OnValueChanged
import verifyidentity.VerifyIdentityAction
import verifyidentity.VerifyIdentityState

class VerifyIdentityViewModel : HomeViewModel() {


    val identityTypes = listOf("NIN", "BVN")
    /**
     * Starts at "NIN", the first entry of identityTypes.
     */
    private val _identityType = MutableStateFlow("NIN")
    val identityType = _identityType.asStateFlow()

    private val _formState = MutableStateFlow(VerifyIdentityState("", 0, "", false))
    val formState = _formState.asStateFlow()

    fun onAction(action: VerifyIdentityAction) {
        when (action) {
            is OnIdSelected -> {
                _identityType.value = action.selectedId
                _formState.update {
                    // Switching type clears the typed number and any error, so a number entered
                    // for one type never carries over to the other.
                    it.copy(text = "", isButtonEnabled = false, errorText = "")
                }
            }

            is OnValueChanged -> {
                _formState.update {
                    val text = action.value
                    // Only the length is checked: an 11-character value enables the button, while
                    // a 10- or 12-character value disables it, whatever the characters are.
                    it.copy(text = text, isButtonEnabled = text.length == 11)
                }
            }

            is OnErrorReceived -> {
                // The error carries the id type, so the selector is set back to the type that was
                // submitted.
                _identityType.update {
                    action.idType
                }
                _formState.update {
                    // The button stays enabled so the same number can be resent; idNumber is
                    // turned into text with toString.
                    it.copy(
                        text = action.idNumber.toString(),
                        isButtonEnabled = true,
                        errorText = action.errorMessage
                    )
                }
            }
        }
    }
}
