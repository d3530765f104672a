package app.addmoney.flow

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Waits two seconds, then continues with the bank transfer view model on the main dispatcher. */
class BankTransferDelayedAction(
    val viewModel: AddMoneyBankTransferFragmentViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The two-second pause runs on the caller's dispatcher; only the follow-up step is
        // switched to Main.
        delay(2000L)
        withContext(Dispatchers.Main, BankTransferMainAction(viewModel))
    }
}
