package app.core.common.main.feature.referral.ui

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse
import com.zalmevex.africa.selfcare.presentation.referearn.activites.EnterReferralCodeActivity

/**
 * Keeps the view model's mapped submit result observed, so ReferralCodeParser runs on each state
 * and forwards it to referralResponse / referralErrorMessage; the states need nothing more here.
 */
object SubmitResultObserver : Observer<ResultState<SubmitReferralCodeResponse>> {
    override fun onChanged(value: ResultState<SubmitReferralCodeResponse>) {
    }
}

/** A submit response replaces the screen's response and the submit/result rows are updated. */
class ReferralResponseObserver(
    private val activity: EnterReferralCodeActivity
) : Observer<SubmitReferralCodeResponse> {
    override fun onChanged(value: SubmitReferralCodeResponse) {
        activity.submitResponse = value
        activity.updateResponseViews()
    }
}

/** A failed submit shows its message (or the generic error when null) in a snackbar. */
class ReferralErrorObserver(private val activity: EnterReferralCodeActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.showSnackbar(value)
    }
}
