/*
 * Captures the arguments of showTopBar, including two colors held as Long values, and replays the
 * call with a new composer.
 */
package app.pridedex.ui2

import app.common.showTopBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambda that calls [showTopBar] with the captured arguments. */
class TitleBarLambda(
  val title: String,
  val onBackClick: () -> Unit,
  val primaryColor: Long,
  val secondaryColor: Long,
  val changed: Int,
  val changedMask: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // Bit 0 is set before updateChangedFlags so that the rerun is not skipped. changedMask is
    // passed as captured.
    val changed = updateChangedFlags(changed or 0b0001)
    showTopBar(
        title,
        onBackClick,
        primaryColor,
        secondaryColor,
        composer,
        changed,
        changedMask)
  }
}
