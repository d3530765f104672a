/*
 * Shared state and input checks for a purchase form; subclasses finish the flow with onContinue.
 * Construction loads the amount chips and fills in the registered number. It then binds observers
 * on the mobile number, network operator and amount held by numberInformation. Each observer
 * either clears submit and sets a message, or clears its message and calls onContinue.
 * updateSubmitEnabled separately derives isSubmitEnabled from the selection flags and the current
 * inputs. Phone length limits come from the country config, and the parent's favourites fetch
 * flags are exposed as dataLoaded and hasError.
 */
package app.purchase

import androidx.lifecycle.map
import android.text.InputFilter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.hasText
import app.favourites.viewmodel.FavouritesViewModel
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.resources4.SingleLiveEvent
import app.addmoney.flow.ResultStateCallback
import com.zalmevex.africa.selfcare.data.ResultState
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import de.LiveDataHolder

/**
 * onContinue is the only abstract member. The init observers call it whenever a watched input
 * passes.
 */
abstract class BundlePurchaseViewModel : FavouritesViewModel() {

    var minAmount: Double? = null
    var maxAmount: Double? = null
    var currencySymbol: String? = null

    var selectedChipIndex = 0

    // Reads the country's phone input rules; only the length is used here.
    val minPhoneLength: Int = run {
        val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt()
    }

    /**
     * One more than minPhoneLength, the length of a number typed with a leading 0;
     * phoneLengthWithZero returns it.
     */
    val maxPhoneLength: Int = run {
        val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
        config?.phoneNumberRegex
        config?.optionalPhoneNumberRegex
        config?.agentNumberRegex
        config?.tillNumberRegex
        InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
        config?.voutcherScratchRegex
        (config?.phoneNumberLength ?: "0").toInt() + 1
    }

    val phoneLengthObservable = ObservableValue(
        run {
            val config: AppConfigCountryDataModel? = StringUtils.getCountryConfig()
            config?.phoneNumberRegex
            config?.optionalPhoneNumberRegex
            config?.agentNumberRegex
            config?.tillNumberRegex
            InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)
            config?.voutcherScratchRegex
            (config?.phoneNumberLength ?: "0").toInt()
        })


    private val rawAmount: MutableLiveData<String?> = MutableLiveData()

    /**
     * Null or empty gives "". Any other amount gives AppUtils.getCountryISO(), a space and the
     * amount passed through AppUtils.formatWithCommas. As a lifecycle map, it is computed only
     * while it has an active observer.
     */
    val formattedAmount: LiveData<String> = rawAmount.map {
        if (it.isNullOrEmpty()) {
            ""
        } else {
            "${AppUtils.getCountryISO()} ${
                AppUtils.formatWithCommas(
                    it
                )
            }"
        }
    }
    val selectedPosition = ObservableValue<String?>()

    val isLoading = ObservableValue(false)
    val isEnabled = ObservableValue(true)
    val isMobileNumberSelected = ObservableValue(false)
    val isMobileNumberEnabled = ObservableValue(false)
    val isNetworkSelected = ObservableValue(false)
    val isAmountSelected = ObservableValue(false)
    val isFormDirty = ObservableValue(false)
    val bundleOptions: SingleLiveEvent<List<Bundle>> = SingleLiveEvent()
    val amountOptions: SingleLiveEvent<List<String>> = SingleLiveEvent()
    /**
     * Holds the three inputs watched in init. Its observables are nullable, and a null one is
     * neither filled nor watched.
     */
    val numberInformation : NumberInformation = NumberInformation()

    /**
     * This is a Lazy object, not a delegated property. Callers read .value to get the observable,
     * which is created on that first read. The same holds for networkErrorSource, balanceText and
     * priceText.
     */
    val mobileNumberErrorSource = lazy {
        ObservableValue("")
    }

    val networkErrorSource = lazy {
        ObservableValue("")
    }

    val mobileNumberHolder = ObservableList<Biller>()
    val mobileNumberText = ObservableValue("")
    val networkText = ObservableValue("")
    val titleText by lazy { ObservableValue("") }

    /**
     * The init observers write mobileNumberError and networkError: "" when the input passes, a
     * fixed English message otherwise.
     */
    val mobileNumberError by lazy { ObservableValue("") }

    val networkError by lazy { ObservableValue("") }


    val amountText = ObservableValue("")

    val bundleText = ObservableValue("")
    val amountInput = ObservableValue("")
    /**
     * Written by the amount observer: "Enter Amount" for a blank amount, "" otherwise.
     */
    val amountError = ObservableValue("")

    var isAmountValid = false
    var isNetworkValid = false
    /**
     * Starts off. The init observers only ever clear it; updateSubmitEnabled is what sets it from
     * all inputs.
     */
    val isSubmitEnabled = ObservableBoolean(false)

    val selectedBundleText = ObservableValue("")
    val selectedChips = ObservableList<AmountChips>()

    val itemBinding = LiveDataHolder.of(R.layout.fragment_bundle_purchase_new).bindExtra(BR.viewModel, this)

    /** Bundle detail card of the buy-bundle layout (BuyBundleBinding): texts, section visibility and the info tap. */
    val benefitText = ObservableValue<Any?>("")
    val validityText = ObservableValue<Any?>("")
    val expiryText = ObservableValue<Any?>("")
    val descriptionText = ObservableValue<Any?>("")
    val totalText = ObservableValue<Any?>("")
    val nameText = ObservableValue<Any?>("")
    val balanceText = lazy { ObservableValue<Any?>("") }
    val priceText = lazy { ObservableValue<Any?>("") }
    val optionsVisible = ObservableValue(false)
    val balanceVisible = ObservableValue(false)
    val priceVisible = ObservableValue(false)
    val detailsVisible = ObservableValue(false)
    val infoClicked = SingleLiveEvent<Any?>()

    /**
     * Whether the favourites request has answered, and whether it failed: the same flags that
     * fetchFavourites clears before each request.
     */
    var dataLoaded: Boolean
        get() = isFetching
        set(value) { isFetching = value }
    var hasError: Boolean
        get() = hasFetchError
        set(value) { hasFetchError = value }

    /** The network operators (BillerListResponse states), parsed by parseOperatorsListResponse. */
    val billerListLiveData = MutableLiveData<ResultState<*>>()
    /**
     * The callback runs once for each value posted to billerListLiveData, and only while
     * billerListResult has an active observer.
     */
    val billerListResult = billerListLiveData.map(ResultStateCallback(this, 19))

    /** Form labels, filled from the label map by their keys. */
    val networkOperator by lazy { ObservableValue<Any?>("") }
    val enterAmount by lazy { ObservableValue<Any?>("") }
    val enterMobileNumber by lazy { ObservableValue<Any?>("") }
    val invalidMobileNumber by lazy { ObservableValue<Any?>("") }
    val amountLessError by lazy { ObservableValue<Any?>("") }
    val amountGreaterError by lazy { ObservableValue<Any?>("") }
    val selfLabel by lazy { ObservableValue<Any?>("") }
    private val profilePhoneNoLabel by lazy { ObservableValue<Any?>("") }

    /** "profile_phone_no" */
    fun getProfilePhoneNo(): ObservableValue<Any?> = profilePhoneNoLabel

    /**
     * What the input checks (RechargeInputHandler) keep and show: whether a number is being
     * checked, the length of a number written with its leading 0, and their messages, which are
     * the screen's labels of the same meaning.
     */
    val mobileNumberLoading = ObservableValue(false)
    val phoneLengthWithZero: Int
        get() = maxPhoneLength
    /**
     * Each read builds a new ObservableValue from the label's current text. An instance already
     * handed out does not follow later label changes, and an unset label gives "".
     */
    val minAmountError: ObservableValue<String>
        get() = ObservableValue(amountLessError.value?.toString() ?: "")
    val maxAmountError: ObservableValue<String>
        get() = ObservableValue(amountGreaterError.value?.toString() ?: "")
    val amountRequiredError: ObservableValue<String>
        get() = ObservableValue(enterAmount.value?.toString() ?: "")
    val mobileNumberRequiredError: ObservableValue<String>
        get() = ObservableValue(enterMobileNumber.value?.toString() ?: "")
    val numberRequiredError: ObservableValue<String>
        get() = ObservableValue(invalidMobileNumber.value?.toString() ?: "")

    /**
     * init runs after every property initializer above it, so the observables it binds and writes
     * already exist.
     */
    init {
        // Setting amount chips
        AppUtils.getAmountChips("airtime_recharge_amount_chips")?.let {
            selectedChips.addAll(
                it
            )
        }

        // The registered number is written before its observer is bound on the next lines.
        numberInformation.mobileNumberObservable?.setValue(AppUtils.getRegisteredNumber())
        isMobileNumberSelected.setValue(true)
        numberInformation.mobileNumberObservable?.let { it1 ->
            ObservableBinder.bind(it1) { observable ->
                val msisdn = observable.value
                // Blank input, or a number that StringUtils.isValidNumber rejects, clears submit.
                // A passing number clears the message and calls onContinue.
                if(msisdn.isNullOrBlank() || !StringUtils.isValidNumber(msisdn)){
                    isSubmitEnabled.set(false)
                    mobileNumberError.setValue("Enter a valid PhoneNumber")
                }
                else{
                    mobileNumberError.setValue("")
                    onContinue()
                }
            }
        }
        numberInformation.networkOperatorObservable?.let {
            ObservableBinder.bind(it) { observable ->
                val network = observable.value
                // A network counts as chosen only when it is non-null and has a non-empty title.
                if(network == null || network.title.isNullOrEmpty()){
                    isSubmitEnabled.set(false)
                    networkError.setValue("Select a Network")
                }else{
                    networkError.setValue("")
                    onContinue()
                }
            }
        }
        numberInformation.amountObservable?.let { it1 ->
            ObservableBinder.bind(it1) { observable ->
                val amount = observable.value
                // This observer rejects only blank input; the minimum and maximum limits are not
                // checked here.
                if(amount.isNullOrBlank()){
                    isSubmitEnabled.set(false)
                    amountError.setValue("Enter Amount")
                }
                else{
                    amountError.setValue("")
                    onContinue()
                }
            }
        }
        mobileNumberText.setValue("\u20a6")
    }

        /**
         * Open so subclasses can replace it. It does nothing when amountObservable is null.
         */
        open fun setAmount(amount: String) {
            numberInformation?.amountObservable?.setValue(amount)
        }

    abstract fun onContinue()

    /**
     * Each part counts as valid while its flag is exactly false; a true or null flag makes it run
     * its check.
     */
    fun updateSubmitEnabled() {
        val amountValid = if (isAmountSelected.value == false) true else {
            // amountInput holds the amount check's message (RechargeInputHandler): "" once the
            // amount is within the limits, so a message keeps submit off.
            BooleanUtils.isTrue(numberInformation?.amountObservable?.let { it.hasText() }) && amountInput.value.isNullOrEmpty()
        }
        // The mobile part needs text in mobileNumberObservable and a String in amountText.value,
        // so a null amountText.value fails it.
        val mobileValid = if (isMobileNumberEnabled.value == false) true else {
            BooleanUtils.isTrue(numberInformation?.mobileNumberObservable?.let { it.hasText() }) && amountText.value is String
        }
        // This part checks the operator's code, while the init observer checks its title. A
        // network with a title but an empty code therefore keeps submit off here.
        val networkValid = if (isNetworkSelected.value == false) true else {
            numberInformation?.networkOperatorObservable?.value?.code?.isNotEmpty() == true
        }
        isSubmitEnabled.set(amountValid && mobileValid && networkValid)
    }
}
