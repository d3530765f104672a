package callbacks

import androidx.databinding.Observable
import app.config.CountryLimits
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel

/**
 * Change callback on the other-account screen's amount (its `countryCode` field, which the
 * transfer's Continue reads as the amount). Kind 2 checks the amount as the tree's
 * quavitra.ObservableCallback (TRANSFER_OTHER_ACCOUNT) does: an empty amount, or one above the
 * country's maxP2P or below its minP2P (with its message shown), keeps the transfer button off; an
 * amount within them turns it on once the account number has its full length.
 */
class CountryCodeCallback(
    private val viewModel: TransferOtherAccViewModel,
    private val kind: Int
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (kind != 2) return
        val model = viewModel
        val isAccountValid = model.isAccountValid
        val amount = model.countryCode.value?.toDoubleOrNull()
        if (amount == null) {
            isAccountValid.set(false)
            return
        }
        if (amount > CountryLimits.maxP2P()) {
            model.selectedCount.set("Amount should not be greator than " + CountryLimits.maxP2P())
            model.isDialogShown.set(true)
            isAccountValid.set(false)
            return
        }
        if (amount < CountryLimits.minP2P()) {
            model.selectedCount.set("Amount should be greator than " + CountryLimits.minP2P())
            isAccountValid.set(false)
            model.isDialogShown.set(true)
            return
        }
        model.isDialogShown.set(false)
        isAccountValid.set(!model.accountNumberInput.value.isNullOrEmpty() && model.accountNumberInput.value?.length == model.accountLengthLiveData.value)
    }
}
