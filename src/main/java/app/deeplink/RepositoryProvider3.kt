/*
 * Supplies the payment repository by case index. Index 0 builds a new one on every call from the
 * application context's database, and every other index returns the fragment's paymentRepository.
 */
package app.deeplink

import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Creates the payment repository (case 0) or returns the fragment's one.
 */
class RepositoryProvider3(
    private val fragment: PaymentOptionsFragment,
    private val caseIndex: Int
) : () -> Any {

    override operator fun invoke(): Any {
        when (caseIndex) {

            0 -> return PaymentRepository(
                AppDatabase.getInstance(fragment.requireContext().applicationContext)
            )

            1 -> return fragment.paymentRepository

            2 -> return fragment.paymentRepository
        }
        return fragment.paymentRepository
    }
}
