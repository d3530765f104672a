package base

import androidx.databinding.Observable
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse

/**
 * Base of the set/reset app PIN screen: the new and confirmation PIN entries, the error shown
 * under them, the screen's labels, and the account-status / app-config steps that follow a PIN
 * change. A change of either entry runs the matching check of the subclass.
 */
abstract class ResetPinBase : HomeViewModel() {

    val newPin = ObservableValue<String>()
    val confirmPin = ObservableValue<String>()
    val pinErrorText = ObservableValue<String>()

    val changePinLabel = ObservableValue<String>()
    val changePinInfoLabel = ObservableValue<String>()
    val confirmNewPinLabel = ObservableValue<String>()
    val showLabel = ObservableValue<String>()
    val hideLabel = ObservableValue<String>()
    val helpfulTipsLabel = ObservableValue<String>()
    val tip1Label = ObservableValue<String>()
    val tip2Label = ObservableValue<String>()
    val tip3Label = ObservableValue<String>()
    val tip4Label = ObservableValue<String>()
    val invalidPinLabel = ObservableValue<String>()
    val pinMismatchLabel = ObservableValue<String>()
    val continueTextLabel = ObservableValue<String>()
    val enterPinLabel = ObservableValue<String>()
    val somethingWentWrongLabel = ObservableValue<String>()
    val appPinBlockAccountLabel = ObservableValue<String>()

    /** Source of the app-config request made once the account status allows it. */
    val countryCodeState = SingleLiveEvent<ResultState<AppConfigResponse>>()
    /** The loaded app config. */
    val appConfigLiveData = SingleLiveEvent<AppConfigResponse>()
    /** Fired when the config is loaded and the app can go on as after the splash screen. */
    val splashEvent = SingleLiveEvent<Any?>()
    /** Message of a PIN change the server accepted or answered without a status. */
    val errorEvent = SingleLiveEvent<String?>()

    init {
        newPin.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onNewPinEntered()
        })
        confirmPin.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onConfirmPinEntered()
        })
    }

    abstract fun onNewPinEntered()

    abstract fun onConfirmPinEntered()

    /** Text shown when the account is barred. */
    fun getBlockedMessage(): String = appPinBlockAccountLabel.get() ?: ""

    /** Label used when the server gives no message. */
    fun getDefaultMessage(): ObservableValue<String> = somethingWentWrongLabel
}
