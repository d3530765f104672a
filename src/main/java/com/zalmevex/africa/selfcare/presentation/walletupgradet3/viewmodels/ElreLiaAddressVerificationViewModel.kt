/*
 * Holds the form state for the Tier 3 address verification screen: label texts, typed field
 * values, four dropdown lists of master data and per-field error texts. On creation it hooks the
 * house number, street name and landmark fields so each change reruns updateSubmitState. It also
 * starts fetching the state and address-proof-type master data. Each raw result live data is
 * mapped through toSelectedFieldState for the screen to observe, while the selection indexes and
 * item lists back the dropdowns.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.auth.flow.CountryCodeViewModel
import app.binding.TextFormat
import app.notify.AmountFormatter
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
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import de.LiveDataHolder

class ElreLiaAddressVerificationViewModel(
    database: AppDatabase
) : CountryCodeViewModel() {
    val addressVerificationLabel by lazy { ObservableValue("") }
    val residentialAddressPrompt by lazy { ObservableValue("") }
    val emptyFieldMessage by lazy { ObservableValue("") }
    val houseNumberLabel by lazy { ObservableValue("") }
    val streetNameLabel by lazy { ObservableValue("") }
    val landmarkLabel by lazy { ObservableValue("") }
    val stateLabel by lazy { ObservableValue("") }
    val lgaLabel by lazy { ObservableValue("") }
    val cityLabel by lazy { ObservableValue("") }
    val categoryLabel by lazy { ObservableValue("") }
    val houseNumberHint by lazy { ObservableValue("") }
    /**
     * Unlike the other labels, this starts with a string resource id instead of text, which is why
     * its type is Any?.
     */
    val submitLabel by lazy { ObservableValue<Any?>(R.string.submit) }

    var houseNumberValue: String = ""
    var streetNameValue: String = ""
    /**
     * Also used as a map key in emptyMap, paired with stateLabel, so its value at the moment
     * emptyMap is called picks that key.
     */
    var localGovtAreaKey: String = ""
    var landmarkValue: String = ""
    val stateLiveData = MutableLiveData<Any>()
    /**
     * map only evaluates while stateOptions has an active observer, so values set on stateLiveData
     * reach the screen only through an observed stateOptions.
     */
    val stateOptions: LiveData<ResultState<*>> =
        stateLiveData.map { it.toSelectedFieldState() }
    val addressProofLiveData = MutableLiveData<Any>()
    val addressProofOptions: LiveData<ResultState<*>> =
        addressProofLiveData.map { it.toSelectedFieldState() }
    val localGovtAreaLiveData = MutableLiveData<Any>()
    val localGovtAreaOptions: LiveData<ResultState<*>> =
        localGovtAreaLiveData.map { it.toSelectedFieldState() }
    val addressProofTypeLiveData = MutableLiveData<Any>()
    val addressProofTypeOptions: LiveData<ResultState<*>> =
        addressProofTypeLiveData.map { it.toSelectedFieldState() }
    val addressList = mutableStateOf(emptyList<Any>())
    /**
     * The same Compose state object as addressList, not a copy; writing either updates both.
     */
    val addressListState = addressList
    val stateEvent = SingleLiveEvent<Nothing>()
    /**
     * Refers to the same SingleLiveEvent as stateEvent.
     */
    val stateEventAlias = stateEvent
    val addressProofEvent = SingleLiveEvent<Nothing>()
    val houseNumberField = ObservableValue<String>()
    val streetNameField = ObservableValue<String>()
    val landmarkField = ObservableValue<String>()
    val cityTownField = ObservableValue<String>()
    val localGovtAreaField = ObservableValue<String>()
    val addressProofField = ObservableValue<String>()
    val addressTypeField = ObservableValue<String>()
    val addressNumberField = ObservableValue<String>()
    val stateField = ObservableValue<String>()
    val addressCountField = ObservableValue<String>()
    /**
     * Starts false and changes only when updateSubmitState runs.
     */
    val submitEnabled = ObservableBoolean(false)
    val selectedStateField = ObservableValue<String>()
    /**
     * Index 0 counts as no choice in updateSubmitState; for example, an index of 2 passes and 0
     * keeps Submit disabled.
     */
    val stateSelection = ObservableInt()
    val stateItems = ObservableList<MasterData>()
    val stateItemBinding = LiveDataHolder.of(R.layout.item_select_element)
    val localGovtSelection = ObservableInt()
    val localGovtItems = ObservableList<MasterData>()
    val localGovtItemBinding = LiveDataHolder.of(R.layout.item_select_element)
    val addressProofSelection = ObservableInt()
    val addressProofItems = ObservableList<MasterData>()
    val addressProofItemBinding = LiveDataHolder.of(R.layout.item_select_element)
    val addressProofTypeSelection = ObservableInt()
    val addressProofTypeItems = ObservableList<MasterData>()
    val addressProofTypeItemBinding = LiveDataHolder.of(R.layout.item_select_element)
    val isSaving = ObservableValue(false)
    /** Error texts under each field; null hides the error. */
    val houseNumberError = ObservableValue<String>()
    val streetNameError = ObservableValue<String>()
    val landmarkError = ObservableValue<String>()
    val stateError = ObservableValue<String>()
    val lgaError = ObservableValue<String>()
    val cityError = ObservableValue<String>()
    val categoryError = ObservableValue<String>()

    init {
        // Only these three text fields rerun the check on change. The four selection indexes are
        // not bound, so code that changes a selection must call updateSubmitState itself.
        listOf(houseNumberField, streetNameField, landmarkField).forEach { field ->
            ObservableBinder.bind(field) {
                updateSubmitState()
            }
        }
        // Both fetches start as soon as the view model is built; the local government area and
        // address proof lists are not requested here.
        WalletApiHelper.fetchMasterData(stateLiveData, MasterDataType.STATE.type)
        WalletApiHelper.fetchMasterData(addressProofTypeLiveData, MasterDataType.ADDRESS_PROOF_TYPE.type)
    }

    fun updateSubmitState() {
        val houseNumberValid = TextFormat.hasText(
            houseNumberField.value
                ?.trim()
        )
        // A street name made only of spaces trims to length 0 and fails the greater-than-zero
        // test.
        val streetNameValid = AmountFormatter.orZero(
            streetNameField.value
                ?.trim()
                ?.length
        ) > 0
        val landmarkValid = AmountFormatter.orZero(
            landmarkField.value
                ?.trim()
                ?.length
        ) >= 0
        val stateSelected = stateSelection.get() > 0
        val localGovtSelected = localGovtSelection.get() > 0
        val proofSelected = addressProofSelection.get() > 0
        val proofTypeSelected = addressProofTypeSelection.get() > 0
        // Submit also stays off while isLoading is true; for example, every field valid but a
        // request in progress still gives false.
        submitEnabled.set(
            houseNumberValid &&
                streetNameValid &&
                landmarkValid &&
                stateSelected &&
                localGovtSelected &&
                proofSelected &&
                proofTypeSelected &&
                BooleanUtils.isTrue(isLoading.value).not()
        )
    }

    /**
     * A new map is built on each call, so the localGovtAreaKey entry follows that field's current
     * value.
     */
    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return mapOf(
            "address_verification" to addressVerificationLabel,
            "please_enter_residential_address" to residentialAddressPrompt,
            "house_number" to houseNumberLabel,
            "street_name" to streetNameLabel,
            "landmark" to landmarkLabel,
            localGovtAreaKey to stateLabel,
            "local_govt_area" to lgaLabel,
            "city_town" to cityLabel,
            "proof_of_address" to categoryLabel,
            "empty_field" to emptyFieldMessage
        )
    }
}
