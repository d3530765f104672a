/*
 * Hosts the set-MPIN screen. onCreate styles the top toolbar, titles it from the view model's
 * localized toolbar title, stores the SetMPIN deep-link URI under its tag and, on a fresh start
 * only, navigates the container to it. Back leaves with RESULT_CANCELED when the wallet is
 * inactive. showProgress shows or hides a progress dialog whose text comes from the view model's
 * progress message.
 */
package com.zalmevex.africa.selfcare.feature.pinsettings.activities

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.viewmodel.factory.DatabaseViewModelFactory
import app.client.mobile.core.features.pinsettings.viewmodel.SetPinViewModel
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.DialogUtilsExt
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.utils.SessionUtils
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

@Deprecated("Created new SetPinActivity")
class SetPINActivity : BaseLogoutActivity() {

    /**
     * DatabaseViewModelFactory, backed by the app database instance, supplies the view model here.
     */
    private val viewModel by viewModels<SetPinViewModel> {
        DatabaseViewModelFactory(AppDatabase.getInstance(applicationContext))
    }

    /**
     * Holds the tag of the page last navigated to; onCreate sets it to "SetMPIN".
     */
    private var currentPageTag: String? = null
    /**
     * Maps page tags to their deep-link URIs; onCreate writes the only entry, under "SetMPIN".
     */
    private val uriByTag = HashMap<String, Uri>()
    private val CONTAINER_ID = R.id.frame_container_set_mpin
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_mpin)
        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById<Toolbar>(R.id.top_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
            // The title is read once here, so later changes to toolbarTitle do not retitle the
            // bar.
            setTitle(StringResolver.getLocalizedString(this@SetPINActivity, viewModel.toolbarTitle().value))
        }

        val pageTag = "SetMPIN"
        currentPageTag = pageTag
        uriByTag[pageTag] =
            DeepLinkUris.buildTransactUriWithFlags(pageTag, CONTAINER_ID, null, false)
        // Skipped on recreation so the restored fragment is not stacked twice; the lookup returns
        // the URI stored just above.
        if (savedInstanceState == null) AppNavigator.navigate(this, uriByTag[pageTag], null)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // With an inactive wallet, back ends the screen and reports RESULT_CANCELED to the caller;
        // otherwise normal back handling applies.
        if (SessionUtils.isWalletInactive()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each true call creates and shows a new dialog, while false goes through
     * DialogUtilsExt.hideDialog(), which is given no reference to that dialog.
     */
    fun showProgress(isShow: Boolean) {
        if (isShow) {
            DialogUtils.createProgressDialog(
                this,
                StringResolver.getLocalizedString(
                    this,
                    viewModel.progressMessage().value
                )
            ).show()
        } else
            DialogUtilsExt.hideDialog()
    }

}
