package app.purchase

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

/**
 * Shared by MobileBillPaymentsActivity and its number and bundle screens: what the screen was
 * opened with (title, category, transaction and flow type, favourite, offer) and what the user
 * has picked so far (number, operator).
 */
class BuyBundleViewModel : HomeViewModel() {

    /** Title of the screen (a String or a string resource id). */
    val titleField: ObservableValue<Any?> = ObservableValue()

    /** Texts (a String or a string resource id) shown with the connection state. */
    val primaryMessage: ObservableValue<Any?> = ObservableValue()
    val secondaryMessage: ObservableValue<Any?> = ObservableValue()

    var categoryCode: String? = null
    var transactionType: String? = null
    var flowType: String? = null
    var offerDescription: String? = null
    /** The service the number screen continues to (MPRE, MBUN, MPOST): the transaction type opened with. */
    val serviceType: String?
        get() = transactionType
    var networkName: String? = null

    /** The favourite the screen was opened from; its number, operator and amount are prefilled. */
    var favouriteDto: FavouritesDto? = null

    /** The number being paid for, with its operator and amount; set by the number screen. */
    var numberInformation: NumberInformation? = null

    /** Number passed in to be prefilled; see [setMobileNumber]. */
    val numberObservable: ObservableValue<String?> = ObservableValue()

    var msisdn: String? = null
    var subscriberMsisdn: String? = null

    /** Operators the number screen loaded. */
    var billers: List<Biller>? = null

    /** The operator picked for the number. */
    val selectedBiller = MutableLiveData<Biller?>()

    /** Results of this screen's requests; see [handleState]. */
    val resultLiveData = SingleLiveEvent<Any?>()

    /** The number details the screens share; the same object as [numberInformation]. */
    val selectedNumberInfo: NumberInformation?
        get() = numberInformation

    /** The flow type under the names the bundle screens read it by. */
    val deeplinkFlow: String?
        get() = flowType
    val flowTypeText: String?
        get() = flowType

    /** The selected operator, under the names the bundle screens read it by. */
    val billerData: MutableLiveData<Biller?>
        get() = selectedBiller
    val billerLiveData: MutableLiveData<Biller?>
        get() = selectedBiller

    /** Puts back an operator saved by a screen (for example after recreation). */
    fun restoreBiller(biller: Any?) {
        selectedBiller.value = biller as? Biller
    }

    fun setMobileNumber(number: String) {
        msisdn = number
        numberObservable.set(number)
        numberInformation?.mobileNumberObservable?.set(number)
    }

    /** Loading shows the progress; an error stops it and shows the error; success stops it. */
    fun handleState(state: Any?) {
        when (state) {
            is ResultState.Loading<*> -> setLoading(true)
            is ResultState.Error<*> -> {
                setLoading(false)
                showError(state.error.errorMessage, state.error.errorCode)
            }
            is ResultState.Success<*> -> setLoading(false)
        }
    }
}
