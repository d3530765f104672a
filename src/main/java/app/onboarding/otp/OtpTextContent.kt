package app.onboarding.otp

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.notify.MaskedDigitCell

/**
 * Recomposition entry for a single masked digit cell.
 * Runs [MaskedDigitCell] again with the captured index and text.
 *
 * @param index 0-based position of the digit to render
 * @param changedBits Compose changed flags of the original call
 * @param text Current OTP text
 */
class OtpTextContent(
    val index: Int,
    val changedBits: Int,
    val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flag: Int) {
        // ComposeRuntime.call passes no flags (0: every argument uncertain), so the cell recomposes.
        ComposeRuntime.call(composer) { MaskedDigitCell(index, text) }
    }
}
