/*
 * A single observer type for ForgotPasswordFragment2's streams, whose behaviour is fixed by the
 * case value given at construction. Case 0 shows the value as a message and case 1 goes back. Case
 * 2 completes a verified PIN step and navigates to NewSetSecurityQuestionFragment. Any other case
 * shows a one-button dialog with the received text. It reads the fragment's view models and
 * binding, so it must only run while the fragment has a view.
 */
package app.login.ui

import android.content.Context
import android.net.Uri
import android.view.View
import app.R
import app.binding.ViewUtils
import app.inbox.ActionClickListener
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.utils.DialogUtils

class ForgotPasswordObserver(private val owner: ForgotPasswordFragment2, caseValue: Int): (Any?) -> Unit {

    private val caseValue: Int = caseValue

    override fun invoke(value: Any?) {
        when(caseValue) {
            0 -> {
                val context: Context = owner.requireContext()
                ViewUtils.showMessage(value, context,1)
            }
            1 -> {
                // A value that is not Unit makes this cast throw ClassCastException.
                val unit: Unit = value as Unit
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                val unit: Unit? = value as Unit?
                // Navigation goes ahead only once the PIN check has passed. Otherwise the event is
                // dropped and nothing else in this branch runs.
                if (!owner.viewModel.isOtpVerified.get()) {
                    return
                }
                // These writes go to activity-scoped view models, so the valid flag and the
                // FORGOT_PASS flow type outlive this fragment. The PIN field is cleared before
                // leaving.
                owner.mobileViewModel.isValid.set(true)

                val view: View = owner.binding.root
                ViewUtils.hideKeyboard(view)
                owner.sharedViewModel.flowType = SecurityManagementFlowType.FORGOT_PASS
                owner.viewModel.pinInput.set("")

                val context = owner.requireActivity()
                val uri: Uri = DeepLinkUris.buildTransactUriWithExtras(
                    "NewSetSecurityQuestionFragment",
                    R.id.fragment_container_view,
                    null,
                    true
                )
                AppNavigator.navigate(
                    context,
                    uri, null
                )
            }
            else -> {
                // Any case above 2 lands here and needs a String value. The OK label comes from
                // okText, resolved against the fragment.
                val state: String = value as String
                DialogUtils.showSingleButtonDialog(
                    owner.requireContext(), false, "", state
                    ,StringResolver.resolve(owner, owner.viewModel.okText().get()), ActionClickListener(owner, 2)
                )
            }
        }
    }
}
