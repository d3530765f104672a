/*
 * Function object that turns a value emitted by ForgotPasswordFragment's view model into a
 * deep-link navigation, with caseIndex choosing how the value is read.
 */
package app.login.ui

import androidx.core.os.bundleOf
import app.binding.isTrue
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R

class NavigationListener(val fragment: ForgotPasswordFragment, val caseIndex: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when(caseIndex) {
            0 -> {
                // Navigates only on a Boolean true; false or null do nothing, and a value of
                // another type makes the cast throw.
                if (value as Boolean? == true) {
                    // Targets SuccessFragment and passes the toolbar mode and the success message
                    // text as extras.
                    val  transactUri  = DeepLinkUris.buildTransactUriWithExtras("SuccessFragment", R.id.dashboardFragment, null, true)
                    AppNavigator.navigate(fragment.requireActivity(), transactUri,
                        bundleOf("hideToolbar" to "ONBOARDING", "successMsg" to fragment.getString(
                            R.string.forget_username_snackbar_messaage)))
                }
            }
            else -> {
                // Every caseIndex other than 0 lands here and ignores the value; the shared
                // isForgotPassword flag picks the target fragment.
                if (fragment.viewModelDelegate.isForgotPassword.isTrue()) {
                    AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("ForgotPasswordFragment", R.id.dashboardFragment, null, true), null)
                } else {
                    AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildTransactUriWithExtras("EnterUsernameFragment", R.id.dashboardFragment, null, true), null)
                }
            }
        }
    }
}
