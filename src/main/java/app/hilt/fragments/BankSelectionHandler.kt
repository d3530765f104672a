package app.hilt.fragments

import app.binding.SnackbarUtils

import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData


// Case 0 handles a picked bank, any other case shows a message on the screen
class BankSelectionHandler(
    val owner: WalletListFragment,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                // Hand the picked bank to the shared view model and leave this screen
                val bankListData = arg as BankListData
                val owner = owner
                owner.args.navigationEvents2.postValue(bankListData)
                owner.requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                // A null message throws at arg!! and no snackbar is shown.
                SnackbarUtils.showSnackbar(owner.getBinding().root, arg!!)
            }
        }
    }
}
