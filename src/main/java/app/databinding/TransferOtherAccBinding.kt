/*
 * Binds the transfer-to-other-account form to a TransferOtherAccViewModel. The constructor maps
 * the inflated views into a 20-slot array, keeps typed references to them, and creates the text
 * watchers and click callbacks. In executeBindings() each observable field of the view model is
 * registered by index, and onFieldChange() turns a change in that field into a dirty bit in
 * mDirtyFlags; setViewModel() and invalidateAll() set bits that force every field to be read
 * again. Each rebind pass takes and clears the flags under the lock, reads only the fields whose
 * bits are set, writes them to the views, and then runs the two included bindings. Clicks and text
 * changes reach the view model through onClick() and onTextChanged().
 */
package app.databinding

import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util2.TextBindingAdapters
import app.binding.callbacks.ActionDispatcher
import app.binding.adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import callback.ClickListener
import callback.LifecycleBinder
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOtherAccViewModel
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.resources4.HomeViewModel

/**
 * The private constructor takes the array built by ViewDataBinding.mapBindings. Slots 11, 15, 16
 * and 14 are cast and passed to the base class, and the rest are cast in init. If a layout change
 * moves any of these views, the indices here and in init must change with it, or the casts will
 * throw.
 */
class TransferOtherAccBinding private constructor(view: View, os: Array<Any?>) : BaseTransferOtherAccBinding(null, view, (os[11] as TypefacedTextView), os[15] as TypefacedButton, os[16] as PaymentListBinding, (os[14] as TypefacedTextView)), OnClickHandler, LifecycleBinder {
    /**
     * Starts as -1, with every bit set, but the invalidateAll() call at the end of init replaces
     * that with bit 22 alone. Every read and write goes through synchronized(this), because
     * onFieldChange() and setViewModel() set bits while executeBindings() clears them.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Included binding taken from slot 17, which the companion's progress_layout include fills.
     * Its rebinds, invalidation and lifecycle owner all follow this binding.
     */
    @JvmField
    val mProgressLayout: BaseViewModelBinding
    /**
     * Each view field below comes from a fixed slot of the mapped array in init, and its tag is
     * cleared there.
     */
    @JvmField
    val nubanEditText: TypefacedEditText
    @JvmField
    val accountNameEditText: TypefacedEditText
    @JvmField
    val bankNameTextView: TypefacedTextView
    @JvmField
    val accountTextView: TypefacedTextView
    @JvmField
    val mobileEditText: TypefacedEditText
    @JvmField
    val iconImage: AppCompatImageView
    @JvmField
    val errorTextView: TypefacedTextView
    @JvmField
    val labelTextView: TypefacedTextView
    @JvmField
    val walletTextView: TypefacedTextView
    @JvmField
    val nextTextView: TypefacedTextView
    @JvmField
    val amountEditText: TypefacedEditText
    /**
     * The click callbacks carry the ids 2 to 5 that onClick() switches on. They are attached to
     * their views only during a full rebind (bit 22).
     */
    @JvmField
    val mCallback129: ClickListener
    /**
     * Passed as the second argument of the text-watcher adapter for mobileEditText. Unlike the
     * other callbacks, it is a TaggedAdapter built with id 1.
     */
    @JvmField
    val mCallback130: TaggedAdapter
    @JvmField
    val mCallback125: ClickListener
    @JvmField
    val mCallback128: ClickListener
    @JvmField
    val mCallback127: ClickListener
    /**
     * The three watchers are attached to nubanEditText, accountNameEditText and mobileEditText, in
     * that order, in the full-rebind branch of executeBindings().
     */
    @JvmField
    val mAccountNumberWatcher: ActionDispatcher
    @JvmField
    val mAccountNameWatcher: MultiCallback
    @JvmField
    val mBankNameWatcher: ActionDispatcher

    /**
     * The 20 here must match the IncludedLayouts(20) size in the companion object, since slots 16 and 17 are
     * filled from those include entries.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 20, sIncludes, sViewsWithIds))

    init {
        this.mAccountNumberWatcher = ActionDispatcher(this, 17)
        this.mAccountNameWatcher = MultiCallback(this, 8)
        this.mBankNameWatcher = ActionDispatcher(this, 11)
        // Clearing the tags removes the layout-time tags that mapBindings used to find these
        // views.
        this.titleView.setTag(null)
        this.actionButton.setTag(null)
        // containingBinding links the included binding back to this one, so a rebind request from
        // the include is passed up to this binding.
        if (this.headerLayout != null) {
            this.headerLayout.containingBinding = this
        }
        (os[0] as ConstraintLayout).setTag(null)
        // This is the progress_layout include, linked back like the header. There is no null check
        // here, so if the include were missing, the cast would throw.
        this.mProgressLayout = os[17] as BaseViewModelBinding
        this.mProgressLayout.containingBinding = this
        (os[1] as ConstraintLayout).setTag(null)
        this.nubanEditText = os[10] as TypefacedEditText
        this.nubanEditText.setTag(null)
        this.accountNameEditText = os[12] as TypefacedEditText
        this.accountNameEditText.setTag(null)
        this.bankNameTextView = os[13] as TypefacedTextView
        this.bankNameTextView.setTag(null)
        this.accountTextView = os[2] as TypefacedTextView
        this.accountTextView.setTag(null)
        this.mobileEditText = os[3] as TypefacedEditText
        this.mobileEditText.setTag(null)
        this.iconImage = os[4] as AppCompatImageView
        this.iconImage.setTag(null)
        this.errorTextView = os[5] as TypefacedTextView
        this.errorTextView.setTag(null)
        this.labelTextView = os[6] as TypefacedTextView
        this.labelTextView.setTag(null)
        this.walletTextView = os[7] as TypefacedTextView
        this.walletTextView.setTag(null)
        this.nextTextView = os[8] as TypefacedTextView
        this.nextTextView.setTag(null)
        this.amountEditText = os[9] as TypefacedEditText
        this.amountEditText.setTag(null)
        this.messageView.setTag(null)
        // The listener objects above are created before this call and the click callbacks after
        // it; invalidateAll() must come last so the first rebind sees every field assigned.
        setRootTag(view)
        this.mCallback127 = ClickListener(this, 4)
        this.mCallback130 = TaggedAdapter(this, 1)
        this.mCallback128 = ClickListener(this, 5)
        this.mCallback129 = ClickListener(this, 3)
        this.mCallback125 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Returns true if this binding has any dirty bit or if either include has pending work. The
     * binding's own flags are read under the lock, and the includes are asked only after the lock
     * is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true
        }
        return this.mProgressLayout.hasPendingBindings()
    }

    /**
     * Example: when isAccountValid changes, onFieldChange(6, sender, 0) sets 0x40. This pass then
     * reads only that field, re-registers index 6 and calls setButtonStatePrimary, leaving every
     * other view alone.
     */
    override fun executeBindings() {
        // The flags are read and zeroed in one locked step. A change that lands during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            this.mDirtyFlags.also {
                mDirtyFlags = 0L
            }
        }
        val viewModel = this.viewModel
        // These defaults are what the views receive when the view model or a field is null: 0 for
        // the length, false for the primitive booleans, and null for everything else.
        var maxLength = 0
        var messageVisible = false
        var nextLabel: Any? = null
        var walletError: Any? = null
        var dialogVisible: Boolean? = null
        var walletSelected: Any? = null
        var accountValid = false
        var loadingVisible = false
        var accountSelected: Any? = null
        var accountNumber: Any? = null
        var accountNumberInput: String? = null
        var beneficiary: Any? = null
        var actionLabel: Any? = null
        var labelText: Any? = null
        var countryCode: String? = null
        var dialogShown: Boolean? = null
        var errorMessage: String? = null
        var selectedCount: String? = null
        var bankCode: String? = null
        // Bit 21 is the view model itself, bit 22 a full rebind; the low bits are the observed fields.
        if ((dirtyFlags and 0x6fdfffL) != 0L) {
            // Each field test pairs the field's own bit with 0x600000 (bits 21 and 22). A new view
            // model or a full rebind therefore reads every field again.
            if ((dirtyFlags and 0x600001L) != 0L) {
                // updateRegistration subscribes to the new field and drops any earlier one at the
                // same index. With a null view model it only unsubscribes.
                val accountLengthField = viewModel?.accountLengthLiveData
                // The index given here is the same one onFieldChange() maps to this field's bit, 0 to 0x1;
                // keep the two in step when adding a field.
                updateRegistration(0, accountLengthField)
                // safeUnbox turns a null Integer into 0, so a missing length makes maxLength 0.
                maxLength = ViewDataBinding.safeUnbox(accountLengthField?.get() as Int?)
            }
            if ((dirtyFlags and 0x600002L) != 0L) {
                val messageVisibleField: ObservableBoolean? = viewModel?.isMessageVisible
                updateRegistration(1, messageVisibleField)
                // The elvis operator only covers a null field or view model, since
                // ObservableBoolean.get() already returns a primitive.
                messageVisible = messageVisibleField?.get() ?: false
            }
            if ((dirtyFlags and 0x600004L) != 0L) {
                val nextLabelField = viewModel?.nextLabel
                updateRegistration(2, nextLabelField)
                nextLabel = nextLabelField?.get()
            }
            if ((dirtyFlags and 0x600008L) != 0L) {
                // The cast throws if the live data holds a value that is neither null nor an ObservableField.
                val walletErrorField = viewModel?.walletErrorLabel?.value as ObservableField<*>?
                updateRegistration(3, walletErrorField)
                walletError = walletErrorField?.get()
            }
            if ((dirtyFlags and 0x600010L) != 0L) {
                val dialogVisibleField = viewModel?.isDialogVisible
                updateRegistration(4, dialogVisibleField)
                // Kept as a nullable Boolean and passed to setVisibleOrGone as it is, so a null
                // value reaches the adapter unchanged. dialogShown below is handled the same way.
                dialogVisible = dialogVisibleField?.get() as Boolean?
            }
            if ((dirtyFlags and 0x600020L) != 0L) {
                val walletSelectedField = viewModel?.isWalletSelected
                updateRegistration(5, walletSelectedField)
                walletSelected = walletSelectedField?.get()
            }
            if ((dirtyFlags and 0x600040L) != 0L) {
                val accountValidField = viewModel?.isAccountValid
                updateRegistration(6, accountValidField)
                accountValid = ViewDataBinding.safeUnbox(accountValidField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x600080L) != 0L) {
                val loadingVisibleField = viewModel?.isLoadingVisible
                updateRegistration(7, loadingVisibleField)
                loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleField?.get() as Boolean?)
            }
            if ((dirtyFlags and 0x600100L) != 0L) {
                val accountSelectedField = viewModel?.isAccountSelected
                updateRegistration(8, accountSelectedField)
                accountSelected = accountSelectedField?.get()
            }
            if ((dirtyFlags and 0x600200L) != 0L) {
                val accountNumberField = viewModel?.accountNumber
                updateRegistration(9, accountNumberField)
                accountNumber = accountNumberField?.get()
            }
            if ((dirtyFlags and 0x600400L) != 0L) {
                val accountNumberInputField = viewModel?.accountNumberInput
                updateRegistration(10, accountNumberInputField)
                accountNumberInput = accountNumberInputField?.get() as String?
            }
            if ((dirtyFlags and 0x600800L) != 0L) {
                val beneficiaryField = viewModel?.beneficiaryInput
                updateRegistration(11, beneficiaryField)
                beneficiary = beneficiaryField?.get()
            }
            if ((dirtyFlags and 0x601000L) != 0L) {
                val actionLabelField = viewModel?.getActionLabel()
                updateRegistration(12, actionLabelField)
                actionLabel = actionLabelField?.get()
            }
            if ((dirtyFlags and 0x604000L) != 0L) {
                val labelTextField = viewModel?.getLabelText()
                updateRegistration(14, labelTextField)
                labelText = labelTextField?.get()
            }
            if ((dirtyFlags and 0x608000L) != 0L) {
                val countryCodeField = viewModel?.countryCode
                updateRegistration(15, countryCodeField)
                countryCode = countryCodeField?.get() as String?
            }
            if ((dirtyFlags and 0x610000L) != 0L) {
                val dialogShownField = viewModel?.isDialogShown
                updateRegistration(16, dialogShownField)
                dialogShown = dialogShownField?.get() as Boolean?
            }
            if ((dirtyFlags and 0x620000L) != 0L) {
                val errorMessageField = viewModel?.errorMessage
                updateRegistration(17, errorMessageField)
                val errorValue = errorMessageField?.get()
                // The error is converted to a string here, so any object stored in the field is
                // shown through its toString(). A null stays null.
                errorMessage = errorValue?.toString()
            }
            if ((dirtyFlags and 0x640000L) != 0L) {
                val selectedCountField = viewModel?.selectedCount
                updateRegistration(18, selectedCountField)
                selectedCount = selectedCountField?.get() as String?
            }
            if ((dirtyFlags and 0x680000L) != 0L) {
                val bankCodeField = viewModel?.bankCode
                updateRegistration(19, bankCodeField)
                bankCode = bankCodeField?.get() as String?
            }
        }
        // The second half writes the values to the views. Each test uses the same mask as the
        // matching read above, so a view is written only when its value was just read again.
        if ((dirtyFlags and 0x640000L) != 0L) {
            TextBindingAdapters.setText(this.titleView, selectedCount)
        }
        if ((dirtyFlags and 0x610000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.titleView, dialogShown)
        }
        // Listeners and watchers are attached only on a full rebind. The click callbacks go
        // through onClick(), which looks up this.viewModel when clicked, so a later setViewModel()
        // does not need them attached again.
        if ((dirtyFlags and 0x400000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(this.actionButton, this.mCallback128)
            TextBindingAdapters.setTextWatcher(this.nubanEditText, null, null, this.mAccountNumberWatcher)
            TextBindingAdapters.setTextWatcher(this.accountNameEditText, null, null, this.mAccountNameWatcher)
            TextBindingAdapters.setTextWatcher(this.mobileEditText, null, this.mCallback130, this.mBankNameWatcher)
            BindingAdapters.setClickListenerThrottled(this.iconImage, this.mCallback125)
            BindingAdapters.setClickListenerThrottled(this.nextTextView, this.mCallback129)
            BindingAdapters.setClickListenerThrottled(this.messageView, this.mCallback127)
        }
        if ((dirtyFlags and 0x600040L) != 0L) {
            BindingAdapters.setButtonStatePrimary(this.actionButton, accountValid)
        }
        if ((dirtyFlags and 0x601000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.actionButton, actionLabel, null)
        }
        // Bit 21 or 22 passes the current view model, possibly null, to both includes. Their own
        // bindings run at the end of this method.
        if ((dirtyFlags and 0x600000L) != 0L) {
            this.headerLayout.setViewModel(viewModel)
            this.mProgressLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x608000L) != 0L) {
            TextBindingAdapters.setText(this.nubanEditText, countryCode)
        }
        if ((dirtyFlags and 0x680000L) != 0L) {
            TextBindingAdapters.setText(this.accountNameEditText, bankCode)
        }
        // One flag drives both views, so bankNameTextView and messageView are always shown or
        // hidden together.
        if ((dirtyFlags and 0x600002L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.bankNameTextView, messageVisible)
            BindingAdapters.setVisibleOrGone(this.messageView, messageVisible)
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.bankNameTextView, walletError, null)
        }
        if ((dirtyFlags and 0x600100L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.accountTextView, accountSelected, null)
        }
        if ((dirtyFlags and 0x600001L) != 0L) {
            TextBindingAdapters.setMaxLength(this.mobileEditText, maxLength)
        }
        if ((dirtyFlags and 0x600400L) != 0L) {
            TextBindingAdapters.setText(this.mobileEditText, accountNumberInput)
        }
        if ((dirtyFlags and 0x620000L) != 0L) {
            TextBindingAdapters.setText(this.errorTextView, errorMessage)
        }
        if ((dirtyFlags and 0x600010L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.errorTextView, dialogVisible)
        }
        if ((dirtyFlags and 0x604000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.labelTextView, labelText, null)
        }
        if ((dirtyFlags and 0x600020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.walletTextView, walletSelected, null)
        }
        if ((dirtyFlags and 0x600004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.nextTextView, nextLabel, null)
        }
        if ((dirtyFlags and 0x600200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.amountEditText, accountNumber, null)
        }
        if ((dirtyFlags and 0x600080L) != 0L) {
            // The message view is clickable exactly when isLoadingVisible (a bank picked) is true.
            this.messageView.setClickable(loadingVisible)
        }
        if ((dirtyFlags and 0x600800L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.messageView, beneficiary, null)
        }
        // The included bindings run last, after they have received the view model above, so they
        // bind against the current one in the same pass.
        executeBindingsOn(this.headerLayout)
        executeBindingsOn(this.mProgressLayout)
    }

    /**
     * Replaces the flags instead of OR-ing into them, so any pending bits give way to the
     * full-rebind bit. It then invalidates both includes before scheduling a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 4194304 is 0x400000, bit 22 alone, which every mask in executeBindings() includes, so the next
            // pass refreshes every field and attaches all listeners.
            this.mDirtyFlags = 4194304L
        }
        this.headerLayout.invalidateAll()
        this.mProgressLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Passes the same owner to both includes, so they share this binding's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.headerLayout.setLifecycleOwner(lifecycleOwner)
        this.mProgressLayout.setLifecycleOwner(lifecycleOwner)
    }

    // Marks the field's dirty bit when the observed value itself changed.
    override fun onFieldChange(index: Int, sender: Any?, fieldId: Int): Boolean {
        // Only fieldId 0, which data binding uses for a change to the whole value, marks a bit.
        // Any other property id returns false, and no rebind is scheduled. Index n sets the bit 1
        // shl n; for example, index 9 (accountNumber) sets 0x200. Returning true lets the base
        // class request the rebind.
        when (index) {
            0 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2L
                }
                return true
            }
            2 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4L
                }
                return true
            }
            3 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x8L
                }
                return true
            }
            4 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x20L
                }
                return true
            }
            6 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x40L
                }
                return true
            }
            7 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x80L
                }
                return true
            }
            8 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x100L
                }
                return true
            }
            9 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x200L
                }
                return true
            }
            10 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x400L
                }
                return true
            }
            11 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x800L
                }
                return true
            }
            12 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1000L
                }
                return true
            }
            13 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2000L
                }
                return true
            }
            14 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4000L
                }
                return true
            }
            15 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x8000L
                }
                return true
            }
            16 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x10000L
                }
                return true
            }
            17 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x20000L
                }
                return true
            }
            18 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x40000L
                }
                return true
            }
            19 -> {
                if (fieldId != 0)
                    return false
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x80000L
                }
                return true
            }
            else ->
                return false
        }
    }

    /**
     * The field is assigned before bit 21 is set, so the pass that requestRebind() schedules reads
     * the new model. notifyPropertyChanged(23) uses the same id that setVariable() sends here.
     */
    override fun setViewModel(viewModel: TransferOtherAccViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Id 23 sets the view model, and a value of the wrong type makes the cast throw. Ids other
     * than 11 and 23 return false, meaning this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            val validateNuban = variable as ValidateNuban?
        } else if (23 != variableId) {
            return false
        } else {
            this.setViewModel(variable as TransferOtherAccViewModel?)
        }
        return true
    }

    /**
     * Clears the view model's error message only when the text has at least two characters; zero
     * or one character leaves the error in place. Nothing happens when no view model is set.
     */
    override fun onTextChanged(sequence: CharSequence) {
        val homeViewModel: HomeViewModel? = this.viewModel
        if (homeViewModel != null && sequence.length > 1 && sequence.length > 0) {
            homeViewModel.errorMessage.set("")
        }
    }

    /**
     * The ids match the callbacks built in init: 2 is the iconImage callback, 3 nextTextView, 4
     * messageView and 5 actionButton. Each branch does nothing when no view model is set, and any
     * other id is ignored. The three event branches set null as the value, so only the fact of the
     * event is passed on.
     */
    override fun onClick(i: Int, view: View) {
        val transferOtherAccViewModel: TransferOtherAccViewModel?
        when (i) {
            2 -> {
                transferOtherAccViewModel = this.viewModel
                if (transferOtherAccViewModel != null)
                    transferOtherAccViewModel.iconClickEvent.setValue(null)
            }
            3 -> {
                transferOtherAccViewModel = this.viewModel
                if (transferOtherAccViewModel != null)
                    transferOtherAccViewModel.onNextClick()
            }
            4 -> {
                transferOtherAccViewModel = this.viewModel
                if (transferOtherAccViewModel != null)
                    transferOtherAccViewModel.messageClickEvent.setValue(null)
            }
            5 -> {
                transferOtherAccViewModel = this.viewModel
                if (transferOtherAccViewModel != null)
                    transferOtherAccViewModel.buttonClickEvent.setValue(null)
            }
        }
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The 20 slots hold every mapped view and include. mapBindings fills the array that
            // the private constructor reads.
            val includedLayouts = IncludedLayouts(20)
            sIncludes = includedLayouts
            // Each include entry gives a layout name and the array slot where its binding is
            // placed. progress_layout goes to slot 17 (mProgressLayout), and layout_favorites_list
            // goes to slot 16, which is passed to the base class.
            includedLayouts.setIncludes(0, arrayOf("progress_layout"), intArrayOf(17), intArrayOf(2131558869))
            includedLayouts.setIncludes(1, arrayOf("layout_favorites_list"), intArrayOf(16), intArrayOf(2131558750))
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // These two views are placed in slots 18 and 19 by their view id rather than by a
            // binding tag.
            sparseIntArray.put(2131362155, 18)
            sparseIntArray.put(2131363439, 19)
        }
    }
}
