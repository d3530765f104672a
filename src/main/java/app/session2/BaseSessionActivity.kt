/*
 * Common base for the app's screens: it binds views, keeps an AccountProvider attached between
 * onCreate and onDestroy, logs lifecycle steps and routes clicks on views tagged with a deep link.
 * It watches the "preference_should_logout" flag both on resume and through a preference listener
 * registered only while resumed, and answers it with a forced logout that goes straight to the
 * login screen. logout marks the user logged out, starts the logout work on its own thread and
 * then either asks for confirmation or navigates away, while showLogoutDialog shows the
 * authentication-failure dialog only while its dialog field is null. onDestroy drops this screen's
 * dialogs from DialogUtils' shared list.
 */
package app.session2

import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.VectorEnabledTintResources
import androidx.core.view.WindowCompat
import app.bundle.CaseConsumer
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.network5.SharedInstances
import app.resources4.BaseBindingFragment
import app.tasks.LogoutRunnable
import app.wrapper.MultiDelegate
import butterknife.ButterKnife
import butterknife.Unbinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.provider.AccountProvider
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PermissionHelper
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import resources.ColorResolver
import statusbar.StatusBarRunnable
import ui.BaseDialogFragment

abstract class BaseSessionActivity : AppCompatActivity(),
    View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set by showLogoutDialog; while non-null, later calls to it show nothing.
     */
    var dialog: Dialog? = null
    var unbinder: Unbinder? = null
    /**
     * Assigned and attached in onCreate, detached in onDestroy; reading it before onCreate throws.
     */
    lateinit var accountProvider: AccountProvider
    /**
     * Id of the fragment container checked on back press; -1 when there is none.
     */
    open val selectedTabIndex: Int
        get() = -1

    fun logout(isForceLogout: Boolean) {
        // Both branches write the logged-out and force-refresh flags and start the logout work
        // before anything is shown, so these writes happen whether or not the confirmation dialog
        // is answered.
        PrefUtils.putDefaultBoolean(
            "preference_is_user_logged_in",
            false, true
        )
        PrefUtils.putDefaultBoolean(
            "should_force_refresh",
            true, true
        )

        // A new HandlerThread runs the logout work off the main thread; the thread itself is
        // handed to LogoutRunnable along with this activity.
        val logoutThread = HandlerThread("Logout thread")
        logoutThread.start()
        val handler = Handler(logoutThread.looper)
        handler.post(LogoutRunnable(28, this, logoutThread))

        // A forced logout skips the confirmation, clears the language choice and the logout flag,
        // and leaves for the login screen at once.
        if (!isForceLogout) {
            DialogUtils.showInfoDialog(
                this,
                getString(R.string.dialog_logout_title),
                getString(R.string.logout_message),
                AppResources.resources.getString(R.string.btn_text_yes),
                DialogClickListener(
                    this,
                    1
                )
            )
        } else {
            PrefUtils.removeAppPref("app_language_id")
            // "preference_should_logout" is answered by this logout; left set, the log-in would log out again.
            PrefUtils.putDefaultBoolean("preference_should_logout", false, true)
            navigateToLogin()
        }
    }

    /**
     * Returns the user to LoginActivity in a fresh task.
     */
    fun navigateToLogin() {
        MultiDelegate.getInstance()
        val myIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back from the
        // login screen cannot return to a signed-in screen.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(myIntent)
        // Zero animations make the switch immediate; finish() then ends this activity.
        overridePendingTransition(0, 0)
        finish()
    }


    override fun finish() {
        super.finish()
        intent.extras
    }

    fun showLogoutDialog() {
        // The first call stores the dialog; while the field stays non-null, further calls, such as
        // repeated authentication failures, show nothing.
        if (dialog == null) {
            StringUtils.clearUpdateState()
            dialog = DialogUtils.showInfoDialog(
                this,
                AppResources.resources.getString(R.string.dialog_update_title),
                getString(R.string.logout_auth_failed_message),
                AppResources.resources.getString(R.string.btn_text_ok),
                DialogClickListener(
                    this,
                    0
                )
            )
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onNewIntent(): " + javaClass.simpleName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forgets the answered request code before the default handling runs.
        PermissionHelper.instance.value.pendingRequests.remove(requestCode)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val color = ColorResolver.getColor(this, 2131099650)
        val decorView = this.window.decorView
        decorView.post(
            StatusBarRunnable(this, decorView, color, 3)
        )
        AppLogger.debug("LIFECYCLE", "onCreate(): ${javaClass.simpleName}")
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        // A new provider is made for each activity instance and is detached in onDestroy.
        accountProvider = AccountProvider()
        accountProvider.attach()
        AppResources.resources = resources
        SharedInstances.instance.observe(this, CaseConsumer(this, 11))
        val bundleSelectionBinder = BundleSelectionBinder.liveData
        if (bundleSelectionBinder.value != null && (bundleSelectionBinder.value as Int) == -1) {
            bundleSelectionBinder.value = bundleSelectionBinder.value as Int?
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        AppLogger.debug("LIFECYCLE", javaClass.simpleName + "[LIFECYCLE]: onCreateOptionsMenu()")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onStart(): " + javaClass.simpleName)
    }


    override fun onStop() {
        super.onStop()
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onStop(): " + javaClass.simpleName)
    }

    /**
     * Only the layout-id overload binds; binding against the decor view covers the whole window,
     * and the Unbinder kept here is released in onDestroy.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        unbinder = ButterKnife.bind(
            this,
            window.decorView
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.debug("LIFECYCLE",
            StringBuilder("[LIFECYCLE] onActivityResult(): ").append(requestCode).append(", ")
                .append(resultCode).append(" ").append(javaClass.simpleName).toString()
        )
        // Forwards the result to every fragment held directly by this manager; nested child
        // fragments are not reached by this loop.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop dialogs that still belong to this activity
        val dialogs = DialogUtils.dialogs
        if (dialogs != null) {
            // Iterates under the list's lock, and removal goes through the iterator, so the list
            // is not modified behind it.
            synchronized(dialogs) {
                val iterator = dialogs.iterator()
                while (iterator.hasNext()) {
                    val dialog = iterator.next() as Dialog
                    // A dialog belongs to this screen when its context is the activity itself or a
                    // ContextWrapper whose base context is this activity; all others stay in the
                    // list.
                    if (dialog.context == this) {
                        iterator.remove()
                        continue
                    }
                    if (dialog.context is ContextWrapper
                        && (dialog.context as ContextWrapper).baseContext == this
                    ) {
                        iterator.remove()
                    }
                }
            }
        }
        unbinder?.unbind()
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onDestroy: " + javaClass.simpleName)
        // Detached last, after unbinding, matching the attach in onCreate.
        accountProvider.detach()
    }

    override fun onBackPressed() {
        // The override returns a container view id, not a tab position; -1 skips the checks below.
        val index = selectedTabIndex

        if (index != -1) {
            // With a container set: an empty container takes the default back action, a sheet
            // dialog fragment or a BaseBindingFragment whose shouldInterceptBack is true consumes
            // the press, and any other fragment falls through to the default.
            val fragment = supportFragmentManager.findFragmentById(index)
            if (fragment == null) {
                super.onBackPressed()
                return
            } else if (fragment is BaseDialogFragment && fragment.isSheet) {
                // The fragment handled the back press itself
                return
            } else if (fragment is BaseBindingFragment<*, *> && fragment.shouldInterceptBack()) {
                // The fragment handled the back press itself
                return
            }
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onResume(): " + javaClass.simpleName)
        // The listener is live only between onResume and onPause, so a flag set while paused is
        // caught by the check below instead.
        PrefUtils.addPrefListener("preference_should_logout", this)
        if (PrefUtils.getDefaultBoolean("preference_should_logout", false)) {
            logout(true)
        }
    }

    override fun onPause() {
        super.onPause()
        AppLogger.debug("LIFECYCLE", "[LIFECYCLE] onPause(): " + javaClass.simpleName)
        PrefUtils.removePrefListener("preference_should_logout", this)
    }

    override fun onSharedPreferenceChanged(pref: SharedPreferences?, key: String?) {
        // A null or empty key is ignored.
        if (TextUtils.isEmpty(key)) {
            return
        }
        if ("airtelapppreferencemanualupdatetype" == key) {
            StringUtils.clearUpdateState()
        } else if ("preference_should_logout" == key && PrefUtils.getDefaultBoolean("preference_should_logout", false)) {
            logout(true)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            AppLogger.error("u", "View should not be null")
        }
        // The URL comes from the view's deeplink_url tag; a tag that is not a Uri makes the cast
        // below throw, and no tag means nothing happens.
        val tag = if (null != v) v.getTag(R.id.deeplink_url).also { AppUtils.logIfNull(it) } else null
        val uri = tag as Uri?
        if (uri != null) {
            if (v == null) {
                AppLogger.error("u", "View should not be null")
            }
            // Extras come from the deeplink_extras tag and must be a Bundle or absent for the cast
            // below.
            val bundle = if (null != v) v.getTag(R.id.deeplink_extras).also { AppUtils.logIfNull(it) } else null
            AppNavigator.navigate(this, uri, bundle as Bundle?)
        }
    }

    companion object {
        init {
            // Runs once when the class is loaded; onCreate repeats the call for each instance.
            VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
