/*
 * Hosts the transfer-money home screen. onCreate inflates a data-bound container, makes its
 * toolbar the action bar and connects SettingsViewModel events to AppNavigator. On a fresh start
 * it also places TransferMoneyHomeFragment into the container's frame. Every navigation goes
 * through deep-link URIs built by DeepLinkUris, whether it comes from the view model's pairEvents,
 * its scan click event or the scan menu item. The up button and the recipients item act on the
 * support fragment back stack, and onStart reports the screen to WebEngage each time the activity
 * becomes visible.
 */
package com.zalmevex.africa.selfcare.presentation.home.activity

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.session2.BaseLogoutActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ContainerWithViewBinding
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.R
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DeepLinkUris
import app.network3.BundleSelectionBinder
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.settings.SettingsViewModel
import app.binding.ViewUtils
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class TransferMoneyHomeActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 15) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    private val componentLock = Any()

    /**
     * Volatile, so a thread that finds the field non-null outside the lock also sees a fully built
     * manager. The double-checked lock below depends on this.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 15))
    }

    /**
     * The outer null check skips the lock once the manager exists. The inner check, inside the
     * lock, stops two racing threads from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The field is only ever assigned, never cleared here, so it is non-null at this point.
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's, so that view models obtained through viewModels(),
     * such as viewModel below, are built by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ContainerWithViewBinding
    /**
     * Created through the factory above on first access, which happens in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Shared by scanClickEvent and the action_scan_transfer menu item, so both open the same
     * scanpay flow with flowType TRANSFER.
     */
    fun openScanToTransfer() {
        AppNavigator.navigate(
            this,
            DeepLinkUris.buildUri("scanpay"),
            bundleOf(
                "title" to StringResolver.resolve(this, "Scan to transfer"),
                "flowType" to "TRANSFER"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding =
            DataBindingUtil.setContentView(this, R.layout.container_with_view) as ContainerWithViewBinding
        viewBinding.setViewModel(viewModel)

        // The layout's divider view is cast to Toolbar; a view of any other type throws
        // ClassCastException here.
        val toolbar = viewBinding.divider as Toolbar
        toolbar.setTitleTextColor(ViewUtils.getColor(R.color.white, viewBinding.root))
        toolbar.setSubtitleTextColor(
            ViewUtils.getColor(R.color.colorAccent, viewBinding.root)
        )
        // Must run before the supportActionBar calls below, which would otherwise act on no bar or
        // on a different one.
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow_white)
        }

        // toolbarTitle is read once here, so later changes to it do not retitle the bar.
        supportActionBar?.title =
            StringResolver.resolve(this, viewModel.toolbarTitle.get())
        // In each pair event, first is the deep-link name and second is the bundle passed with it.
        viewModel.pairEvents.observe(this) { AppNavigator.navigate(this, DeepLinkUris.buildUri(it.first), it.second) }

        // The progress and error texts are resolved once, at creation, and handed over as plain
        // strings.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.getProgressText().get()),
            StringResolver.resolve(this, viewModel.getErrorText().get())
        )

        viewModel.scanClickEvent
            .observe(
                this
            ) { openScanToTransfer() }

        // flowType is assigned only when the launching intent carries extras.
        intent.extras?.let {
            viewModel.flowType = Uri.decode(it.getString("flowType", null))
        }
        // This runs only on a fresh start; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) AppNavigator.navigate(
            this, DeepLinkUris.buildFragmentUri(
                "TransferMoneyHomeFragment",
                viewBinding.frameLayout.id,
                null,
                false
            ),
            null
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_transfer_money_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With exactly one back-stack entry, up closes the activity. With more than one,
                // it pops the top fragment. With none, it falls back to the normal back handling.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    finish()
                } else if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    onBackPressed()
                }
                return true
            }

            // Pops the top back-stack entry, returning to the previous fragment.
            R.id.my_recipients -> {
                supportFragmentManager.popBackStack()
                return true
            }

            R.id.action_scan_transfer -> {
                openScanToTransfer()
                return true
            }

            else -> {
                // Items not handled above return the base class result.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the navigation again.
        WebEngage.get().analytics()
            .screenNavigated("TRANSFER-MONEY-SCREEN")
    }
}
