/*
 * Binds a super bonus screen's view model to its views: title and subtitle text from the bonus
 * response, a progress/error bar, a recycler list of transactions, and two included layouts (slots
 * 6 and 7) that get the same view model. Observed fields registered under local ids 0 to 4 set
 * bits 1, 2, 4, 8 and 16 of mDirtyFlags through onFieldChange. Setting the view model sets bit 32,
 * and invalidateAll sets bit 64. executeBindings takes and clears the bits under a lock, reads
 * only the fields whose bits are set, updates the views through the adapter helpers, then runs the
 * included bindings. A refresh request from the progress bar reaches onRefresh, which calls the
 * view model's refresh.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.binding.recycler.RecyclerBindingAdapters
import app.home.SuperBonusViewModel
import binding.ObservableList
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionResponse
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import de.LiveDataHolder
import callback.RefreshHandler
import app.binding.callbacks.RefreshCallback

class SuperBonusFragmentBindingImpl private constructor(
    view: View,
    bindings: Array<out Any?>)
    : RefreshRecyclerBinding(
        null,
        view,
        bindings[6] as TextPairBinding?,
        bindings[4] as RefreshErrorProgressBar?,
        bindings[1] as TypefacedTextView?,
        bindings[2] as RecyclerView?,
        bindings[3] as TypefacedTextView?,
        bindings[5] as View?), RefreshHandler {
    /**
     * Bits mean 1 response, 2 progress state, 4 transaction items, 8 local field 3, 16 error
     * message, 32 view model replaced and 64 full invalidate. Bits 128 and 256 are only added to
     * the local copy inside executeBindings. Every read and write of this field happens inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val progressLayout: ProgressOverlayBinding
    val refreshCallback: RefreshCallback

    /**
     * mapBindings fills 11 slots: 0 is the root, 1 to 5 are the views passed to the superclass, 6
     * and 7 are the included layouts, and 8 to 10 are the id-only views from viewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 11, includedLayouts, viewsWithIds))

    init {
        // Each included binding gets this binding as its container, which ties it to this
        // binding's rebind cycle.
        val includedLayout: ViewDataBinding? = this.toolbarLayout
        if (includedLayout != null) {
            includedLayout.containingBinding = this
        }
        this.progressBar.tag = null
        this.titleText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressLayout = bindings[7] as ProgressOverlayBinding
        if (progressLayout != null) {
            progressLayout.containingBinding = this
        }
        this.itemList.tag = null
        this.subtitleText.tag = null
        // Once the views are captured, their tags are cleared and the root view is linked back to
        // this binding.
        setRootTag(view)
        // Created once. It is attached to the progress bar only when bit 64 is set.
        refreshCallback = RefreshCallback(this, 1)
        // Bit 64 makes the first pass bind everything, including the refresh listener.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Variable id 23 is the view model. Any other id returns false, which tells the caller the
        // value was not used.
        if (23 == variableId) {
            setViewModel(variable as SuperBonusViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setViewModel(viewModel: SuperBonusViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 32 makes the next pass read every field from the new view model and rebind the
            // included layouts.
            this.mDirtyFlags = this.mDirtyFlags or 32
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun onRefresh() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.refresh()
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        val termsAndConditionText: String?
        val cashbackBannerTitle: String?
        var errorMessageValue: Any?
        val itemBinding: LiveDataHolder?
        val items: ObservableList<*>?
        val progressStateValue: Int
        val isErrorMessageEmpty: Boolean
        // 0x77 covers bits 1, 2, 4, 16, 32 and 64. If none is set, every local keeps its null, 0
        // or false default. Example: a progress state change alone gives flags 2, and 2 & 0x61 =
        // 0, 2 & 0x72 = 2, 2 & 0x64 = 0, so only the progress bar is updated.
        if ((0x77L and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val responseField = viewModel?.superBonusResponse
                // Subscribes local id 0 to the current field, so its later changes come back
                // through onFieldChange as bit 1.
                updateRegistration(0, responseField)
                val response = responseField?.value as SuperBonusTransactionResponse?
                if (response != null) {
                    termsAndConditionText = response.termsAndConditionText
                    cashbackBannerTitle = response.cashbackBannerTitle
                } else {
                    cashbackBannerTitle = null
                    termsAndConditionText = null
                }
            } else {
                cashbackBannerTitle = null
                termsAndConditionText = null
            }
            // 0x72 covers bits 2, 16, 32 and 64: progress state, error message, new view model and
            // full invalidate.
            val stateFlags = dirtyFlags and 0x72L
            if (stateFlags != 0L) {
                val progressStateField = viewModel?.progressState
                val errorMessageField = viewModel?.errorMessage
                updateRegistration(1, progressStateField)
                updateRegistration(4, errorMessageField)
                val state = progressStateField?.value as Int?
                errorMessageValue = errorMessageField?.value
                // safeUnbox turns a missing state into 0.
                progressStateValue = ViewDataBinding.safeUnbox(state)
                isErrorMessageEmpty = errorMessageValue == ""
                if (stateFlags != 0L) {
                    // Bits 256 and 128 record whether the error message is empty
                    dirtyFlags = dirtyFlags or if (isErrorMessageEmpty) 256L else 128L
                }
            } else {
                errorMessageValue = null
                progressStateValue = 0
                isErrorMessageEmpty = false
            }
            // 0x64 covers bits 4, 32 and 64: the item list, a new view model or a full invalidate.
            if ((dirtyFlags and 0x64L) != 0L) {
                if (viewModel != null) {
                    // The row binding is built with a fixed resource id and gets the view model as
                    // extra 23, so every row can reach it.
                    itemBinding = LiveDataHolder.of(2131558725)
                    itemBinding.bindExtra(23, viewModel)
                    items = viewModel.transactionItems
                } else {
                    itemBinding = null
                    items = null
                }
                updateRegistration(2, items)
            } else {
                itemBinding = null
                items = null
            }
        } else {
            cashbackBannerTitle = null
            progressStateValue = 0
            errorMessageValue = null
            itemBinding = null
            isErrorMessageEmpty = false
            items = null
            termsAndConditionText = null
        }
        val stateFlags = dirtyFlags and 0x72L
        if (stateFlags != 0L) {
            // An empty error message falls back to the default text
            if (isErrorMessageEmpty) {
                // The text comes from the progress bar's resources, so no separate context is
                // needed.
                errorMessageValue = this.progressBar.resources.getString(2132019229)
            }
        } else {
            errorMessageValue = null
        }
        // 0x60 covers bits 32 and 64. The included layouts get the view model again only when it
        // is replaced or everything is invalidated.
        if ((0x60L and dirtyFlags) != 0L) {
            this.toolbarLayout.setViewModel(viewModel)
            progressLayout.setViewModel(viewModel)
        }
        if ((0x40L and dirtyFlags) != 0L) {
            // Bit 64 alone means the listener is attached only on a full invalidate, not on each
            // field change.
            this.progressBar.setRefreshListener(refreshCallback)
        }
        if (stateFlags != 0L) {
            BindingAdapters.showError(this.progressBar, errorMessageValue, progressStateValue)
        }
        // 0x61 covers bits 1, 32 and 64, the same mask that gated reading the response texts.
        if ((0x61L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, cashbackBannerTitle, null)
            BindingAdapters.setTextWithRequiredMark(this.subtitleText, termsAndConditionText, null)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            RecyclerBindingAdapters.bindItems(this.itemList, itemBinding, items)
        }
        // The included bindings run after this binding's own updates, on every pass.
        executeBindingsOn(this.toolbarLayout)
        executeBindingsOn(progressLayout)
    }

    /**
     * Pending if this binding has dirty bits or either included binding has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true
        }
        if (progressLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets exactly 64 and drops any other bits. Bit 64 is in every mask used by executeBindings
     * (0x77, 0x61, 0x72, 0x64, 0x60 and 0x40), so everything is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L
        }
        this.toolbarLayout.invalidateAll()
        progressLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local id n sets bit 1 shl n (0→1, 1→2, 2→4, 3→8, 4→16), and only when fieldId is 0. Any
     * other combination returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var localFieldId2: Boolean
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1
                        localFieldId2 = true
                    }
                    return localFieldId2
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 2
                        localFieldId2 = true
                    }
                    return localFieldId2
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 4
                        localFieldId2 = true
                    }
                    return localFieldId2
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 8
                        localFieldId2 = true
                    }
                    return localFieldId2
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16
                        localFieldId2 = true
                    }
                    return localFieldId2
                }
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner)
        progressLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Slot 0 holds two includes, placed at binding slots 6 and 7.
         */
        val includedLayouts = IncludedLayouts(11)

        // Maps view ids to their index in the bindings array
        val viewsWithIds: SparseIntArray

        init {
            includedLayouts.setIncludes(
                0,
                arrayOf("layout_bonus_wallet_used_success", "progress_layout"),
                intArrayOf(6, 7),
                intArrayOf(R.layout.layout_bonus_wallet_used_success, R.layout.progress_layout))
            val sparseIntArray = SparseIntArray()
            viewsWithIds = sparseIntArray
            // The swipe refresh view takes slot 5, which the constructor passes to the superclass
            // as a plain View.
            sparseIntArray.put(R.id.swipe_refresh_layout, 5)
            viewsWithIds.put(R.id.banner_text, 8)
            viewsWithIds.put(R.id.tv_super_bonus_note, 9)
            viewsWithIds.put(R.id.tv_super_bonus_asterisk_note, 10)
        }
    }
}
