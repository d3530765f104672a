/*
 * Hosts the spin wheel screen. It watches the view model's state, sets up a toolbar with white
 * text and a title from the intent's "title" extra, and places SpinWheelFragment into the fragment
 * container on first creation. onOptionsItemSelected handles the toolbar's home button, and any
 * other item goes to the default handling.
 */
package com.zalmevex.africa.selfcare.feature.gamification.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.fentedex.smartcash.R
import app.session2.BaseLogoutActivity
import com.mobile.app.core.databinding.GamificationActivityBinding
import com.mobile.app.core.feature.gamification.activity.GamificationStateObserver
import com.mobile.app.core.feature.gamification.viewmodel.GamificationViewModel
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class GamificationActivity : BaseLogoutActivity() {

    private lateinit var viewBinding: GamificationActivityBinding

    /**
     * The view model is scoped to this activity's own store and factory, so it lives through
     * configuration changes with the activity.
     */
    private val viewModel by ViewModelLazy(GamificationViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })

    override val selectedTabIndex: Int get() {
        // Reports the fragment container's view id as the selected tab index.
        return viewBinding.fragmentContainer.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_gamification)

        // Observe view model state
        viewModel.state.f(this, GamificationStateObserver(this))

        /**
         * Initialize tool bar
         */
        val toolbar = viewBinding.toolbar
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.r(true)
        // The title extra is optional; without it, the default spin wheel title string is shown.
        var titleText =  intent.extras?.getString("title", null)
        if (titleText != null) {
            try {
                // The extra may arrive URL-encoded, for example Spin%20%26%20Win becomes Spin &
                // Win; if decoding throws, the raw extra is kept as the title.
                titleText = URLDecoder.decode(titleText, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                //Do Nothing
            } catch (e: IllegalArgumentException) {
                //Do Nothing
            }
            supportActionBar?.F(titleText)
        } else {
            supportActionBar?.F(getString(R.string.spin_wheel_navigation_title))
        }
        // Navigate to the spin wheel fragment
        val navigationAction = DeepLinkUris.buildTransactUriWithExtras("SpinWheelFragment", viewBinding.fragmentContainer.id, intent.extras, false)
        // Skipped when the activity is recreated from saved state, because the fragment manager
        // restores the container's fragments itself.
        if (savedInstanceState == null) AppNavigator.navigate(this, navigationAction, intent.extras)
    }

    /**
     * Handle back navigation by taping back button in tool bar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true

        if (item.itemId == android.R.id.home) {
            // The fragment manager branch runs when K() returns more than zero; otherwise
            // onBackPressed runs.
            if (supportFragmentManager.K() > 0) {
                supportFragmentManager.a0()
            } else {
                onBackPressed()
            }
        } else {
            // Any other menu item goes to the default handling, and its result is returned.
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
