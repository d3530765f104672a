/*
 * Sets up the notification management screen: it binds the layout, makes the toolbar the action
 * bar with white title and subtitle text, and sets the title from an optional "title" extra or
 * else from the view model's manage title. On first creation it navigates to
 * "ManageNotificationFragment" inside the binding's fragment container and passes the activity's
 * extras along.
 */
package com.zalmevex.africa.selfcare.presentation.mange_notification.activities

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import app.util2.DeepLinkUris
import app.core.shared.common.databinding.ActivityManageNotificationBinding
import app.navigation.AppNavigator
import app.session2.BaseLogoutActivity
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.presentation.mange_notification.viewmodel.ManageNotificationViewModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ManageNotificationActivity : BaseLogoutActivity() {

    private lateinit var viewBinding: ActivityManageNotificationBinding
    private val viewModel: ManageNotificationViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = m.k.f.f(this, R.layout.activity_manage_notification)
        viewBinding.toolbar.apply {
            setTitleTextColor(Color.WHITE)
            setSubtitleTextColor(Color.WHITE)
            setSupportActionBar(this)
        }
        supportActionBar?.apply {
            r(true)
            x(R.drawable.vector_back_arw_wht)
        }
        // The extra is URL-decoded as UTF-8, so "My%20Alerts+Now" shows as "My Alerts Now". A
        // malformed escape throws IllegalArgumentException, and then the raw extra is shown.
        intent.extras?.getString("title", null)?.let { title ->
            val decodedString = try {
                URLDecoder.decode(title, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                title
            } catch (e: IllegalArgumentException) {
                title
            }
            supportActionBar?.F(decodedString)
        } ?: run {
            // Reading manageTitle.value creates the lazy observable if it does not exist yet.
            supportActionBar?.F(StringResolver.resolveString(this, viewModel.manageTitle.value.b))
        }

        // The navigation runs only when there is no saved state, so recreating the activity does
        // not navigate to the fragment a second time.
        if (savedInstanceState == null) AppNavigator.navigate(
            this, DeepLinkUris.buildTransactUriWithExtras(
                "ManageNotificationFragment", viewBinding.fragmentContainer.id,
                intent.extras, false
            ), null
        )
    }

}
