package app.pridedex.ui2

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState

/** Writes the received value into the captured state holder. */
class FocusStateSetter(val stateHolder: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
  /**
   * A null or mistyped value throws instead of being stored. Kind 0 stores the state's isFocused, not
   * the received value itself. Kinds outside 0..3 expect an Int.
   */
  override fun invoke(newValue: Any?) {
    when (kind) {
      0 -> {
        val state = newValue as FocusState
        stateHolder.value = state.isFocused
      }
      1 -> {
        val value = newValue as String
        stateHolder.value = value
      }
      2 -> {
        val value = newValue as String
        stateHolder.value = value
      }
      3 -> {
        val value = newValue as Boolean
        stateHolder.value = value
      }
      else -> {
        val value = newValue as Int
        stateHolder.value = value
      }
    }
  }
}
