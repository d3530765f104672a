/*
 * Runs the wallet upgrade screen. onCreate reads the onboarding, tier-three and from-profile flags
 * from the launching intent, copies them into the WalletUpdateState view model and forwards two of
 * them to the first fragment through a deep link. The view model's pendingEvents are observed for
 * the activity's lifetime, and camera results arriving through onActivityResult are posted to the
 * view model's cameraResult. Auto logout depends on the from-profile flag. The toolbar home button
 * walks back through the fragment back stack before leaving the screen.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.ViewActionCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.LinearFrameBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.home.WalletUpdateState
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notification.ActivityInjector
import app.notify.StringResolver
import app.binding.FunctionObserver
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.io.File

/**
 * Hosts the wallet upgrade flow, starting at ElreLiaNinBvnValidationFragment, and passes
 * intent flags to both the view model and that first fragment.
 */
class ElreLiaActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    var savedStateHolder: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    val viewModel by viewModels<WalletUpdateState>()

    lateinit var viewBinding: LinearFrameBinding
    var fromOnboarding: Boolean = false
    var tierThreeJourney: Boolean = false

    override fun isAutoLogoutEnabled(): Boolean {
        // The comparison with true is needed because upgradeFromProfile is nullable: a missing
        // intent leaves it null, which counts as disabled, as false does.
        return viewModel.upgradeFromProfile == true
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Performs the base onCreate, so it must be the first step of onCreate; savedStateHolder is
     * only assigned when the application is a GeneratedComponentManager.
     */
    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 102 is handled; any other result goes no
        // further than the base call. The "path" string extra is wrapped as a file Uri for the
        // view model's observers.
        if (Activity.RESULT_OK == resultCode && 102 == requestCode) {
            val imagePath = data?.getStringExtra("path") ?: ""
            viewModel.cameraResult.value = Uri.fromFile(File(imagePath))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        PrefUtils.putDefaultBoolean("preference_full_login", true, true)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.linear_frame)
        viewBinding.setViewModel(viewModel)

        // The == true turns a null intent into false, so both flags are plain booleans; for
        // example, no intent gives fromOnboarding = false.
        fromOnboarding = intent?.getBooleanExtra("isFromOnboarding", false) == true
        tierThreeJourney = intent?.getBooleanExtra("isTierThreeJourney", false) == true
        viewModel.upgradeFromProfile =
            intent?.getBooleanExtra("isUpgradeFromProfile", false)
        viewModel.fromOnboarding = fromOnboarding
        viewModel.tierThreeJourney = tierThreeJourney
        // This can only switch newOnboardingJourney on; when the preference is false the view
        // model keeps its own default.
        if (PrefUtils.getDefaultBoolean("isNewOnboardingJourney", false)) {
            viewModel.newOnboardingJourney = true
        }

        // Bound to this activity's lifecycle, so events are delivered only while the activity is
        // started, and the observer is removed on destroy.
        viewModel.pendingEvents.observe(this, FunctionObserver(ViewActionCallback(this, 13), '\u0000'))

        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.titleState().value),
            StringResolver.resolve(this, viewModel.messageState().value)
        )
        // Only these two flags reach ElreLiaNinBvnValidationFragment; the from-profile flag stays
        // with the view model.
        val params = Bundle()
        params.putBoolean("isFromOnboarding", fromOnboarding)
        params.putBoolean("isTierThreeJourney", tierThreeJourney)
        val uri = DeepLinkUris.buildTransactUriWithExtras(
            "ElreLiaNinBvnValidationFragment",
            viewBinding.frameLayout.id,
            params,
            false
        )
        // Skipped on recreation because the fragment manager restores the first fragment itself.
        if (savedInstanceState == null) AppNavigator.navigate(this, uri, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home steps back one fragment when any is stacked, so two entries become one;
                // with none left it falls back to onBackPressed and leaves the screen.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    onBackPressed()
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_INT = 0
    }


}
