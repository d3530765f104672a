/*
 * Binds a forgot-password screen's views to a ForgotPasswordFragmentViewModel and turns taps into
 * view-model actions. Each observable field of the model is registered under a local id.
 * onFieldChange() maps a change to one bit in mDirtyFlags, setViewModel() sets a model bit and
 * invalidateAll() sets a full-refresh bit, and each of these asks for a rebind. executeBindings()
 * then takes and clears the flags under the lock, reads only the fields whose masks match, and
 * pushes their values into the views. Three ClickListener objects route taps back through
 * onClick() by id, and the included progress layout follows this binding's model, lifecycle owner,
 * pending check and invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import api2.AuthApi
import app.binding.adapters.BindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import app.di2.LiveDataUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPForgotResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPasswordFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Slots of the mapped bindings array: 0 is the root layout, 1 to 12 go to the base class or to the
 * fields declared here, 13 is the included progress layout and 14 is a view found through
 * sViewsWithIds.
 */
class ForgotPasswordFragmentBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ForgotPasswordBinding(
    null,
    root,
    bindings[1] as CardView,
    bindings[12] as TypefacedButton,
    bindings[6] as TypefacedEditText,
    bindings[2] as TypefacedTextView,
    bindings[3] as TypefacedTextView,
    bindings[4] as TypefacedTextView,
    bindings[11] as TypefacedTextView,
    bindings[5] as TypefacedTextView
), OnClickHandler {

    /**
     * mapBindings walks the view tree once into 15 slots using sIncludes and sViewsWithIds, so the
     * count must cover slot 14, the highest index either table uses.
     */
    constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 15, sIncludes, sViewsWithIds))

    @JvmField
    val pinAfterTextChanged = MultiCallback(this, 1)

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val progressLayout: BaseViewModelBinding

    @JvmField
    val timerText: TypefacedTextView

    @JvmField
    val msisdnLabel: TypefacedTextView

    @JvmField
    val errorText: TypefacedTextView

    @JvmField
    val pinHintText: TypefacedTextView

    /**
     * mCallback1 carries click id 2 (pin visibility toggle), mCallback2 carries id 3 (verify
     * request) and mCallback3 carries id 1 (login event). The names do not match the ids, so go by
     * the id in onClick() when wiring a view.
     */
    @JvmField
    val mCallback1: ClickListener

    @JvmField
    val mCallback2: ClickListener

    @JvmField
    val mCallback3: ClickListener

    init {
        cardView.setTag(null)
        submitButton.setTag(null)
        emailInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // The included layout's binding is linked back to this binding as its containing binding.
        progressLayout = bindings[13] as BaseViewModelBinding
        if (progressLayout != null) {
            progressLayout.containingBinding = this
        }
        timerText = bindings[10] as TypefacedTextView
        timerText.setTag(null)
        msisdnLabel = bindings[7] as TypefacedTextView
        msisdnLabel.setTag(null)
        errorText = bindings[8] as TypefacedTextView
        errorText.setTag(null)
        pinHintText = bindings[9] as TypefacedTextView
        pinHintText.setTag(null)
        titleView.setTag(null)
        descriptionView.setTag(null)
        errorView.setTag(null)
        hintView.setTag(null)
        footerView.setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = ClickListener(this, 2)
        mCallback2 = ClickListener(this, 3)
        mCallback3 = ClickListener(this, 1)
        // Runs after the callbacks are assigned, because the full refresh it requests is what
        // attaches them to the views.
        invalidateAll()
    }

    /**
     * Only variable id 23, the same id setViewModel() announces, is accepted. Any other id returns
     * false so the caller knows it was not handled, and a value of the wrong type for 23 fails the
     * cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (23 == variableId) {
            setViewModel(variable as ForgotPasswordFragmentViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setViewModel(viewModel: ForgotPasswordFragmentViewModel?) {
        this.viewModel = viewModel
        // Bit 0x4000 is part of every field mask (0xc002 through 0xe000 and 0xd009), so a new
        // model forces each field to be re-read and re-registered against that model.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    // sourceId is the id each ClickListener was created with
    override fun onClick(sourceId: Int, view: View?) {
        // Every branch does nothing when no view model is bound, because each reads viewModel at
        // tap time.
        when (sourceId) {
            1 -> {
                val model = viewModel
                if (model != null) {
                    model.loginButtonClickEvent.setValue(null)
                }
            }
            2 -> {
                val model = viewModel
                if (model != null) {
                    val field = model.isPinVisible
                    val visible = field.get()
                    // Flips the visibility flag, but a null value stays null. The set() notifies
                    // field 0, which marks bit 0x1 and so re-picks the footer label.
                    field.set(if (visible != null) !visible else null)
                }
            }
            3 -> {
                val model = viewModel
                if (model != null) {
                    val liveData = model.verifyPinForgotLiveData
                    // The string template turns a null pin into the text null, which is then sent
                    // in the body.
                    val pin = "${model.pin.get()}"
                    val msisdn = model.msisdn
                    val ott = model.ott
                    val url = AppUtils.getString(2132019535)
                    val body = com.google.gson.JsonObject()
                    val params = DeviceUtils.getDeviceInfo()
                    // Device info goes in first. Gson's addProperty replaces an existing member,
                    // so msisdn, pin and ott added afterwards override any device-info key with
                    // the same name.
                    for (key in params.keys as Set<String>) {
                        body.addProperty(key, params[key] as String?)
                    }
                    body.addProperty("msisdn", msisdn)
                    body.addProperty("pin", pin)
                    body.addProperty("ott", ott)
                    // The service is created against the same live data that later receives the
                    // enqueued verifyForgotOtp call, and it is given a Loading result wrapping an
                    // empty VerifyOTPForgotResponse.
                    val api = LiveDataUtils.createService(
                        liveData,
                        ResultState.Loading(VerifyOTPForgotResponse()),
                        AuthApi::class.java,
                        "create(...)"
                    ) as AuthApi
                    LiveDataUtils.enqueue(liveData, api.verifyForgotOtp(url, body))
                }
            }
        }
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock, so a field change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = viewModel
        var errorMessageValue: String? = null
        var titleValue: Any? = null
        var pinValue: String? = null
        var msisdnLabelValue: String? = null
        var pinHintValue: String? = null
        var descriptionValue: Any? = null
        var buttonTextValue: Any? = null
        var isButtonEnabled = false
        var timerValue: String? = null
        var isPinVisible = false
        var errorValue: Any? = null
        var hintValue: Any? = null
        // 0xffff covers the fourteen field bits, the model bit and the full-refresh bit. The
        // branch bits 0x10000 and 0x20000 are never set on entry.
        if ((dirtyFlags and 0xffffL) != 0L) {
            // Mask 0xd009 combines isPinVisible (0x1), hidePinText (0x8), showPinText (0x1000),
            // the model bit and full refresh. Example: only showPinText changes (0x1000),
            // isPinVisible reads false, 0x10000 is added, and only showPinText is read and shown
            // on the footer.
            if ((dirtyFlags and 0xd009L) != 0L) {
                val field = model?.isPinVisible
                // The index given to C is the local field id that onFieldChange() dispatches on. Keep the two
                // in step when adding a field.
                updateRegistration(0, field)
                // safeUnbox turns a null Boolean into false, so an unset visibility picks the
                // show-pin label.
                isPinVisible = androidx.databinding.ViewDataBinding.safeUnbox(field?.get())
                if (isPinVisible) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            // Each block below pairs one local id with its bit. It re-registers the current
            // model's field under that id, which replaces any registration left from an earlier
            // model, and then reads the value. With no model the value stays null or false.
            if ((dirtyFlags and 0xc002L) != 0L) {
                val field = model?.errorMessage
                updateRegistration(1, field)
                errorMessageValue = field?.get() as String?
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val field = model?.timer
                updateRegistration(2, field)
                timerValue = field?.get()
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val field = model?.title
                updateRegistration(4, field)
                titleValue = field?.get()
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val field = model?.isButtonEnabled
                updateRegistration(5, field)
                isButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                val field = model?.pin
                updateRegistration(6, field)
                pinValue = field?.get()
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val field = model?.msisdnLabel
                updateRegistration(7, field)
                msisdnLabelValue = field?.get()
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val field = model?.pinHint
                updateRegistration(8, field)
                pinHintValue = field?.get()
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val field = model?.description
                updateRegistration(9, field)
                descriptionValue = field?.get()
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                val field = model?.error
                updateRegistration(10, field)
                errorValue = field?.get()
            }
            if ((dirtyFlags and 0xc800L) != 0L) {
                val field = model?.buttonText
                updateRegistration(11, field)
                buttonTextValue = field?.get()
            }
            // Hint uses local id 13 and bit 0x2000, which is why its mask is 0xe000 rather than
            // following the 0xc0xx pattern.
            if ((dirtyFlags and 0xe000L) != 0L) {
                val field = model?.hint
                updateRegistration(13, field)
                hintValue = field?.get()
            }
        }
        var hidePinTextValue: Any? = null
        // Only the label about to be shown is read and registered here, and the other label's
        // registration is left as it was. A change to either label still sets a bit inside 0xd009
        // and brings the pass back through this choice.
        if ((dirtyFlags and 0x20000L) != 0L) {
            val field = model?.hidePinText
            updateRegistration(3, field)
            hidePinTextValue = field?.get()
        }
        var showPinTextValue: Any? = null
        if ((dirtyFlags and 0x10000L) != 0L) {
            val field = model?.showPinText
            updateRegistration(12, field)
            showPinTextValue = field?.get()
        }
        // The toggle label depends on the current pin visibility
        val pinToggleChanged = (dirtyFlags and 0xd009L) != 0L
        val pinToggleText: Any? = if (pinToggleChanged) {
            if (isPinVisible) hidePinTextValue else showPinTextValue
        } else {
            null
        }
        // Only a full refresh attaches the listeners and the text watcher. setViewModel() does not
        // need to re-attach them, because the callbacks read viewModel when tapped.
        if ((dirtyFlags and 0x8000L) != 0L) {
            cardView.setOnClickListener(mCallback3)
            BindingAdapters.setClickListenerThrottled(submitButton, mCallback2)
            app.util2.TextBindingAdapters.setTextWatcher(emailInput, null, null, pinAfterTextChanged)
            footerView.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            submitButton.isEnabled = isButtonEnabled
        }
        if ((dirtyFlags and 0xc800L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, buttonTextValue, null)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            app.util2.TextBindingAdapters.setText(emailInput, pinValue)
        }
        // The progress layout receives the same model whenever the model changes or on a full
        // refresh, and its views are updated by executeBindingsOn() at the end of this pass.
        if ((dirtyFlags and 0xc000L) != 0L) {
            progressLayout.setViewModel(model)
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            app.util2.TextBindingAdapters.setText(timerText, timerValue)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            app.util2.TextBindingAdapters.setText(msisdnLabel, msisdnLabelValue)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            app.util2.TextBindingAdapters.setText(errorText, errorMessageValue)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            app.util2.TextBindingAdapters.setText(pinHintText, pinHintValue)
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleView, titleValue, null)
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(descriptionView, descriptionValue, null)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(errorView, errorValue, null)
        }
        if ((dirtyFlags and 0xe000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(hintView, hintValue, null)
        }
        // Uses the 0xd009 test from above, so the footer is written even when the picked label is
        // null.
        if (pinToggleChanged) {
            BindingAdapters.setTextWithRequiredMark(footerView, pinToggleText, null)
        }
        executeBindingsOn(progressLayout)
    }

    /**
     * Pending work in the included layout also counts, so anyone waiting on this binding also
     * waits for the progress layout.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x8000 rather than adding to them. That bit is in every mask, so
     * every field, listener and watcher is reapplied, and the included layout is invalidated as
     * well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L
        }
        progressLayout.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId matches the index passed to C in executeBindings(), and each handler marks that field's bit.
     * Unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsPinVisible(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelErrorMessage(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelTimer(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            3 -> return onChangeViewModelHidePinText(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            4 -> return onChangeViewModelTitle(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            5 -> return onChangeViewModelIsButtonEnabled(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            6 -> return onChangeViewModelPin(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            7 -> return onChangeViewModelMsisdnLabel(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            8 -> return onChangeViewModelPinHint(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            9 -> return onChangeViewModelDescription(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            10 -> return onChangeViewModelError(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            11 -> return onChangeViewModelButtonText(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            12 -> return onChangeViewModelShowPinText(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            13 -> return onChangeViewModelHint(`object` as androidx.databinding.ObservableField<*>?, fieldId)
        }
        return false
    }

    /**
     * fieldId 0 is the whole-value notification that ObservableField sends from set(). Other ids
     * report no change. Every handler below follows this same pattern with its own bit.
     */
    private fun onChangeViewModelIsPinVisible(
        field: androidx.databinding.ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorMessage(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTimer(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHidePinText(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsButtonEnabled(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPin(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMsisdnLabel(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPinHint(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDescription(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelError(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonText(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelShowPinText(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHint(field: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * The included layout gets the same owner, so both bindings observe under one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized to the 15 slots that mapBindings fills, and only the root view at index 0 declares
         * an include.
         */
        @JvmField
        val sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(15)

        init {
            // progress_layout is included at binding index 13
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(13), intArrayOf(2131558869))
        }

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps one view id to slot 14 so that mapBindings stores that view there.
            sViewsWithIds.put(2131362647, 14)
        }
    }
}
