/*
 * Binds the biometric settings layout to its view model; the layout id and view model class come
 * from the two overrides, and no behaviour is added beyond the base fragment.
 */
package app.ui.flow

import android.os.Bundle
import android.view.View
import app.databinding.BiometricSettingsBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.BiometricSettingsViewModel

class BiometricSettingsFragment :
    HiltBaseFragment<BiometricSettingsViewModel, BiometricSettingsBinding>() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState);

    }
    override fun setupViews() {
        // Gives the layout's binding expressions access to the view model.
        binding.setViewModel(viewModel)

    }

    override fun getLayoutId(): Int = R.layout.biometric_settings

    override fun getViewModelClass(): Class<BiometricSettingsViewModel> = BiometricSettingsViewModel::class.java


}
