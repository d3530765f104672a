/*
 * Binds an address form (four spinners, three text inputs, labels, error texts, a header card, a
 * submit button and an included progress layout) to an ElreLiaAddressVerificationViewModel.
 * executeBindings reads the view model's observables, registers each under a field id from 0 to
 * 25, and pushes their values into the views. onFieldChange turns a change of field n into dirty
 * bit 1 shl n, so the next pass touches only the views tied to that bit. User input flows back the
 * other way: spinner selections arrive in handle, while the landmark text and the two clicks
 * arrive in onClick, and both write into the same view model. mDirtyFlags is the shared state,
 * read and changed under the object's lock, and invalidateAll must run after the callbacks and
 * progressLayout exist, which is why init calls it last.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import masterdata.MasterDataService
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.ActionDispatcher
import app.binding.recycler.RecyclerBindingAdapters
import app.util2.TextBindingAdapters
import handlers.ClickHandler
import callback.ClickListener
import callback.OnClickHandler
import app.di2.LiveDataUtils
import app.media.processing.MixedTaskHandler
import app.persistent.map.DateChangeListener
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterDataResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaAddressVerificationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * The primary constructor takes the slot array filled by mapBindings and hands the base class one
 * view per parameter in its fixed order, so each cast index must match the slot the layout tree
 * assigns. Slot 26 holds the included progress binding, and slots 27 to 32 hold the views listed
 * in sViewsWithIds; none of these reach the base class.
 */
class ElreLiaAddressVerificationBinding2 private constructor(
    root: View,
    valueIndexes: Array<Any?>
) : ElreLiaAddressVerificationBinding(null, root, valueIndexes[25] as TypefacedButton?, valueIndexes[17] as AppCompatSpinner?, valueIndexes[16] as TypefacedTextView?, valueIndexes[2] as TypefacedTextView?, valueIndexes[5] as TypefacedEditText?, valueIndexes[4] as TypefacedTextView?, valueIndexes[20] as AppCompatSpinner?, valueIndexes[19] as TypefacedTextView?, valueIndexes[11] as TypefacedEditText?, valueIndexes[10] as TypefacedTextView?, valueIndexes[23] as AppCompatSpinner?, valueIndexes[22] as TypefacedTextView?, valueIndexes[0] as ConstraintLayout?, valueIndexes[14] as AppCompatSpinner?, valueIndexes[13] as TypefacedTextView?, valueIndexes[8] as TypefacedEditText?, valueIndexes[7] as TypefacedTextView?, valueIndexes[12] as TypefacedTextView?, valueIndexes[18] as TypefacedTextView?, valueIndexes[6] as TypefacedTextView?, valueIndexes[21] as TypefacedTextView?, valueIndexes[24] as TypefacedTextView?, valueIndexes[15] as TypefacedTextView?, valueIndexes[9] as TypefacedTextView?, valueIndexes[1] as CardView?, valueIndexes[3] as TypefacedTextView?), OnClickHandler, ClickHandler {
    // The base binding keeps the views under its own names; these read them by constructor
    // position.
    private val submitButton: TypefacedButton get() = btnSubmit
    /**
     * Each getter reads the base field on every access, so these names hold no state of their own.
     * What each view shows is decided in executeBindings: lgaSpinner, for example, gets
     * localGovtItems and, through mCallback130, reports to handle case 3.
     */
    private val lgaSpinner: AppCompatSpinner get() = cmbStates
    private val lgaLabelText: TypefacedTextView get() = lblAddress1
    private val titleText: TypefacedTextView get() = lblAddress2
    /**
     * Shows houseNumberField as text and houseNumberHint as hint; mCallback135 is attached to it
     * as text watcher.
     */
    private val houseNumberInput: TypefacedEditText get() = txtAddress1
    private val houseNumberLabelText: TypefacedTextView get() = lblBabys
    /**
     * Shows addressProofItems; its selection reaches addressProofSelection through mCallback131
     * and handle case 4.
     */
    private val citySpinner: AppCompatSpinner get() = cmbLga
    private val cityLabelText: TypefacedTextView get() = lblAmerica
    /**
     * Shows landmarkField; its watcher mCallback134 writes typed text back into the same field
     * through onClick case 11.
     */
    private val landmarkInput: TypefacedEditText get() = txtAddress2
    private val landmarkLabelText: TypefacedTextView get() = lblAnnual
    /**
     * Shows addressProofTypeItems; its selection reaches addressProofTypeSelection through
     * mCallback132 and handle case 5.
     */
    private val categorySpinner: AppCompatSpinner get() = cmbLandlord
    private val categoryLabelText: TypefacedTextView get() = lblApartment
    private val rootLayout: ConstraintLayout get() = clLandlord
    /**
     * Shows stateItems. It is the only spinner whose choice, through handle case 2, starts new
     * master data requests.
     */
    private val stateSpinner: AppCompatSpinner get() = cmbSupermarket
    private val stateLabelText: TypefacedTextView get() = lblAssets
    /**
     * Unlike its neighbours this getter is public, so code outside the class can reach the street
     * name input.
     */
    val streetNameInput: TypefacedEditText get() = txtAddress3
    private val streetNameLabelText: TypefacedTextView get() = lblBuilders
    /**
     * The error texts below are filled through setTextAndShow from the view model's error
     * observables, each with its own dirty bit.
     */
    private val landmarkErrorText: TypefacedTextView get() = lblBuildings
    private val lgaErrorText: TypefacedTextView get() = lblCar
    private val houseNumberErrorText: TypefacedTextView get() = lblCell
    private val cityErrorText: TypefacedTextView get() = lblCity
    private val categoryErrorText: TypefacedTextView get() = lblClosets
    private val stateErrorText: TypefacedTextView get() = lblCompanyLocation
    private val streetNameErrorText: TypefacedTextView get() = lblStreetNameError
    /**
     * Clicks on this card go through mCallback128 to onClick case 1.
     */
    private val headerCard: CardView get() = parentLayout
    /**
     * Shows residentialAddressPrompt through setTextWithRequiredMark.
     */
    private val subtitleText: TypefacedTextView get() = toolbar

    // The layout variable is the base binding's viewModel.
    var mViewModel: ElreLiaAddressVerificationViewModel?
        get() = viewModel
        set(value) { viewModel = value }

    /**
     * Text watcher for houseNumberInput, built with this binding and source id 12; it is attached
     * only on a full rebind.
     */
    val mCallback135: ActionDispatcher = ActionDispatcher(this, 12)

    /**
     * Text watcher for landmarkInput; source id 11 is the onClick case that copies the input's
     * text into landmarkField.
     */
    val mCallback134: TaggedAdapter = TaggedAdapter(this, 11)

    /**
     * Text watcher for streetNameInput, built with source id 13 and attached on a full rebind.
     */
    val mCallback136: MixedTaskHandler = MixedTaskHandler(this, 13)

    // Bits 0-25 mark observed fields, bit 26 the view model, bit 27 a full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * Binding of the included progress_layout, taken from slot 26. executeBindings,
     * hasPendingBindings, invalidateAll and setLifecycleOwner all use it with !!, so each of them
     * throws if the slot held no binding.
     */
    val progressLayout: ProgressLayoutBinding?

    val mCallback128: ClickListener

    /**
     * The four spinner listeners are created in init with the ids 2 to 5 that handle switches on:
     * mCallback129 for state, mCallback130 for LGA, mCallback131 for city and mCallback132 for
     * category.
     */
    val mCallback132: DateChangeListener

    /**
     * Click listener for submitButton; its source id 6 selects onClick's submit case.
     */
    val mCallback133: ClickListener

    /**
     * State spinner listener; id 2 leads to the branch that reloads city and LGA data.
     */
    val mCallback129: DateChangeListener

    val mCallback131: DateChangeListener

    val mCallback130: DateChangeListener

    /**
     * Public entry point. mapBindings walks the root view tree into 33 slots, using sIncludes for
     * the included layout and sViewsWithIds for views found only by id, and the primary
     * constructor then reads those slots.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 33, sIncludes, sViewsWithIds))

    init {
        // Every bound view has its tag set to null before setRootTag stores this binding on the
        // root.
        this.submitButton.setTag(null)
        this.lgaSpinner.setTag(null)
        this.lgaLabelText.setTag(null)
        this.titleText.setTag(null)
        this.houseNumberInput.setTag(null)
        this.houseNumberLabelText.setTag(null)
        this.citySpinner.setTag(null)
        this.cityLabelText.setTag(null)
        // progressLayout is assigned here and registered with setContainedBinding before
        // invalidateAll runs, because invalidateAll dereferences it.
        progressLayout = valueIndexes[26] as ProgressLayoutBinding?
        setContainedBinding(progressLayout)
        this.landmarkInput.setTag(null)
        this.landmarkLabelText.setTag(null)
        this.categorySpinner.setTag(null)
        this.categoryLabelText.setTag(null)
        this.rootLayout.setTag(null)
        this.stateSpinner.setTag(null)
        this.stateLabelText.setTag(null)
        this.streetNameInput.setTag(null)
        this.streetNameLabelText.setTag(null)
        this.landmarkErrorText.setTag(null)
        this.lgaErrorText.setTag(null)
        this.houseNumberErrorText.setTag(null)
        this.cityErrorText.setTag(null)
        this.categoryErrorText.setTag(null)
        this.stateErrorText.setTag(null)
        this.streetNameErrorText.setTag(null)
        this.headerCard.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(root)
        // The callbacks are created before invalidateAll, because the first pass attaches them to
        // the views under the full-rebind bit.
        mCallback128 = ClickListener(this, 1)
        mCallback132 = DateChangeListener(5, this, 10)
        mCallback133 = ClickListener(this, 6)
        mCallback129 = DateChangeListener(2, this, 10)
        mCallback131 = DateChangeListener(4, this, 10)
        mCallback130 = DateChangeListener(3, this, 10)
        // invalidateAll replaces the initial -1 with bit 27 alone (0x8000000). Every mask in
        // executeBindings includes that bit, so the first pass binds every view and attaches every
        // listener.
        invalidateAll()
    }

    /**
     * Accepts only variable id 23, the view model. Any other id returns false and leaves the
     * binding untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // The cast throws ClassCastException for a value of another type. Null passes through
            // and leaves the binding with no view model.
            23 -> setViewModel(variable as ElreLiaAddressVerificationViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets only bit 26 (67108864 = 1 shl 26), not every field bit. Every executeBindings mask
     * contains bit 26, so the next pass re-reads and re-registers all 26 observables from the new
     * view model. The call then notifies property 23 and schedules that pass through
     * requestRebind.
     */
    override fun setViewModel(ViewModel: ElreLiaAddressVerificationViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 67108864L;
        }
        super.notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Receives spinner selections. sourceId names the spinner (2 state, 3 LGA, 4 city, 5 category)
     * and position is the chosen index. Each case does nothing without a view model. Otherwise it
     * writes position into its selection only when the position differs, and then always calls
     * updateSubmitState.
     */
    override fun handle(sourceId: Int, position: Int) {
        when (sourceId) {
            5 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val observableInt: ObservableInt = ViewModel.addressProofTypeSelection
                    if (position != observableInt.get()) {
                        observableInt.set(position)
                    }
                    ViewModel.updateSubmitState()
                }
            }

            4 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val observableInt: ObservableInt = ViewModel.addressProofSelection
                    if (position != observableInt.get()) {
                        observableInt.set(position)
                    }
                    ViewModel.updateSubmitState()
                }
            }

            3 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val observableInt: ObservableInt = ViewModel.localGovtSelection
                    if (position != observableInt.get()) {
                        observableInt.set(position)
                    }
                    ViewModel.updateSubmitState()
                }
            }

            2 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    val observableInt: ObservableInt = ViewModel.stateSelection
                    if (position != observableInt.get()) {
                        observableInt.set(position)
                    }
                    // Position 0 still stores the selection and updates submit state, but loads
                    // nothing. Any position above 0 needs stateItems to hold that index, or get
                    // throws.
                    if (position > 0) {
                        // The key may be null and is passed unchanged to both requests below.
                        val key: String? = ViewModel.stateItems.get(position).key
                        // Reload the cities and LGAs that belong to the chosen state.
                        val cityLiveData = ViewModel.addressProofLiveData
                        val stateType = MasterDataType.STATE
                        val stateName = stateType.type
                        val cityName = MasterDataType.CITY.type
                        // Both requests use the same base url and the state type's name with the
                        // chosen key; they differ only in asking for the CITY or the LGA type and
                        // in the LiveData they post to.
                        val url = AppUtils.getBaseUrl(2132019567)
                        // getOrCreate is given the target LiveData and a ResultState.Loading
                        // wrapping an empty MasterDataResponse. Its result is cast to
                        // MasterDataService, and a result of another type throws
                        // ClassCastException.
                        val api =
                            LiveDataUtils.getOrCreate(cityLiveData, ResultState.Loading(MasterDataResponse()), MasterDataService::class.java, "create(...)") as MasterDataService
                        LiveDataUtils.postValue(
                            cityLiveData,
                            api.getMasterData(url, cityName, key, stateName)
                        )
                        val lgaLiveData = ViewModel.localGovtAreaLiveData
                        val lgaName = MasterDataType.LGA.type
                        val lgaUrl = AppUtils.getBaseUrl(2132019567)
                        val lgaApi = LiveDataUtils.getOrCreate(lgaLiveData, ResultState.Loading(MasterDataResponse()), MasterDataService::class.java, "create(...)") as MasterDataService
                        LiveDataUtils.postValue(
                            lgaLiveData,
                            lgaApi.getMasterData(lgaUrl, lgaName, key, stateName)
                        )
                        // After a new state is chosen, the city and LGA selections go back to 0
                        // and both item lists are emptied, so choices made under the previous
                        // state do not carry over.
                        ViewModel.addressProofSelection.set(0)
                        ViewModel.localGovtSelection.set(0)
                        ViewModel.localGovtItems.clear()
                        ViewModel.addressProofItems.clear()
                    }
                    ViewModel.updateSubmitState()
                }
            }
        }
    }

    /**
     * Handles click-style callbacks by source id: 1 from headerCard, 6 from submitButton and 11
     * from the landmark text watcher. Any other id does nothing.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // The landmark input's text watcher (mCallback134) reports its changes here.
            11 -> this.mViewModel?.landmarkField?.set(TextBindingAdapters.getTextString(this.landmarkInput))

            // Submit copies the key of each spinner's chosen item into the view model, and orEmpty
            // turns a null key into an empty string. For example, with stateSelection at 3,
            // localGovtAreaKey gets stateItems[3].key, or the empty string if that key is null.
            6 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    // Each list must hold an item at its stored position when submit is clicked,
                    // or get throws.
                    // The view model keeps the chosen keys in houseNumberValue (LGA), streetNameValue
                    // (city), localGovtAreaKey (state) and landmarkValue (category); CaseConsumer reads them so.
                    val cityPosition: Int = ViewModel.addressProofSelection.get()
                    ViewModel.streetNameValue = ViewModel.addressProofItems.get(cityPosition).key.orEmpty()
                    val lgaPosition: Int = ViewModel.localGovtSelection.get()
                    ViewModel.houseNumberValue = ViewModel.localGovtItems.get(lgaPosition).key.orEmpty()
                    val statePosition: Int = ViewModel.stateSelection.get()
                    ViewModel.localGovtAreaKey = ViewModel.stateItems.get(statePosition).key.orEmpty()
                    val categoryPosition: Int = ViewModel.addressProofTypeSelection.get()
                    ViewModel.landmarkValue = ViewModel.addressProofTypeItems.get(categoryPosition).key.orEmpty()
                    // All four keys are stored before the submit event (stateEvent) fires, so whatever handles the
                    // event reads the current selection.
                    ViewModel.stateEvent.setValue(null)
                }
            }

            // The header card click only fires addressProofEvent with null and leaves selections
            // and fields as they are. Nothing happens without a view model.
            1 -> {
                val ViewModel = this.mViewModel
                if (ViewModel != null) {
                    ViewModel.addressProofEvent.setValue(null)
                }
            }
        }
    }

    /**
     * Snapshots mDirtyFlags and clears it under the lock. A change that lands while views are
     * being updated therefore sets a fresh bit and gets its own pass instead of being lost. Each
     * block below re-reads an observable only when its own bit, bit 26 or bit 27 is set.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // The view model is read once, so the whole pass uses one instance even if setViewModel
        // runs meanwhile. With no view model, every value below keeps its null or false default.
        val localViewModel = this.mViewModel
        var viewModelLandmarkLabelValue: Any? = null
        var viewModelStateLabelValue: Any? = null
        var viewModelLgaErrorValue: String? = null
        var viewModelTitleLabelValue: Any? = null
        var viewModelLandmarkErrorValue: String? = null
        var viewModelLgaLabelValue: Any? = null
        var viewModelStateErrorValue: String? = null
        var viewModelHouseNumberHintValue: Any? = null
        var viewModelStreetNameErrorValue: String? = null
        var viewModelSubmitLabelValue: Any? = null
        var viewModelStreetNameLabelValue: Any? = null
        var viewModelHouseNumberLabelValue: Any? = null
        var viewModelCityErrorValue: String? = null
        var viewModelCategoryLabelValue: Any? = null
        var viewModelCategoryErrorValue: String? = null
        var viewModelHouseNumberValue: String? = null
        var viewModelStreetNameValue: String? = null
        var viewModelSubtitleLabelValue: Any? = null
        var viewModelLandmarkValue: String? = null
        var viewModelSubmitEnabledValue = false
        var viewModelHouseNumberErrorValue: String? = null
        var viewModelCityLabelValue: Any? = null
        // Each mask is the field's own bit plus 0xc000000 (bits 26 and 27). For example, when
        // landmarkLabel changes, onFieldChange(0) sets bit 0; 0x1 and 0xc000001 is non-zero, so
        // the label is re-read here and set on landmarkLabelText below, while every other field's
        // mask misses. updateRegistration(0, ...) points id 0 at the current object.
        if (dirtyFlags and 0xc000001L != 0L) {
            val viewModelLandmarkLabel = localViewModel?.landmarkLabel
            super.updateRegistration(0, viewModelLandmarkLabel)
            viewModelLandmarkLabelValue = viewModelLandmarkLabel?.get()
        }
        // Item lists register like the other fields. A change reported for localGovtItems sets bit
        // 1, which rebinds the LGA spinner's items together with its item binder.
        val viewModelLgaList = if (dirtyFlags and 0xc000002L != 0L) localViewModel?.localGovtItems else null
        val viewModelLgaItemBinder = if (dirtyFlags and 0xc000002L != 0L) localViewModel?.localGovtItemBinding else null
        if (dirtyFlags and 0xc000002L != 0L) {
            super.updateRegistration(1, viewModelLgaList)
        }
        if (dirtyFlags and 0xc000004L != 0L) {
            val viewModelStateLabel = localViewModel?.stateLabel
            super.updateRegistration(2, viewModelStateLabel)
            viewModelStateLabelValue = viewModelStateLabel?.get()
        }
        if (dirtyFlags and 0xc000008L != 0L) {
            val viewModelLgaError = localViewModel?.lgaError
            super.updateRegistration(3, viewModelLgaError)
            viewModelLgaErrorValue = viewModelLgaError?.get()
        }
        if (dirtyFlags and 0xc000010L != 0L) {
            val viewModelTitleLabel = localViewModel?.addressVerificationLabel
            super.updateRegistration(4, viewModelTitleLabel)
            viewModelTitleLabelValue = viewModelTitleLabel?.get()
        }
        if (dirtyFlags and 0xc000020L != 0L) {
            val viewModelLandmarkError = localViewModel?.landmarkError
            super.updateRegistration(5, viewModelLandmarkError)
            viewModelLandmarkErrorValue = viewModelLandmarkError?.get()
        }
        if (dirtyFlags and 0xc000040L != 0L) {
            val viewModelLgaLabel = localViewModel?.lgaLabel
            super.updateRegistration(6, viewModelLgaLabel)
            viewModelLgaLabelValue = viewModelLgaLabel?.get()
        }
        if (dirtyFlags and 0xc000080L != 0L) {
            val viewModelStateError = localViewModel?.stateError
            super.updateRegistration(7, viewModelStateError)
            viewModelStateErrorValue = viewModelStateError?.get()
        }
        // The state list uses field id 16 and bit 0x10000. Blocks are not in id order, but each
        // updateRegistration id must match the bit onFieldChange sets for it.
        val viewModelStateList = if (dirtyFlags and 0xc010000L != 0L) localViewModel?.stateItems else null
        val viewModelStateItemBinder = if (dirtyFlags and 0xc010000L != 0L) localViewModel?.stateItemBinding else null
        if (dirtyFlags and 0xc010000L != 0L) {
            super.updateRegistration(16, viewModelStateList)
        }
        if (dirtyFlags and 0xc000100L != 0L) {
            val viewModelHouseNumberHint = localViewModel?.houseNumberHint
            super.updateRegistration(8, viewModelHouseNumberHint)
            viewModelHouseNumberHintValue = viewModelHouseNumberHint?.get()
        }
        if (dirtyFlags and 0xc000200L != 0L) {
            val viewModelStreetNameError = localViewModel?.streetNameError
            super.updateRegistration(9, viewModelStreetNameError)
            viewModelStreetNameErrorValue = viewModelStreetNameError?.get()
        }
        if (dirtyFlags and 0xc000400L != 0L) {
            val viewModelSubmitLabel = localViewModel?.submitLabel
            super.updateRegistration(10, viewModelSubmitLabel)
            viewModelSubmitLabelValue = viewModelSubmitLabel?.get()
        }
        if (dirtyFlags and 0xc000800L != 0L) {
            val viewModelStreetNameLabel = localViewModel?.streetNameLabel
            super.updateRegistration(11, viewModelStreetNameLabel)
            viewModelStreetNameLabelValue = viewModelStreetNameLabel?.get()
        }
        if (dirtyFlags and 0xc001000L != 0L) {
            val viewModelHouseNumberLabel = localViewModel?.houseNumberLabel
            super.updateRegistration(12, viewModelHouseNumberLabel)
            viewModelHouseNumberLabelValue = viewModelHouseNumberLabel?.get()
        }
        val viewModelCategoryList = if (dirtyFlags and 0xc400000L != 0L) localViewModel?.addressProofTypeItems else null
        val viewModelCategoryItemBinder = if (dirtyFlags and 0xc400000L != 0L) localViewModel?.addressProofTypeItemBinding else null
        if (dirtyFlags and 0xc400000L != 0L) {
            super.updateRegistration(22, viewModelCategoryList)
        }
        // City items use bit 24, which shares the top hex digit with bits 26 and 27, so the mask
        // reads 0xd000000. The city label's bit 25 likewise gives 0xe000000 below.
        val viewModelCityList = if (dirtyFlags and 0xd000000L != 0L) localViewModel?.addressProofItems else null
        val viewModelCityItemBinder = if (dirtyFlags and 0xd000000L != 0L) localViewModel?.addressProofItemBinding else null
        if (dirtyFlags and 0xd000000L != 0L) {
            super.updateRegistration(24, viewModelCityList)
        }
        if (dirtyFlags and 0xc002000L != 0L) {
            val viewModelCityError = localViewModel?.cityError
            super.updateRegistration(13, viewModelCityError)
            viewModelCityErrorValue = viewModelCityError?.get()
        }
        if (dirtyFlags and 0xc004000L != 0L) {
            val viewModelCategoryLabel = localViewModel?.categoryLabel
            super.updateRegistration(14, viewModelCategoryLabel)
            viewModelCategoryLabelValue = viewModelCategoryLabel?.get()
        }
        if (dirtyFlags and 0xc008000L != 0L) {
            val viewModelCategoryError = localViewModel?.categoryError
            super.updateRegistration(15, viewModelCategoryError)
            viewModelCategoryErrorValue = viewModelCategoryError?.get()
        }
        if (dirtyFlags and 0xc020000L != 0L) {
            val viewModelHouseNumber = localViewModel?.houseNumberField
            super.updateRegistration(17, viewModelHouseNumber)
            viewModelHouseNumberValue = viewModelHouseNumber?.get()
        }
        if (dirtyFlags and 0xc040000L != 0L) {
            val viewModelStreetName = localViewModel?.streetNameField
            super.updateRegistration(18, viewModelStreetName)
            viewModelStreetNameValue = viewModelStreetName?.get()
        }
        if (dirtyFlags and 0xc080000L != 0L) {
            val viewModelSubtitleLabel = localViewModel?.residentialAddressPrompt
            super.updateRegistration(19, viewModelSubtitleLabel)
            viewModelSubtitleLabelValue = viewModelSubtitleLabel?.get()
        }
        if (dirtyFlags and 0xc100000L != 0L) {
            val viewModelLandmark = localViewModel?.landmarkField
            super.updateRegistration(20, viewModelLandmark)
            viewModelLandmarkValue = viewModelLandmark?.get()
        }
        // With no view model, or a null submitEnabled value, the flag falls back to false.
        if (dirtyFlags and 0xc200000L != 0L) {
            val viewModelSubmitEnabled = localViewModel?.submitEnabled
            super.updateRegistration(21, viewModelSubmitEnabled)
            viewModelSubmitEnabledValue = viewModelSubmitEnabled?.get() ?: false
        }
        if (dirtyFlags and 0xc800000L != 0L) {
            val viewModelHouseNumberError = localViewModel?.houseNumberError
            super.updateRegistration(23, viewModelHouseNumberError)
            viewModelHouseNumberErrorValue = viewModelHouseNumberError?.get()
        }
        if (dirtyFlags and 0xe000000L != 0L) {
            val viewModelCityLabel = localViewModel?.cityLabel
            super.updateRegistration(25, viewModelCityLabel)
            viewModelCityLabelValue = viewModelCityLabel?.get()
        }
        // The submit button's enabled state comes only from submitEnabled, so without a view model
        // the button is disabled.
        if (dirtyFlags and 0xc200000L != 0L) {
            this.submitButton.isEnabled = viewModelSubmitEnabledValue
        }
        // Listeners are attached only on bit 27, the full rebind from invalidateAll, and not when
        // setViewModel sets bit 26. The callbacks look up mViewModel at each event, so they keep
        // working with a new view model without being attached again.
        if (dirtyFlags and 0x8000000L != 0L) {
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.mCallback133)
            BindingAdapters.setSpinnerSelectionListener(this.lgaSpinner, this.mCallback130)
            TextBindingAdapters.setTextWatcher(this.houseNumberInput, null, null, this.mCallback135)
            BindingAdapters.setSpinnerSelectionListener(this.citySpinner, this.mCallback131)
            TextBindingAdapters.setTextWatcher(this.landmarkInput, null, null, this.mCallback134)
            BindingAdapters.setSpinnerSelectionListener(this.categorySpinner, this.mCallback132)
            BindingAdapters.setSpinnerSelectionListener(this.stateSpinner, this.mCallback129)
            TextBindingAdapters.setTextWatcher(this.streetNameInput, null, null, this.mCallback136)
            BindingAdapters.setClickListenerThrottled(this.headerCard, this.mCallback128)
        }
        if (dirtyFlags and 0xc000400L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, viewModelSubmitLabelValue, null)
        }
        if (dirtyFlags and 0xc000002L != 0L) {
            // bindItems receives the item binder and the list together; both are null when there
            // is no view model.
            RecyclerBindingAdapters.bindItems(this.lgaSpinner, viewModelLgaItemBinder, viewModelLgaList)
        }
        if (dirtyFlags and 0xc000040L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.lgaLabelText, viewModelLgaLabelValue, null)
        }
        if (dirtyFlags and 0xc000010L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewModelTitleLabelValue, null)
        }
        if (dirtyFlags and 0xc020000L != 0L) {
            TextBindingAdapters.setText(this.houseNumberInput, viewModelHouseNumberValue)
        }
        if (dirtyFlags and 0xc001000L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.houseNumberLabelText, viewModelHouseNumberLabelValue, null)
        }
        if (dirtyFlags and 0xd000000L != 0L) {
            RecyclerBindingAdapters.bindItems(this.citySpinner, viewModelCityItemBinder, viewModelCityList)
        }
        if (dirtyFlags and 0xe000000L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.cityLabelText, viewModelCityLabelValue, null)
        }
        if (dirtyFlags and 0xc000000L != 0L) {
            // The included layout gets the same view model only on bits 26 and 27; its own fields
            // are tracked by its own binding.
            this.progressLayout!!.setViewModel(localViewModel)
        }
        if (dirtyFlags and 0xc100000L != 0L) {
            // For landmarkInput this closes a loop. Typing runs onClick case 11, which sets
            // landmarkField, which sets bit 20 and pushes the text back into the input here.
            TextBindingAdapters.setText(this.landmarkInput, viewModelLandmarkValue)
        }
        if (dirtyFlags and 0xc000001L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.landmarkLabelText, viewModelLandmarkLabelValue, null)
        }
        if (dirtyFlags and 0xc400000L != 0L) {
            RecyclerBindingAdapters.bindItems(this.categorySpinner, viewModelCategoryItemBinder, viewModelCategoryList)
        }
        if (dirtyFlags and 0xc004000L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.categoryLabelText, viewModelCategoryLabelValue, null)
        }
        if (dirtyFlags and 0xc010000L != 0L) {
            RecyclerBindingAdapters.bindItems(this.stateSpinner, viewModelStateItemBinder, viewModelStateList)
        }
        if (dirtyFlags and 0xc000004L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.stateLabelText, viewModelStateLabelValue, null)
        }
        if (dirtyFlags and 0xc040000L != 0L) {
            TextBindingAdapters.setText(this.streetNameInput, viewModelStreetNameValue)
        }
        if (dirtyFlags and 0xc000800L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.streetNameLabelText, viewModelStreetNameLabelValue, null)
        }
        if (dirtyFlags and 0xc000020L != 0L) {
            // Error texts receive null when there is no view model or no error value.
            BindingAdapters.setTextAndShow(this.landmarkErrorText, viewModelLandmarkErrorValue)
        }
        if (dirtyFlags and 0xc000008L != 0L) {
            BindingAdapters.setTextAndShow(this.lgaErrorText, viewModelLgaErrorValue)
        }
        if (dirtyFlags and 0xc800000L != 0L) {
            BindingAdapters.setTextAndShow(this.houseNumberErrorText, viewModelHouseNumberErrorValue)
        }
        if (dirtyFlags and 0xc000100L != 0L) {
            // A null hint value clears the hint, because toString is then skipped.
            this.houseNumberInput.hint = viewModelHouseNumberHintValue?.toString()
        }
        if (dirtyFlags and 0xc002000L != 0L) {
            BindingAdapters.setTextAndShow(this.cityErrorText, viewModelCityErrorValue)
        }
        if (dirtyFlags and 0xc008000L != 0L) {
            BindingAdapters.setTextAndShow(this.categoryErrorText, viewModelCategoryErrorValue)
        }
        if (dirtyFlags and 0xc000080L != 0L) {
            BindingAdapters.setTextAndShow(this.stateErrorText, viewModelStateErrorValue)
        }
        if (dirtyFlags and 0xc000200L != 0L) {
            BindingAdapters.setTextAndShow(this.streetNameErrorText, viewModelStreetNameErrorValue)
        }
        if (dirtyFlags and 0xc080000L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, viewModelSubtitleLabelValue, null)
        }
        // The included binding is executed last, in this same pass, after it has received the view
        // model above.
        executeBindingsOn(this.progressLayout)
    }

    /**
     * Reports pending work if any bit of this binding is set. Only when all bits are clear does it
     * ask the included progress binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return this.progressLayout!!.hasPendingBindings()
    }

    /**
     * Assigns bit 27 alone instead of OR-ing it in; since every executeBindings mask contains bit
     * 27, other bits would add nothing. The included binding is invalidated too, and requestRebind
     * schedules the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = (1.toLong() shl 27)
        }
        this.progressLayout!!.invalidateAll()
        super.requestRebind()
    }

    /**
     * Maps the registration id passed as dirtyFlag to bit 1 shl dirtyFlag: id 9 (streetNameError)
     * becomes 512, and id 25 (cityLabel) becomes 33554432. Only calls with canRequestLegacy 0 set
     * a bit. Any other value, or an id outside 0 to 25, returns false and changes nothing.
     * Returning true lets the base class request a rebind.
     */
    override fun onFieldChange(dirtyFlag: Int, mObservable: Any?, canRequestLegacy: Int): Boolean {
        var flag = true
        // The ids here must stay in step with the updateRegistration ids in executeBindings; an id
        // registered there but missing here would never mark its views dirty.
        when (dirtyFlag) {
            0 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L;
                }
            } else {
                flag = false
            }
            1 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L;
                }
            } else {
                flag = false
            }
            2 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L;
                }
            } else {
                flag = false
            }
            3 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8L;
                }
            } else {
                flag = false
            }
            4 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16L;
                }
            } else {
                flag = false
            }
            5 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32L;
                }
            } else {
                flag = false
            }
            6 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 64L;
                }
            } else {
                flag = false
            }
            7 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 128L;
                }
            } else {
                flag = false
            }
            8 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 256L;
                }
            } else {
                flag = false
            }
            9 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 512L;
                }
            } else {
                flag = false
            }
            10 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1024L;
                }
            } else {
                flag = false
            }
            11 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2048L;
                }
            } else {
                flag = false
            }
            12 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4096L;
                }
            } else {
                flag = false
            }
            13 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8192L;
                }
            } else {
                flag = false
            }
            14 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16384L;
                }
            } else {
                flag = false
            }
            15 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32768L;
                }
            } else {
                flag = false
            }
            16 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 65536L;
                }
            } else {
                flag = false
            }
            17 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 131072L;
                }
            } else {
                flag = false
            }
            18 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 262144L;
                }
            } else {
                flag = false
            }
            19 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 524288L;
                }
            } else {
                flag = false
            }
            20 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1048576L;
                }
            } else {
                flag = false
            }
            21 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2097152L;
                }
            } else {
                flag = false
            }
            22 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4194304L;
                }
            } else {
                flag = false
            }
            23 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 8388608L;
                }
            } else {
                flag = false
            }
            24 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16777216L;
                }
            } else {
                flag = false
            }
            25 -> if (canRequestLegacy == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 33554432L;
                }
            } else {
                flag = false
            }
            else -> flag = false
        }
        return flag
    }

    /**
     * Passes the owner on to the included binding so both follow the same lifecycle; this throws
     * if progressLayout is null.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.progressLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Layout description shared by all instances and built once, then read by mapBindings in the
     * secondary constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // Uses 33 slots, the same count given to mapBindings. The view in slot 0 contains the
            // progress_layout include, which goes to slot 26 with the layout resource given in the
            // last array.
            val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(33)
            includes.setIncludes(
                0,
                arrayOf("progress_layout"),
                intArrayOf(26),
                intArrayOf(2131558869)
            )
            // Six views found by id go to slots 27 to 32. The constructor passes none of them to
            // the base class, so this binding locates them but never binds them.
            val viewsWithIds: SparseIntArray = SparseIntArray()
            viewsWithIds.put(2131362117, 27)
            viewsWithIds.put(2131362447, 28)
            viewsWithIds.put(2131362300, 29)
            viewsWithIds.put(2131362296, 30)
            viewsWithIds.put(2131362298, 31)
            viewsWithIds.put(2131362299, 32)
            sIncludes = includes
            sViewsWithIds = viewsWithIds
        }
    }
}
