package app.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.hilt.fragments.TransferOtherAccFragment
import app.pin.fragments.NewPinFragment

/**
 * Back-press callback whose behaviour is picked by [kind]; [target] holds what that kind acts on.
 * Kind -1 runs the block given to the lambda form (the addCallback helper).
 */
class OnBackPressedCallbackImpl private constructor(
    val target: Any?,
    val kind: Int,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    /** A screen's own back handling, enabled from the start. */
    constructor(target: Any?, kind: Int) : this(target, kind, true)

    /** Runs [onBackPressed] on this callback for every back press while enabled. */
    constructor(onBackPressed: OnBackPressedCallbackImpl.() -> Unit, enabled: Boolean) : this(onBackPressed, -1, enabled)

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        when (kind) {
            -1 -> (target as OnBackPressedCallbackImpl.() -> Unit).invoke(this)
            // Transfer to another account: back closes the transfer screen.
            1 -> (target as TransferOtherAccFragment).requireActivity().finish()
            // New PIN: back leaves the PIN flow by closing its activity.
            4 -> (target as NewPinFragment).requireActivity().finish()
            else -> {}
        }
    }
}
