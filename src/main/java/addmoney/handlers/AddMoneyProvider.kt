package addmoney.handlers

import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity

// Kind 0 builds a new repository; any other kind hands out the activity's repository.
class AddMoneyProvider(private val activity: AddMoneyHomeActivity, private val kind: Int) :
        Function0<Any?> {

    /**
     * Each call with kind 0 builds a fresh PaymentRepository rather than reusing the activity's
     * instance.
     */
    override fun invoke(): Any? {
        val a = activity
        if (kind != 0) return a.paymentRepository
        return PaymentRepository(AppDatabase.getInstance(a))
    }
}
