/*
 * Runs one observer callback for the biller form fragment; the case number fixed at construction
 * picks the branch, and every branch returns Unit. Most branches copy state from the form view
 * model into the fragment's paybillState, then leave the screen through AppNavigator or the
 * fragment's navigateToNextScreen. Other branches show a snackbar, hide the keyboard, fill the
 * amount field or build a chip group. The untyped payload is cast by each case to the type it
 * expects. Case 4 is the largest: it fills fragment.paymentData from paybillState and the form
 * fields, then opens the payment deep link with it.
 */
package app.di.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.PaybillBillerFormBinding
import app.navigation.AppNavigator
import app.scheduling.CameraCallbackHandler
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.android.material.chip.Chip
import java.util.UUID

/**
 * Observer callbacks of [PaybillBillerFormFragment], selected by [caseId].
 */
class PaybillBillerFormHandler(
    @JvmField val fragment: PaybillBillerFormFragment,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit. value is read only by cases 0, 5, 6 and 8.
     */
    override fun invoke(value: Any?): Any? {
        // The else branch catches every caseId outside 0 to 9. Each branch's return Unit leaves
        // invoke directly.
        return when (caseId) {
            0 -> {
                // value!! throws NullPointerException on a null payload. The binding cast assumes
                // the fragment holds the form's view binding.
                SnackbarUtils.showSnackbar((fragment.binding as PaybillBillerFormBinding).root, value!!)
                return Unit
            }
            1 -> {
                with(fragment) {
                    val formViewModel = (viewModel as PaybillBillerFormViewModel)
                    // The let guards mean a null live value or a null selection leaves the state
                    // paybillState already held, instead of clearing it.
                    formViewModel.bundleTypeLive.value?.let { paybillState.billerDetails =   it }
                    formViewModel.bundleSelected?.let { paybillState.bundleSelected =   it }
                    // The packs list is stored under the "bundles" key. If selectedPacks is null,
                    // the key is stored with a null list.
                    val bundle = Bundle().apply { putParcelableArrayList("bundles", formViewModel.selectedPacks?.packs) }
                    AppNavigator.navigate(
                        requireActivity(),
                        DeepLinkUris.buildTransactUriWithExtras("PaybillBillerSubBundlesFragment", 2131362412, null, true),
                        bundle
                    )
                }
                return Unit
            }
            2 -> {
                with(fragment) {
                    val formViewModel = viewModel as PaybillBillerFormViewModel
                    formViewModel.bundleTypeLive.value?.let { paybillState.billerDetails = it }
                    formViewModel.bundleSelected?.let { paybillState.bundleSelected =   it }
                    // Unlike the two lines above, selectedBundle is assigned without a guard, so a
                    // null selection overwrites an earlier one.
                    paybillState.selectedBundle = formViewModel.selectedBundle
                    navigateToNextScreen()
                }
                return Unit
            }
            3 -> {
                val formViewModel = fragment.viewModel as PaybillBillerFormViewModel
                // Only amount fields whose key is exactly "amount" are filled. With totalAmount
                // 150, the field's value becomes "150.0", because the Double's toString is used.
                // If lookUpResponse or totalAmount is null, the field is left untouched.
                for (fieldData in formViewModel.fieldItems) {
                    if (fieldData is PayBillAmountFieldData && fieldData.fieldsInfo?.key == "amount") {
                        formViewModel.lookUpResponse?.totalAmount?.toDouble()?.let { fieldData.value.set(it.toString()) }
                    }
                }
                return Unit
            }
            4 -> {
                val formViewModel = fragment.viewModel as PaybillBillerFormViewModel
                // View model state is copied into paybillState first, because the apply block
                // below reads everything from paybillState and not from the view model.
                formViewModel.bundleSelected?.let { fragment.paybillState.bundleSelected =   it }
                formViewModel.formHandler?.let { fragment.paybillState.lookupPayload = it.toString() }
                formViewModel.lookUpResponse?.let { fragment.paybillState.lookUpResponse =   it }
                formViewModel.bundleTypeLive.value?.let { fragment.paybillState.billerDetails =   it }
                fragment.paybillState.selectedBundle = formViewModel.selectedBundle
                // This is the fragment's own object, changed in place by apply and then passed on
                // as the receiver.
                val receiver = fragment.paymentData.apply {
                    // The partner fields all come from the selected biller. With no biller they
                    // are all null.
                    partnerName = fragment.paybillState.biller?.title
                    partnerIcon = fragment.paybillState.biller?.iconUrl
                    partnerCode = fragment.paybillState.biller?.code
                    categoryCode = fragment.paybillState.quickActionItem?.code
                    td = fragment.paybillState.biller?.td
                    routeId = fragment.paybillState.biller?.routeId
                    tenantId = fragment.paybillState.biller?.tenantId
                    billerCode = fragment.paybillState.biller?.code
                    currency = PrefUtils.getCurrency2()
                    countryCode = PrefUtils.getCountryCode()
                    // A new random id is generated on every invocation, so each pass through case
                    // 4 yields a distinct externalId.
                    externalId = UUID.randomUUID().toString()
                    msisdn = AppUtils.getRegisteredNumber()
                    flowType = fragment.paybillState.flowType ?: ""
                    deeplinkFlowType = fragment.paybillState.flowType ?: ""
                    this.receiver = Receiver().apply {
                        msisdn = fragment.paybillState.billerDetails?.msisdn
                        name = fragment.paybillState.biller?.title
                        code = fragment.paybillState.biller?.code
                    }
                    fragment.paybillState.bundleSelected?.let {isBundleFlow = it }
                    fragment.paybillState.lookupPayload?.let { lookupPayload = it }
                    // The reference number comes from the lookup response when showLookupFields is
                    // true. Otherwise, including when it is null, it comes from the biller's own
                    // lookup details.
                    referenceNumber =
                        if (fragment.paybillState.billerDetails?.showLookupFields == true) fragment.paybillState.lookUpResponse?.referenceNumber
                        else fragment.paybillState.billerDetails?.lookupDetails?.referenceNumber
                    accountName = fragment.paybillState.lookUpResponse?.accountName
                    // Missing lookup amounts become 0.0 rather than null.
                    outstandingBalance =
                        fragment.paybillState.lookUpResponse?.outstandingBalance ?: 0.0
                    minimumVendingAmount =
                        fragment.paybillState.lookUpResponse?.minimumVendingAmount ?: 0.0
                    billerAccountType = fragment.paybillState.lookUpResponse?.accountType
                    meterNumber = fragment.paybillState.lookUpResponse?.meterNumber
                    address = fragment.paybillState.lookUpResponse?.address
                    feederName = fragment.paybillState.lookUpResponse?.feederName
                    tariff = fragment.paybillState.lookUpResponse?.tariff
                    // dynamicFields starts empty on each call, so no entries carry over from an
                    // earlier pass. The steps below fill it in order, and a later put under the
                    // same key replaces an earlier one.
                    dynamicFields = mutableMapOf()
                    // Only an explicit false clears the stored reference. A null keeps it, and
                    // that decides whether an input value below may replace it.
                    if (fragment.paybillState.billerDetails?.showLookupFields == false) fragment.paybillState.payBillRefNo = ""
                    if (fragment.paybillState.billerDetails?.showProcessFields == true) {
                        // Input and amount fields are keyed by their parentHierarchy. A missing
                        // hierarchy maps to the empty-string key, so two such fields overwrite
                        // each other's entry.
                        for (fieldData in formViewModel.fieldItems) {
                            if (fieldData is PayBillInputFieldData) {
                                (dynamicFields as MutableMap<String, String>?)?.put(
                                    fieldData.fieldsInfo?.parentHierarchy ?: "",
                                    fieldData.value.get()?.trim()?.toString() ?: ""
                                )
                                // The first input field whose trimmed value is non-empty becomes
                                // the reference, provided none was kept. Later inputs still fill
                                // dynamicFields but leave the reference alone.
                                if (fragment.paybillState.payBillRefNo.isNullOrEmpty()) {
                                    fragment.paybillState.payBillRefNo =
                                        fieldData.value.get()?.trim()?.toString()
                                }
                            } else if (fieldData is PayBillAmountFieldData) {
                                (dynamicFields as MutableMap<String, String>?)?.put(
                                    fieldData.fieldsInfo?.parentHierarchy ?: "",
                                    fieldData.value.get()?.trim()?.toString() ?: ""
                                )
                                // Amount text that doesn't parse, such as "12a", gives 0.0.
                                amount =
                                    fieldData.value.get()?.trim()?.toString()?.toDoubleOrNull()
                                        ?: 0.0
                            }
                        }
                    }
                    // Hidden fields are handled after the visible ones, so their entries and any
                    // amount they set override the visible form's.
                    for (field in formViewModel.hiddenFields as ArrayList<Fields>) {
                        // A hidden totalAmount takes its value from the lookup response, not from
                        // the form. With totalAmount 150.0, the entry reads "150.0" and amount
                        // becomes 150.0. With no lookup response, the entry is "" and amount is
                        // 0.0.
                        if (field.key == "totalAmount") {
                            (dynamicFields as MutableMap<String, String>?)?.put(
                                field.parentHierarchy ?: "",
                                fragment.paybillState.lookUpResponse?.totalAmount?.toString() ?: ""
                            )
                            amount = fragment.paybillState.lookUpResponse?.totalAmount ?: 0.0
                        } else field.key?.let { key ->
                            (dynamicFields as MutableMap<String, String>?)?.put(
                                field.parentHierarchy ?: "",
                                fragment.getFieldValue(key) ?: ""
                            )
                            // A hidden field keyed "amount" resets amount from getFieldValue. A
                            // missing or unparsable value gives 0.0.
                            if (key == "amount") amount = fragment.getFieldValue(key)?.toDoubleOrNull() ?: 0.0
                        }
                    }
                    (formViewModel.bundleTypeLive.value ?: formViewModel.billerDetails)?.let { biller ->
                        if (biller.performCalculation == true) biller.processFieldCalculation?.let { calculations ->
                            calculations.forEach { calc ->
                                // The last comma-separated part is the quoted operator, the rest are field keys
                                val parts = calc.value.split(",").toMutableList()
                                // For the value "fee,amount,'+'", the operator becomes + and the
                                // remaining parts are fee and amount. An empty value leaves no
                                // parts, so 0.0 is stored under the calculation's key.
                                val operator = parts[parts.size - 1].replace("'", "")
                                parts.removeAt(parts.size - 1)
                                var result = 0.0
                                // The first part's value seeds the total and each later part is
                                // combined with it.
                                // With fee 2.5 and amount 100 and +, the result is 102.5. An
                                // operator outside the four listed leaves result at that first
                                // value.
                                parts.forEachIndexed { index, part ->
                                    if (index == 0) result =
                                        fragment.getFieldValue(part)?.toDoubleOrNull() ?: 0.0 else {
                                        // A missing or unparsable field counts as 0.0. With /,
                                        // Double division then gives Infinity or NaN instead of
                                        // throwing.
                                        when (operator) {
                                            "+" -> result += fragment.getFieldValue(part)?.toDoubleOrNull()
                                                ?: 0.0

                                            "-" -> result -= fragment.getFieldValue(part)?.toDoubleOrNull()
                                                ?: 0.0

                                            "*" -> result *= fragment.getFieldValue(part)?.toDoubleOrNull()
                                                ?: 0.0

                                            "/" -> result /= fragment.getFieldValue(part)?.toDoubleOrNull()
                                                ?: 0.0
                                        }
                                    }
                                }
                                (dynamicFields as MutableMap<String, String>?)?.put(calc.key, result.toString())
                                // Calculations run after the visible and hidden fields, so a
                                // calculation keyed "amount" sets the final amount.
                                if (calc.key == "amount") amount = result
                            }
                        }
                    }
                    productCode = fragment.paybillState.lookUpResponse?.productCode
                    registrationNo = fragment.paybillState.lookUpResponse?.registrationNo
                    description = fragment.paybillState.lookUpResponse?.description
                    premium = fragment.paybillState.lookUpResponse?.premium
                    // The category match ignores case, so "Insurance" also qualifies.
                    if (fragment.paybillState.biller?.categoryCode?.lowercase() == "insurance") {
                        val hasDynamicFields = !dynamicFields.isNullOrEmpty()
                        // With existing entries, the product code is added, and "amount" is filled
                        // from totalAmount only when that key is absent. A null productCode is
                        // written as the text "null", because toString is called on the nullable
                        // value.
                        if (hasDynamicFields) {
                            (dynamicFields as MutableMap<String, String>?)?.put("data.productCode", (fragment.paybillState.lookUpResponse?.productCode).toString())
                            if (dynamicFields?.containsKey("amount") != true) (dynamicFields as MutableMap<String, String>?)?.put(
                                "amount",
                                (fragment.paybillState.lookUpResponse?.totalAmount?.toString() ?: "")
                            )
                        } else {
                            // With an empty map, a new map holds only the product code and the
                            // total amount.
                            dynamicFields = mutableMapOf(
                                "data.productCode" to (fragment.paybillState.lookUpResponse?.productCode).toString(),
                                "amount" to (fragment.paybillState.lookUpResponse?.totalAmount?.toString() ?: "")
                            )
                        }
                    }
                    // Copied last, so the reference picked from the input fields above is
                    // included.
                    payBillRefNo = fragment.paybillState.payBillRefNo
                }
                // The fully filled paymentData object goes to the payment deep link under
                // "INTENT_KEY_PAYMENT_DATA".
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("payment"),
                    bundleOf("INTENT_KEY_PAYMENT_DATA" to receiver)
                )
                return Unit
            }
            5 -> {
                // value must be a Pair whose first element is the deep-link string. Any other type
                // throws ClassCastException here.
                val deepLinkRaw = value as Pair<String, Bundle?>
                // The first element is turned into the route, and the second, possibly null,
                // bundle is passed on unchanged.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri(deepLinkRaw.first),
                    deepLinkRaw.second
                )
                return Unit
            }
            6 -> {
                // Only the route name and the bundle are used; the Triple's third element is
                // ignored. Any payload other than a Triple throws ClassCastException.
                val deepLinkRaw = value as Triple<String, Bundle?, *>
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(deepLinkRaw.first, 2131362412, null, false),
                    deepLinkRaw.second
                )
                return Unit
            }
            7 -> {
                // The keyboard is hidden whether the payload is true or false. A non-Boolean
                // payload throws here.
                value as Boolean
                ViewUtils.hideKeyboard((fragment.binding as PaybillBillerFormBinding).root)
                return Unit
            }
            8 -> {
                with(fragment) {
                    val binding = fragment.binding as PaybillBillerFormBinding
                    // One checkable chip is made per string, with its text also stored as its tag.
                    // Chips are appended to whatever the group already holds.
                    for (item in value as List<String>) with(Chip(ContextThemeWrapper(App.appContext, R.style.MyChipStyle))) {
                        // generateViewId gives each chip a distinct id, which checkedChipId relies
                        // on.
                        id = View.generateViewId()
                        isChipIconVisible = false
                        isCheckedIconVisible = false
                        isClickable = true
                        isCheckable = true
                        isAllCaps = false
                        minHeight = 56
                        setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_shadow_blue_2))
                        chipBackgroundColor =
                            ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_white)
                        text = item
                        this.tag = item
                        binding.chipGroup.addView(this)
                    }
                    // Requiring a selection stops the user from unchecking the last checked chip.
                    binding.chipGroup.isSelectionRequired = true
                    // The listener is attached before the first chip is clicked, so the automatic
                    // selection below reaches it just as a user's tap would.
                    binding.chipGroup.setOnCheckedChangeListener(
                        CameraCallbackHandler(
                            fragment,
                            3
                        )
                    )
                    // With no chip checked and at least one present, clicking the first chip
                    // checks it. An empty list leaves the group empty and unselected.
                    if (binding.chipGroup.checkedChipId == -1 && binding.chipGroup.childCount > 0) {
                        binding.chipGroup[
                            0
                        ].performClick()
                    }
                }
                return Unit
            }
            9 -> {
                value as ResultState<*>
                val formViewModel = fragment.viewModel as PaybillBillerFormViewModel
                for (fieldData in formViewModel.fieldItems) {
                    // Each input field overwrites the reference in turn, so the last input field's
                    // value is kept, even when it is null. There is no first-non-empty rule here,
                    // unlike case 4.
                    if (fieldData is PayBillInputFieldData) fragment.paybillState.payBillRefNo = fieldData.value.get()
                }
                return Unit
            }
            else -> {
                // Unlike cases 1 and 2, lookUpResponse, bouquetDetail and billerDetails are
                // assigned without guards, so nulls from the view model clear earlier values
                // before navigateToNextScreen runs.
                with(fragment) {
                    val paybillBillFormViewModel = viewModel as PaybillBillerFormViewModel
                    paybillBillFormViewModel.formHandler?.let { paybillState.lookupPayload = it.toString() }
                    paybillState.lookUpResponse = paybillBillFormViewModel.lookUpResponse
                    paybillState.bouquetDetail = paybillBillFormViewModel.bouquetDetail
                    paybillState.billerDetails = paybillBillFormViewModel.bundleTypeLive.value
                    navigateToNextScreen()
                }
                return Unit
            }
        }
    }
}
