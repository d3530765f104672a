/*
 * Reacts to a change in an observed value on behalf of a PIN management view model, with the
 * behaviour picked by a branch number fixed at construction. Branch 0 only re-notifies observers
 * of pinInput. Any other branch clears confirmAnswerInput and copies the input string, one
 * character per slot, into confirmPinInput, oldPin, newPin and answerInput. When the fourth
 * character arrives it calls owner.submitPin. That branch ends by recomputing isProcessing from
 * pinInput and confirmAnswerInput.
 */
package app.guess

import binding.ObservableValue

/**
 * Instances are called like plain functions of the observed value, so one class can serve several
 * callbacks that differ only by branch; owner supplies every field that is read or written.
 */
class GuessInputHandler(
    val owner: PinManagementBaseViewModel,
    val branch: Int,
) : (ObservableValue<Any?>) -> Unit {
    override fun invoke(input: ObservableValue<Any?>) {
        when (branch) {
            0 -> { owner.pinInput.notifyChange(); Unit }
            else -> {
                owner.confirmAnswerInput.set("")
                // A null or empty value counts as nothing entered and takes the clearing path; the
                // nullable cast lets a null value through without failing.
                val formatValid = !(input.value as CharSequence?).isNullOrEmpty()
                if (formatValid) {
                    // Lengths outside 1 to 4 match no case, so the slots keep whatever they held
                    // before. Example: input "12" with isValid true sets confirmPinInput "1" and
                    // oldPin "2" and blanks the other two.
                    val size = (input.value as String?)?.length
                    // Spread the entered digits over the four boxes, or show a star for each
                    when (size) {
                        1 -> {
                            // The digit is shown only when isValid is exactly true; false or null
                            // shows a star instead.
                            owner.confirmPinInput.set(if (owner.isValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.oldPin.set("");
                            owner.newPin.set("");
                            owner.answerInput.set("")
                        }
                        2 -> {
                            owner.confirmPinInput.set(if (owner.isValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.oldPin.set(if (owner.isValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.newPin.set("");
                            owner.answerInput.set("")
                        }
                        3 -> {
                            owner.confirmPinInput.set(if (owner.isValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.oldPin.set(if (owner.isValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.newPin.set(if (owner.isValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.answerInput.set("")
                        }
                        4 -> {
                            owner.confirmPinInput.set(if (owner.isValid.value == true) (input.value as String)[0].toString() else "★");
                            owner.oldPin.set(if (owner.isValid.value == true) (input.value as String)[1].toString() else "★");
                            owner.newPin.set(if (owner.isValid.value == true) (input.value as String)[2].toString() else "★");
                            owner.answerInput.set(if (owner.isValid.value == true) (input.value as String)[3].toString() else "★");
                            // submitPin is reached only from the four-character case, after all
                            // four slots are filled.
                            owner.submitPin()
                        }
                    }
                } else {
                    owner.confirmPinInput.set("")
                    owner.oldPin.set("")
                    owner.newPin.set("")
                    owner.answerInput.set("")
                }
                // True only when pinInput holds exactly four characters and confirmAnswerInput,
                // blanked at the start of this branch, is empty at this point; a null pinInput
                // gives false.
                owner.isProcessing.set(((owner.pinInput.value as String?)?.length == 4 && owner.confirmAnswerInput.value.toString().isEmpty()))

            }
        }
    }
}
