package app.main.common.core.features.walletsettings.viewmodels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Shared state of the wallet account setup screen (WalletAccountSetupActivity) and the
 * security-question fragments it hosts: the current flow, the screen/result/alert/loading events
 * the activity observes, the done menu item and the toolbar titles.
 */
class WalletAccountSetupViewModel(val database: AppDatabase) : HomeViewModel() {

    /** The WalletSettingsFlow value the screen was opened with (the intent's "flow" extra). */
    var flow: String? = null

    /** Fragment to show: its tag, and whether it goes on the back stack. */
    val screenEvent = SingleLiveEvent<Pair<String, Boolean>>()

    /** Result code the activity finishes with. */
    val resultEvent = SingleLiveEvent<Int>()

    /** Message (a string or a string resource id) to show in an alert. */
    val alertEvent = SingleLiveEvent<Any?>()

    /** True while a request runs; the activity shows a progress dialog meanwhile. */
    val loadingState = MutableLiveData<Boolean>()

    /** Whether the toolbar's done item shows; read each time the menu is built. */
    var isDoneVisible = false

    /** Sent when the toolbar's done item is tapped. */
    val doneClicked = SingleLiveEvent<Boolean>()

    /** Toolbar titles, filled from the app's strings of the same key names. */
    val defaultTitle = lazy { ObservableField<Any?>("") }
    val viewQuestionTitle = lazy { ObservableField<Any?>("") }
    private val setQuestionTitle = lazy { ObservableField<Any?>("") }

    fun getSetQuestionTitle(): ObservableField<Any?> = setQuestionTitle.value

    override fun emptyMap(): Map<*, *> = mapOf(
        "wallet_account_setup" to defaultTitle.value,
        "set_security_question" to setQuestionTitle.value,
        "view_security_question" to viewQuestionTitle.value
    )

    init {
        initialiseStaticDataListener()
    }
}
