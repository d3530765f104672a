/*
 * Routes property-change notifications from observable fields to a handler chosen by an integer
 * kind, so one callback class serves amount validation, a dynamic switch, plain actions and
 * binding updates. The first constructor pairs any target with a kind; the second wraps a
 * ViewDataBinding in an ObservableReference and always uses the weak-listener kind. attach
 * registers the callback on an ObservableItem and detach removes it, and onPropertyChanged casts
 * target to whatever the kind requires.
 */
package quavitra

import androidx.lifecycle.LifecycleOwner
import app.binding.hasText
import app.config.CountryLimits
import app.resources4.HomeViewModel
import androidx.databinding.ViewDataBinding
import binding.ObservableAction
import binding.ObservableCallbackBase
import binding.ObservableCallbackListener
import binding.ObservableItem
import binding.ObservableReference
import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.CongratsPinSetViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils
import dynamicview.ui.CheckableViewModel
import java.lang.ref.ReferenceQueue

class ObservableCallback : ObservableCallbackBase, ObservableCallbackListener {
    /**
     * Any value besides the companion constants reaches the else branch, which expects a
     * CongratsPinSetViewModel target.
     */
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Field id i, this callback and queue go into the ObservableReference, which later supplies
     * the binding, the local field id and the sender check.
     */
    constructor(w: ViewDataBinding, i: Int, queue: ReferenceQueue<Any>?) : super() {
        this.kind = WEAK_LISTENER
        this.target = ObservableReference(w, i, this, queue)
    }

    // The kind chosen at construction decides what the target is and how a change is handled.
    override fun onPropertyChanged(propertyId: Int, sender: ObservableItem?) {
        when (kind) {
            // Cash withdrawal rules, in order: empty amountText disables lookup; above
            // CountryLimits.maxP2P, accountType shows the title text plus the limit and
            // isSubmitting turns on; below minP2P, the invalid-amount text plus the minimum;
            // otherwise lookup is enabled only when numberInput is exactly maxAmountLength long.
            // With a max of 5000.0, an amount of 6000 sets accountType to the title, a space and
            // 5000.0.
            CASH_WITHDRAWAL_LIST -> {
                val amount = sender as ObservableValue<String>
                val model = target as SCCashWithdrawalListViewModel
                try {
                    // isVerified follows the sender's own text, while the emptiness check below
                    // reads model.amountText.
                    if (hasText(amount)) {
                        model.isVerified.set(true)
                    } else {
                        model.isVerified.set(false)
                    }
                    val isNotEmpty = StringUtils.isNotEmpty(HomeViewModel.resolveText(model.amountText))
                    val countryLimit = model.isLookupEnabled
                    if (!isNotEmpty) {
                        countryLimit.set(false)
                        return
                    }
                    // A null value counts as 0.0. Non-numeric text throws NumberFormatException,
                    // which is caught below and turns the lookup off.
                    val value = amount.value?.toDouble() ?: 0.0
                    val limitCountry: Double = CountryLimits.maxP2P()
                    val accountType = model.accountType
                    if (value > limitCountry) {
                        accountType.set(
                            HomeViewModel.resolveText(model.titleState.value) + " " + CountryLimits.maxP2P()
                        )
                        model.isSubmitting.set(true)
                        countryLimit.set(false)
                        return
                    }
                    if ((amount.value?.toDouble() ?: 0.0) < CountryLimits.minP2P()) {
                        accountType.set(
                            HomeViewModel.resolveText(model.invalidAmountError.value) + " " + CountryLimits.minP2P()
                        )
                        countryLimit.set(false)
                        model.isSubmitting.set(true)
                        return
                    }
                    if (!model.numberInput.value.isNullOrEmpty() && model.numberInput.value?.length == model.maxAmountLength.value) {
                        model.isSubmitting.set(false)
                        countryLimit.set(true)
                        return
                    }
                    model.isSubmitting.set(false)
                    countryLimit.set(false)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.isLookupEnabled.set(false)
                }
                return
            }
            // target must be a function of ObservableItem; a null sender throws at the cast.
            PROPERTY_OBSERVER -> {
                (target as (ObservableItem) -> Unit)(sender as ObservableItem)
                return
            }
            // Same limit checks as the cash withdrawal branch, but with fixed English messages in
            // selectedCount, isDialogShown as the flag, and the length checked against
            // accountLengthLiveData; a parse failure leaves the account invalid.
            TRANSFER_OTHER_ACCOUNT -> {
                val model = target as TransferOtherAccViewModel
                val amount = sender as ObservableValue<String>
                try {
                    val isAccountValid = model.isAccountValid
                    if (!StringUtils.isNotEmpty(HomeViewModel.resolveText(model.amountText))) {
                        isAccountValid.set(false)
                        return
                    }
                    val value = amount.value?.toDouble() ?: 0.0
                    val limit: Double = CountryLimits.maxP2P()
                    val selectedCount = model.selectedCount
                    if (value > limit) {
                        selectedCount.set("Amount should not be greator than " + CountryLimits.maxP2P())
                        model.isDialogShown.set(true)
                        isAccountValid.set(false)
                        return
                    }
                    if ((amount.value?.toDouble() ?: 0.0) < CountryLimits.minP2P()) {
                        selectedCount.set("Amount should be greator than " + CountryLimits.minP2P())
                        isAccountValid.set(false)
                        model.isDialogShown.set(true)
                        return
                    }
                    if (!model.accountNumberInput.value.isNullOrEmpty() && model.accountNumberInput.value?.length == model.accountLengthLiveData.value) {
                        model.isDialogShown.set(false)
                        isAccountValid.set(true)
                        return
                    }
                    model.isDialogShown.set(false)
                    isAccountValid.set(false)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    model.isAccountValid.set(false)
                }
                return
            }
            // Stores switchOnValue when checked is true, otherwise switchOffValue (null counts as
            // off), under the dynamic view's key; a missing value is stored as an empty string and
            // a null or empty key skips the write.
            DYNAMIC_SWITCH -> {
                val model = target as CheckableViewModel
                if (!model.dynamicView?.key.isNullOrEmpty()) {
                    val valueMap = model.valueMap
                    val key = model.dynamicView?.key!!
                    valueMap[key] = if (model.checked.value == true) {
                        model.dynamicView?.switchOnValue ?: ""
                    } else {
                        model.dynamicView?.switchOffValue ?: ""
                    }
                }
                return
            }
            // Runs the action on every change, whatever the property id.
            ACTION -> {
                (target as ObservableAction).run()
                return
            }
            WEAK_LISTENER -> {
                val reference = target as ObservableReference
                val binding = reference.get() as ViewDataBinding?
                // The binding has been collected, so stop listening.
                if (binding == null) {
                    reference.unregister()
                }
                // Changes are forwarded only from the field the reference tracks, compared by
                // identity, with its local field id.
                if (binding != null && reference.target === sender) {
                    binding.onChanged(reference.localFieldId, sender, propertyId)
                }
                return
            }
            else -> {
                // Copies the page fields' title and description into pinLength and
                // confirmPinInput; null page fields write null.
                val model = target as CongratsPinSetViewModel
                val pinLength = model.pinLength
                pinLength.set(model.congratsPageFields.value?.title)
                val confirmPinInput = model.confirmPinInput
                confirmPinInput.set(model.congratsPageFields.value?.description)
                return
            }
        }
    }

    /**
     * Ignored; no kind uses a lifecycle owner.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
    }

    /**
     * The registry is read under the observable's lock and removal happens after it; an observable
     * without a registry is left untouched.
     */
    override fun detach(o: Any?) {
        val obs = o as ObservableItem
        val registry = synchronized(obs) { obs.registry ?: return }
        registry.remove(this)
    }

    /**
     * Registers this callback on the observable; detach undoes it through the registry.
     */
    override fun attach(o: Any?) {
        val obs = o as ObservableItem
        obs.addCallback(this)
    }

    /**
     * Values for kind; the weak-listener value is set only by the binding constructor, the others
     * are passed to the first one.
     */
    companion object {
        private const val CASH_WITHDRAWAL_LIST = 0
        private const val PROPERTY_OBSERVER = 1
        private const val TRANSFER_OTHER_ACCOUNT = 2
        private const val DYNAMIC_SWITCH = 3
        private const val ACTION = 4
        private const val WEAK_LISTENER = 5
    }
}
