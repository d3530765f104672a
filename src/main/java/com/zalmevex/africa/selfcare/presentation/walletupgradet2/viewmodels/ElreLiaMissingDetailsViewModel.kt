package com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.addmoney.flow.ItemBindingMapper
import app.auth.flow.CountryCodeViewModel
import app.purchase.LazyStringFactory
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import de.LiveDataHolder

/**
 * Basic-details step of the wallet upgrade: day, month, year, gender and country selections plus
 * terms acceptance.
 */
class ElreLiaMissingDetailsViewModel(database: AppDatabase) :
        CountryCodeViewModel() {

    private val topLabel by lazy(LazyStringFactory(22))
    private val dateOfBirthLabel by lazy(LazyStringFactory(20))
    private val genderLabel by lazy(LazyStringFactory(21))
    private val detailsPromptLabel by lazy(LazyStringFactory(23))

    val submitEvents = SingleLiveEvent<Any>()
    /**
     * Every selection index starts at 0, and the typed day, month and year texts start empty.
     */
    val genderIndex = ObservableValue(0)
    val dayIndex = ObservableValue(0)
    val monthIndex = ObservableValue(0)
    val dayVisibility = ObservableInt()
    val monthVisibility = ObservableInt()
    val yearVisibility = ObservableInt()

    var dayText: String = ""
    var monthText: String = ""
    var yearText: String = ""

    val continueEvents = SingleLiveEvent<Any>()
    /** Asks the screen to open the date picker with the date field's current value (null when none). */
    val openDatePicker = SingleLiveEvent<Any?>()
    val yearIndex = ObservableValue(0)
    val termsAccepted = ObservableValue(false)
    val countryIndex = ObservableValue(0)
    val titleHolder = LiveDataHolder.of(R.layout.component_create_pin_header)
    val optionsList = ObservableList<Any>()
    val extraHolder = LiveDataHolder(ItemBindingMapper(4))

    /** The details the upgrade still needs, one entry per missing field, in the order shown. */
    val fields = ArrayList<MissingElreLiaFieldUI>()

    /** The error text shown under a field that is left empty. */
    val errorState = lazy { ObservableValue("") }

    /** True once every field holds a non-blank value; the screen may then continue. */
    val allFilled = ObservableValue(false)

    init {
        ObservableBoolean()
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        // Passes this view model to extraHolder under id 23, after the fields above exist.
        extraHolder.bindExtra(23, this)
    }

    /**
     * Keys map to lazy labels, so each label is built only when the map is first read.
     */
    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
                "your_basic_detail" to topLabel,
                "date_of_birth" to dateOfBirthLabel,
                "gender" to genderLabel,
                "please_enter_following_details" to detailsPromptLabel
        )
    }
}
