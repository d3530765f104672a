package app.auth.flow

import androidx.lifecycle.map
import app.auth.login.AuthRepository
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.settings.ViewModelFunctionAdapter

/**
 * The country code, flag image and dial code each pair a SingleLiveEvent with a public property.
 */
open class CountryCodeViewModel : HomeViewModel() {

    /* ----------------------------------------------------------
     * Country code
     * ---------------------------------------------------------- */

    val _countryCode = SingleLiveEvent<ResultState<AppConfigResponse>>()
    /**
     * Only countryCode is passed through map; flag image and dial code expose the same object
     * as their backing field.
     */
    val countryCode = _countryCode.map(ViewModelFunctionAdapter(this, 15))

    fun setCountryCode(countryCode: String) {
        // Fetches the app config of this country; its result state lands in _countryCode, and
        // countryCode (parseAppConfigData) turns it into appConfig and configLoadedEvent.
        AuthRepository.fetchAppConfig(_countryCode, countryCode)
    }

    /* ----------------------------------------------------------
     * Country flag image
     * ---------------------------------------------------------- */

    val _countryFlagImage = SingleLiveEvent<String>()
    val countryFlagImage = _countryFlagImage

    /* ----------------------------------------------------------
     * Dial code
     * ---------------------------------------------------------- */

    val _dialCode = SingleLiveEvent<String>()
    val dialCode = _dialCode

    /* ----------------------------------------------------------
     * Loading state
     * ---------------------------------------------------------- */

    val isLoading = binding.ObservableValue(false)

    /* ----------------------------------------------------------
     * App config
     * ---------------------------------------------------------- */

    /** The app config last received; never null once a response came. */
    val appConfig = androidx.lifecycle.MutableLiveData<Any?>()

    /** Fires once the app config can be used (fetched, or cached after a failure). */
    val configLoadedEvent = SingleLiveEvent<Any?>()

    /** Whether a stored app config lets the flow go on when the request fails. */
    val hasCachedConfig: Boolean
        get() = com.zalmevex.africa.selfcare.utils.StringUtils.getAppConfig() != null

    /** Shows the retry control after a failed config request with nothing cached. */
    val showRetry = binding.ObservableValue(false)
}
