/*
 * Shows the manage-services screen. The screen hosts one of two fragments, chosen by the "p"
 * extra, under a white toolbar. Its view model comes through ViewModelLazy, which gets the store
 * from ViewModelStoreProvider and the factory from a lazily built factory. The toolbar title is
 * the URL-decoded "title" extra or, failing that, the view model's localized screen title. The up
 * arrow either calls the fragment manager or finishes the activity.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.manageservices.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.session2.BaseLogoutActivity
import app.core.platform.common.databinding.ActivityManageServicesBinding
import app.core.platform.common.feature.manageaccount.manageservices.factory.ManageServicesViewModelFactory
import app.core.platform.common.feature.manageaccount.manageservices.observer.ManageServicesEventObserver
import app.core.platform.common.feature.manageaccount.manageservices.viewmodel.ManageServicesViewModel
import app.navigation.AppNavigator
import app.core.platform.common.ui.screens.fragment.factory.FragmentFactory
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ManageServicesActivity : BaseLogoutActivity() {
    /**
     * Built lazily from the app-wide database instance obtained with the application context.
     */
    private val viewModelFactory by lazy {
        ManageServicesViewModelFactory(
            AppDatabase.getInstance(
                applicationContext
            )
        )
    }
    /**
     * The view model is created on first access. That is the fallback title lookup when no title
     * extra is present, otherwise the event registration at the end of onCreate.
     */
    private val viewModel by ViewModelLazy(
        ManageServicesViewModel::class,
        ViewModelStoreProvider(this)
    ) { viewModelFactory }
    private lateinit var binding: ActivityManageServicesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_services)
        // -1 is the ARGB int for opaque white.
        binding.toolbar.setTitleTextColor(-1)
        binding.toolbar.setSubtitleTextColor(-1)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.r(true)

        // apply returns the title string itself, so the localized screenTitle fallback after ?:
        // runs only when the extras or their "title" entry are missing.
        intent.extras?.getString("title", null)
            ?.apply {
                var decodeText: String? = this
                decodeText?.let {
                    // The title is URL-decoded as UTF-8, e.g. "My%20Services" or "My+Services"
                    // becomes "My Services". If that encoding is unsupported or the title is not
                    // valid URL encoding, the raw string is kept.
                    decodeText = try {
                        URLDecoder.decode(this, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        this
                    } catch (e: IllegalArgumentException) {
                        this
                    }
                }
                supportActionBar?.F(decodeText)
            } ?: supportActionBar?.F(
            StringResolver.getLocalizedString(
                this,
                viewModel.screenTitle.b
            )
        )

        // A "p" value of "auto-renewal" opens AutoRenewalServicesFragment. Any other value, or
        // none, opens ManageServicesFragment. Both receive the full intent extras.
        if (intent.extras?.getString("p", null) == "auto-renewal") {
            // Skipped on recreation, because the fragment manager restores the existing fragment
            // from the saved state and navigating again would add a second one.
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                FragmentFactory.getFragmentInfoWithExtras(
                    "AutoRenewalServicesFragment",
                    binding.fragmentContainer.id, intent.extras, false
                ),
                null
            )
        } else {
            if (savedInstanceState == null) AppNavigator.navigate(
                this,
                FragmentFactory.getFragmentInfoWithExtras(
                    "ManageServicesFragment", binding.fragmentContainer.id, intent.extras, false
                ),
                null
            )
        }

        // serviceEvent is observed with this activity as the lifecycle owner.
        viewModel.serviceEvent.f(this, ManageServicesEventObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // If supportFragmentManager.K() is above zero, a0() is called; otherwise the
                // activity finishes. The item counts as handled in both cases.
                if (supportFragmentManager.K() > 0) supportFragmentManager.a0()
                else finish(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
