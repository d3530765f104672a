/*
 * Supplies a PaymentRepository as a function. Index 0 builds a new repository from the app
 * database on every call, while any other index returns the value held by the fragment's
 * lazyLoader.
 */
package app.deeplink

import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.repository.PaymentRepository

class RepositoryProvider(private val fragment: DeeplinkPaymentFragment, private val caseIndex: Int) :
    () -> PaymentRepository {
    override fun invoke(): PaymentRepository {
        return when (caseIndex) {
            0 -> {
                PaymentRepository(AppDatabase.getInstance(fragment.requireContext().applicationContext))
            }

            else -> {
                fragment.lazyLoader.value
            }
        }
    }
}
