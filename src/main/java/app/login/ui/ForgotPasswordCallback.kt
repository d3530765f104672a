/*
 * Acts as a one-argument function whose branch is fixed by type at construction: 0 pops the
 * activity's back stack, 1 stores the given email in the parent sign-up model and opens the
 * reset-password fragment, and any other type opens the forgot username/password screen when
 * handed a non-empty name. Every branch returns Unit.
 */
package app.login.ui

import app.R
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.auth.flow.SignupFormViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils

class ForgotPasswordCallback(
    val fragment: EnterUsernameFragment,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }

            1 -> {
                val email = value as String?
                val signupViewModel = fragment.parentViewModel
                (signupViewModel.value as SignupFormViewModel).email.setValue(email)
                AppNavigator.navigate(
                    fragment.requireActivity(), DeepLinkUris.buildFragmentUri(
                        "FragmentResetPassword",
                        R.id.frame_container,
                        null,
                        true
                    ), null
                )
            }

            else -> {
                // A null value fails this non-null cast before the emptiness check is reached.
                val userName = value as String
                if (StringUtils.isNotEmpty(userName)) {
                    AppNavigator.navigate(
                        fragment.requireActivity(), DeepLinkUris.buildUri("forgot_username_password"), null
                    )
                }
            }
        }
        return Unit
    }
}
