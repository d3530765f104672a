package com.zalmevex.africa.selfcare.presentation.paybill.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.addmoney.flow.ItemBindingMapper
import app.paybill.form.BillerFieldValidator
import app.paybill.form.BillerFormBaseActivity
import app.payment2.ResultStateDispatcher
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BouquetDetailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BundlePacks
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.utils.AppResources
import de.LiveDataHolder
import helpandsupport.viewmodel.ItemBindingMapper as FieldBindingMapper

/**
 * The biller form of the pay-bill flow: loads the biller's details, shows either its input fields
 * or its bundles/bouquets, validates the fields, and runs the lookup. Results come back through
 * [ResultStateDispatcher] kinds 22 (details), 23 (lookup) and 24 (bouquets).
 */
class PaybillBillerFormViewModel(
    database: AppDatabase?
) : BillerFormBaseActivity() {

    var billerCode: String? = null
    val isTV = ObservableValue(false)

    /** Biller details request; [bundleTypeLive] is the details on success, null otherwise. */
    val bundleTypeTrigger = SingleLiveEvent<ResultState<BillerDetailsResponse>>()
    val bundleTypeLive: LiveData<BillerDetailsResponse?> = MediatorLiveData<BillerDetailsResponse?>().apply {
        // Only the details themselves go on: the form's observer (ActionLambda 24) takes a non-null response.
        addSource(bundleTypeTrigger) { state ->
            (ResultStateDispatcher(this@PaybillBillerFormViewModel, 22).invoke(state) as BillerDetailsResponse?)?.let { value = it }
        }
    }

    /** Lookup request (filled by BillerActions.lookUpBiller); [packsLive] is its handled state. */
    val bundleListTrigger = MutableLiveData<ResultState<LookUpResponse>>()
    val packsLive: LiveData<Any?> = bundleListTrigger.map(ResultStateDispatcher(this, 23))

    /** Bouquet details request; [ratesLive] is its handled state. */
    val bouquetDetailsLive = MutableLiveData<ResultState<BouquetDetailResponse>>()
    val ratesLive: LiveData<Any?> = bouquetDetailsLive.map(ResultStateDispatcher(this, 24))

    /** Frequency chips shown above the form. */
    val bundleTypes = MutableLiveData<List<String>>()

    /** A bundle-pack row was chosen: go to its sub-bundles. */
    val submitState = SingleLiveEvent<Any?>()
    /** Nothing more to look up: go to the next form screen. */
    val fieldErrorsState = SingleLiveEvent<Any?>()
    /** The looked-up total should be written into the amount field. */
    val formUpdate = SingleLiveEvent<Any?>()
    /** The form is complete: go to payment. */
    val resultState = SingleLiveEvent<Any?>()
    /** The lookup or bouquet step is done: go to the next screen with its result. */
    val formFieldsState = SingleLiveEvent<Any?>()
    /** True while the field form is shown, false while the bundle options are. */
    val showFormLive = SingleLiveEvent<Boolean>()

    /** The continue button on a screen without a lookup goes on like a chosen bundle does. */
    val proceedEvent get() = fieldErrorsState
    val amountStepEvent get() = formFieldsState
    val referenceStepEvent get() = formFieldsState

    var billerDetails: BillerDetailsResponse? = null
    var lookUpResponse: LookUpResponse? = null
    var bouquetDetail: BouquetDetailResponse? = null
    val bouquetPacks: ArrayList<BundlePacks>? get() = bouquetDetail?.bouquets
    var selectedBundle: Bundle? = null
    var selectedPacks: BundlePacks? = null
    var bundleSelected: Boolean? = null
    var bundleList: ArrayList<Fields>? = null
    /** The lookup payload last sent. */
    var formHandler: JsonObject? = null

    val hiddenFields = ArrayList<Fields>()
    val processFields = ArrayList<Fields>()

    /** Headings, bundles and bundle packs. */
    val packOptions = ObservableArrayList<Any>()
    val itemBinding: LiveDataHolder = LiveDataHolder(ItemBindingMapper(18)).bindExtra(23, this)

    /** The input and amount fields of the form. */
    val formItems = ObservableArrayList<Any>()
    val formItemBinding: LiveDataHolder = LiveDataHolder(FieldBindingMapper(this, 1)).bindExtra(23, this)
    /** Title above the form's fields; the form card hides it while empty. */
    val formTitle = ObservableValue<Any?>()
    val fieldItems: ObservableArrayList<Any> get() = formItems
    val formFields: ObservableArrayList<Any> get() = formItems

    val continueEnabled = ObservableValue(false)
    val continueVisible = ObservableValue(false)
    private val continueText = ObservableValue<String>(AppResources.resources.getString(R.string.proceed))
    val zeroAmountMessage = ObservableValue<String>(AppResources.resources.getString(R.string.paybill_amount_warning))
    /** Warning under the amount field. */
    val errorMessage4 = ObservableValue("")
    /** Icon of the error view, beside errorMessage. */
    val loaderState get() = errorIconRes

    fun continueButtonText(): ObservableField<String> = continueText

    override fun onInputChanged(tag: String) {
        updateSubmitEnabled()
    }

    /** A tapped amount chip fills the amount field. */
    override fun onAmountChipSelected(amount: String?) {
        for (item in formItems) {
            if (item is PayBillAmountFieldData) item.value.set(amount.orEmpty())
        }
    }

    fun showError(message: Any) {
        showError(message, "")
    }

    fun clearErrors() {
        resetState()
        for (item in formItems) {
            when (item) {
                is PayBillInputFieldData -> item.errorVisibility.set(false)
                is PayBillAmountFieldData -> item.errorVisibility.set(false)
            }
        }
    }

    fun showFields(fields: ArrayList<Fields>?) {
        buildFormFields(fields)
    }

    fun showBouquets(bouquets: ArrayList<BundlePacks>?) = loadBundles(bouquets)

    fun showBundles(bundles: ArrayList<Bundle>?) = setBuyBundleItems(bundles)

    fun showNestedBundles(packs: ArrayList<BundlePacks>?) = setBundlePackItems(packs)

    /** Bouquets are bundle packs too: each row opens its packs. */
    fun loadBundles(bouquets: ArrayList<BundlePacks>?) = setBundlePackItems(bouquets)

    fun setBuyBundleItems(bundles: ArrayList<Bundle>?) {
        showOptions(bundles.orEmpty())
    }

    fun setBundlePackItems(packs: ArrayList<BundlePacks>?) {
        showOptions(packs.orEmpty())
    }

    private fun showOptions(items: List<Any>) {
        packOptions.clear()
        packOptions.addAll(items)
        continueVisible.set(false)
        showFormLive.setValue(false)
    }

    /** Builds one input or amount row per shown field, in display order. */
    fun buildFormFields(fields: ArrayList<Fields>?) {
        formItems.clear()
        val sorted = fields.orEmpty().sortedBy { it.displayOrder ?: Int.MAX_VALUE }
        for (field in sorted) {
            if (field.show == false) {
                hiddenFields.add(field)
                continue
            }
            if (field.key == "amount" || field.type.equals("amount", true)) {
                val data = PayBillAmountFieldData(fieldsInfo = field)
                lookUpResponse?.totalAmount?.let { if (it != 0.0) data.value.set(it.toString()) }
                watch(data.value, BillerFieldValidator(data, this, 1))
                formItems.add(data)
            } else {
                val data = PayBillInputFieldData(fieldsInfo = field)
                watch(data.value, BillerFieldValidator(data, this, 0))
                formItems.add(data)
            }
        }
        continueVisible.set(true)
        showFormLive.setValue(true)
        updateSubmitEnabled()
    }

    private fun watch(value: ObservableField<String>, validator: BillerFieldValidator) {
        value.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                validator.invoke(value)
            }
        })
    }

    /** A mandatory field must not be empty, and no text may be longer than the field's length. */
    fun validateInput(field: PayBillInputFieldData) {
        val text = field.value.get()?.trim().orEmpty()
        val info = field.fieldsInfo
        val missing = info?.mandatory == true && text.isEmpty()
        val maxLength = info?.length ?: 0
        val tooLong = maxLength > 0 && text.length > maxLength
        field.errorVisibility.set(missing || tooLong)
    }

    /** The amount must be a positive number, at least the looked-up minimum vending amount. */
    fun validateAmountRange(field: PayBillAmountFieldData) {
        val amount = field.value.get()?.trim()?.toDoubleOrNull()
        val minimum = lookUpResponse?.minimumVendingAmount ?: 0.0
        when {
            amount == null || amount <= 0.0 -> field.errorVisibility.set(true)
            minimum > 0.0 && amount < minimum -> {
                field.errorArg.set(minimum.toString())
                field.errorVisibility.set(true)
            }
            else -> field.errorVisibility.set(false)
        }
    }

    /** Continue is enabled when every shown mandatory field has a value and none shows an error. */
    fun updateSubmitEnabled() {
        var enabled = true
        for (item in formItems) {
            val (info, value, error) = when (item) {
                is PayBillInputFieldData -> Triple(item.fieldsInfo, item.value.get(), item.errorVisibility.get())
                is PayBillAmountFieldData -> Triple(item.fieldsInfo, item.value.get(), item.errorVisibility.get())
                else -> continue
            }
            if (error == true || (info?.mandatory == true && value.isNullOrBlank())) {
                enabled = false
                break
            }
        }
        continueEnabled.set(enabled)
    }
}
