/*
 * Turns the splash screen's view-model events into actions, with the branch fixed by the type
 * given at construction. The actions are launching home after queuing a translation job, routing
 * by account status, choosing between the next screen and SplashFallback, storing the launch
 * configuration and caching the country config. Account status is checked in order: barred, PIN
 * not set, security question not set. Only an account that passes all three loads the launch
 * configuration. Type 5 clears the error event, type 6 shows a snackbar and any other type a
 * toast.
 */
package app.login.ui

import androidx.core.os.bundleOf
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import dialogs.MessageDialogFragment
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AccountStatusResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.gson.Gson
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class SplashCallback(
    val fragment: SplashFragment,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // Run the language translation worker once a network connection is available
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // The request is enqueued without a unique name, so each type-0 event adds another
                // translation job.
                val workRequest = OneTimeWorkRequestBuilder<LanguageTranslationWorker>()
                    .setConstraints(constraints)
                    .addTag("language_worker_tag")
                    .build()
                WorkManager.getInstance(fragment.requireContext())
                    .enqueue(workRequest)
                val bundle = Bundle()
                AppNavigator.navigate(
                    fragment.requireActivity(), DeepLinkUris.buildUriWithBundle("home", bundle), bundle
                )
                // Finishing the splash activity after navigating removes it, so back does not
                // return to the splash screen.
                fragment.requireActivity().finish()
            }

            1 -> {
                val it = value as AccountStatusResponse?
                it?.let { acc ->
                    if (acc.getUserBarred() == true) {
                        val accountBarredDialog = MessageDialogFragment()
                        accountBarredDialog.arguments = bundleOf(
                            "message" to "User is barred, Please call customer care or visit our shops",
                            "open_am_tab" to false
                        )
                        // Non-cancellable, so a barred user can't dismiss the message with back or
                        // an outside tap.
                        accountBarredDialog.isCancelable = false
                        accountBarredDialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            MessageDialogFragment::class.java.getSimpleName()
                        )
                    } else if (acc.isMPINSet() == false) {
                        AppNavigator.navigate(
                            fragment.requireActivity(), DeepLinkUris.buildUri("set_pin"), null
                        )
                    } else if (acc.isSecurityQuestionSet() == false) {
                        AppNavigator.navigate(
                            fragment.requireActivity(),
                            DeepLinkUris.buildUri("set_security_question"),
                            null
                        )
                    } else {
                        val f = fragment.viewModel
                        f.loadLaunchConfig("NGA")
                    }
                }
            }

            2 -> {
                // The value must be a non-null Boolean; a null would make this cast throw.
                val it = value as Boolean
                if (it) {
                    fragment.navigateToNextScreen()
                } else {
                    SplashFallback.handle(fragment)
                }
            }

            3 -> {
                fragment.cacheCountryConfig()
            }

            4 -> {
                // The response is kept in the config view model and then as JSON under
                // LaunchConfigDto. A null response is first stored in launchConfig, then the !!
                // throws NullPointerException before preferences or the country cache are touched.
                val it = value as LaunchConfigResponse?
                fragment.configViewModel.launchConfig = it
                PrefUtils.putDefaultString(
                    "LaunchConfigDto",
                    Gson()
                        .toJson(it!!),
                    true
                )
                fragment.cacheCountryConfig()
            }

            5 -> {
                // Setting errorEvent to null replaces the last error, so an observer attached
                // later receives null instead of it.
                fragment.configViewModel.errorEvent.value = null
            }

            6 -> {
                SnackbarUtils.showSnackbar(
                    fragment.binding.root,
                    value
                )
            }

            else -> {
                // Any type not matched above, negative ones included, shows the value as a toast.
                ViewUtils.showToast(
                    value,
                    fragment.requireContext(),
                    1
                )
            }
        }
        return Unit
    }
}
