/*
 * Binds the reset-password screen's views to a FragmentResetPasswordViewModel. Each observable
 * field of the view model is watched under a local id, and each change ORs a bit into mDirtyFlags;
 * executeBindings later reads only the flagged fields and pushes their values into the views. Bit
 * 0x4000 marks a new view model, bit 0x8000 a full rebind, and bits 0x10000 to 0x80000 are set
 * only inside executeBindings to choose between the show and hide labels. Clicks return through
 * onClick with a source id that picks the action: a card event, one of two visibility toggles, or
 * building and sending the reset request. The included progress binding receives the same view
 * model, lifecycle owner, invalidation and execution.
 */
package app.databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import api2.AuthApi
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.ActionDispatcher
import app.binding.isTrue
import app.di2.LiveDataUtils
import app.util2.TextBindingAdapters
import callback.OnClickHandler
import callback.ClickListener
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.ForgotUsernameResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.FragmentResetPasswordViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.gson.JsonObject

/**
 * Indices into the mapped bindings array pick each view for the base constructor. Index 0 is the
 * root layout and index 11 the included progress binding, so neither is passed up here.
 */
public class ResetPasswordBinding2 private constructor(view: View, bindings: Array<Any?>) :
    ResetPasswordBinding(null, view, bindings[1] as CardView, bindings[10] as TypefacedButton,
        bindings[8] as TypefacedEditText, bindings[5] as TypefacedEditText,
        bindings[7] as TypefacedTextView, bindings[3] as TypefacedTextView,
        bindings[4] as TypefacedTextView, bindings[2] as TypefacedTextView,
        bindings[9] as TypefacedTextView, bindings[6] as TypefacedTextView),
    OnClickHandler {

    /**
     * Collects the layout's 12 mapped entries, with the include table below, into the array that
     * the private constructor indexes.
     */
    public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, sIncludes, null))

    public companion object {
        @JvmField
        public val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)

        init {
            // Registers one include under the view at index 0, placed at bindings index 11 with
            // the layout resource id given. mapBindings puts that include's binding object at
            // index 11, and the init block casts it.
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(11), intArrayOf(2131558869))
        }
    }

    // The layout's view ids, under the names the base binding gives these views.
    private val cardReset: CardView get() = cardView
    private val btnResetPassword: TypefacedButton get() = resetButton
    /**
     * editOldPassword is the base binding's newPasswordField, so executeBindings gives it
     * passwordMaxLength as its input type and newPassword as its text.
     */
    private val editOldPassword: TypefacedEditText get() = newPasswordField
    /**
     * editRePassword is confirmPasswordField, fed from confirmPasswordMaxLength and
     * confirmPassword.
     */
    private val editRePassword: TypefacedEditText get() = confirmPasswordField
    private val tvResetPasswordHeader: TypefacedTextView get() = headerText
    private val tvResetPasswordHint1: TypefacedTextView get() = subtitleText
    private val tvResetPasswordHint2: TypefacedTextView get() = hintText
    private val tvResetPasswordLabelPasswordNotLongerValid: TypefacedTextView get() = errorText
    /**
     * Shows the show/hide label chosen by isPasswordVisible, and clicking it toggles that field
     * (source id 3).
     */
    private val tvResetPasswordLabelReturnLogin: TypefacedTextView get() = linkText
    /**
     * Shows the show/hide label chosen by isConfirmVisible, and clicking it toggles that field
     * (source id 2).
     */
    private val tvResetPasswordTextFieldPasswordExtra: TypefacedTextView get() = footerText

    // The layout variable "vm" is the base binding's viewModel.
    private var Vm: FragmentResetPasswordViewModel?
        get() = viewModel
        set(value) { viewModel = value }

    /**
     * Passed as the text-change callback of editOldPassword, but only when listeners are attached
     * on a full rebind; the field below does the same for editRePassword.
     */
    @JvmField
    public val editOldPasswordTextAttrChanged: ActionDispatcher = ActionDispatcher(this, 7)

    @JvmField
    public val editRePasswordTextAttrChanged: TextAttrChangedListener = TextAttrChangedListener(this, 6)

    /**
     * Holds one bit per pending change: bits 0 to 13 follow the local field ids used in
     * onFieldChange, 0x4000 means a new view model and 0x8000 a full rebind. It starts with all
     * bits set, and the init block's invalidateAll replaces that with 0x8000. It is read and
     * written only under synchronized(this).
     */
    @JvmField
    public var mDirtyFlags: Long = -1L

    /**
     * Binding of the included progress layout, which receives vm, lifecycle owner, invalidation
     * and execution from this binding.
     */
    @JvmField
    public val mProgress: BaseViewModelBinding

    /**
     * These four callbacks carry source ids into onClick: mCallback7 is id 1 for the card,
     * mCallback8 id 2, mCallback9 id 3, and mCallback10 id 4 for the reset button.
     */
    @JvmField
    public val mCallback8: ClickListener

    @JvmField
    public val mCallback9: ClickListener

    @JvmField
    public val mCallback10: ClickListener

    @JvmField
    public val mCallback7: ClickListener

    init {
        // Clears the tags that mapBindings used to locate each view.
        cardReset.setTag(null)
        btnResetPassword.setTag(null)
        editOldPassword.setTag(null)
        editRePassword.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Must be assigned before invalidateAll at the end of init, because invalidateAll
        // dereferences it.
        mProgress = bindings[11] as BaseViewModelBinding
        setContainedBinding(mProgress)
        tvResetPasswordHeader.setTag(null)
        tvResetPasswordHint1.setTag(null)
        tvResetPasswordHint2.setTag(null)
        tvResetPasswordLabelPasswordNotLongerValid.setTag(null)
        tvResetPasswordLabelReturnLogin.setTag(null)
        tvResetPasswordTextFieldPasswordExtra.setTag(null)
        setRootTag(view)
        mCallback8 = ClickListener(this, 2)
        mCallback9 = ClickListener(this, 3)
        mCallback10 = ClickListener(this, 4)
        mCallback7 = ClickListener(this, 1)
        // Runs last so that the first rebind finds every view, callback and the progress binding
        // already in place.
        invalidateAll()
    }

    /**
     * Returns true while this binding has any dirty bit or the progress binding still has pending
     * work. The lock covers only the read of mDirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mProgress.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags with 0x8000, which every per-field mask
            // includes. The next pass therefore refreshes every view and reattaches all listeners.
            mDirtyFlags = 32768
        }
        mProgress.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a local id, the one given to updateRegistration in executeBindings, to its handler; ids
     * outside 0 to 13 report no change. Each handler sets one bit only when fieldId is 0, the
     * whole-object change of an ObservableField, and returning true lets the base binding schedule
     * a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVmHint1Text((`object` as ObservableField<*>?), fieldId)
            }
            1 -> {
                return onChangeVmPasswordNotLongerValidText((`object` as ObservableField<*>?), fieldId)
            }
            2 -> {
                return onChangeVmPassword((`object` as ObservableField<*>?), fieldId)
            }
            3 -> {
                // Id 3 is the hide label. Its bit 0x8 is in both 0xd018 and 0xd808, so a change
                // makes both visibility fields be re-read and both toggle labels be recomputed.
                return onChangeVmHideText((`object` as ObservableField<*>?), fieldId)
            }
            4 -> {
                // Id 4 is the registration of vm.isPasswordVisible. Its bit 0x10 feeds the 0xd018
                // mask that selects the label of its toggle.
                return onChangeVmNewPasswordVisible((`object` as ObservableField<*>?), fieldId)
            }
            5 -> {
                return onChangeVmNewPasswordInputType((`object` as ObservableField<*>?), fieldId)
            }
            6 -> {
                return onChangeVmResetEnabled((`object` as ObservableField<*>?), fieldId)
            }
            7 -> {
                return onChangeVmHeaderText((`object` as ObservableField<*>?), fieldId)
            }
            8 -> {
                return onChangeVmNewPassword((`object` as ObservableField<*>?), fieldId)
            }
            9 -> {
                return onChangeVmPasswordInputType((`object` as ObservableField<*>?), fieldId)
            }
            10 -> {
                return onChangeVmResetButtonText((`object` as ObservableField<*>?), fieldId)
            }
            11 -> {
                return onChangeVmPasswordVisible((`object` as ObservableField<*>?), fieldId)
            }
            12 -> {
                return onChangeVmShowText((`object` as ObservableField<*>?), fieldId)
            }
            13 -> {
                return onChangeVmHint2Text((`object` as ObservableField<*>?), fieldId)
            }
        }
        return false
    }

    /**
     * Example: a change to the field held by enterNewPasswordText arrives as localFieldId 0 and
     * sets 0x1. On the next pass, 0xc001 is the only per-field mask containing 0x1, so only the
     * first hint text is refreshed.
     */
    private fun onChangeVmHint1Text(VmHint1Text: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPasswordNotLongerValidText(VmPasswordNotLongerValidText: ObservableField<*>?,
            fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPassword(VmPassword: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeVmHideText(VmHideText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeVmNewPasswordVisible(VmNewPasswordVisible: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeVmNewPasswordInputType(VmNewPasswordInputType: ObservableField<*>?,
            fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeVmResetEnabled(VmResetEnabled: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeVmHeaderText(VmHeaderText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeVmNewPassword(VmNewPassword: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPasswordInputType(VmPasswordInputType: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeVmResetButtonText(VmResetButtonText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeVmPasswordVisible(VmPasswordVisible: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangeVmShowText(VmShowText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeVmHint2Text(VmHint2Text: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Stores the view model and marks 0x4000, which every per-field mask includes, so every field
     * is re-read and re-registered against the new object. 23 is the variable id that setVariable
     * accepts.
     */
    override fun setViewModel(VM: FragmentResetPasswordViewModel?) {
        this.Vm = VM
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Accepts only variable id 23 and returns false for any other id, leaving the binding
     * unchanged.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (23 == variableId) {
            setViewModel(variable as FragmentResetPasswordViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Dispatches by the source id fixed in each ClickListener. Every branch does nothing while no
     * view model is set.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val vm = Vm
                if (vm != null) {
                    vm.cardClickEvent.setValue(null)
                }
            }
            2 -> {
                val vm = Vm
                if (vm != null) {
                    // Toggles the password visibility and switches between plain text (1) and hidden password (129) input
                    val visible = vm.isConfirmVisible
                    val current = visible.get()
                    // A null visibility stays null and is then treated as hidden. Example: true
                    // becomes false, isVisible is false, so confirmPasswordMaxLength becomes 129.
                    // Both field changes then reach onFieldChange and schedule a rebind.
                    visible.set(if (current != null) !current else null)
                    val isVisible = visible.get() == true
                    val inputType = vm.confirmPasswordMaxLength
                    if (isVisible) {
                        inputType.set(1)
                    } else {
                        inputType.set(129)
                    }
                }
            }
            3 -> {
                val vm = Vm
                if (vm != null) {
                    // Performs the same toggle as source id 2, applied to isPasswordVisible and
                    // passwordMaxLength, which drive editOldPassword and the clicked label.
                    val visible = vm.isPasswordVisible
                    val current = visible.get()
                    visible.set(if (current != null) !current else null)
                    val isVisible = visible.get() == true
                    val inputType = vm.passwordMaxLength
                    if (isVisible) {
                        inputType.set(1)
                    } else {
                        inputType.set(129)
                    }
                }
            }
            4 -> {
                val vm = Vm
                if (vm != null) {
                    // onSubmit runs before the payload is read, so whatever it sets on these
                    // fields is what gets sent.
                    vm.onSubmit()
                    val payload = JsonObject()
                    val params = DeviceUtils.getDeviceInfo()
                    // Device info entries go in first. A later addProperty with the same key
                    // replaces an entry, so the password, token, pinVerified and msisdn values
                    // added after this loop always win.
                    for (key in params.keys) {
                        payload.addProperty(key, params[key])
                    }
                    payload.addProperty("password", vm.confirmPassword.get())
                    payload.addProperty("token", vm.token.get())
                    payload.addProperty("pinVerified", vm.pinVerified.get())
                    payload.addProperty("msisdn", vm.msisdn.get())
                    // Exactly one of sqaToken or username is added, chosen by sqaFlow.
                    if (vm.sqaFlow.isTrue()) {
                        payload.addProperty("sqaToken", vm.sqaToken.get())
                    } else {
                        payload.addProperty("username", vm.username.get())
                    }
                    val liveData = vm.forgotUsernameLiveData
                    val url = AppUtils.getString(2132019562)
                    val api = LiveDataUtils.createApi(liveData,
                            ResultState.Loading(ForgotUsernameResponse()),
                            AuthApi::class.java, "create(...)") as AuthApi
                    // url!! throws NullPointerException when AppUtils.getString returns null,
                    // before anything is enqueued.
                    LiveDataUtils.enqueue(liveData, api.resetPassword(url!!, payload))
                }
            }
        }
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being set marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The values default to null, false or 0, and with no view model every read yields these.
        // safeUnbox turns a null Boolean or Int into false or 0.
        val vm = Vm
        var hint1TextValue: Any? = null
        var passwordValue: String? = null
        var newPasswordVisibleValue = false
        var newPasswordInputTypeValue = 0
        var resetEnabledValue = false
        var headerTextValue: Any? = null
        var newPasswordValue: String? = null
        var passwordInputTypeValue = 0
        var resetButtonTextValue: Any? = null
        var passwordVisibleValue = false
        var passwordNotLongerValidTextValue: Any? = null
        var hint2TextValue: Any? = null

        // 0xffff covers bits 0 to 15. The derived bits 0x10000 to 0x80000 can only be set inside
        // this block.
        if ((dirtyFlags and 0xffffL) != 0L) {
            if ((dirtyFlags and 0xc001L) != 0L) {
                val field = (vm?.enterNewPasswordText?.value as ObservableField<*>?)
                // Each block re-registers the field it reads under the same local id that
                // onFieldChange switches on. A new view model or a new field object is therefore
                // observed from this pass on.
                updateRegistration(0, field)
                hint1TextValue = field?.get()
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val field = (vm?.youCanResetText?.value as ObservableField<*>?)
                updateRegistration(1, field)
                passwordNotLongerValidTextValue = field?.get()
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val field = vm?.confirmPassword
                updateRegistration(2, field)
                passwordValue = field?.get()
            }
            // 0xd018 combines full rebind, new view model, the show label (0x1000),
            // isPasswordVisible (0x10) and the hide label (0x8). Reading isPasswordVisible then
            // sets 0x80000 when true or 0x40000 when false, which decides below which label is
            // fetched.
            val newPasswordVisibleDirty = dirtyFlags and 0xd018L
            if (newPasswordVisibleDirty != 0L) {
                val field = vm?.isPasswordVisible
                updateRegistration(4, field)
                newPasswordVisibleValue = ViewDataBinding.safeUnbox(field?.get())
                if (newPasswordVisibleDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (newPasswordVisibleValue) 0x80000L else 0x40000L
                }
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val field = vm?.passwordMaxLength
                updateRegistration(5, field)
                newPasswordInputTypeValue = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                val field = vm?.isSubmitEnabled
                updateRegistration(6, field)
                resetEnabledValue = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val field = (vm?.resetPasswordText?.value as ObservableField<*>?)
                updateRegistration(7, field)
                headerTextValue = field?.get()
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val field = vm?.newPassword
                updateRegistration(8, field)
                newPasswordValue = field?.get()
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val field = vm?.confirmPasswordMaxLength
                updateRegistration(9, field)
                passwordInputTypeValue = ViewDataBinding.safeUnbox(field?.get())
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                val field = (vm?.continueButtonText?.value as ObservableField<*>?)
                updateRegistration(10, field)
                resetButtonTextValue = field?.get()
            }
            // 0xd808 works the same way for isConfirmVisible (0x800), setting 0x20000 when visible
            // or 0x10000 when hidden.
            val passwordVisibleDirty = dirtyFlags and 0xd808L
            if (passwordVisibleDirty != 0L) {
                val field = vm?.isConfirmVisible
                updateRegistration(11, field)
                passwordVisibleValue = ViewDataBinding.safeUnbox(field?.get())
                if (passwordVisibleDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (passwordVisibleValue) 0x20000L else 0x10000L
                }
            }
            if ((dirtyFlags and 0xe000L) != 0L) {
                val field = (vm?.confirmNewPasswordText?.value as ObservableField<*>?)
                updateRegistration(13, field)
                hint2TextValue = field?.get()
            }
        }

        // Label shown while a password is visible
        var hideTextValue: Any? = null
        // 0xa0000 is either visible branch, so the hide label is fetched only if at least one
        // toggle shows its password. Example: a full rebind with isConfirmVisible true and
        // isPasswordVisible false sets 0x20000 and 0x40000, so both labels are fetched.
        if ((dirtyFlags and 0xa0000L) != 0L) {
            val field = vm?.hideText()
            updateRegistration(3, field)
            hideTextValue = field?.get()
        }
        // Label shown while a password is hidden
        var showTextValue: Any? = null
        // 0x50000 is either hidden branch, so the show label is fetched only if at least one
        // password is hidden.
        if ((dirtyFlags and 0x50000L) != 0L) {
            val field = vm?.showText()
            updateRegistration(12, field)
            showTextValue = field?.get()
        }
        val passwordToggleDirty = dirtyFlags and 0xd808L
        var passwordToggleText: Any? = null
        if (passwordToggleDirty != 0L) {
            // Label of the confirm toggle: the hide label while isConfirmVisible is true,
            // otherwise the show label.
            passwordToggleText = if (passwordVisibleValue) hideTextValue else showTextValue
        }
        val newPasswordToggleDirty = dirtyFlags and 0xd018L
        var newPasswordToggleText: Any? = null
        if (newPasswordToggleDirty != 0L) {
            // Label of the other toggle, chosen by isPasswordVisible in the same way.
            newPasswordToggleText = if (newPasswordVisibleValue) hideTextValue else showTextValue
        }

        // Only a full rebind attaches click listeners and text watchers, so a view model change
        // alone keeps the existing ones. The reset button goes through a throttled setter, while
        // the card and the two labels use plain listeners.
        if ((dirtyFlags and 0x8000L) != 0L) {
            cardReset.setOnClickListener(mCallback7)
            BindingAdapters.setClickListenerThrottled(btnResetPassword, mCallback10)
            TextBindingAdapters.setTextWatcher(editOldPassword, null, null, editOldPasswordTextAttrChanged)
            TextBindingAdapters.setTextWatcher(editRePassword, null, null, editRePasswordTextAttrChanged)
            tvResetPasswordLabelReturnLogin.setOnClickListener(mCallback9)
            tvResetPasswordTextFieldPasswordExtra.setOnClickListener(mCallback8)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            btnResetPassword.setEnabled(resetEnabledValue)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(btnResetPassword, resetButtonTextValue, null)
        }
        // The input type is applied only when getBuildSdkInt() is at least 3; the same guard
        // applies to editRePassword below.
        if ((dirtyFlags and 0xc020L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            editOldPassword.setInputType(newPasswordInputTypeValue)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            TextBindingAdapters.setText(editOldPassword, newPasswordValue)
        }
        if ((dirtyFlags and 0xc200L) != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            editRePassword.setInputType(passwordInputTypeValue)
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            TextBindingAdapters.setText(editRePassword, passwordValue)
        }
        // 0xc000 means full rebind or new view model. The progress binding then gets the current
        // vm, which may be null.
        if ((dirtyFlags and 0xc000L) != 0L) {
            mProgress.setViewModel(vm)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordHeader, headerTextValue, null)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordHint1, hint1TextValue, null)
        }
        if ((dirtyFlags and 0xe000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordHint2, hint2TextValue, null)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordLabelPasswordNotLongerValid, passwordNotLongerValidTextValue, null)
        }
        if (newPasswordToggleDirty != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordLabelReturnLogin, newPasswordToggleText, null)
        }
        if (passwordToggleDirty != 0L) {
            BindingAdapters.setTextWithRequiredMark(tvResetPasswordTextFieldPasswordExtra, passwordToggleText, null)
        }
        // Runs the included layout's pending bindings on every pass, even when none of this
        // binding's flags were set.
        executeBindingsOn(mProgress)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner down so the included binding observes with the same lifecycle.
        mProgress.setLifecycleOwner(lifecycleOwner)
    }
}
