/*
 * Binds a merchant-details screen's views to a MerchantDetailsViewModel and sends clicks and
 * refreshes back to that view model. setViewModel and the observable-change handlers only set bits
 * in mDirtyFlags under the object lock. executeBindings later takes and clears those bits in one
 * step, reads each dirty observable (registering it again so later changes come back through
 * onFieldChange), and then pushes the values into the views. An included progress layout binding
 * gets the same view model, lifecycle owner, invalidation and execution. ClickListener and
 * RefreshCallback instances carry numeric ids that onClick and onRefresh use to pick the
 * view-model action.
 */
package app.databinding

import app.binding.recycler.RecyclerBindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util2.TextBindingAdapters
import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import androidx.databinding.ObservableField
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import merchant.api.MerchantApi
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.binding.callbacks.RefreshCallback
import app.model.TaskDispatcher
import app.di2.LiveDataUtils
import app.databinding.input.InputFieldState

/**
 * The super constructor takes nine views out of the mapped array by fixed index, so the order of
 * this array must match the layout that mapBindings walks.
 */
class MerchantDetailsBinding2 private constructor(view: View, os: Array<Any?>) : MerchantDetailsBinding(
        null, view, os[8] as TypefacedButton, os[9] as RefreshErrorProgressBar, os[3] as TypefacedEditText, os[5] as TypefacedTextView, os[7] as RecyclerView, os[1] as SearchView, os[2] as TypefacedTextView, os[6] as TypefacedTextView), ClickHandler2, RefreshHandler {
        /**
         * Created lazily in executeBindings and then kept, so every rebind reuses one holder and
         * only changes its target.
         */
        var modelHolder: TaskDispatcher? = null
        val mboundView01: InputFieldState = InputFieldState(this, 5)
        /**
         * Bits 0 to 11 stand for the twelve registered observable slots, 0x1000 for a new view
         * model and 0x2000 for a full rebind; bits from 0x4000 up are added to a local copy during
         * a pass only. The initial -1 is replaced by invalidateAll in init.
         */
        var mDirtyFlags: Long = -1L
        val progressLayoutBinding: BaseViewModelBinding?
        val mboundView1: TypefacedTextView
        val mCallback3: ClickListener
        val mCallback4: ClickListener
        val mCallback5: RefreshCallback
        /**
         * mapBindings fills a 14-slot array: slot 10 is the included progress layout, and slots 11
         * to 13 are the id-only views listed in sViewsWithIds.
         */
        constructor(view: View) : this(view,
                androidx.databinding.ViewDataBinding.mapBindings(view, 14, sIncludes, sViewsWithIds))

        init
        {
        this.backButton.setTag(null)
        this.progressBar.setTag(null)
        this.searchInput.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        // Slot 10 holds the binding that sIncludes declares for the root; linking it back through
        // containingBinding ties it to this binding.
        progressLayoutBinding = os[10] as BaseViewModelBinding?
        if (progressLayoutBinding != null) {
                progressLayoutBinding.containingBinding = this
        }
        mboundView1 = os[4] as TypefacedTextView
        mboundView1.setTag(null)
        this.emptyText.setTag(null)
        this.merchantList.setTag(null)
        this.searchView.setTag(null)
        this.titleText.setTag(null)
        this.countText.setTag(null)
        setRootTag(view)
        // listeners
        mCallback3 = ClickListener(this, 1)
        mCallback4 = ClickListener(this, 2)
        mCallback5 = RefreshCallback(this, 3)

        // Schedules the first full bind; without it no view would get a value until some
        // observable changed.
        invalidateAll()
    }

    /**
     * Only variable id 23 (the view model) is accepted; any other id returns false and leaves the
     * binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (23 == variableId) {
            setViewModel(variable as MerchantDetailsViewModel?)
        }
        else  {
            variableSet = false
        }
            return variableSet
    }

    override fun setViewModel(ViewModel: MerchantDetailsViewModel?) {
        this.viewModel = ViewModel
        // Flags are read and cleared under this same lock in executeBindings(), so a bit set concurrently lands
        // either in the current pass or the next.
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
        }
        // Property id 23 is the same id that setVariable accepts, so observers of this binding see
        // the new view model.
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Works in two phases: it first reads every dirty observable into locals, then writes the
     * views, each under its own mask. Every mask includes 0x3000, so a new view model or a full
     * invalidation refreshes every view.
     */
    override fun executeBindings()  {
        var dirtyFlags = 0L
        synchronized(this) {
                // Taking and clearing the flags together means a change that arrives during the
                // pass sets fresh bits and causes another pass instead of getting lost.
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0L
        }
        val viewModel : MerchantDetailsViewModel? = viewModel
        var errorCode = 0
        var errorMessageEmpty = false
        var backButtonEnabled = false
        var viewStateValue : Any? = null
        var hasMerchant = false
        var merchantName : String? = null
        var screenTitleValue : Any? = null
        var countValue : Any? = null
        var submitValue : Any? = null
        var showProgressValue : Boolean? = null
        var queryListener : TaskDispatcher? = null
        var hintTextValue : Any? = null
        var errorMessage : Any? = null
        var searchQueryValue : String? = null
        if ((dirtyFlags and 0x3401L) != 0L) {
            val errorIcon = viewModel?.errorIconRes
            val errorText = viewModel?.errorMessage
            // updateRegistration binds each observable to a numbered slot, and a later change in
            // slot n reaches onFieldChange with that n; slots 0 and 10 both feed the error
            // display.
            updateRegistration(0, errorIcon)
            updateRegistration(10, errorText)
            val errorCodeBoxed = errorIcon?.get() as Int?
            errorMessage = errorText?.get()
            // safeUnbox turns a missing error icon value into 0, so a null view model still gives
            // errorCode 0.
            errorCode = androidx.databinding.ViewDataBinding.safeUnbox(errorCodeBoxed)
            // == compares content, so any empty string takes the substitute-message path
            // below.
            errorMessageEmpty = errorMessage == ""
            if ((dirtyFlags and 0x3401L) != 0L) {
                dirtyFlags = dirtyFlags or (if (errorMessageEmpty) 0x20000L else 0x10000L)
            }
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            // The label is read from the value of a holder and cast to ObservableField, so a null
            // holder or null value leaves hintTextValue null.
            val hintText = viewModel?.searchMerchantLabel?.value as ObservableField<*>?
            updateRegistration(1, hintText)
            hintTextValue = hintText?.get()
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            val showProgress = viewModel?.loading
            updateRegistration(2, showProgress)
            showProgressValue = showProgress?.get() as Boolean?
        }
        // Only built when a view model is bound and androidx.databinding.ViewDataBinding.SDK_INT is at least 11. The same holder is
        // reused across rebinds, and only its target is swapped.
        if ((dirtyFlags and 0x3000L) != 0L && viewModel != null && androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
            // The holder is reached only when 0x3000 is set and a view model is bound; otherwise
            // queryListener stays null and the search view listener is not set again.
            var listener = modelHolder
            if (listener == null) {
                listener = TaskDispatcher(4, false)
                modelHolder = listener
            }
            listener.target = viewModel
            queryListener = listener
        }
        // The item binding and the list state are both taken only under mask 0x3200, so bindItems
        // further down gets either both from the view model or nulls.
        val itemBinding = if ((dirtyFlags and 0x3200L) != 0L && viewModel != null) viewModel.merchantBinding else null
        val listState = if ((dirtyFlags and 0x3200L) != 0L && viewModel != null) viewModel.pendingActions else null
        if ((dirtyFlags and 0x3200L) != 0L) {
            updateRegistration(9, listState)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            val verifying = viewModel?.isVerifying
            updateRegistration(3, verifying)
            // A null observable or null value unboxes to false, which turns mboundView1 off.
            backButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(verifying?.get() as Boolean?)
        }
        if ((dirtyFlags and 0x3010L) != 0L) {
            val submit = viewModel?.continueText()
            updateRegistration(4, submit)
            submitValue = submit?.get()
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            val orSelectLabel = viewModel?.orSelectMerchantLabel?.value as ObservableField<*>?
            updateRegistration(5, orSelectLabel)
            countValue = orSelectLabel?.get()
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            val screenTitle = viewModel?.verifyLabel
            updateRegistration(6, screenTitle)
            screenTitleValue = screenTitle?.get()
        }
        if ((dirtyFlags and 0x3080L) != 0L) {
            val enterCodeLabel = viewModel?.enterMerchantCodeLabel?.value as ObservableField<*>?
            updateRegistration(7, enterCodeLabel)
            viewStateValue = enterCodeLabel?.get()
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            val searchQuery = viewModel?.merchantCode
            updateRegistration(8, searchQuery)
            searchQueryValue = searchQuery?.get() as String?
        }
        // The mask adds 0x100, so a change to the merchant code alone also re-reads the selected
        // merchant, because the visibility of emptyText depends on both.
        if ((dirtyFlags and 0x3900L) != 0L) {
            val merchantData = viewModel?.selectedMerchant
            updateRegistration(11, merchantData)
            val merchant = merchantData?.get() as Merchant?
            hasMerchant = merchant != null
            if ((dirtyFlags and 0x3900L) != 0L) {
                // 0x8000 marks that a merchant is present and is what makes the merchant-code
                // block further down run; 0x4000 marks that none is.
                dirtyFlags = dirtyFlags or (if (hasMerchant) 0x8000L else 0x4000L)
            }
            // The name is read only on a merchant, view-model or full change (0x3800), the same
            // mask that guards writing it into emptyText.
            if ((dirtyFlags and 0x3800L) != 0L && merchant != null) {
                merchantName = merchant.name
            }
        }
        // When no error flag is set, errorMessage is cleared; it is then used only under the same
        // 0x3401 mask, so the null is never shown.
        if ((dirtyFlags and 0x3401L) != 0L) {
            if (errorMessageEmpty) {
                // An empty message from the view model is replaced by a string resource read
                // through the progress bar's resources.
                errorMessage = progressBar.getResources().getString(2132019229)
            }
        } else {
            errorMessage = null
        }
        var merchantCodeNotEmpty = false
        // set only when a merchant is present
        if ((dirtyFlags and 0x8000L) != 0L) {
            // The merchant code is read again here because this block can run when only the
            // merchant changed, in which case searchQueryValue was not filled above.
            val searchQuery = viewModel?.merchantCode
            updateRegistration(8, searchQuery)
            if (searchQuery != null) {
                searchQueryValue = searchQuery.get() as String?
            }
            // Counts length without trimming, so a code of only spaces counts as not empty; a null
            // code counts as empty.
            merchantCodeNotEmpty = (searchQueryValue?.length ?: 0) != 0
        }
        // Example: a merchant is selected and the code is "" → false, so emptyText is hidden; the
        // same merchant with code "42" → true.
        val merchantNameVisible = if ((dirtyFlags and 0x3900L) != 0L) (if (hasMerchant) merchantCodeNotEmpty else false) else false
        if ((dirtyFlags and 0x3800L) != 0L) {
            // The back button is enabled exactly when a merchant is selected.
            backButton.setEnabled(hasMerchant)
            BindingAdapters.setTextWithRequiredMark(this.emptyText, merchantName, null)
        }
        // Bit 0x2000 is set only by invalidateAll, so listeners and the text watcher are attached
        // on full rebinds and not on each observable change.
        if ((dirtyFlags and 0x2000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.backButton, this.mCallback4)
            progressBar.setRefreshListener(this.mCallback5)
            TextBindingAdapters.setTextWatcher(this.searchInput, null, null, mboundView01)
            BindingAdapters.setClickListenerThrottled(mboundView1, this.mCallback3)
        }
        if ((dirtyFlags and 0x3010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.backButton, submitValue, null)
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.progressBar, showProgressValue)
        }
        if ((dirtyFlags and 0x3401L) != 0L) {
            // Gets the possibly substituted message and the unboxed icon code from the first block
            // together.
            BindingAdapters.showError(this.progressBar, errorMessage, errorCode)
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            TextBindingAdapters.setText(this.searchInput, searchQueryValue)
        }
        if ((dirtyFlags and 0x3000L) != 0L) {
            // Passes the view model, possibly null, to the included progress layout so its
            // bindings follow the same source.
            progressLayoutBinding!!.setViewModel(viewModel)
            queryListener?.let { BindingAdapters.setQueryTextListener(this.searchView, it) }
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            this.mboundView1.setEnabled(backButtonEnabled)
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.mboundView1, screenTitleValue, null)
        }
        if ((dirtyFlags and 0x3900L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.emptyText, merchantNameVisible)
        }
        if ((dirtyFlags and 0x3200L) != 0L) {
            // Always gets the item binding and the list state from the same pass.
            RecyclerBindingAdapters.bindItems(this.merchantList, itemBinding, listState)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            BindingAdapters.setQueryHintText(this.searchView, hintTextValue)
        }
        if ((dirtyFlags and 0x3080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, viewStateValue, null)
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.countText, countValue, null)
        }
        // Runs the included binding after this one's views are set, so both finish in the same
        // frame.
        executeBindingsOn(progressLayoutBinding!!)
    }

    /**
     * Reports pending work if this binding still has dirty bits or if the included progress layout
     * does.
     */
    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayoutBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll()  {
        synchronized(this) {
                // Overwrites instead of OR-ing; since 0x2000 is part of every mask, the dropped
                // bits are covered by the full rebind.
                mDirtyFlags = 0x2000L
        }
        // The included binding is invalidated too, so its views are rebuilt along with this one's.
        progressLayoutBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * The local field id is the slot passed to updateRegistration() in executeBindings(). Each handler sets bit 1 shl id, so slot
     * 10 sets 0x400.
     */
    override fun onFieldChange(localFieldId: Int, observable : Any?, fieldId : Int) : Boolean {
        // Slots not listed here return false, and no dirty bit is set.
        when (localFieldId) {
        0 -> {
            return onChangeViewModelLoading(observable, fieldId)
        }
        1 -> {
            return onChangeViewModelHintText(observable, fieldId)
        }
        2 -> {
            return onChangeViewModelShowProgress(observable, fieldId)
        }
        3 -> {
            return onChangeViewModelBackButton(observable, fieldId)
        }
        4 -> {
            return onChangeViewModelSubmit(observable, fieldId)
        }
        5 -> {
            return onChangeViewModelCount(observable, fieldId)
        }
        6 -> {
            return onChangeViewModelScreenTitle(observable, fieldId)
        }
        7 -> {
            return onChangeViewModelViewState(observable, fieldId)
        }
        8 -> {
            return onChangeViewModelSearchQuery(observable, fieldId)
        }
        9 -> {
            return onChangeViewModelListState(observable, fieldId)
        }
        10 -> {
            return onChangeViewModelRefresh(observable, fieldId)
        }
        11 -> {
            return onChangeViewModelMerchantData(observable, fieldId)
        }
    }
            // Reached only for a slot id outside 0 to 11.
            return false
    }

    /**
     * Each handler below marks its slot dirty only when fieldId is 0, the id for a change of the
     * whole observable; any other property id returns false and causes no rebind.
     */
    private fun onChangeViewModelBackButton(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmit(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelViewState(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCount(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Slot 10 is the error message observable; its bit 0x400 is part of mask 0x3401 together with
     * the error icon's bit 0x1.
     */
    private fun onChangeViewModelRefresh(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScreenTitle(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800 re-reads the selected merchant and also re-runs the derived merchant-code check.
     */
    private fun onChangeViewModelMerchantData(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSearchQuery(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHintText(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowProgress(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelListState(observable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Forwards the owner so the included layout's observables follow the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(subLifecycleOwner : androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(subLifecycleOwner)
        progressLayoutBinding!!.setLifecycleOwner(subLifecycleOwner)
    }

    /**
     * Slot 0 is the error icon observable, so its bit 0x1 refreshes the error display.
     */
    private fun onChangeViewModelLoading(observable: Any?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * sourceId 1 comes from mCallback3 on mboundView1, and sourceId 2 from mCallback4 on
     * backButton; each branch does nothing when no view model is bound.
     */
    override fun onClick(sourceId: Int, callbackArg0: View?)  {
        when (sourceId) {
            1 -> {
                val callbackViewModel1 : MerchantDetailsViewModel? = viewModel
                if (callbackViewModel1 != null) {
                    val resultState = callbackViewModel1.selectionState
                    // A null code becomes "", and surrounding spaces are removed, so "  ab " is
                    // sent as "ab".
                    val merchantCodeValue : String? = callbackViewModel1.merchantCode.get() as String?
                    val code : String = merchantCodeValue?.trim()?.toString() ?: ""
                    val endpoint = AppUtils.getString(2132019532)
                    // selectionState is first given a Loading state around an empty Merchant, and
                    // the getMerchant call is then enqueued into that same state object.
                    val api = LiveDataUtils.startRequest(resultState,
                        ResultState.Loading(Merchant()), MerchantApi::class.java, "create(...)")
                    LiveDataUtils.enqueue(resultState, api.getMerchant(endpoint, code))
                }
            }
            2 -> {
                val callbackViewModel2 : MerchantDetailsViewModel? = viewModel
                if (callbackViewModel2 != null) {
                    // Continue: emits merchantErrors with a null payload.
                    callbackViewModel2.merchantErrors.setValue(null)
                }
            }
        }
    }

    /**
     * Called through mCallback5, which is set as the progress bar's refresh listener; it does
     * nothing while no view model is bound.
     */
    override fun onRefresh()  {
        val callbackViewModel : MerchantDetailsViewModel? = viewModel
        if (callbackViewModel != null) {
            callbackViewModel.loadMerchants()
        }
    }

    companion object {

        val sIncludes : IncludedLayouts
        val sViewsWithIds : SparseIntArray
        init
        {
            // Fourteen slots, matching the count passed to mapBindings; the root at index 0
            // includes progress_layout into slot 10.
            sIncludes = IncludedLayouts(14)
            sIncludes.setIncludes(0,
                arrayOf("progress_layout"),
                intArrayOf(10),
                intArrayOf(R.layout.progress_layout))
                // These ids get their own slots so that mapBindings can find those views by id.
                sViewsWithIds = SparseIntArray()
                sViewsWithIds.put(R.id.countText, 11)
                sViewsWithIds.put(R.id.title_text, 12)
                sViewsWithIds.put(R.id.empty_text, 13)
            }
        }
}
