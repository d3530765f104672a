/*
 * Shows the super bonus screen in a refreshable list layout with a toolbar, connects the view
 * model's live data to observers, and starts the load in onCreate. Injection follows one fixed
 * order: initInjection calls super.onCreate and fills the saved-state holder, and onDestroy clears
 * it. The up button pops the fragment back stack, or finishes the activity when the stack is
 * empty. onPause cancels any countdown timer the activity holds.
 */
package com.zalmevex.africa.selfcare.presentation.home.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.RefreshRecyclerBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.home.ui.SuperBonusCallback
import app.notification.ActivityInjector
import app.listeners.ClickHandler
import app.binding.FunctionObserver
import app.cashwithdrawal.ui.ResultObserver
import app.session2.BaseLogoutActivity
import app.home.SuperBonusViewModel
import app.notify.StringResolver
import app.binding.ViewUtils

class SuperBonusActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    var bundleSelectionBinding: SavedStateHandleHolder? = null

    /**
     * The component manager, created lazily under [lock].
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    lateinit var viewBinding: RefreshRecyclerBinding

    var countDownTimer: CountDownTimer? = null

    /**
     * The lock for singleton creation of the [ActivityComponentManager].
     */
    val lock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    val viewModel: SuperBonusViewModel by viewModels()

    fun componentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    /**
     * Must be the first call in onCreate because it calls super.onCreate; the holder's extras are
     * set only when the holder is invalid.
     */
    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val delegate = componentManager().savedStateHandleHolder
            bundleSelectionBinding = delegate
            if (delegate.isInvalid) {
                delegate.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Returns the generated component.
     */
    override fun generatedComponent(): Any? {
        return componentManager().generatedComponent()
    }

    /**
     * The viewModels() delegate reads this property, so SuperBonusViewModel is created through
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_refresh_recycler)
        viewBinding.viewModel = viewModel

        // Set up toolbar
        val toolbar = viewBinding.root.requireViewById<Toolbar>(R.id.toolbar)
        // Colours are resolved through the root view's context.
        toolbar.setTitleTextColor(ViewUtils.getColor(R.color.colorOnPrimary, viewBinding.root))
        toolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.color_textDesc, viewBinding.root))
        setSupportActionBar(toolbar)
        // Replaces the default up arrow with ic_cross; pressing it is handled in
        // onOptionsItemSelected.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cross)
        }
        // The title is resolved once from the field's current value and does not update if that
        // value changes later.
        supportActionBar?.let { actionBar ->
            actionBar.setTitle(StringResolver.resolve(this, viewModel.superBonusField.value.get()))
        }

        // Each observer is bound to this activity's lifecycle, so no updates are delivered to it
        // after destroy.
        viewModel.resultStateMapped.observe(this, FunctionObserver(21, ResultObserver(20)))
        viewModel.resultStateHolder.observe(this, FunctionObserver(21, ResultObserver(21)))

        viewModel.resultStateLiveData.observe(this, FunctionObserver(21, ResultObserver(22)))

        viewModel.pairEvents.observe(this, FunctionObserver(21, SuperBonusCallback(this, 0)))

        viewModel.bonusEarnedTrigger.observe(this, FunctionObserver(21, SuperBonusCallback(this, 1)))

        viewModel.superBonusTrigger.observe(this, FunctionObserver(21, SuperBonusCallback(this, 2)))

        // The load starts only after every observer is registered.
        viewModel.loadSuperBonus()

        viewBinding.subtitleText.setOnClickListener(ClickHandler(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder filled in initInjection, so it no longer holds this activity's extras
        // after destroy.
        bundleSelectionBinding?.clear()
    }

    /**
     * The toolbar's up icon pops one fragment if any are on the back stack, otherwise it finishes
     * the activity; both paths return true to consume the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Handle navigation icon press
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // A null timer is skipped; once cancelled, the timer stays stopped unless the field is set
        // again.
        countDownTimer?.cancel()
    }
}
