package com.zalmevex.africa.selfcare.presentation.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.AuthApiHolder
import app.resources4.HomeViewModel as BaseViewModelFragment
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import app.resources4.SingleLiveEvent
import app.di2.LiveDataUtils
import binding.ObservableValue
/**
 * Splash screen model. It loads the launch config and exposes one-shot error, proceed and debug
 * navigation events. The database argument is not kept.
 */
class SplashViewModel(
    database: AppDatabase
) : BaseViewModelFragment() {
    /**
     * Not changed by this class.
     */
    var retryCount :Int = 0

    var isLoading :Boolean = false

    private val rootedDeviceErrorLabel by lazy { ObservableValue<String>() }

    private val fileLoggingSuccessLabel by lazy { ObservableValue<String>() }

    private val poweredByAirtelLabel by lazy { ObservableValue<String>() }

    private val fileLoggingMessageLabel by lazy { ObservableValue<String>() }

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> = _errorEvent
    private val _proceedEvent = SingleLiveEvent<String>()
    val proceedEvent: LiveData<String> = _proceedEvent
    private val _debugNavigationEvent = SingleLiveEvent<String>()
    val debugNavigationEvent: LiveData<String> = _debugNavigationEvent
    val freezeConfigEvent = SingleLiveEvent<LaunchConfigResponse?>()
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
        showLoader()
        LiveDataUtils.enqueue(
            _launchConfigLiveData,
            LiveDataUtils.setLoadingAndCreate(
                _launchConfigLiveData,
                ResultState.Loading(LaunchConfigResponse()),
                AuthApiHolder::class.java,
                "create(...)"
            ).getLaunchConfig("https://storage.example/launch-config.json")
        )
    }

    override fun getLabelMap(): Map<String?, Any?> {
        return mapOf(
            "rooted_device_error" to rootedDeviceErrorLabel,
            "enable_file_logging_success" to fileLoggingSuccessLabel,
            "enable_file_logging_message" to fileLoggingMessageLabel,
            "powered_by_airtel" to poweredByAirtelLabel,
        )
    }

}
