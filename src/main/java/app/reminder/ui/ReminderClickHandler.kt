/*
 * Handles two kinds of click, chosen by classId. With 0 it serves as the fragment's event
 * observer: it copies the reminder detail into the payment view model, then navigates to the
 * payment options screen through a deep link. Otherwise it expects a PaymentReminderUIModel, logs
 * an analytics event, flags reminders as enabled and sends PayNowClickEvent.
 */
package app.reminder.ui

import app.navigation.AppNavigator
import app.util2.DeepLinkUris

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel

internal class ReminderClickHandler(private val fragment: ReminderFragment, private val classId: Int) :
    Function1<Any?, Unit> {
  override fun invoke(p: Any?) {
    when (classId) {
      0 -> {
        fragment.tabViewModel.reminderDetail = fragment.reminderViewModel.reminderDetail
        AppNavigator.navigate(
          fragment.requireActivity(),
          DeepLinkUris.buildTransactUriWithExtras(
            "PaymentOptionsFragment",
            R.id.payBuyNavigation,
            null,
            true,
          ),
          null,
        )
      }
      else -> {
        // The cast fails with an exception when p is null or of another type.
        p as PaymentReminderUIModel
        AnalyticsUtils.logEvent("remindertab_pay_bill_click")
        fragment.sharedViewModel.isReminderEnabled = true
        fragment.reminderViewModel.handleAction(PayNowClickEvent(p))
      }
    }
  }
}
