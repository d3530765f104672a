/*
 * Creates values on demand for the payment activity, chosen by type. Type 0 builds a
 * DatabaseViewModelFactory over the AppDatabase instance, type 1 gets PaymentViewModel, and any
 * other type returns the activity's own factory.
 */
package app.payment

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.factory.DatabaseViewModelFactory
import app.payment2.PaymentViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity

    // The type selects which of the activity's lazy values this instance creates.
    class PaymentViewModelProvider(private val activity: PaymentActivity, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val instance = AppDatabase.getInstance(activity.applicationContext)
                DatabaseViewModelFactory(instance)
            }

            1 -> {
                val factory = activity.viewModelFactory
                // ViewModelProvider returns the instance already stored for this activity if one
                // exists, so repeated calls share a single PaymentViewModel.
                ViewModelProvider(activity, factory)[PaymentViewModel::class.java]
            }

            else -> activity.viewModelFactory
        }
    }
}
