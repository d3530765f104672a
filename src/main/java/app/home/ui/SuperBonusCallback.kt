/*
 * One callback type whose kind picks the action. Kind 0 navigates to a URI with a bundle, kind 1
 * starts a countdown to the next midnight, and any other kind shows the toolbar and restarts the
 * four-second timer.
 */
package app.home.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zalmevex.africa.selfcare.presentation.home.activity.SuperBonusActivity
import java.util.Calendar
import app.navigation.AppNavigator

class SuperBonusCallback(val activity: SuperBonusActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Expects a Pair of a URI string and a Bundle; any other value fails the cast.
                val pair = value as Pair<*, *>
                AppNavigator.navigate(activity, Uri.parse(pair.first as String?), pair.second as Bundle?)
            }
            1 -> {
                // Count down to the next midnight, truncated to whole seconds
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                // Truncated to whole seconds; for example, 29.6 s left before midnight gives 29000
                // ms.
                val millisUntilMidnight = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000L * 1000L
                val superBonusCountdownTimer = SuperBonusCountdownTimer(activity, millisUntilMidnight)
                activity.countDownTimer = superBonusCountdownTimer
                superBonusCountdownTimer.start()
            }
            else -> {
                activity.viewBinding.toolbarLayout.root.setVisibility(View.VISIBLE)
                // Cancels any running timer first, so the old one does not keep ticking alongside
                // the new one.
                activity.countDownTimer?.cancel()
                activity.countDownTimer = SuperBonusCountdownTimer(activity).start()
            }
        }
    }
}
