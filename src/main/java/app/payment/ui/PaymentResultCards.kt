package app.payment.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The result's two Compose cards that PaymentScreenAction 4 sets over and under a savings result;
// they exist nowhere in the tree, so they are written from that caller: the result's message, and
// the result text it is handed.

@Composable
fun PaymentResultFragment.PrideDexBalanceCard() {
    Text(viewModel.successDto.get()?.message ?: "")
}

@Composable
fun PaymentResultFragment.SmartCashTransactionsCard(result: String?) {
    Text(result ?: "")
}
