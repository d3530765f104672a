/*
 * Binds a nickname view model to a screen made of an edit text, a message text and two buttons,
 * and keeps the typed text and the view model's input in step both ways. Five observables from the
 * view model are registered as local fields 0 to 4, each with its own dirty bit. A change
 * notification sets that bit, and executeBindings reads and clears the bits under the lock, then
 * re-reads and redraws only the views tied to set bits. Setting the view model (variable 23) sets
 * bit 0x20, which every value mask includes, so all five values are re-read and re-registered.
 * Taps arrive in onClick by source id and post results to the view model.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import app.binding.adapters.BindingAdapters
import app.favourites.viewmodel.NickNameViewModel
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class PinEntryBinding(view: View) : ViewDataBinding(5, view, null), ClickHandler2, callback.LifecycleBinder {
    val submitButton: TypefacedButton
    val pinInput: TypefacedEditText
    val resendButton: TypefacedButton
    val messageText: TypefacedTextView
    val textListener: TaggedAdapter
    val clickCallback1: ClickListener
    val clickCallback2: ClickListener

    @JvmField
    var viewModel: NickNameViewModel? = null
    /**
     * Bits 0x01 to 0x10 match local fields 0 to 4, 0x20 is a new view model and 0x40 is a full
     * invalidate. init overwrites -1 with 0x40 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every mask, so the next pass re-reads all values and also installs
            // the listeners and the text watcher.
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Each id is the local field number given to updateRegistration in executeBindings. Ids
        // outside 0 to 4 return false.
        when (localFieldId) {
            0 -> return onChangeViewModelNickNameInput(localFieldObj, fieldId)
            1 -> return onChangeViewModelNickName(localFieldObj, fieldId)
            2 -> return onChangeViewModelSubmitEnabled(localFieldObj, fieldId)
            3 -> return onChangeViewModelSecondaryLabel(localFieldObj, fieldId)
            4 -> return onChangeViewModelPrimaryLabel(localFieldObj, fieldId)
        }
        return false
    }

    private fun onChangeViewModelNickNameInput(localFieldObj: Any?, fieldId: Int): Boolean {
        // Only a notification with field id 0 marks the bit; any other field id is ignored and
        // returns false. The four handlers below follow the same rule for their own bits.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000001L
        }
        return true
    }

    private fun onChangeViewModelNickName(localFieldObj: Any?, fieldId: Int): Boolean {
        // Field 1 is registered with the view model's getButtonText() result, so this bit redraws
        // the submit button's text.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000002L
        }
        return true
    }

    private fun onChangeViewModelSubmitEnabled(localFieldObj: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000004L
        }
        return true
    }

    private fun onChangeViewModelSecondaryLabel(localFieldObj: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000008L
        }
        return true
    }

    private fun onChangeViewModelPrimaryLabel(localFieldObj: Any?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x00000010L
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (23 == variableId) {
            // A value that is not a NickNameViewModel fails the cast here. Any other id returns
            // false.
            setViewModel(variable as NickNameViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setViewModel(b2: NickNameViewModel?) {
        this.viewModel = b2
        synchronized(this) {
            // Every value mask includes 0x20, so all five observables are re-read and
            // re-registered against the new view model.
            mDirtyFlags = mDirtyFlags or 0x00000020L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /** The typed nickname (textListener's change) is the view model's input, as a two-way text binding keeps it. */
    override fun onTextChanged(sequence: CharSequence) {
        // The equality check stops a loop: writing the input notifies field 0, the next pass calls
        // setText on pinInput, the watcher fires again, and the now-equal text ends the cycle.
        if (viewModel?.nickNameInput?.value != sequence.toString()) viewModel?.nickNameInput?.set(sequence.toString())
    }

    override fun onClick(sourceView: Int, view1: View?) {
        when (sourceView) {
            // Source 1 is clickCallback1 on the submit button.
            1 -> {
                val viewModel1 = this.viewModel
                viewModel1?.apply {
                    buttonClicked.postValue(true)
                }
            }
            // Source 2 is clickCallback2 on resendButton (textListener goes to onTextChanged).
            2 -> {
                val viewModel = this.viewModel
                viewModel?.apply {
                    // This local nickName shadows the view model's property, so this.nickName
                    // below refers to the stored value. Example: with "Ali" stored, "Ali" typed
                    // and not submitting, only buttonClicked is posted. Typing "Sam" also posts
                    // "Sam" to nickNameResult. An empty input posts only the message.
                    val nickName = nickNameInput.value as String?
                    if (nickName.isNullOrEmpty()) {
                        postMessage(app.R.string.enter_nick_name)
                    } else {
                        buttonClicked.postValue(true)
                        if (isSubmitting || this.nickName != nickName) {
                            nickNameResult.postValue(nickName)
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val app_viewModel = viewModel
        var viewModelNickNameInputGet: String? = null
        var dataButtonText: Any? = null
        var isSubmitEnabled = false
        var dataSecondary: Any? = null
        var dataPrimaryLabel: Any? = null
        // 0x7F covers every bit. When no view model is set, each registration is cleared with null
        // and the values stay null or false.
        if (dirtyFlags and 0x7FL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val nickNameInput = app_viewModel?.nickNameInput
                // Registers field 0 on the input observable so its changes come back through
                // onFieldChange with id 0.
                updateRegistration(0, nickNameInput)
                viewModelNickNameInputGet = nickNameInput?.value as String?
            }
            if (dirtyFlags and 0x62L != 0L) {
                val buttonText = app_viewModel?.getButtonText()
                updateRegistration(1, buttonText)
                dataButtonText = buttonText?.value
            }
            if (dirtyFlags and 0x64L != 0L) {
                val submitEnabled = app_viewModel?.submitEnabled
                updateRegistration(2, submitEnabled)
                // safeUnbox turns a missing value into false.
                isSubmitEnabled = ViewDataBinding.safeUnbox(submitEnabled?.value as Boolean?)
            }
            if (dirtyFlags and 0x68L != 0L) {
                // Field 3 is registered on the observable held in secondaryLabel's value, and the
                // text shown is that inner observable's value.
                val secondaryLabel = app_viewModel?.secondaryLabel?.value as binding.ObservableValue<*>?
                updateRegistration(3, secondaryLabel)
                dataSecondary = secondaryLabel?.value
            }
            if (dirtyFlags and 0x70L != 0L) {
                val primaryLabel = app_viewModel?.primaryLabel?.value as binding.ObservableValue<*>?
                updateRegistration(4, primaryLabel)
                dataPrimaryLabel = primaryLabel?.value
            }
        }
        // Only a full invalidate sets 0x40, so the listeners and the watcher are attached once
        // rather than on every change.
        if (dirtyFlags and 0x00000040L != 0L) {
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.clickCallback1)
            TextBindingAdapters.setTextWatcher(this.pinInput, null, null, this.textListener)
            BindingAdapters.setClickListenerThrottled(this.resendButton, this.clickCallback2)
        }
        if (dirtyFlags and 0x62L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, dataButtonText, null)
        }
        if (dirtyFlags and 0x61L != 0L) {
            TextBindingAdapters.setText(this.pinInput, viewModelNickNameInputGet)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // The resend button's state follows submitEnabled.
            BindingAdapters.setButtonStateSecondary(this.resendButton, isSubmitEnabled)
        }
        if (dirtyFlags and 0x70L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.resendButton, dataPrimaryLabel, null)
        }
        if (dirtyFlags and 0x68L != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.messageText, dataSecondary, null)
        }
    }

    init {
        // Index 0 is the root frame, 1 the message text, 2 the input, 3 the submit button and 4
        // the resend button.
        val bindings = ViewDataBinding.mapBindings(view, 5, null, null)
        this.submitButton = bindings[3] as TypefacedButton
        this.pinInput = bindings[2] as TypefacedEditText
        this.resendButton = bindings[4] as TypefacedButton
        messageText = bindings[1] as TypefacedTextView
        // The text watcher adapter uses source id 2, the same id as clickCallback2.
        textListener = TaggedAdapter(this, 2)
        this.mDirtyFlags = -1L
        this.submitButton.setTag(null)
        this.pinInput.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        this.resendButton.setTag(null)
        this.messageText.setTag(null)
        setRootTag(view)
        // listeners
        clickCallback1 = ClickListener(this, 1)
        clickCallback2 = ClickListener(this, 2)
        invalidateAll()
    }
}
