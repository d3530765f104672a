/*
 * Runs one of four behaviours chosen by `kind`, so a single class can act both as a provider and
 * as a click action for `HomeFragment`. `invoke` returns either an object (kinds 0 and 1) or
 * `Unit` after a side effect. Kind 0 builds a view model factory over the database instance, and
 * kind 1 hands back the fragment's repository. Kind 2 asks the fragment to dial customer care.
 * Every other kind logs an analytics event and navigates to a URI stored in preferences.
 */
package app.fragment

import android.net.Uri
import app.viewmodel.factory.DatabaseViewModelFactory
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Providers and actions of [HomeFragment]; [kind] selects which one runs.
 */
class DeferredAction(
    @JvmField val owner: HomeFragment,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The application context outlives the fragment, so it is the one used to obtain
                // the database instance.
                val applicationContext = owner.requireContext().applicationContext
                val instance = AppDatabase.getInstance(applicationContext)
                return DatabaseViewModelFactory(instance)
            }

            1 -> {
                return owner.databaseRepository
            }

            2 -> {
                owner.dialCustomerCare()
            }

            else -> {
                // The event is logged before navigating. If `locateAgentUri` was never stored, the
                // parsed URI is empty.
                AnalyticsUtils.logEvent("login_find_agent")

                AppNavigator.navigate(
                    owner.requireActivity(),
                    Uri.parse(
                        PrefUtils.getDefaultString(
                            "locateAgentUri", ""
                        )
                    ),
                    null
                )
            }
        }
        // Reached only by the action kinds, so every call still returns a value for
        // `Function0<Any>`.
        return Unit
    }
}
