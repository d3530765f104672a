package app.onboarding.otp

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.notify.MaskedDigitCell

/**
 * Recomposition entry for a single masked digit cell.
 * Runs [MaskedDigitCell] again with the captured index, text and changed flags.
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
        // The low bit marks this as a forced recomposition of the cell; updateChangedFlags adjusts
        // the captured flags for the restarted call.
        ComposeRuntime.call(composer) { MaskedDigitCell(index, text) }
    }
}
