/*
 * Function object that runs one action of the user details screen each time it is invoked with an
 * untyped value, and the kind given at construction fixes which action that is. Each branch casts
 * the value to the type it expects. It then stores requests in the shared view model, navigates to
 * a fragment, opens a deep link and finishes the activity, or updates SCUserDetailsViewModel. Most
 * branches call requireContext or requireActivity, so the fragment must be attached. The email
 * branch registers a kind 6 handler on the shared loader; that handler detaches itself and, on
 * success, reloads the screen data.
 */
package app.wellanor.ui

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.notify.StringResolver
import app.navigation.AppNavigator
import app.binding.ViewUtils
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.feature.language.workmanager.LanguageTranslationWorker
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Callbacks of the user details screen; [kind] selects the action.
 */
class WalletActionHandler(
    private val fragment: UserDetailsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The branches that use a plain `as` throw on a value of the wrong type, while kinds 4, 5 and
     * 8 accept null.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 shows a toast of the value, and a null value throws through `!!`.
            0 -> ViewUtils.showToast(value!!, fragment.requireContext(), 1)
            1 -> {
                // Kind 1 sets both the create request and the CREATE_T2 flow type before it opens
                // the ID details screen.
                val request = value as WellaNorCreateRequest
                fragment.sharedViewModel.setCreateRequest(request)
                fragment.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)
                fragment.navigateToFragment("SCIdDetailsFragment")
            }
            2 -> {
                // This is an unchecked cast to a pair of a deep link name and optional extras; the
                // activity finishes after the target is launched.
                val nav = value as Pair<String, Bundle?>
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri(nav.first), nav.second)
                fragment.requireActivity().finish()
            }
            3 -> {
                // Unlike kind 1, the update path leaves the flow type as it is.
                val request = value as WellaNorUpdateRequest
                fragment.sharedViewModel.setUpdateRequest(request)
                fragment.navigateToFragment("SCIdDetailsFragment")
            }
            4 -> {
                (value as WellaNorCreateResponse?)?.let {
                    if (PrefUtils.getAppBoolean("preference_wallet_mpin_setup_status", false) && !(fragment.viewModel as SCUserDetailsViewModel).isAkycFlow) {
                        if (!PrefUtils.getAppBoolean("wallet_is_security_question_set", false)) {
                            AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("set_security_question"), null)
                            fragment.requireActivity().finish()
                        } else (fragment.viewModel as SCUserDetailsViewModel).setCountryCode("NGA")
                    } else {
                        AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("set_pin"), null)
                        fragment.requireActivity().finish()
                    }
                }
            }
            5 -> {
                val messages = value as Pair<String?, String?>?
                DialogUtils.showInfoDialog(
                    fragment.activity,
                    StringResolver.resolveString(fragment, messages?.first),
                    StringResolver.resolveString(fragment, messages?.second),
                    null,
                    DialogDismissListener(0)
                )
            }
            6 -> {
                val success = value as Boolean
                // removeObservers drops every observer this fragment placed on the shared loader,
                // so the registration from the email branch handles just one value.
                fragment.sharedViewModel.loaderLiveData.removeObservers(fragment)
                if (success) {
                    (fragment.viewModel as SCUserDetailsViewModel).loaderLiveData.value = true
                    (fragment.viewModel as SCUserDetailsViewModel).refreshData()
                }
            }
            7 -> {
                val response = value as WellaNorCreateResponse
                // Tier 1 and tier 3 wallets go to set_pin with the wallet details and is_new_user
                // set to true; any other wallet type opens the wallet choice screen on the main
                // dispatcher.
                if (response.walletType == WellaNorType.TIER1.value || response.walletType == WellaNorType.TIER3.value)
                    (fragment.viewModel as SCUserDetailsViewModel).pairEvents.value =
                        "set_pin" to bundleOf(
                            "INTENT_WALLET_DETAILS" to response.walletCreation,
                            "is_new_user" to true
                        )
                else fragment.lifecycleScope.launch(
                    Dispatchers.Main
                ) { chooseWalletNavigation3(fragment) }
            }
            8 -> {
                val response = value as WellaNorUpdateResponse?
                if ((fragment.viewModel as SCUserDetailsViewModel).isCreateFlow.get() == false)
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.updateWalletNavigation(response) }
                else (fragment.viewModel as SCUserDetailsViewModel).pairEvents.value =
                    "set_pin" to bundleOf(
                        "is_new_user" to true
                    )
            }
            9 -> {
                val request = value as WellaNorCreateRequest
                fragment.sharedViewModel.setCreateRequest(request)
                // Tier 1 creation without BVN goes to SCAlleRixFragment rather than the ID details
                // screen.
                fragment.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)
                fragment.navigateToFragment("SCAlleRixFragment")
            }
            10 -> {
                // The translation worker runs only once a network connection is available, and its
                // tag lets WorkManager find or cancel it by that name.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(LanguageTranslationWorker::class.java)
                    .setConstraints(constraints)
                    .addTag("language_worker_tag")
                    .build()
                WorkManager.getInstance(fragment.requireContext()).enqueue(workRequest)

                // The same empty bundle is used both to build the home URI and as the navigation
                // extras.
                val bundle = Bundle()
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUriWithBundle("home", bundle),
                    bundle
                )
                // finishAffinity closes this activity and the ones below it with the same
                // affinity, so home is left as the entry point.
                fragment.requireActivity().finishAffinity()
            }
            11 -> (fragment.viewModel as SCUserDetailsViewModel).updateSubmitState()
            12 -> {
                val field = value as ObservableField<*>
                // Date picker preset to the field's dd-MM-yyyy value, capped at today.
                fragment.context?.let { ctx ->
                    val listener = DatePickerListener(field, 0)
                    val calendar = Calendar.getInstance()
                    // maxDate is read before the calendar is moved to the field's date, so it
                    // stays at the current time.
                    val maxDate = calendar.timeInMillis
                    // A field that holds something other than a String throws here, and a null
                    // field leaves the picker on today.
                    val current = field.get() as String?
                    if (current != null) {
                        try {
                            // For example, "05-03-1990" presets year 1990, month index 2 and day
                            // 5; unparsable text throws ParseException, which is caught, and the
                            // picker stays on today.
                            val date: Date? = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(current)
                            if (date != null) {
                                calendar.time = date
                            } else {
                                calendar.timeInMillis = calendar.timeInMillis
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DatePickerDialog(
                        ctx, listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).run {
                        // Dates later than the moment the dialog opened cannot be picked.
                        datePicker.maxDate = maxDate
                        show()
                    }
                }
            }
            else -> {
                // The else branch covers every kind not listed above, and its value must be a
                // non-null String email or the cast throws.
                val safeEmail = value as String
                fun navigateEmailValidation(email: String) {
                    val bundle = Bundle()
                    bundle.putString("email", email)
                    // Navigation is posted to the main dispatcher, while the loader observer below
                    // is registered at once within this call.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.navigateToFragment("SCEmailValidationFragment", bundle)
                    }
                    // The kind 6 handler is bound to the fragment's own lifecycle, not the view's,
                    // and it reacts to the loader values that follow.
                    fragment.sharedViewModel.loaderLiveData.observe(
                        fragment, Observer(WalletActionHandler(fragment, 6))
                    )
                }
                navigateEmailValidation(safeEmail)
            }
        }
    }
}
