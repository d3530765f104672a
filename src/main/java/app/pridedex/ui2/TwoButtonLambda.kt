package app.pridedex.ui2

import app.common.showDismissDialog
import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.notify.TermsAndPrivacyText

/** Recomposition lambda for the dismiss dialog or the terms and privacy text. */
class TwoButtonLambda(
  val first: () -> Unit,
  val second: () -> Unit,
  val changed: Int,
  val kind: Int,
) : (Composer, Int) -> Unit {
  /**
   * The incoming flags are ignored; ComposeRuntime.call passes no flags, so the restarted call recomposes.
   */
  override fun invoke(composer: Composer, flags: Int) {
    // Only kind 0 shows the dismiss dialog; every other kind renders the terms text.
    if (kind == 0) return ComposeRuntime.call(composer) { showDismissDialog(first, second) }
    return ComposeRuntime.call(composer) { TermsAndPrivacyText(first, second) }
  }
}
