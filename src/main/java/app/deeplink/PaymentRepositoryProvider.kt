/*
 * For kind 0, builds a new PaymentRepository over the AppDatabase instance from the application
 * context. Every other kind returns the owner's lazily held dao value.
 */
package app.deeplink

import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class PaymentRepositoryProvider(private val owner: PayStackVerifyOtpFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val dao = AppDatabase.getInstance(owner.requireContext().applicationContext)
            PaymentRepository(dao)
        }
        1 -> {
            owner.dao.value
        }
        2 -> {
            owner.dao.value
        }
        else -> {
            owner.dao.value
        }
    }
}
