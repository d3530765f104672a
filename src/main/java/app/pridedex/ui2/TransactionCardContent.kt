/*
 * Draws one mini-statement entry as a white padded card, with a signed, coloured amount in the
 * top-right corner and, on the left, the transaction type label above a row holding the date and
 * the first action title. Every value is read from the nullable tag data, so a null entry still
 * draws, showing empty texts, a zero date and a credit sign.
 */
package app.pridedex.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notify.AmountFormatter
import app.notify.StyledText
import app.theme.Palette
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.utils.DateUtils

@Composable
fun TransactionCardContent(tagData: MiniStatementResponseModel.TagData?) {
    // Only an exact "DR" counts as a debit, so a null entry or any other value, such as lowercase
    // "dr", is drawn as a credit.
    val isDebit = tagData?.transactionType == "DR"
    // Box overlays its children, so the top-right amount and the left column share the same area
    // and a long label can run under the amount.
    Box(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .padding(10.dp)
    ) {
        // Debits get a red minus sign, credits a green plus sign
        val transactionTypeColor = if (isDebit) {
            Color.Red
        } else {
            Color(0xFF00C853)
        }
        // A debit produces "- ", then a red naira sign, then a space and the formatted amount in
        // black. The currency sign is red for credits too.
        val styledText = buildAnnotatedString {
            withStyle(SpanStyle(color = transactionTypeColor)) {
                append(if (isDebit) "- " else "+ ")
            }
            withStyle(SpanStyle(color = Color.Red)) {
                append("\u20A6")
            }
            withStyle(SpanStyle(color = Color.Black)) {
                append(" " + AmountFormatter.format(tagData?.amount))
            }
        }
        StyledText(
            annotatedText = styledText,
            modifier = Modifier.align(Alignment.TopEnd),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            ),
        )
        Column(horizontalAlignment = Alignment.Start) {
            StyledText(
                text = tagData?.transactionTypeText ?: "",
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                color = Palette.swatch10
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // When the date is missing, 0L is passed, so the formatter always gets a number
                // rather than null.
                Text(
                    text = DateUtils.formatInLocalZone(
                        tagData?.transactionDate ?: 0L, "dd/MM/yyyy"
                    ),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.width(8.dp))
                // getOrNull shows only the first action's title, and gives empty text when the
                // list is null, empty or the title is absent.
                Text(
                    text = tagData?.ctas?.getOrNull(0)?.title ?: "",
                    color = Color(0xFF00C853),
                    fontSize = 13.sp
                )
            }
        }
    }
}
