/*
 * Hosts the forgot username and password screen. onCreate inflates the layout, styles the toolbar
 * and titles it from SignupFormViewModel's validator, and opens ForgetUsernamePasswordFragment in
 * the nav host on first creation. When the intent carries a "Token" extra, it copies the extras
 * into that activity-scoped view model. The Hilt component is built lazily under a lock. Back from
 * SuccessFragment closes the activity.
 */
package com.zalmevex.africa.selfcare.presentation.login.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.session2.BaseLogoutActivity
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import app.util2.DeepLinkUris
import app.pin.fragments.SuccessFragment
import app.auth.flow.SignupFormViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.binding.ViewUtils
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ForgetUsernamePasswordActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 19) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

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
     * Wraps the default factory in Hilt's activity factory so the viewModels() delegate below can
     * build Hilt-injected view models; that delegate reads this getter on first access.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    private val viewModel: SignupFormViewModel by viewModels()

    private lateinit var binding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_username_password)
        // The cast throws ClassCastException if the layout's toolbar view is not an androidx
        // Toolbar.
        val toolbar = binding.toolbar as Toolbar
        toolbar.setTitleTextColor(ViewUtils.getColor(R.color.white, binding.root))
        toolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.colorPrimary, binding.root))
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        // The title is read once at creation, so later changes to validator do not retitle the
        // toolbar.
        supportActionBar?.title = StringResolver.resolve(this, viewModel.validator.value.value)
        // This runs only on first creation; after recreation savedInstanceState is non-null and
        // the fragment manager restores the existing fragment, so no second copy is pushed.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "ForgetUsernamePasswordFragment",
                R.id.nav_host_fragment_content_main,
                null,
                false
            ),
            null
        )

        // Extras are copied only when "Token" is present: "Token" goes into phoneNumber, "ott"
        // into confirmPassword, "INTENT_KEY_MSISDN" into email, and "ACCOUNT_SET" (false when
        // absent) into isForgotPassword. An absent string extra sets null.
        if (intent.hasExtra("Token")) {
            viewModel.apply {
                phoneNumber.set(intent.extras?.getString("Token"))
                confirmPassword.set(intent.extras?.getString("ott"))
                email.set(intent.extras?.getString("INTENT_KEY_MSISDN"))
                intent.extras?.let {
                    isForgotPassword.set(it.getBoolean("ACCOUNT_SET", false))
                }
            }
        }

    }
    /**
     * On SuccessFragment, back closes the whole activity instead of returning to earlier steps;
     * everywhere else super decides.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        if (currentFragment is SuccessFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The Up button goes through onBackPressed, so it obeys the same SuccessFragment rule. The
     * returned value is super's result for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
