package callbacks

import androidx.databinding.Observable
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel

/**
 * Change callback on the other-account screen's country code field. Kind 2 resets the exact
 * account number length the screen expects: a value starting with "0" expects one character
 * more than the configured length.
 */
class CountryCodeCallback(
    private val viewModel: TransferOtherAccViewModel,
    private val kind: Int
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (kind == 2) {
            val code = viewModel.countryCode.value
            viewModel.accountLength.set(
                if (code?.startsWith("0") == true) viewModel.maxLengthPlone else viewModel.maxLength
            )
        }
    }
}
