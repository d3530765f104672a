/*
 * Routes one-argument callbacks for many screens through a single invoke, picking a branch by the
 * integer kind and casting both the captured target and the argument to the types that branch
 * expects. Many branches react to a text-field change by recomputing enabled, valid or error flags
 * on a view model. Others navigate through AppNavigator with a deep-link URI and an optional
 * bundle, show a message on an activity's root view, or pop or finish an activity. No state is
 * kept between calls: every value read or written lives on the target, and every branch but kind
 * 12 returns Unit.
 */
package app.ui.callbacks2

import android.net.Network
import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import app.binding.TextFormat
import app.binding.ViewUtils
import app.binding.hasText
import androidx.core.os.bundleOf
import app.databinding.PayMerchantBinding
import app.databinding.ScanTransferMoneyBindingImpl
import app.di.fragment.PaybillBillerSubBundlesFragment
import app.favourites.viewmodel.NickNameViewModel
import app.login.ui.InactiveLogoutDialogFragment
import app.navigation.AppNavigator
import app.notify.AmountFormatter
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import app.payment.deeplink.BaseAmountViewModel
import app.payment2.OtpVerificationViewModel
import app.payment2.RechargeHomeViewModel
import app.pay.merchant.PayMerchantFragment
import app.pin.fragments.CongratsPinSetFragment
import app.pin.fragments.SuccessFragment
import app.qrcode.ui.ScanTransferMoneyFragment
import app.resources3.MerchantPaycodeViewModel
import app.resources4.BaseBindingFragment
import app.util2.DeepLinkUris
import binding.ObservableValue
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.feature.hamburger.activity.GenericHamburgerActivity
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.tier_upgrade.TierUpgradeOnboardingFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity.VerifyIdentityViewModel
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.EnterUsernameViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel.PayMerchantFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.activity.PaybillActivity
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.qr_code.activity.ScanQrCodeActivity
import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanTransferMoneyFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorCreateActivity
import com.zalmevex.africa.selfcare.presentation.wellanor.activity.WellaNorUpgradeActivity
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import merchantpay.MerchantPayState
import verifyidentity.VerifyIdentityAction
import java.util.UUID
import java.util.regex.Pattern

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class SwitchedCallback(val target: Any, val kind: Int) : Function1<Any?, Any> {
    /**
     * Each branch casts p1 and target without a check, so a kind paired with the wrong target type
     * throws ClassCastException. A null p1 cast to a non-null type, such as the String in kind 2,
     * also throws.
     */
    override fun invoke(p1: Any?): Any {
        // Any kind not listed, such as 1 or 29, falls into the else branch, which expects a
        // WellaNorUpgradeActivity.
        when (kind) {
            // Kind 2 compares p1 with the WellaNorType values. TIER1 opens the set_pin deep link,
            // TIER2 calls navigateToElreLia with false and TIER3 calls it with true. Any other
            // string does nothing.
            2 -> {
                val level = p1 as String
                val fragment = target as TierUpgradeOnboardingFragment
                when (level) {
                    WellaNorType.TIER1.value -> AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUri("set_pin"),
                        null
                    )
                    WellaNorType.TIER2.value -> TierUpgradeOnboardingFragment.navigateToElreLia(
                        fragment,
                        false
                    )
                    WellaNorType.TIER3.value -> TierUpgradeOnboardingFragment.navigateToElreLia(
                        fragment,
                        true
                    )
                }
                return Unit
            }
            3 -> {
                val unit = p1 as Unit?
                val dialog = target as InactiveLogoutDialogFragment
                // The dialog is dismissed first, then the host activity, which must be a
                // BaseLogoutActivity, logs out.
                dialog.dismiss()
                (dialog.requireActivity() as BaseLogoutActivity).logout(true)
                return Unit
            }
            6 -> {
                // Kind 6 passes the action to the view model unchanged.
                val action = p1 as VerifyIdentityAction
                val identityViewModel = target as VerifyIdentityViewModel
                identityViewModel.onAction(action as VerifyIdentityAction)
                return Unit
            }
            7 -> {
                // Kind 7 ignores the value of input and reads usernameLength as a String, enabling
                // the button only above four characters. For example "abcde" (5) enables it and
                // "abcd" (4) disables it. A null value throws at the !!.
                val input = p1 as ObservableValue<String>
                val enterUsernameViewModel = target as EnterUsernameViewModel
                val buttonEnabled = (enterUsernameViewModel.usernameLength.value as Any? as String?)!!.length > 4
                enterUsernameViewModel.isButtonEnabled.set(buttonEnabled)
                return Unit
            }
            8 -> {
                // Kind 8 compares the toString forms of both password values, so submit is enabled
                // exactly when the two strings are equal. Two null values both become "null" and
                // also count as equal.
                val input = p1 as ObservableValue<String>
                val fragmentResetPasswordViewModel = target as FragmentResetPasswordViewModel
                val passwordAndConfirmMatch =
                    fragmentResetPasswordViewModel.newPassword.value.toString() == fragmentResetPasswordViewModel.confirmPassword.value.toString()
                if (passwordAndConfirmMatch) {
                    fragmentResetPasswordViewModel.isSubmitEnabled.set(true)
                } else {
                    fragmentResetPasswordViewModel.isSubmitEnabled.set(false)
                }
                return Unit
            }
            9 -> {
                val input = p1 as ObservableValue<String>
                val mobileVerificationViewModel = target as MobileVerificationViewModel
                // A leading "0" selects msisdnLengthWithZero as the expected length; otherwise
                // msisdnLength is used. The same choice drives both msisdnMaxLength and the
                // validity check below.
                val starts0 = BooleanUtils.orFalse(
                    (mobileVerificationViewModel.msisdnInput.value as String?)?.startsWith("0")
                )
                // Both this length choice and the validity test below read msisdnInput again
                // rather than using p1.
                if (starts0) {
                    mobileVerificationViewModel.msisdnMaxLength.set(mobileVerificationViewModel.msisdnLengthWithZero)
                } else {
                    val maxlength: Int = mobileVerificationViewModel.msisdnLength
                    mobileVerificationViewModel.msisdnMaxLength.set(maxlength)
                }
                // The attempt counter is cleared on every edit of the number.
                mobileVerificationViewModel.attemptCounter.set(null)
                if (BooleanUtils.orFalse(
                        (mobileVerificationViewModel.msisdnInput.value as String?)?.startsWith("0")
                    )
                ) {
                    val length = mobileVerificationViewModel.msisdnLengthWithZero
                    // For example, with msisdnLengthWithZero at 11, "08012345678" (11 characters)
                    // is valid and "0801234567" (10) is not. Any number that is not exactly the
                    // expected length is invalid.
                    if (!(mobileVerificationViewModel.msisdnInput.value as String?).isNullOrEmpty() && (mobileVerificationViewModel.msisdnInput.value as String?)!!.length == length) {
                        mobileVerificationViewModel.isMsisdnValid.set(true)
                    } else {
                        mobileVerificationViewModel.isMsisdnValid.set(false)
                    }
                } else {
                    if (!(mobileVerificationViewModel.msisdnInput.value as String?).isNullOrEmpty() && (mobileVerificationViewModel.msisdnInput.value as String?)!!.length == mobileVerificationViewModel.msisdnLength) {
                        mobileVerificationViewModel.isMsisdnValid.set(true)
                    } else {
                        mobileVerificationViewModel.isMsisdnValid.set(false)
                    }
                }
                return Unit
            }
            10 -> {
                // Kind 10 passes the Triple's first element as the route to
                // buildTransactUriWithFlags and its second element as the navigation bundle. The
                // third element is not read.
                val flow = p1 as Triple<String?, Bundle?, Bundle?>
                val activity = target as PaymentActivity
                val first = flow.first
                AppNavigator.navigate(
                    activity,
                    DeepLinkUris.buildTransactUriWithFlags(first, 2131362412, null, false),
                    flow.second as Bundle?
                )
                return Unit
            }
            11 -> {
                val input = p1 as ObservableValue<String>
                val model = target as BaseAmountViewModel
                // Kind 11 turns on as many of the four flags as there are characters: length n
                // sets the first n flags true and the rest false. For example "12" sets the first
                // and second. Length 1 also clears busy, and length 4 sets all four flags and
                // calls refresh(). Lengths above 4 change nothing.
                if ((input.value?.length ?: 0) == 0) {
                    model.showFirstError.set(false)
                    model.showSecondError.set(false)
                    model.showThirdError.set(false)
                    model.showFourthError.set(false)
                } else if ((input.value?.length
                        ?: 0) == 1
                ) {
                    model.busy.set(false)
                    model.showFirstError.set(true)
                    model.showSecondError.set(false)
                    model.showThirdError.set(false)
                    model.showFourthError.set(false)
                } else if ((input.value?.length
                        ?: 0) == 2
                ) {
                    model.showFirstError.set(true)
                    model.showSecondError.set(true)
                    model.showThirdError.set(false)
                    model.showFourthError.set(false)
                } else if ((input.value?.length
                        ?: 0) == 3
                ) {
                    model.showFirstError.set(true)
                    model.showSecondError.set(true)
                    model.showThirdError.set(true)
                    model.showFourthError.set(false)
                } else if ((input.value?.length ?: 0) == 4) {
                    model.showFirstError.set(true)
                    model.showSecondError.set(true)
                    model.showThirdError.set(true)
                    model.showFourthError.set(true)
                    model.refresh()
                }
                return Unit
            }
            12 -> {
                // Kind 12 is the only branch with a non-Unit result. It returns true when the
                // argument and the captured Network have the same networkHandle.
                val activeNetwork = p1 as Network
                val targetNetwork = target as Network
                return if (activeNetwork.networkHandle != targetNetwork.networkHandle) false else true
            }
            13 -> {
                // Kind 13 treats null, empty or whitespace-only text as blank and only clears
                // isVerifying. Any other edit first drops the selected merchant with
                // selectMerchant(null) and then marks verifying.
                val input = p1 as ObservableValue<String>
                val merchantDetailsViewModel = target as MerchantDetailsViewModel
                val isBlankInput = input.value?.trim().isNullOrEmpty()
                if (isBlankInput) {
                    merchantDetailsViewModel.isVerifying.set(false)
                } else {
                    merchantDetailsViewModel.selectMerchant(null)
                    merchantDetailsViewModel.isVerifying.set(true)
                }
                return Unit
            }
            14 -> {
                // Kind 14 ignores the Boolean and always hides the keyboard.
                val v = p1 as Boolean
                val baseBindingFragment = target as BaseBindingFragment<*, *>
                baseBindingFragment.hideKeyboard()
                return Unit
            }
            15 -> {
                val input = p1 as ObservableValue<String>
                val rechargeHomeViewModel = target as RechargeHomeViewModel
                // Kind 15 checks the amount only when validateAmount is exactly true, since null
                // compares unequal. Empty or non-numeric text gets the invalid-amount message.
                // Otherwise the value is compared with minAmount and maxAmount, each treated as 0
                // when missing.
                val validateAmount = rechargeHomeViewModel.validateAmount.value as Boolean? == true
                val amountError = rechargeHomeViewModel.amountError
                if (validateAmount) {
                    if (!input.value.isNullOrEmpty()) {
                        if (input.value?.toDoubleOrNull() != null) {
                            // For example, with minAmount 50 and maxAmount 1000, "20" sets
                            // minAmountError and a limit text built from "50.0". "2000" sets
                            // maxAmountError and uses 1000.0, and "500" clears the error.
                            if (input.value?.toDouble()!! < DoubleUnboxer.orZero(rechargeHomeViewModel.minAmount)) {
                                amountError.set(rechargeHomeViewModel.minAmountError.value)
                                rechargeHomeViewModel.amountLimitText.set(
                                    TextFormat.formatAmountWithDecimals(
                                        DoubleUnboxer.orZero(rechargeHomeViewModel.minAmount).toString()
                                    )
                                )
                            } else if (input.value?.toDouble()!! > DoubleUnboxer.orZero(rechargeHomeViewModel.maxAmount)) {
                                amountError.set(rechargeHomeViewModel.maxAmountError.value)
                                rechargeHomeViewModel.amountLimitText.set(
                                    TextFormat.formatAmountWithDecimals(
                                        DoubleUnboxer.orZero(rechargeHomeViewModel.maxAmount).toString()
                                    )
                                )
                            } else {
                                amountError.set("")
                            }
                        } else {
                            amountError.set(rechargeHomeViewModel.invalidAmountMessage().value)
                        }
                    } else {
                        amountError.set(rechargeHomeViewModel.invalidAmountMessage().value)
                    }
                } else {
                    amountError.set("")
                }
                // Here a null validateAmount counts as validating, because only an explicit false
                // skips the check. In that case the amount is valid only if amountObservable has
                // text and amountError is empty. Since the block above left the error at "", the
                // result then rests on whether amountObservable has text.
                val isAmountValid =
                    if (rechargeHomeViewModel.validateAmount.value as Boolean? != false) {
                        BooleanUtils.orFalse(rechargeHomeViewModel.numberInformation?.amountObservable?.hasText()) && (amountError.value as String?).isNullOrEmpty()
                    } else {
                        true
                    }
                rechargeHomeViewModel.isAmountValid.set(isAmountValid)
                return Unit
            }
            16 -> {
                val input = p1 as ObservableValue<String>
                val otpViewModel = target as OtpVerificationViewModel
                // Kind 16 leaves isOtpValid untouched when the text is null. Otherwise the text
                // must be no longer than otpLength (null counts as 0) and must fully match
                // otpCode, which defaults to exactly six digits. For example, with otpLength 6,
                // "123456" is valid and "12345" is not.
                val text = input.value
                if (text != null) {
                    otpViewModel.isOtpValid.set(
                        text.length <= AmountFormatter.orZero(
                            otpViewModel.otpLength.value as Int?
                        ) && Regex(
                            otpViewModel.otpCode ?: "^(\\d{6})$"
                        ).matches(text)
                    )
                }
                return Unit
            }
            17 -> {
                val unit = p1 as Unit
                // Kind 17 hides the keyboard, writes the entered amount into the payment data for
                // the current flow type and opens the payment deep link with that data.
                val fragment = target as PayMerchantFragment
                val root = (fragment.getBinding() as PayMerchantBinding).root
                ViewUtils.hideKeyboard(root as View)
                // Both locals are delegated, so each is read from its delegate only where it is
                // used. A MERCHPAY flow therefore touches only the merchant pay state, and a
                // MERCHANT_PAYCODE flow only the paycode view model.
                val merchantPayState by fragment.payViewModelDelegate
                val paycodeViewModelDelegate by fragment.paycodeViewModelDelegate
                if ((fragment.flowType) == "MERCHPAY") {
                    (merchantPayState as MerchantPayState).paymentData.apply {
                        amount = (fragment.getViewModel() as PayMerchantFragmentViewModel).numberInformation?.amountObservable?.value?.toDouble()
                            ?: 0.0
                    }
                } else if ((fragment.flowType) == "MERCHANT_PAYCODE") {
                    (paycodeViewModelDelegate as MerchantPaycodeViewModel).paymentData.apply {
                        amount = (fragment.getViewModel() as PayMerchantFragmentViewModel).numberInformation?.amountObservable?.value?.toDouble()
                            ?: 0.0
                    }
                }

                // For any other flow type, no amount is stored and the payment screen opens with a
                // null bundle.
                val bundle = when (fragment.flowType) {
                    "MERCHPAY" -> bundleOf(
                        "INTENT_KEY_PAYMENT_DATA" to (merchantPayState as MerchantPayState).paymentData
                    )
                    "MERCHANT_PAYCODE" -> bundleOf(
                        "INTENT_KEY_PAYMENT_DATA" to (paycodeViewModelDelegate as MerchantPaycodeViewModel).paymentData
                    )
                    else -> null
                }
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("payment"), bundle)
                return Unit
            }
            18 -> {
                // Kind 18 shows p1 as a message on the PaybillActivity's root view through the
                // activity's message host.
                val body = p1 as Any
                val activity = target as PaybillActivity
                val constraintLayout = activity.viewBinding.root
                ViewUtils.showMessage(
                    body,
                    constraintLayout,
                    activity.getMessageHost()
                )
                return Unit
            }
            19 -> {
                val unit = p1 as Unit
                val fragment = target as PaybillBillerSubBundlesFragment
                // Kind 19 stores the chosen bundle on the shared view model before branching, so
                // both paths see it.
                fragment.sharedViewModel.selectedBundle = (fragment.viewModel as PaybillBillerSubBundlesViewModel).bundle
                // When the biller asks for process fields, the user goes to the form fragment with
                // those fields. Otherwise payment data is built here and the payment screen opens
                // directly.
                if (fragment.sharedViewModel.billerDetails?.showProcessFields == true) {
                    val b = Bundle().apply {
                        putParcelableArrayList("processFields", fragment.sharedViewModel.billerDetails?.processFields)
                    }
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildTransactUriWithExtras("PaybillBillerFormFragment", 2131362412, null, true),
                        b
                    )
                } else {
                    fragment.paymentData.partnerName = fragment.sharedViewModel.biller?.title
                    fragment.paymentData.partnerCode = fragment.sharedViewModel.biller?.code
                    fragment.paymentData.categoryCode = fragment.sharedViewModel.quickActionItem?.code
                    fragment.paymentData.routeId = fragment.sharedViewModel.biller?.routeId
                    fragment.paymentData.tenantId = fragment.sharedViewModel.biller?.tenantId
                    fragment.paymentData.billerCode = fragment.sharedViewModel.biller?.code
                    fragment.paymentData.currency = PrefUtils.getCurrency2()
                    fragment.paymentData.countryCode = PrefUtils.getCountryCode()
                    // A new random externalId is made on every call, so each tap gives a distinct
                    // identifier.
                    fragment.paymentData.externalId = UUID.randomUUID().toString()
                    fragment.paymentData.msisdn = AppUtils.getRegisteredNumber()
                    fragment.paymentData.td = fragment.sharedViewModel.biller?.td
                    fragment.paymentData.flowType = fragment.sharedViewModel.flowType ?: ""
                    fragment.paymentData.deeplinkFlowType = fragment.sharedViewModel.flowType ?: ""
                    fragment.paymentData.receiver = Receiver().apply {
                        msisdn = fragment.sharedViewModel.billerDetails?.msisdn
                        name = fragment.sharedViewModel.biller?.title
                        code = fragment.sharedViewModel.biller?.code
                    }
                    // The reference number comes from the lookup response when lookup fields are
                    // shown, and otherwise from the biller's own lookup details.
                    fragment.paymentData.referenceNumber =
                        if (fragment.sharedViewModel.billerDetails?.showLookupFields == true) fragment.sharedViewModel.lookUpResponse?.referenceNumber else fragment.sharedViewModel.billerDetails?.lookupDetails?.referenceNumber
                    // The map is replaced before it is filled, so entries from an earlier tap do
                    // not carry over.
                    fragment.paymentData.dynamicFields = mutableMapOf()

                    // Each process field is stored under its parentHierarchy, or "" when that is
                    // null. A later field with the same key overwrites an earlier one. Fields with
                    // a null key, other than totalAmount, are skipped.
                    fragment.sharedViewModel.billerDetails?.processFields?.forEach {
                        if (it.key == "totalAmount") {
                            (fragment.paymentData.dynamicFields as MutableMap<String, String>?)
                                ?.put(
                                    it.parentHierarchy ?: "",
                                    "${fragment.sharedViewModel.lookUpResponse?.totalAmount}"
                                )
                            // The totalAmount field takes the lookup response's total both as its
                            // map value and as the payment amount, with 0.0 when there is no
                            // total.
                            fragment.paymentData.amount = fragment.sharedViewModel.lookUpResponse?.totalAmount ?: 0.0
                        } else {
                            it.key?.let { key ->
                                (fragment.paymentData.dynamicFields as MutableMap<String, String>?)?.put(it.parentHierarchy ?: "", fragment.getBundleFieldValue(key) ?: "")
                                if (key == "amount") {
                                    // A field keyed "amount" also sets the payment amount, with
                                    // non-numeric or missing text becoming 0.0.
                                    fragment.paymentData.amount = fragment.getBundleFieldValue(key)?.toDoubleOrNull() ?: 0.0
                                }
                            }
                        }
                    }
                    // The reference number is copied last, and then the payment screen opens with
                    // the completed data.
                    fragment.paymentData.payBillRefNo = fragment.sharedViewModel.payBillRefNo
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUri("payment"),
                        bundleOf("INTENT_KEY_PAYMENT_DATA" to fragment.paymentData)
                    )
                }

                return Unit
            }
            20 -> {
                val input = p1 as ObservableValue<String>
                val nickNameViewModel = target as NickNameViewModel
                // Kind 20 reads nickNameInput rather than p1 and enables submit for any non-empty
                // text, including whitespace.
                val text = nickNameViewModel.nickNameInput.value as CharSequence?
                nickNameViewModel.submitEnabled.set(text.isNullOrEmpty().not())
                return Unit
            }
            21 -> {
                val unit = p1 as Unit
                val fragment = target as CongratsPinSetFragment
                // Kind 21 finishes the host activity.
                val activity = fragment.requireActivity()
                activity.finish()
                return Unit
            }
            22 -> {
                val unit = p1 as Unit
                val fragment = target as SuccessFragment
                // Kind 22 goes to the home deep link only in MANAGE_ACCOUNT mode. Every other
                // mode, including ONBOARDING, performs a back press.
                val mode = fragment.toolbarMode
                when (mode) {
                    "MANAGE_ACCOUNT" -> AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUri("home"),
                        null
                    )
                    "ONBOARDING" -> fragment.requireActivity().onBackPressed()
                    else -> fragment.requireActivity().onBackPressed()
                }
                return Unit
            }
            23 -> {
                val body = p1 as Any
                // Kind 23 is the same message display as kind 18, but on a
                // GenericHamburgerActivity.
                val activity = target as GenericHamburgerActivity
                val root = activity.binding.root
                ViewUtils.showMessage(
                    body,
                    root,
                    activity.getMessageHost()
                )
                return Unit
            }
            24 -> {
                val input = p1 as ObservableValue<String>
                val forgotPinFragmentViewModel = target as ForgotPinFragmentViewModel
                // The trimmed answer is used for both the pattern match and the length check. A
                // null input leaves matches false, so submit is disabled. For example, with
                // maxAnswerLength 20, a matching answer of 25 characters still disables submit.
                val answer = input.value?.trim()
                var matches = false
                if (answer != null) {
                    val pattern = forgotPinFragmentViewModel.answerRegex ?: ""
                    matches = Regex(pattern).matches(answer)
                }
                // Submission needs all three: the trimmed answer matches the answerRegex pattern,
                // stays within maxAnswerLength, and a question is selected.
                forgotPinFragmentViewModel.isSubmitting.set(
                    matches && (input.value?.trim() ?: "").length <= forgotPinFragmentViewModel.maxAnswerLength && forgotPinFragmentViewModel.selectedQuestion.value?.question != null
                )
                return Unit
            }
            25 -> {
                val input = p1 as ObservableValue<String>
                val enterEmailOrPhoneForOTPFragmentViewModel =
                    target as EnterEmailOrPhoneForOTPFragmentViewModel
                // Kind 25 validates a phone number in the ONBOARDING_FORGOT_PASS flow and an email
                // address in every other flow.
                when (enterEmailOrPhoneForOTPFragmentViewModel.flowType) {
                    EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS -> {
                        if (enterEmailOrPhoneForOTPFragmentViewModel.flowType == EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS) {
                            val text = enterEmailOrPhoneForOTPFragmentViewModel.emailLiveData.value
                            // In this flow, a value in emailLiveData that starts with "0" sets
                            // progressLiveData to maxPhoneNumberLengthWithPlus. Any other value
                            // sets it to maxPhoneLength.
                            if (BooleanUtils.orFalse((text as String?)?.startsWith("0"))) {
                                enterEmailOrPhoneForOTPFragmentViewModel.progressLiveData.set(
                                    enterEmailOrPhoneForOTPFragmentViewModel.maxPhoneNumberLengthWithPlus
                                )
                            } else {
                                enterEmailOrPhoneForOTPFragmentViewModel.progressLiveData.set(
                                    enterEmailOrPhoneForOTPFragmentViewModel.maxPhoneLength
                                )
                            }
                        }
                        val countryConfig = StringUtils.getCountryConfig()
                        val phoneNumberRegex = countryConfig?.phoneNumberRegex
                        val optionalNumberRegex = countryConfig?.optionalPhoneNumberRegex
                        val agentNumberRegex = countryConfig?.agentNumberRegex
                        val tillNumberRegex = countryConfig?.tillNumberRegex
                        val phoneNumberLength = StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0
                        val filter = InputFilter.LengthFilter(phoneNumberLength)
                        val voucherScratchRegex = countryConfig?.voutcherScratchRegex
                        val phoneLengthText = countryConfig?.phoneNumberLength
                        var emailOrPhoneNumberText =
                            enterEmailOrPhoneForOTPFragmentViewModel.getEmailOrPhone() ?: ""
                        var phoneValid = false
                        // When the country config has no phone regex, the number stays invalid.
                        if (!StringUtils.isEmpty(phoneNumberRegex)) {
                            val pattern = Pattern.compile(phoneNumberRegex!!)
                            val matcher = pattern.matcher(emailOrPhoneNumberText)
                            // matches() requires the whole text to fit the pattern, not just a
                            // part of it.
                            phoneValid = matcher.matches()
                        }
                        enterEmailOrPhoneForOTPFragmentViewModel.isEmailValidLiveData.set(phoneValid)
                    }
                    else -> {
                        enterEmailOrPhoneForOTPFragmentViewModel.isEmailValidLiveData.set(
                            TextFormat.isNotEmpty(input.value?.trim()) && Patterns.EMAIL_ADDRESS.matcher(
                                input.value?.trim()!!
                            ).matches() && !enterEmailOrPhoneForOTPFragmentViewModel.emailOrPhoneInput.equals(
                                input.value?.trim(),
                                ignoreCase = true
                            )
                        )
                    }
                }
                return Unit
            }
            26 -> {
                // Kind 26 accepts a null message and shows it on the ScanQrCodeActivity's root
                // view.
                val body = p1 as String?
                val activity = target as ScanQrCodeActivity
                val constraintLayout = activity.viewBinding.root
                ViewUtils.showMessage(
                    body,
                    constraintLayout,
                    activity.getMessageHost()
                )
                return Unit
            }
            27 -> {
                val unit = p1 as Unit
                val fragment = target as ScanTransferMoneyFragment
                // Kind 27 acts as a back step. If the confirmation is showing, it returns to
                // amount entry by hiding the confirmation, summary and progress views.
                if ((fragment.viewModel as ScanTransferMoneyFragmentViewModel).showConfirmation.value as Boolean? == true) {
                    (fragment.viewModel as ScanTransferMoneyFragmentViewModel).showConfirmation.set(false)
                    (fragment.viewModel as ScanTransferMoneyFragmentViewModel).showSummary.set(false)
                    (fragment.viewModel as ScanTransferMoneyFragmentViewModel).showAmountEntry.set(true)
                    (fragment.viewModel as ScanTransferMoneyFragmentViewModel).showProgress.set(false)
                } else {
                    // Otherwise it hides the keyboard, stores the entered amount (null becomes
                    // 0.0, and non-numeric text throws) and opens the payment deep link with the
                    // shared payment data.
                    val root = (fragment.binding as ScanTransferMoneyBindingImpl).root
                    ViewUtils.hideKeyboard(root as View)
                    val merchantPayState by fragment.sharedViewModelDelegate
                    (merchantPayState as MerchantPayState).paymentData.apply {
                        amount = (fragment.viewModel as ScanTransferMoneyFragmentViewModel).numberInformation?.amountObservable?.value?.toDouble()
                            ?: 0.0
                    }
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildUri("payment"),
                        bundleOf(
                            "INTENT_KEY_PAYMENT_DATA" to (merchantPayState as MerchantPayState).paymentData
                        )
                    )
                }

                return Unit
            }
            28 -> {
                val unit = p1 as Unit
                val activity = target as WellaNorCreateActivity
                // Kind 28 pops one fragment if the back stack has any, and otherwise finishes the
                // activity.
                if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack() else activity.finish()
                return Unit
            }
            else -> {
                val unit = p1 as Unit
                val activity = target as WellaNorUpgradeActivity
                // The else branch applies the same back-stack rule to a WellaNorUpgradeActivity.
                if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack() else activity.finish()
                return Unit
            }
        }
    }
}
