/*
 * Hosts the merchant paycode flow. onCreate inflates base_layout, binds MerchantPaycodeViewModel
 * and sets the status view up as the action bar with a back arrow. It takes the title and flow
 * type from the launching intent's extras and passes the view model's two error texts to bind. On
 * first creation it then opens MerchantDetailsFragment in the content frame. The up arrow steps
 * back through the fragment back stack and finishes the activity only when that stack is empty.
 */
package com.zalmevex.africa.selfcare.presentation.merchant_paycode.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseLayoutBinding
import app.util2.DeepLinkUris
import app.notify.resolve
import app.resources3.MerchantPaycodeViewModel
import navigation.navigate
import app.network3.BundleSelectionBinder.Companion.bind
import app.binding.ViewUtils.getColor
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class MerchantPaycodeActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 28) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    /**
     * Volatile, so the unlocked null check below sees a manager only once it is fully assigned.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 28))
    }

    /**
     * The second null check inside the lock keeps concurrent first calls from creating two
     * component managers.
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
     * Hilt's activity factory wraps the default one, so viewModels() can build the injected
     * MerchantPaycodeViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    private val viewModel: MerchantPaycodeViewModel by viewModels()
    private lateinit var viewBinding: BaseLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.base_layout)
        viewBinding.viewModel = viewModel
        // Throws ClassCastException if statusView in base_layout is not a Toolbar.
        val toolbar = viewBinding.statusView as Toolbar
        toolbar.setTitleTextColor(getColor(R.color.fc_white, viewBinding.root))
        toolbar.setSubtitleTextColor(getColor(R.color.fc_grey, viewBinding.root))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back)
        }
        // Inside run, getString is the Bundle's lookup, not the activity's resource lookup. A
        // missing title gives an empty string, and with no extras at all neither the title nor
        // flowType is set.
        intent.extras?.run {
            supportActionBar?.title = getString("title", "")
            viewModel.apply {
                // Bundle.getString returns the null default when the flowType key is absent.
                flowType = getString("flowType", null)
                getString("transactionType", null)
            }
        }
        // The error texts are resolved once here; later changes to the two observable values are
        // not passed on.
        bind(
            this,
            viewModel,
            resolve(this, viewModel.noAccount.value),
            resolve(this, viewModel.noPendingMessage.value)
        )
        // Only on first creation; on recreation the FragmentManager restores the fragment already
        // in the content frame.
        if (savedInstanceState == null) navigate(
            DeepLinkUris.buildTransactUriWithExtras(
                "MerchantDetailsFragment",
                viewBinding.contentFrame.id,
                null,
                false
            ),
            null
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pops one entry per press. For example, two stacked fragments take two up presses to
            // empty the stack, and a third press finishes the activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            // Returning true consumes the up press, so super never handles it as well.
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }
}
