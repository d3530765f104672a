/*
 * Serves as the lazy initializer for SupportFragment. Kind 0 builds a ViewModelFactory from the
 * database instance for the application context. Any other kind asks a ViewModelProvider scoped to
 * the fragment for SupportRequestViewModel, using that factory. Because of that scope, the same
 * instance is returned for the whole life of the fragment's ViewModelStore.
 */
package app.helpsupport.ui

import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.SupportRequestViewModel
import app.viewmodel4.ViewModelFactory

/** Lazy initializer for [SupportFragment]: kind 0 builds the view model factory, any other kind the view model. */
class ViewModelInitializer2(
    val owner: SupportFragment,
    val kind: Int
) :Function0<Any>  {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ViewModelFactory(
                    AppDatabase.getInstance(owner.requireContext().applicationContext),
                    null
                )
            }

            else -> {
                val fragment = owner
                return ViewModelProvider(
                    fragment, fragment.viewModelFactory.value as ViewModelFactory
                )[SupportRequestViewModel::class.java]
            }
        }

    }

}
