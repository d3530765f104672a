package paymentdetail

import androidx.lifecycle.MutableLiveData
import app.deeplink.PaymentUtils
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.Balance
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.SessionUtils

/**
 * Wallet state shared by the payment screens of one activity (obtained with activityViewModels()).
 * The review sheet only attaches to it; the payment options screen refreshes the balance and
 * observes its updates.
 */
class WalletViewModel : HomeViewModel() {

    /** The payer's wallet balance each time it is refreshed. */
    val walletUpdates = MutableLiveData<PaymentUtils.PaymentResult<Balance>>()

    /** Publishes the wallet balance the session holds, in the app's currency. */
    fun getWalletBalance() {
        val amount = SessionUtils.getWalletBalance().toDoubleOrNull()
        walletUpdates.postValue(
            PaymentUtils.PaymentResult.Success(Balance(currency = PrefUtils.getCurrency2(), balance = amount))
        )
    }
}
