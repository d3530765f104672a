package app.reminder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse

/**
 * Draws one reminder card per list index from the current ReminderCardResponse.
 */
internal class ReminderCardItem(
  private val cardState: State<*>,
  private val fragment: ReminderFragment,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    var dirty = changed
    // Record whether the index changed unless the caller already did.
    if ((dirty and 0x70) == 0) {
      // Adds 32 when the index differs from the last composition, otherwise 16.
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Skip when nothing changed and the composer allows skipping.
    if ((dirty and 0x2d1) == 144 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val reminderCardList = (cardState.value as ReminderCardResponse).reminderCardList
      // A null list gives a default model, but an index past a non-null list throws
      // IndexOutOfBoundsException.
      val reminder: PaymentReminderUIModel = reminderCardList?.get(index) ?: PaymentReminderUIModel()
      // The handlers are Pay Now, then delete, expand/collapse and edit, in that order. The
      // card reports (position, model); the intent handlers take (reminder id, position).
      val card: @Composable () -> Unit = {
        PaymentReminderComposables.ReminderCard(
          index,
          reminder,
          ReminderClickHandler(fragment, 1),
          { position, model -> ReminderIntentHandler(fragment, 0).invoke(model.id ?: 0, position ?: index) },
          { position, model -> ReminderIntentHandler(fragment, 1).invoke(model.id ?: 0, position ?: index) },
          { position, model -> ReminderIntentHandler(fragment, 2).invoke(model.id ?: 0, position ?: index) },
        )
      }
      @Suppress("UNCHECKED_CAST")
      (card as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
  }
}
