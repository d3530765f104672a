/*
 * Stores the arguments of one of three composable calls in untyped fields and replays that call
 * when Compose invokes the lambda with a composer. The primary constructor takes four Any slots
 * plus two click callbacks. The secondary constructor maps the transfer screen's arguments into
 * those slots and fixes kind at 2. invoke casts the slots back to the types its branch needs and
 * runs the call through ComposeRuntime.call.
 */
package app.pridedex.ui2

import app.common.showConfirmationDialog
import android.app.Activity
import androidx.compose.runtime.Composer
import runtime.ComposeRuntime
import app.ralrilio.FacialCaptureFragmentArgs
import app.ralrilio.FacialCaptureScreenState
import app.notify.ComposeComponents
import app.notify.MoneyTransferScreens

/** Recomposition lambda for a two-action dialog or, with kind 2, the transfer screen. */
class DialogLambda(
  val first: Any,
  val second: Any,
  val third: Any,
  val fourth: Any,
  val onPrimaryClick: () -> Unit,
  val onSecondaryClick: () -> Unit,
  val changed: Int,
  val kind: Int,
) : (Composer, Int) -> Unit {
  /**
   * onAction, state, args and activity fill first through fourth, in that order. onBackPressClick
   * becomes onPrimaryClick and onContinueClicked becomes onSecondaryClick.
   */
  constructor(
    onAction: (Any) -> Unit,
    state: FacialCaptureScreenState,
    onBackPressClick: () -> Unit,
    args: FacialCaptureFragmentArgs,
    onContinueClicked: () -> Unit,
    activity: Activity,
    changed: Int,
  ) : this(onAction, state, args, activity, onBackPressClick, onContinueClicked, changed, 2)

  override fun invoke(composer: Composer, flags: Int) {
    // Kinds 0 and 1 need four Strings in first through fourth. Any other type throws
    // ClassCastException before the dialog is shown.
    if (kind == 0) {
      val title = first as String
      val description = second as String
      val positiveButtonText = third as String
      val negativeButtonText = fourth as String
      return ComposeRuntime.call(composer) { showConfirmationDialog(title, description, positiveButtonText, negativeButtonText, onPrimaryClick, onSecondaryClick) }
    }
    if (kind == 1) {
      val title = first as String
      val description = second as String
      val positiveButtonText = third as String
      val negativeButtonText = fourth as String
      return ComposeRuntime.call(composer) { ComposeComponents.ConfirmationDialog(title, description, positiveButtonText, negativeButtonText, onPrimaryClick, onSecondaryClick) }
    }
    // Every kind other than 0 and 1 reaches this branch, not only 2. These casts throw if the
    // slots hold a dialog's Strings.
    val onAction = first as (Any) -> Unit
    val state = second as FacialCaptureScreenState
    val args = third as FacialCaptureFragmentArgs
    val activity = fourth as Activity
    return ComposeRuntime.call(composer) { MoneyTransferScreens.TransferScreen(onAction, state, onPrimaryClick, args, onSecondaryClick, activity) }
  }
}
