/*
 * Hosts the Tier 3 wallet upgrade flow as one activity that owns a shared WalletUpdateState and
 * shows each step inside a single frame layout. onCreate first runs initInjection, which calls the
 * platform onCreate and wires the Hilt saved-state holder. It then binds the layout, marks the
 * view model as a Tier 3 journey started from onboarding, and opens the onboarding fragment by
 * deep link. Navigation requests posted on pendingEvents are routed to AppNavigator. A camera
 * result with request code 102 is passed back through cameraResult, and the holder is cleared in
 * onDestroy.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider.Factory
import app.binding.TextFormat
import app.bundle.ViewActionCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.LinearFrameBinding
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notification.ActivityInjector
import app.notify.StringResolver
import app.binding.FunctionObserver
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import app.home.WalletUpdateState
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File

/**
 * Activity for the Tier 3 wallet upgrade flow.
 */
class ElreLiaT3Activity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    /**
     * Built by viewModels(), which asks defaultViewModelProviderFactory below for its factory, so
     * the Hilt-wrapped factory creates this state.
     */
    private val viewModel: WalletUpdateState by viewModels()

    var presenter: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()
    @JvmField
    var injected = false

    init {
        // Registered in init so the injector runs once the context is available during
        // super.onCreate, before the rest of onCreate uses injected members.
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 102 whose path extra has text is accepted; a
        // cancelled capture or another request code leaves cameraResult unchanged.
        if (resultCode == RESULT_OK &&
            102 == requestCode &&
            TextFormat.hasText(data?.getStringExtra("path"))
        ) {
            // The path extra is read again and wrapped as a file Uri for whoever observes
            // cameraResult.
            viewModel.cameraResult.value = Uri.fromFile(File(data?.getStringExtra("path") ?: ""))
        }
    }

    lateinit var viewBinding: LinearFrameBinding
    fun initInjection(savedInstanceState: Bundle?) {
        // The platform onCreate is called here, so onCreate must not call super.onCreate a second
        // time.
        super.onCreate(savedInstanceState)
        // When the application is not a GeneratedComponentManager, presenter stays null; onDestroy
        // allows for that.
        if (application is GeneratedComponentManager<*>) {
            presenter = getComponentManager().savedStateHandleHolder
            // The creation extras are set only when the holder is invalid, so valid extras are never
            // replaced.
            if (presenter!!.isInvalid) {
                presenter!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check inside synchronized stops two threads from each creating a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the inherited factory with Hilt's activity factory, so view models built by
     * viewModels() can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        PrefUtils.putDefaultBoolean("preference_full_login", true, true)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.t3_main_flow_activity)
        viewBinding.setViewModel(viewModel)

        // The flags are set right after binding, and newOnboardingJourney is only ever switched on
        // here, never reset to false.
        viewModel.fromOnboarding = true
        viewModel.tierThreeJourney = true

        if (PrefUtils.getDefaultBoolean("isNewOnboardingJourney", false)) {
            viewModel.newOnboardingJourney = true
        }

        // Each pending event must be a Pair of a Uri (or null) and a Bundle (or null), as the
        // casts require before AppNavigator opens the destination.
        viewModel.pendingEvents.observe(
            this,
            FunctionObserver { value ->
                val (fragment, bundle) = value as Pair<*, *>
                AppNavigator.navigate(this, fragment as Uri?, bundle as Bundle?)
            }
        )

        // The title and message are resolved once, from the state values at this moment, and later
        // changes to those states are not re-resolved here.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.titleState().value),
            StringResolver.resolve(this, viewModel.messageState().value)
        )
        // Adds the onboarding fragment into the frame layout, only on a fresh start; a recreated
        // activity keeps its restored fragment.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "WalletUpgradeT3OnboardingFragment",
                viewBinding.frameLayout.id,
                null,
                false,
            ),
            null
        )
    }

    override fun onDestroy() {
        // Clears the holder so it no longer refers to the destroyed activity.
        super.onDestroy()
        if (presenter != null) {
            presenter?.clear()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With defaultIndex 0, any back-stack entry is popped first; for example, one entry is
            // popped, and only an empty stack falls back to onBackPressed.
            if (supportFragmentManager.backStackEntryCount > defaultIndex) {
                supportFragmentManager.popBackStack()
            } else {
                onBackPressed()
            }
        } else return super.onOptionsItemSelected(item)
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultIndex = 0
    }
}
