/*
 * Provides repositories for DeeplinkPaymentFragment: mode 0 builds a new PaymentRepository on the
 * activity's application database, and any other mode returns the one held in the fragment's
 * lazyLoader.
 */
package app.deeplink

import android.content.Context
import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class RepositoryProvider2(
    private val owner: DeeplinkPaymentFragment,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val fragment = owner
                val applicationContext: Context = fragment.requireActivity().applicationContext
                val instance = AppDatabase.getInstance(applicationContext)
                return PaymentRepository(instance)
            }
            else -> {
                val fragment = owner
                // The cast fails if lazyLoader holds anything other than a PaymentRepository.
                return fragment.lazyLoader.value as PaymentRepository
            }
        }
    }
}
