/*
 * Inflates the rate-us dialog, reads the transaction status, binds a dialog-scoped view model and
 * observes its submit event. Each choice the user makes writes a preference and then dismisses the
 * dialog. A submit sends five stars to the store and lower ratings to the feedback screen.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.RateUsDialogBinding
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.rateus.enums.RatingSubmitType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Rate-us dialog, shown with the tag "RateUsNewFragment". The "transaction_status" argument
 * ("success" after a payment, "global" otherwise) decides whether "never" is offered and whether
 * the app version is stored with a submitted rating.
 */
class RatingFragment : DialogFragment() {

    /**
     * Assigned in onCreateView before the observer that leads to onChoice is registered.
     */
    private lateinit var viewModel: RatingViewModel
    private var transactionStatus: String = "global"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rate_us_new, container, false)
        // The default covers a missing key, and the elvis operator covers a dialog that has no
        // arguments bundle.
        transactionStatus = arguments?.getString("transaction_status", "global") ?: "global"
        viewModel = ViewModelProvider(this)[RatingViewModel::class.java]
        // Must run before binding so the submit text matches the starting five stars; it does
        // nothing while AppResources.resources is null.
        viewModel.initialiseStaticDataListener()
        viewModel.neverShowAgain.set(isSuccessTransaction())
        val binding = RateUsDialogBinding(view)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel.ratingSubmitEvent.observe(viewLifecycleOwner) { choice ->
            onChoice(choice.first, choice.second)
        }
        return view
    }

    /**
     * Case-insensitive, so "SUCCESS" also counts.
     */
    private fun isSuccessTransaction(): Boolean = transactionStatus.equals("success", ignoreCase = true)

    private fun onChoice(type: RatingSubmitType, rating: Float) {
        when (type) {
            RatingSubmitType.SUBMIT -> submit(rating)
            // Stores the current time in milliseconds under "show_rating_time".
            RatingSubmitType.LATER -> PrefUtils.putAppLong(System.currentTimeMillis(), "show_rating_time")
            RatingSubmitType.NEVER -> PrefUtils.putAppBoolean("rating_sent", true)
        }
        // dismissAllowingStateLoss does not throw when the state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Five stars go to the store page; fewer open the feedback screen with the rating. Either way
     * the rating counts as sent.
     */
    private fun submit(rating: Float) {
        // Without an activity nothing is stored, but onChoice still dismisses the dialog.
        val activity = activity ?: return
        if (isSuccessTransaction()) {
            PrefUtils.putAppString("rating_sent_version", DeviceUtils.getVersionName())
        }
        PrefUtils.putAppBoolean("rating_sent", true)
        // Only a full five opens the store; a rating of 4.5 goes to feedback.
        if (rating >= 5f) {
            val packageName = activity.packageName
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            try {
                startActivity(AppUtils.resolveMarketIntent(market, packageName))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        } else {
            val args = Bundle()
            args.putString("transaction_status", transactionStatus)
            // toInt truncates, so a rating of 3.5 is sent as "3".
            args.putString("user_rating_value", rating.toInt().toString())
            AppNavigator.navigate(
                activity,
                DeepLinkUris.buildTransactUri(R.id.ratingFeedbackFragment, "RateAppFeedback"),
                args
            )
        }
    }
}
