/*
 * Carries out the forgot-PIN screen's reactions to view model events, with one action for each
 * observer registered in ForgotPinFragment. Actions navigate through AppNavigator using URIs or
 * numbers read from PrefUtils, fill or set the security-question spinner, and show toasts and
 * dialogs. One action opens NewPinFragment with the token earned by a correct answer.
 */
package app.pin.fragments

import android.net.Uri
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.ForgotPinFragmentBinding
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ForgotPinClickHandler(
    private val fragment: ForgotPinFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val args = p1
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                AppNavigator.navigate(fragment.requireActivity(), Uri.parse(PrefUtils.getDefaultString("locateAgentUri", "")), null)
            }
            2 -> {
                ViewUtils.hideKeyboard((fragment.binding as ForgotPinFragmentBinding).root)
                // The token that the checked answer gave travels as the "sqaToken" extra.
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("NewPinFragment", 2131362676, bundleOf("sqaToken" to (fragment.viewModel as ForgotPinFragmentViewModel).sqaToken), true), null)
            }
            3 -> {
                val list = ArrayList<String>()
                // Questions with null text become empty entries, so list positions stay in step
                // with pinRequestState and the index used by action 4.
                for (item in (fragment.viewModel as ForgotPinFragmentViewModel).pinRequestState) {
                    list.add((item as SecurityQuestion).question ?: "")
                }
                val arrayAdapter = android.widget.ArrayAdapter(fragment.requireContext(), android.R.layout.simple_spinner_item, list)
                (fragment.binding as ForgotPinFragmentBinding).pinSpinner.setAdapter(arrayAdapter)
            }
            // attemptCount is used as a spinner position, so it must be a valid index into the
            // list that action 3 built.
            4 -> (fragment.binding as ForgotPinFragmentBinding).pinSpinner.setSelection((fragment.viewModel as ForgotPinFragmentViewModel).attemptCount)
            5 -> {
                // A null event value throws at the !! operator.
                ViewUtils.showToast(args!!, fragment.requireContext(), 1)
            }
            6 -> {
                ViewUtils.hideKeyboard((fragment.binding as ForgotPinFragmentBinding).root)
            }
            7 -> {
                // The two buttons set navigateEvent and validationEvent, which ForgotPinFragment
                // routes back here as actions 8 and 1.
                DialogUtils.showCustomerCareDialog(fragment.requireContext(), ForgotPinDialogListener(fragment, 0), ForgotPinDialogListener(fragment, 1)).show()
            }
            8 -> {
                // The customer care number comes from preferences and travels under "phnumber" to
                // the dial_phone route.
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUriWithBundle("dial_phone", bundleOf("phnumber" to PrefUtils.getDefaultString("customerCareUri", ""))), null)
            }
            else -> {
                // Expects a title and message pair and shows nothing for null; the dialog's button
                // finishes the activity through ForgotPinDialogListener action 2.
                val pair = args as Pair<*, *>?
                if (pair != null) {
                    DialogUtils.showSingleButtonDialog(fragment.requireContext(), true, pair.first as String, pair.second as CharSequence, "Okay", ForgotPinDialogListener(fragment, 2))
                }
            }
        }
    }
}
