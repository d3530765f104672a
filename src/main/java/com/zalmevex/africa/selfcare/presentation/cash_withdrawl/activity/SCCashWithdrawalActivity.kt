/*
 * Hosts the cash-withdrawal screen. It creates Hilt's activity component on demand and inflates a
 * container layout bound to a SettingsViewModel. It styles the toolbar as the action bar with an
 * up arrow, and titles it from the launching intent's "title" extra, which passes through the view
 * model's defaultCurrency field. On a first creation only, it navigates to
 * SCCashWithdrawalListFragment inside the container frame, forwarding the intent's extras. The
 * saved-state holder taken in onCreate is cleared in onDestroy.
 */
package com.zalmevex.africa.selfcare.presentation.cash_withdrawl.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider.Factory
import app.binding.ViewUtils
import app.bundle.ViewActionCallback
import app.notification.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.ContainerLayoutBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import androidx.appcompat.app.ActionBar
import app.notify.StringResolver
import app.binding.FunctionObserver
import app.session2.BaseLogoutActivity
import app.settings.SettingsViewModel
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import androidx.databinding.DataBindingUtil

class SCCashWithdrawalActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check of
     * getComponentManager also sees the fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock: Any = Any()
    @JvmField
    var injected = false
    /**
     * Set only when the application is a GeneratedComponentManager; otherwise it stays null, which
     * onDestroy's safe call relies on.
     */
    private var bridgeState: SavedStateHandleHolder? = null

    init {
        // Registered in the initializer so it is in place before super.onCreate, which runs inside
        // initComponentHolder, fires the context-available listeners.
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    /**
     * Created on first access through defaultViewModelProviderFactory below, so the first read
     * must come after initComponentHolder in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerLayoutBinding

    /**
     * Provides the component manager for the activity. Uses double-checked
     * locking to ensure that only one instance is created.
     */
    private fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        // Both paths above leave the field non-null, and nothing resets it, so this !! cannot
        // throw.
        return componentManager!!
    }

    /**
     * Runs the base onCreate, then attaches the creation extras to the
     * component holder when the holder reports itself as invalid.
     */
    private fun initComponentHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            this.bridgeState = getComponentManager().savedStateHandleHolder
            // Filled only when the holder is invalid, so extras already present in it are kept.
            if (bridgeState!!.isInvalid) {
                bridgeState!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        // Goes through getComponentManager, so the first call creates the manager.
        return getComponentManager().generatedComponent()
    }

    /**
     * Returns the activity's view model factory built from the default one.
     */
    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: it performs super.onCreate, which has to precede setContentView and the
        // first view model access.
        initComponentHolder(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.container_layout
        )
        // This is the first read of the viewModels delegate, so the SettingsViewModel is created
        // here.
        binding.viewModel = viewModel
        // The layout's divider view is cast to Toolbar; a view of any other type throws
        // ClassCastException.
        val toolbar: Toolbar = binding.divider as Toolbar
        toolbar.setTitleTextColor(ViewUtils.getColor(R.color.white, binding.root))
        toolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.brand_background_color, binding.root))
        setSupportActionBar(toolbar)
        val supportActionBar: ActionBar? = this.supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        // Events go to a ViewActionCallback tied to this activity; with this activity as owner,
        // delivery stops once it is destroyed.
        viewModel.anyEvents.observe(
            this,
            FunctionObserver(
                ViewActionCallback(
                    this,
                    12
                )
            )
        )

        // The progress and error texts are read once, at their current values, and resolved to
        // strings before binding.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.getProgressText().value),
            StringResolver.resolve(this, viewModel.getErrorText().value)
        )

        // With no extras, both the title field and the action bar title keep their values.
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            @Suppress("UNCHECKED_CAST")
            val titleField = viewModel.defaultCurrency.value as ObservableValue<Any?>
            // A missing "title" key stores null in the field.
            titleField.set(bundle.getString(
                "title",
                null
            ))
            val supportActionBar: ActionBar? = this.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setTitle(
                    StringResolver.resolve(
                        this,
                        titleField.value
                    )
                )
            }
        }
        // A non-null bundle means the activity is being recreated, so no second navigation is
        // issued.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "SCCashWithdrawalListFragment",
                binding.containerFrame.id,
                intent.extras,
                false
            ),
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips this when the application was not a GeneratedComponentManager and no
        // holder was taken. Otherwise the holder is cleared, so it no longer references this
        // destroyed activity.
        bridgeState?.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and acts as Back; every other item
        // goes to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
