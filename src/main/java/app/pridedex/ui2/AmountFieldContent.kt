/*
 * Draws the inside of an amount text field: a red naira sign before the input once the field has
 * text or focus, and a gray hint while it is empty and unfocused. Both checks read amountState and
 * hasFocus, so changes to those states made outside this class redraw it. isWithdraw picks the
 * hint wording, and the save hint shows minAmount run through amountFormat. invoke takes the text
 * field's inner content and always places it last in the Box.
 */
package app.pridedex.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.NumberFormat

class AmountFieldContent(
    private val amountState: MutableState<String>,
    private val hasFocus: MutableState<Boolean>,
    private val isWithdraw: Boolean,
    private val minAmount: Int,
    private val amountFormat: NumberFormat
) {
    @Composable
    operator fun invoke(innerTextField: (@Composable () -> Unit)) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sign's condition is the exact opposite of the hint's, so only one of the two
            // shows at a time.
            if (amountState.value.isNotEmpty() || hasFocus.value) {
                Text(
                    text = "₦",
                    style = TextStyle(
                        color = Color.Red,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W900
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // The hint and innerTextField share the Box's top-start corner, and the input is
                // drawn after the hint, on top of it.
                if (amountState.value.isEmpty() && !hasFocus.value) {
                    val hintText = if (isWithdraw) {
                        "Enter Amount to Withdraw"
                    } else {
                        // Falls back to the plain number when it cannot be parsed for formatting
                        "Enter Amount to Save (Min. ₦ ${minAmount.toString().let { text -> text.toDoubleOrNull()?.let { amountFormat.format(it) } ?: text }})"
                    }
                    Text(
                        text = hintText,
                        fontSize = 16.sp,
                        color = Color.Gray
                    )
                }
                // This runs in both states, so the input stays in place whether or not the hint
                // shows.
                innerTextField()
            }
        }
    }
}
