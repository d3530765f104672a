/*
 * Collects a user's PIN in a bottom sheet for one of many flows, such as payments, balance views,
 * savings actions and profile, kin or security-question updates. It copies the fragment arguments
 * into a fragment-scoped PinViewModel and maps an integer argument to a VerifyPinFlowType.
 * Depending on that type, it either seeds balance and PIN state directly from the payment data or
 * starts a network request for the balance. It then attaches observers to the view model's
 * LiveData and sets the visibility, title and heading fields that the summary_base layout binds
 * to. The arguments must be read before those fields are set, because every later decision depends
 * on the chosen flow type. All three view models come from one lazily built factory, and an
 * activity-scoped OTP view model supplies the pending request.
 */
package app.payment.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.FunctionObserver
import app.observers.StateObserverAction
import app.databinding.SummaryBaseBinding
import app.listeners.ClickHandler
import app.payment.deeplink.PinViewModel
import app.payment.deeplink.TransferViewModel
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.viewmodel.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.AMBalanceDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.BankData
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.PaymentDataList
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.BottomSheetShowListener
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dynamicview.ViewStateObserver
import javax.inject.Inject

/**
 * Hilt can only attach to this fragment when the hosting activity is also annotated as an entry
 * point; otherwise the fragment fails when it attaches.
 */
@AndroidEntryPoint
class VerifyPinBottomSheet : BottomSheetDialogFragment() {

    /** The screen that opened the sheet; it is told the outcome of the PIN step. */
    var callback: app.notification.BooleanSetter? = null

    /**
     * Scoped to the activity rather than to this sheet, so it holds the same instance other
     * fragments of that activity use; onViewCreated reads its pending request from here.
     */
    val otpViewModel: SharedPayStackVerifyOtpViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SharedPayStackVerifyOtpViewModel::class.java)
    }

    /**
     * The factory (ViewModelInitializer case 0) is built when the lazy view models are first read,
     * which needs the sheet attached.
     */
    val lazyPinFlow = lazy(ViewModelInitializer(this, 0) as () -> ViewModelProvider.Factory)
    /**
     * Each read goes through the same Lazy, so all three view models share a single factory
     * instance that is created on the first access.
     */
    val viewModelFactory get() = lazyPinFlow.value

    /**
     * Also scoped to the activity, so any fragment of the activity that asks for TransferViewModel
     * receives this same instance.
     */
    val pinFlow: TransferViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(TransferViewModel::class.java) }
    /**
     * Scoped to this fragment, so it survives configuration changes but not the removal of the
     * sheet. It is first read in onCreateView, after the sheet is attached and requireActivity is
     * valid.
     */
    val verifyPinViewModel: PinViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PinViewModel::class.java) }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and onViewCreated relies on it being set for the click listener.
     */
    lateinit var viewBinding: SummaryBaseBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the request code stored in the integer resource resumes the
        // payment; cancelled results and other request codes are ignored.
        if (requestCode == AppResources.resources.getInteger(R.integer.integer_request_code) && resultCode == Activity.RESULT_OK) {
            // The token is null when the result carries no Intent or no "transaction_token" extra.
            val otpToken = data?.getStringExtra("transaction_token")
            // If paymentDataState holds no data, the token is discarded, but completePayment below
            // still runs.
            verifyPinViewModel.paymentDataState.get()?.otpValidationToken = otpToken
            verifyPinViewModel.completePayment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero is DialogFragment.STYLE_NORMAL. The style has to be set here, before the dialog is
        // created, or it has no effect on the sheet.
        setStyle(0, R.style.BottomSheetBaseStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.summary_base, container, false)
        // The layout's binding expressions read from verifyPinViewModel, and this is also the
        // first access that creates the view model.
        viewBinding.viewModel = verifyPinViewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single PaymentData argument becomes the payment state as it is.
        arguments?.getParcelable<PaymentData>("INTENT_PAYMENT_DATA")?.let {
            verifyPinViewModel.paymentDataState.set(it)
        }
        // When a PaymentDataList is also present, it is applied second, so its reduced PaymentData
        // replaces the one set just above.
        arguments?.getParcelable<PaymentDataList>("INTENT_PAYMENT_DATA_LIST")?.let {
            val totalPayableAmount = it.totalPayableAmount
            verifyPinViewModel.paymentDataState.set(
                PaymentData(
                    currency = it.currency,
                    amount = if (totalPayableAmount.isNullOrEmpty()) 0.0 else totalPayableAmount.toDouble()
                )
            )
        }
        arguments?.getParcelable<BankData>("INTENT_BANK_DETAIL")?.let {
        }
        // Each of these three assignments writes null when its key is absent, replacing any value
        // the view model already held.
        verifyPinViewModel.securityQuestion = arguments?.getParcelable<SecurityQuestion>("INTENT_SECURITY_QUESTION")
        verifyPinViewModel.alleRix = arguments?.getParcelable<FetchAlleRixResponse>("INTENT_KIN_UPDATED_DETAILS")
        verifyPinViewModel.selectedAnswer = arguments?.getString("INTENT_ID_TYPE")
        // Bundle.getInt returns 0 for a missing key, so this block runs whenever arguments exist.
        // A missing or unknown value falls through to NONE.
        arguments?.getInt("INTENT_VERIFY_PIN_FLOW_TYPE")?.let { type ->
            verifyPinViewModel.verifyPinFlowType = when (type) {
                // Each integer code maps to exactly one flow type; reordering these lines is
                // harmless, but changing a number changes which flow a caller's code selects.
                2 -> VerifyPinFlowType.CHECK_BALANCE
                4 -> VerifyPinFlowType.CHECK_PIN
                6 -> VerifyPinFlowType.VERIFY_PIN
                17 -> VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION
                18 -> VerifyPinFlowType.SET_USER_SECURITY_QUESTION
                19 -> VerifyPinFlowType.SMARTCASH_PAYMENT
                21 -> VerifyPinFlowType.TRANSACTION_HISTORY
                22 -> VerifyPinFlowType.FETCH_KIN_DETAILS
                23 -> VerifyPinFlowType.UPDATE_KIN_DETAILS
                20 -> VerifyPinFlowType.VIEW_BALANCE
                24 -> VerifyPinFlowType.VERIFY_PIN_TRANSACTION
                26 -> VerifyPinFlowType.VERIFY_BANK_PIN
                27 -> VerifyPinFlowType.REQUEST_MONEY
                25 -> VerifyPinFlowType.VIEW_PROFILE_DETAIL
                28 -> VerifyPinFlowType.SAVINGS_ACCOUNT_DEPOSIT
                29 ->VerifyPinFlowType.SAVINGS_ACCOUNT_WITHDRAW
                30 -> VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE

                else -> {
                    // Any unlisted code, for example 1, 3 or 0, selects NONE, which the next when
                    // sends to the balance request branch.
                    VerifyPinFlowType.NONE
                }
            }
            // Only CHECK_BALANCE, CHECK_PIN and NONE reach the else branch among the types the
            // mapping above can produce.
            when (verifyPinViewModel.verifyPinFlowType) {
                VerifyPinFlowType.VIEW_BALANCE,
                VerifyPinFlowType.TRANSACTION_HISTORY,
                VerifyPinFlowType.VIEW_PROFILE_DETAIL,
                VerifyPinFlowType.SET_USER_SECURITY_QUESTION,
                VerifyPinFlowType.REQUEST_MONEY,
                VerifyPinFlowType.VERIFY_BANK_PIN,
                VerifyPinFlowType.UPDATE_KIN_DETAILS,
                VerifyPinFlowType.FETCH_KIN_DETAILS,
                VerifyPinFlowType.VERIFY_PIN,
                VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION ->
                {
                    // These flows show no real balance, so an empty AMBalanceDto is stored before
                    // the PIN step is signalled.
                    verifyPinViewModel.attemptCountState.set(AMBalanceDto())
                    // This is set before its observer is registered below; LiveData still delivers
                    // the latest value to that observer once it becomes active, so the event is
                    // not lost.
                    verifyPinViewModel.pinEventOne.value = true

                }

                VerifyPinFlowType.SMARTCASH_PAYMENT,
                VerifyPinFlowType.VERIFY_PIN_TRANSACTION -> {

                    // If no payment data was passed, nothing in this branch runs, and neither the
                    // balance nor pinEventOne is set.
                    val paymentData = verifyPinViewModel.paymentDataState.get()


                    paymentData?.let {

                        // The balance is treated as sufficient without a check here. A null
                        // balance object becomes the literal string "null", because Kotlin's
                        // nullable toString is used.
                        verifyPinViewModel.attemptCountState.set(
                            AMBalanceDto(
                                balance = it.balance?.balance.toString(),
                                currency = it.balance?.currency,
                                havingSufficientBalance = true
                            )
                        )

                        // balanceText, pinValueState, pinLoadingState and pinEventOne are set in
                        // the same order in all three payment-data branches.
                        verifyPinViewModel.balanceText.set(AppUtils.formatAmount(it.balance?.balance))
                        verifyPinViewModel.pinValueState.set(true)
                        verifyPinViewModel.pinLoadingState.set(true)
                        verifyPinViewModel.pinEventOne.value = true



                    }
                }

                // Deposits and withdrawals seed exactly the same state as the payment branch
                // above, taken from the passed payment data.
                VerifyPinFlowType.SAVINGS_ACCOUNT_DEPOSIT,
                VerifyPinFlowType.SAVINGS_ACCOUNT_WITHDRAW -> {

                    val paymentData = verifyPinViewModel.paymentDataState.get()


                    paymentData?.let {

                        verifyPinViewModel.attemptCountState.set(
                            AMBalanceDto(
                                balance = it.balance?.balance.toString(),
                                currency = it.balance?.currency,
                                havingSufficientBalance = true
                            )
                        )
                        verifyPinViewModel.balanceText.set(AppUtils.formatAmount(it.balance?.balance))
                        verifyPinViewModel.pinValueState.set(true)
                        verifyPinViewModel.pinLoadingState.set(true)
                        verifyPinViewModel.pinEventOne.value = true


                    }
                }

                // Closing a savings account seeds the same balance and PIN state as the deposit
                // and withdraw branch.
                VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE -> {

                    val paymentData = verifyPinViewModel.paymentDataState.get()


                    paymentData?.let {

                        verifyPinViewModel.attemptCountState.set(
                            AMBalanceDto(
                                balance = it.balance?.balance.toString(),
                                currency = it.balance?.currency,
                                havingSufficientBalance = true
                            )
                        )
                        verifyPinViewModel.balanceText.set(AppUtils.formatAmount(it.balance?.balance))
                        verifyPinViewModel.pinValueState.set(true)
                        verifyPinViewModel.pinLoadingState.set(true)
                        verifyPinViewModel.pinEventOne.value = true


                    }
                }


                else -> {
                    // Requests the money configuration (balance) for the current payment
                    val moneyConfigState = verifyPinViewModel.amBalanceLiveData
                    // A missing currency or total amount is sent as an empty string rather than
                    // leaving the key out.
                    val currency = verifyPinViewModel.paymentDataState.get()?.currency ?: ""
                    val amount = verifyPinViewModel.paymentDataState.get()?.totalAmount?.toString() ?: ""
                    // The task delivers its result into amBalanceLiveData through the listener.
                    // The numbers passed to the listener and the task are used exactly as the call
                    // site requires.
                    val task = SelfcareApiTask(LiveDataTaskListener(11, moneyConfigState), 10)
                    task.cache = hashMapOf(
                        "density" to DeviceUtils.getDensityName(),
                        "currency" to currency,
                        "amount" to amount
                    )
                    // Right after the request starts, the LiveData is marked Loading with an empty
                    // AMBalanceDto.
                    task.start()
                    moneyConfigState.value = ResultState.Loading(AMBalanceDto())
                }

            }
        }
        // Every observer is tied to viewLifecycleOwner, so it is removed when the sheet's view is
        // destroyed and is re-added on the next onViewCreated.
        verifyPinViewModel.clearEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 0)))
        verifyPinViewModel.balanceState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.paymentResponseState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.verifyPinState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.cardDetailsState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.toastEvent.observe(viewLifecycleOwner, FragmentObserver(this, 9))
        verifyPinViewModel.errorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 10))
        verifyPinViewModel.resultEvent.observe(viewLifecycleOwner, FragmentObserver(this, 11))
        verifyPinViewModel.pinEventOne.observe(viewLifecycleOwner, FragmentObserver(this, 12))
        // Several LiveData fields, such as pinInputState, pinStatusEvent and errorEvent, get more
        // than one observer in this list, and each of them is notified on every change.
        verifyPinViewModel.pinInputState.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 18)))
        verifyPinViewModel.pinStatusEvent.observe(viewLifecycleOwner, FragmentObserver(this, 5))
        verifyPinViewModel.paymentStatusEvent.observe(viewLifecycleOwner, FragmentObserver(this, 8))
        verifyPinViewModel.pinVerificationState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.pinErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 13))
        verifyPinViewModel.validationState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.validationEvent.observe(viewLifecycleOwner, FragmentObserver(this, 14))
        verifyPinViewModel.validationErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 15))
        verifyPinViewModel.successEvent.observe(viewLifecycleOwner, FragmentObserver(this, 16))
        verifyPinViewModel.paymentStatusState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.paymentErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 17))
        verifyPinViewModel.pinInputState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(9)))
        verifyPinViewModel.verifyPinEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 1)))
        verifyPinViewModel.otpValidationEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 2)))
        verifyPinViewModel.cardListState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(0)))
        verifyPinViewModel.walletRequestState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(1)))
        verifyPinViewModel.bankState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(2)))
        // These registrations repeat LiveData already observed above, but with different observer
        // codes, so a single emission reaches both handlers.
        verifyPinViewModel.pinStatusEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        verifyPinViewModel.paymentStatusEvent.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        verifyPinViewModel.pinVerificationState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.pinErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        verifyPinViewModel.validationState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.validationEvent.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        verifyPinViewModel.validationErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        verifyPinViewModel.successEvent.observe(viewLifecycleOwner, FragmentObserver(this, 6))
        verifyPinViewModel.paymentStatusState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.paymentErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        verifyPinViewModel.pinInputState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(3)))
        verifyPinViewModel.verifyPinEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 3)))
        verifyPinViewModel.otpValidationEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 4)))
        verifyPinViewModel.cardListState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(4)))
        verifyPinViewModel.walletRequestState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(5)))
        verifyPinViewModel.bankState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(6)))
        // savingsEvent and securityQuestionEvent share the same PinFlowObserver code 5, and
        // pinGenericLiveData and balanceEvent share code 8.
        verifyPinViewModel.savingsEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 5)))
        verifyPinViewModel.fetchAlleRixState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.alleRixEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 6)))
        verifyPinViewModel.updateAlleRixState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.updateKinLiveData.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 7)))
        verifyPinViewModel.allSecurityQuestionState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.securityQuestionEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 5)))
        verifyPinViewModel.securityQuestionState.observe(viewLifecycleOwner, ViewStateObserver(5))
        verifyPinViewModel.pinGenericLiveData.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 8)))
        verifyPinViewModel.profileState.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(7)))
        verifyPinViewModel.balanceEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 8)))
        verifyPinViewModel.transactionEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 9)))
        verifyPinViewModel.requestMoneyEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 10)))
        verifyPinViewModel.bankPinEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 11)))
        verifyPinViewModel.balanceResultEvent.observe(viewLifecycleOwner, FunctionObserver(19, StateObserverAction(8)))
        verifyPinViewModel.sheetDismissEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 12)))
        verifyPinViewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 13)))
        verifyPinViewModel.sheetCloseEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 14)))
        verifyPinViewModel.progressState.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 15)))
        verifyPinViewModel.messageEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 16)))
        verifyPinViewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver(19, PinFlowObserver(this, 17)))

        viewBinding.taxText.setOnClickListener(ClickHandler(this, 10))

        val registeredNumber: String = AppUtils.getRegisteredNumber()

        // The amount is hidden only for the ten listed types and shown for all others. For
        // example, SMARTCASH_PAYMENT gives true and VIEW_BALANCE gives false.
        verifyPinViewModel.isAmountVisible.set(verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.VERIFY_PIN &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.VIEW_BALANCE &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.VIEW_PROFILE_DETAIL &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.TRANSACTION_HISTORY &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.SET_USER_SECURITY_QUESTION &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.UPDATE_KIN_DETAILS &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.VERIFY_BANK_PIN &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.REQUEST_MONEY &&
                verifyPinViewModel.verifyPinFlowType !=
                VerifyPinFlowType.FETCH_KIN_DETAILS)

        // The card is hidden for the eleven listed types, which is the amount list plus CHECK_PIN,
        // or whenever the payment's flowType equals "VCN". For example, SMARTCASH_PAYMENT with a
        // null flowType gives true, and the same type with "VCN" gives false.
        verifyPinViewModel.isCardVisible.set((verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.CHECK_PIN ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.VERIFY_PIN ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.VIEW_PROFILE_DETAIL||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.VIEW_BALANCE ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.TRANSACTION_HISTORY ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.SET_USER_SECURITY_QUESTION ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.FETCH_KIN_DETAILS ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.UPDATE_KIN_DETAILS ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.VERIFY_BANK_PIN ||
                verifyPinViewModel.verifyPinFlowType ==
                VerifyPinFlowType.REQUEST_MONEY).not()
                &&(verifyPinViewModel.paymentDataState.get()?.flowType=="VCN").not())
        // String?.equals returns false for a null accountType, so missing payment data leads to
        // the enter_pin title. "wallet" in any case leads to pay_with_card.
        val isCardPaymentType = verifyPinViewModel.paymentDataState.get()?.accountType.equals("WALLET", ignoreCase = true)

        if (isCardPaymentType) {
            verifyPinViewModel.titleText.set(
                AppResources.resources.getString(R.string.pay_with_card))
        } else {
            verifyPinViewModel.titleText.set(AppResources.resources.getString(R.string.enter_pin))
        }

        // Branches follow the declaration order of VerifyPinFlowType
        when (verifyPinViewModel.verifyPinFlowType.ordinal) {

            // Matching is by constant position, so inserting or reordering constants in
            // VerifyPinFlowType moves flows between branches. Positions not listed here take
            // headingText.
            7 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.balanceHeading.get())
            // This branch also shows the selectedAnswer read from the "INTENT_ID_TYPE" argument.
            12 ->
            {
                verifyPinViewModel.valueText.set(verifyPinViewModel.profileHeading.get())
                verifyPinViewModel.idTypeText.set(verifyPinViewModel.selectedAnswer)
            }
            8 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.historyHeading.get())
            4 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.securityQuestionHeading.get())
            9 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.alleRixHeading.get())
            10 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.updateKinHeading.get())
            // This branch turns off the loading state, overriding any true value set in the flow
            // branches above.
            13 ->
            {
                verifyPinViewModel.valueText.set(verifyPinViewModel.bankPinHeading.get())
                verifyPinViewModel.pinLoadingState.set(false)
            }
            14 ->
                verifyPinViewModel.valueText.set(verifyPinViewModel.pinHeadingText.get())
            // This runs after the title was chosen above, so it forces pay_with_card whatever
            // accountType holds.
            15 ->
            {
                verifyPinViewModel.valueText.set(verifyPinViewModel.pinHeadingText.get())
                verifyPinViewModel.titleText.set(AppResources.resources.getString(R.string.pay_with_card))
                // The raw integers passed to the info text fields are used as given.
                verifyPinViewModel.infoTextThree.set(2132019217)
            }
            // Like the previous branch, it overrides the title, and it also fills both the second
            // and third info texts.
            16 ->
            {
                verifyPinViewModel.valueText.set(verifyPinViewModel.pinHeadingText.get())
                verifyPinViewModel.titleText.set(AppResources.resources.getString(R.string.pay_with_card))
                verifyPinViewModel.infoTextTwo.set(2132017323)
                verifyPinViewModel.infoTextThree.set(2132019213)
            }
            17 ->
            {
                // The second info text copies whatever infoTextOne holds at this moment; later
                // changes to infoTextOne are not reflected here.
                verifyPinViewModel.infoTextTwo.set(verifyPinViewModel.infoTextOne.get())
                verifyPinViewModel.valueText.set(verifyPinViewModel.headingText.get())
                verifyPinViewModel.infoTextThree.set(2132019213)
            }
            else -> verifyPinViewModel.valueText.set(verifyPinViewModel.headingText.get())
        }

        // A missing "email_id" argument is stored as an empty string, not null.
        verifyPinViewModel.emailId = arguments?.getString("email_id") ?: ""

        // This is the first read of the activity-scoped OTP view model here. validateRequest is
        // replaced only when a pending request exists; otherwise it keeps its previous value.
        otpViewModel.paymentRequestState?.let { request ->
            verifyPinViewModel.validateRequest = request
        }
    }

    /** Turns off the PIN step's loading indicator. */
    fun hideProgress() {
        verifyPinViewModel.pinLoadingState.set(false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        // BottomSheetDialogFragment's default dialog is a BottomSheetDialog, so the cast holds.
        // Setting a show listener here replaces any listener set earlier on the dialog.
        return (super.onCreateDialog(savedInstance) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(1))
        }
    }
}
