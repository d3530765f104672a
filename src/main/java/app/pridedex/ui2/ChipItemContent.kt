/*
 * Renders the chip at one index of a lazy row, as either an amount chip or a category chip. The
 * two secondary constructors fix the mode and put their state into the untyped selection and
 * onSelect fields. The amount form stores the amount and selected states there, and the category
 * form stores the selected name and its callback. invoke casts these fields back by mode, so a
 * primary-constructor call whose values don't match its mode throws ClassCastException. Amount
 * taps go to ChipClickAction, and category taps go to CategorySelectAction, with the chip whose
 * name matches the selection highlighted.
 */
package app.pridedex.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.binding.TextFormat
import app.expense.ui.CategorySelectAction
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail

// mode 0 renders amount chips, mode 1 renders category chips
class ChipItemContent constructor(
    private val mode: Int,
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val selection: Any?,
    private val onSelect: Any?
) {
    /**
     * Category form, mode 1: selection is the selected category name, and onSelect is the callback
     * passed on to CategorySelectAction.
     */
    constructor(
        items: List<Any?>,
        selectedCategory: String,
        onItemClick: (Any?) -> Unit,
        onCategorySelected: (Any?) -> Unit
    ) : this(1, items, onItemClick, selectedCategory, onCategorySelected)

    /**
     * Amount form, mode 0: the two states are passed to ChipClickAction, which writes them on each
     * tap.
     */
    constructor(
        items: List<Any?>,
        onItemClick: (Any?) -> Unit,
        amountState: MutableState<String>,
        selectedState: MutableState<Boolean>
    ) : this(0, items, onItemClick, amountState, selectedState)

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every mode other than 0 takes the category branch.
        when (mode) {
            0 -> {
                // index must be within items, and the element there must be an AmountChips, or the
                // cast throws.
                val chips = items[index] as AmountChips
                @Suppress("UNCHECKED_CAST")
                val amountState = selection as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val selectedState = onSelect as MutableState<Boolean>

                // ChipClickAction is rebuilt on each recomposition, unlike the category branch's
                // remembered action.
                Box(
                    modifier = Modifier
                        .clickable(
                            onClick = ChipClickAction(chips, onItemClick, amountState, selectedState)
                        )
                        .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(50))
                        .padding(vertical = 8.dp, horizontal = 20.dp)
                ) {
                    // Every ".00" is removed, so a value formatted as "1,500.00" shows as "1,500".
                    val formattedAmount = TextFormat.formatAmountWithDecimals(chips.amount).replace(".00", "")

                    Text(
                        text = "₦ $formattedAmount",
                        color = Color.DarkGray
                    )
                }
            }

            else -> {
                val detail = items[index] as CategoryDetail
                val selectedCategory = selection as String
                // The match ignores case, so "Food" selects "food"; a null category never matches
                // the non-null selection.
                val isSelected = detail.category.equals(selectedCategory, ignoreCase = true)
                @Suppress("UNCHECKED_CAST")
                val onCategorySelected = onSelect as (Any?) -> Unit
                // Keyed on all three inputs, so a new action is made only when one of them
                // changes.
                val onClick = remember(onItemClick, detail, onCategorySelected) {
                    CategorySelectAction(onItemClick, detail, onCategorySelected)
                }

                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(if (isSelected) Color.Red else Color.White)
                        .border(1.dp, Color.LightGray, RoundedCornerShape(50))
                        .clickable(onClick = onClick)
                        .padding(vertical = 10.dp, horizontal = 20.dp)
                ) {
                    Text(
                        text = detail.category.orEmpty(),
                        color = if (isSelected) Color.White else Color.Gray,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
