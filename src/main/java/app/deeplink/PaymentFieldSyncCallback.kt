/*
 * Syncs amount changes from the recharge screen into the deeplink payment state, with the
 * behaviour chosen by the mode fixed at construction. Mode 0 compares the amount typed in the
 * number information's amount observable with the stored one. It writes any change into the
 * reminder detail when reminders are enabled, or otherwise into the payment data and, for the
 * PAY_BILL flow, into the dynamic fields. Any other mode reads values for hidden biller process
 * fields from a Bundle passed in. Both paths post null to amountChangedEvent as a change signal.
 * The amount text is read from the view model again at each use rather than kept in a local.
 */
package app.deeplink

import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import app.payment2.RechargeHomeViewModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.HierarchyField
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel
import com.zalmevex.africa.selfcare.feature.reminders.viewmodel.SharedReminderDataViewmodel
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Implements a one-argument function type, so an instance can be passed wherever a (Any?) -> Unit
 * callback is expected.
 */
class PaymentFieldSyncCallback(
    private val owner: DeeplinkPaymentFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 ignores the value it is called with and reads everything from the owner
            // fragment.
            0 -> {
                val fragment = owner
                // The comparison with true sends a null isReminderEnabled to the non-reminder
                // branch.
                if ((fragment.reminderViewModelDelegate.value as SharedReminderDataViewmodel).isReminderEnabled == true) {
                    val reminderDetail: SharedReminderDetailModel? =
                        fragment.getDeeplinkViewModel().reminderDetail
                    // The reminder's stored amount is a string; a missing or non-numeric one
                    // parses to null.
                    val reminderAmount: Double? = reminderDetail?.amount?.toDoubleOrNull()
                    val previousAmount: Double = DoubleUnboxer.unbox(reminderAmount)
                    val information = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                    val amountObservable = information?.getAmountObservable()
                    val amountText = (amountObservable?.get() as String?)
                    // Text that is not a number, such as "" or "12a", gives null, as a null text
                    // does.
                    val newAmount: Double? = amountText?.toDoubleOrNull()
                    // Values are compared as numbers, so a stored "50" and a typed "50.0" count as
                    // equal and nothing is written, while a typed "60" takes this branch.
                    if (previousAmount != DoubleUnboxer.unbox(newAmount)) {
                        val detailToUpdate: SharedReminderDetailModel? = fragment.getDeeplinkViewModel().reminderDetail
                        if (detailToUpdate != null) {
                            val updatedInformation = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                            val updatedObservable = updatedInformation?.getAmountObservable()
                            val updatedText = (updatedObservable?.get() as String?)
                            // The detail keeps the text untrimmed, while the matching hierarchy
                            // fields below get it trimmed; a typed " 60 " is stored as " 60 " here
                            // and as "60" there.
                            detailToUpdate.amount = updatedText
                        }
                        val detailWithFields: SharedReminderDetailModel? = fragment.getDeeplinkViewModel().reminderDetail
                        if (detailWithFields != null) {
                            val hierarchyFields: List<HierarchyField>? = detailWithFields.getFields()
                            if (hierarchyFields != null) {
                                // Every field keyed "amount" is updated, so duplicate keys all
                                // receive the same value.
                                for (field in hierarchyFields) {
                                    if ((field.getKey() == "amount")) {
                                        val updatedInformation = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                                        val updatedObservable = updatedInformation?.getAmountObservable()
                                        // A null text is written as an empty string.
                                        val updatedText = (updatedObservable?.get() as String?) ?: ""
                                        field.setValue(updatedText.trim())
                                    }
                                }
                            }
                        }
                        // Posting null serves only as a signal that the amount changed.
                        fragment.getDeeplinkViewModel().amountChangedEvent.setValue(null)
                        fragment.t().U()
                    }
                } else {
                    val amount = fragment.getDeeplinkViewModel().paymentData.getAmount()
                    val information = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                    val amountObservable = information?.getAmountObservable()
                    val amountText = (amountObservable?.get() as String?)
                    val newAmount: Double? = amountText?.toDoubleOrNull()
                    // Same numeric comparison as in the reminder branch; for example, a stored
                    // 100.0 and a typed "100" leave the payment data untouched.
                    if (amount != DoubleUnboxer.unbox(newAmount)) {
                        val data: PaymentData = fragment.getDeeplinkViewModel().paymentData
                        val updatedInformation = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                        val updatedObservable = updatedInformation?.getAmountObservable()
                        val updatedText = (updatedObservable?.get() as String?)
                        val updatedAmount: Double? = updatedText?.toDoubleOrNull()
                        // The amount is parsed again from the current text rather than reusing
                        // newAmount.
                        data.setAmount(DoubleUnboxer.unbox(updatedAmount))
                        // Dynamic fields are touched only for the PAY_BILL deeplink flow.
                        if ((fragment.getDeeplinkViewModel().paymentData.getDeeplinkFlowType() == "PAY_BILL")) {
                            val response = (fragment.getViewModel() as RechargeHomeViewModel).getBillerDetails().value as BillerDetailsResponse?
                            if (response != null) {
                                val processFields: List<Fields>? = response.getProcessFields()
                                if (processFields != null) {
                                    for (fields in processFields) {
                                        if ((fields.getKey() == "amount")) {
                                            val dynamicFields: MutableMap<String, String>? = fragment.getDeeplinkViewModel().paymentData.getDynamicFields()
                                            if (dynamicFields != null) {
                                                // Entries are keyed by parent hierarchy, with ""
                                                // when it is missing, so fields sharing a hierarchy
                                                // overwrite each other and the last one wins.
                                                val parentHierarchy = fields.getParentHierarchy() ?: ""
                                                val latestInformation = (fragment.getViewModel() as RechargeHomeViewModel).getNumberInformation()
                                                val latestObservable = latestInformation?.getAmountObservable()
                                                val latestText = (latestObservable?.get() as String?) ?: ""
                                                dynamicFields.put(parentHierarchy, latestText.trim())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        fragment.getDeeplinkViewModel().amountChangedEvent.setValue(null)
                    }
                    // Unlike the reminder branch, this step runs whether or not the amount
                    // changed, as long as the fragment still has an activity.
                    val activity = fragment.activity
                    if (activity != null) {
                        val fragmentManager = activity.getSupportFragmentManager()
                        fragmentManager?.U()
                    }
                }
            }
            else -> {
                // The cast fails for a value of any other type, including null.
                val bundle = value as Bundle
                val fragment = owner
                val response = (fragment.getViewModel() as RechargeHomeViewModel).getBillerDetails().value as BillerDetailsResponse?
                if (response != null) {
                    val processFields: List<Fields>? = response.getProcessFields()
                    if (processFields != null) {
                        for (fields in processFields) {
                            // Only fields for which BooleanUtils.isTrue on getShow returns false
                            // are filled from the bundle.
                            if ((BooleanUtils.isTrue(fields.getShow()) == false)) {
                                val key: String? = fields.getKey()
                                if (key != null) {
                                    val dynamicFields: MutableMap<String, String>? = fragment.getDeeplinkViewModel().paymentData.getDynamicFields()
                                    if (dynamicFields != null) {
                                        val parentHierarchy = fields.getParentHierarchy() ?: ""
                                        // The bundle is converted to JSON with Gson and read by
                                        // the field's key; a missing key stores "". For example,
                                        // JSON {"amount":25} and key "amount" give "25", since
                                        // getString turns numbers into text.
                                        val bundleJson = JSONObject(Gson().toJson(bundle))
                                        val string: String? = if (bundleJson.has(key)) bundleJson.getString(key) else null
                                        dynamicFields.put(parentHierarchy, string ?: "")
                                    }
                                    // An "amount" field also sets the payment amount; text that is
                                    // missing or not numeric sets it to 0.0.
                                    if ((fields.getKey() == "amount")) {
                                        val data: PaymentData = fragment.getDeeplinkViewModel().paymentData
                                        val amountJson = JSONObject(Gson().toJson(bundle))
                                        val amountString: String? = if (amountJson.has(key)) amountJson.getString(key) else null
                                        data.setAmount((amountString?.toDoubleOrNull() ?: 0.0))
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted even when no biller details were loaded and nothing was written.
                fragment.getDeeplinkViewModel().amountChangedEvent.setValue(null)
                val activity = fragment.activity
                if (activity != null) {
                    val fragmentManager = activity.getSupportFragmentManager()
                    fragmentManager?.U()
                }
            }
        }
    }
}
