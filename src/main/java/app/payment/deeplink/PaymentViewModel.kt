/*
 * Backs the payment result screen. It holds observable labels and flags for data binding, one-shot
 * events the screen observes, and the PaymentData of the finished payment. A favourite is saved
 * through setFavoriteSuccess or a direct markAsFavourite call. That call turns paymentData into a
 * smartcash deeplink through buildSmartCashUri, wraps it with the payment's fields in a
 * MarkAsFavouriteDto and sends it with SelfcareApiTask, whose listener is handed nicknameState,
 * the LiveData behind nicknameLiveData. paymentData must be set before a favourite is saved;
 * without it only a refresh and an error toast follow. emptyMap hands the layouts every text label
 * under its key.
 */
package app.payment.deeplink

import androidx.lifecycle.map
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import app.binding.ViewUtils
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import app.addmoney.flow.ItemBindingMapper
import app.auth.flow.ReceiverDispatchFunction
import app.binding.TextFormat
import de.LiveDataHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.notify.BooleanUtils
import binding.ObservableList
import binding.ObservableValue
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.strings.StringResourceKeys
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.AdditionalData
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.HierarchyField
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.MarkAsFavouriteDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean

class PaymentViewModel(database: AppDatabase) : HomeViewModel() {

    var paymentData: PaymentData? = null
    var isProcessing = false
    /**
     * Each label is a Lazy whose ObservableValue, starting as an empty string, is created on the
     * first read of value. emptyMap reads every one, so calling it creates them all, and later
     * reads return the same instance the layouts were bound to.
     */
    val paybillTitle = lazy { ObservableValue<Any?>("") }
    val paybillSubtitle = lazy { ObservableValue<Any?>("") }
    val paybillHint = lazy { ObservableValue<Any?>("") }
    val paybillNote = lazy { ObservableValue<Any?>("") }
    val favouriteLabel = lazy { ObservableValue<Any?>("") }
    val addedReminderAndFavouriteText = lazy { ObservableValue<Any?>("") }
    val transactionSuccessfulText = lazy { ObservableValue<Any?>("") }
    val transactionPendingText = lazy { ObservableValue<Any?>("") }
    val shareLabel = lazy { ObservableValue<Any?>("") }
    val autoRenewalSuccessInfo = lazy { ObservableValue<Any?>("") }
    val autoRenewalPath = lazy { ObservableValue<Any?>("") }
    val ourAddressHeader = lazy { ObservableValue<Any?>("") }
    val ourAddress = lazy { ObservableValue<Any?>("") }
    val receiptComplaintHeader = lazy { ObservableValue<Any?>("") }
    val receiptComplaintText = lazy { ObservableValue<Any?>("") }
    val receiptFacebookUrl = lazy { ObservableValue<Any?>("") }
    val receiptInstagramUrl = lazy { ObservableValue<Any?>("") }
    val receiptTwitterUrl = lazy { ObservableValue<Any?>("") }
    val receiptWebsite = lazy { ObservableValue<Any?>("") }
    val helloText = lazy { ObservableValue<Any?>("") }
    val receiptThankYou = lazy { ObservableValue<Any?>("") }
    val placeholderIcon = ObservableValue<Any?>(2131231029)
    val loadingFlag = ObservableValue<Any?>(true)
    val isFormVisible = ObservableBoolean(true)
    val secretCodeLabel = lazy { ObservableValue<Any?>("") }
    val copyPaycodeLabel = lazy { ObservableValue<Any?>("") }
    val paycodeCopiedMessage = lazy { ObservableValue<Any?>("") }
    val takeFromAgentTitle = lazy { ObservableValue<Any?>("") }
    val takeFromAgentSteps = lazy { ObservableValue<Any?>("") }
    val takeFromBaxiAgentSteps = lazy { ObservableValue<Any?>("") }
    val errorCount = ObservableValue<Any?>()
    /**
     * onMarkFavouriteClicked compares this value with the current value inside favouriteLabel;
     * while the two are equal a click does nothing beyond the analytics event.
     */
    val favouriteStatusValue = ObservableValue<Any?>(2132018431)
    val pageIndex = ObservableValue<PaymentFlowType?>()

    /** Two-letter ISO code of the user's country. */
    var isoCode: String? = null
    val infoIcon = ObservableValue<Any?>(2131231183)
    val navigationEvent = SingleLiveEvent<NavigationData>()
    val isSuccessFlag = ObservableValue<Any?>(true)
    val isNicknameEditable = ObservableBoolean(false)
    val retryCount = ObservableValue<Any?>()
    val selectedTab = ObservableInt()
    val isLoading = ObservableBoolean(false)
    val currencyCode = ObservableValue<Any?>("NGN")
    val successDto = ObservableValue<SuccessDto?>()
    val paymentResultEvent = SingleLiveEvent<Any?>()
    val customerName = ObservableValue<Any?>("")
    val isFirstLoad = AtomicBoolean(true)
    val toastEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<DialogData?>()
    val shareEvent = SingleLiveEvent<Any?>()
    val copyEvent = SingleLiveEvent<Any?>()
    val isRefreshing = ObservableBoolean(false)
    /**
     * markAsFavourite posts its loading state here and hands this same LiveData to the
     * SelfcareApiTask listener.
     */
    val nicknameState = MutableLiveData<ResultState<Any?>>()
    /**
     * Each nicknameState value goes through ReceiverDispatchFunction. As a map transformation it
     * only follows nicknameState while it has an active observer, and picks up the latest value
     * once observed.
     */
    val nicknameLiveData = nicknameState.map(ReceiverDispatchFunction(this, 11))
    val disposables = ObservableList<Any?>()
    val dialogEvent = SingleLiveEvent<DialogData?>()
    val navigateEvent = SingleLiveEvent<Any?>()
    /**
     * Nullable and starts false. setFavoriteSuccess sets it to true before the save request is
     * sent, so it reads true even while the request is still running.
     */
    var isMarkedFavourite: Boolean? = false
    val smartCashBinder: LiveDataHolder
    val smartCashBinderAlt: LiveDataHolder
    val finishEvent = SingleLiveEvent<Any?>()
    val isReminderSet = ObservableBoolean(false)
    val eventHandler = SuccessDetails(this)

    /** Labels filled by key from the label map (see emptyMap). */
    private val transactionFailedText = lazy { ObservableValue<Any?>("") }
    private val transactionDetailsText = lazy { ObservableValue<Any?>("") }
    private val errorMessageText = lazy { ObservableValue<Any?>("") }
    private val somethingWrongText = lazy { ObservableValue<Any?>("") }
    private val shareText = lazy { ObservableValue<Any?>("") }
    val text2132017823 = lazy { ObservableValue<Any?>("") }
    val text2132019372 = lazy { ObservableValue<Any?>("") }
    val text2132018951 = lazy { ObservableValue<Any?>("") }
    val text2132018060 = lazy { ObservableValue<Any?>("") }
    val text2132019237 = lazy { ObservableValue<Any?>("") }
    val text2132019709 = lazy { ObservableValue<Any?>("") }
    val congratulationsText = lazy { ObservableValue<Any?>("") }

    /**
     * These getters expose the private lazy labels. Each call returns the same ObservableValue,
     * created on the first call, and emptyMap uses the getters, so the screen and the map share
     * one instance.
     */
    fun getText2132019380(): ObservableValue<Any?> = transactionFailedText.value
    fun getText2132019379(): ObservableValue<Any?> = transactionDetailsText.value
    fun getErrorMessageText(): ObservableValue<Any?> = errorMessageText.value
    fun getText2132019226(): ObservableValue<Any?> = somethingWrongText.value
    fun getText2132019165(): ObservableValue<Any?> = shareText.value


    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so currencyCode
     * already holds "NGN" here and both binders get that string. A later change to currencyCode
     * does not reach them, because the String is bound, not the observable.
     */
    init {
        val _isCampaignOn: ObservableBoolean =
            ObservableBoolean(PrefUtils.getAppBoolean("hasCampaignStarted", false))
        // Both binders get the same extras, the currency string under 6 and this view model under
        // 23. They differ only in the number given to ItemBindingMapper.
        smartCashBinder =
            LiveDataHolder(ItemBindingMapper(12)).apply {
                bindExtra(6, (currencyCode.value as String?) ?: "")
                bindExtra(23, this@PaymentViewModel)
            }
        smartCashBinderAlt =
            LiveDataHolder(ItemBindingMapper(13)).apply {
                bindExtra(6, (currencyCode.value as String?) ?: "")
                bindExtra(23, this@PaymentViewModel)
            }

        // Joins first and last name from preferences with one space; with both unset the value is
        // a single space, not an empty string.
        customerName.setValue(
            PrefUtils.getAppString("preference_am_first_name", "") + " " +
                    PrefUtils.getAppString("preference_am_last_name", "")
        )
    }

    /**
     * Returns false when no SuccessDto has been set; otherwise TextFormat.isNotEmpty decides on
     * the DTO's secretCode.
     */
    fun isSecretCodeAvailable(): Boolean {
        val dto = this.successDto.value as SuccessDto?
        return if (dto != null) TextFormat.isNotEmpty(dto.secretCode) else false
    }

    /** Observable texts for the layouts, keyed by their resource keys. */
    override fun emptyMap(): Map<out Any?, Any?> {
        // Ids are looked up in StringResourceKeys.resourceKeys; an id missing there yields a null
        // key. mapOf keeps the last value for a repeated key, so if two ids were missing only the
        // later label would remain under null.
        val map = StringResourceKeys.resourceKeys
        // The later entries use fixed string keys instead of ids, so the layouts look those labels
        // up by these literal names.
        return mapOf(
            map[2132019300] to paybillTitle.value,
            map[2132019380] to getText2132019380(),
            map[2132019398] to shareLabel.value,
            map[2132017815] to paybillSubtitle.value,
            map[2132017830] to paybillHint.value,
            map[2132019379] to getText2132019379(),
            map[2132018431] to paybillNote.value,
            map[2132017268] to favouriteLabel.value,
            map[2132019229] to getErrorMessageText(),
            map[2132019226] to getText2132019226(),
            map[2132017823] to text2132017823.value,
            map[2132019165] to getText2132019165(),
            map[2132019372] to text2132019372.value,
            map[2132018951] to text2132018951.value,
            map[2132018060] to text2132018060.value,
            map[2132019237] to text2132019237.value,
            map[2132019709] to text2132019709.value,
            "transaction_successful" to transactionSuccessfulText.value,
            "transaction_pending" to transactionPendingText.value,
            "congratulations" to congratulationsText.value,
            "auto_renewal_success_info" to autoRenewalSuccessInfo.value,
            "auto_renewal_path" to autoRenewalPath.value,
            "secret_code" to secretCodeLabel.value,
            "copy_paycode" to copyPaycodeLabel.value,
            "paycode_copied_to_clipboard" to paycodeCopiedMessage.value,
            "take_from_agent_title" to takeFromAgentTitle.value,
            "take_from_agent_steps" to takeFromAgentSteps.value,
            "take_from_baxi_agent_steps" to takeFromBaxiAgentSteps.value,
            "receipt_facebook_url" to receiptFacebookUrl.value,
            "receipt_twitter_url" to receiptTwitterUrl.value,
            "receipt_instagram_url" to receiptInstagramUrl.value,
            "receipt_complaint_string" to receiptComplaintText.value,
            "receipt_complaint_header_string" to receiptComplaintHeader.value,
            "our_address_header_string" to ourAddressHeader.value,
            "our_address_string" to ourAddress.value,
            "receipt_website" to receiptWebsite.value,
            "hello" to helloText.value,
            "receipt_thank_you" to receiptThankYou.value,
            "addedReminderAndFavoriteString" to addedReminderAndFavouriteText.value
        )
    }

    fun onMarkFavouriteClicked() {
        // The event is logged on every click, before the check below, so clicks that end early are
        // counted too.
        AnalyticsUtils.logEvent("paybill_screen__markfavouriteandreminderbutton")
        // Compares the favourite status value with the value held inside favouriteLabel. When they
        // are equal the method returns; otherwise null is set on navigationEvent.
        if (favouriteStatusValue.value == favouriteLabel.value.value) {
            return
        }
        navigationEvent.setValue(null)
    }

    /**
     * Parameters land in the request as follows. title becomes nickName (null is sent as ""),
     * action isReminderEnable, address categoryName, propertyType categoryId, and propertyId, else
     * city, reminderDate. nickname fills both subCategoryName and billerTitle, and reminderType,
     * when not null, replaces paymentData.billerCode. Example: setFavoriteSuccess passes only
     * title, so the reminder flag is false and the biller code comes from paymentData.
     */
    fun markAsFavourite(
        reminderType: String? = null,
        title: String?,
        action: Boolean? = false,
        propertyId: String? = null,
        city: String? = null,
        propertyType: String? = null,
        address: String? = null,
        nickname: String? = null
    ) {
        // The local copy lets the compiler treat paymentData as non-null inside this branch,
        // although the property is a mutable var.
        val paymentData = paymentData
        if (paymentData != null) {
            val amount = paymentData.amount
            val deeplinkFlowType = paymentData.deeplinkFlowType
            // Stays empty when the flow type matches none of the cases, so the request then
            // carries an empty uri.
            var uri: String = ""
            when (deeplinkFlowType) {

                "PAY_BILL" ->
                    uri = buildSmartCashUri(paymentData, "paybills", paymentData.deeplinkFlowType)
                "POSTPAID_BILL" ->
                    uri = buildSmartCashUri(paymentData, "postpaidbill", paymentData.deeplinkFlowType)
                "PREPAID_BUY_BUNDLES" ->
                    uri = buildSmartCashUri(paymentData, "bundle", paymentData.deeplinkFlowType)
                "ADDMONEY" ->
                    uri = buildSmartCashUri(paymentData, "addMoney", paymentData.deeplinkFlowType)
                "SCANANDPAY" -> {
                    // SCANANDPAY is rewritten to TRANSFER_MONEY on the shared paymentData before
                    // building. The URI, the request's flowType and any later reader of
                    // paymentData all see TRANSFER_MONEY.
                    paymentData.deeplinkFlowType = "TRANSFER_MONEY"
                    uri = buildSmartCashUri(paymentData, "transferMoney", paymentData.deeplinkFlowType)
                }
                "PREPAID_RECHARGE" ->
                    uri = buildSmartCashUri(paymentData, "recharge", paymentData.deeplinkFlowType)
                "MERCHPAY" ->
                    uri = buildSmartCashUri(paymentData, "merchant", paymentData.deeplinkFlowType)
                "TRANSFER_MONEY" ->
                    uri = buildSmartCashUri(paymentData, "transferMoney", paymentData.deeplinkFlowType)
                "TRANSFER" -> {
                    // Same rewrite as for SCANANDPAY: a TRANSFER payment is saved as a
                    // TRANSFER_MONEY favourite.
                    paymentData.deeplinkFlowType = "TRANSFER_MONEY"
                    uri = buildSmartCashUri(paymentData, "transferMoney", paymentData.deeplinkFlowType)
                }
            }

            // The arguments arrive in the order ReminderSaveHandler passes them: biller code,
            // nickname, reminder flag, selected date, reminder date, category id, category name and
            // partner name.
            val favoriteRequest = MarkAsFavouriteDto(
                amount = amount,
                flowType = paymentData.deeplinkFlowType,
                msisdn = AppUtils.getRegisteredNumber(),
                nickName = title ?: "",
                referenceNumber = paymentData.subscriberMsisdn ?: paymentData.payBillRefNo
                ?: "",
                unit = paymentData.currency!!,
                uri = URLDecoder.decode(uri, "UTF-8"),
                category = paymentData.transactionType ?: "",
                subFlowType = paymentData.subFlowType,
                isReminderEnable = action,
                categoryName = address,
                categoryId = propertyType,
                reminderDate = propertyId ?: city,
                subCategoryName = nickname,
                billerCode = reminderType ?: paymentData.billerCode,
                additionalData = AdditionalData(
                    billerCode = paymentData?.billerCode,
                    billerTitle = nickname,
                    routeId = paymentData?.routeId,
                    categoryCode = paymentData?.categoryCode,
                    td = paymentData?.td,
                    tenantId = paymentData?.tenantId,
                    hierarchy = paymentData.dynamicFields?.entries?.map { HierarchyField(it.key, it.value) }
                ),
            )
            // Loading is posted before start().
            nicknameState.postValue(ResultState.Loading(UpdateNicknameDto()))
            // The request built above sends referenceNumber as subscriberMsisdn, else
            // payBillRefNo, else "". It needs paymentData.currency to be non-null; otherwise the
            // !! throws before anything is posted. It decodes the URI once, so a space stored as
            // %2520 reaches the request as %20. Its hierarchy lists dynamicFields as key and value
            // pairs, or is null when there are none.
            SelfcareApiTask(LiveDataTaskListener(23, this.nicknameState), favoriteRequest).apply {
                // The cache map is set inside apply before start(), so it is already in place when
                // the task begins.
                cache = mapOf("density" to DeviceUtils.getDensityName())
                start()
            }
        } else {
            // Without paymentData nothing is sent and nicknameState is left untouched; postRefresh
            // and postToast come from HomeViewModel.
            postRefresh()
            // The error label starts as an empty string, not null, so the fallback id is used only
            // once the label holds null; until then the empty text is passed as it is.
            postToast(getErrorMessageText().value ?: 2132019229)
        }
    }

    // region result screen (PaymentResultFragment)
    /** Title of the result screen's menu action. */
    val shareMenuTitle = ObservableValue<Any?>(R.string.do_another_transaction)
    /** Text of the action button of a savings account opening result. */
    val actionButtonText = ObservableValue<Any?>(R.string.done)
    /** Title, message and button of the dialog shown when the screen is left with the nickname not saved. */
    val exitDialogTitle = ObservableValue<Any?>(R.string.are_you_sure_you_cancel)
    val exitDialogMessage = ObservableValue<Any?>(R.string.no_favourite_added)
    private val exitDialogButton = ObservableValue<Any?>(R.string.dismiss)

    /**
     * Exposes the private exit dialog button text; every call returns the same ObservableValue.
     */
    fun dismissText(): ObservableValue<Any?> = exitDialogButton

    /** A message the screen shows in a dialog. */
    val messageEvent = SingleLiveEvent<String>()
    /** Asks the screen to go back. */
    val navigateBackEvent = SingleLiveEvent<Any?>()

    /**
     * The agent steps the result shows (errorCount, set by the screen for cash-outs), as the text
     * the copy action puts on the clipboard.
     */
    val lobStepsBuilder: StringBuilder
        get() {
            // The value may be a plain object or an ObservableField; an ObservableField is
            // unwrapped one level before being passed to StringResolver.resolve. Each read builds
            // a new StringBuilder, so edits to one result do not carry over to the next.
            val steps = errorCount.get()
            return StringBuilder(StringResolver.resolve(null, if (steps is ObservableField<*>) steps.get() else steps))
        }

    /** The result's action button: opens the savings account and closes the result. */
    fun onActionButtonClick() {
        // navigationEvent is set before finishEvent, so the savings account navigation is issued
        // before the screen is asked to close; the Bundle it carries is empty.
        navigationEvent.setValue(NavigationData(DeepLinkUris.buildUri("savingsAccount"), Bundle()))
        finishEvent.setValue(null)
    }

    /**
     * A failed account creation that asks for a wallet upgrade opens the upgrade flow, for the
     * wallet's tier (its "upgradeFromWalletFlow", which SharedWellaNorCreateVM reads).
     */
    fun onUpgradeWalletClick() {
        // The wallet type is read from the lock-screen preferences at click time, not stored in
        // this view model.
        navigationEvent.setValue(NavigationData(DeepLinkUris.buildUri("sc_wallet_upgrade"),
            Bundle().apply { putString("upgradeFromWalletFlow", PrefUtils.getLockScreenPrefs("preference_login_wallet_type")) }))
    }

    /**
     * The nickname dialog's result: a nickname (String) saves the payment as a favourite under it;
     * null (the reset before the dialog opens) does nothing.
     */
    fun setFavoriteSuccess(nickName: Any?) {
        // Any value that is not a String, null included, returns here before isMarkedFavourite
        // changes. Example: "Home" sets the flag and saves with title "Home", leaving the other
        // markAsFavourite parameters at their defaults.
        val name = nickName as? String ?: return
        isMarkedFavourite = true
        markAsFavourite(title = name)
    }

    /** The exit dialog was closed: the dialog state is cleared. */
    fun onExitDialogDismissed() {
        dialogEvent.setValue(null)
    }

    /** Notes when the rating popup was shown (the screen checks the interval against it) and opens it. */
    fun showRatingPopup() {
        // The timestamp is stored before the navigation is posted. postValue lets this run off the
        // main thread, and the navigation reaches observers on a later main-thread pass. The value
        // comes first and the key second in this call.
        PrefUtils.putAppLong(System.currentTimeMillis(), "last_shown_rating_timestamp")
        navigationEvent.postValue(NavigationData(DeepLinkUris.buildUri("rate_us")))
    }

    /** Shares [view], drawn into an image, as the transaction receipt. */
    fun shareTransactionReceipt(activity: Activity, view: View) {
        // The share name is "receipt_" plus the transaction id, or the current time in
        // milliseconds when successDto or its txnId is null; for example, txnId "T123" gives
        // "receipt_T123".
        val name = "receipt_" + (successDto.get()?.txnId ?: System.currentTimeMillis().toString())
        ViewUtils.shareBitmap(activity, ViewUtils.captureView(view), name)
    }

    /** The saved receipt's file name (SaveReceiptPdf: the transaction's id in place of %s), as the share names it. */
    val referenceState = lazy { ObservableValue<Any?>("receipt_%s") }
    /** The toasts after the receipt is saved, or not. */
    val successMessageState = lazy { ObservableValue<Any?>("Receipt saved to Downloads") }
    private val failureMessage = ObservableValue<Any?>("The receipt could not be saved")

    /**
     * Exposes the private failure text; the same ObservableValue is returned on each call.
     */
    fun failureMessageState(): ObservableValue<Any?> = failureMessage
    // endregion

    companion object {
        /** Builds the smartcash:// deeplink that is saved with a favourite. */
        @JvmStatic
        fun buildSmartCashUri(
            paymentData: PaymentData,
            authority: String,
            deeplinkFlowType: String?
        ): String {
            // Query parameters are added in a fixed order. The biller fields come first when
            // useBillerAPI is set, then flowType, amount and transactionType for every flow, then
            // the fields of the matching case below. The when follows the deeplinkFlowType
            // argument, which markAsFavourite takes from paymentData after any rewrite.
            return Uri.Builder().apply {
                scheme("smartcash")
                authority(authority)

                if (paymentData.useBillerAPI) {
                    // Each value goes through Uri.encode and is then encoded again by
                    // appendQueryParameter, so "A B" is stored as A%2520B; markAsFavourite decodes
                    // once, leaving A%20B in the saved uri.
                    appendQueryParameter("billerTitle", Uri.encode(paymentData.partnerName))
                    appendQueryParameter("billerCode", Uri.encode(paymentData.partnerCode))
                    appendQueryParameter("billerIcon", Uri.encode(paymentData.partnerIcon))
                    appendQueryParameter("categoryCode", Uri.encode(paymentData.categoryCode))
                    appendQueryParameter("td", Uri.encode(paymentData.td))
                    appendQueryParameter("tenantId", Uri.encode(paymentData.tenantId))
                    appendQueryParameter("routeId", Uri.encode(paymentData.routeId))
                }
                appendQueryParameter("flowType", Uri.encode(deeplinkFlowType))
                // amount is converted with toString before encoding, so its text form is what the
                // link carries.
                appendQueryParameter("amount", Uri.encode(paymentData.amount.toString()))


                appendQueryParameter("transactionType", Uri.encode(paymentData.transactionType))

                // A flow type with no case here gets only the shared parameters above.
                when (deeplinkFlowType) {
                    "PREPAID_RECHARGE" -> {
                        appendQueryParameter(
                            "provisioningMSISDN",
                            Uri.encode(paymentData.subscriberMsisdn)
                        )
                        // Only PREPAID_RECHARGE puts the currency into the link; markAsFavourite
                        // still sends it in the request's unit field for every flow.
                        appendQueryParameter("currency", Uri.encode(paymentData.currency))
                    }
                    "POSTPAID_BILL" -> {
                        appendQueryParameter(
                            "provisioningMSISDN",
                            Uri.encode(paymentData.subscriberMsisdn)
                        )
                    }
                    "PAY_BILL" -> {
                        // With useBillerAPI set, categoryCode was already appended above, so such
                        // a PAY_BILL link carries it twice.
                        appendQueryParameter("categoryCode", Uri.encode(paymentData.categoryCode))
                        appendQueryParameter("receiverName", Uri.encode(paymentData.receiver?.name))
                        appendQueryParameter("receiverCode", Uri.encode(paymentData.receiver?.code))
                        appendQueryParameter(
                            "receiverMsisdn",
                            Uri.encode(paymentData.receiver?.msisdn)
                        )
                        appendQueryParameter("payBillRefNo", Uri.encode(paymentData.payBillRefNo))

                        // bundleFlow is always present for PAY_BILL, as the text of
                        // BooleanUtils.orFalse applied to isBundleFlow.
                        appendQueryParameter(
                            "bundleFlow",
                            Uri.encode(BooleanUtils.orFalse(paymentData.isBundleFlow).toString())
                        )
                        // lookupPayload and the hierarchy below are added only when present.
                        paymentData.lookupPayload?.let {
                            appendQueryParameter("lookupPayload", Uri.encode(it))
                        }
                        // dynamicFields become a JSON array of key and value objects in the map's
                        // iteration order. A single entry meter to 123 gives
                        // [{"key":"meter","value":"123"}], which is then encoded twice like every
                        // other value.
                        paymentData.dynamicFields?.let { dynamicFields ->
                            val hierarchyArray = JsonArray()
                            for (entry in dynamicFields.entries) {
                                val fieldObject = JsonObject()
                                fieldObject.addProperty("key", entry.key)
                                fieldObject.addProperty("value", entry.value)
                                hierarchyArray.add(fieldObject)
                            }
                            appendQueryParameter("hierarchy", Uri.encode(hierarchyArray.toString()))
                        }
                    }
                    "MERCHPAY" -> {
                        // With no receiver, a MERCHPAY link has no receiver fields at all.
                        // Otherwise name, code and msisdn are always added and accountNo only when
                        // not null.
                        paymentData.receiver?.apply {
                            appendQueryParameter("receiverName", Uri.encode(name))
                            appendQueryParameter("receiverCode", Uri.encode(code))
                            appendQueryParameter("receiverMsisdn", Uri.encode(msisdn))
                            accountNo?.let { appendQueryParameter("receiverAccountNo", Uri.encode(it)) }
                        }
                    }
                    "TRANSFER_MONEY" -> {
                        // subFlowType is filled from paymentData.flowType, not from
                        // paymentData.subFlowType, which the favourite request sends in its own
                        // field.
                        appendQueryParameter("subFlowType", Uri.encode(paymentData.flowType))

                        // receiverName and receiverAccountNo are always appended; the receiver's
                        // msisdn, account type and branch code below appear only when not null.
                        appendQueryParameter(
                            "receiverName",
                            Uri.encode(paymentData.receiver?.name)
                        )

                        appendQueryParameter(
                            "receiverAccountNo",
                            Uri.encode(paymentData.receiver?.accountNo)
                        )

                        paymentData.receiver?.msisdn?.let {
                            appendQueryParameter("receiverMsisdn", Uri.encode(it))
                        }

                        paymentData.receiver?.accountType?.let {
                            appendQueryParameter("receiverAccountType", Uri.encode(it))
                        }

                        paymentData.receiver?.branchCode?.let {
                            appendQueryParameter("receiverBranchCode", Uri.encode(it))
                        }

                        // bankName is added whenever it is not null, even if empty, while bankCode
                        // needs a non-empty value.
                        paymentData.bankName?.let {
                            appendQueryParameter("bankName", Uri.encode(it))
                        }
                        if (paymentData.bankCode?.isNotEmpty() == true) {
                            appendQueryParameter("bankCode", Uri.encode(paymentData.bankCode))
                        }

                        paymentData.transferType?.let {
                            appendQueryParameter("refTransferType", Uri.encode(it))
                        }

                        paymentData.expenseCategoryCode?.let {
                            appendQueryParameter("expenseCategoryCode", Uri.encode(it))
                        }

                    }

                    "PREPAID_BUY_BUNDLES" -> {
                        // Bundle links carry the subscriber number and the product fields
                        // refillId, productCode and displayText.
                        appendQueryParameter("provisioningMSISDN", Uri.encode(paymentData.subscriberMsisdn))
                        appendQueryParameter("refillId", Uri.encode(paymentData.refillId))
                        appendQueryParameter("productCode", Uri.encode(paymentData.productCode))
                        appendQueryParameter("displayText", Uri.encode(paymentData.displayText))
                    }

                    "ADDMONEY" -> {
                        // ADDMONEY adds only the subscriber number to the shared parameters.
                        appendQueryParameter("provisioningMSISDN", Uri.encode(paymentData.subscriberMsisdn))
                    }


                }
            }.build().toString()
        }
    }
}
