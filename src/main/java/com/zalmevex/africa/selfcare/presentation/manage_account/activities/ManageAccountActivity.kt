/*
 * Hosts the manage-account screen. onCreate inflates activity_manage_account, binds
 * ManageAccountActivityViewModel and sets the toolbar up as the action bar with a back arrow. On
 * first creation it opens ManageAccountFragment in the content container, then passes the view
 * model's two error texts to bind. Back and up are handled by hand: back from a SuccessFragment
 * goes to the home link, and up finishes the activity.
 */
package com.zalmevex.africa.selfcare.presentation.manage_account.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ManageAccountBinding4
import app.pin.fragments.SuccessFragment
import app.util2.DeepLinkUris
import app.notify.resolve
import navigation.navigate
import app.network3.BundleSelectionBinder.Companion.bind
import app.binding.ViewUtils.getColor
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ManageAccountActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 26) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * built.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 26))
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * check inside the lock stops two racing threads from each building a manager.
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

    private val viewModel: ManageAccountActivityViewModel by viewModels()
    private lateinit var viewBinding: ManageAccountBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_account)
        viewBinding.viewModel = viewModel
        // The cast throws ClassCastException if the layout's divider view is not a Toolbar.
        val toolbar = viewBinding.divider as Toolbar
        toolbar.setTitleTextColor(getColor(R.color.fc_white, viewBinding.root))
        toolbar.setSubtitleTextColor(getColor(R.color.fc_grey, viewBinding.root))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back)
        }
        supportActionBar?.title = resolve(this, getString(R.string.manage_your_account_info))

        // Guarded so the starting fragment is requested only on first creation; after a
        // configuration change the FragmentManager restores whatever the container already held.
        if (savedInstanceState == null) navigate(
            DeepLinkUris.buildTransactUriWithExtras(
                "ManageAccountFragment",
                viewBinding.contentContainer.id,
                null,
                false
            ),
            null
        )
        // Both texts are read once, at this point, so later changes to noAccount or
        // noPendingMessage do not reach this call.
        bind(
            this,
            viewModel,
            resolve(this, viewModel.noAccount.value),
            resolve(this, viewModel.noPendingMessage.value)
        )

    }

    override fun onBackPressed() {
        // Looks up whatever fragment currently sits in content_container; a null result or any
        // other fragment falls through to the default back handling.
        val topFragment = supportFragmentManager.findFragmentById(R.id.content_container)
        if (topFragment is SuccessFragment) {
            navigate(DeepLinkUris.buildUri("home"), null)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this activity rather than navigating to a parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
        } else {
            super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }
}
