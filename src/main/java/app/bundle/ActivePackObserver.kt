package app.bundle

import androidx.lifecycle.Observer

/**
 * The observer each plans page (VelmeDorFragment) registers for the view model's tierState and
 * packSelectedLive; a new
 * one for each page and stream, so no two lifecycles share one observer.
 */
class ActivePackObserver(private val onActivePack: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = onActivePack(value)
}
