/*
 * Implements a one-argument function object whose caseIndex, fixed at construction, picks the
 * handler that every call to invoke runs. receiver supplies the fragment, activity, view model,
 * serializer, descriptor, state or view that the handler acts on, and invoke's argument reaches
 * only the handlers that take a value. Most handlers update observable fields, show a dialog, log
 * analytics, navigate or start an activity, and then return Unit; describeElement returns a String
 * and providePreviewView returns the receiver itself. The class keeps no state of its own beyond
 * its two vals, so any ordering the code relies on lies inside single handlers, for example
 * clearing an error before recomputing flags.
 */
package app.bundle

import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.addmoney.BankListForAddMoneyFragment
import androidx.databinding.ObservableField
import dynamicview.DynamicViewFragment
import app.event.month.DonutMonthChanged
import app.event.month.ExpenseScreenAction
import app.event.month.MonthlyExpenseMonthChanged
import app.expense.ExpenseManagerFragment
import app.binding.ViewUtils
import app.binding.hasText
import app.extensions.isNotEmpty
import app.ralrilio.ImageCaptureListener
import app.hilt.fragments.ComposeTransferFragment
import app.navigation.AppNavigator
import app.notify.BooleanUtils
import app.notify.StringResolver
import app.wellanor.ui.WellaNorUpdateSuccessFragment
import app.selectnumber.NetworkOperatorFragment
import app.selectnumber.SelectBundleFragment
import app.settings.ui.SettingsDialogFragment
import app.graphics.ArcDefaults
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.activity.SCCashWithdrawalActivity
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.presentation.home.activity.MoreQuickActionServicesActivity
import com.zalmevex.africa.selfcare.presentation.home.activity.TransferMoneyHomeActivity
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.security_question.viewmodel.NewSetSecurityQuestionViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.ElreLiaActivity
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.ElreLiaT3Activity
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaSourceWealthViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.update
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import app.serialization.PolymorphicSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Runs one of several UI callbacks on [receiver], selected by [caseIndex].
 */
class ViewActionCallback(
    val receiver: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Any caseIndex outside 0..28 falls through to dismissSettingsDialog. Each branch casts receiver (and value
     * where used) to one fixed type, so pairing an index with the wrong receiver throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // caseIndex is a val, so a given instance runs the same handler on every call; only the
        // argument can differ between calls.
        return when (caseIndex) {
            0 -> showAutoRenewDialog(value)
            1 -> handleUpdateSuccessBack()
            2 -> refreshAddressSubmitState()
            3 -> updateBvnOrNinSubmitState()
            4 -> updateBvnSubmitState()
            5 -> validateDob()
            6 -> updateEmailSubmitState()
            7 -> updateIdDetailsSubmitState()
            8 -> openAddMoneyForSelectedBank()
            9 -> validateSecurityAnswer(value)
            10 -> startBundlePayment()
            11 -> applySelectedOperatorAndClose()
            12 -> showCashWithdrawalMessage(value)
            13 -> popOrFinishElreLia()
            14 -> validateWithdrawalNumber(value)
            15 -> popOrFinishElreLiaT3()
            16 -> updateAddressVerificationSubmitState()
            17 -> updateSourceWealthContinueState()
            18 -> handleExpenseScreenAction(value)
            19 -> openQuickActionService(value)
            20 -> startScanToTransfer()
            21 -> selectTransferCategory(value)
            22 -> drawLoadingArc(value)
            23 -> buildPolymorphicDescriptor(value)
            24 -> validateTransferAccountNumber(value)
            25 -> describeElement(value)
            26 -> resetPageState(value)
            27 -> providePreviewView()
            28 -> capturePictureOnce()
            else -> dismissSettingsDialog()
        }
    }

    /**
     * Every dialog text is resolved through StringResolver from the fragment's view model at call
     * time, so it reflects the view model's current values rather than values captured earlier.
     */
    private fun showAutoRenewDialog(pack: Any?): Any {
        val dto = pack as PackDto
        val fragment = receiver as VelmeDorFragment
        val title = StringResolver.resolve(fragment, fragment.viewModel.autoSubscriptionText.value)
        // The pack name is wrapped in a bold tag before the buy-once text, and Html.fromHtml below
        // turns this string into styled text.
        val message = "<b>" + dto.packName + "</b> " + StringResolver.resolve(fragment, fragment.viewModel.buyOnceText.value)
        val positiveText = StringResolver.resolve(fragment, fragment.viewModel.autoRenewLabelText.value)
        val negativeText = StringResolver.resolve(fragment, fragment.viewModel.autoSubscriptionDialogText.value)
        val context = fragment.requireContext()
        // Arguments are positional: the third is true only when the resolved title is non-empty,
        // then positive text with the listener built with index 0 and negative text with the
        // listener built with index 1, both sharing the same fragment and pack.
        DialogUtils.showConfiguredAlertDialog(
            context,
            false,
            title.isNotEmpty(),
            title,
            17,
            Html.fromHtml(message, 0),
            positiveText,
            false,
            RenewClickListener(fragment, dto, 0),
            negativeText,
            false,
            RenewClickListener(fragment, dto, 1)
        )
        return Unit
    }

    private fun handleUpdateSuccessBack(): Any {
        val fragment = receiver as WellaNorUpdateSuccessFragment
        // Whatever shouldInterceptBack returns is discarded; this handler always returns Unit.
        fragment.shouldInterceptBack()
        return Unit
    }

    private fun refreshAddressSubmitState(): Any {
        (receiver as SCAddressDetailsViewModel).refreshSubmitState()
        return Unit
    }

    /**
     * The error message is cleared before validity is recomputed. Submit needs valid input with
     * the secondary flag unset; the proceed flag (isValidating) is the inverse of validity.
     */
    private fun updateBvnOrNinSubmitState(): Any {
        val model = receiver as SCBvnNinValidationViewModel
        // Clearing errorMessage first means a message from an earlier attempt does not outlive
        // this recalculation.
        model.errorMessage.setValue("")
        val isValid = model.isValidBvnOrNin()
        val otpFlagSet = BooleanUtils.isTrue(model.isSecondaryEnabled.value as Boolean?)
        model.submitEnabled.setValue(isValid && !otpFlagSet)
        // isValidBvnOrNin is called again instead of reusing isValid; with unchanged input the two
        // agree. Example: valid input with isSecondaryEnabled false gives submitEnabled true and
        // isValidating false; valid input with the flag true gives submitEnabled false and still
        // isValidating false.
        model.isValidating.setValue(!model.isValidBvnOrNin())
        // The event is logged on every call, whatever the validation outcome, under the same name
        // that updateBvnSubmitState logs.
        AnalyticsUtils.logEvent("onboarding_proceedwithbvn_clicked")
        return Unit
    }

    /**
     * Same order as updateBvnOrNinSubmitState. Submit needs a non-empty bvnNumber with bvnChecked unset;
     * buttonEnabled is true only while bvnNumber is empty.
     */
    private fun updateBvnSubmitState(): Any {
        val model = receiver as SCBvnValidationViewModel
        model.errorMessage.setValue("")
        val bvnValue = model.bvnNumber
        val hasBvn = (bvnValue.value as String?).isNotEmpty()
        val flagSet = BooleanUtils.isTrue(model.bvnChecked.value as Boolean?)
        model.submitEnabled.setValue(hasBvn && !flagSet)
        // Example: bvnNumber "12345" and bvnChecked false give submitEnabled true and
        // buttonEnabled false; an empty bvnNumber gives submitEnabled false and buttonEnabled
        // true.
        model.buttonEnabled.setValue(!(bvnValue.value as String?).isNotEmpty())
        AnalyticsUtils.logEvent("onboarding_proceedwithbvn_clicked")
        return Unit
    }

    private fun validateDob(): Any {
        val model = receiver as SCDobValidationViewModel
        // dobError is reset before validateDobInput runs, so an earlier message does not stay
        // unless that validation sets one again.
        model.dobError.setValue("")
        model.validateDobInput()
        return Unit
    }

    private fun updateEmailSubmitState(): Any {
        (receiver as SCEmailValidationViewModel).updateSubmitState()
        return Unit
    }

    private fun updateIdDetailsSubmitState(): Any {
        (receiver as SCIdDetailsViewModel).updateSubmitState()
        return Unit
    }

    /**
     * homeLabel and the chosen bank are set before navigating so they already hold the bank-list
     * label and the bank when the add-money destination opens.
     */
    private fun openAddMoneyForSelectedBank(): Any {
        val fragment = receiver as BankListForAddMoneyFragment
        val sharedViewModel = fragment.sharedViewModel
        val bankListViewModel = fragment.viewModel
        sharedViewModel.homeLabel.setValue(bankListViewModel.bankListLabel.value)
        // homeLabel receives the label's current value, while homeLiveData is set to the
        // bankListData object itself rather than a value read out of it.
        sharedViewModel.homeLiveData.set(bankListViewModel.bankListData)
        // requireActivity throws if the fragment is no longer attached; the deep link is built for
        // the "AddMoneyFromFragment" route and is navigated with no extra arguments.
        AppNavigator.navigate(
            fragment.requireActivity(),
            DeepLinkUris.buildTransactUriWithExtras("AddMoneyFromFragment", 2131362412, null, true),
            null
        )
        return Unit
    }

    /**
     * The answer is valid only when its trimmed value matches the answer pattern (selectedQuestion), fits within
     * maxAnswerLength and a question with non-null text is selected. A null answer is invalid. A
     * null pattern becomes an empty regex, which matches only an empty answer.
     */
    private fun validateSecurityAnswer(answerField: Any?): Any {
        val answer = answerField as ObservableField<*>
        val model = receiver as NewSetSecurityQuestionViewModel
        val errorFlag = model._isAnswerValid
        // selectedQuestion holds the answer pattern sent by the server.
        val matchesPattern = (answer.value as String?)?.trim()?.let { trimmed ->
            Regex(model.selectedQuestion ?: "").matches(trimmed)
        }
        var isValid = false
        if (BooleanUtils.isTrue(matchesPattern)) {
            val trimmedAnswer = (answer.value as String?)?.trim()
            // The length limit is checked on the trimmed text, so surrounding spaces do not count.
            // Example: "  abc " has length 3 here and passes any maxAnswerLength of 3 or more.
            if ((trimmedAnswer ?: "").length <= model.maxAnswerLength) {
                if ((model.question.value as SecurityQuestion?)?.question != null) {
                    isValid = true
                }
            }
        }
        // _isAnswerValid receives true when the answer is valid.
        errorFlag.set(isValid)
        return Unit
    }

    private fun startBundlePayment(): Any {
        val fragment = receiver as SelectBundleFragment
        val bundleData = fragment.viewModel.selectedBundle
        // biller may be null, in which case every field below that is read from it is left null.
        val biller = fragment.billViewModel.billerLiveData.value as Biller?
        val paymentData = PaymentData().apply {
            operatorName = biller?.title
            // The bundle amount is a string; null or non-numeric text becomes 0.0. Example:
            // "150.5" gives 150.5, "abc" gives 0.0.
            amount = bundleData.amount?.toDoubleOrNull() ?: 0.0
            currency = bundleData.currency
            countryCode = PrefUtils.getCountryCode()
            msisdn = AppUtils.getRegisteredNumber()
            // A fresh random UUID is generated on every call, so repeated taps produce payment
            // data with distinct external ids.
            externalId = UUID.randomUUID().toString()
            partnerName = biller?.title
            td = biller?.td
            tenantId = biller?.tenantId
            subscriberMsisdn = fragment.billViewModel.subscriberMsisdn
            // flowType and categoryCode both receive the fixed code "MBUN", while deeplinkFlowType
            // comes from the bill view model and falls back to "" when it is null.
            flowType = "MBUN"
            categoryCode = "MBUN"
            deeplinkFlowType = fragment.billViewModel.flowTypeText ?: ""
            partnerCode = biller?.code
            routeId = biller?.routeId
            // this.receiver is PaymentData's own receiver field, not the callback's receiver
            // property, and it holds the subscriber number and biller code.
            this.receiver = Receiver().apply {
                msisdn = fragment.billViewModel.subscriberMsisdn
                code = biller?.code
            }
            refillId = bundleData.refillId
            productCode = bundleData.productCode
            // referenceNumber comes from viewModel.selectedBiller, whereas the other biller fields
            // come from billViewModel's billerLiveData, so the two sources can differ.
            referenceNumber = fragment.viewModel.selectedBiller?.code
        }
        val intent = Intent(fragment.requireActivity(), PaymentActivity::class.java)
        // The payment data travels as an intent extra under "INTENT_KEY_PAYMENT_DATA", so the code
        // that reads it must use the same key.
        intent.putExtra("INTENT_KEY_PAYMENT_DATA", paymentData)
        fragment.startActivity(intent)
        return Unit
    }

    private fun applySelectedOperatorAndClose(): Any {
        val fragment = receiver as NetworkOperatorFragment
        // postValue only queues the value for the main thread, so observers receive it after this
        // handler returns, and after the pop below has been requested.
        fragment.viewModel.value.selectedBiller.postValue(fragment.getBuyBundleVm().selectedBiller)
        // The safe calls skip this update when numberInformation or its observable is null;
        // otherwise setValue applies it at once.
        fragment.viewModel.value.numberInformation?.networkOperatorObservable?.setValue(fragment.getBuyBundleVm().selectedBiller)
        // The pop goes through the activity's fragment manager and removes the top back stack
        // entry of that activity.
        fragment.requireActivity().supportFragmentManager.popBackStack()
        return Unit
    }

    private fun showCashWithdrawalMessage(message: Any?): Any {
        val activity = receiver as SCCashWithdrawalActivity
        // The value is passed on unchanged, whatever its type, and the binding's rootLayout is
        // used as the view to show it against.
        ViewUtils.showMessage(message, activity.binding.rootLayout, null)
        return Unit
    }

    private fun popOrFinishElreLia(): Any {
        val activity = receiver as ElreLiaActivity
        // Back handling: with one or more back stack entries the top one is popped and the
        // activity stays; with zero entries the activity finishes.
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so backStackEntryCount does not drop until the
            // fragment manager executes the pop.
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
        return Unit
    }

    /**
     * text is only tested for emptiness; the length checks below read numberInput. A number starting
     * with "0" expects maxPhoneNumberLength, any other expects minPhoneNumberLength.
     */
    private fun validateWithdrawalNumber(text: Any?): Any {
        val phoneInput = text as String?
        val model = receiver as SCCashWithdrawalListViewModel
        // Expected number length depends on a leading zero.
        if (phoneInput.isNotEmpty() && BooleanUtils.isTrue(model.isLookupEnabled.get())) {
            if (BooleanUtils.isTrue((model.numberInput.value as String?)?.startsWith("0"))) {
                // Example: with isLookupEnabled true and numberInput "0801...", maxAmount becomes
                // maxPhoneNumberLength; with "801..." it becomes minPhoneNumberLength.
                model.maxAmount.set(model.maxPhoneNumberLength)
            } else {
                model.maxAmount.set(model.minPhoneNumberLength)
            }
        }
        // This block is skipped until showButton is true, and this method sets it true only at its
        // end. numberError is cleared, then set to currencySymbol when a non-empty number's length
        // differs from the expected length.
        if (model.showButton.value == true) {
            model.numberError.set(null)
            if ((model.numberInput.value as String?).isNotEmpty()) {
                // If maxAmount has never been set, its value is null, no length equals it, and
                // every non-empty number gets the error.
                if ((model.numberInput.value as String?)?.length != model.maxAmount.value) {
                    model.numberError.set(model.currencySymbol.value)
                }
            }
            // toastEvent receives the number only when it has exactly 10 characters and maxAmount
            // is also 10. Example: "0123456789" with maxAmount 10 triggers the toast; with
            // maxAmount 11 it gets the error set above and no toast.
            if ((model.numberInput.value as String?)?.length == 10 && (model.numberInput.value as String?).isNotEmpty()) {
                val length = ((model.numberInput.value as String?) ?: "").length
                val expectedLength = model.maxAmount.value as Int?
                if (expectedLength != null && length == expectedLength) {
                    model.toastEvent.setValue(model.numberInput.value)
                }
            }
        }
        model.showButton.setValue(true)
        return Unit
    }

    private fun popOrFinishElreLiaT3(): Any {
        // Same rule as popOrFinishElreLia, applied to the ElreLiaT3Activity back stack.
        val activity = receiver as ElreLiaT3Activity
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
        return Unit
    }

    private fun updateAddressVerificationSubmitState(): Any {
        (receiver as ElreLiaAddressVerificationViewModel).updateSubmitState()
        return Unit
    }

    private fun updateSourceWealthContinueState(): Any {
        (receiver as ElreLiaSourceWealthViewModel).updateContinueState()
        return Unit
    }

    private fun handleExpenseScreenAction(action: Any?): Any {
        val event = action as ExpenseScreenAction
        val fragment = receiver as ExpenseManagerFragment
        val viewModel = fragment.viewModel.value
        // Only these two action types have an effect; any other ExpenseScreenAction passes through
        // without doing anything.
        when (event) {
            is MonthlyExpenseMonthChanged -> {
                AnalyticsUtils.logEvent("expense_manager_month_change")
                // A month change both logs the event and reloads that month and year, passing
                // false as the third argument.
                viewModel.loadMonthlyExpenses(event.month, event.year, false)
            }
            is DonutMonthChanged -> {
                // MutableStateFlow.update applies the copy atomically, retrying if the state
                // changes concurrently, and copy keeps every other ui state field as it was.
                viewModel.uiState.update { it.copy(selectedMonthForDonut = event.month) }
            }
        }
        return Unit
    }

    private fun openQuickActionService(entry: Any?): Any {
        // entry is a Pair holding a URI string first and an optional Bundle second; the bundle
        // supplies the title used to name the analytics events.
        val pair = entry as Pair<*, *>
        val activity = receiver as MoreQuickActionServicesActivity
        AnalyticsUtils.logEvent(
            AnalyticsUtils.getEventNameFromTitle(
                (pair.second as android.os.Bundle?)?.getString("title"),
                suffix = "_click"
            )
        )
        // The check reads the bundle's "uri" string, while navigation below parses pair.first, so
        // the two can differ. Example: a "uri" containing "addMoney" logs both the "_click" and
        // "_quick_action_tapped" events.
        if ((pair.second as android.os.Bundle?)?.getString("uri")?.contains("addMoney") == true) {
            AnalyticsUtils.logEvent(
                AnalyticsUtils.getEventNameFromTitle(
                    (pair.second as android.os.Bundle?)?.getString("title"),
                    suffix = "_quick_action_tapped"
                )
            )
        }
        // A null pair.first fails the cast to String before parsing; the bundle is passed on as it
        // stands.
        AppNavigator.navigate(activity, Uri.parse(pair.first as String), pair.second as android.os.Bundle?)
        return Unit
    }

    private fun startScanToTransfer(): Any {
        val activity = receiver as TransferMoneyHomeActivity
        activity.openScanToTransfer()
        return Unit
    }

    private fun selectTransferCategory(item: Any?): Any {
        val categoryDetail = item as CategoryDetail
        val fragment = receiver as ComposeTransferFragment
        // toString is applied as is, so a null category or code would be posted as the text
        // "null".
        fragment.viewModelLazy.value.categoryName.postValue(categoryDetail.category.toString())
        fragment.viewModelLazy.value.categoryCodeName.postValue(categoryDetail.categoryCode.toString())
        // The safe call skips the pop when fragmentManager is null, as it is for a fragment that
        // is not attached.
        fragment.fragmentManager?.popBackStack()
        return Unit
    }

    private fun drawLoadingArc(scope: Any?): Any {
        val draw = scope as DrawScope
        // Reading the State value inside the draw lambda makes Compose redraw whenever the
        // animated angle changes, without recomposing.
        val angle = receiver as State<*>
        with(draw) {
            // Full track circle, then a quarter arc at the animated angle.
            drawArc(
                ArcDefaults.trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = 6.dp.toPx())
            )
            // Drawn after the track so it appears on top of it; angles are degrees clockwise from
            // the 3 o'clock position. Example: angle 45 draws an arc from 45° to 135°.
            drawArc(
                ArcDefaults.indicatorColor,
                startAngle = (angle.value as Number).toFloat(),
                sweepAngle = 90f,
                useCenter = false,
                style = Stroke(width = 6.dp.toPx())
            )
        }
        return Unit
    }

    @OptIn(InternalSerializationApi::class)
    private fun buildPolymorphicDescriptor(descriptorBuilder: Any?): Any {
        val builder = descriptorBuilder as ClassSerialDescriptorBuilder
        // The order of element calls sets their indices: "type" is element 0 and "value" is
        // element 1.
        builder.element("type", String.serializer().descriptor)
        // baseClass.simpleName is null for anonymous classes, which would give the name
        // "kotlinx.serialization.Polymorphic<null>".
        val serializer = receiver as PolymorphicSerializer<*>
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL
            )
        )
        // The serializer's class annotations are copied onto the descriptor being built, so they
        // become that descriptor's annotations.
        builder.annotations = serializer.classAnnotations
        return Unit
    }

    /**
     * Same pattern as validateWithdrawalNumber. A countryCode starting with "0" expects maxLengthPlone,
     * otherwise maxLength.
     */
    private fun validateTransferAccountNumber(text: Any?): Any {
        val input = text as String?
        val model = receiver as TransferOtherAccViewModel
        // Expected account number length depends on a leading zero.
        if (input.isNotEmpty() && model.bankCode.hasText()) {
            // The length rule reads countryCode, not text; text and bankCode only decide whether
            // accountLength is recomputed.
            if (BooleanUtils.isTrue((model.countryCode.value as String?)?.startsWith("0"))) {
                model.accountLength.setValue(model.maxLengthPlone)
            } else {
                model.accountLength.setValue(model.maxLength)
            }
        }
        if (model.isErrorShown) {
            model.errorMessage.setValue(null)
            // Example: a countryCode value of 9 characters with accountLength 10 gets the label as
            // its error, and an empty value gets no error.
            if ((model.countryCode.value as String?).isNotEmpty() && (model.countryCode.value as String?)?.length != model.accountLength.value) {
                model.errorMessage.setValue(model.lazyNubanLabel.value.value)
            }
            // checkAccountNumber runs at exactly 10 characters, even when the length check
            // above has just set an error label.
            if ((model.countryCode.value as String?)?.length == 10) {
                model.checkAccountNumber()
            }
        }
        // Set only at the end, so the first call never shows an error, and every later call does
        // show one.
        model.isErrorShown = true
        return Unit
    }

    /**
     * Formats element index as "<element name>: <element descriptor's serial name>". An index
     * outside the elements throws.
     */
    private fun describeElement(elementIndex: Any?): Any {
        val index = elementIndex as Int
        val descriptor = receiver as SerialDescriptor
        // Example: element 0 of a descriptor built by buildPolymorphicDescriptor gives "type:
        // kotlin.String".
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
    }

    private fun resetPageState(title: Any?): Any {
        val pageTitle = title as String
        val fragment = receiver as DynamicViewFragment
        // The page state becomes the given title paired with an empty list; a null title fails the
        // cast to String first.
        fragment.pageViewModel.pageState.setValue(Pair(pageTitle, emptyList<Any>()))
        return Unit
    }

    private fun providePreviewView(): Any {
        // The argument is ignored; the cast makes a receiver that is not a PreviewView fail here
        // rather than later.
        val previewView = receiver as PreviewView
        return previewView
    }

    /**
     * captureActive is set before the capture starts, so repeat taps are ignored. Nothing here
     * clears it; it is not set while captureState is null, as no capture can run then.
     */
    private fun capturePictureOnce(): Any {
        val viewModel = receiver as RalriLioViewModel
        // Only the first capture request is handled.
        if (!viewModel.captureActive && viewModel.captureState != null) {
            viewModel.captureActive = true
            // captureState is read again with let because it can change after the null check
            // above, which therefore cannot be relied on by itself.
            viewModel.captureState?.let { controller ->
                val context = viewModel.appContext
                // The file goes to the app's internal files directory, and its name carries the
                // current time in milliseconds.
                val file = File(context.filesDir, "captured_image_" + System.currentTimeMillis() + ".jpg")
                val metadata = ImageCapture.Metadata()
                // isReversedHorizontal true asks CameraX to mirror the saved image horizontally.
                metadata.isReversedHorizontal = true
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
                // The main executor means ImageCaptureListener, given the file and the view model,
                // receives its results on the main thread.
                controller.takePicture(
                    outputOptions,
                    androidx.core.content.ContextCompat.getMainExecutor(context),
                    ImageCaptureListener(file, viewModel)
                )
            }
        }
        return Unit
    }

    private fun dismissSettingsDialog(): Any {
        val dialogFragment = receiver as SettingsDialogFragment
        // dismiss comes first; the fragment object and its arguments are still readable
        // afterwards.
        dialogFragment.dismiss()
        val settingsViewModel = dialogFragment.viewModel
        // Example: null arguments post true; arguments without "show_settings" post false, as
        // Bundle.getBoolean defaults to false.
        settingsViewModel.errorEvents.postValue(dialogFragment.arguments?.getBoolean("show_settings") ?: true)
        return Unit
    }
}
