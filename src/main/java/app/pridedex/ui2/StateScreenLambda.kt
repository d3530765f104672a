@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pridedex.ui2

import app.common.showBalanceScreen
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState

/** Recomposition lambda that calls [showBalanceScreen] with the captured arguments. */
class StateScreenLambda(
  val state: AmountInputScreenState,
  val configState: PrideDexOnboardingScreenState,
  val onAction: (Any) -> Unit,
  val enabled: Boolean,
  val visible: Boolean,
  val changed: Int,
) : (Composer, Int) -> Unit {
  /**
   * The incoming flags are ignored; ComposeRuntime.call passes the screen no flags, so it recomposes.
   */
  override fun invoke(composer: Composer, flags: Int) {
    val changed = updateChangedFlags(changed or 0b0001)
    ComposeRuntime.call(composer) { showBalanceScreen(state, configState, onAction, enabled, visible) }
  }
}
