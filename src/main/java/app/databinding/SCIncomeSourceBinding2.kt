/*
 * Binds an income-source form to one SCIncomeSourceViewModel. Two inputs get SourceFieldSpec
 * objects, the continue button follows the model's enabled and text observables, and a
 * RefreshErrorProgressBar shows loading, error text and an error icon and retries through
 * loadMasterData. A header include and two progress includes get the same model and move in step
 * with this binding. Bits in dirtyFlags: 0x1 enabled, 0x2 button text, 0x4 error icon, 0x8
 * loading, 0x10 error text, 0x20 header include, 0x40 view model, 0x80 full refresh.
 * executeBindings takes and clears them and updates only matching views.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.RefreshCallback
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.zalmevex.africa.selfcare.BR
import app.wellanor.SourceFieldSpec
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIncomeSourceViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton

/**
 * Slot 7 is the header include, slots 4 and 5 are the inputs, slot 2 is the button and slot 6 is
 * the progress bar. Slots 0, 1 and 3 are layouts, and slots 8 and 9 are the progress includes kept
 * in this class.
 */
@Suppress("unchecked")
class SCIncomeSourceBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : SCIncomeSourceBinding(null, view,
    bindings[7] as BvnNinValidationBinding2,
    bindings[4] as WellaNorInputLayout,
    bindings[2] as TypefacedButton,
    bindings[5] as WellaNorInputLayout,
    bindings[6] as RefreshErrorProgressBar
), ClickHandler2, RefreshHandler {
    var dirtyFlags: Long = -0x1L
    /**
     * Slot 9, filled by the progress layout included under slot 0.
     */
    val progressLayout2: BaseViewModelBinding
    /**
     * Slot 8, filled by the progress layout included under slot 1.
     */
    val progressLayout1: BaseViewModelBinding
    val callbackClickListener: ClickListener
    /**
     * Created once and attached to the progress bar only on a full refresh, together with the
     * click listener.
     */
    val callbackRefreshListener: RefreshCallback

    /**
     * Ten slots; the three includes are placed through sIncludes.
     */
    constructor(view: View) : this(view, mapBindings(view, 10, sIncludes, null))

    init {
        headerLayout.containingBinding = this
        amountInput.setTag(null)
        continueButton.setTag(null)
        inputLayout.setTag(null)
        progressBar.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        progressLayout2 = bindings[9] as BaseViewModelBinding
        progressLayout2.containingBinding = this
        (bindings[1] as ConstraintLayout).setTag(null)
        progressLayout1 = bindings[8] as BaseViewModelBinding
        progressLayout1.containingBinding = this
        (bindings[3] as ConstraintLayout).setTag(null)
        setRootTag(view)
        callbackClickListener = ClickListener(this, 1)
        // Both callbacks exist before invalidateAll, so the first pass can attach them.
        callbackRefreshListener = RefreshCallback(this, 2)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            23 -> setViewModel(variable as SCIncomeSourceViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x40 is in every mask except the full-refresh-only 0x80. A new model therefore rebinds
     * every field, re-registers every observable and reaches all includes.
     */
    override fun setViewModel(viewModel: SCIncomeSourceViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Retries loading through the model; with no model the refresh is ignored.
     */
    override fun onRefresh() {
        val vm = viewModel
        if (vm != null) {
            vm.loadMasterData()
        }
    }

    /**
     * The analytics event is logged first, then one path runs. If alleRixPresent is set,
     * createWallet is called. Otherwise isCreateFlow false starts the update and posts
     * walletUpdateRequest to navigateToAlleRixEvent, while true or null starts creation and posts
     * walletCreateRequest to createWalletEvent.
     */
    override fun onClick(viewId: Int, view: View) {
        val vm = viewModel
        if (vm != null) {
            AnalyticsUtils.logEvent("onboarding_sourceofincome_click")
            if (vm.alleRixPresent) {
                vm.createWallet()
            } else {
                val createFlow = vm.isCreateFlow.value
                // A null isCreateFlow fails the first test and takes the create branch, just like
                // true.
                if (createFlow != null && createFlow != true) {
                    vm.onUpdateStarted()
                    vm
                        .navigateToAlleRixEvent
                        .value = vm.walletUpdateRequest
                } else {
                    vm.onCreateStarted()
                    vm
                        .createWalletEvent
                        .value = vm.walletCreateRequest
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelSetAdapterValue: SourceFieldSpec? = null
        var viewModelSetCommandValue: SourceFieldSpec? = null
        var boundViewModel: SCIncomeSourceViewModel? = null
        var continueEnabled = false
        var buttonTextValue: Any? = null
        var errorIconValue = 0
        var llerrorTextValue: Any? = null
        var llerrorTextValueBoolean = false
        var loadingValue: Boolean? = null
        // 0xdf covers every bit except the header include's 0x20, which only that include's own
        // executeBindingsOn handles.
        if ((dirtyFlags and 0xdfL) != 0L) {
            // Specs are rebuilt only for a new model or a full refresh: index 0 goes to
            // amountInput and index 1 to inputLayout. A null model leaves both null.
            if ((dirtyFlags and 0xc0L) != 0L && viewModel != null) {
                viewModelSetAdapterValue = SourceFieldSpec(viewModel, 1)
                viewModelSetCommandValue = SourceFieldSpec(viewModel, 0)
                boundViewModel = viewModel
            }
            if ((dirtyFlags and 0xc1L) != 0L) {
                val continueEnabledObservable = viewModel?.continueEnabled
                updateRegistration(0, continueEnabledObservable)
                if (continueEnabledObservable != null) {
                    continueEnabled = continueEnabledObservable.get()
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val buttonTextObservable = viewModel?.continueText()
                updateRegistration(1, buttonTextObservable)
                buttonTextValue = buttonTextObservable?.get()
            }
            // Icon and text share mask 0xd4 (0x4 icon, 0x10 text) and are read together, since
            // showError takes both. Slot 2 holds the icon observable and slot 4 the text.
            if ((dirtyFlags and 0xd4L) != 0L) {
                val errorIconObservable = viewModel?.errorIconRes
                val errorTextObservable = viewModel?.errorMessage
                updateRegistration(2, errorIconObservable)
                updateRegistration(4, errorTextObservable)
                val errorIcon = errorIconObservable?.get() as Int?
                llerrorTextValue = errorTextObservable?.get()
                // safeUnbox turns a null icon into 0.
                errorIconValue = safeUnbox(errorIcon)
                // Only an exact empty string matches; a null message is not equal to "" and stays
                // null.
                llerrorTextValueBoolean = llerrorTextValue == ""
                if ((dirtyFlags and 0xd4L) != 0L) {
                    dirtyFlags = dirtyFlags or
                            (if (llerrorTextValueBoolean) 512L else 256L)
                }
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val loadingObservable = viewModel?.loading
                updateRegistration(3, loadingObservable)
                loadingValue = loadingObservable?.get() as Boolean?
            }
        }
        // An empty message is replaced by a string resource before it reaches showError, so ""
        // shows that text while null is passed on as null.
        if ((dirtyFlags and 0xd4L) != 0L) {
            if (llerrorTextValueBoolean) {
                llerrorTextValue = progressBar.getResources().getString(2132019229)
            }
        } else {
            llerrorTextValue = null
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            // The header and both progress includes get the same model reference, or null.
            headerLayout.setHandler(boundViewModel)
            BindingAdapters.bindViewModel(this.amountInput, viewModelSetCommandValue)
            BindingAdapters.bindViewModel(this.inputLayout, viewModelSetAdapterValue)
            this.progressLayout2.setViewModel(viewModel)
            this.progressLayout1.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            this.continueButton.setEnabled(continueEnabled)
        }
        // Full refresh only: the throttled click listener goes on the button and the refresh
        // listener on the progress bar.
        if ((dirtyFlags and 0x80L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.continueButton, callbackClickListener)
            progressBar.setRefreshListener(callbackRefreshListener)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.continueButton, buttonTextValue, null)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // loadingValue is null when there is no model or the observable holds null; it is
            // passed to setVisibleOrGone as it is.
            BindingAdapters.setVisibleOrGone(progressBar, loadingValue)
        }
        if ((dirtyFlags and 0xd4L) != 0L) {
            BindingAdapters.showError(
                progressBar, llerrorTextValue,
                errorIconValue
            )
        }
        // Includes run after this binding's own updates on every pass: header first, then progress
        // 1, then progress 2.
        executeBindingsOn(headerLayout)
        executeBindingsOn(progressLayout1)
        executeBindingsOn(progressLayout2)
    }

    /**
     * Pending if this binding or any of the three includes has unapplied changes; the checks stop
     * at the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true
        }
        if (progressLayout1.hasPendingBindings()) {
            return true
        }
        if (progressLayout2.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 0x80 alone is enough because every mask in executeBindings includes it, so the next pass
     * redraws everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        headerLayout.invalidateAll()
        progressLayout1.invalidateAll()
        progressLayout2.invalidateAll()
        super.requestRebind()
    }

    /**
     * Ids 0 to 4 match the updateRegistration slots: 0 enabled, 1 button text, 2 error icon, 3
     * loading, 4 error text. Id 5 is the header include.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContinueEnabled(
                variable as ObservableBoolean?, fieldId
            )

            1 -> return onChangeButtonText(
                variable as ObservableField<*>?, fieldId
            )

            2 -> return onChangeErrorImageVisibility(
                variable as ObservableField<*>?, fieldId
            )

            3 -> return onChangeLoading(
                variable as ObservableField<*>?, fieldId
            )

            4 -> return onChangeErrorText(variable as ObservableField<*>?, fieldId)
            5 -> return onChangeIncludedBinding(
                variable as BvnNinValidationBinding2?, fieldId
            )
        }
        return false
    }

    private fun onChangeContinueEnabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeButtonText(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 2, which executeBindings registers to errorIconRes. Setting 0x4 fires the error
     * mask 0xd4.
     */
    private fun onChangeErrorImageVisibility(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeLoading(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x10, the other half of mask 0xd4, so a text change also re-reads the icon.
     */
    private fun onChangeErrorText(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeIncludedBinding(`object`: BvnNinValidationBinding2?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner to the header and both progress includes, so LiveData inside each follows
     * this binding's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerLayout.setLifecycleOwner(lifecycleOwner)
        progressLayout1.setLifecycleOwner(lifecycleOwner)
        progressLayout2.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        val sIncludes: IncludedLayouts

        /**
         * Both progress includes share one layout name and resource. The one under slot 0 fills
         * slot 9 and the one under slot 1 fills slot 8, while the wallet header under slot 3 fills
         * slot 7.
         */
        init {
            sIncludes = IncludedLayouts(10)
            sIncludes.setIncludes(
                0, arrayOf("progress_layout"), intArrayOf(9),
                intArrayOf(2131558869)
            )
            sIncludes.setIncludes(
                1, arrayOf("progress_layout"), intArrayOf(8),
                intArrayOf(2131558869)
            )
            sIncludes.setIncludes(
                3, arrayOf("layout_wallet_header"),
                intArrayOf(
                    7
                ),
                intArrayOf(2131558779)
            )
        }
    }
}
