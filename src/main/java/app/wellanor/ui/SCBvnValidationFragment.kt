/*
 * Binds the BVN validation screen to its view model. After the base observers are registered, it
 * subscribes to nine view model events, each with its own CancelListener index. It reports false
 * from isBvnFlow, which the base reads for data binding and back handling.
 */
package app.wellanor.ui

import app.databinding.BaseBvnValidationBinding
import app.notify.ObservableBinder
import app.bundle.FunctionObserver
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel

class SCBvnValidationFragment : WellaNorBaseFragment<SCBvnValidationViewModel, BaseBvnValidationBinding> () {
    override fun isBvnFlow(): Boolean = false

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }
    override fun getLayoutId(): Int = 2131558588

    override fun getViewModelClass(): Class<SCBvnValidationViewModel> = SCBvnValidationViewModel::class.java

    override fun observeViewModel() {
        // The base registrations run first, so its observers are in place before the ones below.
        super.observeViewModel()
        // The BVN is bound without a lifecycle owner, the same way bvnFlowType is bound in the
        // base class.
        ObservableBinder.observe(viewModel.bvnNumber, CancelListener(this, 0))

        // These observers are tied to viewLifecycleOwner. They are dropped when the view is
        // destroyed, so a re-created view does not stack them.
        viewModel.resetLiveData.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 1)))

        viewModel.refreshEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 2)))

        viewModel.messageLiveDataView.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 3)))

        viewModel.tier2Event.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 4)))

        viewModel.walletCreatedEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 5)))

        viewModel.detailsCreateEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 6)))

        viewModel.tier2UpdateEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 7)))

        viewModel.msisdnUpdateEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 8)))

        viewModel.detailsUpdateEvent.observe(viewLifecycleOwner, FunctionObserver(3, CancelListener(this, 9)))
    }
}
