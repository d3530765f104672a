/*
 * Binds an email OTP verification screen with an OTP view, emailText (showing the resend label), a
 * status text, a submit button, and included header and progress layouts, all driven by
 * SCEmailValidationViewModel. Five view-model observables are registered as local fields 0 to 4,
 * and the included inputLayout reports as field 5. Each change sets its own dirty bit, and
 * executeBindings re-reads only the affected observables and updates the matching views. Submit
 * (callback 1) builds an SCVerifyOTPEmailRequest and enqueues the update or create verify call
 * into verifyResponse. emailText (callback 2) calls sendOtp. otpListener is attached once as
 * otpView's text watcher.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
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
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyOTPEmailRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.SCVerifyOTPEmailResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCEmailValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.mukesh.OtpView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.databinding.input.InputFieldState
import app.di2.LiveDataUtils
import app.util2.TextBindingAdapters
import java.util.UUID

class EmailValidationBinding private constructor(
    view: View, os: Array<Any?>
) : SCEmailValidationBinding(
    null, view,
    os[6] as BvnNinValidationBinding2,
    os[3] as OtpView,
    os[4] as TypefacedTextView,
    os[5] as TypefacedTextView,
    os[1] as TypefacedButton
), OnClickHandler {

    /**
     * The bits are 0x1 submitEnabled, 0x2 otpInput, 0x4 submitLabel, 0x8 errorMessage5, 0x10
     * resendLabel, 0x20 inputLayout child, 0x40 view model and 0x80 full invalidation.
     */
    var dirtyFlags: Long = -1
    /**
     * This is the progress_layout include placed in slot 7 by the includes table.
     */
    val progressLayout: BaseViewModelBinding = os[7] as BaseViewModelBinding
    /**
     * Created in init with id 9 and handed to setTextWatcher for otpView on full invalidation.
     */
    val otpListener: InputFieldState

    // listeners
    val verifyCallback: ClickListener
    /**
     * Both callbacks are routed to the same onClick and are told apart by their source ids, 1 and
     * 2.
     */
    val resendCallback: ClickListener

    /**
     * Nine slots are filled using both the includes table and sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 9, includes, sViewsWithIds))

    init {
        this.inputLayout.containingBinding = this
        this.otpView.tag = null
        this.emailText.tag = null
        this.statusText.tag = null
        this.submitButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.progressLayout.containingBinding = this
        (os[2] as ConstraintLayout).tag = null
        setRootTag(view)
        otpListener = InputFieldState(this, 9)
        verifyCallback = ClickListener(this, 1)
        resendCallback = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Pending if this binding or either included child still has unapplied changes.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (inputLayout.hasPendingBindings()) return true
        if (progressLayout.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // 0x80 lies in every mask below, so a full invalidation rewrites every view and
        // re-attaches the listeners.
        synchronized(this) { dirtyFlags = 0x80L }
        inputLayout.invalidateAll()
        progressLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Ids 0 to 4 match the updateRegistration slots used in executeBindings, and id 5 is the
        // included inputLayout. Unknown ids return false.
        when (localFieldId) {
            0 -> return onChangeViewModelSubmitEnabled(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelOtpInput(`object` as ObservableValue<*>?, fieldId)
            2 -> return onChangeViewModelSubmitLabel(`object` as ObservableValue<*>?, fieldId)
            3 -> return onChangeViewModelErrorMessage5(`object` as ObservableValue<*>?, fieldId)
            4 -> return onChangeViewModelResendLabel(`object` as ObservableValue<*>?, fieldId)
            5 -> return onChangeInputLayout(`object` as BvnNinValidationBinding2?, fieldId)
        }
        return false
    }

    /**
     * Each handler reacts only to fieldId 0, the "all properties" id, and ORs in a single bit, so
     * several changes before a pass merge into one rebind.
     */
    private fun onChangeViewModelSubmitEnabled(viewModelSubmitEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelOtpInput(viewModelOtpInput: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelSubmitLabel(viewModelSubmitLabel: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelErrorMessage5(viewModelErrorMessage5: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    private fun onChangeViewModelResendLabel(viewModelResendLabel: ObservableValue<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    private fun onChangeInputLayout(inputLayout: BvnNinValidationBinding2?, fieldId: Int): Boolean {
        if (fieldId != 0) return false
        // Bit 0x20 is outside every executeBindings mask. The child refreshes itself through
        // executeBindingsOn.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Both children get the same owner so that their LiveData observations follow this screen.
        inputLayout.setLifecycleOwner(lifecycleOwner)
        progressLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any id other than 23 is rejected so the caller can try other bindings.
        if (23 != variableId) return false
        setViewModel(variable as SCEmailValidationViewModel?)
        return true
    }

    override fun setViewModel(viewModel: SCEmailValidationViewModel?) {
        this.viewModel = viewModel
        // Bit 0x40 appears in all the view-model masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0), so a
        // new view model re-reads every observable.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun onClick(sourceId: Int, callbackId: View) {
        // Clicks made before a view model is bound are ignored for both callbacks.
        val viewModel = viewModel ?: return
        // 1: verify the OTP, 2: resend it
        when (sourceId) {
            1 -> {
                val request = SCVerifyOTPEmailRequest()
                // The stored registered number is used, with "" when no value is stored.
                request.msisdn = PrefUtils.getAppString("airtelappregisterednumber", "")
                request.clientDeviceId = viewModel.email
                // A null OTP is sent as an empty string.
                request.otp = viewModel.otpInput.value as String? ?: ""
                request.emailId = viewModel.emailId
                // The stored token is the fallback. For example, when isCreateFlow is false and
                // walletUpdateRequest has no token, the stored value is sent.
                var walletToken = PrefUtils.getAppString("smartcash_wallet_token", "")
                val createFlow = viewModel.isCreateFlow
                val tokenFlowValue = createFlow.value
                if (tokenFlowValue != null && tokenFlowValue != true) {
                    val updateToken = viewModel.walletUpdateRequest.walletToken
                    if (updateToken != null) {
                        walletToken = updateToken
                    }
                } else {
                    val createToken = viewModel.walletCreateRequest.walletToken
                    if (createToken != null) {
                        walletToken = createToken
                    }
                }
                request.walletToken = walletToken
                // The flag is read again to pick the endpoint: false calls
                // verifyEmailOtpForUpdate, while null or true calls verifyEmailOtp.
                val requestFlowValue = createFlow.value
                val response = viewModel.verifyResponse
                if (requestFlowValue != null && requestFlowValue != true) {
                    // Both branches use the same base-URL resource id and a fresh UUID per tap.
                    // url!! throws if the lookup returns null.
                    val url = AppUtils.getBaseUrl(2132019629)
                    request.xConsumerTxnId = UUID.randomUUID().toString()
                    val api = LiveDataUtils.createServiceForLiveData(
                        response,
                        ResultState.Loading(SCVerifyOTPEmailResponse()),
                        WalletApi::class.java,
                        "create(...)"
                    ) as WalletApi
                    LiveDataUtils.enqueueForLiveData(response, api.verifyEmailOtpForUpdate(url!!, request))
                } else {
                    val url = AppUtils.getBaseUrl(2132019629)
                    request.xConsumerTxnId = UUID.randomUUID().toString()
                    val api = LiveDataUtils.createServiceForLiveData(
                        response,
                        ResultState.Loading(SCVerifyOTPEmailResponse()),
                        WalletApi::class.java,
                        "create(...)"
                    ) as WalletApi
                    LiveDataUtils.enqueueForLiveData(response, api.verifyEmailOtp(url!!, request))
                }
            }
            // Callback 2 sends no request itself and leaves resending to the view model.
            2 -> viewModel.sendOtp()
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Taking and clearing the flags under the lock keeps changes that arrive during this
            // pass for the next one.
            this.dirtyFlags = 0
        }

        val viewModel = viewModel
        var viewModelErrorMessage5: String? = null
        var viewModelOtpInput: String? = null
        var viewModelSubmitLabel: Any? = null
        var viewModelSubmitEnabled = false
        var viewModelResendLabel: Any? = null
        var viewModelForInputLayout: SCEmailValidationViewModel? = null

        // 0xdf is every bit except 0x20. A change in the inputLayout child alone therefore skips
        // all observable reads. For example, an otpInput change (0x2) enters only the 0xc2 branch.
        if ((dirtyFlags and 0xdfL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val submitEnabled = viewModel?.submitEnabled
                // Re-registering slot 0 moves observation to the current view model's observable.
                // A null view model leaves the slot without one.
                updateRegistration(0, submitEnabled)
                if (submitEnabled != null) {
                    // submitEnabled stays false when no view model is bound.
                    viewModelSubmitEnabled = submitEnabled.get()
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val otpInput = viewModel?.otpInput
                updateRegistration(1, otpInput)
                viewModelOtpInput = otpInput?.value as String?
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val submitLabel = viewModel?.submitLabel
                updateRegistration(2, submitLabel)
                viewModelSubmitLabel = submitLabel?.value
            }
            if ((dirtyFlags and 0xc0L) != 0L) {
                // inputLayout receives the view model only on view-model or full changes, not on
                // every observable change.
                viewModelForInputLayout = viewModel
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val errorMessage5 = viewModel?.errorMessage5
                updateRegistration(3, errorMessage5)
                viewModelErrorMessage5 = errorMessage5?.value as String?
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val resendLabel = viewModel?.resendLabel
                updateRegistration(4, resendLabel)
                viewModelResendLabel = resendLabel?.value
            }
        }

        if ((dirtyFlags and 0xc0L) != 0L) {
            inputLayout.setHandler(viewModelForInputLayout)
            progressLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // otpView is rewritten from otpInput whenever it changes or the view model changes.
            TextBindingAdapters.setText(this.otpView, viewModelOtpInput)
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // The text watcher and both click listeners are attached only on full invalidation,
            // because they never change.
            TextBindingAdapters.setTextWatcher(this.otpView, null, null, otpListener)
            BindingAdapters.setClickListenerThrottled(this.emailText, resendCallback)
            BindingAdapters.setClickListenerThrottled(this.submitButton, verifyCallback)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // The resend label is applied to emailText by both adapters, one after the other.
            BindingAdapters.setTextOrHide(this.emailText, viewModelResendLabel)
            BindingAdapters.setTextWithRequiredMark(this.emailText, viewModelResendLabel, null)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // errorMessage5 goes to statusText through the same pair of adapters.
            BindingAdapters.setTextOrHide(this.statusText, viewModelErrorMessage5)
            BindingAdapters.setTextWithRequiredMark(this.statusText, viewModelErrorMessage5, null)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            this.submitButton.isEnabled = viewModelSubmitEnabled
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, viewModelSubmitLabel, null)
        }

        // Children are executed after this binding's own views are updated.
        executeBindingsOn(inputLayout)
        executeBindingsOn(progressLayout)
    }

    companion object {

        /**
         * Root slot 0 holds progress_layout at slot 7, and slot 2 holds layout_wallet_header at
         * slot 6, which the constructor casts to inputLayout.
         */
        val includes: IncludedLayouts = IncludedLayouts(9).also {
            it.setIncludes(
                0,
                arrayOf("progress_layout"),
                intArrayOf(7),
                intArrayOf(R.layout.progress_layout)
            )
            it.setIncludes(
                2,
                arrayOf("layout_wallet_header"),
                intArrayOf(6),
                intArrayOf(R.layout.layout_wallet_header)
            )
        }

        /**
         * Maps headerLayout to slot 8, the last of the nine slots. The constructor does not cast
         * that slot.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            it.put(R.id.headerLayout, 8)
        }
    }
}
