/*
 * Hosts the wallet settings screens in one frame container and picks the first fragment and the
 * toolbar title from the launch intent's "flow" extra. onCreate binds the layout and observes the
 * view model's screen, result, alert and loading streams. It then stores the flow on the view
 * model and, on a fresh start only, navigates to the tag for that flow. showFragment passes the
 * flow and two intent extras to the fragment through AppNavigator. Back presses and the up arrow
 * let the current fragment decide when the back stack is not empty, and the toolbar Done item
 * passes taps to the view model.
 */
package com.zalmevex.africa.selfcare.feature.walletsettings.activities

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import app.main.common.core.databinding.ActivityWalletAccountSetupBinding
import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow.SET_SECURITY_QUESTION
import app.main.common.core.features.walletsettings.enums.WalletSettingsFlow.VIEW_SECURITY_QUESTION
import app.viewmodel.factory.DatabaseViewModelFactory
import app.main.common.core.features.walletsettings.observers.AlertEventObserver
import app.main.common.core.features.walletsettings.observers.LoadingStateObserver
import app.main.common.core.features.walletsettings.observers.ResultEventObserver
import app.main.common.core.features.walletsettings.observers.ScreenEventObserver
import app.main.common.core.features.walletsettings.viewmodels.WalletAccountSetupViewModel
import com.zalmevex.africa.selfcare.base.BaseFragment
import app.navigation.AppNavigator
import app.notify.BooleanUtils
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class WalletAccountSetupActivity : BaseLogoutActivity() {

    lateinit var viewBinding: ActivityWalletAccountSetupBinding

    /**
     * Created lazily through a factory over the app database; the first access is the observe
     * calls in onCreate.
     */
    val setupViewModel: WalletAccountSetupViewModel by viewModels {
        val database = AppDatabase.getInstance(applicationContext)
        DatabaseViewModelFactory(database)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_account_setup)

        setupViewModel.screenEvent.observe(this, ScreenEventObserver(this))
        setupViewModel.resultEvent.observe(this, ResultEventObserver(this))
        setupViewModel.alertEvent.observe(this, AlertEventObserver(this))
        setupViewModel.loadingState.observe(this, LoadingStateObserver(this))


        // Kept when there is no flow extra or the flow matches neither security question value,
        // e.g. any other flow string still opens "WalletAccountSetup".
        var defaultTag = "WalletAccountSetup"
        var fromUserProfile = false

        // With no extras at all, the tag stays default and fromUserProfile stays false.
        intent.extras?.let { extras ->
            extras.getString("flow")?.let { flow ->
                setupViewModel.flow = flow

                defaultTag = when (setupViewModel.flow) {
                    SET_SECURITY_QUESTION.value -> "SecurityQuestion"
                    VIEW_SECURITY_QUESTION.value -> "ViewSecurityQuestionFragment"
                    else -> defaultTag

                }
            }
            // getBoolean gives false when the key is absent.
            fromUserProfile = extras.getBoolean("fromuserprofile")
        }

        // Skipped when restoring saved state, so the first fragment is navigated to only on first
        // creation and is not added to the back stack.
        if (savedInstanceState == null) showFragment(defaultTag, false)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)

            // The flow-specific title is used only when opened from the user profile; every other
            // case falls back to the default title.
            actionBar.title = when {
                fromUserProfile -> {
                    when {
                        setupViewModel.flow == SET_SECURITY_QUESTION.value -> {
                            StringResolver.resolveText(this, setupViewModel.getSetQuestionTitle().get())
                        }
                        setupViewModel.flow == VIEW_SECURITY_QUESTION.value -> {
                            StringResolver.resolveText(this, setupViewModel.viewQuestionTitle.value.get())
                        }
                        else -> getDefaultTitle()
                    }
                }
                else -> getDefaultTitle()
            }

        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tool_done, menu)
        // Visibility is read from the view model each time the menu is created, so a later change
        // shows only once the menu is rebuilt.
        menu?.findItem(R.id.action_done)?.isVisible = setupViewModel.isDoneVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // Signals the tap by setting doneClicked on the view model; returning true
                // consumes the item.
                setupViewModel.doneClicked.setValue(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through the back-stack check in onBackPressed below.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Tag, container id and back-stack flag go into the transaction URI; the bundle carries the
     * flow, should_move_to_home (false when absent) and the userquesans parcelable.
     */
    fun showFragment(tag: String, addToBackstack: Boolean) {
        AppNavigator.navigate(
            this, DeepLinkUris.buildTransactUriWithFlag(tag, R.id.frame_container, addToBackstack), bundleOf(
                "flow" to setupViewModel.flow,
                "should_move_to_home" to intent.getBooleanExtra("should_move_to_home", false),
                "userquesans" to intent.getParcelableExtra<Parcelable>("userquesans")
            )
        )
    }

    fun getDefaultTitle(): String =
        StringResolver.resolveText(this, setupViewModel.defaultTitle.value.get())

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frame_container) as? BaseFragment

        // With fragments on the back stack, the current fragment decides whether to pop
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Pops only when the fragment allows it; otherwise the press does nothing and the
            // activity stays open.
            if (BooleanUtils.isTrue(currentFragment?.canNavigateBack())) {
                supportFragmentManager.popBackStack()
            }
        } else {
            // Only with an empty back stack does default handling run, which finishes the
            // activity.
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
