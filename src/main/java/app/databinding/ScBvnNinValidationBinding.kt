/*
 * Binds one input row, made of a title, a subtitle and an edit field, to a ViewModel ui state and
 * an SCBvnNinValidationViewModel. Six observables registered in executeBindings report through
 * onFieldChange as bits 1 to 32. setUiState adds 64, setViewModel adds 128, and invalidateAll
 * resets the mask to 256. executeBindings takes and clears the mask, reads only the values whose
 * bits are set, substitutes defaults for missing ones and applies them to the views. Text the user
 * types flows back into the ui state through the watcher.
 */
package app.databinding

import android.text.method.DigitsKeyListener
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import android.text.TextWatcher
import app.ui.state.ViewModel
import app.util2.TextBindingAdapters
import binding.ObservableValue
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * The base class receives 6 as the number of observable slots, which matches registration indices
 * 0 to 5.
 */
class ScBvnNinValidationBinding(
    component: Any?,
    view: View,
    @JvmField val root: ConstraintLayout,
    @JvmField val title: TypefacedTextView,
    @JvmField val subtitle: TypefacedTextView,
    @JvmField val editText: TypefacedEditText
) : ViewDataBinding(6, view, component) {

    companion object { const val VERSION = 0 }

    @JvmField var uiState: ViewModel? = null
    @JvmField var viewModel: SCBvnNinValidationViewModel? = null
    /**
     * Created with the binding. The two pre-change callbacks do nothing, and a null uiState or
     * extra drops the typed text.
     */
    @JvmField var textWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // The field's text goes back to the ui state's value (extra) that it shows.
        @Suppress("UNCHECKED_CAST")
        override fun afterTextChanged(s: android.text.Editable?) {
            (uiState?.extra as ObservableValue<Any?>?)?.set(s?.toString())
        }
    }

    // Bits 0x1-0x20 track the observed fields, 0x40/0x80 the variables, 0x100 a full rebind.
    @JvmField var dirtyFlags: Long = 0L
    /**
     * dirtyFlags starts at 0, so this first full rebind is what binds the views initially.
     */
    init { invalidateAll() }

    /**
     * Id 13 sets the ui state and id 24 the view model; any other id returns false.
     */
    override fun setVariable(id: Int, value: Any?): Boolean = when (id) {
        13 -> { setUiState(value as ViewModel?); true }
        24 -> { setViewModel(value as SCBvnNinValidationViewModel?); true }
        else -> false
    }

    fun setUiState(value: ViewModel?) {
        this.uiState = value
        // Bit 64 appears in every ui-state mask (321, 338, 320, 328, 352), so a new ui state
        // reloads all of them.
        synchronized(this) { dirtyFlags = dirtyFlags or 64L }
        notifyPropertyChanged(13)
        requestRebind()
    }

    fun setViewModel(value: SCBvnNinValidationViewModel?) {
        this.viewModel = value
        // Bit 128 appears only in 388, so a new view model refreshes just the edit field's
        // visibility.
        synchronized(this) { dirtyFlags = dirtyFlags or 128L }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun executeBindings() {
        var df: Long
        synchronized(this) { df = dirtyFlags; dirtyFlags = 0L }
        val uiState = this.uiState
        val viewModel = this.viewModel
        var ldsBvn: String? = null
        var isActive: Boolean = false
        var inpLabel: Any? = null
        var valText: Any? = null
        var imeOptions: Int? = null
        var digits: String? = null
        var inputType: Int? = null
        var maxLength: Int? = null
        var isInvalid: Int = 0
        var isInvalid2: Int = 0
        var isInvalid3: Int = 0
        var isInvalid4: Int = 0

        // 379 is 256 | 64 | 32 | 16 | 8 | 2 | 1, covering every bit that concerns the ui state.
        if ((df and 379L) != 0L) {
            // 321 is 256 | 64 | 1, so extra reloads on a full rebind, a new ui state or its own
            // change; it supplies the edit field's text.
            if ((df and 321L) != 0L) {
                val e = uiState?.extra
                updateRegistration(0, e)
                ldsBvn = e?.value as String?
            }
            // status and body are read together under 338, which is 256 | 64 | 16 | 2. status
            // feeds the subtitle and the title's format, and body feeds the title.
            if ((df and 338L) != 0L) {
                val status = uiState?.status
                val body = uiState?.body
                updateRegistration(1, status)
                updateRegistration(4, body)
                inpLabel = status?.value
                valText = body?.value
                if ((df and 322L) != 0L) {
                    isInvalid = if (inpLabel == null) 1 else 0
                    df = if (isInvalid != 0) df or 1024L else df or 512L
                }
                isInvalid2 = if (valText == null) 1 else 0
                if ((df and 338L) != 0L) df = if (isInvalid2 != 0) df or 65536L else df or 32768L
            }
            // imeOptions, digits and inputType are plain properties, not observed, so they are
            // reread only on a full rebind or a new ui state (320).
            if ((df and 320L) != 0L) {
                imeOptions = uiState?.imeOptions
                digits = uiState?.digits
                inputType = uiState?.inputType
                isInvalid3 = if (imeOptions == null) 1 else 0
                isInvalid4 = if (inputType == null) 1 else 0
                df = if (isInvalid3 != 0) df or 16384L else df or 8192L
                if ((df and 320L) != 0L) df = if (isInvalid4 != 0) df or 4096L else df or 2048L
            }
            // A missing active observable gives false, which disables both the subtitle and the
            // edit field.
            if ((df and 328L) != 0L) {
                val active = uiState?.active
                updateRegistration(3, active)
                isActive = active?.get() ?: false
            }
            if ((df and 352L) != 0L) {
                val maxLengthValue = uiState?.maxLength
                updateRegistration(5, maxLengthValue)
                maxLength = maxLengthValue?.value as Int?
            }
        }

        var submitEnabled: Boolean? = null
        val submitEnabledChanged = (df and 388L) != 0L
        // 388 is 256 | 128 | 4, so isFormVisible is reread on a full rebind, a new view model or
        // its own change, and it decides whether the edit field is shown.
        if (submitEnabledChanged) {
            val e = viewModel?.isFormVisible
            updateRegistration(2, e)
            submitEnabled = e?.get()
        }

        // A null status label is replaced by an empty string for the subtitle; when its bits are
        // clean, this is null and unused.
        val subtitleText: Any? = if ((df and 322L) != 0L) (if (isInvalid != 0) "" else inpLabel) else null
        var imeOptionsValue = 0
        var inputTypeValue = 0
        if ((df and 320L) != 0L) {
            // A missing inputType falls back to 1 and a missing imeOptions to 0.
            inputTypeValue = if (isInvalid4 != 0) 1 else inputType!!
            imeOptionsValue = if (isInvalid3 != 0) 0 else imeOptions!!
        }
        val titleText: Any? = if ((df and 338L) != 0L) (if (isInvalid2 != 0) "" else valText) else null

        if ((df and 336L) != 0L) {
            // Mask 336 lacks bit 2, so the title's show-or-hide step runs only when body changes,
            // while the formatted text below also reacts to status.
            BindingAdapters.setTextOrHide(title, valText)
        }
        if ((df and 338L) != 0L) {
            BindingAdapters.setFormattedText(title, titleText, inpLabel)
        }
        if ((df and 328L) != 0L) {
            subtitle.isEnabled = isActive
            editText.isEnabled = isActive
        }
        if ((df and 322L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitle, subtitleText, null)
        }
        if ((df and 320L) != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 3) {
                editText.setImeOptions(imeOptionsValue)
                editText.setInputType(inputTypeValue)
            }
            val et = editText
            val chars = digits
            // When digits is null, the edit field's key listener is left as it is.
            if (chars != null) {
                // Restrict the accepted characters without losing the configured input type.
                val type = et.getInputType()
                et.setKeyListener(DigitsKeyListener.getInstance(chars))
                et.setRawInputType(type)
            }
        }
        if ((df and 321L) != 0L) {
            // Runs on a full rebind, a new ui state or a change to extra, so text typed by the
            // user comes back here after the watcher stores it.
            TextBindingAdapters.setText(editText, ldsBvn)
        }
        if ((df and 352L) != 0L) {
            // A null maxLength is passed on as is when the observable or ui state is missing.
            BindingAdapters.setMaxLengthFilter(editText, maxLength)
        }
        if (submitEnabledChanged) {
            BindingAdapters.setVisibleOrGone(editText, submitEnabled)
        }
        // The watcher is attached only on a full rebind. Assigning textWatcher later has no effect
        // until invalidateAll runs.
        if ((df and 256L) != 0L) {
            TextBindingAdapters.setTextWatcher(editText, null, null, textWatcher)
        }
    }

    /**
     * Only this binding's own mask counts, since it has no included binding.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        // Replaces rather than ORs, collapsing all bits into 256, which every section mask
        // includes.
        synchronized(this) { dirtyFlags = 256L }
        requestRebind()
    }

    /**
     * Each index matches an updateRegistration slot. For listenerId 0, it sets bit 1 shl index
     * (index 5 gives 32) and returns true; other listener ids return false without marking.
     */
    override fun onFieldChange(index: Int, obs: Any?, listenerId: Int): Boolean {
        when (index) {
            0 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            1 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            2 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            3 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 8L }
            4 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 16L }
            5 -> if (listenerId == 0) synchronized(this) { dirtyFlags = dirtyFlags or 32L }
            else -> return false
        }
        return listenerId == 0
    }
}
