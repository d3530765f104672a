/*
 * Handles the events of the transfer-to-other-account screen, with one instance bound to each
 * event stream by an integer. It routes each delivered value to a matching action: the contact
 * picker or a permission request, bank or expense-category picker screens, account-lookup and
 * expense-category requests, deep-link navigation, or building PaymentData and starting
 * PaymentActivity. The branches share state through the fragment's two view models.
 * TransferOtherAccViewModel (viewModel) holds inputs such as accountNumberInput, selectedTotal and
 * acountLokkupResult. SettingsViewModel (walletViewModel) holds the chosen bank in
 * navigationEvents2, the validated account in countState and the category in closeEvents. The
 * payment branch reads values written by the bank and lookup branches, so anything those steps
 * have not yet set comes through as null.
 */
package app.hilt.fragments

import app.binding.TextFormat
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.notify.BooleanUtils
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.GetExpenseCategoryResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.google.gson.JsonObject
import requests.RequestDispatcher
import app.requests.RequestDispatcher as ExpenseCategoryRequests
import binding.ObservableValue
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputFilter
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import java.util.regex.Pattern

/**
 * Observer callbacks of [TransferOtherAccFragment]; [branch] selects which event is handled.
 */
class OtherAccObserver(
    private val fragment: TransferOtherAccFragment,
    private val branch: Int,
) : Function1<Any?, Unit> {
    /**
     * Each instance handles one event, chosen by branch: 0 is iconClickEvent, 1 is
     * accountNumberEvent, 2 is messageClickEvent, 3 is expenseCategories, 4 is
     * walletViewModel.navigationEvents2, 5 is walletViewModel.dialogEvents, 6 is buttonClickEvent, 7 is
     * pairEvents, and any other value (8 in the fragment) is acountLokkupResult. Each branch
     * casts value to its own type, so a value of another type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // The nested checks compare branch with 0 through 7 in turn, and the innermost else takes
        // every other value, which the fragment passes as 8 for acountLokkupResult.
        if (branch != 0) {
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3) {
                        if (branch != 4) {
                            if (branch != 5) {
                                if (branch != 6) {
                                    if (branch != 7) {
                                        val walletState = value as ResultState<*>
                                        // Points walletViewModel.countState at
                                        // viewModel.validatedNuban, so every later countState read
                                        // in the button branch sees the validated account object.
                                        fragment.walletViewModel.countState =
                                            fragment.viewModel.validatedNuban
                                    } else {
                                        // pair.first is the module type of the deep link and
                                        // pair.second is an optional Bundle of extras.
                                        val pair = value as Pair<*, *>
                                        val requireActivity: FragmentActivity = fragment.requireActivity()
                                        val module: String = pair.first as String
                                        // The request code is read from the rc_house_details
                                        // integer resource and written into the URI as text.
                                        val integer: Int = fragment
                                            .resources
                                            .getInteger(
                                                R.integer.rc_house_details,
                                            )
                                        val uriBuilder: DeepLinkUri = DeepLinkUri()
                                        uriBuilder.setModuleType(
                                            module,
                                        )
                                        uriBuilder.resultText = true.toString()
                                        uriBuilder.requestCode = integer.toString()
                                        // DeepLinkUri takes these fields as text, so resultText
                                        // becomes "true" and resultCode becomes "-1", the value of
                                        // Activity.RESULT_OK.
                                        uriBuilder.resultCode = (-1).toString()
                                        // Navigates from the host activity with the built URI,
                                        // passing the pair's Bundle as extras, which may be null.
                                        AppNavigator.navigate(
                                            requireActivity,
                                            uriBuilder.buildUri(),
                                            pair.second as Bundle?,
                                        )
                                    }
                                } else {
                                    // Button press: the bankCode input is copied into
                                    // walletViewModel.title, which later becomes the payment
                                    // comments, and loading is cleared before the amount is
                                    // checked.
                                    val unit: Unit? = value as Unit?
                                    fragment.walletViewModel.title =
                                        fragment.viewModel.bankCode.value as String?
                                    fragment
                                        .walletViewModel
                                        .loadingState
                                        .setValue(
                                            false,
                                        )
                                    // The amount text is read from viewModel.countryCode, and a
                                    // null or non-numeric value counts as 0.0. For example,
                                    // "100.5" fails the check and nothing opens, while "150"
                                    // passes.
                                    val amountText: String? = fragment.viewModel.countryCode.value as String?
                                    val defaultAmount = 0.0
                                    // Only amounts of at least 101 continue to the payment screen
                                    if ((amountText?.toDoubleOrNull() ?: 0.0) >= 101.0) {
                                        val paymentData: PaymentData = PaymentData()
                                        val amountValue: String? = fragment.viewModel.countryCode.value as String?
                                        paymentData.amount = amountValue?.toDouble() ?: defaultAmount
                                        paymentData.currency = PrefUtils.getCurrency2()
                                        paymentData.countryCode = PrefUtils.getCountryCode()
                                        // The registered number comes from app preferences, with
                                        // an empty string when none is stored.
                                        paymentData.msisdn = PrefUtils.getAppString(
                                            "airtelappregisterednumber",
                                            "",
                                        )
                                        // A fresh random UUID on each button press gives each
                                        // payment its own external id.
                                        paymentData.externalId = UUID
                                            .randomUUID()
                                            .toString()
                                        // walletViewModel.errorText is used as the deep link flow
                                        // type, and null becomes an empty string.
                                        val errorText: String? = fragment.walletViewModel.errorText
                                        paymentData.deeplinkFlowType = errorText ?: ""
                                        // Bank name and code both come from the bank held in
                                        // walletViewModel.navigationEvents2, and both stay null if
                                        // none was chosen.
                                        val bankData: BankListData? = fragment
                                            .walletViewModel
                                            .navigationEvents2
                                            .value as BankListData?
                                        paymentData.bankName = bankData?.name
                                        val bankData2: BankListData? = fragment
                                            .walletViewModel
                                            .navigationEvents2
                                            .value as BankListData?
                                        paymentData.bankCode = bankData2?.code
                                        // A non-empty closeEvents value is taken as the expense
                                        // category code. A null or empty value falls back to
                                        // "misc".
                                        val charSequence: CharSequence? = fragment
                                            .walletViewModel
                                            .closeEvents
                                            .value as CharSequence?
                                        if (charSequence != null && charSequence.length != 0) {
                                            paymentData.expenseCategoryCode = fragment
                                                .walletViewModel
                                                .closeEvents
                                                .value as String
                                        } else {
                                            paymentData.expenseCategoryCode = "misc"
                                        }
                                        // partnerName, payAddress and processedBySwitch come from
                                        // the validated account in countState, and each is null
                                        // when countState holds no account.
                                        paymentData.partnerName = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.name
                                        // This is the bankCode input copied into title at the
                                        // start of this branch.
                                        paymentData.comments = fragment
                                            .walletViewModel
                                            .title
                                        paymentData.subscriberMsisdn = ""
                                        paymentData.payAddress = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.payAddress
                                        paymentData.processedBySwitch = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.processedBySwitch
                                        // The receiver describes the destination account. Name,
                                        // type, msisdn and branch code come from countState, the
                                        // bank code from navigationEvents2, and the account number
                                        // from the lookup result.
                                        val receiver: Receiver = Receiver()
                                        receiver.name = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.name
                                        // The account number comes from acountLokkupResult, not
                                        // countState, and only when that holds
                                        // ResultState.Success. Any other state leaves accountNo
                                        // null.
                                        val obj: Any? = fragment.viewModel.acountLokkupResult.value
                                        val success = obj as? ResultState.Success<*>
                                        receiver.accountNo = (success?.data as ValidateNuban?)?.accountNo
                                        receiver.accountType = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.accountType
                                        receiver.code = (
                                            fragment
                                                .walletViewModel
                                                .navigationEvents2
                                                .value as BankListData?
                                            )?.code
                                        // receiver.msisdn is set only when the validated account
                                        // has a non-empty msisdn; otherwise Receiver keeps
                                        // whatever it was built with.
                                        val validateNuban: ValidateNuban? = fragment
                                            .walletViewModel
                                            .countState
                                            .value as ValidateNuban?
                                        if (validateNuban != null) {
                                            val msisdn: String? = validateNuban.msisdn
                                            if (msisdn != null && msisdn.length > 0) {
                                                receiver.msisdn = (
                                                    fragment
                                                        .walletViewModel
                                                        .countState
                                                        .value as ValidateNuban?
                                                    )?.msisdn
                                            }
                                        }
                                        // Branch code applies only when the account type is
                                        // "ACCOUNT", compared ignoring case. A null accountType
                                        // never matches, because String?.equals on null is true
                                        // only for a null argument.
                                        val accountType: String? = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.accountType
                                        if (accountType.equals("ACCOUNT", ignoreCase = true)) {
                                            val branchCode: String? = (
                                                fragment
                                                    .walletViewModel
                                                    .countState
                                                    .value as ValidateNuban?
                                                )?.branchCode
                                            // If TextFormat.isNotEmpty accepts the branch code it
                                            // is copied; otherwise "000" is used. For example,
                                            // type "account" with an empty branch code gives
                                            // "000".
                                            if (TextFormat.isNotEmpty(
                                                    branchCode,
                                                )
                                            ) {
                                                receiver.branchCode = (
                                                    fragment
                                                        .walletViewModel
                                                        .countState
                                                        .value as ValidateNuban?
                                                    )?.branchCode
                                            } else {
                                                receiver.branchCode = "000"
                                            }
                                        }
                                        paymentData.receiver = receiver
                                        // toString is called on a nullable value, so a missing
                                        // account or flow type becomes the text "null" rather than
                                        // null.
                                        paymentData.flowType = (
                                            (
                                                fragment
                                                    .walletViewModel
                                                    .countState
                                                    .value as ValidateNuban?
                                                )?.flowType
                                            ).toString()
                                        paymentData.referenceNumber = (
                                            fragment
                                                .walletViewModel
                                                .countState
                                                .value as ValidateNuban?
                                            )?.referenceNumber
                                        // The transfer type follows walletViewModel.enabled, the
                                        // same flag the fragment's onCreate uses to set
                                        // isOtherAccount and choose the labels.
                                        if (BooleanUtils.isTrue(fragment.walletViewModel.enabled)) {
                                            paymentData.transferType = "SC_2_PSB"
                                        } else {
                                            paymentData.transferType = "SC_2_ACCOUNT"
                                        }
                                        val requireActivity2: FragmentActivity =
                                            fragment.requireActivity()
                                        // PaymentData travels as an extra under
                                        // "INTENT_KEY_PAYMENT_DATA". The activity is started with
                                        // startActivity, so no result comes back to this screen.
                                        val intent: Intent = Intent(
                                            requireActivity2,
                                            PaymentActivity::class.java,
                                        )
                                        intent.putExtra(
                                            "INTENT_KEY_PAYMENT_DATA",
                                            paymentData,
                                        )
                                        fragment
                                            .startActivity(
                                                intent,
                                            )
                                    }
                                }
                            } else {
                                // Text from walletViewModel.dialogEvents replaces
                                // beneficiaryInput. Choosing a bank later resets that value to
                                // "Miscellaneous".
                                val str: String = value as String
                                fragment
                                    .viewModel
                                    .beneficiaryInput.let { it as ObservableValue<Any?> }
                                    .setValue(
                                        str,
                                    )
                            }
                        } else {
                            // Bank selected. Transfer is enabled, the bank is stored in
                            // selectedTotal, and its name is shown in enteredWalletNoData before any
                            // lookup starts.
                            val bankListData: BankListData = value as BankListData
                            fragment.viewModel.isTransferMoneyEnabled.set(
                                true,
                            )
                            fragment.viewModel.selectedTotal.setValue(
                                bankListData,
                            )
                            fragment.viewModel.enteredWalletNoData.setValue(
                                bankListData.name,
                            )
                            // The lookup starts only when account number text is present and at
                            // least as long as the configured phoneNumberLength; otherwise
                            // isAccountValid is set to false and no request is sent.
                            val viewModel: TransferOtherAccViewModel = fragment.viewModel
                            val txt = viewModel.accountNumberInput
                            val value2: String? = txt.value as String?
                            if (TextFormat.isNotEmpty(value2)) {
                                // Length of the entered account number, where null counts as 0.
                                val length: Int = (value2 ?: "").length
                                val configResponse: AppConfigCountryDataModel? = StringUtils.countryConfig()
                                configResponse?.phoneNumberRegex
                                configResponse?.optionalPhoneNumberRegex
                                configResponse?.agentNumberRegex
                                configResponse?.tillNumberRegex
                                val maxLengthConfig: AppConfigCountryDataModel? =
                                    StringUtils.countryConfig()
                                val number: Int =
                                    if (maxLengthConfig != null) {
                                        val phoneNumberLength: String? =
                                            maxLengthConfig.phoneNumberLength
                                        phoneNumberLength?.toInt() ?: 0
                                    } else {
                                        0
                                    }
                                InputFilter.LengthFilter(
                                    number,
                                )
                                configResponse?.voutcherScratchRegex
                                // A missing config or length gives "0", so any non-empty input
                                // passes, while non-numeric text makes toInt throw
                                // NumberFormatException. With "10", a 9-digit entry marks the
                                // account invalid and a 10-digit entry continues.
                                val phoneNumberLength: String =
                                    configResponse?.phoneNumberLength ?: "0"
                                if (length >= phoneNumberLength.toInt()) {
                                    // The bank just stored in selectedTotal is read back. A bank
                                    // with a null or empty name skips the request without setting
                                    // isAccountValid.
                                    val txt3 = viewModel.selectedTotal
                                    val bankData: BankListData? = txt3.value as BankListData?
                                    val string: String? = bankData?.name
                                    if (string != null && string.length != 0) {
                                        viewModel.resetState()
                                        viewModel.setLoading(
                                            true,
                                        )
                                        // The request body starts with every device info entry,
                                        // each value cast to String?.
                                        val requestParams: JsonObject = JsonObject()
                                        val deviceInfo = DeviceUtils.getDeviceInfo()
                                        for (param in deviceInfo.keys) {
                                            requestParams.addProperty(
                                                param,
                                                deviceInfo[param] as String?,
                                            )
                                        }
                                        val selectedPsb: String? = viewModel.selectedPsb
                                        // selectedPsb was set in onCreate from
                                        // walletViewModel.cevaNubanRegex. A malformed pattern
                                        // makes Pattern.compile throw PatternSyntaxException.
                                        val compile: Pattern =
                                            Pattern.compile(
                                                selectedPsb ?: "",
                                            )
                                        val value4: String? = txt.value as String?
                                        // The lookup type follows which configured pattern the entered number matches
                                        val type: String =
                                            if (compile
                                                    .matcher(value4 ?: "")
                                                    .matches()
                                            ) {
                                                "CEVAAGENT"
                                            } else {
                                                // The patterns are checked in order: a selectedPsb
                                                // match gives "CEVAAGENT", otherwise a
                                                // selectedWallet match gives "NUBAN", otherwise
                                                // "BOTH". Input that matches both patterns is
                                                // therefore typed "CEVAAGENT".
                                                val selectedWallet: String? = viewModel.selectedWallet
                                                val compile2: Pattern =
                                                    Pattern.compile(
                                                        selectedWallet ?: "",
                                                    )
                                                val value5: String? = txt.value as String?
                                                if (compile2
                                                        .matcher(value5 ?: "")
                                                        .matches()
                                                ) {
                                                    "NUBAN"
                                                } else {
                                                    "BOTH"
                                                }
                                            }
                                        requestParams.addProperty(
                                            "type",
                                            type,
                                        )
                                        requestParams.addProperty(
                                            "msisdn",
                                            PrefUtils.getAppString(
                                                "airtelappregisterednumber",
                                                "",
                                            ),
                                        )
                                        requestParams.addProperty(
                                            "number",
                                            txt.value as String?,
                                        )
                                        // tenantId, bankCode and isPsbBank come from the selected
                                        // bank. Gson's addProperty stores a null value as JSON
                                        // null rather than dropping the key.
                                        requestParams.addProperty(
                                            "tenantId",
                                            (txt3.value as BankListData?)?.tanentId,
                                        )
                                        requestParams.addProperty(
                                            "bankCode",
                                            (txt3.value as BankListData?)?.code,
                                        )
                                        requestParams.addProperty(
                                            "isPsbBank",
                                            (txt3.value as BankListData?)?.psbBank,
                                        )
                                        // The result is delivered into accountLookupLiveData. The
                                        // fragment observes it through acountLokkupResult, which
                                        // is handled by the last branch.
                                        RequestDispatcher.dispatch(
                                            viewModel.accountLookupLiveData,
                                            requestParams,
                                        )
                                    }
                                } else {
                                    // Input shorter than phoneNumberLength marks the account
                                    // invalid and sends no request.
                                    viewModel
                                        .isAccountValid.setValue(
                                            false,
                                        )
                                }
                            } else {
                                // An empty account number also marks the account invalid.
                                viewModel.isAccountValid.setValue(
                                    false,
                                )
                            }
                            // This runs whether or not a lookup was sent. It marks a bank as
                            // chosen and resets the beneficiary to "Miscellaneous", replacing any
                            // text set earlier through dialogEvents.
                            fragment
                                .viewModel
                                .bankSelected
                                .setValue(true)
                            (fragment.viewModel.beneficiaryInput as ObservableValue<Any?>).setValue(
                                "Miscellaneous",
                            )
                        }
                    } else {
                        // A null response does nothing. Otherwise the categories are stored in
                        // walletViewModel.items and the toolbar title is set before navigating, so
                        // both are in place when the picker opens.
                        val expenseCategoryResponse: GetExpenseCategoryResponseModel? =
                            value as GetExpenseCategoryResponseModel?
                        if (expenseCategoryResponse != null) {
                            fragment.walletViewModel.items = expenseCategoryResponse.categories
                            fragment
                                .walletViewModel
                                .toolbarTitle
                                .setValue("Select Expense Category")
                            val requireActivity3: FragmentActivity = fragment.requireActivity()
                            // Same builder and arguments as the wallet picker in the
                            // account-number branch, but targeting SelectExpenseCategoryFragment,
                            // with no extras bundle.
                            val uri2: Uri? = DeepLinkUris.buildTransactUriWithExtras(
                                "SelectExpenseCategoryFragment",
                                2131362412,
                                null,
                                true,
                            )
                            AppNavigator.navigate(
                                requireActivity3,
                                uri2,
                                null,
                            )
                        }
                    }
                } else {
                    // Message click: loading is switched on, then a body holding every device info
                    // entry plus the registered msisdn is built for the expense category request.
                    val unit2: Unit? = value as Unit?
                    val viewModel2: TransferOtherAccViewModel =
                        fragment.viewModel
                    viewModel2.setLoading(true)
                    val requestParams3: JsonObject = JsonObject()
                    val deviceInfo = DeviceUtils.getDeviceInfo()
                    for (param2 in deviceInfo.keys) {
                        requestParams3.addProperty(
                            param2,
                            deviceInfo[param2] as String?,
                        )
                    }
                    requestParams3.addProperty(
                        "msisdn",
                        PrefUtils.getAppString("airtelappregisterednumber", ""),
                    )
                    val requestParams4: JsonObject = requestParams3
                    // The result is delivered into walletdata.
                    ExpenseCategoryRequests.dispatch(
                        viewModel2.walletdata,
                        requestParams4,
                    )
                }
            } else {
                // Account number click: the delivered String is stored as walletViewModel.query.
                // Transfer stays disabled until the bank branch sets it back to true, and the
                // wallet picker opens.
                fragment.walletViewModel.query = value as String
                fragment
                    .viewModel
                    .isTransferMoneyEnabled
                    .set(false)
                fragment
                    .walletViewModel
                    .loadingState
                    .setValue(false)
                val activity: FragmentActivity = fragment.requireActivity()
                val uri: Uri? = DeepLinkUris.buildTransactUriWithExtras(
                    "SelectWalletFragment",
                    2131362412,
                    null,
                    true,
                )
                AppNavigator.navigate(
                    activity,
                    uri,
                    null,
                )
            }
        } else {
            // Icon click: READ_CONTACTS decides whether to pick now or ask first. On a grant, the
            // fragment's onRequestPermissionsResult opens the same picker with the same request
            // code.
            value as Unit?
            val permissions = arrayOf("android.permission.READ_CONTACTS")
            // Open the contact picker when allowed, otherwise ask for the permission first
            if (AppUtils.hasPermissions(fragment.context, *permissions)) {
                val intent: Intent = Intent(
                    "android.intent.action.PICK",
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                )
                // This uses the rc_read_contacts request code, the same code the fragment's
                // onActivityResult checks before reading the picked contact.
                fragment.requireActivity().startActivityForResult(
                    intent,
                    AppResources.resources.getInteger(R.integer.rc_read_contacts),
                )
            } else {
                fragment.requestAppPermissions(
                    AppResources.resources.getInteger(R.integer.rc_read_contacts),
                    permissions,
                )
            }
        }
    }
}
