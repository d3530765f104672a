/*
 * Adds inactivity auto-logout and authentication-failure handling on top of BaseSessionActivity
 * for every screen except a LogoutActivity. User interaction and onResume call
 * startInactivityTimer, which posts an InactivityTimeoutTask on a handler kept in the companion
 * object, so all screens share one pending timer and one last-interaction timestamp. When a screen
 * resumes more than the configured minutes after the last interaction, showSessionExpiredPrompt
 * either shows the inactivity dialog or asks the logout view model to log out. The timestamp
 * survives process recreation through the saved instance state, and a listener registered only
 * between onResume and onPause reacts when "is_user_authenticated" turns false.
 */
package app.session2

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.actions.IdleEvent
import app.actions.OnErrorState
import app.analytics3.AnalyticsEvent
import app.analytics3.EventDispatcher
import androidx.core.view.WindowCompat
import app.login.ui.DialogBindingFragment
import app.login.ui.InactiveLogoutDialogFragment
import com.zalmevex.africa.selfcare.activity.LogoutActivity
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import statusbar.StatusBarRunnable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resources.ColorResolver

/**
 * Base Activity class that implements session management by adding
 * a session expiry observer that will logout user on session expiry.
 */
abstract class BaseLogoutActivity : BaseSessionActivity() {
    /**
     * Scoped to this activity and created on first access; its loggingOut flag stops the
     * inactivity timer from being restarted once a logout is under way.
     */
    val logoutViewModel: LogoutRepositoryViewModel by viewModels()

    /**
     * False only for LogoutActivity and its subclasses, which then skip the logout event
     * collection, the authentication listener and the inactivity timer.
     */
    open fun isAutoLogoutEnabled(): Boolean = this !is LogoutActivity

    /**
     * Empties the fragment back stack, then applies [changes] to one new transaction and commits
     * it, so the screen it shows becomes the first entry of a fresh stack (the wallet screens' steps,
     * WellaNorBaseFragment, in WellaNorCreateActivity and WellaNorUpgradeActivity).
     */
    fun clearStack(changes: (androidx.fragment.app.FragmentTransaction) -> Any?) {
        // Pops every entry, including the bottom one; the pop is queued and the commit below is
        // queued after it, so the new screen is added once the old stack is gone.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = supportFragmentManager.beginTransaction()
        changes(transaction)
        transaction.commit()
    }

    /**
     * The icon (a drawable resource id) drawn beside the snackbar messages this screen shows
     * through ViewUtils.showMessage; null shows the text alone.
     */
    open fun getMessageHost(): Int? = null

    fun showSessionExpiredPrompt() {
        try {

            // The dialog is shown only while logged in, only if none is already shown (found by
            // tag), and only before state is saved, since showing a fragment after
            // onSaveInstanceState fails. If any check fails and session tokens are enabled, the
            // else branch logs out instead, which also covers a logged-in user whose dialog is
            // already up.
            if (PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false) && supportFragmentManager.findFragmentByTag(
                    InactiveLogoutDialogFragment::class.java.simpleName
                ) == null && !supportFragmentManager.isStateSaved
            ) {
                StringUtils.clearUpdateState()
                var fragment = InactiveLogoutDialogFragment()
                fragment.arguments = Bundle()
                fragment.show(
                    supportFragmentManager,
                    InactiveLogoutDialogFragment::class.java.simpleName
                )
                // With lastInteractionTime at 0, onResume skips its elapsed-time check, so the
                // prompt is not requested again while the dialog is up.
                inactivityTask = null
                lastInteractionTime = 0L
            } else if (PrefUtils.getDefaultBoolean("isSessionTokenEnabled", false))
            {
                logoutViewModel.loggingOut = true
                logoutViewModel.logout()
            }
        } catch (ex: Exception) {
            // Any exception is printed and dropped, so a failed prompt leaves the session as it
            // was.
            ex.printStackTrace()
        }
    }

    fun startInactivityTimer() {
        // Resetting to 0 first means that when the user is logged out or the dialog is showing, no
        // timer is pending and onResume has nothing to measure.
        lastInteractionTime = 0L
        // The handler and task are shared by all instances, so this also cancels a timer started
        // by another screen.
        handler?.let { h ->
            inactivityTask?.let { task ->
                h.removeCallbacks(task)
            }
        }

        if (PrefUtils.getDefaultBoolean("preference_is_user_logged_in", false) && supportFragmentManager.findFragmentByTag(
                InactiveLogoutDialogFragment::class.java.simpleName
            ) == null
        ) {

            if (handler == null) {
                // Created once on the main looper and kept for the process, so the task runs on
                // the UI thread.
                handler = Handler(Looper.getMainLooper())
            }

            inactivityTask = InactivityTimeoutTask(this)
            lastInteractionTime = System.currentTimeMillis()
            // "inactiveLogoutTime" holds minutes as a string: the default "5" gives 5 * 60 * 1000
            // = 300000 ms. A non-numeric value throws NumberFormatException here.
            handler?.postDelayed(
                inactivityTask!!,
                PrefUtils.getDefaultString("inactiveLogoutTime", "5").toLong() * 60 * 1000
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val color = ColorResolver.getColor(this, 2131099650)
        // Posted after the base class posts its own StatusBarRunnable on the same view, so it runs
        // after that one.
        window.decorView.post(StatusBarRunnable(this, window.decorView, color, 2))
        if (isAutoLogoutEnabled()) {
            lifecycleScope.launch {
                // Collected for as long as the activity's lifecycle scope lives; states other than
                // the two below are ignored.
                logoutViewModel.logoutEventsView.collectLatest { state ->
                    when (state) {
                        IdleEvent -> {
                            // An idle event clears the stored session token and marks the logout
                            // in progress, so onResume and onUserInteraction stop restarting the
                            // timer.
                            PrefUtils.putDefaultString("sessionToken", "", true)
                            logoutViewModel.loggingOut = true
                        }

                        is OnErrorState -> {
                            Toast.makeText(this@BaseLogoutActivity, state.errorMessage, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the preference is on and the active network runs over a VPN, a
        // DialogBindingFragment is shown once (checked by tag) and never after state is saved; a
        // missing network or missing capabilities skips the check.
        if (PrefUtils.getDefaultBoolean("isVpnCheckEnabled", false)) {

            val connectivityManager =
                getSystemService(
                    CONNECTIVITY_SERVICE
                ) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        try {
                            if (supportFragmentManager.findFragmentByTag(
                                    DialogBindingFragment::class.java.simpleName
                                ) == null && !supportFragmentManager.isStateSaved
                            ) {

                                val fragment = DialogBindingFragment()
                                fragment.arguments = Bundle()
                                fragment.show(
                                    supportFragmentManager,
                                    DialogBindingFragment::class.java.simpleName
                                )
                            }
                        } catch (ex: Exception) {
                            ex.stackTrace
                        }
                    }
                }
            }

        }


        // A LogoutActivity stops here, after the VPN check, without the authentication listener or
        // the timer.
        if (!isAutoLogoutEnabled()) return
        PrefUtils.addPrefListener("is_user_authenticated", this)
        // A missing key counts as authenticated; this check catches a change made while the
        // listener was unregistered.
        if (!PrefUtils.getAppBoolean("is_user_authenticated", true)) {
            EventDispatcher.dispatch(AnalyticsEvent.AUTH_FAILURE)
            showLogoutDialog()
        }

        // 0 means no timer was running. Example: lastInteractionTime 1000000, now 1360000 and the
        // default 5 minutes give 360000 > 300000, so the prompt is shown and the timer is not
        // restarted; exactly 300000 does not trigger it.
        if (lastInteractionTime != 0L) {
            val timeSinceLastInteraction =
                (System.currentTimeMillis() - lastInteractionTime)
            if (timeSinceLastInteraction > PrefUtils.getDefaultString("inactiveLogoutTime", "5").toLong() * 60 * 1000) {
                showSessionExpiredPrompt()
                return
            }
        }

        // A null or false flag restarts the timer from now.
        if (logoutViewModel.loggingOut != true) startInactivityTimer()


    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so only the foreground screen reacts to the
        // authentication preference.
        PrefUtils.removePrefListener("is_user_authenticated", this)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onRestoreInstanceState runs before onResume, so after the process is recreated and the
        // companion fields are back at 0, the saved time still lets onResume measure how long the
        // user was away.
        lastInteractionTime =
            savedInstanceState.getLong("key_last_interaction_time", 0L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The shared timestamp is saved with each screen so it can be restored after the process
        // is recreated.
        outState.putLong("key_last_interaction_time", lastInteractionTime)
    }

    final override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // The base call keeps the logout-flag and update-type handling; this adds the
        // authentication check for this activity's own listener.
        super.onSharedPreferenceChanged(sharedPreferences, key)
        if ("is_user_authenticated" == (key) && !PrefUtils.getAppBoolean(
                "is_user_authenticated", true
            )
        ) {
            EventDispatcher.dispatch(AnalyticsEvent.AUTH_FAILURE)
            showLogoutDialog()
        }
    }

    override fun onUserInteraction() {
        // Each touch or key press restarts the full timeout, so the timer measures time since the
        // last interaction rather than since the screen opened.
        if (isAutoLogoutEnabled() && logoutViewModel.loggingOut != true) startInactivityTimer()
        super.onUserInteraction()
    }

    companion object {
        /**
         * Shared by every instance in the process: one pending task, one timestamp (0 when none is
         * being tracked) and one main-thread handler.
         */
        var inactivityTask: InactivityTimeoutTask? = null
        var lastInteractionTime = 0L
        var handler: Handler? = null
    }
}
