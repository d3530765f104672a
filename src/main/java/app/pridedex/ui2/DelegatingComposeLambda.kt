/*
 * Replays one of four composable calls that each take a single captured argument. invoke picks the
 * call by caseIndex, casts capturedValue to the type that call expects, and passes the composer
 * plus changedBits with its lowest bit set.
 */
package app.pridedex.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ColorValue
import expense.expenseChart
import app.expensemanager.state.ExpenseManagerScreenState
import kotlin.Unit
import text.AnnotatedText
import tiers.TierSelector
import widgets.InfoText

// Each case restarts a different single-argument composable, selected by caseIndex.
class DelegatingComposeLambda(
    val changedBits: Int,
    val capturedValue: Any?,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Each case derives its flags the same way: changedBits or 1 sets bit 0, so 4 becomes 5 and 5
   * stays 5, and the result then goes through updateChangedFlags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    when (caseIndex) {
      0 -> {
        val text = this.capturedValue as AnnotatedText
        InfoText(text, composer, updateChangedFlags(changedBits or 1))
      }

      1 -> {
        val documentTypes = this.capturedValue as List<*>
        ColorValue(documentTypes, composer, updateChangedFlags(changedBits or 1))
      }

      2 -> {
        val flags = updateChangedFlags(changedBits or 1)
        expenseChart(this.capturedValue as ExpenseManagerScreenState?, composer, flags)
      }

      else -> {
        // Every caseIndex other than 0, 1 and 2 lands here, negatives included, so capturedValue
        // must then be a one-argument function or this cast throws.
        val onTierSelected = this.capturedValue as Function1<Int, Unit>
        TierSelector(onTierSelected, composer, updateChangedFlags(changedBits or 1))
      }
    }
  }
}
