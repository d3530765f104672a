package recharge

import app.payment2.PaymentViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.reminders.repository.SharedReminderDetailModel

/**
 * Activity-wide state of a payment opened from a deep link: the payment data (paymentData of the
 * base), the reminder it pays when opened from a reminder, and the events of the amount screen.
 */
class DeeplinkViewModel(database: AppDatabase?) : PaymentViewModel() {

    /** Title of the flow, emitted by the amount screen once its limits are set. */
    val resultEvent = SingleLiveEvent<Any?>()

    /** Sent whenever the amount typed on the amount screen changes the payment. */
    val amountChangedEvent = SingleLiveEvent<Any?>()

    /** The reminder being paid, or null outside the reminder flow. */
    var reminderDetail: SharedReminderDetailModel? = null

    /** Toolbar title of the reminder flow. */
    val bundleOption = lazy { ObservableValue<Any?>("") }
}
