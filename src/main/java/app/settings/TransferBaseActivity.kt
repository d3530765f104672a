/*
 * A view model that keeps readiness and visibility flags, a single-event click source, a loading
 * flag and a list, and binds itself to an item layout when it is created. Its error handling
 * reports an error only once the model is ready, and extraParams supplies no extra parameters.
 */
package app.settings

import androidx.lifecycle.map
import de.LiveDataHolder
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import lambdas.IndexedFunction

class TransferBaseActivity : HomeViewModel() {

    var isReady = false
    var isVisible = false
    val clickHandler = SingleLiveEvent<Any?>()
    val isLoading = ObservableValue(false)
    val resultCode: ObservableList

    init {
        MutableLiveData<Any?>().map(IndexedFunction(this, 27))
        resultCode = ObservableList()
        // Binds this view model as extra variable 23 of the item layout.
        val itemBinding = LiveDataHolder.of(2131558658)
        itemBinding.bindExtra(23, this)
    }

    /**
     * Does nothing unless isReady is set. When ready, loading always stops, but the error is shown
     * only if isVisible, with a fixed message resource used when error is null.
     */
    fun handleError(error: Any?, message: String?) {
        if (isReady) {
            setLoading(false)

            if (isVisible)
                if (error != null)
                    this.showError(error, message ?: "")
                else
                    showErrorMessage(2132019229)
        }

    }

    override fun extraParams(): Map<Any?, Any?> {
        return emptyMap()
    }
}
