/*
 * Binds a biller payment form to a submit button, a refreshable progress/error bar, two recycler
 * lists and an included progress overlay. The form list shows the model's form items, and the pack
 * list sits inside a horizontal scroll view. Observables taken from the view model are registered
 * under local ids 0–7. onFieldChange turns a change into a dirty bit, and the next
 * executeBindings() takes and clears the flags under the lock, then touches only the views whose
 * bits are set. A button tap runs onClick, which does one of three things: fetches bouquet
 * details, fires the model's proceed event, or builds a lookup payload for
 * BillerActions.lookUpBiller. A refresh on the progress bar runs onRefresh.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.paybill.network.PaybillApi
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BillerDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BouquetDetailResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.LookUpResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.google.android.material.chip.ChipGroup
import app.resources4.SingleLiveEvent
import app.avatar.TypefaceCallback
import app.di2.LiveDataUtils
import app.binding.recycler.RecyclerBindingAdapters
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import paybill.BillerActions
import java.util.UUID

/**
 * The views come by index from the array that mapBindings fills: 0 the root ConstraintLayout, 1
 * the HorizontalScrollView, 2 and 3 the RecyclerViews, 4 the TypefacedButton, 5 the
 * RefreshErrorProgressBar, 6 the included overlay binding and 7 the ChipGroup.
 */
class PaybillBillerFormBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : PaybillBillerFormBinding(
    null, view,
    os[4] as TypefacedButton,
    os[7] as ChipGroup,
    os[5] as RefreshErrorProgressBar,
    os[3] as RecyclerView,
    os[1] as HorizontalScrollView,
    os[2] as RecyclerView
),
    ClickHandler2,
    RefreshHandler {

    /**
     * Dirty bits: 0x1 continueEnabled, 0x2 button text, 0x4 packOptions, 0x8 loaderState, 0x10
     * formItems, 0x20 errorMessage, 0x40 continueVisible, 0x80 showFormLive, 0x100 viewModel,
     * 0x200 first bind. It starts at -1 until invalidateAll() in init leaves only 0x200. Reads and writes
     * happen under the lock on this.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    // The base class names the views for the chips' screen; this binding's own names for them.
    private val button get() = submitButton
    private val formRecyclerView get() = billerList
    private val packScrollView get() = scrollView
    private val packRecyclerView get() = categoryList

    /**
     * Binding of the included overlay, taken from index 6. Every later method dereferences it with
     * !!, so they expect the layout to contain the include.
     */
    @JvmField
    val progressLayout: ProgressOverlayBinding?

    @JvmField
    val clickListener: ClickListener

    /**
     * Calls onRefresh(). It is attached to the progress bar only on the first bind (bit 0x200).
     */
    @JvmField
    val refreshListener: TypefaceCallback

    /**
     * Asks mapBindings for 8 slots and uses the companion's include and view-id tables, producing
     * the array the private constructor indexes.
     */
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 8, sIncludes, sViewsWithIds))

    init {
        button.setTag(null)
        progressBar.setTag(null)
        formRecyclerView.setTag(null)
        packScrollView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // progressLayout must be assigned before invalidateAll() at the end of init, because
        // invalidateAll() dereferences it. Setting containingBinding ties the include's rebinds to
        // this binding.
        progressLayout = os[6] as ProgressOverlayBinding?
        if (progressLayout != null) {
            progressLayout.containingBinding = this
        }
        packRecyclerView.setTag(null)
        setRootTag(view)
        // Both listeners are created before invalidateAll(), so the first executeBindings() pass
        // has them ready to attach.
        clickListener = ClickListener(this, 1)
        refreshListener = TypefaceCallback { onRefresh() }
        invalidateAll()
    }

    /**
     * Only variable id 23, the view model, is accepted. Any other id returns false, so the caller
     * knows the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (23 == variableId) {
            setViewModel(variable as PaybillBillerFormViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Setting the view-model bit makes the next executeBindings() reload every value taken from the model.
     */
    override fun setViewModel(model: PaybillBillerFormViewModel?) {
        viewModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        // Observers of this binding hear of the change through property id 23. requestRebind()
        // then schedules the executeBindings() pass that the 0x100 bit drives.
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * A reload happens only while there are no pack options. Once options are shown, a refresh
     * does nothing. resetState() runs before the load is triggered with the model's trigger and
     * biller code.
     */
    override fun onRefresh() {
        val model = viewModel
        if (model != null && model.packOptions.isEmpty()) {
            model.resetState()
            BillerActions.loadBillerDetails(model.bundleTypeTrigger, model.billerCode)
        }
    }

    /**
     * Errors are cleared first. The bouquet branch fires when no bundles are loaded and the live
     * biller response asks for bouquets. The lookup block below uses model.billerDetails for the
     * same check, which is a different source from the live value read here.
     */
    override fun onClick(sourceId: Int, view: View?) {
        val model = viewModel
        if (model != null) {
            model.clearErrors()
            val bundleList = model.bundleList
            val billerDetailsLive = model.bundleTypeLive
            val formFields = model.formFields
            if (bundleList == null || bundleList.isEmpty()) {
                val response = billerDetailsLive.value as BillerDetailsResponse?
                if (response?.retrieveBouquets == "MANDATORY") {
                    val payload = JsonObject()
                    val deviceParams = DeviceUtils.getDeviceInfo()
                    for (key in deviceParams.keys) {
                        payload.addProperty(key, deviceParams[key])
                    }
                    payload.addProperty("subscriberMsisdn", AppUtils.getMsisdn())
                    val currentResponse = billerDetailsLive.value as BillerDetailsResponse?
                    val code = currentResponse?.code ?: model.billerDetails?.code
                    payload.addProperty("billerCode", code)
                    // With no form fields, a fresh random UUID is sent as customerReferenceNo.
                    // Otherwise no reference number is added.
                    if (formFields.isEmpty()) {
                        payload.addProperty("customerReferenceNo", UUID.randomUUID().toString())
                    } else {
                        // Only input and amount fields are sent, keyed by parentHierarchy, and
                        // their values go out untrimmed. Fields of any other type are skipped.
                        for (field in formFields) {
                            if (field is PayBillInputFieldData) {
                                payload.addProperty(field.fieldsInfo?.parentHierarchy, field.value.get() as String?)
                                continue
                            }
                            if (field is PayBillAmountFieldData) {
                                payload.addProperty(field.fieldsInfo?.parentHierarchy, field.value.get() as String?)
                            }
                        }
                    }
                    // The result lands in bouquetDetailsLive. createService receives a Loading
                    // state holding an empty BouquetDetailResponse. The base URL is asserted
                    // non-null with !! when the call is made.
                    val resultState = model.bouquetDetailsLive
                    val url = AppUtils.getBaseUrl(2132019470)
                    val api = LiveDataUtils.createService(
                        resultState,
                        ResultState.Loading(BouquetDetailResponse()),
                        PaybillApi::class.java,
                        "create(...)"
                    ) as PaybillApi
                    LiveDataUtils.postResult(resultState, api.fetchBouquetDetails(url!!, payload))
                    // Returning here keeps the bouquet request from also running the lookup or
                    // proceed logic below.
                    return
                }
            }
            // Leaving this block early goes on to the biller lookup below.
            run lookup@{
                val bundlesLoaded = model.bundleList
                if (bundlesLoaded != null && !bundlesLoaded.isEmpty()) {
                    // Loaded bundles plus mandatory bouquets, per billerDetails, skip the checks
                    // and go straight to the lookup request.
                    if (model.billerDetails?.retrieveBouquets == "MANDATORY") {
                        return@lookup
                    }
                }
                val bundlesMissing = model.bundleList
                // With no bundles, a mandatory prefetch on the live response also goes to the
                // lookup.
                if (bundlesMissing == null || bundlesMissing.isEmpty()) {
                    val response = billerDetailsLive.value as BillerDetailsResponse?
                    if (response?.prefetch == "MANDATORY") {
                        return@lookup
                    }
                }
                val bundles = model.bundleList
                // Any other case without bundles just fires proceedEvent, and no request is sent.
                if (bundles == null || bundles.isEmpty()) {
                    model.proceedEvent.setValue(null)
                    return
                }
                // A null showProcessFields counts the same as true, so only an explicit false
                // keeps going.
                if (model.billerDetails?.showProcessFields != false) {
                    model.proceedEvent.setValue(null)
                    return
                }
                val lookupDetails: LookUpResponse? = model.billerDetails?.lookupDetails
                val lookupBundles = lookupDetails?.bundles
                // Example: two bundles loaded, bouquets optional, showProcessFields false and
                // lookupDetails listing one bundle; every check passes and the lookup request is
                // built.
                if (lookupBundles == null || lookupBundles.isEmpty()) {
                    model.proceedEvent.setValue(null)
                    return
                }
            }
            // productCode is added only when a bundle is selected and that bundle has a code.
            val payload = JsonObject()
            val bundle: Bundle? = model.selectedBundle
            if (bundle != null) {
                val productCode = bundle.productCode
                if (productCode != null) {
                    payload.addProperty("productCode", productCode)
                }
            }
            val response = billerDetailsLive.value as BillerDetailsResponse?
            val code = response?.code ?: model.billerDetails?.code
            payload.addProperty("billerCode", code)
            // Unlike the bouquet branch, the lookup payload gets a new UUID reference on every
            // tap, whether or not there are fields.
            payload.addProperty("customerReferenceNo", UUID.randomUUID().toString())
            val parameters = JsonArray()
            // Fields marked isCustomerParameterField go into a "parameters" array as key/value
            // objects with untrimmed values. Other input and amount fields become top-level
            // properties with trimmed values. Example: "accountNo" with " 123 " gives
            // "accountNo":"123", and a parameter field "meter" with "45" gives parameters
            // [{"key":"meter","value":"45"}].
            for (field in formFields) {
                if (field is PayBillInputFieldData) {
                    if (field.fieldsInfo?.isCustomerParameterField == true) {
                        val parameter = JsonObject()
                        parameter.addProperty("key", field.fieldsInfo?.parentHierarchy)
                        parameter.addProperty("value", field.value.get() as String?)
                        parameters.add(parameter)
                        continue
                    }
                    val key = field.fieldsInfo?.parentHierarchy
                    val value = field.value.get() as String?
                    payload.addProperty(key, value?.trim())
                    continue
                }
                if (field is PayBillAmountFieldData) {
                    if (field.fieldsInfo?.isCustomerParameterField == true) {
                        val parameter = JsonObject()
                        parameter.addProperty("key", field.fieldsInfo?.parentHierarchy)
                        parameter.addProperty("value", field.value.get() as String?)
                        parameters.add(parameter)
                        continue
                    }
                    val key = field.fieldsInfo?.parentHierarchy
                    val value = field.value.get() as String?
                    payload.addProperty(key, value?.trim())
                }
            }
            // The array is added only when it is non-empty, so a form without parameter fields
            // sends no "parameters" key.
            if (!parameters.isEmpty) {
                payload.add("parameters", parameters)
            }
            // The payload is handed to the model before subscriberMsisdn and the device info are
            // added.
            model.formHandler = payload
            payload.addProperty("subscriberMsisdn", AppUtils.getMsisdn())
            val deviceParams = DeviceUtils.getDeviceInfo()
            for (key in deviceParams.keys) {
                payload.addProperty(key, deviceParams[key])
            }
            // The lookup goes out through bundleListTrigger, which is a different trigger from the
            // one onRefresh uses.
            BillerActions.lookUpBiller(model.bundleListTrigger, payload)
        }
    }

    /**
     * The flags are copied and reset under the lock, so a change that arrives during this pass
     * sets bits for the next pass. Every mask below includes 0x300, so a new model or a first bind
     * refreshes every value.
     */
    override fun executeBindings() {
        var dirty = 0L
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        val buttonEnabled: Boolean
        var buttonText: String?
        var packOptions: androidx.databinding.ObservableArrayList<*>?
        var errorText: String?
        val loaderState: Int
        var formItems: androidx.databinding.ObservableArrayList<*>?
        var buttonVisible: Boolean?
        var formVisible: Boolean?
        var packVisible: Boolean
        var itemBinding: de.LiveDataHolder?
        var errorEmpty: Int
        // 0x3ff covers all ten bits defined for dirtyFlags. When none is set, every value keeps
        // its default.
        if ((0x3ffL and dirty) != 0L) {
            if ((dirty and 0x301L) != 0L) {
                val enabledField: androidx.databinding.ObservableField<*>?
                if (model != null) {
                    enabledField = model.continueEnabled
                } else {
                    enabledField = null
                }
                // The first argument is the local field id that onFieldChange() maps back to a dirty bit, here
                // 0 to 0x1.
                updateRegistration(0, enabledField)
                // safeUnbox turns a null Boolean into false, so a missing model or field disables
                // the button.
                buttonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(if (enabledField != null) enabledField.get() as Boolean? else null)
            } else {
                buttonEnabled = false
            }
            if ((dirty and 0x302L) != 0L) {
                val textField: androidx.databinding.ObservableField<*>?
                if (model != null) {
                    textField = model.continueButtonText()
                } else {
                    textField = null
                }
                updateRegistration(1, textField)
                if (textField != null) {
                    buttonText = textField.get() as String?
                } else {
                    buttonText = null
                }
            } else {
                buttonText = null
            }
            // The item binding is read when the model changes or either list changes, though only
            // the pack list uses it below.
            if ((dirty and 0x314L) != 0L && model != null) {
                itemBinding = model.itemBinding
            } else {
                itemBinding = null
            }
            if ((dirty and 0x304L) != 0L) {
                if (model != null) {
                    packOptions = model.packOptions
                } else {
                    packOptions = null
                }
                updateRegistration(2, packOptions)
            } else {
                packOptions = null
            }
            // Loader state and error message share one mask (0x8, 0x20 and the model bits) because
            // showError takes both together.
            val dirtyProgress = dirty and 0x328L
            if (dirtyProgress != 0L) {
                val loader: androidx.databinding.ObservableField<*>?
                val error: androidx.databinding.ObservableField<*>?
                if (model != null) {
                    loader = model.loaderState
                    error = model.errorMessage
                } else {
                    loader = null
                    error = null
                }
                updateRegistration(3, loader)
                updateRegistration(5, error)
                val loaderValue = if (loader != null) loader.get() as Int? else null
                if (error != null) {
                    errorText = error.get() as String?
                } else {
                    errorText = null
                }
                // A null loader value unboxes to 0.
                loaderState = androidx.databinding.ViewDataBinding.safeUnbox(loaderValue)
                // An error text equal to "" is replaced further down by a string resource.
                // 1024 or 2048 records which case applied.
                if (errorText == "") {
                    errorEmpty = 1
                } else {
                    errorEmpty = 0
                }
                if (dirtyProgress != 0L) {
                    dirty = dirty or if (errorEmpty != 0) 2048L else 1024L
                }
            } else {
                loaderState = 0
                errorText = null
                errorEmpty = 0
            }
            if ((dirty and 0x310L) != 0L) {
                if (model != null) {
                    formItems = model.formItems
                } else {
                    formItems = null
                }
                updateRegistration(4, formItems)
            } else {
                formItems = null
            }
            if ((dirty and 0x340L) != 0L) {
                val visibleField: androidx.databinding.ObservableField<*>?
                if (model != null) {
                    visibleField = model.continueVisible
                } else {
                    visibleField = null
                }
                updateRegistration(6, visibleField)
                if (visibleField != null) {
                    buttonVisible = visibleField.get() as Boolean?
                } else {
                    buttonVisible = null
                }
            } else {
                buttonVisible = null
            }
            if ((dirty and 0x380L) != 0L) {
                val formEvent: SingleLiveEvent<*>?
                if (model != null) {
                    formEvent = model.showFormLive
                } else {
                    formEvent = null
                }
                // showFormLive is registered as LiveData, not as an Observable. That is why
                // setLifecycleOwner also passes the owner on to the include.
                updateLiveDataRegistration(7, formEvent)
                if (formEvent != null) {
                    formVisible = formEvent.value as Boolean?
                } else {
                    formVisible = null
                }
                // The pack list is the inverse of showFormLive, and a null value counts as false.
                // Example: value true shows the form list and the scroll view and hides the pack
                // list; null shows the pack list.
                packVisible = !androidx.databinding.ViewDataBinding.safeUnbox(formVisible)
            } else {
                formVisible = null
                packVisible = false
            }
        } else {
            formVisible = null
            itemBinding = null
            buttonEnabled = false
            errorEmpty = 0
            buttonText = null
            formItems = null
            loaderState = 0
            buttonVisible = null
            errorText = null
            packOptions = null
            packVisible = false
        }
        // The same 0x328 mask decides whether the error text is rebuilt. An empty error text is
        // swapped for a string resource looked up through the progress bar's resources.
        val dirtyProgress = dirty and 0x328L
        if (dirtyProgress != 0L) {
            if (errorEmpty != 0) {
                errorText = progressBar.resources.getString(2132019229)
            }
        } else {
            errorText = null
        }
        if ((dirty and 0x301L) != 0L) {
            button.setEnabled(buttonEnabled)
        }
        // Listeners are attached only on the first bind; later passes leave them in place.
        if ((0x200L and dirty) != 0L) {
            BindingAdapters.setClickListenerThrottled(button, clickListener)
            progressBar.setRefreshListener(refreshListener)
        }
        if ((0x340L and dirty) != 0L) {
            BindingAdapters.setVisibleOrGone(button, buttonVisible)
        }
        if ((dirty and 0x302L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(button, buttonText, null)
        }
        if (dirtyProgress != 0L) {
            BindingAdapters.showError(progressBar, errorText, loaderState)
        }
        if ((0x380L and dirty) != 0L) {
            BindingAdapters.setVisibleOrGone(formRecyclerView, formVisible)
            // The scroll view follows the form's visibility, not the inverted pack visibility.
            BindingAdapters.setVisibleOrGone(packScrollView, formVisible)
            BindingAdapters.setVisibleOrGone(packRecyclerView, packVisible)
        }
        if ((0x310L and dirty) != 0L) {
            // The form list uses the model's formItemBinding, read directly here. The pack list
            // uses the itemBinding value gathered above.
            RecyclerBindingAdapters.bindItems(formRecyclerView, model?.formItemBinding, formItems)
        }
        // The include receives the model on a model change or the first bind. Its own pending pass
        // runs at the end of every executeBindings().
        if ((0x300L and dirty) != 0L) {
            progressLayout!!.setViewModel(model)
        }
        if ((dirty and 0x304L) != 0L) {
            RecyclerBindingAdapters.bindItems(packRecyclerView, itemBinding, packOptions)
        }
        executeBindingsOn(progressLayout!!)
    }

    /**
     * The binding counts as pending when its own flags are non-zero or when the included overlay
     * has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Setting only 0x200 is enough to refresh everything, because every view mask includes it. The
     * overlay is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L
        }
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * Local id n maps to dirty bit 1 shl n for ids 0 to 7, and only a change with fieldId 0 is
     * accepted. Example: a change to errorMessage (local id 5) sets 0x20. Unknown ids and other
     * field ids return false, and nothing is marked.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var handled = true
        when (localFieldId) {
            0 -> {
                observable as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                observable as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                observable as androidx.databinding.ObservableArrayList<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            3 -> {
                observable as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                observable as androidx.databinding.ObservableArrayList<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            5 -> {
                observable as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            6 -> {
                observable as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            7 -> {
                observable as SingleLiveEvent<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                } else {
                    handled = false
                }
                return handled
            }
            else -> return false
        }
    }

    /**
     * The overlay gets the same owner, so LiveData it observes follows this screen's lifecycle.
     */
    override fun setLifecycleOwner(owner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        progressLayout!!.setLifecycleOwner(owner)
    }

    companion object {
        /**
         * The root (index 0) contains one include, "progress_layout", bound to slot 6.
         * sViewsWithIds maps one view id to slot 7, the ChipGroup.
         */
        @JvmField
        val sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(6), intArrayOf(2131558869))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362107, 7)
        }
    }
}
