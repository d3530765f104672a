/*
 * Maps view-model events from NewUsernamePasswordFragment to screen actions; the selector fixed at
 * construction picks which branch runs for every event this instance gets. The fragment builds one
 * instance per event stream and wraps it in a FunctionObserver, so each stream's payload arrives
 * here as p1. Each branch casts p1 to its own payload type, so the stream must match the selector,
 * or the cast throws.
 */
package app.login.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.wellanor.ui.DowjonesFailedDialogFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker

class FragmentObserverAction(
    val fragment: NewUsernamePasswordFragment,
    val selector: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (selector) {
            4 -> {
                fragment.requireActivity().onBackPressed()
            }
            5 -> {
                fragment.requireActivity().finish()
            }
            6 -> {
                // Branch 6 expects a List, which goes into the dialog's arguments under
                // "dow_jones_ctas"; the dialog cannot be dismissed by back press or outside taps.
                val ctas = p1 as List<*>
                val dialog = DowjonesFailedDialogFragment()
                dialog.arguments = bundleOf("dow_jones_ctas" to ctas)
                dialog.isCancelable = false
                dialog.show(fragment.t(), DowjonesFailedDialogFragment::class.java.simpleName)
            }
            0 -> {
                p1 as Boolean
                ViewUtils.hideKeyboard(fragment.getViewBinding().root)
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                // The Pair holds the deep-link string and an optional Bundle; the activity is
                // finished only after navigation has been started from it.
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.toUri(pair.first as String), pair.second as Bundle?)
                fragment.requireActivity().finish()
            }
            2 -> {
                val triple = p1 as Triple<*, *, *>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.toTransactUri(triple.first as String, R.id.dashboard, null, false), triple.second as Bundle?)
            }
            3 -> {
                // The payload must be non-null here; a null payload throws NullPointerException.
                SnackbarUtils.showSnackbar(fragment.getViewBinding().root, p1!!)
            }
            else -> {
                // Schedule the language translation worker once a network connection is available
                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                // Reached for selector 7 (the home event) or any unlisted value; each call
                // enqueues a new one-time request that WorkManager holds until the device is
                // connected.
                val request = OneTimeWorkRequest.Builder(LanguageTranslationWorker::class.java)
                        .setConstraints(constraints)
                        .addTag("language_worker_tag")
                        .build()
                WorkManager.getInstance(fragment.requireContext()).enqueue(request)
                fragment.getViewModel().handleAction("home", null)
            }
        }
        return Unit
    }
}
