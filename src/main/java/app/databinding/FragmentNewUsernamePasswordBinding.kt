/*
 * Binds a new username and password form to its view model through Android data binding. The
 * constructor maps the layout's 31 views into an array, clears their tags, links the included
 * progress layout and calls invalidateAll(). Each later pass of executeBindings() takes the dirty
 * bits under the lock, re-reads only the model fields whose bit is raised, and pushes them into
 * the inputs, labels and submit button. onFieldChange() and setViewModel() raise those bits, and
 * text watchers carry typed text back into the model. A submit click builds a JSON request from
 * device headers and form values, then enqueues it on the model's credentialsRequest.
 */
package app.databinding

import androidx.databinding.InverseBindingListener
import app.binding.callbacks.ActionDispatcher
import com.google.gson.JsonObject
import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import api2.AuthApi
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.VerifyOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.NewUsernamePasswordFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.di2.LiveDataUtils
import binding.ObservableValue

/**
 * Takes the view array from mapBindings(). The superclass gets the views at the slots listed here,
 * while slots 0, 8, 11, 14 to 17 and 26 are read in init. Each as-cast throws ClassCastException
 * if a slot holds another view type, and the nullable casts accept an absent view.
 */
class FragmentNewUsernamePasswordBinding private constructor(view: View, os: Array<Any?>) :
    NewUsernamePasswordFragmentBinding(
        null, view, os[1] as CardView?, os[25] as TypefacedButton?, os[5] as TypefacedEditText?,
        os[10] as TypefacedTextView?, os[12] as TypefacedTextView?, os[3] as TypefacedTextView?,
        os[2] as TypefacedTextView?, os[18] as TypefacedTextView?, os[7] as TypefacedTextView?,
        os[9] as TypefacedTextView?, os[19] as TypefacedTextView?, os[20] as TypefacedTextView?,
        os[21] as TypefacedTextView?, os[22] as TypefacedTextView?, os[23] as TypefacedTextView?,
        os[24] as TypefacedTextView?, os[4] as TypefacedTextView?, os[6] as TypefacedTextView?,
        os[13] as TypefacedTextView?
    ), OnClickHandler {

    companion object {
        @JvmField
        val includes = androidx.databinding.ViewDataBinding.IncludedLayouts(31)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            includes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(26), intArrayOf(2131558869))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(2131362345, 27)
            viewsWithIds.put(2131362329, 28)
            viewsWithIds.put(2131363495, 29)
            viewsWithIds.put(2131363196, 30)
        }
    }

    /**
     * Public entry point. mapBindings() walks the view tree and returns 31 slots, filled from
     * binding tags, from the include at slot 26 and from the ids above.
     */
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 31, includes, viewsWithIds))

    /**
     * Reverse binding for usernameInput: it reads the current text and writes it into
     * usernameField, and with no model nothing is written. That write reaches onFieldChange(18),
     * which sets bit 18 (0x40000), so the next pass re-reads usernameField and calls setText on
     * usernameInput.
     */
    val usernameTextAttrChanged = InverseBindingListener {
        viewModel?.usernameField?.set(app.util2.TextBindingAdapters.getTextString(usernameInput))
    }
    /**
     * Installed as the text watcher listener of confirmPasswordInput in executeBindings();
     * passwordTextAttrChanged below plays the same part for passwordInput.
     */
    val confirmPasswordTextAttrChanged = MultiCallback(this, 3)
    val passwordTextAttrChanged = ActionDispatcher(this, 6)
    /**
     * Starts with every bit set, but invalidateAll() at the end of init replaces that with the full-rebind bit
     * alone.
     */
    var dirtyFlags: Long = -1L
    /**
     * Binding of the included progress layout at slot 26. It is nullable by type, but
     * executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() all
     * dereference it with !!, so the layout must contain the include.
     */
    val progressLayout: BaseViewModelBinding?
    val confirmPasswordInput: TypefacedEditText
    val usernameTip1Text: TypefacedTextView
    val usernameTip2Text: TypefacedTextView
    val usernameTip3Text: TypefacedTextView
    val usernameTip4Text: TypefacedTextView
    val passwordInput: TypefacedEditText
    /**
     * Both listeners are created in init with this binding and ids 1 and 2, which match the two
     * branches of onClick(): id 1 goes on cardView and id 2 on submitButton.
     */
    val clickListener: ClickListener
    val otpListener: ClickListener

    init {
        // Tags the layout wrote for binding are cleared once the views are mapped, so the views
        // keep no leftover tag.
        cardView.setTag(null)
        submitButton.setTag(null)
        usernameInput.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // Links the nested binding to this one as its container. This happens before
        // invalidateAll() below, which touches progressLayout.
        progressLayout = os[26] as BaseViewModelBinding?
        if (progressLayout != null) {
            progressLayout.containingBinding = this
        }
        confirmPasswordInput = os[11] as TypefacedEditText
        confirmPasswordInput.setTag(null)
        usernameTip1Text = os[14] as TypefacedTextView
        usernameTip1Text.setTag(null)
        usernameTip2Text = os[15] as TypefacedTextView
        usernameTip2Text.setTag(null)
        usernameTip3Text = os[16] as TypefacedTextView
        usernameTip3Text.setTag(null)
        usernameTip4Text = os[17] as TypefacedTextView
        usernameTip4Text.setTag(null)
        passwordInput = os[8] as TypefacedEditText
        passwordInput.setTag(null)
        label1.setTag(null)
        label2.setTag(null)
        label3.setTag(null)
        label4.setTag(null)
        label5.setTag(null)
        label6.setTag(null)
        label7.setTag(null)
        label8.setTag(null)
        label9.setTag(null)
        label10.setTag(null)
        label11.setTag(null)
        label12.setTag(null)
        label13.setTag(null)
        label14.setTag(null)
        label15.setTag(null)
        label16.setTag(null)
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        otpListener = ClickListener(this, 2)
        // Must stay last, because it needs progressLayout assigned and it drives the first pass
        // that installs listeners and reads every field.
        invalidateAll()
    }

    /**
     * Only variable id 23, the view model, is accepted. Returning false for any other id tells the
     * caller the variable does not belong to this layout. A value of another type throws
     * ClassCastException on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (23 == variableId) {
            setViewModel(variable as NewUsernamePasswordFragmentViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setViewModel(viewModel: NewUsernamePasswordFragmentViewModel?) {
        // The model is stored before the dirty bit is raised, so the pass triggered by requestRebind() sees
        // the new model.
        this.viewModel = viewModel
        synchronized(this) {
            // 0x2000000 is 1 shl 25. Every field mask in executeBindings() includes it, so a new model re-reads
            // all 25 fields and rebinds the progress layout.
            dirtyFlags = dirtyFlags or 0x2000000L
        }
        // Uses the same id 23 as setVariable(), then schedules a pass.
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Called back by the two ClickListener instances. A null model makes both branches do nothing,
     * and any viewId other than 1 or 2 is ignored.
     */
    override fun onClick(viewId: Int, view: View?) {
        if (viewId != 1) {
            if (viewId == 2) {
                val model = viewModel
                if (model != null) {
                    // Model state is reset before the request is built and sent.
                    model.resetState()
                    val payload = JsonObject()
                    val userCreation = JsonObject()
                    // Each device header becomes a string property, and a non-String value throws
                    // ClassCastException. Example: headers {x-consumer-txn-id: t1, k: v} give the
                    // payload {x-consumer-txn-id: t1, userCreation: {k: v}, otpVerification:
                    // {...}}.
                    val headers = DeviceUtils.getDeviceInfo()
                    // The transaction id header goes at the top level, all other headers under "userCreation"
                    for (key in headers.keys as Set<String>) {
                        if (key == "x-consumer-txn-id") {
                            payload.addProperty(key, headers[key] as String?)
                            continue
                        }
                        userCreation.addProperty(key, headers[key] as String?)
                    }
                    payload.add("userCreation", userCreation)
                    val otpVerification = JsonObject()
                    // The seven otpVerification properties copy model values under the names
                    // written here. The last two come from the live username and password fields.
                    otpVerification.addProperty("userExists", model.isUsernameValid)
                    otpVerification.addProperty("isUsernamePasswordSet", model.isPasswordValid)
                    otpVerification.addProperty("msisdn", model.usernameValue)
                    otpVerification.addProperty("token", model.passwordValue)
                    otpVerification.addProperty("email", model.confirmPasswordValue)
                    otpVerification.addProperty("username", model.usernameField.get() as String?)
                    otpVerification.addProperty("password", model.passwordField.get() as String?)
                    payload.add("otpVerification", otpVerification)
                    // createService receives this target and a Loading state wrapping an empty
                    // VerifyOTPResponse. The resulting call is then enqueued against the same
                    // target.
                    val credentialsRequest = model.credentialsRequest
                    val url = AppUtils.getBaseUrl(2132019484)
                    val api = LiveDataUtils.createService(
                        credentialsRequest,
                        ResultState.Loading(VerifyOTPResponse()),
                        AuthApi::class.java,
                        "create(...)"
                    ) as AuthApi
                    // url!! throws NullPointerException if getBaseUrl() returns null, so no
                    // request is sent in that case.
                    LiveDataUtils.enqueue(credentialsRequest, api.verifyOtpUnsigned(url!!, payload))
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                // The card click only clears resultEvent.
                model.resultEvent.setValue(null)
            }
        }
    }

    override fun executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits. The next pass picks it up instead of losing it.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // With no model every field reads as null and formValid stays false, so the submit button
        // ends up disabled.
        val model = viewModel
        var confirmPasswordStatusValue: Any? = null
        var passwordTipsValue: Any? = null
        var passwordTip6Value: Any? = null
        var usernameLabelValue: Any? = null
        var usernameTip3Value: Any? = null
        var passwordTip2Value: Any? = null
        var formValid = false
        var usernameTipsValue: Any? = null
        var subheadingValue: Any? = null
        var usernameTip4Value: Any? = null
        var usernameStatusValue: Any? = null
        var submitLabelValue: Any? = null
        var passwordTip5Value: Any? = null
        var passwordTip1Value: Any? = null
        var headingValue: Any? = null
        var passwordStatusValue: Any? = null
        var confirmPasswordValue: String? = null
        var usernameTip1Value: Any? = null
        var usernameValue: String? = null
        var passwordLabelValue: Any? = null
        var passwordTip4Value: Any? = null
        var confirmPasswordLabelValue: Any? = null
        var passwordValue: String? = null
        var usernameTip2Value: Any? = null
        var passwordTip3Value: Any? = null
        // Bits 0..24 belong to the observed view model fields, 0x2000000 to the view model itself
        if ((dirty and 0x7ffffffL) != 0L) {
            // Each mask is the field's own bit plus bit 25 (new model) and bit 26 (full rebind).
            // Example: usernameField changes and onFieldChange(18) sets 0x40000. Since 0x40000 and
            // 0x6040000 is nonzero, only that block and its setText below run.
            if ((dirty and 0x6000001L) != 0L) {
                val field = model?.confirmPasswordStatus
                // updateRegistration ties the observer slot to the field the model now holds,
                // replacing any earlier one, and a null field removes the registration. The slot
                // index is the bit that onFieldChange() later sets.
                updateRegistration(0, field)
                confirmPasswordStatusValue = field?.get()
            }
            if ((dirty and 0x6000002L) != 0L) {
                // Fields read through .value are cast to ObservableValue, and a held value of
                // another type throws ClassCastException.
                val field = model?.passwordTips?.value as ObservableValue<*>?
                updateRegistration(1, field)
                passwordTipsValue = field?.get()
            }
            if ((dirty and 0x6000004L) != 0L) {
                val field = model?.passwordTip6?.value as ObservableValue<*>?
                updateRegistration(2, field)
                passwordTip6Value = field?.get()
            }
            if ((dirty and 0x6000008L) != 0L) {
                val field = model?.usernameLabel?.value as ObservableValue<*>?
                updateRegistration(3, field)
                usernameLabelValue = field?.get()
            }
            if ((dirty and 0x6000010L) != 0L) {
                val field = model?.usernameTip3?.value as ObservableValue<*>?
                updateRegistration(4, field)
                usernameTip3Value = field?.get()
            }
            if ((dirty and 0x6000020L) != 0L) {
                val field = model?.passwordTip2?.value as ObservableValue<*>?
                updateRegistration(5, field)
                passwordTip2Value = field?.get()
            }
            if ((dirty and 0x6000040L) != 0L) {
                val field = model?.isFormValid
                updateRegistration(6, field)
                // safeUnbox turns a null Boolean into false.
                formValid = androidx.databinding.ViewDataBinding.safeUnbox(field?.get() as Boolean?)
            }
            if ((dirty and 0x6000080L) != 0L) {
                val field = model?.usernameTips?.value as ObservableValue<*>?
                updateRegistration(7, field)
                usernameTipsValue = field?.get()
            }
            if ((dirty and 0x6000100L) != 0L) {
                val field = model?.usernamePasswordSubheading?.value as ObservableValue<*>?
                updateRegistration(8, field)
                subheadingValue = field?.get()
            }
            if ((dirty and 0x6000200L) != 0L) {
                val field = model?.usernameTip4?.value as ObservableValue<*>?
                updateRegistration(9, field)
                usernameTip4Value = field?.get()
            }
            if ((dirty and 0x6000400L) != 0L) {
                val field = model?.usernameStatus
                updateRegistration(10, field)
                usernameStatusValue = field?.get()
            }
            if ((dirty and 0x6000800L) != 0L) {
                // The submit label comes from a method call rather than a property, and it is
                // registered like the others.
                val field = model?.continueText()
                updateRegistration(11, field)
                submitLabelValue = field?.get()
            }
            if ((dirty and 0x6001000L) != 0L) {
                val field = model?.passwordTip5?.value as ObservableValue<*>?
                updateRegistration(12, field)
                passwordTip5Value = field?.get()
            }
            if ((dirty and 0x6002000L) != 0L) {
                val field = model?.passwordTip1?.value as ObservableValue<*>?
                updateRegistration(13, field)
                passwordTip1Value = field?.get()
            }
            if ((dirty and 0x6004000L) != 0L) {
                val field = model?.usernamePasswordHeading?.value as ObservableValue<*>?
                updateRegistration(14, field)
                headingValue = field?.get()
            }
            if ((dirty and 0x6008000L) != 0L) {
                val field = model?.passwordStatus
                updateRegistration(15, field)
                passwordStatusValue = field?.get()
            }
            if ((dirty and 0x6010000L) != 0L) {
                val field = model?.confirmPasswordField
                updateRegistration(16, field)
                confirmPasswordValue = field?.get() as String?
            }
            if ((dirty and 0x6020000L) != 0L) {
                val field = model?.usernameTip1?.value as ObservableValue<*>?
                updateRegistration(17, field)
                usernameTip1Value = field?.get()
            }
            if ((dirty and 0x6040000L) != 0L) {
                val field = model?.usernameField
                updateRegistration(18, field)
                usernameValue = field?.get() as String?
            }
            if ((dirty and 0x6080000L) != 0L) {
                val field = model?.passwordLabel?.value as ObservableValue<*>?
                updateRegistration(19, field)
                passwordLabelValue = field?.get()
            }
            if ((dirty and 0x6100000L) != 0L) {
                val field = model?.passwordTip4?.value as ObservableValue<*>?
                updateRegistration(20, field)
                passwordTip4Value = field?.get()
            }
            if ((dirty and 0x6200000L) != 0L) {
                val field = model?.confirmPasswordLabel?.value as ObservableValue<*>?
                updateRegistration(21, field)
                confirmPasswordLabelValue = field?.get()
            }
            if ((dirty and 0x6400000L) != 0L) {
                val field = model?.passwordField
                updateRegistration(22, field)
                passwordValue = field?.get() as String?
            }
            if ((dirty and 0x6800000L) != 0L) {
                val field = model?.usernameTip2?.value as ObservableValue<*>?
                updateRegistration(23, field)
                usernameTip2Value = field?.get()
            }
            if ((dirty and 0x7000000L) != 0L) {
                // passwordTip3 sits at bit 24 (0x1000000), the highest field bit, so its mask is
                // 0x7000000.
                val field = model?.passwordTip3?.value as ObservableValue<*>?
                updateRegistration(24, field)
                passwordTip3Value = field?.get()
            }
        }
        // Bit 26 is set only by invalidateAll(). Listeners are therefore attached once per full rebind, not on
        // every model change, because they route through this binding and do not depend on the
        // model.
        if ((dirty and 0x4000000L) != 0L) {
            cardView.setOnClickListener(clickListener)
            BindingAdapters.setClickListenerThrottled(submitButton, otpListener)
            app.util2.TextBindingAdapters.setTextWatcher(usernameInput, null, null, usernameTextAttrChanged)
            app.util2.TextBindingAdapters.setTextWatcher(confirmPasswordInput, null, null, confirmPasswordTextAttrChanged)
            app.util2.TextBindingAdapters.setTextWatcher(passwordInput, null, null, passwordTextAttrChanged)
        }
        // Each update below uses the same mask as the read above it, so a view is written only in
        // a pass that read its value. Locals left null by unread fields never reach the views.
        if ((dirty and 0x6000040L) != 0L) {
            submitButton.setEnabled(formValid)
        }
        if ((dirty and 0x6000800L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, submitLabelValue, null)
        }
        if ((dirty and 0x6040000L) != 0L) {
            app.util2.TextBindingAdapters.setText(usernameInput, usernameValue)
        }
        if ((dirty and 0x6000000L) != 0L) {
            // The mask holds bits 25 and 26 only, so the nested layout gets the model on a new
            // model or a full rebind, not on field changes.
            progressLayout!!.setViewModel(model)
        }
        if ((dirty and 0x6010000L) != 0L) {
            app.util2.TextBindingAdapters.setText(confirmPasswordInput, confirmPasswordValue)
        }
        if ((dirty and 0x6020000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(usernameTip1Text, usernameTip1Value, null)
        }
        if ((dirty and 0x6800000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(usernameTip2Text, usernameTip2Value, null)
        }
        if ((dirty and 0x6000010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(usernameTip3Text, usernameTip3Value, null)
        }
        if ((dirty and 0x6000200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(usernameTip4Text, usernameTip4Value, null)
        }
        if ((dirty and 0x6400000L) != 0L) {
            app.util2.TextBindingAdapters.setText(passwordInput, passwordValue)
        }
        if ((dirty and 0x6200000L) != 0L) {
            // The three field labels (label1, label6, label14) pass TRUE as the last argument,
            // while every other text passes null.
            BindingAdapters.setTextWithRequiredMark(label1, confirmPasswordLabelValue, java.lang.Boolean.TRUE)
        }
        if ((dirty and 0x6000001L) != 0L) {
            // Status labels get their visibility from the value before the text is set.
            BindingAdapters.setVisibilityFromValue(label2, confirmPasswordStatusValue)
            BindingAdapters.setTextWithRequiredMark(label2, confirmPasswordStatusValue, null)
        }
        if ((dirty and 0x6000100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label3, subheadingValue, null)
        }
        if ((dirty and 0x6004000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label4, headingValue, null)
        }
        if ((dirty and 0x6000002L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label5, passwordTipsValue, null)
        }
        if ((dirty and 0x6080000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label6, passwordLabelValue, java.lang.Boolean.TRUE)
        }
        if ((dirty and 0x6008000L) != 0L) {
            BindingAdapters.setVisibilityFromValue(label7, passwordStatusValue)
            BindingAdapters.setTextWithRequiredMark(label7, passwordStatusValue, null)
        }
        if ((dirty and 0x6002000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label8, passwordTip1Value, null)
        }
        if ((dirty and 0x6000020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label9, passwordTip2Value, null)
        }
        if ((dirty and 0x7000000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label10, passwordTip3Value, null)
        }
        if ((dirty and 0x6100000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label11, passwordTip4Value, null)
        }
        if ((dirty and 0x6001000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label12, passwordTip5Value, null)
        }
        if ((dirty and 0x6000004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label13, passwordTip6Value, null)
        }
        if ((dirty and 0x6000008L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label14, usernameLabelValue, java.lang.Boolean.TRUE)
        }
        if ((dirty and 0x6000400L) != 0L) {
            BindingAdapters.setVisibilityFromValue(label15, usernameStatusValue)
            BindingAdapters.setTextWithRequiredMark(label15, usernameStatusValue, null)
        }
        if ((dirty and 0x6000080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(label16, usernameTipsValue, null)
        }
        // Runs on every pass, even when no bit of this binding was set. That way changes queued in
        // the progress layout are applied after its model is set above.
        executeBindingsOn(progressLayout!!)
    }

    /**
     * Reports pending work if this binding has any bit set or the nested binding has its own.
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
            // 67108864 is 0x4000000, which is bit 26 alone. Every mask in executeBindings()
            // includes that bit, so this one value forces every block to run.
            dirtyFlags = 67108864L
        }
        // The nested layout is invalidated too, before the pass that will execute it is scheduled.
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only slots 0 to 24 are field observers; any other slot is left unhandled.
        if (localFieldId < 0 || localFieldId > 24) {
            return false
        }
        // Throws ClassCastException if the changed object is not an ObservableField.
        obj as androidx.databinding.ObservableField<*>?
        if (fieldId != 0) {
            return false
        }
        // Each observed field owns the dirty bit at its own index
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl localFieldId)
        }
        // Returning true reports the change, so the base class schedules a rebind.
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded to the nested binding so both bindings observe with the same owner.
        progressLayout!!.setLifecycleOwner(lifecycleOwner)
    }
}
