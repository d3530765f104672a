package com.zalmevex.africa.selfcare.presentation.paybill.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FrameContentBinding
import app.injection.ContextInjector
import app.navigation.AppNavigator
import app.paybill.form.NetworkStatusViewModel
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the bill-payment screens, opened by the "paybills" and "superBonusPaybills" links. The
 * biller list, sub-bundle and form fragments share NetworkStatusViewModel, scoped to this activity;
 * PaybillFragment is the first screen.
 */
class PaybillActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    lateinit var viewBinding: FrameContentBinding

    /** Set once by ContextInjector (kind 1) when the context first becomes available. */
    @JvmField
    var injected = false

    private var componentHolder: SavedStateHandleHolder? = null
    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /** The state the paybill fragments share (biller, its details, the chosen bundle). */
    val sharedViewModel: NetworkStatusViewModel by viewModels()

    init {
        addOnContextAvailableListener(ContextInjector(this, 1))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component's state holder gets the creation extras, as in the other Hilt activities.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_frame_container)
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "app.di.fragment.PaybillFragment",
                viewBinding.fragmentFrame.id,
                null,
                false
            ),
            intent.extras
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }
}
