/*
 * Hosts the update-kin-details form: it inflates a shared linear form layout, binds a
 * FormViewModel to it and, on a fresh start only, navigates a deep link that places
 * UpdateKinDetailFragment into the layout's frame. Hilt wiring goes through a lazily built
 * ActivityComponentManager. Its saved-state holder is set up at the start of onCreate and cleared
 * in onDestroy. Once the success fragment is showing, a back press closes the whole screen.
 */
package com.zalmevex.africa.selfcare.presentation.updatekindetails.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.databinding.BaseLinearFormBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.kin.FormViewModel
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notification.ActivityInjector
import app.notify.StringResolver
import app.pin.fragments.SuccessFragment
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R

class UpdateKinDetailActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    var savedStateHolder: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()
    @JvmField
    var injected = false

    init {
        // Registered in init so the listener is in place before onCreate dispatches context
        // availability, which happens inside the super.onCreate call made by initSavedStateHolder.
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    /**
     * Created lazily on first read in onCreate, after initSavedStateHolder has run, through the
     * overridden defaultViewModelProviderFactory.
     */
    private val viewModel by viewModels<FormViewModel>()
    lateinit var viewBinding: BaseLinearFormBinding

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Must run first in onCreate and only once, because it performs the base onCreate; when the
     * application is not a GeneratedComponentManager, savedStateHolder stays null and the clear in
     * onDestroy is skipped.
     */
    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
     * Wraps the base factory with Hilt's activity factory, so the viewModels delegate obtains its
     * view model through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame)
        // With the success fragment in the frame, back finishes the screen instead of returning to
        // the form beneath it.
        if (fragment is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.base_linear_form)
        viewBinding.viewModel = viewModel

        // Both states are read once here, so later changes to them do not reach this bind call.
        val errorMessage = StringResolver.resolve(this, viewModel.titleState().value)
        val inputLabel = StringResolver.resolve(this, viewModel.messageState().value)
        BundleSelectionBinder.bind(this, viewModel, errorMessage, inputLabel)

        val storyId = "UpdateKinDetailFragment"
        val destinationId = viewBinding.frame.id

        val deepLink = DeepLinkUris.buildTransactUriWithExtras(storyId, destinationId, null, false)
        // After recreation the fragment manager restores the fragment already in the frame, so
        // navigating again would add a second copy.
        if (savedInstanceState == null) AppNavigator.navigate(this, deepLink, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

}
