/*
 * Gives PaymentResultFragment one Function0 type that returns, by ownerKind, either a built
 * object, a lazily held value, or Unit after navigating. The factory and repository are both built
 * on AppDatabase obtained from the application context. Kinds 2 and 4 return the same resultLazy
 * value.
 */
package app.payment.ui

import android.os.Bundle
import app.navigation.AppNavigator
import app.savings.SavingsRepository
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import factory.ViewModelFactory

class PaymentScreenSupplier(
    private val owner: PaymentResultFragment,
    private val ownerKind: Int,
) : Function0<Any?> {

    /**
     * Any kind above 6 clears nickname editing and closes the screen.
     */
    override fun invoke(): Any? {
        when (ownerKind) {
            0 -> return createViewModelFactory()
            1 -> return createSavingsRepository()
            2 -> return resultValue()
            3 -> return flowValue()
            4 -> return resultValue()
            5 -> return navigateToSavings()
            6 -> return closeNickNameAndGoHome()
            else -> return closeNickNameAndExit()
        }
    }

    /**
     * The application context keeps the database instance from holding on to the fragment's
     * activity.
     */
    private fun createViewModelFactory() = ViewModelFactory(
        AppDatabase.getInstance(
            owner.requireContext().applicationContext
        )
    )

    private fun createSavingsRepository() = SavingsRepository(
        AppDatabase.getInstance(
            owner.requireContext().applicationContext
        )
    )

    /**
     * Reading value initialises the lazy on first access.
     */
    private fun resultValue() = owner.resultLazy.value

    private fun flowValue() = owner.flowLazy.value

    /**
     * Opens savings with MOVE_TO_AMOUNT_INPUT set, then finishes the hosting activity so the
     * result screen goes away.
     */
    private fun navigateToSavings() {
        AppNavigator.navigate(
            owner.requireActivity(),
            DeepLinkUris.buildUri("savingsAccount"),
            Bundle().apply {
                putBoolean("MOVE_TO_AMOUNT_INPUT", true)
            }
        )
        owner.requireActivity().finish()
    }

    /**
     * Nickname editing is switched off before leaving, in both this exit and the next.
     */
    private fun closeNickNameAndGoHome() {
        owner.viewModel.isNickNameEditable.set(false)
        owner.navigateToHome()
    }

    private fun closeNickNameAndExit() {
        owner.viewModel.isNickNameEditable.set(false)
        owner.handleCloseAction()
    }
}
