package app.wellanor.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import app.databinding.BvnNinValidationBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel

/**
 * The BVN/NIN step of a new wallet (route "SCBvnNinValidationFragment"), written from its callers:
 * WalletFlowCallback handles what it observes, each answer of the number's check by its kind (3
 * the answer's presence flags; 6 an existing wallet, 7 a number registered to another line, 8 one
 * registered to this line; 9, 10 and 1 the same for an upgrade).
 */
class BvnNinValidationFragment : WellaNorBaseFragment<SCBvnNinValidationViewModel, BvnNinValidationBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_sc_bvn_nin_validation

    override fun getViewModelClass(): Class<SCBvnNinValidationViewModel> = SCBvnNinValidationViewModel::class.java

    override fun isBvnFlow(): Boolean = true

    override fun bindViewModel() {
        // The number field's edits go to the view model's number, which checks it (ViewActionCallback 3).
        binding.inputTwo.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = viewModel.bvnNumber.set(s?.toString())
        }
        binding.setViewModel(viewModel)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Submit (SCBvnNinValidationBindingImpl) has the number checked with the wallet initiate request.
        viewModel.submitEvents.observe(viewLifecycleOwner, Observer<Unit?> { viewModel.createWallet() })
        viewModel.resetLiveData.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 3)(it) })
        viewModel.existingBvnEvents.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 6)(it) })
        viewModel.createMsisdnMatchEvents.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 7)(it) })
        viewModel.newWalletEvents.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 8)(it) })
        viewModel.existingBvnTier2Events.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 9)(it) })
        viewModel.msisdnMatchEvents.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 10)(it) })
        viewModel.updateNewEvents.observe(viewLifecycleOwner, Observer { WalletFlowCallback(this, 1)(it) })
    }
}
