/*
 * Hosts the date-of-birth check outside the BVN flow. It binds its view model into the layout and
 * routes three streams to DobValidationObserver by id: 0 for the submit state, 1 for skipping BVN
 * and 2 for the verify response.
 */
package app.wellanor.ui

import app.notify.bind
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel
import app.databinding.SCDobValidationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DobValidationFragment : WellaNorBaseFragment<SCDobValidationViewModel, SCDobValidationBinding>() {
    override fun isBvnFlow() = false
    override fun getLayoutId() = R.layout.s_c_dob_validation
    override fun getViewModelClass() = SCDobValidationViewModel::class.java

    /** The step's own back-stack entry, which DobValidationObserver pops once it has gone on. */
    val backStackName: String? get() = tag

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.submitState.bind(DobValidationObserver(this, 0))
        viewModel.skipBvnEvent.observe(viewLifecycleOwner, DobValidationObserver(this, 1))
        viewModel.verifyDobResponse.observe(viewLifecycleOwner, DobValidationObserver(this, 2))
    }


    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

}
