package com.zalmevex.africa.selfcare.presentation.add_money.viewmodel

import app.strings.StringResourceKeys
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.utils.AppUtils
class SharedAddMoneyHomeViewModel(
    database: AppDatabase,
) : HomeViewModel() {

    /**
     * sourceId, sourceName and sourceType stay null until a caller assigns them, because nothing
     * in this class sets them.
     */
    var sourceId: String? = null
    var sourceName: String? = null
    var sourceType: String? = null

    val homeLabel by lazy { ObservableValue("") }

    /** The number chosen for the bank-account top-up, shown as the title when set. */
    val selectedNumber = ObservableValue<String?>()

    /** The bank chosen on the bank-transfer list (BankListForAddMoneyData). */
    val homeLiveData = ObservableValue<Any?>(0)

    /** Shows [title] as the add-money home title. */
    fun updateTitle(title: String) {
        homeLabel.set(title)
    }

    /** Shows [title], a String or a string resource id, as the add-money home title. */
    fun setTitle(title: Any) {
        homeLabel.set(title as? String ?: AppUtils.getString(title as Int))
    }

    /** The name of the add-money service chosen on the home, shown by the screens it opens. */
    val serviceName = ObservableValue<String?>()

    val homeItems = ArrayList<Any?>()

    val homeTriggerLiveData = SingleLiveEvent<Any?>()

    val homeStateLiveData  = SingleLiveEvent<Any?>()

    /** The amount entered on the details page, and whether the user's own number is shown. */
    val addMoneyAmountLiveData = androidx.lifecycle.MutableLiveData<String?>()
    val isShowMyNumberLiveData = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Account-type and origin texts (a String or a string resource id) shown with the connection state. */
    private val accountTypeText by lazy { ObservableValue<Any?>() }

    private val originText by lazy { ObservableValue<Any?>() }

    fun accountTypeLabel(): ObservableValue<Any?> = accountTypeText

    fun originLabel(): ObservableValue<Any?> = originText

    override fun getLabelMap(): Map<String?, Any?> {
        // A resource id with no resourceKeys entry maps homeLabel under a null key.
        return mapOf(
            StringResourceKeys.resourceKeys[2132017260] to homeLabel
        )
    }
}
