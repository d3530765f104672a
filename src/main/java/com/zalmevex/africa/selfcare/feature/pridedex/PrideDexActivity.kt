/*
 * Shows the Smart Saver screen, with its Hilt component built on demand and PrideDexViewModel
 * obtained through Hilt's factory. onCreate sets up the toolbar and progress bar and sets the view
 * model's showErrorDialog flag. It then starts loadPrideDexConfig in the view model's scope and
 * passes the view model, the progress bar and the boolean intent extra to prideDexFlow in the
 * activity's lifecycle scope. The layout and toolbar must be set before views and the action bar
 * are looked up.
 */
package com.zalmevex.africa.selfcare.feature.pridedex

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.pridedex.viewmodel.PrideDexViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.session2.BaseLogoutActivity
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class PrideDexActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 0) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Lock for the double-checked creation in generatedComponent.
     */
    private val componentLock = Any()

    /**
     * Volatile, so a thread that skips the lock still sees a fully published manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun generatedComponent(): Any {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, because the branch above assigns it and the shown code never clears it.
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory in Hilt's activity factory, which viewModels() uses when it
     * creates PrideDexViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    val viewModelLazy = viewModels<PrideDexViewModel>()
    private val viewModel: PrideDexViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields false. The value goes to prideDexFlow.
        val setShowErrorDialog = intent.getBooleanExtra("MOVE_TO_AMOUNT_INPUT", false)
        setContentView(R.layout.activity_smart_saver)
        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        // requireViewById throws if the layout has no progressBar, instead of returning null.
        val progressBar: ProgressBar = androidx.core.app.ActivityCompat.requireViewById(this, R.id.progressBar)
        // Runs only if setSupportActionBar gave an action bar; otherwise the toolbar setup is
        // skipped.
        actionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_back_black)
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
            it.setDisplayShowTitleEnabled(true)
            it.title = "The Smart Saver"
        }
        viewModel.uiState.update { it.copy(showErrorDialog = true) }
        // viewModelScope outlives configuration changes, while the lifecycleScope job below is
        // cancelled when the activity is destroyed.
        viewModel.viewModelScope.launch { viewModel.loadPrideDexConfig() }
        lifecycleScope.launch { prideDexFlow(viewModel, progressBar, setShowErrorDialog) }
    }
}
