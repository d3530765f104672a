/*
 * Hosts the PIN management screens in a single fragment container. onCreate inflates the
 * data-bound layout, styles the toolbar, and titles it from the optional "title" extra or a
 * default string. On a fresh start it then navigates the container to PinManagementHomeFragment
 * through a deep-link URI that carries the intent extras. Two observers, each built with this
 * activity, are then passed with it to the view model's pinStatus and managementState.
 */
package com.zalmevex.africa.selfcare.feature.pinmanagement.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.client.mobile.core.databinding.PinManagementBinding
import app.client.mobile.core.features.pinmanagement.observers.ManagementStateObserver
import app.client.mobile.core.features.pinmanagement.observers.PinStatusObserver
import app.client.mobile.core.features.pinmanagement.viewmodel.PinManagementViewModel
import app.navigation.AppNavigator
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * [PinManagementActivity] hosts the PIN management screens, starting with PinManagementHomeFragment.
 */
@Deprecated("Replaced with GenericHamburgerActivity")
class PinManagementActivity : BaseLogoutActivity() {

    /**
     * Created lazily by the viewModels delegate on first access and scoped to this activity, so it
     * survives configuration changes.
     */
    private val viewModel by viewModels<PinManagementViewModel>()
    /**
     * Assigned from the data-binding inflation in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: PinManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_pin_management)

        // Set up the toolbar
        viewBinding.toolbar.setTitleTextColor(Color.WHITE)
        viewBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.run {
            x(R.drawable.vector_back_arw_wht)
            r(true)
        }

        // When the "title" extra is absent, the elvis branch below titles the bar with the
        // pin_management string instead.
        val action = intent.extras?.getString("title", null)
        action?.let {
            var decodedText: String
            // If UTF-8 is reported as unsupported or the extra is not valid URL encoding, the raw
            // extra is shown as the title.
            try {
                // The extra arrives URL-encoded, so "PIN%20Settings" or "PIN+Settings" both become
                // "PIN Settings".
                decodedText = URLDecoder.decode(it, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                decodedText = it
            } catch (e: IllegalArgumentException) {
                decodedText = it
            }

            supportActionBar?.F(decodedText)
        } ?: supportActionBar?.F(getString(R.string.pin_management))

        // Skipped on recreation, because the fragment manager restores the existing home fragment
        // and a second navigation would stack a duplicate.
        if (savedInstanceState == null) AppNavigator.navigate(this@PinManagementActivity,
            DeepLinkUris.buildTransactUriWithExtras("PinManagementHomeFragment", viewBinding.fragmentContainer.id, intent.extras, false), null)

        viewModel.pinStatus.f(this, PinStatusObserver(this))
        viewModel.managementState.f(this, ManagementStateObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button always consumes the event: it calls a0 on the fragment
            // manager when K() is positive, and otherwise finishes the activity.
            android.R.id.home -> {
                if (supportFragmentManager.K() > 0) {
                    supportFragmentManager.a0()
                } else finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
