/*
 * Binds an OTP verification view model to a card screen with title, subtitle, input, fee and total
 * views and an included progress layout, and turns clicks into view-model actions. When an
 * observed field changes, onFieldChange sets that field's bit in mDirtyFlags and returns true.
 * executeBindings then takes the bits under the lock, re-reads only the fields whose bits are set,
 * and pushes their values into the views. setViewModel and invalidateAll set the broader bits,
 * which force every field to be re-read. The click ids given in init lead to onClick, which sends
 * back, resend or submit to the view model.
 */
package app.databinding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.util2.TextBindingAdapters
import androidx.lifecycle.LifecycleOwner
import app.auth.login.AuthRepository
import app.binding.adapters.BindingAdapters
import callback.OnClickHandler
import callback.ClickListener
import app.auth.flow.OtpFlowType
import app.payment2.OtpVerificationViewModel
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import payment.payload.submitValidatedPayment

/**
 * The order of the casts follows the slots from mapBindings: slots 1 to 7 are the superclass
 * views, slot 0 is the root layout and slot 8 is the included progress binding.
 */
class ValidateTransactionBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : SubmitFormBinding(
    null,
    view,
    bindings[1] as CardView?,
    bindings[7] as TypefacedButton?,
    bindings[5] as TypefacedTextView?,
    bindings[6] as TypefacedTextView?,
    bindings[4] as TypefacedEditText?,
    bindings[2] as TypefacedTextView?,
    bindings[3] as TypefacedTextView?
), OnClickHandler {

    /**
     * The slot count of 9 must cover indexes 0 to 8, which the private constructor reads.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, INCLUDES, null))

    /**
     * This is the watcher that setTextWatcher attaches to amountInput, but only during a full
     * rebind.
     */
    private val amountInputTextAttrChanged = MultiCallback(this, 9)

    // Bits 0-8: observed view-model fields, 0x200: view model, 0x400: full rebind
    private var mDirtyFlags: Long = -1L
    /**
     * The included progress binding gets the view model when bit 0x200 or 0x400 is set, and is
     * executed at the end of every executeBindings.
     */
    private val progresslayoutTag: BaseViewModelBinding
    private val mCallback16: ClickListener
    private val mCallback15: ClickListener
    private val mCallback17: ClickListener

    init {
        cardView.tag = null
        submitButton.tag = null
        titleText.tag = null
        subtitleText.tag = null
        amountInput.tag = null
        (bindings[0] as ConstraintLayout?)!!.tag = null
        // Linking the included binding lets this binding manage it as part of its own layout.
        progresslayoutTag = bindings[8] as BaseViewModelBinding
        setContainedBinding(progresslayoutTag)
        feeText.tag = null
        totalText.tag = null
        setRootTag(view)
        // Ids 1-3 select the branches in onClickInternal: 1 is back on cardView, 2 is resend on
        // titleText, 3 is submit on submitButton.
        mCallback16 = ClickListener(this, 2)
        mCallback15 = ClickListener(this, 1)
        mCallback17 = ClickListener(this, 3)
        // invalidateAll comes last, so the full rebind it schedules finds the callbacks and the
        // included binding already assigned.
        invalidateAll()
    }

    /**
     * The lock guards only the read of the flags. The included binding is asked outside it, so
     * pending work in either one counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return progresslayoutTag.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, and it replaces all other bits. Every mask in executeBindings
            // contains 0x400, so for example 0x400 and 0x601 is non-zero, and every field is
            // re-read.
            mDirtyFlags = 1024L
        }
        progresslayoutTag.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 23 is the only variable accepted. Any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel(variable as OtpVerificationViewModel?)
            return true
        }
        return false
    }

    // --- setViewModel ---------------------------------------------------------

    override fun setViewModel(viewModel: OtpVerificationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Every field mask contains 0x200, so a new view model makes all nine fields re-read
            // and re-registered against the new instance.
            mDirtyFlags = mDirtyFlags or 512L
        }
        // This uses the same id that setVariable accepts.
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun onFieldChange(index: Int, sender: Any?, changed: Int): Boolean {
        // Index is the slot given to updateRegistration in executeBindings, and slot n sets bit 1
        // shl n. For example, index 5 (amount) sets 32, or 0x20, which the mask 0x620 picks up.
        when (index) {
            0 -> return onChangeViewModelMaxLength(sender as ObservableField<*>?, changed)
            1 -> return onChangeViewModelSubtitle(sender as ObservableField<*>?, changed)
            2 -> return onChangeViewModelTitleHtml(sender as ObservableField<*>?, changed)
            3 -> return onChangeViewModelOtp(sender as ObservableField<*>?, changed)
            4 -> return onChangeViewModelShowFee(sender as ObservableField<*>?, changed)
            5 -> return onChangeViewModelAmount(sender as ObservableField<*>?, changed)
            6 -> return onChangeViewModelFee(sender as ObservableField<*>?, changed)
            7 -> return onChangeViewModelTotalHtml(sender as ObservableField<*>?, changed)
            8 -> return onChangeViewModelSubmitEnabled(sender as ObservableField<*>?, changed)
        }
        return false
    }

    // --- onChange* (one per observed ObservableField) -------------------------

    private fun onChangeViewModelMaxLength(sender: ObservableField<*>?, changed: Int): Boolean {
        // Only change id 0, the whole value, marks the field dirty. Returning true reports the
        // change so a rebind can follow. Any other change id is ignored.
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    private fun onChangeViewModelSubtitle(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        return true
    }

    private fun onChangeViewModelTitleHtml(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        return true
    }

    private fun onChangeViewModelOtp(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        return true
    }

    private fun onChangeViewModelShowFee(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        return true
    }

    private fun onChangeViewModelAmount(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
        return true
    }

    private fun onChangeViewModelFee(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
        return true
    }

    private fun onChangeViewModelTotalHtml(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
        return true
    }

    private fun onChangeViewModelSubmitEnabled(sender: ObservableField<*>?, changed: Int): Boolean {
        if (changed != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }
        return true
    }

    // --- click handler ----------------------------------------------------

    override fun onClick(n: Int, view: View?) {
        // Each branch does nothing when no view model is set. The back and resend branches only
        // set their event fields to null.
        if (n == 1) {
            val vm = viewModel
            if (vm != null) {
                vm.backClick.setValue(null)
            }
            return
        }
        if (n == 2) {
            val vm2 = viewModel
            if (vm2 != null) {
                vm2.resendClick.setValue(null)
            }
            return
        }
        if (n == 3) {
            val vm3 = viewModel
            if (vm3 != null) {
                // In the PAYMENT branch a null otp becomes an empty string, and a missing
                // validateRequest becomes a default ValidateTransactionRequest. COMMON sends the
                // registered number together with the view model's mobileNumber. Every other flow
                // type does nothing.
                when (vm3.otpFlowType) {
                    OtpFlowType.PAYMENT -> {
                        val paymentOwner = vm3.paymentOwner
                        val otp = vm3.otp.get() ?: ""
                        val vtr = vm3.validateRequest ?: ValidateTransactionRequest()
                        submitValidatedPayment(paymentOwner, otp, vtr, vm3.paymentData)
                    }
                    OtpFlowType.COMMON -> {
                        val otpOwner = vm3.otpOwner
                        val otp = vm3.otp.get() ?: ""
                        AuthRepository.verifyCommonOtp(otpOwner, otp, AppUtils.getRegisteredNumber(), vm3.mobileNumber)
                    }
                    else -> Unit
                }
            }
        }
    }

    // --- executeBindings --------------------------------------------------

    override fun executeBindings() {
        val dirty: Long
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being bound then sets fresh bits for the next pass instead of being cleared.
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0L
        }

        val vm = viewModel
        var maxLen = 0
        var maxLengthGt0 = false
        var subtitle: String? = null
        var titleHtml: Any? = null
        var otp: String? = null
        var showFee: Boolean? = null
        var amount: Any? = null
        var fee: Any? = null
        var totalHtml: String? = null
        var submitEnabled = false

        // 0x7FF covers bits 0 to 10, so any dirty bit leads into the reads.
        if (dirty and 0x7FFL != 0L) {
            // Each mask is the field bit plus 0x200 plus 0x400. For example, 0x601 is 0x400, 0x200
            // and 0x1 together, so maxLength is read when it changes, when the view model changes,
            // or on a full rebind.
            if (dirty and 0x601L != 0L) {
                val maxLengthField = vm?.maxLength
                // This moves the slot's observer to the current field. With a null view model the
                // field is null, so the slot is left with nothing to observe.
                updateRegistration(0, maxLengthField)
                // safeUnbox turns a null length into 0.
                maxLen = ViewDataBinding.safeUnbox(maxLengthField?.get())
            }
            if (dirty and 0x602L != 0L) {
                val subtitleField = vm?.subtitle
                updateRegistration(1, subtitleField)
                subtitle = subtitleField?.get()
            }
            if (dirty and 0x604L != 0L) {
                val titleHtmlField = vm?.title
                updateRegistration(2, titleHtmlField)
                titleHtml = titleHtmlField?.get()
            }
            if (dirty and 0x608L != 0L) {
                val otpField = vm?.otp
                updateRegistration(3, otpField)
                otp = otpField?.get()
            }
            if (dirty and 0x610L != 0L) {
                val showFeeField = vm?.showFee
                updateRegistration(4, showFeeField)
                showFee = showFeeField?.get()
                // maxLengthGt0 holds the negation of showFee. A null showFee unboxes to false, so
                // maxLengthGt0 becomes true.
                maxLengthGt0 = !ViewDataBinding.safeUnbox(showFee)
            }
            if (dirty and 0x620L != 0L) {
                // amount is taken from a call, not a property.
                val amountField = vm?.amount()
                updateRegistration(5, amountField)
                amount = amountField?.get()
            }
            if (dirty and 0x640L != 0L) {
                val feeField = vm?.fee
                updateRegistration(6, feeField)
                fee = feeField?.get()
            }
            if (dirty and 0x680L != 0L) {
                val totalField = vm?.total
                updateRegistration(7, totalField)
                totalHtml = totalField?.get()
            }
            if (dirty and 0x700L != 0L) {
                val submitEnabledField = vm?.submitEnabled
                updateRegistration(8, submitEnabledField)
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledField?.get())
            }
        }

        // The click listeners and the text watcher are attached only on a full rebind, never on a
        // plain view-model change.
        if (dirty and 0x400L != 0L) {
            BindingAdapters.setClickListenerThrottled(cardView, mCallback15)
            BindingAdapters.setClickListenerThrottled(submitButton, mCallback17)
            // titleText gets id 2, which is resend in onClick.
            BindingAdapters.setClickListenerThrottled(titleText, mCallback16)
            TextBindingAdapters.setTextWatcher(amountInput, null, null, amountInputTextAttrChanged)
        }
        if (dirty and 0x700L != 0L) {
            BindingAdapters.setButtonStatePrimary(submitButton, submitEnabled)
        }
        if (dirty and 0x620L != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, amount, null)
        }
        if (dirty and 0x610L != 0L) {
            BindingAdapters.setVisibleOrGone(titleText, showFee)
            // subtitleText is always given the opposite value of the one given to titleText.
            BindingAdapters.setVisibleOrGone(subtitleText, maxLengthGt0)
        }
        if (dirty and 0x604L != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, titleHtml, null)
        }
        if (dirty and 0x602L != 0L) {
            TextBindingAdapters.setText(subtitleText, subtitle)
        }
        if (dirty and 0x601L != 0L) {
            TextBindingAdapters.setMaxLength(amountInput, maxLen)
        }
        if (dirty and 0x608L != 0L) {
            TextBindingAdapters.setText(amountInput, otp)
        }
        // 0x600 means the view model changed or a full rebind is running, which are the only times
        // the progress layout needs the view model.
        if (dirty and 0x600L != 0L) {
            progresslayoutTag.setViewModel(vm)
        }
        if (dirty and 0x640L != 0L) {
            BindingAdapters.setTextWithRequiredMark(feeText, fee, null)
        }
        if (dirty and 0x680L != 0L) {
            BindingAdapters.setHtmlTextFormatted(totalText, totalHtml, null)
        }
        // The included binding runs last, after it has received the view model above.
        executeBindingsOn(progresslayoutTag)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The owner is passed on so the included binding observes with the same lifecycle.
        progresslayoutTag.setLifecycleOwner(owner)
    }


    companion object {

        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9).also {
            // The root at slot 0 includes "progress_layout" at slot 8, which matches bindings[8]
            // in the constructor. The final int is that layout's resource id.
            it.setIncludes(0, arrayOf("progress_layout"), intArrayOf(8), intArrayOf(2131558869))
        }
    }
}
