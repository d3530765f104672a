/*
 * Opens a TV session screen. After a connectivity check it looks up the device advertising id on a
 * background coroutine, then builds a signed session request from stored preferences and the saved
 * deep link. It hands the session view model's result holder to the repository. Observers
 * registered in onCreate react to the view model's state, session id, stream url, errors and
 * loader flag. The request is issued only from the advertising id lookup path, including when that
 * lookup fails, so the id is settled before the request is built.
 */
package com.zalmevex.africa.selfcare.feature.airteltv.activity

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import app.session2.BaseLogoutActivity
import app.util2.HmacSha1Signer
import app.client.main.common.databinding.TvActivityBinding
import app.client.main.common.deeplink.DeepLink
import app.client.main.common.features.tv.repository.TvSessionRepository
import app.client.main.common.features.tv.ui.ErrorMessageObserver
import app.client.main.common.features.tv.ui.LoaderObserver
import app.client.main.common.features.tv.ui.SessionIdObserver
import app.client.main.common.features.tv.ui.SessionStatusObserver
import app.client.main.common.features.tv.ui.StreamUrlObserver
import app.client.main.common.features.tv.ui.TvStateObserver
import app.client.main.common.features.tv.viewmodel.TvSessionViewModel
import app.client.main.common.features.tv.viewmodel.TvViewModel
import com.zalmevex.africa.selfcare.utils.AccountUtils
import app.client.main.common.utils.DeviceUtils
import app.client.main.common.utils.DisplayUtils
import app.client.main.common.utils.NetworkUtils
import com.zalmevex.africa.selfcare.utils.PreferenceUtils

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.feature.airteltv.dto.SessionIdHeaders
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AirtelTvActivity : BaseLogoutActivity() {

    lateinit var binding: TvActivityBinding
    private var adid: String = ""

    private val tvViewModel: TvViewModel by viewModels()
    val sessionViewModel: TvSessionViewModel by viewModels()

    // TV url taken from the stored deep link
    private var url: String? = null
    private var fallbackUrl: String? = null
    /**
     * Assigned only in requestTvSession, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: String

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        val actionBar = supportActionBar
        actionBar?.g()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_airtel_tv)

        binding.setViewModel(sessionViewModel)

        // With no connection the activity finishes and onCreate returns before the lookup starts.
        if (!NetworkUtils.isConnected(this)) {
            DisplayUtils.showMessage(
                    getString(R.string.you_are_not_connected_to),
                    this
            )

            finish()
            return
        }

        // The lookup runs on the IO dispatcher and ends by calling requestTvSession, so the
        // request is also built off the main thread. The observers below are registered right
        // after launch, while that coroutine may still be running. Because the scope is tied to
        // the lifecycle, destroying the activity cancels the lookup and the request with it.
        lifecycleScope.launch(Dispatchers.IO) { fetchAdvertisingId() }

        tvViewModel.tvState.observe(this, TvStateObserver(this))
        sessionViewModel.sessionStatus.observe(this, SessionStatusObserver)
        sessionViewModel.sessionId.observe(this, SessionIdObserver(this))
        sessionViewModel.streamUrl.observe(this, StreamUrlObserver(this))
        sessionViewModel.errorMessage.observe(this, ErrorMessageObserver(this))
        sessionViewModel.showLoader.observe(this, LoaderObserver(this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {

            // On the home button, a K() result above zero leads to a0() on the fragment manager,
            // and otherwise the activity finishes. Either way the item counts as handled.
            if (supportFragmentManager.K() > 0) {
                supportFragmentManager.a0()
            } else {
                finish()
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     *  Requests a TV session, sending the device, account and signature headers
     *  together with the url read from the stored deep link.
     */
    private fun requestTvSession() {

        // For a package name p the source is "p|7".
        source = packageName + "|7"
        // Country code and mobile number are joined with no separator, so "12" and "345" give
        // "12345". The same msisdn goes into both the request headers and the signed text.
        val msisdn = PreferenceUtils.getString("CountryCode", "") + AccountUtils.getMobileNumber()

        val tvDeepLink = DeepLink.parse(Uri.parse(PreferenceUtils.get("airtelTvUri", "")))
        // The url is the "au" entry of the parsed deep link's bundle. A missing entry leaves it
        // null, and an empty string is then sent.
        url = tvDeepLink.toBundle().getString("au")
        val language = PreferenceUtils.getLanguage()
        // The signature is computed by hmacSha1Base64 over the device UDID followed by the msisdn,
        // so it changes whenever either value does.
        val computedSignature = HmacSha1Signer.hmacSha1Base64(DeviceUtils.getUDID() + msisdn, "YOUR_SIGNATURE_KEY")

        TvSessionRepository.fetchSession(
                sessionViewModel.sessionResult,
                SessionIdHeaders(DeviceUtils.getUDID(),
                        source,
                        PreferenceUtils.get("airtelTvApiKey", ""),
                        msisdn,
                        adid,
                        language,
                        computedSignature)
        ,url ?: "")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only logs the new orientation, and nothing is rebuilt here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("orientation", "ORIENTATION_LANDSCAPE")
        } else {
            Log.d("orientation", "ORIENTATION_P")
        }
    }

    /**
     * Play services and IO failures are logged, and the session is then requested without an
     * advertising id; other exceptions propagate to the coroutine.
     */
    private suspend fun fetchAdvertisingId() {
        try {
            // The advertising id info must be read off the main thread
            val advertisingIdInfo = lifecycleScope.async(Dispatchers.IO) {
                AdvertisingIdClient.getAdvertisingIdInfo(this@AirtelTvActivity)
            }
            // adid must be set before requestTvSession, which reads it; unset, it is sent empty.
            adid = advertisingIdInfo.await().id
            requestTvSession()

        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            requestTvSession()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            requestTvSession()
        } catch (e: IOException) {
            e.printStackTrace()
            requestTvSession()
        }
    }

}
