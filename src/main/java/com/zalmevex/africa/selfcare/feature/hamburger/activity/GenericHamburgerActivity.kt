/*
 * Hosts one fragment under a toolbar. onCreate inflates the layout and loads the intent's
 * INTENT_DEEPLINKS list into the ActionButtonScreen view model. It also decodes the title extra
 * and, on first creation only, navigates to GenericHamburgerFragment inside the frame layout. The
 * view model comes from the Hilt-wrapped factory, and its refresh events rerun the
 * BundleSelectionBinder binding with the current error title and text. The up button pops the
 * fragment back stack and finishes the activity once the stack is empty.
 */
package com.zalmevex.africa.selfcare.feature.hamburger.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.actionbutton.ActionButtonScreen
import app.session2.BaseLogoutActivity
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarFrameBinding2
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.notify.resolve
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import app.injection.ContextInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class GenericHamburgerActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ContextInjector (kind 4) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Guards the one-time creation of componentManager; the volatile field lets the unlocked first
     * check see a manager built on another thread.
     */
    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ContextInjector(this, 4))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second null check, made under the lock, keeps two racing callers from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so viewModels() below can build Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: ToolbarFrameBinding2

    private val viewModel: ActionButtonScreen by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.hamburger_toolbar)
        binding.setViewModel(viewModel)

        // Entries whose uri authority is faceid are dropped; an entry with a null uri has a null
        // authority and is kept.
        this.intent?.let {
            it.getParcelableArrayListExtra<ActionButtonInfo>("INTENT_DEEPLINKS")?.let { deeplinks ->
                viewModel.viewState.addAll(deeplinks.filter { viewModel ->
                    viewModel.uri?.authority != "faceid"
                })
            }
        }

        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing bundle or missing title falls back to the more string; otherwise the title is
        // URL-decoded, e.g. Top%20Up+Now becomes Top Up Now.
        val bundle = intent.extras
        var name = ""
        if (bundle != null) {
            var url: String? = bundle.getString("title", null)
            if (url != null) {
                try {
                    // A malformed escape such as a lone % throws IllegalArgumentException, and the
                    // undecoded title is used.
                    url = URLDecoder.decode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    //this will never happen
                } catch (e: IllegalArgumentException) {
                    // keep the title as it was passed
                }
                name = url ?: getString(R.string.more)
            } else {
                name = getString(R.string.more)
            }
        } else {
            name = getString(R.string.more)
        }

        viewModel.label = name
        supportActionBar?.title = viewModel.label

        // Each refresh event rebinds with the error texts current at that moment; the bind below
        // covers the initial state.
        viewModel.refreshEvent.observe(this, Observer(::renewElipsisSubs))
        BundleSelectionBinder.bind(
            this,
            viewModel,
            resolve(this, viewModel.errorTitle.get()),
            resolve(this, viewModel.errorText.get())
        )

        // Skipped when restoring state, so the fragment manager's restored fragment is not joined
        // by a second copy; intent extras are passed on to the fragment.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "GenericHamburgerFragment",
                binding.frameLayout.id,
                intent.extras,
                false
            ),
            null
        )

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up pops one back-stack entry when any exist; with an empty stack it finishes the
                // activity.
                if (supportFragmentManager.backStackEntryCount > 0)
                    supportFragmentManager.popBackStack()
                else
                    finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The event message is ignored; only the view model's errorTitle and errorText at call time
     * are used.
     */
    private fun renewElipsisSubs(message: String) {
        BundleSelectionBinder.bind(
            this,
            viewModel,
            resolve(this, viewModel.errorTitle.get()),
            resolve(this, viewModel.errorText.get())
        )
    }

}
