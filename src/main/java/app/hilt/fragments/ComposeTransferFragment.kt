/*
 * Shows the transfer category list as a Compose screen inside a Fragment that creates and caches
 * its own Hilt component. Attaching wraps the base context through FragmentComponentManager and
 * requests the component once. From then on, getContext and the layout inflater hand out that
 * wrapper. The view model comes lazily through ViewModelLazy. Its items feed CategoryList, and
 * clicks go to a ViewActionCallback on this fragment.
 */
package app.hilt.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import app.bundle.ViewActionCallback
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import android.content.ContextWrapper
import app.fragment.FragmentValueSupplier
import app.notify.CategoryComponents
import app.settings.SettingsViewModel
import app.theme.AppTheme

/**
 * Hilt fragment showing the transfer categories in Compose.
 * Screens with a density below 2.5 are rendered at density 1.5.
 */
class ComposeTransferFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Makes the generatedComponent() lookup in onAttach run only on this instance's first attach.
     */
    private var injected = false

    /**
     * Created once by injectIfNeeded from the base context, and returned by getContext afterwards.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext returns the wrapper even while the base context is null.
     */
    private var contextInjected = false

    /**
     * Resolved on the first read of value, which first happens during composition; the three
     * suppliers give the store, factory and extras, as their casts show.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = androidx.lifecycle.ViewModelLazy(
        SettingsViewModel::class,
        FragmentValueSupplier(10, this) as () -> ViewModelStore,
        FragmentValueSupplier(12, this) as () -> ViewModelProvider.Factory,
        FragmentValueSupplier(11, this) as () -> CreationExtras
    )

    /**
     * The check rejects a second attach to a different activity, because the wrapper built on the
     * first attach would still point at the old one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectIfNeeded()
        if (!injected) {
            injected = true
            // Only the side effect matters: generatedComponent() builds the manager and component,
            // and the returned value is not kept.
            generatedComponent().javaClass
        }
    }

    /**
     * Both overloads run the same wrapper creation and one-time component lookup, so whichever one
     * the framework calls leaves the same state.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            generatedComponent().javaClass
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext() goes through the overridden getContext, so the view is built on the
        // Hilt wrapper.
        val composeView = ComposeView(requireContext())
        val categoryClick = ViewActionCallback(this@ComposeTransferFragment, 21)
        composeView.setContent {
            val originalDensity = LocalDensity.current
            // Example: a screen with density 2.0 is drawn at 1.5, so 100.dp becomes 150 px instead
            // of 200; at 2.5 and above the device value is kept. The font scale is kept in both
            // cases.
            val density = if (originalDensity.density < 2.5f) {
                Density(1.5f, originalDensity.fontScale)
            } else {
                originalDensity
            }
            CompositionLocalProvider(LocalDensity provides density) {
                AppTheme.Theme(content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Reading viewModelLazy.value here creates the SettingsViewModel on first
                        // composition; items is cast to a nullable list and passed on unchanged.
                        CategoryComponents.CategoryList(
                            categories = viewModelLazy.value.items as List<CategoryDetail>?,
                            onCategoryClick = { categoryClick(it) }
                        )
                    }
                })
            }
        }
        return composeView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get the Hilt context wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking. The unlocked read skips the lock once the manager exists. The second
     * check inside the lock stops two threads that both saw null from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so that view models for this fragment come from Hilt's fragment
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Works only on the first call; once the wrapper exists, later calls change nothing.
     */
    fun injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null before attach unless the fix-disabled flag was set; otherwise it builds the
     * wrapper if needed and returns it in place of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }

    /**
     * Although declared last, it is initialized during construction, before any method can take
     * the lock.
     */
    private val componentLock = Any()
}
