/*
 * Opens a card-details web page once the user has confirmed their PIN. When online, onCreate
 * launches ValidatePINActivity with a flow extra and a request code taken from resources.
 * onActivityResult then reads the returned ShowVCNDto and takes one of three paths: it navigates
 * to the web fragment with the card URL, shows the DTO's message, or shows a generic error. Every
 * outcome except a non-empty card URL, including a result that does not match, ends in finish.
 */
package com.zalmevex.africa.selfcare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.Toast
import app.core.common.shared.activity.ErrorActionListener
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.ValidationUtils
import app.core.common.shared.util.NetworkUtils
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.dto.bank.ShowVCNDto
import com.zalmevex.africa.selfcare.feature.pinsettings.activities.ValidatePINActivity
import com.google.android.material.snackbar.Snackbar

open class ShowVCNActivity : WebviewWithDoneActivity() {

    /**
     * The passed title is ignored and the fixed default title string is used instead, so callers
     * cannot replace it.
     */
    override fun setTitle(title: String?) {
        val titleRaw = ResourceUtils.getString(R.string.vcn_default_title)
        supportActionBar!!.F(titleRaw)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and RESULT_OK must match; a cancelled or unrelated result goes
        // straight to finish below.
        if (requestCode == ResourceUtils.getInteger(R.integer.request_code_show_vcn)
                && resultCode == Activity.RESULT_OK) {

            // Assumes a RESULT_OK reply carries extras; a null intent or a null bundle throws
            // here.
            val bundle = data!!.extras

            // This key is the same string passed as the flow extra in onCreate.
            val showVCNDto = bundle!!.getParcelable<ShowVCNDto>("airtelmoneymastercard")

            if (showVCNDto != null) {
                if (!TextUtils.isEmpty(showVCNDto.cardURL)) {
                    val url = showVCNDto.cardURL
                    val b = intent.extras
                    // The URL is stored under "au" only when the launching intent had extras; with
                    // none, navigation receives a null bundle.
                    if (b != null) {
                        b.putString("au", url)
                    }

                    AppNavigator.navigate(this,
                            DeepLinkUris.buildTransactUriWithExtras("webFragment", R.id.webview_container),
                            b)
                    // the card page stays open, so this activity is not finished here
                    return
                } else {
                    // An empty card URL means the reply carries a message to show instead; after
                    // the snackbar is shown, the code falls through to finish below.
                    ValidationUtils.showSnackbarAction(findViewById<LinearLayout>(R.id.root_view), showVCNDto.message, R.string.ok, Snackbar.LENGTH_INDEFINITE, ErrorActionListener(this))
                }
            } else {
                ValidationUtils.showToast(this, ResourceUtils.getString(R.string.something_seems_to_have_gone), Toast.LENGTH_LONG)
            }
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleRaw = ResourceUtils.getString(R.string.vcn_default_title)
        supportActionBar!!.F(titleRaw)

        val isNetworkAvailable = NetworkUtils.isConnected(this@ShowVCNActivity)

        // When offline, only a snackbar is shown and no PIN screen is started, so onActivityResult
        // is never reached from here.
        if (!isNetworkAvailable) {
            ValidationUtils.showSnackbar(findViewById<LinearLayout>(R.id.root_view), ResourceUtils.getString(R.string.you_are_not_connected_to))
        } else {
            val i = Intent(this, ValidatePINActivity::class.java)
            val bundle2 = Bundle()
            bundle2.putString("flow", "airtelmoneymastercard")
            i.putExtras(bundle2)
            startActivityForResult(i, ResourceUtils.getInteger(R.integer.request_code_show_vcn))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val UNUSED_INT: Int = 0
    }

}
