package app.reminder.ui

import androidx.compose.foundation.lazy.LazyItemScope

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse

/**
 * Draws one reminder card per list index from the current ReminderCardResponse.
 */
internal class ReminderCardItem(
  private val cardState: w0.T0_2,
  private val fragment: ReminderFragment,
) : Function4<LazyItemScope, Int, w0.o_2, Int, Unit> {

  override fun invoke(scope: LazyItemScope, index: Int, composer: w0.o_2, changed: Int) {
    var dirty = changed
    // Record whether the index changed unless the caller already did.
    if ((dirty and 0x70) == 0) {
      // Adds 32 when the index differs from the last composition, otherwise 16.
      dirty = dirty or if (composer.e(index)) 32 else 16
    }
    // Skip when nothing changed and the composer allows skipping.
    if ((dirty and 0x2d1) == 144 && composer.y()) {
      composer.N()
    } else {
      val reminderCardList = (cardState.value as ReminderCardResponse).reminderCardList
      // A null list gives a default model, but an index past a non-null list throws
      // IndexOutOfBoundsException.
      val reminder: PaymentReminderUIModel = reminderCardList?.get(index) ?: PaymentReminderUIModel()
      // The handlers are Pay Now, then delete, expand/collapse and edit, in that order.
      PaymentReminderComposables.ReminderCard(
        index,
        reminder,
        ReminderClickHandler(fragment, 1),
        ReminderIntentHandler(fragment, 0),
        ReminderIntentHandler(fragment, 1),
        ReminderIntentHandler(fragment, 2),
        composer,
        ((dirty shr 3) and 0xe) or 0x180040,
      )
    }
  }
}
