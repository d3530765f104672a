package app.actionbutton

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent

import de.LiveDataHolder
import binding.ObservableValue

import androidx.databinding.ObservableArrayList

class ActionButtonScreen : HomeViewModel(){
    var label: String = ""
    val eventBus = SingleLiveEvent<Any>()
    /**
     * Starts as an empty ActionButtonInfo instead of null, and label starts empty, so neither
     * needs a null check.
     */
    var actionButtonInfo = ActionButtonInfo()
    val viewState =  ObservableArrayList<Any>()
    // item layout binding that also exposes this screen as binding variable 23
    val binding = LiveDataHolder.of(R.layout.action_button_screen)
        .bindExtra(23, this)

    /** Asks the hosting screen to bind its error texts again. */
    val refreshEvent = SingleLiveEvent<String>()
    /** Title and message of the screen's error dialog. */
    val errorTitle = ObservableValue<Any?>(R.string.something_went_wrong)
    val errorText = ObservableValue<Any?>(R.string.something_went_wrong_please_try)

    /** A tap on an entry of the listing: it becomes the current entry, and eventBus tells the screen. */
    fun onItemClick(info: ActionButtonInfo) {
        actionButtonInfo = info
        eventBus.emit(Unit)
    }
}
