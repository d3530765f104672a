/*
 * Binds an email-or-phone entry screen to its view model. Eight LiveData values drive the email
 * field, the submit button, three text views and an included progress layout, and two click
 * callbacks route back into onClick. Setters and LiveData changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes those bits and updates only the views whose bits
 * are set. A submit click either asks OtpRequests for a forgot-password OTP or builds a JSON body
 * and enqueues an AuthApi call, and both paths pass in the view model's result LiveData. The
 * included progress binding follows this one's view model, lifecycle, invalidation and execution.
 */
package app.databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.databinding.input.InputFieldState
import callback.ClickListener
import callback.OnClickHandler
import app.di2.LiveDataUtils
import api2.AuthApi
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.gson.JsonObject
import otp.OtpRequests

/**
 * Slot 0 of the mapped views is the root layout and slot 7 is the included progress binding. Slots
 * 1 to 6 feed the superclass's card, button, field and three text views in the order shown, so a
 * layout change that moves a binding tag must move the index here too.
 */
class EnterEmailOrPhoneOtpBinding private constructor(view: View, bindings: Array<Any?>) :
    EnterEmailOrPhoneForOtpBinding(
        null, view,
        bindings[1] as CardView,
        bindings[6] as TypefacedButton,
        bindings[5] as TypefacedEditText,
        bindings[4] as TypefacedTextView,
        bindings[3] as TypefacedTextView,
        bindings[2] as TypefacedTextView
    ),
    OnClickHandler {
    /**
     * Handed to the email field's text watcher when a full rebind runs, so edits in the field flow
     * back through it.
     */
    val mInputCallback = InputFieldState(this, 4)
    // bits 0x1-0x80: view model fields changed, 0x100: view model set, 0x200: full rebind
    var mDirtyFlags = -1L
    /**
     * Binding for the included progress layout at slot 7. It receives this binding's view model,
     * lifecycle owner, invalidation and pending-binding checks.
     */
    val includeProgress: BaseViewModelBinding?
    // listeners
    val mCallback1: ClickListener
    /**
     * mCallback1 carries source id 1 and this one carries id 2. onClick tells the card click from
     * the submit click by that id.
     */
    val mCallback2: ClickListener

    /**
     * Maps 8 view slots from the inflated tree, resolving the progress include through sIncludes,
     * then hands them to the private constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 8, sIncludes, null))

    init {
        // Each bound view's layout tag is cleared once mapBindings has used it to find the view.
        cardView.setTag(null)
        submitButton.setTag(null)
        emailField.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        includeProgress = bindings[7] as BaseViewModelBinding?
        if (includeProgress != null) {
            // With the containing binding set, a rebind requested by the include is forwarded up
            // to this binding, so both bind in one pass.
            includeProgress.containingBinding = this
        }
        titleText.setTag(null)
        subtitleText.setTag(null)
        errorText.setTag(null)
        // Marks the root view as belonging to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(view)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        // Runs last, after both callbacks exist, because the full-rebind pass it schedules
        // attaches them to the card and the button.
        invalidateAll()
    }

    /**
     * Only id 23 is accepted, and it is routed to setViewModel. Any other id returns false, so the
     * caller knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (23 == variableId) {
            setViewModel(variable as EnterEmailOrPhoneForOTPFragmentViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x100 falls inside every field mask in executeBindings (0x301 through 0x380). The next
     * pass therefore re-reads all eight LiveData values from the new view model and moves each
     * observer registration onto them, and the 0x300 check passes the view model to the progress
     * include.
     */
    override fun setViewModel(viewModel: EnterEmailOrPhoneForOTPFragmentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Source 1 is cardView and source 2 is submitButton. Any other id does nothing, and so does
     * either click while no view model is set.
     */
    override fun onClick(sourceId: Int, view: View?) {
        // Holds the trimmed email only on the non-forgot-password branch. It stays null if the
        // view model's email value is null.
        var trimmedEmail: String? = null
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Logged before the flow type is checked, so both submit paths record it.
                    AnalyticsUtils.logEvent("onboarding_email_id_entered")
                    val msisdn = viewModel.customerIdValue
                    val flowType = viewModel.flowType
                    val response = viewModel.resultStateLiveData
                    var emailId = ""
                    // The forgot-password flow sends whatever getEmailOrPhone returns, untrimmed.
                    // If that is null it falls back to emailId, which nothing on this branch has
                    // assigned.
                    if (flowType == EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS) {
                        val input = viewModel.getEmailOrPhone()
                        OtpRequests.sendForgotPasswordOtp(response, input ?: emailId)
                    } else {
                        val email = viewModel.emailLiveData.value as String?
                        if (email != null) {
                            // Leading and trailing whitespace is removed, so a value of "  user  "
                            // is sent as "user".
                            trimmedEmail = email.trim()
                        }
                        if (trimmedEmail != null) {
                            emailId = trimmedEmail
                        }
                        val otpMode = viewModel.tokenValue
                        val url = AppUtils.getString(2132019585)
                        val params = JsonObject()
                        val headers = DeviceUtils.getDeviceInfo()
                        // Every device-info entry becomes a string property of the body. A null
                        // value becomes a JSON null, since Gson's addProperty stores a null string
                        // that way.
                        for (key in headers.keys as Set<String>) {
                            params.addProperty(key, headers[key] as String?)
                        }
                        // The form values are added after the device entries, and JsonObject keeps
                        // one value per key, so a device entry with the same key is replaced.
                        params.addProperty("msisdn", msisdn)
                        params.addProperty("emailId", emailId)
                        params.addProperty("otpMode", otpMode)
                        // Adding this key again ensures the body always contains it. If device
                        // info lacks the key, it is sent as a JSON null.
                        params.addProperty("x-consumer-txn-id", headers["x-consumer-txn-id"] as String?)
                        // Both createService and enqueue receive the view model's result LiveData.
                        // createService is also given a Loading state that wraps an empty
                        // SendCommonOTPResponse.
                        val api = LiveDataUtils.createService(
                            response,
                            ResultState.Loading(SendCommonOTPResponse()),
                            AuthApi::class.java,
                            "create(...)"
                        ) as AuthApi
                        LiveDataUtils.enqueue(response, api.sendCommonOtp(url, params))
                    }
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                // A card click only posts null to otpSentEvent. The observers of that event decide
                // what follows.
                viewModel.otpSentEvent.setValue(null)
            }
        }
    }

    override fun executeBindings() {
        // The flags are taken and reset under the lock. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass rather than lost.
        val dirtyFlags = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val email: String?
        val timer: Any?
        val inputType: Int
        val resendCount: Any?
        val submitLabel: Any?
        val maxLength: Int?
        val otpAttempts: Any?
        val emailValid: Boolean
        // 0x3ff covers the eight field bits plus the view-model and full-rebind bits. When none is
        // set, every value keeps its default and no apply step below runs. For example, if only
        // isEmailValidLiveData changed, the flags are 0x4: just the 0x304 branch re-reads a value,
        // and only submitButton.setEnabled runs.
        if ((0x3ffL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val emailField = viewModel?.emailLiveData
                // updateRegistration ties local id 0 to this LiveData and drops any observer on a
                // previous one, so onFieldChange later receives id 0 for email changes. Ids 1 to 7
                // below follow the same pattern.
                updateRegistration(0, emailField)
                email = emailField?.value as String?
            } else {
                email = null
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                val otpAttemptsField = viewModel?.otpAttemptsLiveData
                updateRegistration(1, otpAttemptsField)
                otpAttempts = otpAttemptsField?.value
            } else {
                otpAttempts = null
            }
            if ((dirtyFlags and 0x304L) != 0L) {
                val emailValidField = viewModel?.isEmailValidLiveData
                updateRegistration(2, emailValidField)
                // safeUnbox turns a missing view model or a null value into false, which leaves
                // the submit button disabled.
                emailValid = ViewDataBinding.safeUnbox(emailValidField?.value as Boolean?)
            } else {
                emailValid = false
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val timerField = viewModel?.timerLiveData
                updateRegistration(3, timerField)
                timer = timerField?.value
            } else {
                timer = null
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                val inputTypeField = viewModel?.visibilityLiveData
                updateRegistration(4, inputTypeField)
                // visibilityLiveData supplies the field's input type, and a null value becomes 0.
                inputType = ViewDataBinding.safeUnbox(inputTypeField?.value as Int?)
            } else {
                inputType = 0
            }
            if ((dirtyFlags and 0x320L) != 0L) {
                val resendCountField = viewModel?.resendCountLiveData
                updateRegistration(5, resendCountField)
                resendCount = resendCountField?.value
            } else {
                resendCount = null
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                // continueText() is called on each pass that needs the label, and the LiveData it
                // returns is the one that gets registered.
                val submitLabelField = viewModel?.continueText()
                updateRegistration(6, submitLabelField)
                submitLabel = submitLabelField?.value
            } else {
                submitLabel = null
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                val maxLengthField = viewModel?.progressLiveData
                updateRegistration(7, maxLengthField)
                maxLength = maxLengthField?.value as Int?
            } else {
                maxLength = null
            }
        } else {
            email = null
            emailValid = false
            otpAttempts = null
            timer = null
            inputType = 0
            resendCount = null
            submitLabel = null
            maxLength = null
        }
        // The listeners and the text watcher are attached only on a full rebind, because they do
        // not depend on view-model values.
        if ((0x200L and dirtyFlags) != 0L) {
            cardView.setOnClickListener(mCallback1)
            BindingAdapters.setClickListenerThrottled(submitButton, mCallback2)
            TextBindingAdapters.setTextWatcher(emailField, null, null, mInputCallback)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            submitButton.setEnabled(emailValid)
        }
        if ((0x340L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, submitLabel, null)
        }
        if ((0x380L and dirtyFlags) != 0L) {
            BindingAdapters.setInputMaxLength(emailField, maxLength)
        }
        if ((0x310L and dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 3) {
            emailField.setInputType(inputType)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextBindingAdapters.setText(emailField, email)
        }
        // 0x300 means the view model was replaced or a full rebind is due. A LiveData change alone
        // does not push the view model to the include again.
        if ((0x300L and dirtyFlags) != 0L) {
            includeProgress!!.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, timer, true)
        }
        if ((0x320L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleText, resendCount, null)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(errorText, otpAttempts, null)
        }
        // The include's own pending bindings run after this binding's views, on every pass.
        executeBindingsOn(includeProgress!!)
    }

    /**
     * Reports pending work if this binding has dirty bits or the progress include does. The lock
     * is released before the include is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeProgress!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags rather than ORing into them. 0x200 alone still matches every 0x3xx mask,
     * so the next pass re-reads all values and re-attaches the listeners. The include is
     * invalidated too, so both redraw together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        includeProgress!!.invalidateAll()
        requestRebind()
    }

    /**
     * Maps local id n, as set by updateRegistration, to bit 1 shl n; for example, id 5 (resend
     * count) sets 0x20. Only fieldId 0 counts as a change. Other field ids, and local ids above 7,
     * return false and mark nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Forwarded so the include observes its LiveData with the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeProgress!!.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Describes the 8 slots, including one include: the layout named progress_layout sits
         * inside the root view at slot 0 and is bound into slot 7.
         */
        val sIncludes: IncludedLayouts = IncludedLayouts(8)

        init {
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(7), intArrayOf(2131558869))
        }
    }
}
