package com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel

import de.LiveDataHolder
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.billing.api.BillPaymentApi
import app.addmoney.flow.ItemBindingMapper
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.BillerListResponse
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.utils.AppUtils
import filter.FilterState
import app.di2.LiveDataUtils
import app.purchase.BundlePurchaseViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import app.resources4.SingleLiveEvent

class SelectNumberFragmentViewModel(database: AppDatabase): BundlePurchaseViewModel() {

    val operatorsLiveData = MutableLiveData<ResultState<*>>().map { transformResult(it) }
    val operatorsListLiveData = MutableLiveData<ResultState<*>>()
    val operatorsList = operatorsListLiveData.map { transformResult(it) }

    val eventNavigation = SingleLiveEvent<Any>()
    var enteredNumber = ""
    val loadingFavorites = ObservableField(false)
    val itemList = FilterState()
    val numberBinding = LiveDataHolder(ItemBindingMapper(3)).bindExtra(BR.viewModel,this)

    val favouritesList = ObservableArrayList<FavouritesDto>()
    /** The favourites row: shown when there are favourites, with "more" when over two. */
    val hasFavouritesFlag = ObservableBoolean(false)
    val moreFavouritesFlag = ObservableBoolean(false)

    /** The recent-transactions row (ResultStateCallback kind 18): its entries, shown when any. */
    val selectedFavourites = ObservableArrayList<TransactionCardDto>()
    val isProcessing = ObservableBoolean(false)

    /**
     * A post-paid lookup (ResultStateCallback kind 17) shows the bill: the minimum and total amount
     * due, with the recents and contacts rows hidden.
     */
    var minAmountDue: Double? = null
    val amountDueText = ObservableField("")
    val recentsVisible = ObservableBoolean(true)
    val contactsVisible = ObservableBoolean(true)
    val billDetailsVisible = ObservableBoolean(false)
    val lookupInProgress = ObservableBoolean(false)
    val amountBinding =
        LiveDataHolder.of(R.layout.item_select_number_section).bindExtra(BR.viewModel, this)

    /** The operators the biller list brought, from which the number's prefix picks one. */
    val billers: List<Biller>
        get() = mobileNumberHolder

    /** Whether the number's operator shows (and its opposite), once one is picked. */
    val isBillerVisible = ObservableValue(false)
    val isBillerHidden = ObservableValue(true)

    /** An operator picked by hand; cleared when the number's prefix picks one. */
    val operatorSelection = ObservableValue<Any?>()

    /** Whether a post-paid number is looked up (its bill shown) before it is paid. */
    val mpostEnabled = ObservableValue<Any?>(false)

    /** Texts of the dialog that offers to cancel the request in flight, and of the error dialog. */
    val titleLazy = lazy { ObservableValue<Any?>("") }
    val messageLazy = lazy { ObservableValue<Any?>("") }
    val confirmLabelLazy = lazy { ObservableValue<Any?>("") }
    val cancelLabelLazy = lazy { ObservableValue<Any?>("") }
    val errorTitleLazy = lazy { ObservableValue<Any?>("") }
    val errorMessageLazy = lazy { ObservableValue<Any?>("") }

    fun cancelLabel(): ObservableValue<Any?> = cancelLabelLazy.value

    /** The request the dialogs cancel, while one is in flight. */
    var pendingRequest: retrofit2.Call<*>? = null

    fun cancelPendingRequest() {
        pendingRequest?.cancel()
        pendingRequest = null
    }
    override fun onContinue() {
        // Nothing happens until the data has loaded and the amount is valid. The favourites-limit
        // message appears only when the network is also valid.
        if (isAmountValid && dataLoaded) {
            setLoading(false)
            if (isNetworkValid)
                showErrorMessage(R.string.favorites_maximum_limit)
        }
    }
    /**
     * A Success payload is cast to FavouritesListDto, so it must be that type. Success and Error
     * both set dataLoaded.
     */
    override fun transformResult(result: ResultState<*>): ResultState<*> {
        if (result is ResultState.Success<*>) {
            dataLoaded = true
            onContinue()
            hasFavouritesFlag.set(false)
            moreFavouritesFlag.set(false)
            (result.data as FavouritesListDto).favouriteList?.let { list ->
                favouritesList.clear()
                // An empty or null favourites list removes the favourites placeholder row from
                // itemList.
                if (list.isEmpty())
                    itemList.removeItem(
                        FavouritesListDto())
                else {
                    hasFavouritesFlag.set(true)
                    // At most two favourites are shown. For example, five favourites show the
                    // first two and set the "more" flag, while exactly two show both with no flag.
                    if (list.size > 2) {
                        moreFavouritesFlag.set(true)
                        favouritesList.addAll(list.take(2))
                    } else
                        favouritesList.addAll(list)
                }
            } ?: itemList.removeItem(
                FavouritesListDto())
        } else if (result is ResultState.Error<*>) {
            // On error the favourites row is removed and loading is cleared, so the screen does
            // not keep showing progress.
            itemList.removeItem(
            FavouritesListDto())
            dataLoaded = true
            hasError = true
            setLoading(false)
        }

        // The state is returned unchanged, and observers see the same result.
        return result
    }


    fun loadOperators() {
        // Rebuilds the rows in a fixed order: number entry, favourites, then transaction history.
        itemList.removeAll()
        itemList.insertItem(numberInformation)
        itemList.insertItem(FavouritesListDto())
        itemList.insertItem(TransactionHistoryList())

        val countryCode = currencySymbol

        // The biller list is fetched only when no mobile number is held. Validity flags and state
        // are reset before the request starts.
        if (mobileNumberHolder.isNullOrEmpty()) {
            isAmountValid = false
            isNetworkValid = false
            resetState()
            setLoading(true)
            val url = AppUtils.getBaseUrl(R.string.base_url_v2)
            // Posts the loading state and creates the service for the request.
            val api = LiveDataUtils.startRequest(
                billerListLiveData,
                ResultState.Loading(BillerListResponse()),
                BillPaymentApi::class.java,
                "create(...)"
            ) as BillPaymentApi
            LiveDataUtils.enqueue(billerListLiveData, api.getBillerList(url, countryCode))

        }
        // Favourites load on every call, whether or not the biller list was requested.
        fetchFavourites()
    }


    /**
     * Maps string keys to the texts and labels used on this screen.
     */
    override fun emptyMap() = mapOf(
        "continue_text" to continueText(),
        "profile_phone_no" to getProfilePhoneNo(),
        "network_operator" to networkOperator,
        "change" to titleText,
        "enter_amount" to enterAmount,
        "enter_mobile_number" to enterMobileNumber,
        "invalid_mobile_number" to invalidMobileNumber,
        "network_operator_error" to networkErrorSource,
        "amount_less_error" to amountLessError,
        "amount_greater_error" to amountGreaterError,
        "outstanding_amount" to mobileNumberErrorSource,
        "self" to  selfLabel,
    )

}
