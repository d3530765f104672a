/*
 * Shows a transaction's details under a toolbar with white title and subtitle text. On first
 * creation it navigates to the "transactionSuccessFragment" destination, passing the launching
 * intent's extras both in the built URI and alongside it. Its component is built lazily under a
 * lock, and its view models come from a factory that wraps DatabaseViewModelFactory.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.ui

import app.session2.BaseLogoutActivity
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.factory.DatabaseViewModelFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class TransactionDetailAndShareActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 17) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * This lock is used only to make creation of componentManager happen at most once.
     */
    private val componentLock = Any()

    /**
     * Volatile lets the unlocked first check see a fully built manager. The second check inside
     * the lock stops two racing threads from each creating one.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The field is only ever set to a non-null manager and never cleared, so this cannot throw
        // once the check above has run.
        return componentManager!!.generatedComponent()
    }

    // The result screen's view models (PaymentViewModel, NickNameViewModel) take the app database.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, DatabaseViewModelFactory(this))

    private lateinit var viewBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.toolbar)
        viewBinding.toolbar.setTitleTextColor(Color.WHITE)
        viewBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        viewBinding.toolbar.title = getString(R.string.title_transaction_details)
        setSupportActionBar(viewBinding.toolbar)

        // savedInstanceState is null only on first creation. After recreation the fragment manager
        // restores the shown fragment, so navigating again would add a duplicate.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "transactionSuccessFragment",
                2131362412,
                intent.extras, false
            ),
            intent.extras
        )
    }
}
