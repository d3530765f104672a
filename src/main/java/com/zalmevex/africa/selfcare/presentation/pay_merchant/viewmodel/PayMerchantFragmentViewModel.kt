package com.zalmevex.africa.selfcare.presentation.pay_merchant.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import de.LiveDataHolder

/**
 * View model of the pay-merchant screen (PayMerchantFragment, layout pay_merchant). The fragment
 * fills the merchant fields and the amount limits from the merchant-pay or paycode flow; the user
 * enters the amount in numberInformation, and pay is enabled while it lies within the limits. A
 * tap on pay sends stateHolder.
 */
class PayMerchantFragmentViewModel(database: AppDatabase?) : HomeViewModel() {

    /** The merchant's number and the amount entered. */
    @JvmField val numberInformation: NumberInformation? = NumberInformation()

    @JvmField val amountField = ObservableValue<String?>()
    @JvmField val paymentRequest = ObservableValue<String?>()
    val merchantCodeField = lazy { ObservableValue<String?>() }

    /** The merchant's name, which the fragment puts in merchantNumberField; the form shows it as its header. */
    @JvmField val headerText = ObservableValue<Any?>()
    val merchantNumberField get() = headerText
    @JvmField val amountTitle = ObservableValue<Any?>()
    @JvmField val balanceText = ObservableValue<Any?>()
    private val feeText = ObservableValue<Any?>()
    private val payButtonText = ObservableValue<Any?>(R.string.pay_now)

    /** The amount error, or null while the amount is acceptable. */
    @JvmField val errorAmount = ObservableValue<Any?>()

    @JvmField val payEnabled = ObservableBoolean(false)

    @JvmField val merchantItems = ObservableArrayList<Any?>()
    @JvmField var merchantListHolder: LiveDataHolder? = null

    /** Sent when pay is tapped. */
    @JvmField val stateHolder = SingleLiveEvent<Unit?>()

    var minAmount = 0.0
    var maxAmount = Double.MAX_VALUE

    init {
        numberInformation?.amountObservable?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                validateAmount()
            }
        })
    }

    fun getFeeText(): ObservableValue<Any?> = feeText

    fun getPayButtonText(): ObservableValue<Any?> = payButtonText

    /** Pay is enabled only for an amount within [minAmount, maxAmount]. */
    fun validateAmount() {
        val amount = numberInformation?.amountObservable?.get()?.toDoubleOrNull()
        val valid = amount != null && amount >= minAmount && amount <= maxAmount
        payEnabled.set(valid)
        if (valid || amount == null) {
            errorAmount.set(null)
        } else {
            val message = AppResources.resources.getString(
                if (amount < minAmount) R.string.amount_less_error else R.string.amount_greater_error
            )
            errorAmount.set(message)
        }
    }
}
