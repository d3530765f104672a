/*
 * Runs a bill-payment flow inside one activity that holds the Hilt component and a shared
 * BuyBundleViewModel. onCreate first sets up the saved-state holder, then binds the layout, styles
 * the toolbar and copies the intent extras into the view model. On first creation it then
 * navigates to the number-selection screen in the content frame. The component manager is created
 * lazily behind double-checked locking, and the saved-state holder lives from onCreate until
 * onDestroy clears it.
 */
package com.zalmevex.africa.selfcare.presentation.buybundle.activity

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import app.databinding.StatusContainerBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.util2.DeepLinkUris
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.purchase.BuyBundleViewModel
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.notification.ActivityInjector
import app.session2.BaseLogoutActivity
import app.notify.StringResolver
import app.binding.ViewUtils

class MobileBillPaymentsActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Set only when the application is a GeneratedComponentManager, so it stays null otherwise and
     * onDestroy then skips the clear.
     */
    var savedStateHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first null check in componentManager sees an instance another
     * thread has published.
     */
    @Volatile
    var componentManagerInstance: ActivityComponentManager? = null

    lateinit var viewBinding: StatusContainerBinding

    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available; the injector's
        // injected flag limits this to one run.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    private val vm: BuyBundleViewModel by viewModels()

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating a manager, so one instance is shared.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ActivityComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }

    /**
     * super.onCreate runs first. The holder's extras are set only while it reports invalid. Must
     * run before anything reads a view model.
     */
    fun createWithSavedStateHolder(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, so the lazily created vm gets its
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithSavedStateHolder(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.status_container)
        viewBinding.viewModel = vm
        // The cast throws if the layout's overlayView is not a Toolbar.
        val toolbar = viewBinding.overlayView as Toolbar
        toolbar.setTitleTextColor(ViewUtils.getColor(2131100837, viewBinding.root))
        toolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.sb_title_color, viewBinding.root))
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Each new result state is handed back to the view model while this activity's lifecycle
        // is active.
        vm.resultLiveData.observe(this, Observer {
            vm.handleState(it)
        })


// The messages are resolved now, before the extras below are read, so they reflect the view
// model's state at this point.
BundleSelectionBinder.bind(
    this,
    vm,
    StringResolver.resolve(this, vm.primaryMessage.get()),
    StringResolver.resolve(this, vm.secondaryMessage.get())
)

        // The string extras are URI-decoded except offerDesc, which is stored as sent.
        intent.extras?.apply {
            vm.titleField.set(Uri.decode(getString("title", null)))
            supportActionBar?.title =
                StringResolver.resolve(this@MobileBillPaymentsActivity, vm.titleField.get())
            vm.categoryCode = Uri.decode(getString("categoryCode", null))
            vm.transactionType = Uri.decode(getString("transactionType", null))
            vm.flowType = Uri.decode(getString("flowType", null))
            vm.favouriteDto = getParcelable("FAVOURITE_ID")
            vm.offerDescription = getString("offerDesc", null)
        }
        // A favourite passed in prefills the number, the operator and the amount. The operator is
        // a fresh Biller carrying only the favourite's biller code. Nothing is set if
        // numberInformation is null.
        if (vm.favouriteDto != null) {
            vm.numberInformation?.mobileNumberObservable?.set(vm.favouriteDto?.referenceNumber)
            vm.numberInformation?.networkOperatorObservable?.set(Biller().apply { code = vm.favouriteDto?.getBiller() })
            vm.numberInformation?.amountObservable?.set(vm.favouriteDto?.amount)
        }
        // Only on first creation, so a recreated activity does not push the number screen a second
        // time on top of the restored one.
        if (savedInstanceState == null) AppNavigator.navigate(this,DeepLinkUris.buildTransactUriWithExtras("SelectNumberFragment", viewBinding.contentFrame.id, null,false),null)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    /**
     * Home acts as back, action_history pops one back-stack entry, and other items fall through to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_history -> {
                supportFragmentManager.popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
