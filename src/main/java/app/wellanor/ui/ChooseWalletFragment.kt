/*
 * Hosts the wallet-choice step of the BVN flow. It binds its view model into the layout and wires
 * five view-model streams to ChooseWalletObserver, where the integer id chooses the reaction.
 * Every stream except submitState is observed on viewLifecycleOwner; submitState goes through
 * bind.
 */
package app.wellanor.ui

import app.notify.bind
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel
import app.databinding.SCChooseWalletBinding

class ChooseWalletFragment : WellaNorBaseFragment<SCChooseWalletViewModel, SCChooseWalletBinding>() {
    override fun isBvnFlow() = true
    override fun getLayoutId() = R.layout.s_c_choose_wallet
    override fun getViewModelClass() = SCChooseWalletViewModel::class.java
    /**
     * Returns true in every case, even when there is no host activity, because let also runs on
     * the null result.
     */
    fun onBackPressed() = activity?.finish().let { true }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.submitState.bind(ChooseWalletObserver(this, 0))
        viewModel.resetLiveData.observe(viewLifecycleOwner, ChooseWalletObserver(this, 1))
        viewModel.updateEvent.observe(viewLifecycleOwner, ChooseWalletObserver(this, 2))
        viewModel.chooseWalletEvent.observe(viewLifecycleOwner, ChooseWalletObserver(this, 3))
        viewModel.pairEvents.observe(viewLifecycleOwner, ChooseWalletObserver(this, 4))
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }
}
