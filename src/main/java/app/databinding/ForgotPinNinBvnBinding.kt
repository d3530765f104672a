/*
 * Binds a forgot-PIN screen's views to a ForgotPinNinBvnValidationViewModel and sends a NIN/BVN
 * validation request when the submit button is clicked. Seven observable fields of the view model
 * are registered in slots 0 to 6, and a change in any of them sets one bit in mDirtyFlags.
 * executeBindings later reads only the fields whose bits are set and pushes their values onto the
 * views. Setting the view model sets bit 0x80 and invalidateAll sets 0x100, and either one forces
 * every field to be reread. Typed text is checked in onTextChanged, clicks are handled in onClick
 * by listener id, and the included progress layout gets the same view model, lifecycle owner and
 * invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentContainerView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util2.TextBindingAdapters
import api2.AuthApi
import app.binding.TextFormat
import app.binding.adapters.BindingAdapters
import app.di2.LiveDataUtils
import callback.ClickListener
import callback.LifecycleBinder
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.NinBvnValidationResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgotPinNinBvnValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import androidx.databinding.ViewDataBinding
import java.util.UUID

/**
 * Takes the view array filled by mapBindings: slot 0 is the root FrameLayout, slot 5 the text
 * input, slot 9 the included progress binding, and the other listed slots are the typed views
 * handed to ForgotPinBinding.
 */
class ForgotPinNinBvnBinding private constructor(
    root: View,
    os: Array<Any?>
) : ForgotPinBinding(
    null, root,
    os[8] as TypefacedButton?,
    os[10] as FragmentContainerView?,
    os[6] as TypefacedTextView?,
    os[3] as TypefacedTextView?,
    os[2] as TypefacedTextView?,
    os[4] as TextInputLayout?,
    os[7] as TypefacedTextView?,
    os[1] as CardView?
), LifecycleBinder, OnClickHandler {

    // Bits 0x1-0x40: observed view model fields, 0x80: view model, 0x100: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Binding of the included progress_layout. It receives this binding's view model and runs its
     * own bindings after this one in executeBindings.
     */
    @JvmField
    val progressLayout: BaseViewModelBinding?

    @JvmField
    val mboundView5: TextInputEditText

    /**
     * Created with id 2 and attached to mboundView5 as its text callback on a full rebind.
     */
    @JvmField
    val mOnInputChange: TaggedAdapter

    /**
     * Created with id 3, the id matched by onClick's submit branch, and attached to submitButton.
     */
    @JvmField
    val mOnClickListenerListener: ClickListener

    /**
     * Created with id 1, the id matched by onClick's showEvent branch, and attached to cardView.
     */
    @JvmField
    val mOnClickListener1Listener: ClickListener

    init {
        submitButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        descriptionText.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        // Slot 9 is filled from the include declared in the companion. Later methods dereference
        // it with !!, so the layout must contain that include.
        progressLayout = os[9] as BaseViewModelBinding?
        if (progressLayout != null) {
            progressLayout.containingBinding = this
        }
        mboundView5 = os[5] as TextInputEditText
        mboundView5.setTag(null)
        pinLayout.setTag(null)
        errorText.setTag(null)
        cardView.setTag(null)
        setRootTag(root)
        mOnInputChange = TaggedAdapter(this, 2)
        mOnClickListenerListener = ClickListener(this, 3)
        mOnClickListener1Listener = ClickListener(this, 1)
        // invalidateAll() replaces the initial -1 with 0x100; every mask tested in h contains 0x100, so the
        // first pass reads and binds everything.
        invalidateAll()
    }

    /**
     * Lets mapBindings walk the root into 11 slots using the include and id tables below, then
     * hands the array to the private constructor.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 11, includedLayouts, viewsWithIds))

    /**
     * Only variable id 23, the view model, is handled. Any other id returns false, which tells the
     * caller the variable was not set.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            23 -> setViewModel(obj as ForgotPinNinBvnValidationViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: ForgotPinNinBvnValidationViewModel?) {
        this.viewModel = viewModel
        // Bit 0x80 is part of every field mask, so the next executeBindings rereads all seven
        // fields and rebinds the progress layout.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(23)
        requestRebind()
    }

    companion object {

        @JvmField
        val includedLayouts: IncludedLayouts = IncludedLayouts(11)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // The include named progress_layout sits inside root slot 0, is stored in slot 9 and
            // is inflated from the given layout id.
            includedLayouts.setIncludes(0, arrayOf("progress_layout"), intArrayOf(9), intArrayOf(2131558869))
            viewsWithIds = SparseIntArray()
            // The view with this id is stored in slot 10, which the constructor casts to
            // FragmentContainerView.
            viewsWithIds.put(2131362162, 10)
        }
    }

    override fun onTextChanged(text: CharSequence) {
        val viewModel = this.viewModel
        val ninInputNotNull: Boolean
        if (viewModel != null) {
            // The input counts as valid only when the text has exactly 11 characters: 11 typed
            // digits give true, while 10 or 12 give false. ninCount is written only on true, so it
            // keeps the last 11-character entry.
            ninInputNotNull = TextFormat.isNotEmpty(text.toString()) && text.length == 11
            val isNinValid = viewModel.isNinValid
            if (ninInputNotNull) {
                isNinValid.set(true)
                viewModel.ninCount.set(text.toString())
            } else {
                isNinValid.set(false)
            }
        }
    }

    override fun onClick(sourceView: Int, view: View?) {
        when (sourceView) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Clicking the card sets showEvent to null.
                    viewModel.showEvent.setValue(null)
                }
            }
            3 -> {
                viewModel?.also {
                    // refreshEvents receives true before the request body is built.
                    it.refreshEvents.postValue(true)

                    val airtelNumber = PrefUtils.getLockScreenPrefs("airtelappregisterednumber")
                    // idType is the id the enquiry asked for ("NIN" or "BVN"), idNumber the typed ninCount.
                    val bvnInput = it.validationType.get()
                    val ninInput = it.ninCount.get() as String?
                    val apiTrigger = it.validationTrigger
                    val baseUrl = AppUtils.getBaseUrl(2132019649)

                    val request = JsonObject()
                    val userCreation = JsonObject()
                    val deviceInfo = DeviceUtils.getDeviceInfo()
                    // Every entry of the device info map is copied as a string property into
                    // userCreation, so that block has the same keys as the map.
                    for (key in deviceInfo.keys as Set<String>) {
                        userCreation.addProperty(key, deviceInfo[key] as String?)
                    }
                    request.add("userCreation", userCreation)
                    val userData = JsonObject()
                    userData.addProperty("msisdn", airtelNumber)
                    userData.addProperty("idType", bvnInput)
                    userData.addProperty("idNumber", ninInput)
                    request.add("userData", userData)
                    // A new random transaction id is made on every click, so repeated clicks send
                    // distinct ids.
                    request.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                    // The API is created with validationTrigger and a Loading state that holds an
                    // empty NinBvnValidationResponse.
                    val authApi = LiveDataUtils.createApi(
                        apiTrigger,
                        ResultState.Loading(NinBvnValidationResponse()),
                        AuthApi::class.java,
                        "create(...)"
                    ) as AuthApi
                    // The validateNinBvn call for this base URL and body is passed to
                    // observeResult with the same validationTrigger used to create the API.
                    LiveDataUtils.observeResult(apiTrigger, authApi.validateNinBvn(baseUrl, request))
                }
            }
        }
    }

    /**
     * Works in two passes. First it reads each observed field whose mask matches the snapshot and
     * re-registers it in its slot, then it writes the views under the same masks. For example, if
     * only isNinValid changed, the flags are 0x10. Only 0x190 matches, so only submitButton's
     * enabled state is updated.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        var pinValueGet: String? = null
        var pinLengthGet: String? = null
        var submitLabelGetValue: Any? = null
        var bvnLengthGet: String? = null
        var isNinValidGet = false
        var ninLengthGet: String? = null
        var ninInputGetValue: String? = null

        val viewModel = this.viewModel
        // 0x1ff covers all nine bits. Each field mask is that field's own bit plus 0x80 and 0x100.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val pinValue = viewModel?.screenTitle
                // Registering in slot 0 sends screenTitle's changes through onFieldChange to
                // onChangeViewModelPinValue. When there is no view model, null is passed.
                updateRegistration(0, pinValue)
                if (pinValue != null) {
                    pinValueGet = pinValue.get() as String?
                }
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val pinLength = viewModel?.validationError
                updateRegistration(1, pinLength)
                val pinLengthValue = pinLength?.get()
                if (pinLengthValue != null) {
                    pinLengthGet = pinLengthValue.toString()
                }
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val submitLabel = viewModel?.continueText()
                updateRegistration(2, submitLabel)
                if (submitLabel != null) {
                    submitLabelGetValue = submitLabel.get()
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val bvnLength = viewModel?.inputInfo
                updateRegistration(3, bvnLength)
                val bvnLengthValue = bvnLength?.get()
                if (bvnLengthValue != null) {
                    bvnLengthGet = bvnLengthValue.toString()
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val isNinValid = viewModel?.isNinValid
                updateRegistration(4, isNinValid)
                // safeUnbox turns a missing view model or a null value into false, which leaves
                // the submit button disabled.
                isNinValidGet = ViewDataBinding.safeUnbox(if (isNinValid != null) isNinValid.get() as Boolean? else null)
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val ninLength = viewModel?.inputLabel
                updateRegistration(5, ninLength)
                val ninLengthValue = ninLength?.get()
                if (ninLengthValue != null) {
                    ninLengthGet = ninLengthValue.toString()
                }
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val ninInput = viewModel?.inputHint
                updateRegistration(6, ninInput)
                val ninInputValue = ninInput?.get()
                if (ninInputValue != null) {
                    ninInputGetValue = ninInputValue.toString()
                }
            }
        }

        if ((dirtyFlags and 0x190L) != 0L) {
            // The button is enabled only while isNinValid holds true, which onTextChanged sets for
            // 11-character input.
            this.submitButton.isEnabled = isNinValidGet
        }
        // listeners are bound only on a full rebind
        if ((dirtyFlags and 0x100L) != 0L) {
            this.submitButton.setOnClickListener(mOnClickListenerListener)
            // Only the mOnInputChange callback is given to the watcher on mboundView5. The other
            // two slots stay null.
            TextBindingAdapters.setTextWatcher(this.mboundView5, null, mOnInputChange, null)
            this.cardView.setOnClickListener(mOnClickListener1Listener)
        }

        if ((dirtyFlags and 0x184L) != 0L) {
            // The label comes from continueText() and goes through the required-mark adapter with
            // a null third argument.
            BindingAdapters.setTextWithRequiredMark(this.submitButton, submitLabelGetValue, null)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            TextBindingAdapters.setText(this.titleText, bvnLengthGet)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            TextBindingAdapters.setText(this.subtitleText, ninLengthGet)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            TextBindingAdapters.setText(this.descriptionText, pinValueGet)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            // This runs on a view model change or a full rebind, and progressLayout must be
            // non-null here.
            this.progressLayout!!.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            // inputHint's string becomes pinLayout's hint. It is null when there is no view model
            // or no value.
            this.pinLayout.hint = ninInputGetValue
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            TextBindingAdapters.setText(this.errorText, pinLengthGet)
        }
        // The included binding runs its own pending work after this binding's views are set.
        executeBindingsOn(this.progressLayout!!)
    }

    /**
     * Returns true if any bit is set here or if the included binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with 0x100 instead of or-ing it in, because 0x100 alone already selects
     * every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x100L
        }
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * The first argument, error, is the slot number passed to updateRegistration, from 0 to 6, and
     * it chooses the handler. Any other slot returns false.
     */
    override fun onFieldChange(
        error: Int, `object`: Any?,
        bindingId: Int
    ): Boolean {
        when (error) {
            0 -> return onChangeViewModelPinValue(`object`, bindingId)
            1 -> return onChangeViewModelPinLength(`object`, bindingId)
            2 -> return onChangeViewModelSubmitLabel(`object`, bindingId)
            3 -> return onChangeViewModelBvnLength(`object`, bindingId)
            4 -> return onChangeViewModelIsNinValid(`object`, bindingId)
            5 -> return onChangeViewModelNinLength(`object`, bindingId)
            6 -> return onChangeViewModelNinInput(`object`, bindingId)
        }
        return false
    }

    /**
     * Each handler sets its field's bit only for property id 0 and returns true. Other ids leave
     * the flags unchanged and return false. Here bit 0x1 selects the screenTitle read and the
     * descriptionText write.
     */
    private fun onChangeViewModelPinValue(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 rereads validationError and rewrites errorText.
     */
    private fun onChangeViewModelPinLength(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 rereads continueText() and rewrites the submit button label.
     */
    private fun onChangeViewModelSubmitLabel(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 rereads inputInfo and rewrites titleText.
     */
    private fun onChangeViewModelBvnLength(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 rereads isNinValid and updates the submit button's enabled state.
     */
    private fun onChangeViewModelIsNinValid(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 rereads inputLabel and rewrites subtitleText.
     */
    private fun onChangeViewModelNinLength(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 rereads inputHint and rewrites pinLayout's hint.
     */
    private fun onChangeViewModelNinInput(
        viewModelObj: Any?,
        error: Int
    ): Boolean {
        if (error == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(
        lifecycleOwner: androidx.lifecycle.LifecycleOwner?
    ) {
        super.setLifecycleOwner(lifecycleOwner)
        // The owner is forwarded so the included binding observes with the same lifecycle owner.
        progressLayout!!.setLifecycleOwner(lifecycleOwner)
    }
}
