package viewmodels

import android.os.Bundle
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * View model of InfoDialogFragment: closeEvent asks the dialog to close as confirmed,
 * navigationEvent carries a deep-link target and its arguments to open instead.
 */
class InfoViewModel(database: AppDatabase) : HomeViewModel() {
    val closeEvent = SingleLiveEvent<Any?>()
    val navigationEvent = SingleLiveEvent<Pair<String?, Bundle?>>()
}
