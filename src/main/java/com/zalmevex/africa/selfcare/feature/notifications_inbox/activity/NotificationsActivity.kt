/*
 * Hosts the notifications screen: a toolbar over a frame container that is filled with a fragment
 * through the app navigator on first creation. Hilt builds its component lazily and wraps the
 * view-model factory. The toolbar's up arrow walks back through the fragment back stack, then
 * closes the activity.
 */
package com.zalmevex.africa.selfcare.feature.notifications_inbox.activity

import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.databinding.ToolbarLayoutBinding
import app.navigation.AppNavigator
import androidx.databinding.DataBindingUtil

import android.os.Bundle
import android.view.MenuItem
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class NotificationsActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 11) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Guards one-time creation of componentManager so concurrent first calls build a single
     * manager.
     */
    private val componentLock = Any()

    /**
     * Volatile so the unlocked check in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 11))
    }

    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check stops
     * a waiting thread from building a second manager.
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.toolbar_frame, null, false)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
        toolbar.setTitleTextColor(-0x1)
        toolbar.setTitle(R.string.notifications_header_title)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            setDisplayHomeAsUpEnabled(true)
        }

        // Show the notifications list inside the frame container
        if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithExtras("NotificationsFragment", binding.frameLayout.id, null, false), null)
    }

    /**
     * With two back-stack entries, up pops to one. With none, it finishes the activity. Returning
     * true marks the item handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
