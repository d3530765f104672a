/*
 * Binds an SCCashWithdrawalListViewModel to a screen of text views, three editable fields, clear
 * and action icons, a submit button, a RecyclerView and an included progress binding. Sixteen
 * observable model fields are registered under local ids 0 to 15, and a change to id n sets dirty
 * bit 1 shl n through onFieldChange. Bit 0x10000 marks a new view model and bit 0x20000 a full
 * invalidation, and every update mask includes both. executeBindings reads and clears the flags,
 * gathers each changed value, applies it to its view and then flushes the included binding. Taps
 * arrive in onClick by callback id, while text edits arrive through onTextChanged and the inverse
 * listeners, which write into the model and so trigger the next pass.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import app.util.FieldUtils.clearText
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.binding.recycler.RecyclerBindingAdapters
import androidx.databinding.InverseBindingListener
import app.util2.TextBindingAdapters
import filter.FilterState
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import callback.OnClickHandler
import callback.LifecycleBinder
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import de.LiveDataHolder

/**
 * Binding for the cash withdrawal list screen. The included `progress_layout`
 * is bound to the same view model.
 */
class CashWithdrawalListBinding2 private constructor(view: View, bindings: Array<Any?>) :
    CashWithdrawalListBinding(
        null, view,
        bindings[9] as TypefacedTextView,
        bindings[12] as TypefacedButton,
        bindings[1] as ConstraintLayout,
        bindings[7] as TypefacedEditText,
        bindings[8] as ImageView,
        bindings[11] as RecyclerView
    ), LifecycleBinder, OnClickHandler {

    /**
     * These three are the last argument of setTextWatcher for amountInput, detailEditText and
     * inputEditText. They are attached only on a full invalidation.
     */
    val searchTextListener = InverseBindingListener {
        // Copies amountInput's text into searchText, while executeBindings pushes searchText back
        // into amountInput under bit 0x200, so the field and the model property form a pair. With
        // no model nothing is written.
        viewModel?.searchText?.set(TextBindingAdapters.getTextString(amountInput))
    }
    val detailTextListener = InverseBindingListener {
        // Pairs detailEditText with detailText in the same way; the opposite direction runs under
        // bit 0x8000.
        viewModel?.detailText?.set(TextBindingAdapters.getTextString(detailEditText))
    }
    /**
     * Built from this binding and 5, a number distinct from the 1 to 4 used by textChangedCallback
     * and the click callbacks.
     */
    val inputTextListener = MultiCallback(this, 5)
    /**
     * Pending-change bits: 0x1 to 0x8000 follow registration ids 0 to 15, 0x10000 marks a new view
     * model and 0x20000 a full invalidation. The initial -1 is overwritten with 0x20000 by the
     * invalidateAll call in init.
     */
    var dirtyFlags: Long = -1L
    /**
     * Included progress_layout binding from slot 13. It is dereferenced with !! in
     * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner, so the root view
     * must contain that include.
     */
    val progressLayout: BaseViewModelBinding?
    val detailEditText: TypefacedEditText
    val inputEditText: TypefacedEditText
    val actionImage: AppCompatImageView
    val errorTextView: TypefacedTextView
    val labelTextView: TypefacedTextView
    val hintEditText: TypefacedEditText
    /**
     * Id 1, passed as the third argument of inputEditText's watcher, just before
     * inputTextListener.
     */
    val textChangedCallback: TaggedAdapter
    val actionCallback: ClickListener
    val clearCallback: ClickListener
    val submitCallback: ClickListener

    /**
     * mapBindings fills 14 slots: 0 is the root, 1 to 12 are the views cast in the primary
     * constructor and in init, and 13 is the included binding. The count must match
     * IncludedLayouts(14).
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 14, includedLayouts, null))

    init {
        // mapBindings has already located these views, so their binding tags are cleared.
        headerText.tag = null
        submitButton.tag = null
        container.tag = null
        amountInput.tag = null
        iconView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Must be assigned before invalidateAll, which calls progressLayout!!.invalidateAll().
        progressLayout = bindings[13] as BaseViewModelBinding?
        progressLayout?.containingBinding = this
        detailEditText = bindings[10] as TypefacedEditText
        detailEditText.tag = null
        inputEditText = bindings[2] as TypefacedEditText
        inputEditText.tag = null
        actionImage = bindings[3] as AppCompatImageView
        actionImage.tag = null
        errorTextView = bindings[4] as TypefacedTextView
        errorTextView.tag = null
        labelTextView = bindings[5] as TypefacedTextView
        labelTextView.tag = null
        hintEditText = bindings[6] as TypefacedEditText
        hintEditText.tag = null
        recyclerView.tag = null
        setRootTag(view)
        textChangedCallback = TaggedAdapter(this, 1)
        actionCallback = ClickListener(this, 2)
        clearCallback = ClickListener(this, 3)
        submitCallback = ClickListener(this, 4)
        // Runs after every view and callback is set, because the first executeBindings, driven by
        // bit 0x20000, attaches all watchers and click callbacks.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 23 is accepted, and it goes to setViewModel. Any other id returns
        // false.
        val found = if (23 == variableId) {
            setViewModel(variable as SCCashWithdrawalListViewModel?)
            true
        } else {
            false
        }
        return found
    }

    override fun setViewModel(viewModel: SCCashWithdrawalListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x10000 is in every read mask, so the next pass re-reads and re-registers all
            // sixteen fields from the new model and hands it to progressLayout. Watchers and click
            // callbacks are not reattached.
            dirtyFlags = dirtyFlags or 0x10000L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Once the text is longer than one character, errorMessage is set to an empty string. Example:
     * typing "5" leaves the error alone, while "50" sets it to "", which raises bit 0x1000, and
     * the next pass writes that into errorTextView. Nothing happens without a model.
     */
    override fun onTextChanged(text: CharSequence) {
        val vm = viewModel
        if (vm != null) {
            val chars: CharSequence = text!!
            if (chars.length > 1 && chars.length > 0) {
                vm.errorMessage.set("")
            }
        }
    }

    override fun onClick(sourceView: Int, clickView: View?) {
        // Ids 2, 3 and 4 are actionCallback, clearCallback and submitCallback, attached to
        // actionImage, iconView and submitButton. With no model bound, every tap is dropped.
        when (sourceView) {
            2 -> {
                val model = viewModel
                if (model != null) {
                    model.iconClickEvent.emit(null)
                }
            }
            // After clearText runs on searchText, isSubmitEnabled and isClearVisible are set to
            // false. This raises bits 0x20 and 0x10, so the next pass updates submitButton's
            // enabled state and the visibility of iconView, the icon that was just tapped.
            3 -> {
                val model = viewModel
                if (model != null) {
                    clearText(model.searchText)
                    model.isSubmitEnabled.set(false)
                    model.isClearVisible.set(false)
                }
            }
            4 -> {
                val model = viewModel
                if (model != null) {
                    model.submitClickEvent.emit(null)
                }
            }
        }
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass lands in
        // the next one.
        val dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile; the new
        // model sets 0x10000 for the next pass.
        val model = viewModel
        var maxLength = 0
        var submitEnabled = false
        var contentVisible = false
        var submitVisible: Boolean? = null
        var items: FilterState? = null
        var hintLabel: Any? = null
        var messageText: String? = null
        var clearVisible: Boolean? = null
        var submitLabel: Any? = null
        var detailText: String? = null
        var searchText: String? = null
        var titleLabel: Any? = null
        var messageVisible: Boolean? = null
        var itemBinder: LiveDataHolder? = null
        var inputText: String? = null
        var errorVisible: Boolean? = null
        var errorText: String? = null
        // 0x3ffff covers all 18 bits. Each block below tests its field bit plus 0x30000; for
        // example, 0x30001 is inputMaxLength (id 0, bit 0x1).
        if ((dirty and 0x3ffffL) != 0L) {
            if ((dirty and 0x30400L) != 0L) {
                // itemBinder is read but not observed. It refreshes only together with items, a
                // new model or a full invalidation.
                itemBinder = model?.itemBinder
                items = model?.items
                // A FilterState change sets bit 0x400 and rebinds the recycler with the current
                // itemBinder.
                updateRegistration(10, items)
            }
            if ((dirty and 0x30001L) != 0L) {
                val maxLengthField = model?.inputMaxLength
                updateRegistration(0, maxLengthField)
                // safeUnbox turns a null length, or a missing model, into 0.
                maxLength = ViewDataBinding.safeUnbox(maxLengthField?.value)
            }
            if ((dirty and 0x30002L) != 0L) {
                val submitVisibleField = model?.isSubmitVisible
                updateRegistration(1, submitVisibleField)
                submitVisible = submitVisibleField?.value
            }
            if ((dirty and 0x30004L) != 0L) {
                val titleLabelField = model?.titleLabel
                updateRegistration(2, titleLabelField)
                titleLabel = titleLabelField?.value
            }
            if ((dirty and 0x30008L) != 0L) {
                val errorVisibleField = model?.isErrorVisible
                updateRegistration(3, errorVisibleField)
                errorVisible = errorVisibleField?.value
            }
            if ((dirty and 0x30010L) != 0L) {
                val clearVisibleField = model?.isClearVisible
                updateRegistration(4, clearVisibleField)
                clearVisible = clearVisibleField?.value
            }
            if ((dirty and 0x30020L) != 0L) {
                val submitEnabledField = model?.isSubmitEnabled
                updateRegistration(5, submitEnabledField)
                // A null value, or a missing model, gives false.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledField?.value)
            }
            if ((dirty and 0x30040L) != 0L) {
                val hintLabelField = model?.hintLabel
                updateRegistration(6, hintLabelField)
                hintLabel = hintLabelField?.value
            }
            if ((dirty and 0x30080L) != 0L) {
                val inputTextField = model?.inputText
                updateRegistration(7, inputTextField)
                inputText = inputTextField?.value
            }
            if ((dirty and 0x30100L) != 0L) {
                val labelField = model?.labelValue()
                updateRegistration(8, labelField)
                submitLabel = labelField?.value
            }
            if ((dirty and 0x30200L) != 0L) {
                val searchTextField = model?.searchText
                updateRegistration(9, searchTextField)
                searchText = searchTextField?.value
            }
            if ((dirty and 0x30800L) != 0L) {
                val messageVisibleField = model?.isMessageVisible
                updateRegistration(11, messageVisibleField)
                messageVisible = messageVisibleField?.value
            }
            if ((dirty and 0x31000L) != 0L) {
                val errorMessageField = model?.errorMessage
                updateRegistration(12, errorMessageField)
                val errorMessage = errorMessageField?.value
                // toString leaves a null message null and turns any other value into text.
                errorText = errorMessage?.toString()
            }
            if ((dirty and 0x32000L) != 0L) {
                val contentVisibleField: ObservableBoolean? = model?.isContentVisible
                updateRegistration(13, contentVisibleField)
                // Registered as an ObservableBoolean, hence get(); with no model the result is
                // false.
                contentVisible = contentVisibleField?.get() ?: false
            }
            if ((dirty and 0x34000L) != 0L) {
                val messageTextField = model?.messageText
                updateRegistration(14, messageTextField)
                messageText = messageTextField?.value
            }
            if ((dirty and 0x38000L) != 0L) {
                val detailTextField = model?.detailText
                updateRegistration(15, detailTextField)
                detailText = detailTextField?.value
            }
        }
        // Views are updated from here on, after all values are gathered. Each block tests the same
        // mask that guarded the value's read, so no value is applied without first being read in
        // this pass.
        if ((dirty and 0x34000L) != 0L) {
            TextBindingAdapters.setText(headerText, messageText)
        }
        if ((dirty and 0x30800L) != 0L) {
            // headerText takes its text from messageText and its visibility from isMessageVisible;
            // the two update independently.
            BindingAdapters.setVisibleOrGone(headerText, messageVisible)
        }
        // Only a full invalidation attaches the click callbacks. A new view model keeps them,
        // because onClick and the inverse listeners read viewModel when they fire.
        if ((dirty and 0x20000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(submitButton, submitCallback)
            TextBindingAdapters.setTextWatcher(amountInput, null, null, searchTextListener)
            BindingAdapters.setClickListenerThrottled(iconView, clearCallback)
            TextBindingAdapters.setTextWatcher(detailEditText, null, null, detailTextListener)
            TextBindingAdapters.setTextWatcher(inputEditText, null, textChangedCallback, inputTextListener)
            BindingAdapters.setClickListenerThrottled(actionImage, actionCallback)
        }
        if ((dirty and 0x30020L) != 0L) {
            BindingAdapters.setViewEnabled(submitButton, submitEnabled)
        }
        if ((dirty and 0x30002L) != 0L) {
            BindingAdapters.setVisibleOrGone(submitButton, submitVisible)
        }
        if ((dirty and 0x30100L) != 0L) {
            // submitButton's label comes from labelValue(), while titleLabel and hintLabel go to
            // labelTextView and hintEditText.
            BindingAdapters.setTextWithRequiredMark(submitButton, submitLabel, null)
        }
        if ((dirty and 0x32000L) != 0L) {
            BindingAdapters.setVisibleOrGone(container, contentVisible)
        }
        if ((dirty and 0x30200L) != 0L) {
            TextBindingAdapters.setText(amountInput, searchText)
        }
        if ((dirty and 0x30010L) != 0L) {
            BindingAdapters.setVisibleOrGone(iconView, clearVisible)
        }
        if ((dirty and 0x30000L) != 0L) {
            // Only a new model or a full invalidation reaches the included binding.
            progressLayout!!.setViewModel(model)
        }
        if ((dirty and 0x38000L) != 0L) {
            TextBindingAdapters.setText(detailEditText, detailText)
        }
        if ((dirty and 0x30001L) != 0L) {
            // With no model, maxLength is 0 here.
            TextBindingAdapters.setMaxLength(inputEditText, maxLength)
        }
        if ((dirty and 0x30080L) != 0L) {
            TextBindingAdapters.setText(inputEditText, inputText)
        }
        if ((dirty and 0x31000L) != 0L) {
            TextBindingAdapters.setText(errorTextView, errorText)
        }
        // errorTextView's text comes from errorMessage and its visibility from isErrorVisible, so
        // clearing the message does not by itself hide the view.
        if ((dirty and 0x30008L) != 0L) {
            BindingAdapters.setVisibleOrGone(errorTextView, errorVisible)
        }
        if ((dirty and 0x30004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(labelTextView, titleLabel, null)
        }
        if ((dirty and 0x30040L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(hintEditText, hintLabel, null)
        }
        if ((dirty and 0x30400L) != 0L) {
            // The recycler always receives items and itemBinder together.
            RecyclerBindingAdapters.bindItems(recyclerView, itemBinder, items)
        }
        // Runs on every pass, even when none of this binding's bits were set, so the included
        // binding's pending work is flushed with the parent.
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
            // because every read and apply mask in executeBindings contains 0x20000.
            dirtyFlags = 0x20000L
        }
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * Each cast must match the type registered under the same id in executeBindings. Id 10 is
     * FilterState and id 13 is ObservableBoolean; the rest are ObservableField.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelInputMaxLength(`object` as ObservableField<*>?, fieldId)
            1 -> onChangeViewModelIsSubmitVisible(`object` as ObservableField<*>?, fieldId)
            2 -> onChangeViewModelTitleLabel(`object` as ObservableField<*>?, fieldId)
            3 -> onChangeViewModelIsErrorVisible(`object` as ObservableField<*>?, fieldId)
            4 -> onChangeViewModelIsClearVisible(`object` as ObservableField<*>?, fieldId)
            5 -> onChangeViewModelIsSubmitEnabled(`object` as ObservableField<*>?, fieldId)
            6 -> onChangeViewModelHintLabel(`object` as ObservableField<*>?, fieldId)
            7 -> onChangeViewModelInputText(`object` as ObservableField<*>?, fieldId)
            8 -> onChangeViewModelLabelValue(`object` as ObservableField<*>?, fieldId)
            9 -> onChangeViewModelSearchText(`object` as ObservableField<*>?, fieldId)
            10 -> onChangeViewModelItems(`object` as FilterState?, fieldId)
            11 -> onChangeViewModelIsMessageVisible(`object` as ObservableField<*>?, fieldId)
            12 -> onChangeViewModelErrorMessage(`object` as ObservableField<*>?, fieldId)
            13 -> onChangeViewModelIsContentVisible(`object` as ObservableBoolean?, fieldId)
            14 -> onChangeViewModelMessageText(`object` as ObservableField<*>?, fieldId)
            15 -> onChangeViewModelDetailText(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelInputMaxLength(changed: ObservableField<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 is treated as a change; other ids return false and set no bit. Every
        // handler below works the same way, with bit 1 shl its local id; for example, id 12
        // (errorMessage) sets 0x1000.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelIsSubmitVisible(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelTitleLabel(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelIsErrorVisible(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelIsClearVisible(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelIsSubmitEnabled(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelHintLabel(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelInputText(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelLabelValue(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeViewModelSearchText(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeViewModelItems(changed: FilterState?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeViewModelIsMessageVisible(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        return true
    }

    private fun onChangeViewModelErrorMessage(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        return true
    }

    private fun onChangeViewModelIsContentVisible(changed: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
        return true
    }

    private fun onChangeViewModelMessageText(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000L
        }
        return true
    }

    private fun onChangeViewModelDetailText(changed: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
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
            // Fourteen slots, as in mapBindings. The include named progress_layout sits in slot 13
            // and is declared under the root at slot 0.
            includedLayouts = IncludedLayouts(14)
            includedLayouts.setIncludes(0,
                arrayOf("progress_layout"),
                intArrayOf(13),
                intArrayOf(2131558869))
        }
    }
}
