/*
 * Backs the source-of-wealth step by fetching the source-of-wealth master data, turning it into
 * rows of a selectable list, and deciding when Continue is enabled. The fetched result lands in
 * sourceOfWealthResults. Its forever-observer rebuilds masterDataList and sourceOfWealthItems with
 * an empty MasterData at index 0, and sourceOfWealthOptions maps the same result for the screen.
 * updateContinueState checks either the typed source text or the chosen index, depending on
 * hasSourceSelected.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.flow.CountryCodeViewModel
import app.notify.BooleanUtils
import app.notify.ObservableBinder
import app.resources4.SingleLiveEvent
import app.wallet.api.WalletApiHelper
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import de.LiveDataHolder

class ElreLiaSourceWealthViewModel(
    database: AppDatabase
) : CountryCodeViewModel() {
    private val letsGetToKnowLabel by lazy { ObservableValue("") }
    private val pleaseEnterSourceLabel by lazy { ObservableValue("") }
    private val sourceOfWealthLabel by lazy { ObservableValue("") }
    private val enterMoreInfoLabel by lazy { ObservableValue("") }
    private val sourceOfWealthResults = MutableLiveData<Any>()
    val sourceOfWealthOptions: LiveData<ResultState<*>> =
        sourceOfWealthResults.map { it.toSelectedFieldState() }
    val sourceOfWealthLiveData = SingleLiveEvent<Nothing>()
    val sourceOfWealthAlias = sourceOfWealthLiveData
    val sourceOfWealthInput = SingleLiveEvent<Unit>()
    val sourceOfWealthValue = ObservableValue<String>()
    val hasSourceSelected = ObservableBoolean(false)
    val continueEnabled = ObservableBoolean(false)
    val moreInfoValue = ObservableValue<String>()
    val selectedSourceIndex = ObservableInt()
    val sourceOfWealthItems = ObservableList<String>()
    val sourceOfWealthItemBinding = LiveDataHolder.of(R.layout.item_answers)

    /** The sources the list offers, after its first row (the "Source of wealth" prompt, no source). */
    var masterDataList: List<MasterData> = listOf(MasterData())

    /** The list's chosen row: the same index as selectedSourceIndex, which Continue's check reads. */
    val selectedIndex = ObservableValue(0)

    /** The more-information dialog's title and button. */
    val alertTitle = lazy { sourceOfWealthLabel }
    /**
     * Builds a new ObservableValue on each call, holding the string resource id for OK.
     */
    fun alertButtonText() = ObservableValue<Any?>(R.string.ok)

    init {
        // Only typed text triggers a recheck; changing selectedSourceIndex or hasSourceSelected
        // does not, so callers must run updateContinueState after those.
        ObservableBinder.bind(sourceOfWealthValue) {
            updateContinueState()
        }
        WalletApiHelper.fetchMasterData(sourceOfWealthResults, MasterDataType.SOURCE_OF_WEALTH.type)
        // Only a Success whose data is a MasterDataResponse with a non-null list rebuilds the
        // rows; loading and error states return early and keep the previous list.
        sourceOfWealthResults.observeForever { state ->
            val sources = ((state as? ResultState.Success<*>)?.data as? MasterDataResponse)?.masterData ?: return@observeForever
            // Null entries are dropped and a blank MasterData stays at index 0, so row indexes
            // line up with selectedSourceIndex; for example, two sources give three rows, with
            // indexes 1 and 2 as the real choices.
            masterDataList = listOf(MasterData()) + sources.filterNotNull()
            // Cleared first so that a repeated result replaces the rows instead of appending to
            // them.
            sourceOfWealthItems.clear()
            // Each row shows displayText, else value, else the current source_of_wealth label
            // text.
            sourceOfWealthItems.addAll(masterDataList.map { (it.displayText ?: it.value ?: sourceOfWealthLabel.value).toString() })
        }
    }


    fun updateContinueState() {
        // For free text, more than three characters are needed; for example, "Farm" (4) passes and
        // "Art" (3) fails. Otherwise any index above 0 counts as a choice.
        val hasValidSelection = if (hasSourceSelected.get()) {
            (sourceOfWealthValue.value
                ?.length ?: 0) > 3
        } else {
            selectedSourceIndex.get() > 0
        }
        // Continue also stays off while isLoading is true, even with a valid selection.
        continueEnabled.set(
            hasValidSelection &&
                BooleanUtils.isTrue(isLoading.value).not()
        )
    }

    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "lets_get_to_know_you_better" to letsGetToKnowLabel,
            "please_enter_source_of_wealth" to pleaseEnterSourceLabel,
            "source_of_wealth" to sourceOfWealthLabel,
            "enter_more_information" to enterMoreInfoLabel
        )
    }
}
