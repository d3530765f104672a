/*
 * Hosts the single-sign-on screen. The view model's navigation events go to SSOObserver, and the
 * toolbar gets a white title and a white back arrow. When the launching intent has extras, the "k"
 * extra sets the soft-input mode. On first creation, AppNavigator is then sent to a transaction
 * URI that names SSOWebFragment inside wv_container_sso, and it receives the same extras.
 */
package com.zalmevex.africa.selfcare.feature.ssologin.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.common.main.core.databinding.ActivitySsoBinding
import app.common.main.core.feature.sso.observer.SSOObserver
import app.common.main.core.feature.sso.viewmodel.SSOViewModel
import app.navigation.AppNavigator
import com.fentedex.smartcash.R

class SSOActivity : BaseLogoutActivity() {


    /**
     * Lazily obtained view model
     */
    private val viewModel by lazy {
        // Scoped to this activity, so a configuration change returns the same SSOViewModel; the
        // lazy block first runs at the observe call in onCreate.
        ViewModelProvider(this).get(SSOViewModel::class.java)
    }

    /**
     * For activity Binding
     */
    lateinit var activityBinding: ActivitySsoBinding

    /**
     * Activity creation callback
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = DataBindingUtil.setContentView<ActivitySsoBinding>(this, R.layout.activity_sso)
        // Init the event observers
        viewModel.mNavigationEvent.observe(this, SSOObserver(this))
        activityBinding.toolbar.setTitleTextColor(Color.WHITE)
        activityBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        // Must come before the supportActionBar calls below, which would otherwise find null and
        // do nothing.
        setSupportActionBar(activityBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        // Soft input mode is chosen by the "k" extra
        val data = intent.extras
        // With no extras at all, neither the input mode nor the navigation happens, so the
        // container stays empty.
        if (data != null) {
            val keyboard = data!!.getString("k")
            if (keyboard != null) {
                // "soft" or "SOFT" gives resize; any other value, such as "pan", gives pan; a
                // missing "k" keeps the window default.
                if (keyboard.equals("soft", ignoreCase = true)) {
                    window
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                } else {
                    window
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
            }
            // Skipped when savedInstanceState is non-null, so recreating the activity does not
            // navigate a second time.
            if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithFlag("SSOWebFragment", R.id.wv_container_sso, false), data)
        }
    }

    /**
     * Options menu selection callback implementation
     *
     * @param item
     * @return true or false
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow reports this id, and it simply finishes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
