/*
 * Fragment that does Hilt's component setup by hand and shows the address verification page in
 * Compose. It wraps the host context, so getContext and the layout inflater hand out the
 * component-aware wrapper. It builds its component manager once under a lock and fetches the
 * component on first attach. The default view model factory is routed through Hilt, and the shared
 * WalletUpdateState comes from the activity.
 */
package app.elrelia

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.home.WalletUpdateState
import app.theme.AppTheme
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class HiltComposeFragment : Fragment(), GeneratedComponentManager<Any> {

    var componentContext: ContextWrapper? = null
    var contextReady = false
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    // ---------- Context handling ----------
    override fun getContext(): Context? {
        // Before attach, with no host context and contextReady unset, null is returned. Otherwise
        // the wrapper is built on demand and returned in place of the raw context.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            ensureContext()
            componentContext
        }
    }

    fun ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // contextReady records whether the get-context fix is disabled. That decides whether
            // getContext may return the wrapper while super has no context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // A fragment reattached to a different activity fails this check; a first attach passes
        // because no wrapper exists yet.
        Preconditions.checkState(
            context == null ||
                    FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()

        // Fragment.onAttach(Context) also calls onAttach(Activity), so injected makes the
        // component lookup run only once per attach.
        if (!injected) {
            injected = true
            (generatedComponent() as ElreLiaComponent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ElreLiaComponent)
        }
    }

    // ---------- LayoutInflater ----------
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater get the component context wrapper instead of the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    // ---------- ViewModel factory ----------
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // ---------- Component cache ----------
    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set. The second check inside the lock stops two threads from both creating a
        // manager.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /** The wallet update state shared by the screens of the flow. */
    val sharedViewModelDelegate: Lazy<WalletUpdateState> = activityViewModels()

    /**
     * The address verification page; the accepted documents are the entries of the shared state.
     */
    @Composable
    fun ScreenContainer() {
        // remember keeps one content instance across recompositions, so entries are read from the
        // shared state only on the first composition.
        val content = remember { AddressVerificationContent(this, sharedViewModelDelegate.value.entries, sharedViewModelDelegate, 1) }
        content(currentComposer, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ScreenContainer()
                }
            }
        }
    }

}
