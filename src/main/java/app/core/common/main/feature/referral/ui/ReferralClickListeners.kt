package app.core.common.main.feature.referral.ui

import android.view.View
import com.fentedex.smartcash.R
import app.core.common.main.feature.widget.view.showError
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.presentation.referearn.activites.EnterReferralCodeActivity

/** The code typed into the screen's field, trimmed; empty when nothing was typed. */
internal fun EnterReferralCodeActivity.enteredReferralCode(): String =
    viewBinding.editReferralEditLay.editText?.text?.toString()?.trim().orEmpty()

/**
 * Submit: an empty field shows the localized "please enter a referral code" error under it;
 * otherwise the error is cleared and the code is submitted.
 */
class OnSubmitClickListener(private val activity: EnterReferralCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = activity.enteredReferralCode()
        if (code.isEmpty()) {
            activity.viewBinding.editReferralEditLay.showError(
                StringResolver.getLocalizedString(activity, activity.viewModel.emptyReferralMessage.get()),
                R.drawable.ic_alert
            )
            return
        }
        activity.viewBinding.editReferralEditLay.showError(null, R.drawable.ic_alert)
        activity.submitReferralCode(code)
    }
}

/** Skip: leaves the screen without submitting a code. */
class OnSkipClickListener(private val activity: EnterReferralCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/**
 * The button of the result row, shown once a response with status true is on screen: back is
 * disabled there, so this closes the screen.
 */
class OnRetryClickListener(private val activity: EnterReferralCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/** The snackbar's retry action: submits the code in the field again, if there is one. */
class SnackbarActionListener(private val activity: EnterReferralCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = activity.enteredReferralCode()
        if (code.isNotEmpty()) {
            activity.submitReferralCode(code)
        }
    }
}
