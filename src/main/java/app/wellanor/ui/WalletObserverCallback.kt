package app.wellanor.ui

import app.binding.ViewUtils
import app.wellanor.WalletDestination
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType

/**
 * The observers WellaNorBaseFragment registers for every wallet-flow screen; [kind] selects one:
 * 0 opens the next screen, 1, 2 and 8 show a message, 3 and 4 close the flow, 5 copies the
 * screen's flow type to the shared view model, 6 and 7 follow a create or update call.
 */
class WalletObserverCallback(
    private val fragment: WellaNorBaseFragment<*, *>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null destination (an unrecognised flow) opens nothing.
                val destination = value as WalletDestination? ?: return
                fragment.navigateToFragment(destination.name, destination.data)
            }
            1, 2, 8 -> ViewUtils.showMessage(value, fragment.requireContext())
            3, 4 -> fragment.requireActivity().finish()
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val flowType = (value as ObservableValue<BVNWalletFlowType?>).value
                fragment.sharedViewModel.setBvnFlowType(flowType)
            }
            else -> {
                // The mapped LiveData has already applied a success to the request; only the
                // loader and errors are handled here.
                val viewModel = fragment.getViewModel()
                when (val state = value as ResultState<*>?) {
                    is ResultState.Loading -> viewModel.setLoading(true)
                    is ResultState.Success -> viewModel.setLoading(false)
                    is ResultState.Error -> {
                        viewModel.setLoading(false)
                        viewModel.showErrorMessage(state.error.errorMessage as? String, null)
                    }
                    null -> Unit
                }
            }
        }
    }
}
