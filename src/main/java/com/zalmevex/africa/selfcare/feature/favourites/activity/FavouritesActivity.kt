/*
 * Shows two tabs, "Favorites" and "Reminders", in a view pager, and opens on Reminders when the
 * launching intent carries isReminderTabSelected set to true. onCreate binds
 * FavouritesSharedViewModel to the layout, sets a white-text toolbar with a back arrow, and
 * observes the shared view model's events and TransferViewModel's navigateEvent through two
 * FavouritesObserver instances. It also passes the view model and its resolved error title and
 * text to BundleSelectionBinder. The Hilt component is built lazily on first request, and the up
 * button pops the fragment back stack or finishes the activity.
 */
package com.zalmevex.africa.selfcare.feature.favourites.activity

import adapter.FavouritesPagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FavouritesBinding2
import favourites.listeners.FavouritesObserver
import app.notify.StringResolver
import app.payment.deeplink.TransferViewModel
import app.notification.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class FavouritesActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 29) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Lock object that guards the one-time creation of componentManager.
     */
    private val componentLock = Any()

    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 29))
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * check inside the lock stops two threads that both saw null from each building a manager.
     */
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

    /**
     * Hilt's activity factory, with the superclass default as fallback; both view models below are
     * created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Stays null when the intent has no extras, and becomes false when the extras lack the key;
     * only true switches to the Reminders tab.
     */
    private var reminderTabSelected: Boolean? = false
    lateinit var binding: FavouritesBinding2
    /**
     * Created on first access in onCreate and stored in the activity's ViewModelStore, so a
     * configuration change gets the same instance back.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FavouritesSharedViewModel::class.java] }
    /**
     * The three lambdas are read only when value is first accessed, so the store, factory and
     * creation extras are taken at that moment.
     */
    private val viewModelDelegate: ViewModelLazy<TransferViewModel> = ViewModelLazy(
        TransferViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val bundle = intent.extras
        reminderTabSelected = bundle?.getBoolean("isReminderTabSelected")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourites)
        binding.viewModel = viewModel

        val pagerAdapter = FavouritesPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        val tabTitles = listOf("Favorites", "Reminders")
        // The title for each tab comes from its position, so the order of tabTitles must match the
        // page order of FavouritesPagerAdapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        if (reminderTabSelected == true) {
            // indexOf gives 1, and passing false jumps straight to that page without the scroll
            // animation.
            binding.viewPager.setCurrentItem(tabTitles.indexOf("Reminders"), false)
        }

        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        viewModel.events.observe(this, FavouritesObserver(this, 0))

        // The error title and text are read from their observable fields and resolved to strings
        // once, when onCreate runs.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(
                this,
                viewModel.errorTitle.get()
            ),
            StringResolver.resolve(
                this,
                viewModel.errorText.get()
            )
        )
        // First access to viewModelDelegate.value, which creates TransferViewModel here.
        viewModelDelegate.value.navigateEvent.observe(this, FavouritesObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With fragments on the back stack, up removes only the top entry; with an empty
                // stack, it closes the activity. Both paths return true so the event is consumed.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }else{
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
