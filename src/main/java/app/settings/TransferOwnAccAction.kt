/*
 * Callback that receives an observable field value but ignores it. Kind 0 marks the view model's
 * first field as changed and any other kind marks the second, and either way the whole form is
 * revalidated.
 */
package app.settings

import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel

class TransferOwnAccAction (private val viewModel: TransferOwnAccViewModel, private val kind: Int) : (ObservableValue<Any?>) -> Unit {

    override fun invoke(m: ObservableValue<Any?>) {
        when(kind) {
            0 ->  {
                viewModel.setFirstFieldChanged(true)
                viewModel.validateForm()
            }
            else ->  {
                viewModel.setSecondFieldChanged(true)
                viewModel.validateForm()
            }
        }
    }
}
