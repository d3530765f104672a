package profile

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R

/**
 * Activity-scoped state of the profile screens: the error texts the screen is bound with, and the
 * event the success screen is shown from (cleared again when that screen is left).
 */
class NetworkStatusViewModel : HomeViewModel() {

    /** Error title: a String or a string resource id. */
    val titleLabel = ObservableValue<Any?>(R.string.something_went_wrong)

    /** Error message: a String or a string resource id. */
    val customLabel = ObservableValue<Any?>(R.string.something_went_wrong_please_try)

    val successEvent = SingleLiveEvent<Any?>()

    /** The customer's id and email on record, read by the email-or-phone OTP screen. */
    var customerId: String? = null
    var emailId: String? = null

    /** Path of the photo picked on the profile options sheet; the profile screen uploads it. */
    val imagePathEvent = SingleLiveEvent<String?>()

    /** Fired once the e-mail has been changed; the profile screen fetches the profile again. */
    val profileUpdatedEvent = SingleLiveEvent<Any?>()
}
