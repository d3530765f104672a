/*
 * Hosts the wallet upgrade flow with the same container layout and shared view model as the create
 * screen. It chooses the start screen from the flow type alone, with no intent flag to override
 * it. It also supplies its own dependency component through a context listener registered at
 * construction and a lazily built ActivityComponentManager. Its default view model factory is
 * wrapped with Hilt's activity factory. Destinations the view model emits are navigated into
 * binding.container, and a RESULT_OK reply for request 102 is posted to the view model as a file
 * Uri.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.WalletCreateBaseBinding
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notify.resolve
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM
import com.zalmevex.africa.selfcare.utils.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import app.injection.ContextInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class WellaNorUpgradeActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ContextInjector (kind 10) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Guards the first creation of componentManager so that racing threads build only one manager.
     */
    private val componentLock = Any()

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        // Registered during construction so the listener is in place before the context becomes
        // available in onCreate.
        addOnContextAvailableListener(ContextInjector(this, 10))
    }

    /**
     * Double-checked locking: the second null check inside the lock stops a thread that waited on
     * the lock from replacing a manager another thread has just built.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above always assigns it first.
        return componentManager!!.generatedComponent()
    }

    /**
     * Every view model obtained through viewModels, including the shared one below, comes from
     * this wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: WalletCreateBaseBinding
    private val viewModel by viewModels<SharedWellaNorCreateVM>()

    /**
     * Reads binding, so it is only valid after onCreate has called setContentView.
     */
    fun getContainerId(): Int = binding.container.id

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    102 -> {
                        // A missing "path" extra still produces a File and Uri that are posted,
                        // not skipped.
                        val image: File = File(data?.getStringExtra("path") ?: "")
                        viewModel.dialogEvent.value = Uri.fromFile(image)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_create_base)
        binding.viewModel = viewModel
        // Seeds the view model before bvnFlowType is read below.
        viewModel.initFromBundle(intent.extras)
        viewModel.stateLiveDataView.observe(this, Observer { destination ->
            AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    destination.name,
                    binding.container.id,
                    intent.extras,
                    destination.clearStack
                ),
                destination.data
            )
        })

        // Uses the text field values current at creation, resolved against this activity.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            resolve(this, viewModel.primaryTextField.value),
            resolve(this, viewModel.secondaryTextField.value)
        )
        
        // Navigate to appropriate fragment based on flow type and user type
        var fragmentBundle: Bundle? = null
        // Only two flow types are matched, so any other value, including CREATE_T1_WITH_BVN_OR_NIN
        // or null, opens "SCBvnValidationFragment" with a null bundle.
        val fragmentName = when {
            // Update flow (Upgrade) - always go to SCCameraFragment
            viewModel.bvnFlowType.value == BVNWalletFlowType.UPDATE_FROM_TIER2 -> {
                "SCCameraFragment"
            }
            // Create flow without BVN - skip BVN validation, go directly to user details
            // User type is determined by the preference_is_new_user flag
            viewModel.bvnFlowType.value == BVNWalletFlowType.CREATE_T1_WITHOUT_BVN -> {
                val isNewUser = PrefUtils.getAppBoolean("preference_is_new_user", false)
                // Returning users get no bundle and fragmentBundle stays null; new users get a
                // bundle even when kycData is absent, and no other intent extras are copied.
                if (isNewUser) {
                    // For new users, pass KycData from intent to SCUserDetailsFragment via bundle
                    val bundle = Bundle()
                    val kycData = intent?.getParcelableExtra<KycData>("kycData")
                    // The two prefill keys are added together or not at all.
                    kycData?.let {
                        bundle.putParcelable("prefill_data", it)
                        bundle.putBoolean("prefilled_editable", true)
                    }
                    fragmentBundle = bundle
                }
                "SCUserDetailsFragment"
            }
            // Any other flow type goes to BVN validation
            else -> {
                "SCBvnValidationFragment"
            }
        }
        
        // Runs only on first creation, not after a restore from saved state, and without clearing
        // the back stack.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                fragmentName,
                binding.container.id,
                intent.extras,
                false
            ),
            fragmentBundle
        )
    }
}
