/*
 * Countdown timer with two modes, set by the constructor used. Mode 0 runs for four seconds, then
 * hides the toolbar, marks the overlay dismissed and refreshes the view model. Mode 1 runs for a
 * given time, ticking each second, and only refreshes when it finishes.
 */
package app.home.ui

import android.os.CountDownTimer
import android.view.View
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity

class SuperBonusCountdownTimer : CountDownTimer {
    val mode: Int
    val activity: SuperBonusActivity

    constructor(activity: SuperBonusActivity) : super(4000L, 1000L) {
        this.mode = 0
        this.activity = activity
    }

    constructor(activity: SuperBonusActivity, millisInFuture: Long) : super(millisInFuture, 1000L) {
        this.mode = 1
        this.activity = activity
    }

    private fun ignoreTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val superBonusActivity = activity
        when (mode) {
            0 -> {
                superBonusActivity.viewBinding.toolbarLayout.root.setVisibility(View.GONE)
                superBonusActivity.viewModel.overlayDismissed.setValue(true)
                superBonusActivity.viewModel.refresh()
            }
            else -> {
                superBonusActivity.viewModel.refresh()
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            // Mode 0 ignores ticks.
            0 -> {
            }
            else -> {
                // Mode 1 splits the remaining time; for example, 3725000 ms is 3725 s, which is 1
                // hour, 2 minutes and 5 seconds.
                val seconds = millisUntilFinished / 1000L
                val secondsPerHour = 3600L
                val hours = seconds / secondsPerHour
                val secondsInHour = seconds % secondsPerHour
                val secondsPerMinute = 60L
                val minutes = secondsInHour / secondsPerMinute
                val remainingSeconds = seconds % secondsPerMinute
            }
        }
    }
}
