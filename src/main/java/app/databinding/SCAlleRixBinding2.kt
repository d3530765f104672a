/*
 * Binds a form of three WellaNorInputLayout fields, a continue button and two included layouts to
 * one SCAlleRixViewModel. Each field gets a KinFieldSpec built from the model with index 0, 1 or
 * 2. The button's enabled state and text follow the model's observables, and a tap logs an
 * analytics event and calls createWallet. Changes only set bits in dirtyFlags (0x1 enabled, 0x2
 * header include, 0x4 button text, 0x8 view model, 0x10 full refresh). executeBindings clears
 * those bits, updates the matching views and then runs both includes.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import androidx.databinding.ViewDataBinding.IncludedLayouts
import com.zalmevex.africa.selfcare.BR
import app.wellanor.KinFieldSpec
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAlleRixViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout
import com.zalmevex.africa.selfcare.views.TypefacedButton

/**
 * Slots 0 and 2 are plain layouts cleared in init. Slot 7 is the progress include, which the base
 * does not receive, so this class holds it itself.
 */
@Suppress("unchecked")
class SCAlleRixBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : SCAlleRixBinding(null, view,
    bindings[3] as WellaNorInputLayout,
    bindings[6] as BvnNinValidationBinding2,
    bindings[5] as WellaNorInputLayout,
    bindings[1] as TypefacedButton,
    bindings[4] as WellaNorInputLayout
), ClickHandler2 {
    var dirtyFlags: Long = -0x1L
    val progressLayout: BaseViewModelBinding
    val callbackClickListener: ClickListener

    /**
     * Eight slots and no id-only views; the includes are placed through sIncludes.
     */
    constructor(view: View) : this(view, mapBindings(view, 8, sIncludes, null))

    init {
        inputLayout1.setTag(null)
        includedBinding.containingBinding = this
        inputLayout2.setTag(null)
        button.setTag(null)
        inputLayout3.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Held here, not in the base, so this class must itself forward invalidation, pending
        // checks, lifecycle and execution to it.
        progressLayout = bindings[7] as BaseViewModelBinding
        progressLayout.containingBinding = this
        (bindings[2] as ConstraintLayout).setTag(null)
        setRootTag(view)
        // Created before invalidateAll, so the first pass can attach it to the button.
        callbackClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only id 23 is accepted. It goes through setViewModel, so both entry points set the
            // same bit.
            23 -> setViewModel(variable as SCAlleRixViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: SCAlleRixViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * A tap with no view model is ignored. Otherwise the analytics event is logged before
     * createWallet runs.
     */
    override fun onClick(viewId: Int, view: View) {
        val vm = viewModel
        if (vm != null) {
            AnalyticsUtils.logEvent("onboarding_kin_click")
            vm.createWallet()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The lock guards only the copy-and-clear; views are updated outside it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var llcontinueEnabledValueBoolean = false
        var fieldSpec0: KinFieldSpec? = null
        var fieldSpec1: KinFieldSpec? = null
        var fieldSpec2: KinFieldSpec? = null
        var boundViewModel: SCAlleRixViewModel? = null
        var buttonTextObservableValue: Any? = null

        // 0x1d joins the three masks below. It leaves out 0x2, so a change reported only by the
        // header include skips this block and is handled by executeBindingsOn.
        if ((dirtyFlags and 0x1dL) != 0L) {
            // The specs are rebuilt only for a new model or a full refresh. With a null model they
            // stay null, and each input is bound to null.
            if ((dirtyFlags and 0x18L) != 0L && viewModel != null) {
                // Index n goes to input n+1 below: spec 0 to inputLayout1, spec 1 to inputLayout2,
                // spec 2 to inputLayout3.
                fieldSpec1 = KinFieldSpec(viewModel, 1)
                fieldSpec0 = KinFieldSpec(viewModel, 0)
                fieldSpec2 = KinFieldSpec(viewModel, 2)
                boundViewModel = viewModel
            }
            if ((dirtyFlags and 0x19L) != 0L) {
                val llcontinueEnabledValue = viewModel?.continueEnabled
                // Slot 0 links continueEnabled to onChangeContinueEnabled. With no model the
                // registration is cleared and the button stays disabled, because the local default
                // is false.
                updateRegistration(0, llcontinueEnabledValue)
                if (llcontinueEnabledValue != null) {
                    llcontinueEnabledValueBoolean = llcontinueEnabledValue.get()
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                // continueText() is called again on each matching pass, and slot 2 is
                // re-registered to whatever observable it returns this time.
                val buttonTextObservable = viewModel?.continueText()
                updateRegistration(2, buttonTextObservable)
                buttonTextObservableValue = buttonTextObservable?.get()
            }
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            BindingAdapters.bindViewModel(inputLayout1, fieldSpec0)
            // The header include gets the same model as its handler, or null when the model is
            // null.
            includedBinding.setHandler(boundViewModel)
            BindingAdapters.bindViewModel(inputLayout2, fieldSpec1)
            BindingAdapters.bindViewModel(inputLayout3, fieldSpec2)
            progressLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            button.setEnabled(llcontinueEnabledValueBoolean)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // Full refresh only, so the listener is attached once per invalidateAll.
            BindingAdapters.setClickListenerThrottled(
                button,
                callbackClickListener
            )
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            BindingAdapters.setTextWithRequiredMark(
                button,
                buttonTextObservableValue, null
            )
        }
        // Includes run after this binding's own views on every pass, whether or not any bit here
        // was set.
        executeBindingsOn(includedBinding)
        executeBindingsOn(progressLayout)
    }

    /**
     * Pending if this binding has bits left or either include has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true
        }
        if (progressLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Resets its own flags to 0x10 and invalidates both includes, so the next pass redraws the
     * whole tree.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        includedBinding.invalidateAll()
        progressLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * Ids 0 and 2 come from updateRegistration in executeBindings; id 1 is the header include.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContinueEnabled(
                variable as ObservableBoolean?, fieldId
            )
            1 -> return onChangeIncludedBinding(
                variable as BvnNinValidationBinding2?, fieldId
            )
            2 -> return onChangeButtonText(variable as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeContinueEnabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeIncludedBinding(`object`: BvnNinValidationBinding2?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeButtonText(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner down, so LiveData inside both includes follows the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedBinding.setLifecycleOwner(lifecycleOwner)
        progressLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        val sIncludes: IncludedLayouts

        /**
         * Each call gives the parent slot, the include's layout name, the target slot and the
         * layout resource. The progress layout under slot 0 fills slot 7, and the wallet header
         * under slot 2 fills slot 6.
         */
        init {
            sIncludes = IncludedLayouts(8)
            sIncludes.setIncludes(
                0, arrayOf("progress_layout"), intArrayOf(7),
                intArrayOf(2131558869)
            )
            sIncludes.setIncludes(
                2, arrayOf("layout_wallet_header"),
                intArrayOf(
                    6
                ),
                intArrayOf(2131558779)
            )
        }
    }
}
