/*
 * Replays either the policy text or the error-state composable, each with one string and two click
 * callbacks.
 */
package app.pridedex.ui2

import app.common.showPolicyText
import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.notify.ComposeComponents

/** Recomposition lambda for the policy text or the error state. */
class TextBlockLambda(
  val text: String,
  val onFirstClick: () -> Unit,
  val onSecondClick: () -> Unit,
  val changed: Int,
  val kind: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // Only kind 0 shows the policy text. Every other kind shows ErrorState with the same three
    // arguments, also through ComposeRuntime.call.
    if (kind == 0) {
      return ComposeRuntime.call(composer) { showPolicyText(text, onFirstClick, onSecondClick) }
    }
    return ComposeRuntime.call(composer) { ComposeComponents.ErrorState(text, onFirstClick, onSecondClick) }
  }
}
