package app.deeplink

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCard
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCardsResponse

/** A saved card the user picked, with the e-mail the card is verified with. */
data class SelectPayStackCardDto(
    val card: PayStackSavedCard,
    val verifierId: String?
)

/**
 * Lists the saved cards of a successful saved-cards result (by label, else bank and type) and hands
 * the picked one to [onCardSelected], run on this dialog. [verifierId] is the e-mail the cards were
 * fetched for.
 */
class AddCardSelectionDialog2(
    private val cardItems: ResultState<PayStackSavedCardsResponse>? = null,
    private val verifierId: String? = null,
    private val onCardSelected: (AddCardSelectionDialog2.(SelectPayStackCardDto) -> Unit)? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cards = (cardItems as? ResultState.Success<PayStackSavedCardsResponse>)?.data?.cardList.orEmpty()
        val labels = cards.map { it.label ?: listOfNotNull(it.bank, it.cardType).joinToString(" ") }
        return AlertDialog.Builder(requireContext())
            .setItems(labels.toTypedArray()) { _, which ->
                val card = cards[which]
                card.isSelected = true
                onCardSelected?.invoke(this, SelectPayStackCardDto(card, verifierId))
            }
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            .create()
    }
}
