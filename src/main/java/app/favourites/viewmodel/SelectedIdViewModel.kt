/*
 * Holds the state of a list screen: the selected id, a loading flag, a plain item list, an
 * observable adapter list and three single-fire event streams. init creates these together with an
 * item binding that passes this view model as extra variable 23. getLabelMap returns two label
 * values, one built lazily from ResourceLabelFactory.
 */
package app.favourites.viewmodel

import androidx.lifecycle.map
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import de.LiveDataHolder
import app.settings.ViewModelFunctionAdapter
import labels.ResourceLabelFactory
import state.ViewState
import app.strings.StringResourceKeys

class SelectedIdViewModel(database: AppDatabase) : HomeViewModel() {

    var selectedId: Long? = null

    /**
     * Data-bound views that observe this flag update when it changes; it starts as false.
     */
    val isLoading = ObservableBoolean(false)

    /**
     * items and adapterItems are separate lists, and nothing in this class copies one into the
     * other.
     */
    val items = ArrayList<Any>()

    val adapterItems: ObservableList<Any>

    val snackBar: SingleLiveEvent<Any?>
    val errorEvent: SingleLiveEvent<Any?>
    val navigationEvent: SingleLiveEvent<Any?>

    val titleLabel: Lazy<Any>

    init {
        val initialState = ViewState.NONE
        adapterItems = ObservableList()
        // Item layout bound with this view model as extra variable 23
        val itemBinding = LiveDataHolder.of(2131558649)
        itemBinding.bindExtra(23, this)
        MutableLiveData<Any?>().map(ViewModelFunctionAdapter(this, 15))
        MutableLiveData<Any?>().map(ViewModelFunctionAdapter(this, 16))
        snackBar = SingleLiveEvent()
        errorEvent = SingleLiveEvent()
        navigationEvent = SingleLiveEvent()
        SingleLiveEvent<Any?>()
        // The label is built lazily, on the first read in getLabelMap.
        titleLabel = lazy(ResourceLabelFactory(27))
    }

    override fun getLabelMap(): Map<String?, ObservableValue<*>> {
        val keys = StringResourceKeys.keys
        return mapOf(
            keys[2132018045] to titleLabel.value as ObservableValue<*>,
            keys[2132018486] to defaultLabel.value as ObservableValue<*>
        )
    }
}
