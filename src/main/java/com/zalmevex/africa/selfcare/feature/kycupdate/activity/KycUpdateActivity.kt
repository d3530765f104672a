/*
 * Hosts the KYC update screen in an activity. It inflates the SIM registration layout, styles the
 * toolbar, and on first creation navigates to KycUpdateFragment inside the layout's fragment
 * container, passing along the intent extras. It then hands a KycUpdateEventObserver built from
 * this activity to the view model's kycUpdateEvent. Both the up arrow and the done menu item close
 * the activity.
 */
package com.zalmevex.africa.selfcare.feature.kycupdate.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.core.shared.common.databinding.ActivitySimRegistrationBinding
import app.core.shared.common.feature.kyc.observer.KycUpdateEventObserver
import app.core.shared.common.feature.kyc.viewmodel.KycUpdateViewModel
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class KycUpdateActivity : BaseLogoutActivity() {
    lateinit var binding: ActivitySimRegistrationBinding
    /**
     * Built on first access; ViewModelProvider scoped to this activity keeps the same instance
     * across configuration changes.
     */
    private val viewModel: KycUpdateViewModel by lazy {
        ViewModelProvider(this).get(KycUpdateViewModel::class.java)
    }

    companion object{
        const val DEFAULT_FLAGS = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before setupToolBars and the navigation call, because both
        // read views from it.
        binding = DataBindingUtil.setContentView<ActivitySimRegistrationBinding>(this, R.layout.activity_sim_registration)
        setupToolBars()
        // Skipped when restoring from saved state, so the fragment transaction is not repeated
        // after the activity is recreated.
        if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithExtras("KycUpdateFragment", binding.fragmentContainer.id,intent.extras,false), null)
        viewModel.kycUpdateEvent.f( this, KycUpdateEventObserver(this))
    }

    private fun setupToolBars() {
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.r(true)
        // Use the URL-decoded "title" extra, or the default title when none is passed
        intent.extras?.getString("title", null)?.let {
            var t: String? = it
            try {
                // "KYC%20Update" becomes "KYC Update"; a malformed escape like "%zz" throws
                // IllegalArgumentException and t keeps the raw text.
                t = URLDecoder.decode(it, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
            } catch (e: IllegalArgumentException) {
            }
            supportActionBar?.F(t)
        } ?: supportActionBar?.F(getString(R.string.sim_registration))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            menuInflater.inflate(R.menu.success_page, menu)
            // The done item from success_page stays hidden, but returning true still shows the
            // menu.
            menu.findItem(R.id.done).setVisible(false)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.done ->{
                finish()
                true}
            else -> {
                // Unhandled ids return false so other handlers can still process them.
                false
            }
        }
    }
}
