/*
 * Handles the four LiveData streams SecurityQuestionFragment observes, with kind choosing the
 * handler: 0 navigation events, 1 event bus, 2 back event with security questions, 3 retry result.
 * The handlers chain: kind 2 posts a Triple to viewModel.navigationEvents, which the kind 0
 * handler turns into deep-link navigation or finishing the activity. Kind 1 opens a PIN sheet, and
 * kind 3 posts the next screen or shows a snackbar.
 */
package wallet.security

import android.net.Uri
import android.os.Bundle
import app.binding.SnackbarUtils
import app.fingerprint.MenuType
import app.navigation.AppNavigator
import app.payment.ui.VerifyPinBottomSheet
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion
import com.zalmevex.africa.selfcare.utils.AppResources
import deeplink.CameraHandle

class SecurityQuestionCallback(val fragment: SecurityQuestionFragment, val kind: Int) : Function1<Any?, Unit> {
    /**
     * Each cast must match the stream for its kind or it throws, and it also picks the typed
     * overload below instead of recursing. The generic casts check only that the value is a
     * Triple.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> invoke(p1 as Triple<String, Bundle?, Boolean>)
        1 -> invoke(p1 as Unit)
        2 -> invoke(p1 as UserSecurityQuestion)
        else -> invoke(p1 as Triple<Boolean, String, Any?>)
    }

    operator fun invoke(it: Triple<String, Bundle?, Boolean>) {
        // Substring match, so any route containing transferMoney logs the event, whichever branch
        // follows.
        if (it.first.contains("transferMoney")) {
            AnalyticsUtils.logEvents("send_money_hamburger_tapped", "FIREBASE")
        }
        // third chooses between navigating (true) and ending the activity with the success result
        // code (false).
        if (it.third) {
            val bundle = it.second ?: Bundle()
            AppNavigator.navigate(
                fragment.requireActivity(), DeepLinkUris.buildUri(it.first),
                bundle
            )
        } else {
            fragment.requireActivity().setResult(AppResources.resources.getInteger(R.integer.integer_action_success))
            fragment.requireActivity().finish()
        }
    }

    operator fun invoke(it: Unit) {
        val uri = fragment.viewModel.actionButtonInfo.uri
        // A null URI or any other authority shows nothing; the two sheets differ only in flow type
        // and tag.
        when (uri?.authority) {
            "fingerprint" -> {
                VerifyPinBottomSheet().apply {
                    val bundle = Bundle()
                    bundle.putInt(
                        "INTENT_VERIFY_PIN_FLOW_TYPE",
                        VerifyPinFlowType.VERIFY_PIN.id
                    )
                    this.arguments = bundle
                }.also {
                    it.show(fragment.requireActivity().supportFragmentManager, fragment.tag)
                }
            }

            "manage_security_question" -> {
                VerifyPinBottomSheet().apply {
                    val bundle = Bundle()
                    bundle.putInt(
                        "INTENT_VERIFY_PIN_FLOW_TYPE",
                        VerifyPinFlowType.FETCH_USER_SECURITY_QUESTION.id
                    )
                    this.arguments = bundle
                }.also {
                    it.show(fragment.requireActivity().supportFragmentManager, it.tag)
                }
            }
        }
    }

    operator fun invoke(it: UserSecurityQuestion) {
        it.securityQuestions?.let { securityQuestions ->
            val viewModel = fragment.viewModel
            // Only the first entry is forwarded; an empty list does nothing.
            val securityQuestion = securityQuestions.firstOrNull() ?: return@let
            // The posted Triple comes back to this class's kind 0 handler: moduleType becomes the
            // route and isShow picks navigating or finishing.
            val moduleUri = CameraHandle.fromUri(Uri.parse(viewModel.actionButtonInfo.uri.toString()))
            val bundle = Bundle()
            bundle.putParcelable("SecurityQues", securityQuestion)
            viewModel.navigationEvents.value = Triple(moduleUri.moduleType, bundle, viewModel.actionButtonInfo.isShow)
        }
    }

    /**
     * JvmName is needed because both Triple overloads erase to the same JVM signature.
     */
    @JvmName("invokeResult")
    operator fun invoke(it: Triple<Boolean, String, Any?>) {
        // first is the success flag and second the snackbar message on failure; the third element
        // is not read.
        if (it.first) {
            val menuInfo = fragment.viewModel.actionButtonInfo

            val moduleUri = CameraHandle.fromUri(Uri.parse(menuInfo.uri.toString()))

            // flowType and title are put after the URI's own bundle is built, so they replace any
            // same-named keys from it.
            val bundle = moduleUri.toBundle()
            bundle.putSerializable("flowType", MenuType.HAMBURGER)
            bundle.putString("title", menuInfo.title)

            fragment.viewModel.postScreen(
                moduleUri.moduleType, bundle,
                menuInfo.isShow
            )
        } else {
            SnackbarUtils.showSnackbar(fragment.viewBinding.root, it.second)
        }
    }
}
