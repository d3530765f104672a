/*
 * Builds a masked one-time-code entry and a resend countdown. The caller owns otpText and must
 * pass each onOtpTextChange value back in. The field keeps the cursor at the end, draws one cell
 * per position, and reports completion at full length after hiding the keyboard.
 */
package app.notify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Palette
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

@Composable
fun MaskedDigitCell(index: Int, text: String) {
    // Positions below text.length show an asterisk and all others stay blank; with text "12" and
    // six cells, cells 0 and 1 show "*" and cells 2 to 5 are empty.
    val char = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> "*"
    }

    Box(
        modifier = Modifier
            .width(50.dp)
            .height(80.dp)
            .background(Palette.swatch7, RoundedCornerShape(6.dp))
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = char,
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 36.sp
            )
        )
    }
}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    otpLength : Int = 6,
    onOtpEntered: (String) -> Unit,
    onOtpTextChange: (String) -> Unit,
) {
    // The effect key Unit never changes, so this length check runs once, on first composition
    // only.
    LaunchedEffect(Unit) {
        require(otpText.length <= otpLength) { "otpText is longer than $otpLength" }
    }
    BasicTextField(
        value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
        onValueChange = { value ->
            if (value.text.length <= otpLength) {
                // Edits that would exceed otpLength are dropped without a callback, so pasting
                // seven digits into an empty six-cell field leaves the text unchanged.
                onOtpTextChange(value.text)
                // This fires on every change that lands exactly at otpLength, so it can fire again
                // after a deletion and re-entry.
                if (value.text.length == otpLength) {
                    keyboardController?.hide()
                    onOtpEntered(value.text)
                }
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            Row {
                repeat(otpLength) { index ->
                    MaskedDigitCell(index, otpText)
                }
            }
        },
    )
}

@Composable
fun ResendCountdown(
    periodMs: Long = 1000,
    timeoutMs: Long = 60000,
    restartKey: Long,
    onTick: (Long) -> Unit = {},
    onTimeout: () -> Unit = {},
) {
    var remaining by remember { mutableLongStateOf(timeoutMs) }

    // Restarts the countdown whenever the key changes.
    LaunchedEffect(restartKey) {
        // A new restartKey resets remaining, which relaunches the tick effect below.
        remaining = timeoutMs
    }

    // Each tick is a new effect keyed on remaining: it waits, lowers remaining, and that change
    // starts the next effect; with the defaults, 60 ticks reach 0, then onTimeout runs.
    LaunchedEffect(remaining) {
        if (remaining > 0) {
            delay(periodMs)
            remaining -= periodMs
            onTick(remaining)
        } else {
            onTimeout()
        }
    }

    Box(
        modifier = Modifier,
    ) {
        // Milliseconds are truncated; 61500 ms gives 61 seconds, shown as 01:01.
        val minutes = (remaining / 1000) / 60
        val seconds = (remaining / 1000) % 60
        ComposeComponents.LabelText(
            text = String.format("%02d:%02d", minutes, seconds),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            ),
            color = Color.White,
        )
    }
}
