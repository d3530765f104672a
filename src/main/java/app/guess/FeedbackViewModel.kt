/*
 * Routes a network ResultState to a per-screen handler chosen by a numeric handlerType, with each
 * instance bound to one receiver view model. invoke casts the receiver to the view model class for
 * that type and sorts the state into Loading, Error and Success. Most branches switch a loading
 * flag on for Loading, switch it off and show the message for Error, and on Success unpack the
 * typed payload into the receiver's LiveData, flags or preferences. Some Success paths also start
 * a follow-up request. The companion gives FunctionReferenceImpl the owner class, method name and
 * JVM signature, so each instance also acts as a callable reference of arity one. A caller must
 * pair each handlerType with a receiver of the matching class, because every branch casts receiver
 * without checking it first.
 */
package app.guess

import app.binding.TextFormat
import app.di2.LiveDataUtils
import app.events.EventUtils
import app.merchant.api.MerchantQrApi
import com.google.gson.JsonObject
import android.os.Bundle
import android.text.TextUtils
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.CongratsPageFieldsModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.SetPinAndUnbarResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.GenerateSessionTokenModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.AccountDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.UpdateEmailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.QRFormatResponse
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.FetchReminderViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.NewPinFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.ProfileFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Bound reference to one of the view-model result parsers; [handlerType] selects the target.
 */
class FeedbackViewModel(
    receiver: Any?,
    val handlerType: Int
) : FunctionReferenceImpl(
    1,
    receiver,
    ownerOf(handlerType),
    nameOf(handlerType),
    signatureOf(handlerType),
    0
), Function1<Any?, Any?> {

    /**
     * What this returns depends on the branch: Unit, the incoming state, null, a String, a parsed
     * response, a payment object or false. It matches the return type that signatureOf lists for
     * the same type. param1 must be a ResultState, or the cast at the top of each branch throws
     * ClassCastException.
     */
    override fun invoke(
        param1: Any?,
    ) : Any? {
        // Types 0 to 12 each have their own branch. Any other value, including 13, falls to the
        // final else, which handles QR format data for ScanAndPayViewModel.
        when(handlerType) {

            // Session-token result for NewPinFragmentViewModel. On Success the token is written to
            // preferences before sqaTokenEvent fires, so the write comes first.
            0 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Loading -> {
                        (receiver as NewPinFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Error -> {
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                        (receiver as NewPinFragmentViewModel).postMessage(state.error.errorMessage)
                    }
                    is ResultState.Success -> {
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                        // A null sessionToken is stored as an empty string, not skipped.
                        PrefUtils.putDefaultString(
                            "sessionToken",
                            ((state.data as GenerateSessionTokenModel).sessionToken
                                ?: ""), true)
                        (receiver as NewPinFragmentViewModel).sqaTokenEvent.setValue(null)
                    }
                }
                // This branch returns Unit on every path, whatever the state.
                return Unit
            }
            // Unbar result. Loading calls postRefresh before it turns loading on. Success fills
            // congratsPageFieldsModel before dataUsageEvent fires, so an observer of the event
            // finds the model already set.
            1 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Error -> {
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                        (receiver as NewPinFragmentViewModel).postMessage(state.error.errorMessage)
                    }
                    is ResultState.Loading -> {
                        (receiver as NewPinFragmentViewModel).postRefresh()
                        (receiver as NewPinFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Success -> {
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                        // A Success whose payload is not a SetPinAndUnbarResponse throws at this
                        // cast.
                        val data = state.data as SetPinAndUnbarResponse
                        (receiver as NewPinFragmentViewModel).congratsPageFieldsModel = CongratsPageFieldsModel().apply {
                            // The response's title and message become the model's title and
                            // description. A fresh model is built each time, so fields from an
                            // earlier result do not carry over.
                            title = data.title
                            description = data.message
                        }
                        (receiver as NewPinFragmentViewModel).dataUsageEvent.setValue(null)
                    }
                }
                // Every path returns the state it received, unchanged.
                return param1
            }


            // SQA token result. A Success with status explicitly false shows the server message as
            // a toast, or nothing when the message is null. A status of true or null publishes
            // sqaToken to sqaTokenValue.
            2 ->{
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                        val data = (state.data as PINGenericData)
                        if(data.status ==false){
                            data.message?.let { (receiver as NewPinFragmentViewModel).postToast(it) }
                        }else{
                            (receiver as NewPinFragmentViewModel).sqaTokenValue.setValue((state.data as PINGenericData).sqaToken)
                        }
                    }
                    is ResultState.Loading ->{
                        (receiver as NewPinFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Error -> {
                        // Error code "6" calls showNoConnectionError in place of a toast. On
                        // either path, loading is switched off afterwards.
                        if (LiveDataUtils.hasErrorCode(state, "6")) {
                            (receiver as NewPinFragmentViewModel).showNoConnectionError()
                        }else{
                            (receiver as NewPinFragmentViewModel).postToast(state.error.errorMessage)
                        }
                        (receiver as NewPinFragmentViewModel).setLoading(false)
                    }
                }
                return param1
            }
            // Bill lookup result for FetchReminderViewModel. Its loading state lives in uiState
            // and changes through copy, not through a setLoading call. Error only clears isLoading
            // and shows no message.
            3 -> {
                    when (val state = param1 as ResultState<*>) {
                        is ResultState.Success -> {
                            (receiver as FetchReminderViewModel).uiState.update { it.copy(isLoading = false) }
                            (receiver as FetchReminderViewModel).reminderDetail?.apply {
                                (state.data as LookUpResponse).let {
                                    // These eleven assignments run only when reminderDetail is
                                    // non-null; referenceNumber is the one field stored under a
                                    // different name. When reminderDetail is null they are all
                                    // skipped, but eventChannel below still fires.
                                    referenceCode = it.referenceNumber
                                    productCode = it.productCode
                                    totalAmount = it.totalAmount
                                    accountName = it.accountName
                                    accountType = it.accountType
                                    outstandingBalance = it.outstandingBalance
                                    minimumVendingAmount = it.minimumVendingAmount
                                    meterNumber = it.meterNumber
                                    address = it.address
                                    feederName = it.feederName
                                    tariff = it.tariff
                                }
                            }
                            (receiver as FetchReminderViewModel).eventChannel.setValue(null)
                        }
                        is ResultState.Error -> {
                            (receiver as FetchReminderViewModel).uiState.update { it.copy(isLoading = false) }
                        }
                        is ResultState.Loading -> {
                            (receiver as FetchReminderViewModel).uiState.update { it.copy(isLoading = true) }
                        }
                    }
                    // Returns the incoming state on every path.
                    return param1
                }

            // Send-OTP result for EnterEmailOrPhoneForOTPFragmentViewModel. Success posts the
            // server message before it checks status, with a null message turned into an empty
            // string.
            4 ->{
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(false)
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postMessage((state.data as SendCommonOTPResponse).message.orEmpty())

                        // Only status == true raises otpErrorEvent (the OTP screen opens on it). False or null shows the message
                        // alone, which may be an empty string. postValue hands the value to the
                        // main thread asynchronously.
                        if((state.data as SendCommonOTPResponse).status==true){
                            (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).otpErrorEvent.postValue(
                                state.data as SendCommonOTPResponse
                            )
                        }
                        // Only Success returns the state. Loading and Error fall through to return
                        // null.
                        return param1
                    }
                    is ResultState.Loading ->{
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postRefresh()
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Error -> {
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(false)
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postToast(state.error.errorMessage)
                    }
                }
                return null
            }

            // Email update result. Only a true status saves the email to app preferences and
            // returns the server message, with no toast. A false or null status shows the message
            // as a toast and returns null.
            5 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(false)
                        val data = state.data as UpdateEmailResponse
                        if(data.status ==true){
                            // The saved value is read from the receiver's emailLiveData, not from
                            // the response. The String? cast lets a null value through.
                            PrefUtils.putAppString(
                                "emailId",
                                (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).emailLiveData.value as String?
                            )
                            // message can itself be null, so a successful update may still return
                            // null, just as the failure paths do.
                            return data.message
                        }
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postToast(data.message.orEmpty())
                    }
                    is ResultState.Loading ->{
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postRefresh()
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Error -> {
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).setLoading(false)
                        (receiver as EnterEmailOrPhoneForOTPFragmentViewModel).postToast(state.error.errorMessage)
                    }
                }
                return null
            }

            // Accounts list result for ProfileFragmentViewModel. Success sets mobileLoaded and
            // calls checkAllLoaded before it parses the list. When accountList is non-null, it
            // then refills bottomSheetHelper and requests the QR format for the first account.
            // Loading is not handled here.
            6 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ProfileFragmentViewModel).mobileLoaded = true
                        (receiver as ProfileFragmentViewModel).fetchAccountsNeeded=false
                        (receiver as ProfileFragmentViewModel).checkAllLoaded()


                        // A null accountList skips both the refill and the QR request, so
                        // bottomSheetHelper keeps its previous contents.
                        val accountsList = ((state as ResultState.Success<*>).data as AccountsListResponse).accountList
                        accountsList?.let {
                            (receiver as ProfileFragmentViewModel).isLoadingLiveData.setValue(true)
                            // The same bottomSheetHelper object is cleared and refilled, not
                            // replaced, so anything holding that list sees the new accounts.
                            // Duplicates in the response are kept.
                            val list = (receiver as ProfileFragmentViewModel).bottomSheetHelper
                            list.let { mutableList ->
                                mutableList.clear()
                                mutableList.addAll(it)
                            }

                            // For an empty list getOrNull(0) gives null, and each ?. below then
                            // gives null for msisdn, type and accountNo.
                            val firstData = (receiver as ProfileFragmentViewModel).bottomSheetHelper.getOrNull(0) as Account?

                            val requestParams = JsonObject()
                            // Device info is added first. A JsonObject keeps one value per key, so
                            // a device key named msisdn, type or accountNo would be overwritten by
                            // the account fields added after it.
                            for ((key, value) in DeviceUtils.getDeviceInfo()) {
                                requestParams.addProperty(key, value)
                            }
                            requestParams.addProperty("msisdn", firstData?.msisdn)
                            requestParams.addProperty("type", firstData?.accountType)
                            requestParams.addProperty("accountNo", firstData?.accountNumber)

                            // refreshEvent, not a LiveData named for QR data, is where this
                            // request's Loading and result are delivered.
                            val qrFormatLiveData = (receiver as ProfileFragmentViewModel).refreshEvent
                            // The msisdn sent with the call comes from a string resource, while
                            // the msisdn in the body comes from the first account, so the two can
                            // differ.
                            val msisdn = AppUtils.getString(R.string.msisdn)
                            // The service is bound to qrFormatLiveData with an empty
                            // QRFormatResponse as its Loading state, so observers see Loading
                            // before the response arrives.
                            val api = LiveDataUtils.createService(
                                qrFormatLiveData,
                                ResultState.Loading(QRFormatResponse()),
                                MerchantQrApi::class.java,
                                "create(...)"
                            ) as MerchantQrApi
                            // The QR format result lands in qrFormatLiveData, not in the
                            // value returned from this handler.
                            LiveDataUtils.enqueue(qrFormatLiveData, api.postQrFormat(msisdn, requestParams))
                        }
                    }
                    is ResultState.Error -> {
                        (receiver as ProfileFragmentViewModel).mobileLoaded = true
                        (receiver as ProfileFragmentViewModel).fetchAccountsNeeded = true
                        // Both error paths leave fetchAccountsNeeded set to true. Only a code
                        // other than "6" goes on to checkAllLoaded.
                        if (LiveDataUtils.hasErrorCode(state, "6")) {
                            (receiver as ProfileFragmentViewModel).showNoConnectionError()
                        }else{
                            (receiver as ProfileFragmentViewModel).checkAllLoaded()
                        }
                    }
                    else -> {}
                }
                // Returns the incoming state on every path.
                return param1
            }

            // Profile result. Success marks the profile loaded and then copies AccountDataResponse
            // fields into the receiver's LiveData. Several targets get a different field than
            // their names suggest: for example, tierLiveData receives customerId and emailLiveData
            // receives accountNumber. Go by the assignments, not the names, when changing a
            // binding.
            7 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ProfileFragmentViewModel).profileLoaded = true
                        (receiver as ProfileFragmentViewModel).fetchProfileNeeded=false
                        (receiver as ProfileFragmentViewModel).checkAllLoaded()

                        // dialogEvent uses postValue, which delivers later on the main thread,
                        // while the other fields use setValue and change at once. nubanLabel
                        // receives the last element of the stored "preference_login_wallet_type"
                        // value as a string, and last() throws if that value is empty.
                        val data = state.data as AccountDataResponse
                        (receiver as ProfileFragmentViewModel).isProfileDataAvailable.setValue(true)
                        (receiver as ProfileFragmentViewModel).dialogEvent.postValue(data.getBitmap())
                        (receiver as ProfileFragmentViewModel).nameLiveData.setValue(
                            TextFormat.formatName(data.firstName) + " " + TextFormat.formatName(data.lastName)
                        )
                        (receiver as ProfileFragmentViewModel).phoneLiveData.setValue(data.msisdn)
                        (receiver as ProfileFragmentViewModel).nubanLabel.setValue(
                            PrefUtils.getLockScreenPrefs(
                                "preference_login_wallet_type"
                            ).last().toString()
                        )

                        (receiver as ProfileFragmentViewModel).tierLiveData.setValue(data.customerId)
                        (receiver as ProfileFragmentViewModel).idTypeLiveData.setValue(data.primaryIdType)
                        (receiver as ProfileFragmentViewModel).passportLiveData.setValue(
                            TextFormat.maskAllButLast(
                                data.primaryIdNumber
                            )
                        )
                        (receiver as ProfileFragmentViewModel).nationalIdLiveData.setValue(data.secondaryIdType)
                        (receiver as ProfileFragmentViewModel).taxIdLiveData.setValue(
                            TextFormat.maskAllButLast(
                                data.secondaryIdNumber
                            )
                        )
                        (receiver as ProfileFragmentViewModel).alternateIdLiveData.setValue(data.accountType)
                        (receiver as ProfileFragmentViewModel).emailLiveData.setValue(data.accountNumber)
                        (receiver as ProfileFragmentViewModel).addEmailLabel.setValue(data.nubanNumber)
                        (receiver as ProfileFragmentViewModel).accountNumberLabel.setValue(data.walletLevel)
                        (receiver as ProfileFragmentViewModel).walletTypeLiveData.setValue(data.kycStatus)

                        // TextUtils.isEmpty treats null and an empty string alike. In the empty
                        // case, the string resource id is parsed from addEmailText's inner value
                        // with toInt, which throws NumberFormatException if that value is not
                        // numeric. Only this case sets isEmailVisibleLiveData to false; the other
                        // leaves it as it was.
                        if (TextUtils.isEmpty(data.emailId)) {
                            (receiver as ProfileFragmentViewModel).passwordCountLiveData.setValue(
                                AppResources.resources
                                    .getString(
                                        (receiver as ProfileFragmentViewModel).addEmailText.value.value
                                            .toString().toInt()
                                    )
                            )
                            (receiver as ProfileFragmentViewModel).isEmailVisibleLiveData.setValue(
                                false
                            )
                        } else {
                            (receiver as ProfileFragmentViewModel).passwordCountLiveData.setValue(data.emailId)

                        }
                        // Only Success returns the parsed response. Error and Loading reach the
                        // null below.
                        return data
                    }
                    is ResultState.Error -> {
                        (receiver as ProfileFragmentViewModel).profileLoaded = true
                        (receiver as ProfileFragmentViewModel).fetchProfileNeeded=true
                        if (LiveDataUtils.hasErrorCode(state, "6")) {
                            (receiver as ProfileFragmentViewModel).showNoConnectionError()
                        }else{
                            (receiver as ProfileFragmentViewModel).checkAllLoaded()
                        }
                    }
                    else -> {}
                }
                // On error, fetchProfileNeeded is set to true. Error code "6" skips checkAllLoaded.
                return null
            }

            // QR data for ProfileFragmentViewModel. walletLoaded drops to false on Loading and
            // becomes true on Success, just before checkAllLoaded. Error only shows a toast and
            // leaves walletLoaded as it was.
            8 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ProfileFragmentViewModel).walletLoaded = true
                        (receiver as ProfileFragmentViewModel).checkAllLoaded()

                        // The QR payload string is returned directly, so it is null whenever
                        // qrCodeData is.
                        return (state.data as QRFormatResponse).qrCodeData

                    }
                    is ResultState.Loading -> {
                        (receiver as ProfileFragmentViewModel).walletLoaded = false
                    }
                    is ResultState.Error -> {
                        (receiver as ProfileFragmentViewModel).postToast(state.error.errorMessage)
                    }
                    else -> {}
                }
                return null
            }

            // Image upload result. Success shows the message as a toast when there is one, sets
            // profileLoaded, calls resetState, and then turns loading back on before
            // fetchAccountData. That way loading stays on through the reload.
            9 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ProfileFragmentViewModel).setLoading(false)
                        (state.data as UpdateEmailResponse).message?.let { (receiver as ProfileFragmentViewModel).postToast(it) }
                        (receiver as ProfileFragmentViewModel).profileLoaded=true
                        (receiver as ProfileFragmentViewModel).resetState()
                        (receiver as ProfileFragmentViewModel).setLoading(true)
                        (receiver as ProfileFragmentViewModel).fetchAccountData()
                    }
                    is ResultState.Loading -> {
                        (receiver as ProfileFragmentViewModel).setLoading(true)
                    }
                    is ResultState.Error -> {
                        (receiver as ProfileFragmentViewModel).setLoading(false)
                        (receiver as ProfileFragmentViewModel).postToast(state.error.errorMessage)
                    }
                    else -> {}
                }
                // Returns false on every path, whatever the outcome.
                return false
            }

            // Wallet upgrade result. A true status posts the "wallet_upgrade_t2" screen with an
            // empty Bundle. A false or null status shows a toast instead.
            10 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ProfileFragmentViewModel).setLoading(false)
                        val data = state.data as WellaNorUpdateResponse
                        // For a status other than true, the toast text falls back from the server
                        // message to the value of defaultErrorMessage, and then to a fixed integer
                        // passed to postToast.
                        if(data.status == true){
                            (receiver as ProfileFragmentViewModel).postScreenPair(
                                "wallet_upgrade_t2",
                                Bundle(0)
                            )
                        }else{
                            (receiver as ProfileFragmentViewModel).postToast(data.message ?: (receiver as ProfileFragmentViewModel).defaultErrorMessage().value ?: 2132019226)
                        }
                    }

                    is ResultState.Loading -> {
                        (receiver as ProfileFragmentViewModel).postRefresh()
                        (receiver as ProfileFragmentViewModel).setLoading(true)
                    }

                    is ResultState.Error -> {
                        (receiver as ProfileFragmentViewModel).setLoading(false)
                        (receiver as ProfileFragmentViewModel).postToast(state.error.errorMessage)
                    }
                }
                // Returns Unit on every path.
                return Unit
            }

            // Accounts for ScanAndPayViewModel. Success calls resetState, copies accountList into
            // a new ArrayList assigned to accounts, and starts fetchQrFormat with the first
            // account when that list is non-empty. Error passes both the message and the error
            // code to showError.
            11 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ScanAndPayViewModel).resetState()
                        (receiver as ScanAndPayViewModel).setLoadingFlag(false)

                        // A null accountList leaves accounts as it was and skips the QR fetch, but
                        // Success still returns the state.
                        val accounts = (state.data as AccountsListResponse).accountList
                        accounts?.let {
                            (receiver as ScanAndPayViewModel).accounts = ArrayList<Account>().apply {
                                clear()
                                addAll(it)
                            }

                            if ((receiver as ScanAndPayViewModel).accounts.isNotEmpty()) {
                                (receiver as ScanAndPayViewModel).fetchQrFormat((receiver as ScanAndPayViewModel).accounts[0] as Account)
                            }
                        }
                        return param1
                    }
                    is ResultState.Loading -> {
                        (receiver as ScanAndPayViewModel).setLoadingFlag(true)
                    }
                    is ResultState.Error -> {
                        (receiver as ScanAndPayViewModel).setLoadingFlag(false)
                        (state.error).let {
                            (receiver as ScanAndPayViewModel).showError(it.errorMessage, it.errorCode)
                        }
                    }
                }
                // Loading and Error return null. Only Success returns the state.
                return null
            }

            // Merchant details after a scan. Success first clears loading and isFlowActive. If the
            // merchant msisdn equals the registered number, selfPaymentEvent fires and the branch
            // returns null without touching merchantPaymentData. For a flow type other than
            // MERCHPAY or TRANSFER, payment data is built without checking allowP2P. Error resumes
            // scanning and clears isFlowActive, the same as a false status.
            12 -> {
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success -> {
                        (receiver as ScanAndPayViewModel).setLoading(false)
                        (receiver as ScanAndPayViewModel).isFlowActive = false
                        val data = state.data as MerchantDetailsResponse

                        // A false status shows the server message and resumes scanning, without
                        // publishing to merchantPaymentData.
                        if (data.status) {
                            if (data.msisdn == AppUtils.getRegisteredNumber()) {
                                (receiver as ScanAndPayViewModel).selfPaymentEvent.setValue(null)
                            } else {
                                // With MERCHPAY, payment data is built whenever allowP2P is not
                                // true, so a null allowP2P still builds it. Only an explicit true
                                // rejects the code.
                                val merchantData = if ((receiver as ScanAndPayViewModel).deeplinkFlowType == "MERCHPAY") {
                                    if (data.allowP2P != true) {
                                        (receiver as ScanAndPayViewModel).buildPaymentData(data)
                                    } else {
                                        // If invalidQrCodeText holds null, a bare Any() is posted
                                        // as the message.
                                        val msg = (receiver as ScanAndPayViewModel).invalidQrCodeText.value.get() ?: Any()
                                        (receiver as ScanAndPayViewModel).postMessage(msg)
                                        // A rejected code still publishes null to
                                        // merchantPaymentData and returns null.
                                        null
                                    }
                                } else if ((receiver as ScanAndPayViewModel).deeplinkFlowType == "TRANSFER") {
                                    // TRANSFER is the reverse: only an explicit true builds
                                    // payment data, so a null allowP2P rejects the code.
                                    if (data.allowP2P == true) {
                                        (receiver as ScanAndPayViewModel).buildPaymentData(data)
                                    } else {
                                        val msg = (receiver as ScanAndPayViewModel).invalidQrCodeText.value.get() ?: Any()
                                        (receiver as ScanAndPayViewModel).postMessage(msg)
                                        null
                                    }
                                } else {
                                    (receiver as ScanAndPayViewModel).buildPaymentData(data)
                                }

                                (receiver as ScanAndPayViewModel).merchantPaymentData.setValue(merchantData)
                                // The returned value is the same one just posted to
                                // merchantPaymentData.
                                return merchantData
                            }

                        } else {
                            (receiver as ScanAndPayViewModel).postMessage(data.message.orEmpty())
                            (receiver as ScanAndPayViewModel).resumeScanEvent.setValue(true)
                        }
                    }

                    is ResultState.Error -> {
                        (receiver as ScanAndPayViewModel).resumeScanEvent.setValue(true)
                        (receiver as ScanAndPayViewModel).isFlowActive = false
                        (receiver as ScanAndPayViewModel).setLoading(false)
                        (receiver as ScanAndPayViewModel).postMessage((state.error).errorMessage)
                    }

                    else -> {}
                }
                // The self-payment path, the false-status path, Error and Loading all end here.
                return null
            }
            else -> {
                // QR format result for ScanAndPayViewModel, reached by type 13 and every other
                // unlisted type. Success calls resetState, clears the loading flag and returns
                // qrCodeData. Error shows the message and then clears the loading flag.
                when (val state = param1 as ResultState<*>) {
                    is ResultState.Success<*> -> {
                        (receiver as ScanAndPayViewModel).resetState()
                        (receiver as ScanAndPayViewModel).setLoadingFlag(false)
                        return (state.data as QRFormatResponse).qrCodeData

                    }
                    is ResultState.Loading<*> -> {
                        (receiver as ScanAndPayViewModel).setLoadingFlag(true)
                    }
                    is ResultState.Error -> {
                        (receiver as ScanAndPayViewModel).showErrorMessage(state.error.errorMessage)
                        (receiver as ScanAndPayViewModel).setLoadingFlag(false)
                    }
                    else -> {}
                }
                return null
            }

        }
    }

    /**
     * These are companion functions because the superclass constructor call needs their values
     * before the instance exists. They give the owner class, name and JVM signature that the
     * reference reports.
     */
    private companion object {
        /**
         * Type 0 has no entry of its own and takes the else result, NewPinFragmentViewModel, the
         * same class that types 1 and 2 map to.
         */
        fun ownerOf(handlerType: Int): Class<*> = when (handlerType) {
            1 -> NewPinFragmentViewModel::class.java
            2 -> NewPinFragmentViewModel::class.java
            3 -> FetchReminderViewModel::class.java
            4 -> EnterEmailOrPhoneForOTPFragmentViewModel::class.java
            5 -> EnterEmailOrPhoneForOTPFragmentViewModel::class.java
            6 -> ProfileFragmentViewModel::class.java
            7 -> ProfileFragmentViewModel::class.java
            8 -> ProfileFragmentViewModel::class.java
            9 -> ProfileFragmentViewModel::class.java
            10 -> ProfileFragmentViewModel::class.java
            11 -> ScanAndPayViewModel::class.java
            12 -> ScanAndPayViewModel::class.java
            13 -> ScanAndPayViewModel::class.java
            else -> NewPinFragmentViewModel::class.java
        }

        /**
         * The names line up by number with the branches of invoke. For example, 8 is parseData,
         * the profile QR handler, and type 0 takes the else name.
         */
        fun nameOf(handlerType: Int): String = when (handlerType) {
            1 -> "parseUnbarResponse"
            2 -> "parseSqaTokenResponse"
            3 -> "parseLookUpResponse"
            4 -> "onSendOTPResponse"
            5 -> "updateEmailResponse"
            6 -> "parseAccountsListData"
            7 -> "parseProfileData"
            8 -> "parseData"
            9 -> "parseUploadImageData"
            10 -> "onWalletCreationResponse"
            11 -> "parseAccountsData"
            12 -> "parseMerchantDetails"
            13 -> "parseQrData"
            else -> "parseSessionTokenResponse"
        }

        /**
         * Each descriptor takes a ResultState and returns the type its branch in invoke yields.
         * For example, Z (boolean) goes with 9, which returns false, and V goes with 10 and with
         * the else case, which both return Unit.
         */
        fun signatureOf(handlerType: Int): String = when (handlerType) {
            1 -> "parseUnbarResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            2 -> "parseSqaTokenResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            3 -> "parseLookUpResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            4 -> "onSendOTPResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            5 -> "updateEmailResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)Ljava/lang/String;"
            6 -> "parseAccountsListData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            7 -> "parseProfileData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/datalayer/network/model/response/profile/AccountDataResponse;"
            8 -> "parseData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Ljava/lang/String;"
            9 -> "parseUploadImageData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Z"
            10 -> "onWalletCreationResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)V"
            11 -> "parseAccountsData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/data/ResultState;"
            12 -> "parseMerchantDetails(Lcom/zalmevex/africa/selfcare/data/ResultState;)Lcom/zalmevex/africa/selfcare/feature/payment/dto/local/PaymentData;"
            13 -> "parseQrData(Lcom/zalmevex/africa/selfcare/data/ResultState;)Ljava/lang/String;"
            else -> "parseSessionTokenResponse(Lcom/zalmevex/africa/selfcare/data/ResultState;)V"
        }
    }

}
