/*
 * Captures the arguments of ActionScreen.Content so that Compose can rerun it with a fresh
 * composer. invoke passes every captured value through unchanged, together with the adjusted
 * change flags and the captured mask.
 */
package app.pridedex.ui2

import J0.r_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.ActionScreen
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState

/** Recomposition lambda that calls [ActionScreen.Content] with the captured arguments. */
class ScreenContentLambda(
  val state: AmountInputScreenState,
  val configState: PrideDexOnboardingScreenState,
  val onAction: (Any) -> Unit,
  val enabled: Boolean,
  val visible: Boolean,
  val modifier: r_2,
  val onProceedClicked: () -> Unit,
  val changed: Int,
  val changedMask: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // ORing in 0b0001 sets the lowest bit, which generated restart code uses to force the call to
    // run. For example, a captured 0b0110 becomes 0b0111 before updateChangedFlags.
    val changed = updateChangedFlags(changed or 0b0001)
    ActionScreen.Content(
        state,
        configState,
        onAction,
        enabled,
        visible,
        modifier,
        onProceedClicked,
        composer,
        changed,
        changedMask)
  }
}
