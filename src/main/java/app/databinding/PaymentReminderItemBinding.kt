/*
 * Binds one payment reminder row: the reminder's due date, amount, category with reference, and
 * icon are formatted into four views, and a throttled click starts a pay-bill look-up.
 * setVariable() accepts the item (id 11, bit 0x1) or the home view model (id 23, bit 0x2),
 * invalidateAll() sets 0x4, and executeBindings() takes and clears these bits under the lock. Only
 * the item bit and full refresh update views. The view model is read only when onClick() builds
 * the look-up request and hands the reminder details to it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import paybill.BillerActions
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * Slots 0 to 5 of the mapped array are the root card and the five views passed to the base, and
 * slot 6 comes from sViewsWithIds.
 */
class PaymentReminderItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : TypefacedTextsBinding(
    null,
    root,
    bindings[4] as TypefacedTextView,
    bindings[3] as TypefacedTextView,
    bindings[2] as TypefacedTextView,
    bindings[5] as TypefacedTextView,
    bindings[1] as AppCompatImageView
), OnClickHandler {

    /**
     * mapBindings fills 7 slots, the highest being the id-mapped slot 6, and no layouts are
     * included.
     */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    /** The bound reminder (variable 11), in place of the base's untyped mItem, and the home view model (23). */
    private var mItem: PaymentReminderUIModel? = null
    private var mViewModel: HomeFragmentViewModel? = null

    @JvmField
    val mCallback1: ClickListener

    init {
        firstText.setTag(null)
        secondText.setTag(null)
        thirdText.setTag(null)
        (bindings[0] as CardView).setTag(null)
        fourthText.setTag(null)
        (divider as AppCompatImageView).setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Unknown ids return false. Both known ids set their bit, notify, request a rebind and return
     * true.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            mItem = variable as PaymentReminderUIModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else {
            if (23 != variableId) {
                return false
            }
            mViewModel = variable as HomeFragmentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    override fun onClick(sourceId: Int, view: View?) {
        // sourceId is not checked because mCallback1 (id 1) is the only listener. With no home
        // view model nothing happens; when one is bound, an item must be bound too or the !! below
        // throws.
        val model = mItem
        val homeViewModel = mViewModel
        if (homeViewModel != null) {
            model!!
            AnalyticsUtils.logEvent("alerts_homescreen_pay_bill_click")
            val payBillClicked = homeViewModel.payBillClicked
            val body = JsonObject()
            val params = DeviceUtils.getDeviceInfo()
            // Device info goes in first, so the look-up fields added after it replace any
            // same-named device-info key. A missing reference is sent as an empty string, and each
            // click gets a new random transaction id.
            for (key in params.keys as Set<String>) {
                body.i(key, params[key] as String?)
            }
            val referenceNumber = model.referenceNumber
            body.i("customerReferenceNo", referenceNumber ?: "")
            body.i("subscriberMsisdn", AppUtils.getMsisdn())
            body.i("billerCode", model.billerCode)
            body.i("x-consumer-txn-id", UUID.randomUUID().toString())
            // Details are copied onto the view model before payBillClicked is set, so anything
            // reacting to that value can already read them. A null id gives a null favId.
            val reminderDetail = SharedReminderDetailModel()
            reminderDetail.payBillRefCode = model.referenceNumber
            reminderDetail.amount = model.amount
            reminderDetail.billerCode = model.billerCode
            reminderDetail.additionalData = model.additionalData
            reminderDetail.favId = model.id?.toLong()
            reminderDetail.msisdn = model.msisdn
            reminderDetail.subCategoryName = model.paymentCategoryName
            reminderDetail.fields = model.dynamicFields
            homeViewModel.sharedReminderDetail = reminderDetail
            payBillClicked.setValue(true)
            BillerActions.lookUpBiller(homeViewModel.payBillLiveData, body)
        }
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mItem
        // Masks 0x1 (item) and 0x4 (full refresh), so a view-model change (0x2) on its own updates
        // no view.
        val itemFlags = dirtyFlags and 5L
        var icon: String? = null
        var dueDateText: String? = null
        var amountText: String? = null
        var detailsText: String? = null
        if (itemFlags != 0L) {
            val dueDate = model?.dueDate
            val paymentCategoryName = model?.paymentCategoryName
            val formattedAmount = model?.formattedAmount
            icon = model?.icon
            val referenceNumber = model?.referenceNumber
            // Both formats use the device locale and are rebuilt on each bind, turning a
            // yyyy-MM-dd due date into a short weekday, a two-digit day and a short month name.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat: DateFormat = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
            // Falls back to an empty text when the due date cannot be parsed
            dueDateText = ""
            try {
                // A null dueDate also lands in the catch, since parse throws on it.
                val date = inputFormat.parse(dueDate)
                dueDateText = outputFormat.format(date!!)
            } catch (e: Exception) {
            }
            // Concatenation writes a null part as the text null; for example, a missing category
            // gives "null | " before the reference, and a missing amount follows the sign as null.
            val categoryPrefix = paymentCategoryName + " | "
            amountText = "\u20a6" + formattedAmount
            detailsText = categoryPrefix + referenceNumber
        }
        if (itemFlags != 0L) {
            BindingAdapters.setTextWithRequiredMark(firstText, dueDateText, null)
            BindingAdapters.setTextWithRequiredMark(secondText, amountText, null)
            app.util2.TextBindingAdapters.setText(thirdText, detailsText)
            BindingAdapters.loadImage(divider as AppCompatImageView, icon)
        }
        if ((dirtyFlags and 4L) != 0L) {
            // The pay click is attached only on a full refresh, and the handler reads mItem and
            // mViewModel when tapped, so later variable changes need no re-attach.
            BindingAdapters.setClickListenerThrottled(fourthText, mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are watched; only setVariable() and invalidateAll() mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /** A request body's property, as the look-up's RequestParams take it. */
    private fun JsonObject.i(key: String, value: String?) = addProperty(key, value)

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps one view id to slot 6 so that mapBindings stores that view there.
            sViewsWithIds.put(2131361977, 6)
        }
    }
}
