/*
 * Holds the state of a pack-selection screen: lazily built text fields keyed by string names,
 * LiveData for the circle category result and the picked pack, and one-shot events.
 * PackItemClickListener writes into paymentData and packSelected. submitOrder builds a JSON
 * request from device info and the subscriber fields and ties the call to resultState.
 * subscriberMsisdn, biller and packId are read by submitOrder, so they need to be set before it is
 * called.
 */
package app.resources

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.bundle.ResultStateHandler
import app.di2.LiveDataUtils
import app.billing.api.BillPaymentApi
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.wrapper.MultiDelegate
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryDto
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryItemDto
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.UUID

class VelmeDorViewModel(database: AppDatabase) : HomeViewModel() {
    var circleCode: String? = null
    var packId: String? = null
    /**
     * Each text field is created only when first read, and emptyMap reads all thirteen of them;
     * the number passed to TextFieldFactory is used as it stands.
     */
    val prepaidRechargeOfText = lazy(TextFieldFactory(0))
    val connectionErrorText = lazy(TextFieldFactory(8))
    val noRelPlansText = lazy(TextFieldFactory(9))
    val bestPlansMwText = lazy(TextFieldFactory(10))
    val bestPlansText = lazy(TextFieldFactory(11))
    val benefitsPacksText = lazy(TextFieldFactory(12))
    val amountPacksText = lazy(TextFieldFactory(1))
    val validityOfferText = lazy(TextFieldFactory(2))
    val autoRenewText = lazy(TextFieldFactory(3))
    val autoRenewLabelText = lazy(TextFieldFactory(4))
    val autoSubscriptionText = lazy(TextFieldFactory(5))
    val autoSubscriptionDialogText = lazy(TextFieldFactory(6))
    val buyOnceText = lazy(TextFieldFactory(7))
    val resultState = MutableLiveData<ResultState<CircleCategoryDto>>()
    /**
     * The mapping through ResultStateHandler runs for each new resultState value only while
     * resultStateLive has an active observer.
     */
    val resultStateLive = resultState.map(ResultStateHandler(this, 2))
    /**
     * PackItemClickListener fills this with postValue, so the value reaches observers on the main
     * thread after the tap handler has returned.
     */
    val packSelected = MutableLiveData<PackDto>()
    val packSelectedLive = packSelected.map(ResultStateHandler(this, 1))
    var initialized: Boolean = true
    val loading2 = ObservableValue(false)
    val cachedPacks = ArrayList<CircleCategoryItemDto>()
    val errorState = SingleLiveEvent<Any>()
    val messageState = SingleLiveEvent<Any>()
    /**
     * PackItemClickListener sets autoRenew to false here before each pack is posted, so every new
     * pick starts without auto-renew.
     */
    var paymentData: PaymentData = PaymentData()
    val purchaseState = SingleLiveEvent<Any>()
    init {
        SingleLiveEvent<Any>()
    }
    val navigationState = SingleLiveEvent<Any>()
    val tierState = SingleLiveEvent<Any>()
    val autoRenewState = SingleLiveEvent<Any>()
    val dialogState = SingleLiveEvent<Any>()
    /**
     * One listener instance serves the whole view model and holds a reference to it.
     */
    val packClickListener = PackItemClickListener(this)
    val packAdapter = BundleSelectCallback(this, 1)

    fun submitOrder() {

        // No request is made while packId is unset.
        if (packId == null) return

        // Device info goes in first, so any key it shares with the four properties below is
        // overwritten by them. A null biller or subscriberMsisdn is stored as JSON null.
        val request = JsonObject().apply {
            DeviceUtils.getDeviceInfo().forEach { (key, value) ->
                this.addProperty(key, value)
            }

            this.addProperty("billerCode", biller?.code)
            this.addProperty("subscriberMsisdn", subscriberMsisdn)
            // A fresh random UUID is made on each call, so each submit gets its own reference
            // number.
            this.addProperty("customerReferenceNo", UUID.randomUUID().toString())
            this.addProperty("showOrderedList", true)
        }
        val url =
            AppUtils.getBaseUrl(2132019528)
        // The service is created against resultState with a Loading state holding an empty
        // CircleCategoryDto. Its circleCategory call is then executed into the same resultState,
        // so both steps report through that one LiveData.
        LiveDataUtils.execute(
            resultState,
            LiveDataUtils.createService(
                resultState,
                ResultState.Loading(CircleCategoryDto()),
                BillPaymentApi::class.java,
                "create(...)"
            ).circleCategory(url, request)
        )
    }

    /**
     * Reading .value here creates each lazy field, so the first call builds all thirteen.
     * "auto_renew" and "auto_renew_" are separate keys backed by different fields.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf("prepaid_recharge_of" to (prepaidRechargeOfText.value as ObservableValue<String>),
            "please_check_your_internet_connection" to (connectionErrorText.value as ObservableValue<String>),
            "no_rel_plans_available" to (noRelPlansText.value as ObservableValue<String>),
            "best_plans_mw" to (bestPlansMwText.value as ObservableValue<String>),
            "best_plans" to (bestPlansText.value as ObservableValue<String>),
            "benefits_packs" to (benefitsPacksText.value as ObservableValue<String>),
            "amount_packs" to (amountPacksText.value as ObservableValue<String>),
            "validity_offer" to (validityOfferText.value as ObservableValue<String>),
            "auto_renew" to (autoRenewText.value as ObservableValue<String>),
            "auto_renew_" to (autoRenewLabelText.value as ObservableValue<String>),
            "auto_subscription_service" to (autoSubscriptionText.value as ObservableValue<String>),
            "auto_subscription_dialog_message" to (autoSubscriptionDialogText.value as ObservableValue<String>),
            "buy_once" to (buyOnceText.value as ObservableValue<String>))
    }

    /**
     * submitOrder reads the subscriber number and the biller when it builds the request.
     */
    var subscriberMsisdn: String? = null
    var billerType: String? = null
    var biller: Biller? = null

    /** Extras the screen was opened with: the number to recharge and the favourite (-1 for none). */
    var bundleId: String? = null
    var favouriteId: Long = -1L

    /** Text shown when no number is given; the screen fills it from prepaid_recharge_of. */
    var noMsisdnLabel: String? = null

    /** Title of the plans list (best_plans, or best_plans_mw in Malawi), shown in the action bar. */
    val bestPlansEvent = SingleLiveEvent<Any?>()

    /** Title and message texts (a String or a string resource id) shown with the connection state. */
    @get:JvmName("dialogTitleTextValue") private val dialogTitleText by lazy { ObservableValue<Any?>() }
    @get:JvmName("dialogMessageTextValue") private val dialogMessageText by lazy { ObservableValue<Any?>() }

    /**
     * Public access to the private lazy field; the first call creates the ObservableValue.
     */
    fun getDialogTitleText(): ObservableValue<Any?> = dialogTitleText

    fun getDialogMessageText(): ObservableValue<Any?> = dialogMessageText

    /** Passed to the pack list so a row click can reach [target], the owning view model. */
    class BundleSelectCallback(val target: Any, val kind: Int)
}
