/*
 * Spreads entered text over four single-character slots for a PIN setup view model, with four
 * behaviours chosen by branch. Branches 0 and 1 only re-notify observers of pin and
 * confirmPinInput. Branch 2 clears both PIN error texts and fills oldPin, newPin, confirmPin and
 * securityAnswer, masked unless isPinFormatValid is true, calling onSubmitClicked at four
 * characters. Any other branch does the same over answerInput, confirmAnswerInput, oldPinError and
 * newPinError, masked by isAnswerValid, calling onBackClicked at four characters. Most paths end
 * with updateSubmitEnabled, so the submit state follows the slots.
 */
package app.guess

import binding.ObservableValue

/**
 * branch is fixed at construction and selects the case run in invoke; owner provides all the
 * fields and callbacks used.
 */
class GuessRowHandler(
    val owner: PinSetupBaseViewModel,
    val branch: Int,
) : (ObservableValue<Any?>) -> Unit {
    override fun invoke(input: ObservableValue<Any?>) {
        when (branch) {
            0 -> { owner.pin.notifyChange(); Unit }
            1 -> { owner.confirmPinInput.notifyChange(); Unit }
            2 -> {
                // Both error texts are cleared before any slot changes, so each edit starts with
                // no error message whatever the input length.
                owner.pinError.set("")
                owner.confirmPinError.set("")
                // Null or empty input takes the else path, which blanks all four slots and still
                // refreshes the submit state.
                val formatValid = !(input.value as CharSequence?).isNullOrEmpty()
                if (formatValid) {
                    // Lengths above four match no case, leaving the slots and the submit state as
                    // they were.
                    val size = (input.value as String?)?.length
                    // Spread the entered digits over the four boxes, or show a star for each
                    when (size) {
                        1 -> {
                            // A character is revealed only when isPinFormatValid is exactly true;
                            // false or null shows a star. Example: "7" with a valid format puts
                            // "7" in oldPin and blanks the other three slots.
                            owner.oldPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.newPin.set("");
                            owner.confirmPin.set("");
                            owner.securityAnswer.set("")
                        }
                        2 -> {
                            owner.oldPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.newPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.confirmPin.set("");
                            owner.securityAnswer.set("")
                        }
                        3 -> {
                            owner.oldPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.newPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.confirmPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.securityAnswer.set("");
                            // The submit state is refreshed from three characters on; at one or
                            // two characters it is left unchanged.
                            owner.updateSubmitEnabled()
                        }
                        4 -> {
                            owner.oldPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.newPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.confirmPin.set(if (owner.isPinFormatValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.securityAnswer.set(if (owner.isPinFormatValid.value == true) (input.value as String)[3].toString() else "★");
                            // onSubmitClicked runs before updateSubmitEnabled, so the enabled
                            // state is computed after whatever the submit callback changes.
                            owner.onSubmitClicked()
                            owner.updateSubmitEnabled()
                        }
                    }
                } else {
                    owner.oldPin.set("")
                    owner.newPin.set("")
                    owner.confirmPin.set("")
                    owner.securityAnswer.set("")
                    // Clearing refreshes the submit state too, unlike lengths one and two.
                    owner.updateSubmitEnabled()
                }
            }
            else -> {
                // This branch handles a different input but still clears the PIN error texts
                // first, the same as branch 2.
                owner.pinError.set("")
                owner.confirmPinError.set("")
                val formatValid = !(input.value as CharSequence?).isNullOrEmpty()
                if (formatValid) {
                    // Example: "abcd" with isAnswerValid true sets answerInput "a",
                    // confirmAnswerInput "b", oldPinError "c" and newPinError "d", then calls
                    // onBackClicked and updateSubmitEnabled in that order.
                    val size = (input.value as String?)?.length
                    when (size) {
                        1 -> {
                            owner.answerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.confirmAnswerInput.set("");
                            owner.oldPinError.set("");
                            owner.newPinError.set("")
                        }
                        2 -> {
                            owner.answerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.confirmAnswerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.oldPinError.set("");
                            owner.newPinError.set("")
                        }
                        3 -> {
                            owner.answerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.confirmAnswerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.oldPinError.set(if (owner.isAnswerValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.newPinError.set("");
                            owner.updateSubmitEnabled()
                        }
                        4 -> {
                            owner.answerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.confirmAnswerInput.set(if (owner.isAnswerValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.oldPinError.set(if (owner.isAnswerValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.newPinError.set(if (owner.isAnswerValid.value == true) (input.value as String)[3].toString() else "★");
                            // At the fourth character this branch calls onBackClicked rather than
                            // onSubmitClicked, and only then refreshes the submit state.
                            owner.onBackClicked()
                            owner.updateSubmitEnabled()
                        }
                    }
                } else {
                    // Null or empty input blanks the four answer slots and refreshes the submit
                    // state.
                    owner.answerInput.set("")
                    owner.confirmAnswerInput.set("")
                    owner.oldPinError.set("")
                    owner.newPinError.set("")
                    owner.updateSubmitEnabled()
                }
            }
        }
    }
}
