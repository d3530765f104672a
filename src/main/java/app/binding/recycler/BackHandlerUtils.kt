package app.binding.recycler

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.ui.callbacks.OnBackPressedCallbackImpl

/**
 * Adds an enabled back callback that runs [onBackPressed].
 *
 * @param owner When given, the callback is registered together with this owner.
 * @param onBackPressed The callback to be called when handling the back event.
 */
fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner? = null,
    onBackPressed: OnBackPressedCallbackImpl.() -> Unit
): Unit =
    OnBackPressedCallbackImpl(onBackPressed, enabled = true).let { onBackPressedCallback ->
        owner?.let {
            addCallback(owner, onBackPressedCallback)
        } ?: run {
            // Without an owner, the registration is not tied to any lifecycle. The callback is
            // enabled as soon as it is added.
            addCallback(onBackPressedCallback)
        }
    }
