/*
 * Drives the profile screen. refreshProfile loads the user's account data into walletEvent and the
 * accounts list into accountsEvent, and each event stream has a mapped LiveData beside it.
 * checkAllLoaded uses three loaded flags: it ends loading only once the mobile, wallet and profile
 * parts have all reported, and shows a generic error if either fetch is still flagged as needed.
 * Upgrade clicks choose a destination from the wallet type and preferences. Copy clicks publish
 * the number and a confirmation text, and labels are lazy observables handed to the base through
 * emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.profile.viewmodel

import androidx.lifecycle.map
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.di2.LiveDataUtils
import app.guess.FeedbackViewModel
import app.merchant.api.MerchantQrApi
import app.notify.ObservableBinder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.util2.DeepLinkUris
import androidx.databinding.ObservableArrayList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.events.EventUtils
import app.network.profile.ProfileApi
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.AccountDataResponse
import app.labels.LabelInitializer
import profile.ObservableChangeListener

class ProfileFragmentViewModel(
    database: AppDatabase
) : HomeViewModel() {

    /**
     * checkAllLoaded needs all three flags true before it ends loading.
     */
    var mobileLoaded  = false
    var walletLoaded  = false
    var profileLoaded = false

    val profileEvent = SingleLiveEvent<Any>()
    override fun emptyMap(): Map<String, ObservableValue<Any?>> {
        // Building the map forces every lazy label it names. The two nuban keys point at different
        // labels: nuban_x uses nubanLabelAlias (17) and nuban_number_copied_to_clipboard uses
        // nubanLabel (12). The ok key comes from the base's okText().
        val labels = mutableMapOf<String, ObservableValue<Any?>>()
        labels["mobile_number_x"] = mobileNumberLabel
        labels["wallet_tier_level_x"] = walletTierLabel
        labels["customer_id_x"] = customerIdLabel
        labels["email_x"] = emailLabel
        labels["nuban_x"] = nubanLabelAlias
        labels["upgrade_wallet_profile"] = upgradeWalletLabel
        labels["manage_account_profile"] = manageAccountLabel
        labels["add_email"] = addEmailLabel
        labels["my_qr"] = myQrText
        labels["save_to_gallery"] = saveToGalleryText
        labels["share"] = shareText
        labels["grant_permission"] = grantPermissionText
        labels["denied_write_storage_permission"] = deniedWriteStoragePermissionText
        labels["never_ask_write_storage_permission"] = neverAskWriteStoragePermissionText
        labels["account_number_copied_to_clipboard"] = accountNumberLabel
        labels["nuban_number_copied_to_clipboard"] = nubanLabel
        labels["something_seems_to_have_gone"] = somethingWentWrongText
        labels["ok"] = okText()
        labels["download"] = downloadText
        labels["add_email_id"] = addEmailIdLabel
        return labels
    }

    /**
     * This is the same instance as profileEvent, just as upgradeEventAlias and copyEventAlias are
     * for their events, so observing either name sees the same values.
     */
    val profileEventAlias = profileEvent
    val loadingEvent  = SingleLiveEvent<Boolean>()
    val idTypeEvent   = SingleLiveEvent<String>()
    val accountEvent  = SingleLiveEvent<Unit>()
    val upgradeEvent  = SingleLiveEvent<Unit>()
    val upgradeEventAlias = upgradeEvent
    val copyEvent     = SingleLiveEvent<Any>()
    val copyEventAlias = copyEvent

    val mobileEvent = SingleLiveEvent<Any>()
    /**
     * Each feed below pairs an event with a mapped LiveData, and the mapping runs only while the
     * mapped LiveData is observed.
     */
    val mobileLiveData = mobileEvent.map(FeedbackViewModel(this,9))

    val walletEvent = SingleLiveEvent<Any>()
    val walletLiveData = walletEvent.map(FeedbackViewModel(this,7))

    val accountsEvent = SingleLiveEvent<ResultState<AccountsListResponse>>()
    val accountsLiveData = accountsEvent.map(FeedbackViewModel(this,6))

    val bottomSheetHelper = ObservableArrayList<Any?>()

    val shareEvent = SingleLiveEvent<String>()
    val refreshEvent = SingleLiveEvent<Any>()
    val refreshLiveData = refreshEvent.map(FeedbackViewModel(this,8))

    val isLoadingLiveData = ObservableValue(false)
    val isErrorLiveData = ObservableValue(false)

    val accountNumberLabel by lazy(LabelInitializer(7))
    val nubanLabel by lazy(LabelInitializer(12))
    val addEmailIdLabel by lazy(LabelInitializer(13))
    val myQrText by lazy(LabelInitializer(18))
    val saveToGalleryText by lazy(LabelInitializer(19))
    val shareText by lazy(LabelInitializer(20))
    val grantPermissionText by lazy(LabelInitializer(21))
    val deniedWriteStoragePermissionText by lazy(LabelInitializer(22))
    val neverAskWriteStoragePermissionText by lazy(LabelInitializer(23))
    val somethingWentWrongText by lazy(LabelInitializer(24))
    val downloadText by lazy(LabelInitializer(25))
    /** The profile photo decoded from the profile answer (see AccountDataResponse.getBitmap). */
    val dialogEvent = SingleLiveEvent<android.graphics.Bitmap?>()

    val customerIdLiveData = ObservableValue("")

    val mobileNumberLabel by lazy(LabelInitializer(14))
    val walletTierLabel by lazy(LabelInitializer(15))
    val nameLiveData = ObservableValue("")
    val phoneLiveData = ObservableValue("")

    val customerIdLabel by lazy(LabelInitializer(16))
    val tierLiveData = ObservableValue("")
    val idTypeLiveData = ObservableValue("")
    val downloadLiveData = ObservableValue("")

    val passportLiveData = ObservableValue("")
    val nationalIdLiveData = ObservableValue("")
    val taxIdLiveData = ObservableValue("")
    val alternateIdLiveData = ObservableValue("")
    val nubanLabelAlias by lazy(LabelInitializer(17))
    val emailLiveData = ObservableValue("")

    val emailLabel by lazy(LabelInitializer(8))
    val addEmailLabel by lazy(LabelInitializer(9))
    val passwordCountLiveData = ObservableValue<Any?>(0)
    val isEmailVisibleLiveData = ObservableValue(true)
    val upgradeWalletLabel by lazy(LabelInitializer(10))
    val manageAccountLabel by lazy(LabelInitializer(11))
    val profileNameLiveData = ObservableValue("")
    val walletTypeLiveData = ObservableValue("")

    val isMobileVisibleLiveData = ObservableValue(true)
    val isIdVisibleLiveData = ObservableValue(true)
    /** Set once a profile answer has been shown. */
    val isProfileDataAvailable = ObservableValue(false)
    /** The string resource shown in place of the email while the profile has none. */
    val addEmailText = lazy { ObservableValue<Any?>(R.string.enter_email_Id) }
    /**
     * Both flags start true, so the first refreshProfile fetches both the profile and the accounts
     * list. checkAllLoaded reports an error while either flag is still true.
     */
    var fetchProfileNeeded = true
    var fetchAccountsNeeded = true

    val resultLiveData = MutableLiveData<Any>()
        .map(FeedbackViewModel(this,10))

    init {
        ObservableBinder.addCallback(isMobileVisibleLiveData, ObservableChangeListener(this, 0))
        ObservableBinder.addCallback(isIdVisibleLiveData, ObservableChangeListener(this, 1))
    }

    fun refreshProfile() {
        // With both flags true, resetState and setLoading(true) run twice: once before the profile
        // fetch and again before the accounts fetch.
        if (fetchProfileNeeded) {
            resetState()
            setLoading(true)
            fetchAccountData()
        } else {
            // When no fetch runs, re-posting the current photo makes dialogEvent's observers
            // receive it again, delivered on the main thread by postValue.
            dialogEvent.postValue(this.dialogEvent.value)
        }

        if (fetchAccountsNeeded) {
            resetState()
            setLoading(true)
            val serviceUrl = AppUtils.getBaseUrl(R.string.app_paypoint_base_url)
            val api: MerchantQrApi = LiveDataUtils.startEventCall(
                accountsEvent,
                ResultState.Loading(AccountsListResponse()),
                MerchantQrApi::class.java,
                "create(...)"
            )
            // serviceUrl!! throws if the paypoint base URL is not configured.
            LiveDataUtils.enqueueEventCall(accountsEvent, api.getAccountsList(serviceUrl!!))
        }
    }

    /**
     * Trace: with the disabled flag true and a stored wallet type of TIER2, the result is
     * manageAccount at once. Otherwise, a walletTypeLiveData of "PARTIAL" gives wallet_upgrade_t2
     * whatever the stored type is. Failing that, a stored TIER1 gives wallet_upgrade_t2, TIER2
     * gives wallet_upgrade_t3, and anything else gives manageAccount.
     */
    fun onUpgradeClicked() {
        // The == true test treats a null preference as not disabled.
        if (PrefUtils.getElreLiaDisabledT2() == true) {
            val queryParam: String = PrefUtils.getLockScreenString("preference_login_wallet_type")
            if (queryParam == WellaNorType.TIER2.value) {
                postScreenPair(
                    DeepLinkUris.buildUri("manageAccount").toString(), null
                )
                return
            }
        }
        // Only the upgrade screens get this bundle; manageAccount is posted with null.
        val bundle = Bundle().apply {
            putBoolean("isUpgradeFromProfile", true)
        }
        if (walletTypeLiveData.value == "PARTIAL") {
            postScreenPair(
                "wallet_upgrade_t2",
                bundle
            )
        } else {
            val walletType: String = PrefUtils.getLockScreenString("preference_login_wallet_type")
            when (walletType) {
                WellaNorType.TIER1.value -> postScreenPair(
                    "wallet_upgrade_t2",
                    bundle
                )
                WellaNorType.TIER2.value -> postScreenPair(
                    "wallet_upgrade_t3",
                    bundle
                )
                else -> postScreenPair(
                    DeepLinkUris.buildUri("manageAccount").toString(), null
                )
            }
        }
    }

    fun onCopyClicked(
        type: String,
        number: String
    ) {
        // The number is posted for every type before the label is chosen.
        shareEvent.postValue(number)
        // Any type other than "accountNumber" picks the nuban text.
        val label = when (type) {
            "accountNumber" -> accountNumberLabel.value
            else -> nubanLabel.value
        }
        // Falls back to the string resource while the chosen label's value is null.
        postMessage(label ?: R.string.account_number_copied_to_clipboard)
    }

    fun onIdTypeSelected(idType: String) {
        // && binds tighter than ||, so this reads as (idType matches idTypeLiveData and mobile is
        // visible) or (idType matches passportLiveData and id is visible). A null visibility
        // counts as false. For example, an idType equal to passportLiveData with
        // isIdVisibleLiveData false posts no event.
        val isValidType = idType == idTypeLiveData.value && isMobileVisibleLiveData.value == true || idType == passportLiveData.value && isIdVisibleLiveData.value == true
        if (isValidType) {
            idTypeEvent.setValue(idType)
        }
    }

    fun checkAllLoaded() {
        // For example, if mobile and wallet have loaded but profile has not, loading stays on.
        // Once all three are true, loading stops, and an error shows if either fetch flag is still
        // true. The flags are not cleared here, so later calls give the same result.
        if (this.mobileLoaded && walletLoaded && profileLoaded) {
            setLoading(false)
            if (fetchProfileNeeded || fetchAccountsNeeded) {
                showErrorMessage(R.string.something_went_wrong)
            }
        }
    }

    /** The profile screen's names for the base's snackbar, toast and screen-pair events. */
    val snackbarEvent = messageEvents
    val toastEvent = toastEvents
    val navigationEvent = pairEvents

    /** The text shown once the QR code is saved to the gallery (the "download" label). */
    val savedMessage = lazy { downloadText }

    /** The profile photo upload's answer. */
    val imageUploadLiveData = MutableLiveData<Any>()

    /** Set when the e-mail was changed, before the profile is fetched again. */
    var profileUpdated = false

    fun onNoNetwork() = showNoConnectionError()

    /** A photo upload that could not be sent shows the generic error. */
    fun handleError(viewModel: HomeViewModel) = viewModel.showErrorMessage(R.string.something_went_wrong)

    /**
     * The signed-in user's profile (ProfileApi.getAccountData) into walletEvent, which
     * walletLiveData shows.
     */
    fun fetchAccountData() {
        // url!! throws if profile_detail_url yields no base URL, and the Loading state carries an
        // empty AccountDataResponse.
        val url = AppUtils.getBaseUrl(R.string.profile_detail_url)
        val api: ProfileApi = LiveDataUtils.startEventCall(
            walletEvent,
            ResultState.Loading(AccountDataResponse()),
            ProfileApi::class.java,
            "create(...)"
        )
        LiveDataUtils.enqueueEventCall(walletEvent, api.getAccountData(url!!))
    }
}
