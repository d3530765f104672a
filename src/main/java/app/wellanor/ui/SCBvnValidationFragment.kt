package app.wellanor.ui

import app.databinding.BaseBvnValidationBinding
import app.notify.ObservableBinder
import app.bundle.FunctionObserver
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel

class SCBvnValidationFragment : HiltVbFragmentThird<SCBvnValidationViewModel, BaseBvnValidationBinding> () {
    /**
     * Returning false keeps data binding on and leaves back presses to the default handling in the
     * base class.
     */
    override fun isBvnFlow(): Boolean = false

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }
    override fun getLayoutId(): Int = 2131558588

    override fun getViewModelClass(): Class<SCBvnValidationViewModel> = SCBvnValidationViewModel::class.java

    override fun observeViewModel() {
        // The base class observers are registered first, then this screen's own events.
        super.observeViewModel()
        // cancelState is bound without a lifecycle owner, the same way bvnFlowType is bound in the
        // base class.
        ObservableBinder.observe(viewModel.cancelState, BvnValidationCallback(this, 0))

        // The events below are observed on viewLifecycleOwner, so they stop delivering once the
        // view is destroyed.
        viewModel.selfieCaptureEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 1)))

        viewModel.addressUpdateEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 2)))

        viewModel.navigateUpEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 3)))

        viewModel.addressUpgradeEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 4)))

        viewModel.additionalInfoEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 5)))

        viewModel.complianceDataEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 6)))

        viewModel.residentialAddressEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 7)))

        viewModel.occupationUpdateEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 8)))

        viewModel.termsEvent.observe(viewLifecycleOwner, FunctionObserver(3, BvnValidationCallback(this, 9)))
    }
}
