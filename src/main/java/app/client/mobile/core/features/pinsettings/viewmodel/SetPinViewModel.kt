package app.client.mobile.core.features.pinsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * State of the set-PIN screen host: the toolbar title and the text of its progress dialog. Both
 * hold a string resource id or plain text (resolved by StringResolver in the activity).
 * The database is kept for the PIN requests of the hosted page.
 */
class SetPinViewModel(val database: AppDatabase) : ViewModel() {

    private val toolbarTitleData = MutableLiveData<Any?>(R.string.textview_enter_new_pin)
    private val progressMessageData = MutableLiveData<Any?>(R.string.please_wait)

    fun toolbarTitle(): LiveData<Any?> = toolbarTitleData

    fun progressMessage(): LiveData<Any?> = progressMessageData
}
