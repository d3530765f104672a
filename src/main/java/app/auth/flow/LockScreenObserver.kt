/*
 * Each time a bound value changes, the callback copies the result straight onto the lock screen
 * view model. It either sets the four PIN indicator flags from the length of the PIN text or sets
 * the input-filled flag. The observer keeps nothing of its own beyond the view model and the type
 * given at construction, so one instance can be invoked any number of times.
 */
package app.auth.flow

import app.binding.TextFormat
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew

/**
 * Observer for [LockScreenViewModelNew]. With [type] 0 it marks the PIN digit indicators
 * according to the entered PIN and submits a complete PIN; otherwise it refreshes
 * [LockScreenViewModelNew.inputFilled].
 */
class LockScreenObserver(val viewModel: LockScreenViewModelNew, val type: Int) : (ObservableValue<*>) -> Unit {

    /**
     * The type never changes after construction, so each instance only takes one branch, and only
     * branch 0 reads the observable passed in.
     */
    override fun invoke(observable: ObservableValue<*>) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the observable holds a value that is
                // neither a String nor null.
                val pin = observable.value as String?
                if (pin != null) {
                    // Each length sets all four flags, so a deleted digit leaves no stale
                    // indicator. For example, going from "123" to "12" clears the third flag. A
                    // PIN longer than four characters matches no branch and leaves the flags as
                    // they were.
                    when (pin.length) {
                        0 -> {
                            viewModel.firstDigitFilled.set(false)
                            viewModel.secondDigitFilled.set(false)
                            viewModel.thirdDigitFilled.set(false)
                            viewModel.fourthDigitFilled.set(false)
                        }
                        1 -> {
                            viewModel.firstDigitFilled.set(true)
                            viewModel.secondDigitFilled.set(false)
                            viewModel.thirdDigitFilled.set(false)
                            viewModel.fourthDigitFilled.set(false)
                        }
                        2 -> {
                            viewModel.firstDigitFilled.set(true)
                            viewModel.secondDigitFilled.set(true)
                            viewModel.thirdDigitFilled.set(false)
                            viewModel.fourthDigitFilled.set(false)
                        }
                        3 -> {
                            viewModel.firstDigitFilled.set(true)
                            viewModel.secondDigitFilled.set(true)
                            viewModel.thirdDigitFilled.set(true)
                            viewModel.fourthDigitFilled.set(false)
                        }
                        // Only an exactly four-character PIN is submitted. awaitingPin is cleared
                        // before loginWithPin runs.
                        4 -> {
                            viewModel.firstDigitFilled.set(true)
                            viewModel.secondDigitFilled.set(true)
                            viewModel.thirdDigitFilled.set(true)
                            viewModel.fourthDigitFilled.set(true)
                            viewModel.awaitingPin = false
                            viewModel.loginWithPin(pin)
                        }
                    }
                } else {
                    // A null PIN clears all four flags, the same as an empty one.
                    viewModel.firstDigitFilled.set(false)
                    viewModel.secondDigitFilled.set(false)
                    viewModel.thirdDigitFilled.set(false)
                    viewModel.fourthDigitFilled.set(false)
                }
            }
            else -> viewModel.inputFilled.set(TextFormat.hasText(viewModel.pinInput.value as String?))
        }
    }
}
