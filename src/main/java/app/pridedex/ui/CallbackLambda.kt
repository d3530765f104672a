/*
 * Runs one of nine click or confirm actions, chosen by the integer kind, using up to three untyped
 * captured values that each branch casts to the types it expects. The branches open a PIN sheet
 * for a savings deposit or withdrawal, pass a chart bar's totals on, hand a chosen month or date
 * to a callback, continue from face capture, ask for camera access or open the app's settings,
 * store OTP verification data and navigate on, hide the keyboard and continue, or submit the
 * verify-user-details form. Kind 6 writes Amount.commonUserData, and the default branch later
 * reads from that same shared holder to build its requests. The file-wide opt-in covers the
 * experimental Material3 DatePickerState used by kind 3.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.pridedex.ui

import kotlinx.coroutines.launch

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.util2.DeepLinkUris
import app.directions.OtpVerifiedDirection
import expense.DayExpense
import app.ralrilio.FacialCaptureFragmentArgs
import app.ralrilio.FacialCaptureScreenState
import app.ralrilio.OnUseImage
import androidx.compose.ui.focus.FocusRequester
import app.holders.Amount
import app.holders.CommonUserData
import app.holders.FieldValue
import app.holders.MissingField
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.Navigation
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import androidx.compose.material3.DatePickerState
import app.onboarding.verifyuser.SubmitWalletUpdateLambda
import app.onboarding.verifyuser.VerifyUserDetailsLoader
import app.onboarding.verifyuser.VerifyUserDetailsState
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.ResumeWalletRequestModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsViewModel
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.Balance
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.time.Month
import java.time.YearMonth
import java.util.UUID

/**
 * Click and confirm callbacks shared by several screens; [kind] selects which one runs.
 */
class CallbackLambda(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : () -> Unit {
    /**
     * Casts to generic function types such as ((String, String) -> Unit) are not checked at
     * runtime because of erasure, so a wrongly typed captured value fails only when it is invoked,
     * not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each kind gives captured1 to captured3 a different meaning, so a caller that pairs a
        // kind with the wrong values gets a ClassCastException here.
        when (kind) {
            // Builds the payment for a savings deposit or withdrawal and opens the PIN sheet on
            // the fragment's activity.
            0 -> run {
                val this_ = captured1 as AmountInputFragment
                val uiState = captured2 as State<*>
                val formState = captured3 as State<*>
                AnalyticsUtils.logEvent("smart_saver_proceed_clicked_already_user")
                val onboardingUi = (uiState.value as PrideDexOnboardingScreenState)
                val walletBalance = onboardingUi.prideDexConfigResponse
                // Turns the display balance into a number: "<b>₦1,234.50</b>" loses its tags to
                // give "₦1,234.50", loses its comma to give "₦1234.50", loses the "₦" prefix after
                // trimming to give "1234.50", and parses as 1234.5. Anything that still does not
                // parse, or a missing config or balance, becomes 0.0.
                val balanceDouble = walletBalance?.balance?.replace("<.*?>".toRegex(), "")
                    ?.replace(",", "")
                    ?.trim()
                    ?.removePrefix("₦")
                    ?.trim()
                    ?.toDoubleOrNull() ?: 0.0
                val paymentData = PaymentData().apply {
                    val formCell = (formState.value as AmountInputScreenState)
                    val amountInput = formCell.amount
                    // A blank amount field is sent as 0.0 rather than null.
                    this.totalAmount = amountInput ?: 0.0
                    this.currency = PrefUtils.getCurrency2()
                    this.countryCode = PrefUtils.getCountryCode()
                    this.msisdn = AppUtils.getMsisdn()
                    // Each click gets a fresh random external id, so two attempts never share one.
                    this.externalId = UUID.randomUUID().toString()
                    this.addFavourite = false
                    val currencyCode = PrefUtils.getCurrency2()
                    // The same isWithdrawal flag picks both this balance and the flow type below.
                    // Withdrawals use the parsed display balance, and deposits use walletBalance,
                    // which is null when the config or that field is missing.
                    this.balance = Balance(
                        currencyCode,
                        if (this_.viewModel.isWithdrawal) {
                            balanceDouble
                        } else {
                            walletBalance?.walletBalance?.toDouble()
                        }
                    )
                }
                val verifyPinBottomSheet = VerifyPinBottomSheet()
                // The fragment itself is the callback, so it must implement whatever callback type
                // the sheet declares.
                verifyPinBottomSheet.callback = this_
                verifyPinBottomSheet.arguments =
                    Bundle().apply {
                        // putParcelable requires PaymentData to be Parcelable so it can travel in
                        // the sheet's arguments.
                        putParcelable(
                            "INTENT_PAYMENT_DATA",
                            paymentData
                        )
                        putInt(
                            "INTENT_VERIFY_PIN_FLOW_TYPE",
                            if (this_.viewModel.isWithdrawal) VerifyPinFlowType.SAVINGS_ACCOUNT_WITHDRAW.id else VerifyPinFlowType.SAVINGS_ACCOUNT_DEPOSIT.id
                        )
                    }
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val fragmentManager = this_.requireActivity().supportFragmentManager
                verifyPinBottomSheet.show(fragmentManager, "PrideDexFragment")
            }

            // Passes the tapped bar's total and the selected day's total to onBarClick as strings.
            // When no day is selected, the second argument is "0".
            1 -> run {
                val onBarClick = captured1 as ((String, String) -> Unit)
                val day = captured2 as DayExpense
                val selectedDay = captured3 as DayExpense?
                val dayStr = day.totalAmount().toString()
                val selectedStr = selectedDay?.totalAmount()?.toString() ?: "0"
                onBarClick.invoke(dayStr, selectedStr)
            }

            2 -> run {
                val onMonthSelected = captured1 as ((YearMonth) -> Unit)
                // Does nothing until a month is chosen. The year is read from its state holder.
                val selectedMonth = captured2 as MutableState<*>
                // The unchecked cast to MutableState<Int> is only tested when the value is read as
                // an Int in YearMonth.of. YearMonth.of throws DateTimeException for a year outside
                // the supported range.
                val selectedYear = captured3 as MutableState<Int>
                (selectedMonth.value as Month?)?.let { month ->
                    onMonthSelected(YearMonth.of(selectedYear.value, month))
                }
            }

            // Confirm action of a date picker.
            3 -> run {
                val onDateSelected = captured1 as ((Long?) -> Unit)
                val state = captured2 as DatePickerState
                val onDismiss = captured3 as (() -> Unit)
                // selectedDateMillis is null when no date is picked, and that null is passed on as
                // is. The selection is delivered before onDismiss runs.
                onDateSelected(state.selectedDateMillis)
                onDismiss()
            }

            // Continues from face capture only once an image URI exists. With a null imageUri the
            // click does nothing.
            4 -> run {
                val uiState = captured1 as FacialCaptureScreenState
                val args = captured2 as FacialCaptureFragmentArgs
                val onNavigate = captured3 as ((OnUseImage) -> Unit)
                uiState.imageUri?.let { uri ->
                    onNavigate(OnUseImage(uri, args))
                }
            }

            // Once camera permission is permanently denied, the system no longer shows the request
            // dialog. In that case the user is sent to this app's details page in Settings, and
            // otherwise the permission is requested again.
            5 -> run {
                val isPermanentlyDenied = captured1 as MutableState<*>
                val context = captured2 as Context
                val cameraPermissionLauncher = captured3 as ActivityResultLauncher<String>
                when (isPermanentlyDenied.value as Boolean) {
                    true -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // Uri.fromParts("package", packageName, null) builds a "package:" URI
                            // that points the settings screen at this app.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    }

                    else -> {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }

            // Copies the OTP verification result into the shared Amount.commonUserData, which the
            // default branch later reads, and then always navigates. A null result leaves the
            // holder unchanged.
            6 -> run {
                val verification = captured2 as VerifyOtpResponseModel.Data?
                val view = captured3 as ComposeView
                if (verification != null) {
                    // Null entries in missingFields and in each field's values stay null in the
                    // copied lists. currentWalletType falls back to "TIER1". isPrimaryId and
                    // isSecondaryId are true whenever the matching id type is non-null.
                    Amount.commonUserData = CommonUserData(
                        dob = verification.dob,
                        faceImage = verification.faceImage,
                        firstName = verification.firstName,
                        gender = verification.gender,
                        lastName = verification.lastName,
                        middleName = verification.middleName,
                        missingFields = verification.missingFields?.map { missingField ->
                            missingField?.let { field ->
                                MissingField(
                                    name = field.name,
                                    placeholder = field.placeholder,
                                    prefilledData = field.prefilledData,
                                    type = field.type,
                                    values = field.values?.map { value ->
                                        value?.let {
                                            // The arguments are positional, so their order must
                                            // match FieldValue's constructor parameters.
                                            FieldValue(
                                                value.displayText,
                                                value.key,
                                                value.state,
                                                value.value,
                                                value.isNationalIdRequired,
                                                value.hasChild,
                                                value.id
                                            )
                                        }
                                    }
                                )
                            }
                        },
                        msisdn = verification.msisdn,
                        nationality = verification.nationality,
                        primaryIdNumber = verification.primaryIdNumber,
                        secondaryIdNumber = verification.secondaryIdNumber,
                        walletToken = verification.walletToken,
                        currentWalletType = verification.wallet?.walletProfile?.walletType
                            ?: "TIER1",
                        processInstanceId = verification.processInstanceId,
                        primaryIdType = verification.primaryIdType,
                        secondaryIdType = verification.secondaryIdType,
                        isPrimaryId = verification.primaryIdType != null,
                        isSecondaryId = verification.secondaryIdType != null
                    )
                }
                // findNavController throws IllegalStateException if the view is not inside a
                // navigation host.
                Navigation.findNavController(view).navigate(OtpVerifiedDirection())
            }

            // Hides the keyboard if one is available, moves focus, and only then runs the continue
            // callback.
            7 -> run {
                val keyboardController = captured1 as SoftwareKeyboardController?
                val focusRequester = captured2 as FocusRequester
                val onContinueButtonClick = captured3 as (() -> Unit)
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                // requestFocus throws IllegalStateException if the FocusRequester is not attached
                // to any composable.
                focusRequester.requestFocus()
                onContinueButtonClick()
            }

            else -> run {
                // Every kind outside 0 to 7, negative values included, submits the
                // verify-user-details form. The flow flags are read from the fragment's viewModel,
                // while state updates and loading go through the captured viewModel.
                val this_ = captured1 as VerifyUserDetailsFragment
                val viewModel = captured2 as VerifyUserDetailsViewModel
                val currentUiState = captured3 as VerifyUserDetailsState
                // The checks run in order, so the ElreLia flow wins even when hasExistingWallet is
                // also true.
                when {
                    this_.viewModel.isElreLiaFlow -> {
                        this_.viewModel.elreLiaRequest.addressLine1 =
                            currentUiState.missingFieldsMap["Address Line 1"] as String?
                        this_.viewModel.elreLiaRequest.addressLine2 =
                            currentUiState.missingFieldsMap["Address Line 2"] as String?
                        this_.viewModel.elreLiaRequest.addressLine3 =
                            currentUiState.missingFieldsMap["Address Line 3"] as String?
                        this_.viewModel.elreLiaRequest.lga =
                            currentUiState.missingFieldsMap["LGA"] as String?
                        this_.viewModel.elreLiaRequest.city =
                            currentUiState.missingFieldsMap["City"] as String?
                        this_.viewModel.elreLiaRequest.state =
                            currentUiState.missingFieldsMap["State"] as String?
                        this_.viewModel.elreLiaRequest.email =
                            currentUiState.missingFieldsMap["Email"] as String?
                        this_.viewModel.elreLiaRequest.motherMaidenName =
                            currentUiState.missingFieldsMap["Mother\u2019s Maiden Name"] as String?
                        val bundle = Bundle().apply {
                            // Flags passed to the NIN slip screen's arguments.
                            putBoolean("isFromOnboarding", false)
                            putBoolean("isTierThreeJourney", true)
                        }
                        // Opens the NIN slip screen through a deep-link URI instead of a submit
                        // request.
                        AppNavigator.navigate(
                            this_.requireActivity(),
                            DeepLinkUris.buildFragmentUri(
                                "ElreLiaNinSlipFragment",
                                R.id.elreLiaNinSlipFragment,
                                bundle,
                                false
                            ),
                            null
                        )
                    }

                    // hasExistingWallet is nullable, so a null value falls through to the
                    // resume-wallet branch.
                    this_.viewModel.hasExistingWallet == true -> {
                        val uiStateFlow = viewModel.uiState
                        // This is a compare-and-set retry loop, the same as
                        // MutableStateFlow.update. If another writer changes the state between the
                        // read and the set, the copy with submitClicked = true is rebuilt from the
                        // newer state, so that change is not lost.
                        while (true) {
                            val currentState = uiStateFlow.value
                            if (uiStateFlow.compareAndSet(
                                    currentState,
                                    (currentState as VerifyUserDetailsState).copy(submitClicked = true)
                                )
                            ) {
                                break
                            }
                        }
                        val requestModel = WellaNorUpdateRequest()
                        // From here the form values are read from the live flow value after
                        // submitClicked was set, not from currentUiState.
                        requestModel.addressLine1 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 1"] as String?
                        requestModel.addressLine2 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 2"] as String?
                        requestModel.addressLine3 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 3"] as String?
                        requestModel.city = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["City"] as String?
                        requestModel.email = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Email"] as String?
                        requestModel.lga = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["LGA"] as String?
                        requestModel.t1ToT3UpgradeFlag = null
                        requestModel.motherMaidenName = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Mother\u2019s Maiden Name"] as String?
                        requestModel.kycStatus = Amount.commonUserData.kycStatus ?: "FULL"
                        // If the holder has no msisdn, a stored preference string is used, and it
                        // is empty when that preference was never saved.
                        requestModel.msisdn = Amount.commonUserData.msisdn
                            ?: PrefUtils.getString("airtelappregisterednumber", "")
                        requestModel.currentWalletType = Amount.commonUserData.currentWalletType
                        requestModel.primaryIdNumber = Amount.commonUserData.primaryIdNumber
                        requestModel.primaryIdType = Amount.commonUserData.primaryIdType
                        requestModel.processInstanceId = Amount.commonUserData.processInstanceId
                        requestModel.secondaryIdNumber = Amount.commonUserData.secondaryIdNumber
                        requestModel.secondaryIdType = Amount.commonUserData.secondaryIdType
                        requestModel.faceImage = Amount.commonUserData.faceImage
                        requestModel.sourceOfWealth = Amount.commonUserData.sourceOfWealth
                        requestModel.sourceOfWealthOther = Amount.commonUserData.sourceOfWealthOther
                        requestModel.state = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["State"] as String?
                        requestModel.walletToken = Amount.commonUserData.walletToken
                        // Each submit gets a new transaction id.
                        requestModel.xConsumerTxnId = UUID.randomUUID().toString()
                        // The update runs in viewModelScope, so it is cancelled if the ViewModel
                        // is cleared. The click returns without waiting for it.
                        viewModel.viewModelScope.launch { SubmitWalletUpdateLambda(viewModel, requestModel).invoke() }
                    }

                    else -> {
                        // Resumes wallet creation with the same submitClicked update as the
                        // existing-wallet branch.
                        val uiStateFlow = viewModel.uiState
                        while (true) {
                            val currentState = uiStateFlow.value
                            if (uiStateFlow.compareAndSet(
                                    currentState,
                                    (currentState as VerifyUserDetailsState).copy(submitClicked = true)
                                )
                            ) {
                                break
                            }
                        }
                        // Each device value is cast to String?, and a key missing from the map
                        // becomes null. The IMEI is looked up under whatever key getImeiKey
                        // returns.
                        val deviceMap = DeviceUtils.getDeviceInfo()
                        val userCreation = ResumeWalletRequestModel.UserCreation(
                            deviceid = deviceMap["deviceid"] as String?,
                            appversion = deviceMap["appversion"] as String?,
                            buildNumber = deviceMap["buildNumber"] as String?,
                            carrier = deviceMap["carrier"] as String?,
                            deviceBrand = deviceMap["deviceBrand"] as String?,
                            deviceManufacturer = deviceMap["deviceManufacturer"] as String?,
                            deviceProduct = deviceMap["deviceProduct"] as String?,
                            deviceip = deviceMap["deviceip"] as String?,
                            devicetype = deviceMap["devicetype"] as String?,
                            imei = deviceMap[DeviceUtils.getImeiKey()] as String?,
                            macAddress = deviceMap["macAddress"] as String?,
                            osversion = deviceMap["osversion"] as String?,
                            osystem = deviceMap["osystem"] as String?,
                            resolution = deviceMap["resolution"] as String?
                        )
                        // The request combines device info with wallet data. Address and
                        // emailWithHeading come from the form, and identity fields come from
                        // Amount.commonUserData. walletType is always "TIER1" here. isPrimaryId
                        // and isSecondaryId test whether the id numbers are empty, whereas kind 6
                        // tests whether the id types are null. The last argument is a fresh random
                        // id for each submit.
                        val resumeReq = ResumeWalletRequestModel(
                            userCreation,
                            ResumeWalletRequestModel.WalletCreation(
                                addressLine1 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 1"] as String?,
                                addressLine2 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 2"] as String?,
                                addressLine3 = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Address Line 3"] as String?,
                                city = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["City"] as String?,
                                email = Amount.commonUserData.email,
                                emailWithHeading = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Email"] as String?,
                                isSecondaryId = !Amount.commonUserData.secondaryIdNumber.isNullOrEmpty(),
                                walletType = "TIER1",
                                faceImage = Amount.commonUserData.faceImage,
                                gender = Amount.commonUserData.gender,
                                dob = Amount.commonUserData.dob,
                                hasEmail = !Amount.commonUserData.email.isNullOrEmpty(),
                                isPrimaryId = !Amount.commonUserData.primaryIdNumber.isNullOrEmpty(),
                                hasSecondaryIdNumber = !Amount.commonUserData.secondaryIdNumber.isNullOrEmpty(),
                                lastName = Amount.commonUserData.lastName,
                                lga = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["LGA"] as String?,
                                middleName = Amount.commonUserData.middleName,
                                motherMaidenName = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["Mother\u2019s Maiden Name"] as String?,
                                nationality = Amount.commonUserData.nationality,
                                primaryIdNumber = Amount.commonUserData.primaryIdNumber,
                                primaryIdType = Amount.commonUserData.primaryIdType,
                                processInstanceId = Amount.commonUserData.processInstanceId,
                                secondaryIdNumber = Amount.commonUserData.secondaryIdNumber,
                                secondaryIdType = Amount.commonUserData.secondaryIdType,
                                state = (uiStateFlow.value as VerifyUserDetailsState).missingFieldsMap["State"] as String?,
                                walletToken = Amount.commonUserData.walletToken,
                                sourceOfWealth = Amount.commonUserData.sourceOfWealth
                            ),
                            UUID.randomUUID().toString()
                        )
                        // Loading runs in viewModelScope in the same way as the wallet update, and
                        // the click handler does not wait for the result.
                        viewModel.viewModelScope.launch { VerifyUserDetailsLoader(viewModel, resumeReq).load() }
                    }
                }
            }
        }
    }
}
