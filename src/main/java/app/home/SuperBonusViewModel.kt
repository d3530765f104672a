/*
 * Loads super bonus transactions into resultStateLiveData, which a ResponseDispatcher maps into
 * resultStateMapped. The request starts from loadSuperBonus, and refresh calls it again. emptyMap
 * pairs the three lazily made text fields with their keys. Counters, list and overlay flag are
 * held here for the screen binding.
 */
package app.home

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import binding.ObservableList
import binding.ObservableValue
import app.di2.LiveDataUtils
import app.home.network.HomeApiService
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.responsehandlers.ResponseDispatcher
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusClaimResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionResponse
import com.zalmevex.africa.selfcare.utils.AppUtils

class SuperBonusViewModel : HomeViewModel() {
    /**
     * These fields are created on first access. Calling emptyMap forces all three to be created.
     */
    val bonusEarnedField = lazy { ObservableValue("") }
    val superBonusField = lazy { ObservableValue("") }
    val surpriseTimeField = lazy { ObservableValue("") }
    val resultStateLiveData = MutableLiveData<Any?>()
    val resultStateMapped = resultStateLiveData.map(ResponseDispatcher(this, 26))
    val resultStateHolder = MutableLiveData<Any?>().map(ResponseDispatcher(this, 25))
    /**
     * Each map value is the ObservableValue holder itself, not its text. Later changes to a field
     * show through the same map entry.
     */
    override fun emptyMap(): Map<String, Any> = mapOf(
        "time_left_until_next_surprise" to surpriseTimeField.value,
        "bonus_earned" to bonusEarnedField.value,
        "super_bonus" to superBonusField.value
    )
    val bonusEarnedValue = ObservableValue(0)
    val superBonusValue = ObservableValue(0)
    @JvmField val surpriseTimeValue = ObservableValue<SuperBonusClaimResponse?>(null)
    val observableMap = ObservableList<Any?>()
    val bonusEarnedTrigger = SingleLiveEvent<Any?>()
    val superBonusTrigger = SingleLiveEvent<Any?>()
    /** The screen binding's names: the loaded answer, its rows, and the error icon as the error bar's state. */
    val superBonusResponse = ObservableValue<SuperBonusTransactionResponse?>(null)
    /**
     * Both getters hand back the same objects on every read, under the names the binding uses.
     */
    val transactionItems get() = observableMap
    val progressState get() = errorIconRes
    /** Set once the four-second overlay has been hidden. */
    val overlayDismissed = ObservableValue(false)

    /** Loads the super bonus again, when a timer ends. */
    fun refresh() {
        loadSuperBonus()
    }

    fun loadSuperBonus() {
        val liveData = resultStateLiveData
        val url = AppUtils.getBaseUrl(R.string.arr_super_bonus_url)
        // A Loading state around an empty response is what the live data holds before the call
        // answers.
        val loadingResult = ResultState.Loading(SuperBonusTransactionResponse())
        val service = LiveDataUtils.createService(liveData, loadingResult, HomeApiService::class.java, "create(...)") as HomeApiService
        // The queued call posts its result to resultStateLiveData, and resultStateMapped
        // dispatches it.
        LiveDataUtils.enqueue(liveData, service.getSuperBonusTransactions(url))
    }
}
