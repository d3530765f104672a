/*
 * Hosts the login launch screen. It binds a LaunchConfigViewModel to the layout and records a
 * product selection. It also reads an optional deep-link URI from the intent, honouring an
 * optional expiry time, and normalises it into viewModel.imageUri. It then registers an AppsFlyer
 * conversion listener and binds the view model's error title and message. On a fresh start it
 * places either the new lock-screen fragment or the splash fragment into the frame container. The
 * Hilt component is created lazily under a lock, and view models come from the Hilt activity
 * factory.
 */
package com.zalmevex.africa.selfcare.presentation.login.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.auth.flow.LaunchConfigViewModel
import app.config.ConfigBundleCarrier
import app.core.ConversionListener
import app.databinding.FrameContentBinding2
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notify.StringResolver
import app.session2.BaseLogoutActivity
import app.extensions.isNotEmpty
import app.util2.DeepLinkUris
import app.wrapper.MultiDelegate
import com.zalmevex.africa.selfcare.utils.AirtelProduct
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.appsflyer.AppsFlyerLib
import app.wrapper.ProductSelection
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import androidx.databinding.DataBindingUtil
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class LoginActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 21) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    /**
     * Monitor object that serialises the one-time creation of componentManager in
     * generatedComponent.
     */
    private val componentLock = Any()

    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a manager that another
     * thread has already published.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 21))
    }

    /**
     * Uses double-checked locking, so only one ActivityComponentManager is built and later calls
     * skip the synchronized block entirely.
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
     * Wraps the default factory with Hilt's activity factory, so that the viewModels() delegates
     * below receive injected instances.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun isAutoLogoutEnabled() = false

    /**
     * This single instance is shared by the layout binding, BundleSelectionBinder and
     * handleDeepLink, which writes imageUri into it.
     */
    private val viewModel: LaunchConfigViewModel by viewModels()
    private lateinit var binding: FrameContentBinding2
    val appsFlyerDeepLinkKey = "af_dp"
    val installTimeKey = "install_time"

    // key for the host of the deep link
    private val hostKey = "host"

    // key for the scheme of the deep link
    private val schemeKey = "scheme"

    // key for the path of the deep link
    private val pathKey = "path"

    private val linkKey = "link"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the navigation at the end of onCreate, which reads
        // binding.frameContainer.id.
        binding = DataBindingUtil.setContentView(this, 2131558438)
        binding.setViewModel(viewModel)
        // store MyAirtel as the product together with the current time
        val productDelegate: ProductSelection = MultiDelegate.getInstance().delegate
        productDelegate.b = AirtelProduct.MYAIRTEL
        productDelegate.c = Date()
        if (productDelegate.p()) {
            productDelegate.b = AirtelProduct.MYAIRTEL
            productDelegate.c = Date()
        }
        val extras = intent
        var targetUri: Uri?
        targetUri = null
        // The expiry logic only runs when the "uri" extra (the same key as URI) is present and
        // non-empty; otherwise targetUri stays null.
        if (extras?.getStringExtra("uri")?.isNotEmpty() == true) {
            extras.let { intent: Intent ->
                // Use the URI from the intent unless a given expiry time is invalid or already passed.
                // Return null in case no usable URI is found.
                targetUri = intent.getStringExtra(LoginActivity.Companion.EXPIRY_TIME)
                    .let { expiryTimeMs: String? ->
                        StringUtils.isEmpty(expiryTimeMs) || try {
                            // When the expiry is non-empty it must parse as epoch milliseconds
                            // later than now. For example, an expiry one second in the past gives
                            // false and targetUri becomes null. Because of the short-circuit ||,
                            // an empty expiry skips this check.
                            expiryTimeMs?.toLong()?.let { it > System.currentTimeMillis() } == true
                        } catch (e: NumberFormatException) {
                            // An unparsable expiry such as "abc" is treated as expired, so no deep
                            // link is handled.
                            false
                        }
                    }
                    .takeIf { it }
                    ?.let {
                        intent.getStringExtra(LoginActivity.Companion.URI)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { Uri.parse(it) }
                    }
            }
        }
        if (targetUri != null)
            // The URI is passed on as a string and parsed again inside handleDeepLink.
            handleDeepLink(targetUri.toString())
        val listener = ConfigBundleCarrier(this )
        AppsFlyerLib.getInstance().registerConversionListener(this , ConversionListener(listener))
        // The error strings are resolved once, from the values held by the view model at this
        // moment.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(
                this,
                viewModel.errorTitle.get()
            ),
            StringResolver.resolve(
                this,
                viewModel.errorMessage.get()
            )
        )
        if(intent.getBooleanExtra("is_from_new_onboarding", false)){
            // Navigation happens only when savedInstanceState is null, so a recreated activity
            // does not add a second fragment on top of the restored one.
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "LockScreenFragmentNew",
                    binding.frameContainer.id
                )
            )
        }else{
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    "SplashFragment",
                    binding.frameContainer.id
                )
            )
        }
    }

    private fun handleDeepLink(link: String) {
        // Empty links leave viewModel.imageUri untouched.
        if (!isNotEmpty(link))
            return
        val uriExtracted = Uri.parse(
            StringUtils.formatUrl(
                link
            )
        )
            .toString()
            .let { initialUri ->

                val prefix = "smartcash://"
                // Everything before the first occurrence of the prefix is dropped. For example,
                // when the prefix starts at index 12, the first 12 characters are discarded.
                val startIndex = initialUri.indexOf(prefix)

                if (startIndex != -1) {
                    Uri.parse(initialUri.substring(startIndex))
                } else {
                    // A link without the prefix falls back to AppNavigator.defaultUri instead of
                    // the parsed link.
                    AppNavigator.defaultUri
                }
            }
        viewModel.imageUri = uriExtracted
        // The rewrite only applies when the query has an n parameter whose first value is exactly
        // "self".
        if(viewModel.imageUri?.queryParameterNames?.contains("n") == true && viewModel.imageUri?.getQueryParameter("n") == "self"){
            // replace the "self" marker with the registered number
            val rebuiltUri = viewModel.imageUri?.run {
                // The registered number is read once and used as the new value of n.
                val msisdn: String = AppUtils.getRegisteredNumber()
                val queryParamsKeySet = this.queryParameterNames

                // Clears the query and re-appends each distinct name in its original order. Every
                // key except n keeps its first value, so n=self&a=1 becomes n=<registered
                // number>&a=1, and any repeated key keeps only its first value.
                buildUpon().clearQuery().apply {
                    queryParamsKeySet.forEach { key ->
                        val newValue = if (key ==  "n") msisdn else this@run.getQueryParameter(key)
                        appendQueryParameter(key, newValue)
                    }
                }.build()
            }
            viewModel.imageUri = rebuiltUri
        }

    }

    companion object {
        /**
         * Intent extra keys that onCreate reads for the deep-link URI and its expiry time.
         */
        const val EXPIRY_TIME = "expiry_time"
        const val URI = "uri"
    }
}
