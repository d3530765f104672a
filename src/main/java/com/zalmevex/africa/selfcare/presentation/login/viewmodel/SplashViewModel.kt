package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api2.AuthApi
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import app.resources4.SingleLiveEvent
import app.di2.LiveDataUtils
import binding.ObservableValue
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.utils.PrefUtils
/**
 * Splash screen model. It loads the launch config and exposes one-shot error, proceed and debug
 * navigation events. The database argument is not kept.
 */
class SplashViewModel(
    database: AppDatabase? = null
) : HomeViewModel() {
    /**
     * Not changed by this class.
     */
    var retryCount :Int = 0

    @JvmField var isLoading :Boolean = false

    private val rootedDeviceErrorLabel by lazy { ObservableValue<String>() }

    /** Shown on the third and later logo taps (the file-logging label). */
    @JvmField
    val finalTapMessage: Lazy<ObservableValue<String>> = lazy { ObservableValue<String>() }

    private val fileLoggingSuccessLabel by finalTapMessage

    private val poweredByAirtelLabel by lazy { ObservableValue<String>() }

    /** Shown on the second logo tap. */
    @JvmField
    val intermediateTapMessage: Lazy<ObservableValue<String>> = lazy { ObservableValue<String>() }

    private val fileLoggingMessageLabel by intermediateTapMessage

    /** Logo taps counted by the splash binding while this view model is bound. */
    @JvmField
    var logoTapCount: Int = 0

    /** Fired when the logo taps reach the limit. */
    @JvmField
    val tapLimitEvent = SingleLiveEvent<Any?>()

    /** True while the launch config request runs: shows the splash progress bar. */
    @JvmField
    val progressState = ObservableValue(false)

    /** True when the launch config failed with nothing stored: shows the failure view. */
    @JvmField
    val errorState = ObservableValue(false)

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> = _errorEvent
    private val _proceedEvent = SingleLiveEvent<String>()
    val proceedEvent: LiveData<String> = _proceedEvent
    private val _debugNavigationEvent = SingleLiveEvent<String>()
    val debugNavigationEvent: LiveData<String> = _debugNavigationEvent
    val freezeConfigEvent = SingleLiveEvent<LaunchConfigResponse?>()
    /** The launch config, with its countries sorted. */
    val launchConfigEvent = SingleLiveEvent<LaunchConfigResponse>()
    /** True while a launch config request is being verified; its errors then go to errorFallbackEvent. */
    var isVerifying = false
    val errorFallbackEvent = SingleLiveEvent<Any?>()
    private val _launchConfigLiveData = MutableLiveData<Any?>()

    /**
     * Only Success payloads pass through. Loading and Error states map to Unit.
     */
    val launchConfigLiveData: LiveData<Any?> = _launchConfigLiveData.map {
        when (it) {
            is ResultState.Success<*> -> it.data
            else -> {}
        }
    }

    val deviceCheckLiveData: LiveData<Any?> = MutableLiveData<Any?>().map {
        when (it) {
            is ResultState.Success<*> -> it.data
            else -> {}
        }
    }

    fun loadLaunchConfig() {
        // The loader is shown before the request and is not hidden here. The config is fetched
        // from a fixed URL, and its result arrives through launchConfigLiveData.
        errorState.set(false)
        showLoader()
        LiveDataUtils.enqueue(
            _launchConfigLiveData,
            LiveDataUtils.setLoadingAndCreate(
                _launchConfigLiveData,
                ResultState.Loading(LaunchConfigResponse()),
                AuthApi::class.java,
                "create(...)"
            ).getLaunchConfig("https://storage.example/launch-config.json")
        )
    }

    private val progress = MutableLiveData(false)

    /** True while the launch config request is running. */
    fun getProgress(): LiveData<Boolean> = progress

    private fun showLoader() {
        setProgress(true)
    }

    private fun setProgress(running: Boolean) {
        progress.value = running
        progressState.set(running)
    }

    /** A message shown after [delay] ms; the splash toasts those with no delay at once. */
    class DelayedMessage(val text: String, val delay: Long)

    val delayedMessageEvents = SingleLiveEvent<DelayedMessage>()
    val errorEvents = SingleLiveEvent<Any>()
    val messageEventsAlias = SingleLiveEvent<Any>()
    val errorEventsAlias = SingleLiveEvent<Any>()

    /** True asks for an HMAC session token, false for a plain one. */
    val tokenEvents = SingleLiveEvent<Boolean>()

    /** Whether a launch config with countries is already stored, so the app can start offline. */
    @JvmField var hasCountries: Boolean = false

    fun setHasCountries(value: Boolean) {
        hasCountries = value
    }

    /** A String or a string resource id, shown as a toast. */
    override fun showMessage(message: Any) {
        messageEventsAlias.emit(message)
    }

    /**
     * The outcome of the launch config request: true once a config is stored under
     * "LaunchConfigDto" (a fetched one, or on failure a stored one with countries); false when the
     * request failed with nothing stored, after its error is posted to errorEventsAlias.
     */
    val loadingDone: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_launchConfigLiveData) { state ->
            when (state) {
                is ResultState.Success<*> -> {
                    setProgress(false)
                    PrefUtils.putDefaultString("LaunchConfigDto", Gson().toJson(state.data), true)
                    value = true
                }
                is ResultState.Error<*> -> {
                    setProgress(false)
                    if (hasCountries) {
                        value = true
                    } else {
                        errorState.set(true)
                        errorEventsAlias.emit(state.error.errorMessage)
                        value = false
                    }
                }
                else -> {}
            }
        }
    }

    override fun getLabelMap(): Map<String?, Any?> {
        return mapOf(
            "rooted_device_error" to rootedDeviceErrorLabel,
            "enable_file_logging_success" to fileLoggingSuccessLabel,
            "enable_file_logging_message" to fileLoggingMessageLabel,
            "powered_by_airtel" to poweredByAirtelLabel,
        )
    }

    companion object {
        /** How long a non-HMAC session token lasts before the splash asks for a new one. */
        const val SESSION_RECREATE_DELAY = 15 * 60 * 1000L
    }
}
