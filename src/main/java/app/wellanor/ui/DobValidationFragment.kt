package app.wellanor.ui

import app.notify.bind
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel
import app.databinding.SCDobValidationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DobValidationFragment : HiltVbFragmentFifth<SCDobValidationViewModel, SCDobValidationBinding>() {
    override val isBvnFlow = false
    override val layoutId = R.layout.s_c_dob_validation
    override val viewModelClass = SCDobValidationViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        // Every submitState change calls submit() through id 0. Ids here must match the when in
        // DobValidationObserver.
        viewModel.submitState.bind(DobValidationObserver(this, 0))
        viewModel.skipBvnEvent.observe(viewLifecycleOwner, DobValidationObserver(this, 1))
        viewModel.verifyDobResponse.observe(viewLifecycleOwner, DobValidationObserver(this, 2))
    }


    override fun bindData() {
        binding.viewModel = viewModel
    }

}
