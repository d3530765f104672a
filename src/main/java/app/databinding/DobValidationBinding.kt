/*
 * Binds a date-of-birth verification screen made of three included layouts (dayPicker,
 * monthPicker, yearPicker), an included progress layout and a submit button, all driven by one
 * SCDobValidationViewModel. The view model's submitEnabled and submitLabel observables are
 * registered as local fields 1 and 3, so their changes set dirty bits that executeBindings turns
 * into the button's enabled state and text. Setting the view model also pushes it into each child
 * binding. Tapping submit builds an SCVerifyBVNDobRequest from the create or update wallet request
 * plus the dob and a random transaction id, then enqueues verifyDob against the view model's
 * verifyDobLiveData. Child bindings are invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import app.holders.WalletApi
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyBVNDobRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyBVNDobResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCDobValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.di2.LiveDataUtils
import java.util.UUID

class DobValidationBinding private constructor(
    view: View, os: Array<Any?>
) : SCDobValidationBinding(
    null, view,
    os[5] as PlanItemBinding,
    os[4] as ScBvnNinValidationBinding,
    os[3] as BvnNinValidationBinding2,
    os[1] as TypefacedButton
), OnClickHandler {

    /**
     * The bits are 0x1 header child, 0x2 submitEnabled, 0x4 dob child, 0x8 submitLabel, 0x10
     * submit-button child, 0x20 view model and 0x40 full invalidation.
     */
    var dirtyFlags: Long = -1
    /**
     * This is the progress_layout include that the includes table places in slot 6.
     */
    val progressLayout: BaseViewModelBinding = os[6] as BaseViewModelBinding

    val clickCallback: ClickListener

    /**
     * Seven slots are filled using the includes table. No extra id-only views are mapped.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 7, includes, null))

    init {
        // Setting containingBinding on each child ties its rebinds to this parent binding.
        this.dayPicker.containingBinding = this
        this.monthPicker.containingBinding = this
        this.yearPicker.containingBinding = this
        this.submitButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.progressLayout.containingBinding = this
        (os[2] as ConstraintLayout).tag = null
        setRootTag(view)
        // Source id 1 is the only click callback, so onClick does not check sourceId.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Pending if this binding or any of the four children still has unapplied changes.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (yearPicker.hasPendingBindings()) return true
        if (monthPicker.hasPendingBindings()) return true
        if (dayPicker.hasPendingBindings()) return true
        if (progressLayout.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // The full bit 0x40 lies inside every mask in executeBindings, so the next pass refreshes
        // all views and children.
        synchronized(this) { dirtyFlags = 0x40L }
        yearPicker.invalidateAll()
        monthPicker.invalidateAll()
        dayPicker.invalidateAll()
        progressLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId selects the handler. Ids 1 and 3 are the slots that executeBindings passes
        // to updateRegistration; returning true lets the base class request a rebind.
        when (localFieldId) {
            0 -> return onChangeHeaderBinding(`object` as ScBvnNinValidationBinding?, fieldId)
            1 -> return onChangeViewModelSubmitEnabled(
                `object` as ObservableBoolean?,
                fieldId
            )

            2 -> return onChangeDobBinding(`object` as PlanItemBinding?, fieldId)
            3 -> return onChangeViewModelSubmitLabel(`object` as ObservableValue<*>?, fieldId)
            4 -> return onChangeSubmitButton(`object` as BvnNinValidationBinding2?, fieldId)
        }
        return false
    }

    private fun onChangeHeaderBinding(`object`: ScBvnNinValidationBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, the data-binding id for "all properties", counts as a change; any
        // specific field id is ignored.
        if (fieldId != 0) {
            return false
        }
        // Bits 0x1, 0x4 and 0x10 are not part of any executeBindings mask. They make the binding
        // pending, while the children refresh their own views through executeBindingsOn.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelSubmitEnabled(viewModelSubmitEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    private fun onChangeDobBinding(dobBinding: PlanItemBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelSubmitLabel(viewModelSubmitLabel: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    private fun onChangeSubmitButton(submitButton: BvnNinValidationBinding2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Each child gets the same owner so that its LiveData observations follow this screen's
        // lifecycle.
        yearPicker.setLifecycleOwner(lifecycleOwner)
        monthPicker.setLifecycleOwner(lifecycleOwner)
        dayPicker.setLifecycleOwner(lifecycleOwner)
        progressLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 23 is accepted, and it is routed through setViewModel so the dirty bit
        // and notification are applied in one place.
        if (23 == variableId) {
            setViewModel(variable as SCDobValidationViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: SCDobValidationViewModel?) {
        this.viewModel = viewModel
        // Bit 0x20 sits in masks 0x62, 0x68 and 0x60, so a new view model re-reads both
        // observables and re-pushes itself into the children.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun onClick(sourceId: Int, callbackId: View) {
        // A click made before a view model is bound is ignored.
        val viewModel = this.viewModel ?: return
        val verifyRequest = SCVerifyBVNDobRequest()
        // For example, false copies the five fields from walletUpdateRequest, while null or true
        // copies them from walletCreateRequest.
        val createFlow = viewModel.isCreateFlow.value
        // a set flag other than true means the update flow
        if (createFlow != null && createFlow != true) {
            verifyRequest.walletToken = viewModel.walletUpdateRequest.walletToken
            verifyRequest.isSecondaryId = viewModel.walletUpdateRequest.isSecondaryId
            verifyRequest.secondaryIdType = viewModel.walletUpdateRequest.secondaryIdType
            verifyRequest.secondaryIdNumber = viewModel.walletUpdateRequest.secondaryIdNumber
            verifyRequest.processInstanceId = viewModel.walletUpdateRequest.processInstanceId
        } else {
            verifyRequest.walletToken = viewModel.walletCreateRequest.walletToken
            verifyRequest.isSecondaryId = viewModel.walletCreateRequest.isSecondaryId
            verifyRequest.secondaryIdType = viewModel.walletCreateRequest.secondaryIdType
            verifyRequest.secondaryIdNumber = viewModel.walletCreateRequest.secondaryIdNumber
            verifyRequest.processInstanceId = viewModel.walletCreateRequest.processInstanceId
        }
        // A null or unset dob is sent as an empty string.
        verifyRequest.dob = viewModel.dob.value as String? ?: ""
        val verifyDobLiveData = viewModel.verifyDobLiveData
        // The base URL is looked up by a resource id, and url!! below throws if the lookup returns
        // null.
        val url = AppUtils.getBaseUrl(2132019571)
        // A new random UUID is generated per tap, so repeated submissions carry distinct consumer
        // transaction ids.
        verifyRequest.xConsumerTxnId = UUID.randomUUID().toString()
        // The service is created against verifyDobLiveData with a Loading state holding an empty
        // response. The call is then enqueued against that same LiveData.
        val api = LiveDataUtils.createServiceForEvent(
            verifyDobLiveData,
            ResultState.Loading(SCVerifyBVNDobResponse()),
            WalletApi::class.java,
            "create(...)"
        ) as WalletApi
        LiveDataUtils.enqueueForEvent(verifyDobLiveData, api.verifyDob(url!!, verifyRequest))
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Clearing inside the lock keeps a change that arrives mid-pass for the next pass
            // rather than losing it.
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelSubmitEnabled = false
        var viewModelSubmitLabel: Any? = null
        // 0x6a combines full, view model, submitLabel and submitEnabled. For example, a
        // submitEnabled change (0x2) passes 0x62 but not 0x68, so only the enabled state is
        // re-read.
        if ((dirtyFlags and 0x6aL) != 0L) {
            if ((dirtyFlags and 0x62L) != 0L) {
                val submitEnabled = viewModel?.submitEnabled
                // Re-registering slot 1 moves observation to the current view model's
                // submitEnabled. A null value leaves the slot without an observable.
                updateRegistration(1, submitEnabled)
                // The button stays disabled when there is no view model.
                viewModelSubmitEnabled = submitEnabled?.get() ?: false
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val submitLabel = viewModel?.submitLabel
                updateRegistration(3, submitLabel)
                viewModelSubmitLabel = submitLabel?.value
            }
        }
        // The view model is pushed to the children only when it changes or on full invalidation,
        // each through that child's own setter.
        if ((dirtyFlags and 0x60L) != 0L) {
            dayPicker.setViewModel(viewModel)
            monthPicker.setUiState(viewModel)
            yearPicker.setHandler(viewModel)
            progressLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            submitButton.isEnabled = viewModelSubmitEnabled
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // The click listener is attached once, because clickCallback never changes.
            BindingAdapters.setClickListenerThrottled(submitButton, clickCallback)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, viewModelSubmitLabel, null)
        }
        // Children are executed after this binding's own views are updated.
        executeBindingsOn(yearPicker)
        executeBindingsOn(monthPicker)
        executeBindingsOn(dayPicker)
        executeBindingsOn(progressLayout)
    }

    companion object {
        val includes: IncludedLayouts = IncludedLayouts(
            7
        )

        init {
            // Root slot 0 holds progress_layout at slot 6. Slot 2 holds the header, input-text and
            // create-default layouts at slots 3, 4 and 5, matching the casts in the constructor.
            includes.setIncludes(
                0,
                arrayOf<String?>("progress_layout"),
                intArrayOf(6),
                intArrayOf(R.layout.progress_layout)
            )
            includes.setIncludes(
                2,
                arrayOf<String?>("layout_wallet_header", "layout_wallet_input_text", "layout_wallet_create_default"),
                intArrayOf(3, 4, 5),
                intArrayOf(R.layout.layout_wallet_header, R.layout.layout_wallet_input_text, R.layout.layout_wallet_create_default)
            )
        }
    }
}
