package com.zalmevex.africa.selfcare.presentation.home.activity

import android.net.Uri
import android.os.Bundle
import app.navigation.AppNavigator
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionExportContainer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarRecyclerBinding
import app.binding.FunctionObserver
import app.home.ItemListState
import app.session2.BaseLogoutActivity
import app.binding.ViewUtils
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class MoreQuickActionServicesActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 12) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Activity-specific ViewModel that provides quick action data and item event behavior. */
    private val viewModel by viewModels<ItemListState>()

    /** Inflated UI binding for this activity layout. */
    lateinit var binding: ToolbarRecyclerBinding

    /**
     * Sets up the toolbar, binds data to the list, and registers the item event observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the toolbar is styled and made the action bar.
        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_recycler)
        binding.viewModel = viewModel

        // Set up toolbar
        binding.toolbar.apply {
            setTitleTextColor(ViewUtils.getColor(R.color.white, binding.root))
            setSubtitleTextColor(ViewUtils.getColor(R.color.light_grey, binding.root))
        }
        // Must run before supportActionBar is read, or the settings below would not apply to this
        // toolbar.
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.back_button)
        }
        // The title comes from the launching intent; a missing extra leaves the title null.
        actionBar?.setTitle(intent.extras?.getString("title"))

        // Without extras the items are left unchanged; a missing parcel sets them to null.
        intent.extras?.let { bundle ->
            val items = bundle.getParcelable<QuickActionExportContainer>("INTENT_KEY_MORE_SERVICES_DATA")?.items
            viewModel.items = items
        }

        viewModel.pairEvents.observe(
            this, FunctionObserver { AppNavigator.navigate(this, Uri.parse((it as Pair<*, *>).first as String), it.second as Bundle?) }
        )
    }

    /**
     * Handles toolbar Up navigation: pops the fragment back stack, or goes back when it is empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // defaultFlag is 0, so any back stack entry is popped first; only an empty stack ends
            // in onBackPressed.
            android.R.id.home -> if (supportFragmentManager.backStackEntryCount > defaultFlag) {
                supportFragmentManager.popBackStack()
            } else {
                onBackPressed()
            }

            else -> super.onOptionsItemSelected(item)
        }
        // Returns the base handler's result for every item, home included.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Companion constants used by [MoreQuickActionServicesActivity].
     */
    companion object {
        /**
         * Back stack count above which Up pops a fragment instead of going back.
         */
        const val defaultFlag = 0
    }
}
