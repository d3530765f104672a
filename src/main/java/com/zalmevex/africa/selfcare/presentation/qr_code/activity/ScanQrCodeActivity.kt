/*
 * Hosts the QR scan-and-pay flow in one fragment container. onCreate sets up the Hilt component
 * and saved-state holder first, then binds the layout to a MerchantPayState view model and styles
 * the toolbar. It copies the intent's title and flowType extras into that view model. On a fresh
 * start it navigates to ScanAndPayFragment in the frame. Back and Up both pop the fragment back
 * stack before leaving, and back restores the toolbar title from titleLiveData once the stack
 * empties.
 */
package com.zalmevex.africa.selfcare.presentation.qr_code.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.FrameContentBinding
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import merchantpay.MerchantPayState
import merchantpay.ViewModelCallback
import app.notify.StringResolver
import app.binding.ViewUtils

class ScanQrCodeActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }

    lateinit var viewBinding: FrameContentBinding
    private val scanViewModel: MerchantPayState by viewModels()
    /**
     * Holds the component manager's SavedStateHandleHolder; it is set only when the application is
     * a GeneratedComponentManager, and onDestroy clears it.
     */
    private var qrScannerController: SavedStateHandleHolder? = null
    @JvmField
    var injected = false
    private val componentLock = Any()

    /**
     * Volatile lets threads that read this outside the lock in getComponentManager see a fully
     * published manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        // Runs when the context becomes available; the injected flag makes any later callback a
        // no-op.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    // Lazily creates the component manager with double-checked locking.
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

    /**
     * Must run at the very start of onCreate, so the holder has its creation extras before the
     * viewModels delegate first builds scanViewModel. The holder gets the default extras only when
     * it reports itself invalid.
     */
    fun injectAndSuperCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            qrScannerController = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        qrScannerController?.clear()
    }

    /**
     * Wraps the base factory with Hilt's activity factory, so viewModels() creates scanViewModel
     * through the activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAndSuperCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_frame_container)
        viewBinding.viewModel = scanViewModel

        val binding = viewBinding
        // topView is cast directly, so the layout must bind a Toolbar there or this throws
        // ClassCastException.
        val mToolbar = binding.topView as Toolbar
        mToolbar.setTitleTextColor(ViewUtils.getColor(R.color.colorRichBlue,binding.root))
        mToolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.colorGrey,binding.root))
        setSupportActionBar(mToolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_name)
        }
        // Only SHOW_ABOUT_SCAN_QR_ALERT opens a sheet; every other callback value is ignored here.
        scanViewModel.quaviTra.observe(this) { name ->
            when (name) {
                ViewModelCallback.SHOW_ABOUT_SCAN_QR_ALERT -> FrameContentActivity.startAboutScanQrSheet(
                    this
                )

                else -> {}
            }
        }

        // The dialog title and message are resolved once, at creation, from the view model's
        // current values.
        BundleSelectionBinder.bind(
            this,
            scanViewModel,
            StringResolver.resolve(this, scanViewModel.dialogTitleText().get()),
            StringResolver.resolve(this, scanViewModel.dialogMessageText().get())
        )

        val extras = intent.extras
        // With no extras, the title and flow values keep whatever the view model already holds.
        if (extras != null) {
            val title = extras.getString("title", null)
            // An explicit "title" extra wins. Otherwise the resolved default title goes to both
            // fields. titleLiveData is what onBackPressed later restores.
            if (title != null) {
                scanViewModel.titleLiveData.set(title)
                scanViewModel.toolbarTitle.setValue(title)
            } else {
                scanViewModel.titleLiveData.set(
                    StringResolver.resolve(
                        this,
                        scanViewModel.defaultTitle.value.get()
                    )
                )
                scanViewModel.toolbarTitle.setValue(
                    StringResolver.resolve(
                        this,
                        scanViewModel.defaultTitle.value.get()
                    )
                )
            }
            val flowType = extras.getString("flowType", null)
            if (flowType != null) {
                scanViewModel.flowType = flowType
                // "MERCHPAY" turns the mobile flow off and any other non-null flowType turns it
                // on. A missing flowType leaves both flowType and mobileFlowEnabled unchanged.
                if (flowType == "MERCHPAY") {
                    scanViewModel.mobileFlowEnabled.set(false)
                } else {
                    scanViewModel.mobileFlowEnabled.set(true)
                }
            }
        }

        // Only a fresh start navigates; after recreation the fragment manager restores the
        // fragment, so navigating again would add a second copy.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "ScanAndPayFragment",
                viewBinding.fragmentFrame.id,
                null,
                false
            ),
            null
        )
    }



    override fun onBackPressed() {
        // For example, with one entry the pop leaves zero, so the toolbar title goes back to the
        // resolved titleLiveData. With no entries, the default back handling runs.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            super.onBackPressed()
            if (supportFragmentManager.getBackStackEntryCount() == 0) {
                scanViewModel.toolbarTitle.setValue(
                    StringResolver.resolve(
                        this,
                        scanViewModel.titleLiveData.get()
                    )
                )
            }
            return
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        // Respond to the action bar's Up/Home button
        if (itemId == android.R.id.home) {
            // Up pops one entry when the stack has any, otherwise it finishes the activity. It
            // returns true in both cases, so the item is consumed.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                super.onBackPressed()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
