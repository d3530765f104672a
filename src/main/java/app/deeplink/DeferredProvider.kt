/*
 * Lazily supplies a value chosen by kind for OtpBottomSheetFragment: kind 0 builds a
 * PaymentRepository over the app database, and every other kind returns owner.flowLazy.value.
 */
package app.deeplink

import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class DeferredProvider(
    private val owner: OtpBottomSheetFragment,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> PaymentRepository(AppDatabase.getInstance(owner.requireContext().applicationContext))
            1 -> owner.flowLazy.value
            2 -> owner.flowLazy.value
            else -> owner.flowLazy.value
        }
}
