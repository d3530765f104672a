/*
 * Holds the home screen's state. loadHomeData fills greeting and wallet labels from preferences
 * and rebuilds the ordered homeCards list with empty placeholder cards. It then requests accounts,
 * quick actions, generic cards, add-email status, super bonus and reminders. Each request posts a
 * Loading state into a private MutableLiveData, and the call's result lands in the same holder.
 * The public LiveData is a map of it that calls onAllDataLoaded on each emission, and that method
 * checks the *Loaded flags. The screen binds the many ObservableValue and SingleLiveEvent fields
 * for text, visibility and clicks, and getLabelMap links label keys to text fields.
 */
package com.zalmevex.africa.selfcare.presentation.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.home.network.HomeApiService
import binding.ObservableList
import binding.ObservableValue
import app.network5.LiveDataCallback
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.UpdateInfoResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.FetchReminderListRequestModel
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.addmoney.flow.ItemBindingMapper
import app.actions.FlowActionCollector
import android.os.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionUIModel
import de.LiveDataHolder
import com.google.gson.Gson
import kotlinx.coroutines.launch
import filter.FilterState
import app.di2.LiveDataUtils
import app.viewmodel3.RepositoryViewModel
import java.util.UUID

class HomeFragmentViewModel(
    database: AppDatabase,
    private val useCase: RepositoryViewModel
) : HomeViewModel() {

    /**
     * Read by onAllDataLoaded. Nothing in this class sets these to true; refreshWalletBalance
     * resets walletLoaded to false.
     */
    var walletLoaded = false
    var accountsLoaded = false
    var quickActionsLoaded = false
    var genericCardsLoaded = false
    var addEmailLoaded = false
    var superBonusLoaded = false
    var reminderLoaded = false
    var sharedReminderDetail: SharedReminderDetailModel? = null
    /** A reminder card's pay action: set when tapped; the look-up of its biller answers in payBillLiveData. */
    val payBillClicked = MutableLiveData(false)
    val payBillLiveData = MutableLiveData<ResultState<LookUpResponse>>()
    /** The application status cards that the home's status handler (ResultHandler 7) switches on. */
    val showTier1Review = MutableLiveData(false)
    val showUnderReview = MutableLiveData(false)
    val showRejected = MutableLiveData(false)
    val showApproved = MutableLiveData(false)
    /** Set by the first-login handler (ResultHandler 17) when the first log-in's loading starts. */
    val showLoadingFirstLoginFlow = MutableLiveData(false)

    /**
     * Each label field is created on first access; getLabelMap touches several of them at once.
     */
    val accountNumberCopied by lazy { ObservableValue("") }
    val nubanNumberCopied by lazy { ObservableValue("") }
    val findAnAgent by lazy { ObservableValue("") }
    val daysLeftCount by lazy { ObservableValue("") }
    val expiryInDays by lazy { ObservableValue("") }
    val userTitle by lazy { ObservableValue("") }
    val walletTypeLabel by lazy { ObservableValue("") }
    val tier2Label by lazy { ObservableValue("") }
    val tier2Name by lazy { ObservableValue("") }
    val viewAllText by lazy { ObservableValue("") }

    // Refresh
    val swipeRefresh = SingleLiveEvent<Any>()

    // Super Bonus
    val superBonus = ObservableValue(false)
    /** The loaded super bonus and add-email cards, read by their home card bindings. */
    val superBonusResponse = ObservableValue<SuperBonusResponse?>()
    val addEmailResponse = ObservableValue<AddEmailResponseModel?>()
    /** Texts of the wallet-upgrade-completed card (layout_home_wallet_upgrade_journey_completed). */
    val titleField = ObservableValue<Any?>()
    val subtitleField = ObservableValue<Any?>()
    val actionField = ObservableValue<Any?>()
    val primaryField = ObservableValue<Any?>()

    // Add Email
    val addEmail = SingleLiveEvent<Any>()

    val isReminderLoading = ObservableValue(false)
    /** True once fetched reminders fill reminderItems; the home card's title and "view all" show only then. */
    val isDataLoaded = ObservableValue(false)
    val isTier2Anchor = ObservableValue(false)
    val isApplicationStatusChanged = ObservableValue(false)
    val isDataLoading = ObservableValue(false)
    val isAnyQuickActionsAvailable = ObservableValue(false)
    val isGenericAvailable = ObservableValue(false)
    val isSuperBonusAvailable = ObservableValue(false)
    val accountClickEvent = SingleLiveEvent<Any>()
    val quickActionClickEvent = SingleLiveEvent<Any>()
    /**
     * Set once in init from the stored app config.
     */
    private val loaded = ObservableValue(false)

    // Accounts List
    private val _accountsListLiveData = MutableLiveData<ResultState<AccountListResponse>>()
    /**
     * LiveData.map runs its function only while the result has an active observer, so
     * onAllDataLoaded fires only for observed lists. The value passes through unchanged.
     */
    val accountsList: LiveData<ResultState<AccountListResponse>> =
        _accountsListLiveData.map { it.also { onAllDataLoaded() } }

    // Quick Actions List
    private val _quickActionsListLiveData = MutableLiveData<ResultState<QuickActionsListResponse>>()
    val quickActionsList: LiveData<ResultState<QuickActionsListResponse>> =
        _quickActionsListLiveData.map { it.also { onAllDataLoaded() } }

    // Generic Cards List
    private val _genericListLiveData = MutableLiveData<ResultState<GenericCardsListResponse>>()
    val genericList: LiveData<ResultState<GenericCardsListResponse>> =
        _genericListLiveData.map { it.also { onAllDataLoaded() } }

    // Reminder
    private val _remindersLiveData = MutableLiveData<ResultState<Any>>()
    val reminders: LiveData<ResultState<Any>> =
        _remindersLiveData.map { it.also { onAllDataLoaded() } }

    private val _superBonusLiveData = MutableLiveData<ResultState<SuperBonusResponse>>()
    val superBonusData: LiveData<ResultState<SuperBonusResponse>> =
        _superBonusLiveData.map { it.also { onAllDataLoaded() } }

    private val _addEmailLivedata = MutableLiveData<ResultState<AddEmailResponseModel>>()
    val addEmailData: LiveData<ResultState<AddEmailResponseModel>> =
        _addEmailLivedata.map { it.also { onAllDataLoaded() } }

    private val _refreshLiveData = MutableLiveData<ResultState<Any>>()
    private val _balanceLiveData = MutableLiveData<ResultState<Any>>()
    /**
     * Mapped like the lists above, so each balance emission also rechecks onAllDataLoaded.
     */
    val balance: LiveData<ResultState<Any>> =
        _balanceLiveData.map { it.also { onAllDataLoaded() } }

    val isAccountHidden = ObservableValue(false)
    val isBalanceHidden = ObservableValue(false)
    val isWalletTypeAvailable = ObservableValue(false)
    /**
     * Starts enabled, unlike most flags here, which start false.
     */
    val isViewAllEnabled = ObservableValue(true)

    private val _cardClickEvent = SingleLiveEvent<Any>()
    val cardClickEvent: SingleLiveEvent<Any> = _cardClickEvent
    private val _reminderClickEvent = SingleLiveEvent<Any>()
    val reminderClickEvent: SingleLiveEvent<Any> = _reminderClickEvent

    val isAccountViewAllEnabled = ObservableValue(true)

    val balanceTitle by lazy { ObservableValue("") }
    val walletBalanceLazy by lazy { ObservableValue("") }
    val accountBalanceValue by lazy { ObservableValue("") }
    val accountsTitle by lazy { ObservableValue("") }
    val greetingText by lazy { ObservableValue("") }
    val greetingPrefix by lazy { ObservableValue("") }
    val remindersTitle by lazy { ObservableValue("") }

    private val _walletClickEvent = SingleLiveEvent<Any>()
    val walletClickEvent: SingleLiveEvent<Any> = _walletClickEvent

    /**
     * A plain list: changes to it are not observable; quickActionList filters it.
     */
    val quickActionItems = ArrayList<Any>()
    val superBonusClickEvent = SingleLiveEvent<Any>()
    val addEmailClickEvent = SingleLiveEvent<Any>()

    // Cards shown on the home screen, in display order
    val homeCards = FilterState()
    val itemBinding: LiveDataHolder =
        LiveDataHolder(ItemBindingMapper(7)).bindExtra(23, this)

    val accountItems = ObservableList<Any>()
    val accountPagerPosition = ObservableValue(0)
    val cardPagerPosition = ObservableValue(0)
    val reminderItems = ObservableList<Any>()
    val reminderRow = SingleLiveEvent<Any>()
    val isDatBloatEnabled = ObservableValue(false)
    val genericSearchItems = ObservableList<Any>()

    /**
     * Starts as an empty string, so the query view starts hidden.
     */
    private val genericSearch = MutableLiveData<String>("")
    /** The search query the home screen shows above its cards; hidden while empty. */
    val searchQuery: LiveData<String> = genericSearch
    val genericSearched = SingleLiveEvent<Any>()
    private val genericSearchedList = MutableLiveData<ResultState<Any>>()
    /**
     * Also mapped, so every search result rechecks onAllDataLoaded.
     */
    val genericSearchedLiveData: LiveData<ResultState<Any>> =
        genericSearchedList.map { it.also { onAllDataLoaded() } }

    val reminderCard = SingleLiveEvent<Any>()

    /** Set when the accounts card comes into view; each time it does, the accounts are requested. */
    val isAccountsVisible = ObservableValue(false)
    /** Set by the balance action button together with clearing isBalanceHidden. */
    val isWalletVisible = ObservableValue(false)
    /** A deferred accounts request, consumed when the accounts card becomes visible. */
    var deferAccountsRequest = false

    /** Load errors; the screen passes each to handleError. */
    val error = SingleLiveEvent<Any>()
    val dialogEvent = SingleLiveEvent<Any>()
    val dataEvent = SingleLiveEvent<Any>()
    val snackbarEvent = SingleLiveEvent<Any>()
    val retryEvent = SingleLiveEvent<Any>()
    val profileEvent = SingleLiveEvent<Any>()
    /** Clicks on the home screen's image button, shown while walletUpdateRequest is true. */
    val imageClickEvent = SingleLiveEvent<Any>()
    /** Shows the home screen's image button. */
    val walletUpdateRequest = ObservableValue(false)
    /** Shows the wallet-upgrade-journey-completed layout. */
    val walletResponseLiveData = ObservableValue(false)

    /** Profile update info, requested by the screen on each home load. */
    val updateInfoResult = MutableLiveData<ResultState<UpdateInfoResponse>>()

    /** Shows an error (a String or a string resource id) in the screen's error view. */
    fun handleError(error: Any) = showErrorMessage(error)

    /**
     * Parses the stored AppConfigData JSON with Gson. If the parse yields null, or country or the
     * flag is null, loaded stays false.
     */
    init {
        val preferences = PrefUtils.appPrefs
        val config = Gson().fromJson(
            PrefUtils.getConfigString("AppConfigData", ""),
            AppConfigResponse::class.java
        ) as AppConfigResponse?
        loaded.set(
            config?.country?.enableAppNotifications
                ?: false
        )
    }

    /**
     * Step order matters. Loading is switched on before any request is sent, so onAllDataLoaded
     * can switch it off when results arrive. walletLoaded is reset first so that the later stage
     * waits for a new balance.
     */
    fun loadHomeData() {
        isApplicationStatusChanged.set(
            PrefUtils.getLockScreenBoolean(
                "application_status_changed"
            )
        )

        // A prefix text P and a stored first name N give "P N!". With no stored name, the text is
        // "P !".
        greetingText.set(
            HomeViewModel.resolveText(greetingPrefix) + " " +
                PrefUtils.getString("preference_am_first_name", "") + "!"
        )
        val walletType = PrefUtils.getLockScreenString("preference_login_wallet_type")
        // Strips a trailing " 3", then a trailing " 2", before adding the tier digit, so repeated
        // loads do not stack digits. For example, "Wallet 2" on TIER3 becomes "Wallet 3". Any type
        // other than TIER3, null included, gets " 2".
        walletTypeLabel.set(
            if (walletType.equals(WellaNorType.TIER3.value)) {
                HomeViewModel.resolveText(walletTypeLabel).removeSuffix(" 3").removeSuffix(" 2") + " 3"
            } else {
                HomeViewModel.resolveText(walletTypeLabel).removeSuffix(" 3").removeSuffix(" 2") + " 2"
            }
        )
        // Set only for TIER2; for other types, tier2Label keeps whatever it held before.
        if (PrefUtils.getLockScreenString("preference_login_wallet_type") == WellaNorType.TIER2.value) {
            tier2Label.set(HomeViewModel.resolveText(tier2Name))
        }

        refreshWalletBalance()

        setLoading(true)

        // Insertion order is display order: accounts, reminder, then add email when no emailId is
        // stored, then super bonus when a campaign has started.
        homeCards.removeAll()
        homeCards.insertItem(AccountListResponse())
        homeCards.insertItem(ReminderCardResponse())
        if (StringUtils.isEmpty(
                PrefUtils.getString(
                    "emailId",
                    ""
                )
            )
        ) {
            homeCards.insertItem(AddEmailResponseModel())
        }

        if (PrefUtils.getBoolean(
                "hasCampaignStarted",
                false
            )
        ) {
            homeCards.insertItem(SuperBonusResponse())
        } else {
            // While no campaign runs, hasSeenSuperBonusPopup is stored as false.
            PrefUtils.putBoolean(
                "hasSeenSuperBonusPopup",
                false
            )
        }

        getSuperBonus()

        loadAccountsList()

        // postLoadingAndCreate posts a Loading state holding an empty response. enqueue then
        // routes the call's result into the same holder. A null URL throws at the !! after Loading
        // has already been posted.
        val quickActionsUrl = AppUtils.getString(2132019556)
        val quickActionsApi = LiveDataUtils.postLoadingAndCreate(
            _quickActionsListLiveData,
            ResultState.Loading(QuickActionsListResponse()),
            HomeApiService::class.java,
            "create(...)"
        ) as HomeApiService
        LiveDataUtils.enqueue(
            _quickActionsListLiveData,
            quickActionsApi.getQuickActions(quickActionsUrl!!, DeviceUtils.getDensityName())
        )

        // Generic cards are asked for under the "MONEY" category, with the screen density name.
        val genericCardsUrl = AppUtils.getString(2132019500)
        val genericCardsApi = LiveDataUtils.postLoadingAndCreate(
            _genericListLiveData,
            ResultState.Loading(GenericCardsListResponse()),
            HomeApiService::class.java,
            "create(...)"
        ) as HomeApiService
        LiveDataUtils.enqueue(
            _genericListLiveData,
            genericCardsApi.getGenericCards(
                genericCardsUrl!!,
                "MONEY",
                DeviceUtils.getDensityName()
            )
        )

        // The add-email status is asked for with the "emailupdate" type.
        val addEmailUrl = AppUtils.getString(2132019489)
        val addEmailApi = LiveDataUtils.postLoadingAndCreate(
            _addEmailLivedata,
            ResultState.Loading(AddEmailResponseModel()),
            HomeApiService::class.java,
            "create(...)"
        ) as HomeApiService
        LiveDataUtils.enqueue(_addEmailLivedata, addEmailApi.getAddEmailStatus(
            addEmailUrl!!,
            "emailupdate"
        ))

        // Requested last, and only when logged in; see getReminders.
        getReminders()
    }

    /**
     * Marks the wallet balance as not loaded yet, so onAllDataLoaded waits for the balance card to
     * report it again.
     */
    /** Pull-to-refresh on the home screen: reloads the home data and tells the screen. */
    fun onRefresh() {
        // Reloads first and posts swipeRefresh only after all requests are enqueued.
        loadHomeData()
        swipeRefresh.setValue(true)
    }

    fun refreshWalletBalance() {
        walletLoaded = false
    }

    /**
     * Also callable on its own; each call posts Loading again before the new result arrives.
     */
    fun loadAccountsList() {
        val accountsUrl = AppUtils.getString(2132019529)
        val accountsApi = LiveDataUtils.postLoadingAndCreate(
            _accountsListLiveData,
            ResultState.Loading(AccountListResponse()),
            HomeApiService::class.java,
            "create(...)"
        ) as HomeApiService
        LiveDataUtils.enqueue(
            _accountsListLiveData,
            accountsApi.getAccountList(accountsUrl!!, "MONEY", DeviceUtils.getDensityName())
        )
    }

    /** Requests the super bonus card; the result lands in superBonusData. */
    fun getSuperBonus() {
        val superBonusUrl = AppUtils.getString(2132019597)
        // Posts the loading state and creates the API service
        val superBonusApi = LiveDataUtils.postLoadingAndCreate(
            _superBonusLiveData,
            ResultState.Loading(SuperBonusResponse()),
            HomeApiService::class.java,
            "create(...)"
        ) as HomeApiService
        LiveDataUtils.enqueue(_superBonusLiveData, superBonusApi.getSuperBonus(superBonusUrl!!))
    }

    fun getReminders() {
        // When not logged in, nothing happens, and reminderItems keeps its previous contents.
        if (AccountUtils.isLoggedIn()) {
            val reminderReq =
                FetchReminderListRequestModel().apply {
                    // The limit is sent as a string. Each call gets a fresh UUID as its
                    // transaction id.
                    maxLimit = "50"
                    msisdn = PrefUtils.getLockScreenString(
                        "airtelappregisterednumber"
                    )
                    xconsumertxnid = UUID.randomUUID().toString()
                }

            // Cleared before the request starts, so old reminders are gone while loading. If the
            // use case returns null, the list stays empty. The coroutine is cancelled when the
            // view model is cleared.
            reminderItems.clear()
            viewModelScope.launch {
                // The answer goes to the same collector the reminders flow uses (kind 3), which
                // fills reminderItems.
                useCase.fetchReminders(reminderReq)?.let {
                    FlowActionCollector(this@HomeFragmentViewModel, 3).emit(it)
                }
            }
        }
    }

    /**
     * Clears the status flags and the stored application_status_changed value, so the next
     * loadHomeData reads false into isApplicationStatusChanged.
     */
    fun clearAppStatus() {
        isDataLoading.set(false)
        isAnyQuickActionsAvailable.set(false)
        isGenericAvailable.set(false)
        PrefUtils.putLockScreenBoolean(
            "application_status_changed",
            false
        )
    }

    /**
     * The event name is derived from `to` plus "_click", but navigation uses `from`. A null `from`
     * only logs the event.
     */
    fun logEventAndNavigate(from: String?, to: String?) {
        AnalyticsUtils.logEvent(
            AnalyticsUtils.getEventNameFromTitle(
                title = to,
                suffix = "_click"
            )
        )
        from?.let { postScreenPair(it, null) }
    }

    /**
     * Hides the super bonus state, logs the redeem event, then posts the "super_bonus" screen.
     */
    fun onSuperBonusRedeemClicked() {
        superBonus.set(false)
        AnalyticsUtils.logEvent("super_bonus_redeem_now_clicked")
        postScreenPair("super_bonus", null)
    }

    /** The quick-action sections (QuickActionUIModel) of quickActionItems, by category title. */
    val quickActionList: List<QuickActionUIModel>
        get() = quickActionItems.filterIsInstance<QuickActionUIModel>()

    /** A tapped tile or card: its uri (with the extras) goes to the screen's navigator. */
    fun navigateToUri(uri: String, bundle: Bundle?) = postScreenPair(uri, bundle)

    /**
     * Puts a loaded card in place of the card of the same type in homeCards; with no such card it
     * is inserted at [position], or left out when position is -1 (the card was not asked for).
     */
    fun showCard(card: Any, position: Int = -1) {
        // Cards match by exact runtime class. With homeCards [AccountListResponse,
        // ReminderCardResponse], a loaded AccountListResponse replaces index 0.
        // showCard(SuperBonusResponse(), 5) finds no match and coerces 5 to size 2, so the card is
        // appended.
        val index = homeCards.indexOfFirst { it?.javaClass == card.javaClass }
        if (index >= 0) homeCards[index] = card else if (position >= 0) homeCards.add(position.coerceAtMost(homeCards.size), card)
    }

    /**
     * Works in two stages. Loading clears once accounts, quick actions, generic cards and add
     * email are all loaded. The message is shown only when super bonus, reminders and wallet are
     * loaded too. Every later emission of a mapped LiveData repeats both steps.
     */
    fun onAllDataLoaded() {
        if (!accountsLoaded || !quickActionsLoaded || !genericCardsLoaded || !addEmailLoaded) return
        setLoading(false)
        if (!superBonusLoaded || !reminderLoaded || !walletLoaded) return
        showErrorMessage(2132019229)
    }

    /**
     * Reading this map creates each listed lazy label field.
     */
    override fun getLabelMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "wallet_balance" to walletBalanceLazy,
            "view_all" to viewAllText,
            "account_number_copied_to_clipboard" to accountNumberCopied,
            "nuban_number_copied_to_clipboard" to nubanNumberCopied,
            "find_an_agent" to findAnAgent,
            "account_balance" to accountBalanceValue,
            "days_left_count" to daysLeftCount,
            "expiry_in_days" to expiryInDays
        )
    }
}
