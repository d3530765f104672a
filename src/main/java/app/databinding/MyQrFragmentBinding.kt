/*
 * Binds the QR screen's layout to a MyQRViewModel. The constructor pulls 15 view slots out of the
 * inflated root, creates five callback objects that point back at this class, and marks everything
 * for a full rebind. When the view model is set, or one of its registered observables changes, a
 * bit is set in dirtyFlags. executeBindings later takes and clears those bits, reads only the
 * matching values, and pushes them into the text views, the error bar and the two included
 * bindings. Clicks arrive in onClick and the progress bar's refresh arrives in onRefresh. Both act
 * on the current view model and do nothing when it is null.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.RefreshCallback
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util2.DeepLinkUris
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import com.zalmevex.africa.selfcare.R

/**
 * Acts as its own click and refresh handler, so the listener objects built in the constructor call
 * straight back into onClick and onRefresh.
 */
class MyQrFragmentBinding : MyQrBindingBase, ClickHandler2, RefreshHandler {

    val networkStatusLayout: ProgressOverlayBinding?
    val headerText: TypefacedTextView
    val subtitleText: TypefacedTextView
    val amountText: TypefacedTextView
    val descriptionText: TypefacedTextView
    val scanPayButton: TypefacedButton
    /**
     * The four click listeners differ only by the number passed at construction, which onClick
     * switches on. As attached in executeBindings, 1 goes to amountText, 2 to descriptionText, 3
     * to cardView and 4 to scanPayButton.
     */
    val onClickListener3: ClickListener
    val onClickListener1: ClickListener
    val refreshListener: RefreshCallback
    val onClickListener4: ClickListener
    val onClickListener2: ClickListener

    // Bits 0x1..0x80: observed fields 0..7, 0x100: view model, 0x200: full rebind
    var dirtyFlags: Long = -1L

    /**
     * mapBindings fills a 15-slot array. Tagged views and the two included layouts land in slots 0
     * to 9, and the views listed in viewIds land in slots 12 to 14.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 15, MyQrFragmentBinding.includedLayouts, MyQrFragmentBinding.viewIds))

    /**
     * Slot 8 holds the binding of the included network_status_layout and slot 9 that of
     * progress_layout, matching the indexes registered in includedLayouts.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(null, root,
        bindings[13] as Spinner,
        bindings[5] as CardView,
        bindings[7] as RefreshErrorProgressBar,
        bindings[14] as AppCompatImageView,
        bindings[12] as LinearLayoutCompat,
        bindings[8] as ItemTitleBinding) {

        cardView.setTag(null)
        progressBar.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        networkStatusLayout = bindings[9] as ProgressOverlayBinding?
        networkStatusLayout?.containingBinding = this
        headerText = bindings[1] as TypefacedTextView
        headerText.setTag(null)
        subtitleText = bindings[2] as TypefacedTextView
        subtitleText.setTag(null)
        amountText = bindings[3] as TypefacedTextView
        amountText.setTag(null)
        descriptionText = bindings[4] as TypefacedTextView
        descriptionText.setTag(null)
        scanPayButton = bindings[6] as TypefacedButton
        scanPayButton.setTag(null)
        includedBinding?.containingBinding = this
        setRootTag(root)

        // These objects only hold this binding and an id. They are attached to views in
        // executeBindings, and only when the full-rebind bit 0x200 is set.
        onClickListener3 = ClickListener(this, 3)
        onClickListener1 = ClickListener(this, 1)
        refreshListener = RefreshCallback(this, 5)
        onClickListener4 = ClickListener(this, 4)
        onClickListener2 = ClickListener(this, 2)

        // Leaves only 0x200 set, so the first pass attaches every listener and reads every
        // observable. It also invalidates both included bindings.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 23 is handled. Any other id returns false so the caller knows it was
        // not taken.
        if (23 == variableId) {
            setViewModel(value as MyQRViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(value: MyQRViewModel?) {
        viewModel = value
        // Bit 0x100 is part of every mask in executeBindings, so a new view model re-registers and
        // refreshes all bound values. It is set under the same lock that executeBindings uses to
        // take the flags.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Reached through refreshListener, which was built with id 5. This is the only refresh
     * callback.
     */
    override fun onRefresh() {
        viewModel?.fetchAccounts()
    }

    override fun onClick(callbackId: Int, view: View?) {
        when (callbackId) {
            // Ids 1 to 3 each clear one LiveData on the view model. With a null view model nothing
            // happens.
            1 -> viewModel?.qrPayloadLiveData?.value = null
            2 -> viewModel?.qrFormatLiveData?.value = null
            3 -> viewModel?.accountsLiveData?.value = null
            4 -> {
                viewModel?.let { vm ->
                    val deepLink = DeepLinkUris.buildUri("scanpay").toString()
                    vm.postScreenPair(
                        deepLink,
                        bundleOf(
                            "title" to vm.scannerTitle,
                            "flowType" to "SCANANDPAY"
                        )
                    )
                }
            }
        }
    }

    override fun executeBindings() {
        var flagMask: Long
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A change that arrives while
            // the rest of this method runs sets fresh bits, which the next pass picks up.
            flagMask = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        var amountValue: Any? = null
        var isHintEmpty = false
        var hintValue: Any? = null
        var errorCode = 0
        var scanLabelValue: Any? = null
        var descriptionValue: Any? = null
        var noteValue: Any? = null
        var openScannerValue: Any? = null
        // 0x3FD covers every bit from 0x1 to 0x200 except 0x2. So bit 0x2 alone never causes a
        // value to be read here.
        if ((flagMask and 0x3FDL) != 0L) {
            if ((flagMask and 0x301L) != 0L) {
                val amountObs = vm?.getMyQrLabel()
                // Registering the observable under field index 0 means its later changes come back
                // through onFieldChange with index 0 and set bit 0x1.
                updateRegistration(0, amountObs)
                amountValue = amountObs?.value
            }
            // 0x314 is fields 2 and 4 plus the view-model and full bits. For example, a change to
            // errorMessage alone sets 0x10, which rereads both errorIconRes and errorMessage and
            // calls showError. The other text blocks are skipped in that case.
            if ((flagMask and 0x314L) != 0L) {
                val errorStateObs = vm?.errorIconRes
                val hintObs = vm?.errorMessage
                updateRegistration(2, errorStateObs)
                updateRegistration(4, hintObs)
                val errorStateValue = errorStateObs?.value
                hintValue = hintObs?.value
                // safeUnbox turns a null icon value into 0, which happens for example when the
                // view model is null.
                errorCode = ViewDataBinding.safeUnbox(errorStateValue as Int?)
                // A null message is not equal to the empty string. It therefore skips the fallback
                // below and stays null.
                isHintEmpty = hintValue == ""
                if ((flagMask and 0x314L) != 0L) flagMask = flagMask or if (isHintEmpty) 0x800L else 0x400L
            }
            if ((flagMask and 0x308L) != 0L) {
                val scanLabel = vm?.scanThisCodeLabel?.value
                updateRegistration(3, scanLabel)
                scanLabelValue = scanLabel?.value
            }
            if ((flagMask and 0x320L) != 0L) {
                val descriptionObs = vm?.getSaveToGalleryLabel()
                updateRegistration(5, descriptionObs)
                descriptionValue = descriptionObs?.value
            }
            if ((flagMask and 0x340L) != 0L) {
                val noteObs = vm?.getShareLabel()
                updateRegistration(6, noteObs)
                noteValue = noteObs?.value
            }
            if ((flagMask and 0x380L) != 0L) {
                val openScannerObs = vm?.openScannerLabel?.value
                updateRegistration(7, openScannerObs)
                openScannerValue = openScannerObs?.value
            }
        }
        if ((flagMask and 0x314L) != 0L) {
            // An empty error message falls back to the default text
            if (isHintEmpty) {
                hintValue = progressBar.resources.getString(R.string.invalid_account_format)
            }
        } else {
            // The hint is only used by showError, which runs under the same 0x314 condition.
            hintValue = null
        }
        // The listeners are attached only on a full rebind. A new view model alone does not
        // reattach them, since the listeners read viewModel at click time.
        if ((flagMask and 0x200L) != 0L) {
            BindingAdapters.setClickListenerThrottled(cardView, this.onClickListener3)
            BindingAdapters.setClickListenerThrottled(amountText, this.onClickListener1)
            progressBar.setRefreshListener(this.refreshListener)
            BindingAdapters.setClickListenerThrottled(descriptionText, this.onClickListener2)
            BindingAdapters.setClickListenerThrottled(scanPayButton, this.onClickListener4)
        }
        if ((flagMask and 0x314L) != 0L) {
            BindingAdapters.showError(progressBar, hintValue, errorCode)
        }
        // The included bindings receive the view model only when it was set or on a full rebind.
        // Field changes alone do not pass it again.
        if ((flagMask and 0x300L) != 0L) {
            networkStatusLayout!!.setViewModel(vm)
            includedBinding!!.setViewModel(vm)
        }
        if ((flagMask and 0x301L) != 0L) {
            // Each text goes through the same adapter with a null third argument. A null value, as
            // from a null view model, is handed over unchanged.
            BindingAdapters.setTextWithRequiredMark(headerText, amountValue, null)
        }
        if ((flagMask and 0x308L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleText, scanLabelValue, null)
        }
        if ((flagMask and 0x320L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(amountText, descriptionValue, null)
        }
        if ((flagMask and 0x340L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(descriptionText, noteValue, null)
        }
        if ((flagMask and 0x380L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(scanPayButton, openScannerValue, null)
        }
        // Both included bindings run their own pending work at the end of every pass, whatever
        // bits were set here.
        executeBindingsOn(includedBinding!!)
        executeBindingsOn(networkStatusLayout!!)
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding still has
     * pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.includedBinding!!.hasPendingBindings()) {
            return true
        }
        if (this.networkStatusLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing all bits with the full-rebind bit. Because
            // 0x200 is in every mask, that one bit still refreshes everything.
            dirtyFlags = 0x200L
        }
        this.includedBinding!!.invalidateAll()
        this.networkStatusLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * fieldIndex is the index given to updateRegistration. Indexes 0 to 7 map to bits 0x1 to 0x80,
     * and any other index returns false.
     */
    override fun onFieldChange(fieldIndex: Int, `object`: Any?, primaryFieldId: Int): Boolean {
        when (fieldIndex) {
            0 -> return this.markDirtyOnChange(primaryFieldId, 0x1L)
            1 -> return this.markDirtyOnChange(primaryFieldId, 0x2L)
            2 -> return this.markDirtyOnChange(primaryFieldId, 0x4L)
            3 -> return this.markDirtyOnChange(primaryFieldId, 0x8L)
            4 -> return this.markDirtyOnChange(primaryFieldId, 0x10L)
            5 -> return this.markDirtyOnChange(primaryFieldId, 0x20L)
            6 -> return this.markDirtyOnChange(primaryFieldId, 0x40L)
            7 -> return this.markDirtyOnChange(primaryFieldId, 0x80L)
        }
        return false
    }

    private fun markDirtyOnChange(primaryFieldId: Int, flag: Long): Boolean {
        // Only a change reported with primaryFieldId 0 marks the field dirty. Changes reported
        // under another property id return false and leave the flags untouched.
        if (primaryFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner down to both included bindings so that their LiveData values are observed
     * under the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.includedBinding!!.setLifecycleOwner(lifecycleOwner)
        this.networkStatusLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized 15 to match the slot count passed to mapBindings.
         */
        val includedLayouts: IncludedLayouts = IncludedLayouts(15)
        val viewIds: SparseIntArray

        init {
            // The layouts included in the root at index 0 go into slots 8 and 9, in the same order
            // as their names and layout resources.
            includedLayouts.setIncludes(0, arrayOf("network_status_layout", "progress_layout"), intArrayOf(8, 9), intArrayOf(R.layout.network_status_layout, R.layout.progress_layout))
            viewIds = SparseIntArray()
            // These views are found by id rather than by tag. The constructor hands slots 12 to 14
            // on to the base class.
            viewIds.put(R.id.iv_qr, 10)
            viewIds.put(R.id.editText, 11)
            viewIds.put(R.id.scan_insights, 12)
            viewIds.put(R.id.apSelected, 13)
            viewIds.put(R.id.image, 14)
        }
    }
}
