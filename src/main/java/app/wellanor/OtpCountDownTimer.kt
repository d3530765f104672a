/*
 * Counts down once per second, writes the remaining time as MM:SS into the timerText of the owner
 * its kind selects, and on finish updates that owner's resend or completion state. The kind
 * decides both the cast applied to target and the onFinish action, so target must be of the type
 * that kind expects or the cast fails. The secondary constructors fix the duration: two minutes
 * with a caller-chosen kind for OtpTimerTarget owners, and five minutes with kind 0 for
 * BvnWalletViewModel.
 */
package app.wellanor

import android.os.CountDownTimer
import app.otp.OtpTimerTarget
import app.payment2.OtpVerificationViewModel
import app.deeplink.ProcessingFragment
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ManualOTPVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel

/**
 * Unified CountDownTimer used across features.
 */
class OtpCountDownTimer(private val kind: Int, delay: Long, private val target: Any) : CountDownTimer(delay, 1000) {

    constructor(target: OtpTimerTarget, kind: Int) : this(kind, 120000L, target)

    constructor(viewModel: BvnWalletViewModel) : this(0, 300000L, viewModel)

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are truncated, so 119999 ms gives 119, which shows as 01:59.
        val diff = millisUntilFinished / 1000
        val owner = target
        when (kind) {
            1 -> {
                val minutes = diff / 60
                val seconds = diff % 60
                val result = when {
                    // At 60 seconds or more both parts are zero-padded, so 125 becomes 02:05.
                    // Below 60 the minutes are fixed at 00, so 7 becomes 00:07. Every kind except
                    // 4 formats the time this way.
                    diff >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", diff)
                    }
                }
                (owner as SCEmailValidationViewModel).timerText.set(result)
            }
            2 -> {
                val minutes = diff / 60
                val seconds = diff % 60
                val result = when {
                    diff >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", diff)
                    }
                }
                (owner as ManualOTPVerificationViewModel).timerText.set(result)
            }
            3 -> {
                val minutes = diff / 60
                val seconds = diff % 60
                val result = when {
                    diff >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", diff)
                    }
                }
                (owner as PINOTPValidationViewModel).timerText.set(result)
            }
            4 -> {
                // Rounds up so the last second still shows as 00:01.
                val remaining = (millisUntilFinished + 1000) / 1000
                // For example, 59500 ms gives 60500 / 1000 = 60, which shows as 01:00 where the
                // truncating kinds would show 00:59.
                val minutes = remaining / 60
                val seconds = remaining % 60
                (owner as ProcessingFragment).processingViewModel.timerText.set(when {
                    remaining >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", remaining)
                    }
                })
            }
            // Kind 0 is the BvnWalletViewModel countdown and uses the same truncating format as
            // kinds 1 to 3.
            0 -> {
                val minutes = diff / 60
                val seconds = diff % 60
                val result = when {
                    diff >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", diff)
                    }
                }
                (owner as BvnWalletViewModel).timerText.set(result)
            }
            else -> {
                // Any kind not matched above, including negative values, expects an
                // OtpVerificationViewModel.
                val minutes = diff / 60
                val seconds = diff % 60
                val result = when {
                    diff >= 60 -> {
                        val minutesStr = String.format("%02d", minutes)
                        "$minutesStr:${String.format("%02d", seconds)}"
                    }
                    else -> {
                        "00:" + String.format("%02d", diff)
                    }
                }
                (owner as OtpVerificationViewModel).timerText.set(result)
            }
        }
    }

    override fun onFinish() {
        val owner = target
        when (kind) {
            1 -> {
                with(owner as SCEmailValidationViewModel) {
                    // Kinds 1 to 3 clear the countdown text and put their resend label text in its
                    // place.
                    timerText.set("")
                    resendLabel.set(resendOtpText.value)
                }
            }
            2 -> {
                with(owner as ManualOTPVerificationViewModel) {
                    timerText.set("")
                    resendText.set(getResendField().value)
                }
            }
            3 -> {
                with(owner as PINOTPValidationViewModel) {
                    timerText.set("")
                    resendOtpText.set(resendOtpLabel.value)
                }
            }
            4 -> {
                with(owner as ProcessingFragment) {
                    // Kind 4 leaves 00:00 on screen instead of clearing the text.
                    processingViewModel.timerText.set("00:00")
                    // The job is cancelled before refreshTransactionStatus, the finish handler, runs, so it sees
                    // no running countdown.
                    processingViewModel.pollingJob?.cancel(null)
                    processingViewModel.refreshTransactionStatus()
                }
            }
            // For kind 0 only resendVisible changes, and timerText is not reset.
            0 -> {
                owner as BvnWalletViewModel
                owner.resendVisible.set(true)
            }
            else -> (owner as OtpVerificationViewModel).timerFinished.set(true)
        }
    }
}
