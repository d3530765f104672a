/*
 * Binds an AddMoneyBankTransferFragmentViewModel to a submit button, a RefreshErrorProgressBar, a
 * RecyclerView and an included progress binding. Observable view-model fields are registered in
 * executeBindings under local ids 0 to 4. A change to one of them reaches onFieldChange, which
 * sets that id's dirty bit, and a later requestRebind runs executeBindings, which reads and clears
 * the bits and updates only the affected views. Setting the view model sets bit 0x20 and a full
 * invalidation sets bit 0x40; every update mask contains 0x40, so the first pass binds everything.
 * The included progressLayout gets the same model, lifecycle owner and invalidations, and its
 * bindings run after this one's.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.binding.recycler.RecyclerBindingAdapters
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import de.LiveDataHolder
import filter.FilterState

/**
 * Binding for the add-money bank transfer screen. The included `progress_layout`
 * is bound to the same view model.
 */
class AddMoneyBankTransferFragmentBinding private constructor(view: View, bindings: Array<Any?>) :
    AddMoneyBankTransferBinding(
        null, view,
        bindings[2] as TypefacedButton,
        bindings[3] as RefreshErrorProgressBar,
        bindings[1] as RecyclerView
    ), OnClickHandler {

    /**
     * Pending-change bits: 0x1 to 0x10 follow registration ids 0 to 4 (bit = 1 shl id), 0x20 marks
     * a new view model and 0x40 a full invalidation. The initial -1 is overwritten with 0x40 when
     * init calls invalidateAll, and every read or write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1L
    /**
     * Included progress_layout binding from slot 4. It is dereferenced with !! in executeBindings,
     * hasPendingBindings, invalidateAll and setLifecycleOwner, so the root view must contain that
     * include.
     */
    val progressLayout: BaseViewModelBinding?
    val callback: ClickListener

    /**
     * mapBindings fills 5 slots: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the button,
     * 3 the progress bar and 4 the included binding. The count must match IncludedLayouts(5) and
     * the casts in the primary constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, includedLayouts, null))

    init {
        // mapBindings has already located these views, so their binding tags are cleared.
        submitButton.tag = null
        progressBar.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressLayout = bindings[4] as BaseViewModelBinding?
        progressLayout?.containingBinding = this
        recyclerView.tag = null
        setRootTag(view)
        // Click source id 1 is the only callback here, so onClick ignores the id.
        callback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Only variable id 23 is accepted, and it goes to setViewModel. Any other id returns false so
     * the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val found = if (23 == variableId) {
            setViewModel(variable as AddMoneyBankTransferFragmentViewModel?)
            true
        } else {
            false
        }
        return found
    }

    override fun setViewModel(viewModel: AddMoneyBankTransferFragmentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x20 is in every read mask, so the next pass re-reads and re-registers all
            // fields from the new model and hands it to progressLayout. With a null model each
            // value reads as null, false or 0, and updateRegistration with null drops the old
            // listeners.
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Reached through callback, which executeBindings attaches to submitButton. With no model the
     * tap is neither logged nor emitted; otherwise the analytics event is logged before
     * continueClickEvent fires.
     */
    override fun onClick(sourceView: Int, clickView: View?) {
        val vm = viewModel
        if (vm != null) {
            AnalyticsUtils.logEvent("continue_tapped")

            vm.continueClickEvent.emit(null)
        }
    }

    override fun executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets a bit for the next pass instead of being lost.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile; in that
        // case the new model sets 0x20 for the next pass.
        val model = viewModel
        var submitEnabled = false
        var itemBinder: LiveDataHolder? = null
        var items: FilterState? = null
        var labelText: Any? = null
        var errorText: Any? = null
        var errorIconRes = 0
        var errorEmpty = false
        if ((dirty and 0x7fL) != 0L) {
            // 0x61 is field bit 0x1 plus the model bit 0x20 and the full bit 0x40. Each group
            // below follows this pattern with its own field bits.
            if ((dirty and 0x61L) != 0L) {
                val submitEnabledField: ObservableBoolean? = model?.submitEnabled
                updateRegistration(0, submitEnabledField)
                submitEnabled = submitEnabledField?.get() ?: false
            }
            if ((dirty and 0x62L) != 0L) {
                // extraBinder is read as a plain value and not observed. It refreshes only when
                // favouritesEvent changes (0x2), the model changes or everything is invalidated.
                itemBinder = model?.extraBinder
                items = model?.favouritesEvent
                updateRegistration(1, items)
            }
            if ((dirty and 0x64L) != 0L) {
                val labelField = model?.labelValue()
                updateRegistration(2, labelField)
                labelText = labelField?.value
            }
            if ((dirty and 0x78L) != 0L) {
                val errorIconField = model?.errorIconRes
                val errorMessageField = model?.errorMessage
                updateRegistration(3, errorIconField)
                updateRegistration(4, errorMessageField)
                val errorIcon = errorIconField?.value as Int?
                errorText = errorMessageField?.value
                // safeUnbox turns a missing icon, or a missing model, into 0.
                errorIconRes = ViewDataBinding.safeUnbox(errorIcon)
                // A null message compares false here, so it reaches showError as null rather than
                // being replaced.
                errorEmpty = errorText == ""
                dirty = dirty or (if (errorEmpty) 256L else 128L)
            }
        }
        // Mask 0x78 covers icon 0x8, message 0x10 and the model and full bits. Example: if only
        // the icon changes, the message is re-read too, and showError gets both values together.
        val errorDirty = dirty and 0x78L
        if (errorDirty != 0L) {
            // An empty error message falls back to the default error string.
            if (errorEmpty) {
                errorText = progressBar.resources.getString(2132019229)
            }
        } else {
            errorText = null
        }
        if ((dirty and 0x61L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }
        if ((dirty and 0x40L) != 0L) {
            // Attached only on a full invalidation. A new view model does not reattach it, because
            // onClick reads viewModel at tap time.
            BindingAdapters.setClickListenerThrottled(submitButton, callback)
        }
        if ((dirty and 0x64L) != 0L) {
            // The label text is applied to submitButton itself.
            BindingAdapters.setTextWithRequiredMark(submitButton, labelText, null)
        }
        if (errorDirty != 0L) {
            BindingAdapters.showError(progressBar, errorText, errorIconRes)
        }
        if ((dirty and 0x60L) != 0L) {
            // Only a new model or a full invalidation reaches the included binding.
            progressLayout!!.setViewModel(model)
        }
        if ((dirty and 0x62L) != 0L) {
            RecyclerBindingAdapters.bindItems(recyclerView, itemBinder, items)
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending work in
        // progressLayout is flushed together with the parent.
        executeBindingsOn(progressLayout!!)
    }

    /**
     * True while either this binding or the included progressLayout has changes not yet applied.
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

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops other pending bits. Nothing is lost,
            // because every mask tested in executeBindings includes 0x40.
            dirtyFlags = 0x40L
        }
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateRegistration. Each cast must match the type
     * registered under that id: 0 is ObservableBoolean, 1 is FilterState and 2 to 4 are
     * ObservableField.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelSubmitEnabled(`object` as ObservableBoolean?, fieldId)
            1 -> onChangeViewModelFavouritesEventListener(`object` as FilterState?, fieldId)
            2 -> onChangeViewModelLabelValue(`object` as ObservableField<*>?, fieldId)
            3 -> onChangeViewModelErrorIcon(`object` as ObservableField<*>?, fieldId)
            4 -> onChangeViewModelErrorMessage(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelSubmitEnabled(changed: ObservableBoolean?, fieldId: Int): Boolean {
        // Only fieldId 0 is treated as a change; any other property id returns false and sets no
        // bit. Each handler below works the same way, differing only in its bit.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelFavouritesEventListener(changed: FilterState?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelLabelValue(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelErrorIcon(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelErrorMessage(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded so the included binding observes with the same lifecycle owner.
        progressLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    companion object {

        val includedLayouts: IncludedLayouts

        init {
            // Five slots, as in mapBindings. The include named progress_layout sits in slot 4 and
            // is declared under the root at slot 0.
            includedLayouts = IncludedLayouts(5)
            includedLayouts.setIncludes(0,
                arrayOf("progress_layout"),
                intArrayOf(4),
                intArrayOf(2131558869))
        }
    }
}
