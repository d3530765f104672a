package app.loader

import androidx.lifecycle.Observer

/** Passes a loader's results on; deliveredData tells whether one has been passed yet. */
class LoaderObserver(private val onResult: (Any?) -> Unit) : Observer<Any?> {
    @JvmField var deliveredData = false

    override fun onChanged(value: Any?) {
        deliveredData = true
        onResult(value)
    }
}
