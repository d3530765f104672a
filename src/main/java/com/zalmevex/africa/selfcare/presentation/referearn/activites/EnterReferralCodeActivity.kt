/*
 * Shows the result of a referral-code submission passed in through the intent, and lets the user
 * send a code to the server. onCreate binds the layout to the shared view model, reads the
 * parcelable response into submitResponse and draws it with updateResponseViews. It then attaches
 * the button listeners and LiveData observers. submitReferralCode checks connectivity and runs an
 * ApplyReferralCodeTask on the shared executor, and the result comes back through the view model's
 * observer. When offline, showSnackbar shows the localized no-network text instead.
 */
package com.zalmevex.africa.selfcare.presentation.referearn.activites

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.core.common.main.databinding.ActivityEnterReferralCodeBinding
import app.core.common.main.feature.referral.SubmitReferralCodeCallable
import app.network2.ApplyReferralCodeTask
import app.session2.BaseLogoutActivity
import app.core.common.main.feature.referral.ui.OnRetryClickListener
import app.core.common.main.feature.referral.ui.OnSkipClickListener
import app.core.common.main.feature.referral.ui.OnSubmitClickListener
import app.core.common.main.feature.referral.ui.ReferralErrorObserver
import app.core.common.main.feature.referral.ui.ReferralResponseObserver
import app.core.common.main.feature.referral.ui.SnackbarActionListener
import app.core.common.main.feature.referral.ui.SubmitResultObserver
import app.core.common.main.feature.widget.view.showError
import app.network2.BaseTask
import com.zalmevex.africa.selfcare.executor.AppExecutors
import com.zalmevex.africa.selfcare.utils.AppUtils
import app.notify.StringResolver
import app.support.outline.helper.CommonHelpers
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.SubmitReferralCodeResponse
import com.zalmevex.africa.selfcare.presentation.referearn.viewmodel.ReferEarnSharedViewModel
import com.google.android.material.snackbar.Snackbar

class EnterReferralCodeActivity : BaseLogoutActivity() {

    /**
     * Assigned in onCreate before anything else reads it; updateResponseViews or showSnackbar
     * called earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityEnterReferralCodeBinding
    /**
     * Holds the submission result drawn by updateResponseViews; while null, that method changes
     * nothing and the layout's default visibilities stay.
     */
    var submitResponse: SubmitReferralCodeResponse? = null
    /**
     * Refers to the snackbar shown most recently; each showSnackbar call replaces it.
     */
    var snackbar: Snackbar? = null
    /**
     * Scoped to this activity through viewModels, so it survives configuration changes and is
     * shared with the binding below.
     */
    val viewModel by viewModels<ReferEarnSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // setContentView must come first because every later step reaches views through
        // viewBinding.
        viewBinding = DataBindingUtil.setContentView<ActivityEnterReferralCodeBinding>(this, R.layout.activity_enter_referral_code).apply {

            viewModel = this@EnterReferralCodeActivity.viewModel
        }

        // If the extras or the "submit_referral_code_response" key are missing, submitResponse
        // stays null.
        intent.extras?.let { bundle ->
            bundle.getParcelable<SubmitReferralCodeResponse>("submit_referral_code_response")?.let {
                submitResponse = it
            }
        }

        // Runs before the listeners and observers are attached, so the first state drawn comes
        // only from the intent.
        updateResponseViews()

        viewBinding.apply {

            editReferralSubmitBtn.setOnClickListener(OnSubmitClickListener(this@EnterReferralCodeActivity))

            editReferralSkipBtn.setOnClickListener(OnSkipClickListener(this@EnterReferralCodeActivity))

            editReferralRetryBtn.setOnClickListener(OnRetryClickListener(this@EnterReferralCodeActivity))
        }

        // Observers are bound to this activity's lifecycle and get values only while it is at
        // least started.
        viewModel.submitReferralCodeResult.observe(this, SubmitResultObserver)

        viewModel.referralResponseLive.observe(this, ReferralResponseObserver(this))

        viewModel.referralErrorMessage.observe(this, ReferralErrorObserver(this))
    }

    /**
     * Back navigation is disabled on this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Reads submitResponse. For status true, it hides the submit row, shows the retry row and puts
     * the message in editReferralText as HTML. For false, it does the reverse and shows the
     * message as an error on the input layout.
     */
    fun updateResponseViews() {

        submitResponse?.let {
            if (it.status) {
                viewBinding.let { binding ->
                    binding.editReferralSubmitBtnLay.visibility = View.GONE
                    binding.editReferralRetryBtnLay.visibility = View.VISIBLE
                    // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the deprecated
                    // single-argument call, for example "<b>Done</b>" shows as bold Done on both.
                    val long =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            it.message,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    else Html.fromHtml(it.message)
                    binding.editReferralText.text = long
                }
            } else {
                viewBinding.let { binding ->
                    binding.editReferralSubmitBtnLay.visibility = View.VISIBLE
                    binding.editReferralRetryBtnLay.visibility = View.GONE

                    var emailErrorMessage: String?

                    emailErrorMessage = it.message

                    // A null or "" message is replaced with the localized empty-referral text, so
                    // the error line is never blank.
                    if (emailErrorMessage.isNullOrEmpty()) {

                        emailErrorMessage = StringResolver.getLocalizedString(this, viewModel.emptyReferralMessage.get())
                    }

                    binding.editReferralEditLay.showError(
                            emailErrorMessage,
                            R.drawable.ic_alert
                    )
                }
            }
        }
    }

    /**
     * Offline, no task is created and only a snackbar appears.
     */
    fun submitReferralCode(referralCode: String) {

        if (AppUtils.isNetworkAvailable(this)) {

            viewModel.submitReferralCode.let { observer ->
                val task: BaseTask = ApplyReferralCodeTask(SubmitReferralCodeCallable(observer), referralCode)
                // The task params are built by newMap from the observer and a Loading state that
                // wraps an empty response. The device density name is then added under "density".
                val extras = CommonHelpers.newMap(observer, ResultState.Loading(SubmitReferralCodeResponse()))
                CommonHelpers.putDensity(CommonHelpers.getDeviceDensityName(), extras, "density")
                task.params = extras
                // Runs off the calling thread. The UI learns the outcome only through the observer
                // wrapped in SubmitReferralCodeCallable.
                AppExecutors.executor.submit(task)
            }
        } else {
            showSnackbar(StringResolver.getLocalizedString(this, viewModel.noNetworkMessage.get()))
        }
    }

    /**
     * A null message falls back to the localized generic error text. The action label is always
     * localized from the view model.
     */
    fun showSnackbar(message: String? = null) {
        viewBinding.editReferralEditLay.let { container ->

            val errorMessage = message ?: StringResolver.getLocalizedString(this, viewModel.genericErrorMessage.get())

            val buttonText = StringResolver.getLocalizedString(this, viewModel.snackbarButtonText.get())

            // The action click is handled by SnackbarActionListener, which gets this activity.
            val snackbar = Snackbar.make(container, errorMessage, Snackbar.LENGTH_LONG).setAction(

                buttonText,
                SnackbarActionListener(this)
            )

            // Adds an alert icon to the left of the text with a 3dp gap. maxLines 5 lets longer
            // messages wrap further than the default.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).apply {

                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert, 0, 0, 0)

                compoundDrawablePadding = container.context.resources.getDimensionPixelOffset(R.dimen._3dp)

                maxLines = 5
            }

            snackbar.show()

            // Stored only after show, so the field always refers to a snackbar that has been
            // displayed.
            this.snackbar = snackbar
        }
    }
}
