package app.onboarding.otp

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.notify.MaskedDigitCell

/**
 * Renders a masked digit row for OTP entry.
 * Displays one cell per OTP digit, each followed by an 8 dp spacer.
 *
 * @param count Total number of OTP digits
 * @param text Current OTP text shown in the cells
 */
@Composable
fun OtpRowContent(
    count: Int,
    text: String
): Unit {
    // SpaceBetween spreads leftover width between children, so gaps can grow beyond the 8 dp
    // spacers on wide rows.
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // A spacer follows every cell including the last, so count 6 gives 6 cells and 6 spacers,
        // and count 0 leaves the row empty.
        repeat(count) { index ->
            MaskedDigitCell(index = index, text = text)
            Spacer(modifier = Modifier.Companion.width(8.dp))
        }
    }
}
