/*
 * Routes an incoming link while a progress view is shown. onCreate attaches an AccountProvider,
 * which onDestroy detaches, and registers an AppsFlyer conversion listener that wraps an
 * ExternalLinkListener built on this activity. openDeepLink sends a logged-in user to HomeActivity
 * with the link as an extra and finishes this screen. Anyone else has the URI handed to
 * AppNavigator, and this activity stays open.
 */
package com.zalmevex.africa.selfcare.navigator.external

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.session2.BaseLogoutActivity
import app.navigation.AppNavigator
import app.core.common.shared.navigation.deeplink.ExternalLinkListener
import com.zalmevex.africa.selfcare.utils.AccountUtils
import app.core.common.shared.util.ConversionListener
import butterknife.BindView
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.activity.HomeActivity
import com.zalmevex.africa.selfcare.data.provider.AccountProvider
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.appsflyer.AppsFlyerLib

open class ExternalLinkActivity : BaseLogoutActivity() {


    lateinit var accountProvider: AccountProvider


    @JvmField
    @BindView(R.id.content_view_id)
    var contentView: FrameLayout? = null

    @BindView(R.id.refresh_error)
    lateinit var mRefreshErrorView: RefreshErrorProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_deeplink);

        // A new provider is created for each activity instance, and onDestroy detaches it before
        // the activity is torn down.
        accountProvider = AccountProvider()
        accountProvider.attach()
        val afBaseListener = ExternalLinkListener(this);
        AppsFlyerLib.getInstance().registerConversionListener(
                this,
                ConversionListener(afBaseListener)
        );

        // Show the progress view in place of the content
        if (contentView != null) {
            // The progress view replaces the content only when contentView was bound; otherwise
            // neither view is touched.
            mRefreshErrorView.show()
            mRefreshErrorView.visibility = View.VISIBLE
            contentView!!.visibility = View.GONE
        }

    }

    fun openDeepLink(url: Uri) {

        if (AccountUtils.isLoggedIn()) {
            val data = Intent(this, HomeActivity::class.java)
            // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
            // cleared, so the link does not stack a second home screen.
            data.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The URI is passed in its string form, so the receiver must parse it back.
            data.putExtra("EXTRA_INTERNAL_LINK", url.toString())
            startActivity(data)
            // Finishing drops this routing screen, so back does not return to it.
            finish()

        } else {
            AppNavigator.navigate(this, url, null)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        accountProvider.detach()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the intent that first created the
        // activity.
        setIntent(intent)
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

}
