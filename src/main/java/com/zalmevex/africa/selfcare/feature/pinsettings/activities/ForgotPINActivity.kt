/*
 * Runs the forgot and change PIN flow in one fragment container. onCreate sets up the toolbar,
 * wires five observers to the ForgotPinViewModel, then picks the first screen from the "type"
 * extra. VALIDATE_SECURITY_QUESTION opens the security-question screen, any other type opens
 * SetAndConfirmNewPIN and sets fromSetPin, and a missing type opens ForgotPIN. Later, the type and
 * fromSetPin decide whether back and done finish the activity or deep-link home, while
 * actionDoneVisible drives the done menu item each time the menu is built.
 */
package com.zalmevex.africa.selfcare.feature.pinsettings.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.client.mobile.core.features.pinsettings.fragments.SetAndConfirmPinFragment
import app.client.mobile.core.features.pinsettings.observers.ForgotPinStateObserver
import app.client.mobile.core.features.pinsettings.observers.PinErrorObserver
import app.client.mobile.core.features.pinsettings.observers.PinLoadingObserver
import app.client.mobile.core.features.pinsettings.observers.PinSecurityObserver
import app.client.mobile.core.features.pinsettings.observers.PinSuccessObserver
import app.client.mobile.core.features.pinsettings.viewmodel.ForgotPinViewModel
import app.navigation.AppNavigator
import androidx.appcompat.widget.Toolbar
import com.fentedex.smartcash.R

class ForgotPINActivity : BaseLogoutActivity() {
    companion object {
        /**
         * The same id that openSetAndConfirmPin passes literally as its container.
         */
        private const val CONTENT_VIEW_ID = R.id.fragment_frame
    }

    private val viewModel by viewModels<ForgotPinViewModel>()

    /**
     * Set only when onCreate opens SetAndConfirmNewPIN; finishOrNavigateHome reads it to choose
     * between going home and finishing.
     */
    private var fromSetPin = false
    /**
     * Read each time the options menu is created; the code here only ever sets it to false.
     */
    private var actionDoneVisible = false

    /**
     * Exposes the activity-scoped view model to code in the same module.
     */
    internal fun getPinViewModel() = viewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_pin)
        val toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        toolbar?.setTitle(getString(R.string.change_mpin))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            x(R.drawable.vector_back_arw_wht)
            r(true)
            v(false)
            t(true)
        }

        getPinViewModel().forgotPinState.f(this, ForgotPinStateObserver(this))
        getPinViewModel().pinSecurity.f(this, PinSecurityObserver(this))
        getPinViewModel().pinError.f(this, PinErrorObserver(this))
        getPinViewModel().pinSuccess.f(this, PinSuccessObserver(this))
        getPinViewModel().pinLoading.f(this, PinLoadingObserver(this))

        // A missing "type" extra skips this block and falls to the ForgotPIN navigation in the
        // elvis branch.
        intent?.extras?.getString("type")?.let { type ->
            if (type == "VALIDATE_SECURITY_QUESTION") {
                AppNavigator.navigate(this@ForgotPINActivity,
                    DeepLinkUris.buildTransactUriWithFlag("ValidateSecurityQuestion", CONTENT_VIEW_ID, false),
                    bundleOf("show_offline_options" to intent?.extras?.get("show_offline_options").toString().toBoolean(),
                        "show_shield_icon" to intent?.extras?.get("show_shield_icon")
                            .takeIf { it != null }?.toString()?.toBoolean()))
            } else {
                fromSetPin = true
                openSetAndConfirmPin(type)
            }
        } ?: AppNavigator.navigate(this@ForgotPINActivity, DeepLinkUris.buildTransactUriWithFlag("ForgotPIN", CONTENT_VIEW_ID, false), null)
    }

    /**
     * Routes toolbar up through onBackPressed, so both paths share the same exit rules.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tool_done, menu)
        // Rebuilt after invalidateOptionsMenu, so a change to actionDoneVisible shows up on the
        // next build.
        menu?.findItem(R.id.action_done)?.setVisible(actionDoneVisible)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home -> {
                onBackPressed()
                true
            }
            // Done uses the same exit rules as the resumed set-PIN screen does on back.
            R.id.action_done -> {
                finishOrNavigateHome()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Assigned before super.onResume(), so it is already in place when the base class's
        // onResume runs.
        screenName = "ForgotPin Screen"
        super.onResume()
    }

    override fun onBackPressed() {
        // This check only applies while a fragment tagged SetAndConfirmNewPIN exists, and the
        // fragment-manager step below runs afterwards in every case. For example, type
        // "CHANGE_PIN" finishes immediately, while any other type with the fragment resumed goes
        // through finishOrNavigateHome.
        supportFragmentManager.I("SetAndConfirmNewPIN")?.let { fragment ->
            if (fragment is SetAndConfirmPinFragment) {
                when (intent?.extras?.getString("type")) {
                    "CHANGE_PIN" -> finish()
                    "CHANGE_PIN_ME2U" -> finish()
                    else -> {
                        // A resumed fragment is still on screen, whereas a removing one is already
                        // leaving. In the removing case the toolbar and done item are reset before
                        // finishing.
                        if (fragment.isResumed) {
                            finishOrNavigateHome()
                        }
                        else if (fragment.isRemoving) {
                            supportActionBar?.r(true)
                            actionDoneVisible = false
                            invalidateOptionsMenu()
                            finish()
                        }
                    }
                }
            }
        }
        if (supportFragmentManager.K() > 0) {
            supportFragmentManager.a0()
        } else finish()
    }

    /**
     * CHANGE_PIN and CHANGE_PIN_ME2U always just finish, returning early. Any other type goes to
     * the "home" deep link with open_am_tab passed as the string "true" when the flow started at
     * set-PIN, and finishes otherwise.
     */
    fun finishOrNavigateHome() {
        when (intent.extras?.getString("type")) {
            "CHANGE_PIN", "CHANGE_PIN_ME2U" -> {
                finish()
                return
            }
        }

        if (fromSetPin)
            AppNavigator.navigate(
                this@ForgotPINActivity,
                DeepLinkUris.buildUri("home"),
                bundleOf("open_am_tab" to "true"))
        else
            finish()
    }

    /**
     * Forwards the type in the bundle so the set-and-confirm screen receives the same type this
     * activity was started with.
     */
    fun openSetAndConfirmPin(type: String) {
        AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithFlag(
            "SetAndConfirmNewPIN",
            R.id.fragment_frame, true),
            bundleOf("type" to type))
    }
}
