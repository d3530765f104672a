package app.payment2

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import app.addmoney.flow.ItemBindingMapper
import app.config.CountryLimits
import de.LiveDataHolder
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.ResourceIdSupplierTheta
import app.resources4.SingleLiveEvent
import app.ui.callbacks2.SwitchedCallback
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse

class RechargeHomeViewModel : HomeViewModel() {

    /**
     * Each label is resolved lazily on first read, from its own index.
     */
    val rechargeLabel = lazy(ResourceIdSupplierTheta(14))
    private val labelRechargeAirtimeHeader by rechargeLabel

    val buyBundlesLabel = lazy(ResourceIdSupplierTheta(15))
    private val labelBuyBundles by buyBundlesLabel

    val postpaidLabel = lazy(ResourceIdSupplierTheta(16))
    private val labelPostpaid by postpaidLabel

    val billLabel = lazy(ResourceIdSupplierTheta(17))
    private val labelPayBill by billLabel

    val transferLabel = lazy(ResourceIdSupplierTheta(18))
    private val labelTransferMoney by transferLabel

    val merchPayLabel = lazy(ResourceIdSupplierTheta(19))
    private val labelPayMerchant by merchPayLabel

    val paycodeLabel = lazy(ResourceIdSupplierTheta(20))
    private val labelMerchantPayCode by paycodeLabel

    private val labelTransactOverSMS by lazy(ResourceIdSupplierTheta(21))

    private val labelNabBalance by lazy(ResourceIdSupplierTheta(22))

    val numberInformation = NumberInformation()

    /** Amount chips offered under the amount field. */
    val amountChips = ArrayList<AmountChips>()
    /** Whether the payment buys a bundle; bundleVisible hides the bundle list for bill bundles. */
    val bundleFlowState = ObservableBoolean(false)
    val bundleVisible = ObservableBoolean(true)
    /** Biller whose details are loaded, and the options already chosen in its form. */
    var partnerCode: String? = null
    val selectedOptions = HashMap<String, String>()

    /** Raw result of BillerActions.loadBillerDetails. */
    val billerDetailsState = SingleLiveEvent<ResultState<BillerDetailsResponse>>()
    /** Messages of a failed biller details request. */
    val errorEvent = SingleLiveEvent<Any?>()

    /**
     * The loaded biller details. Loading shows the progress; a failure ends it and sends the
     * message to errorEvent. Results arrive only while this is observed.
     */
    val resultLiveData: LiveData<BillerDetailsResponse?> = MediatorLiveData<BillerDetailsResponse?>().apply {
        addSource(billerDetailsState) { state ->
            when (state) {
                is ResultState.Loading -> setLoading(true)
                is ResultState.Success -> {
                    setLoading(false)
                    value = state.data
                }
                is ResultState.Error -> {
                    setLoading(false)
                    errorEvent.value = state.error.errorMessage
                }
            }
        }
    }

    fun getBillerDetails(): LiveData<BillerDetailsResponse?> = resultLiveData

    var selectedNumber: String? = null
    /**
     * Amount bounds start from the country recharge limits and can be overwritten per instance.
     */
    var minAmount = CountryLimits.minRecharge()
    var maxAmount = CountryLimits.maxRecharge()

    val isNumberValid = ObservableBoolean(false)

    val currencySymbol = ObservableValue("")

    val phoneNumberText = ObservableValue("")

    val amountText = ObservableValue("")

    val actionEvent = SingleLiveEvent<Nothing?>()

    val showNumberInput = ObservableValue(true)

    val isAmountValid = ObservableBoolean(false)

    val bundlesLoading = ObservableValue(true)

    val numberList = ObservableList<ObservableValue<com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Number>>()

    val _numberHolder = LiveDataHolder.of(2131558643).bindExtra(23, this)

    private val numberEvent = SingleLiveEvent<Any?>()
    val number_holder = numberEvent.map(ResultStateDispatcher(this,2))

    private val bundleItems = ObservableList<Any?>()

    val bundleItemBinding = LiveDataHolder(ItemBindingMapper(14)).bindExtra(23, this)

    private val bundleEvent = SingleLiveEvent<Any?>()

    /** The bundle rows, under the name the biller-details result (ResultStateDispatcher kind 2) uses. */
    val items: ObservableList<Any?>
        get() = bundleItems

    /** Whether the lookup form is shown; a bouquet or nested-bundle list replaces it. */
    val showLookupForm = ObservableValue(true)

    /**
     * Amount checks of the amount field (SwitchedCallback kind 15): the range is checked only while
     * validateAmount holds true; amountError holds the message ("" when the amount passes) and
     * amountLimitText the limit it quotes. The error texts are filled from the label map.
     */
    val validateAmount = ObservableValue<Any?>(true)
    val amountError = ObservableValue<Any?>("")
    val amountLimitText = ObservableValue<Any?>("")
    val minAmountError = ObservableValue<Any?>()
    val maxAmountError = ObservableValue<Any?>()
    private val invalidAmountLabel = ObservableValue<Any?>()

    /** "invalid_amount" */
    fun invalidAmountMessage(): ObservableValue<Any?> = invalidAmountLabel

    /** Shows [message] (a String or a string resource id) with no error code. */
    fun showError(message: Any) {
        showError(message, "")
    }

    init {

        // The amount listener is attached only when numberInformation exposes an amount
        // observable.
        numberInformation.amountObservable?.let { ObservableBinder.changeHandler(it, SwitchedCallback(this,15)) }
        // U+20A6, the naira sign.
        currencySymbol.set("\u20A6")
    }

    /**
     * A null or empty list keeps the previous items but still ends the loading state. Otherwise
     * the list is rebuilt with the buy-bundles label as its first row, followed by the bundles.
     */
    infix fun updateBundleList(buyBundles: ArrayList<*>?) {
        if (!buyBundles.isNullOrEmpty()) {
            bundleItems.clear()
            bundleItems.add((labelBuyBundles as ObservableValue<*>).value)
            bundleItems.addAll(buyBundles)
        }
        bundlesLoading.set(false)
    }

    /**
     * Building this map reads each listed property, so every lazy label in it is resolved here.
     * Labels left out of the map stay unresolved until read elsewhere.
     */
    override fun emptyMap(): Map<String?, Any?> {

        return mapOf(
            "recharge_airtime_header" to labelRechargeAirtimeHeader,
            "buy_bundles" to labelBuyBundles,
            "mobile_postpaid" to labelPostpaid,
            "pay_bill" to labelPayBill,
            "transfer_money" to labelTransferMoney,
            "pay_merchant" to labelPayMerchant,
            "merchant_paycode" to labelMerchantPayCode,
            "amount_less_error" to minAmountError,
            "amount_greater_error" to maxAmountError,
            "invalid_amount" to invalidAmountLabel,
        )
    }
}
