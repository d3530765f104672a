/*
 * Binds the choose-wallet screen, which is built from included layouts: a header, two wallet cards
 * and a progress layout, each with its own child binding. The only variable is the
 * SCChooseWalletViewModel, and setting it marks bit 8. executeBindings then gives each card a
 * WalletFlowSpec built from that view model, shows the second card only when the stored KYC status
 * is full, and passes the view model to the header and progress bindings. invalidateAll, the
 * lifecycle owner and the pending-binding check are all forwarded to the four children, and each
 * pass ends by running their bindings.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import app.binding.adapters.BindingAdapters
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.wellanor.WalletFlowSpec
import app.validation.TextChecks
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCKycStatus
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCChooseWalletViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ChooseWalletBinding private constructor(view: View, os: Array<Any?>) : SCChooseWalletBinding(null, view, os[4] as ActionCardBinding2?, os[3] as ActionCardBinding2?, os[2] as BvnNinValidationBinding2?) {
    /**
     * Bit 8 marks a new view model and bit 16 a full rebind. The starting -1 is replaced by 16
     * once init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * Kept as a field here because the superclass constructor receives only the header binding and
     * the two card bindings.
     */
    val progressBinding: BaseViewModelBinding

    /**
     * Six slots: indexes 0 and 1 are the two ConstraintLayouts, 2 to 4 are the header and the two
     * cards, and 5 is the progress layout, as sIncludes sets out.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 6, sIncludes, null))

    init {
        // Each child points back to this binding, so a rebind request from a child goes through
        // the parent.
        this.listItemFirst?.containingBinding = this
        this.listItemSecond?.containingBinding = this
        this.headerLayout?.containingBinding = this
        (os[0] as ConstraintLayout).tag = null
        this.progressBinding = os[5] as BaseViewModelBinding
        this.progressBinding.containingBinding = this
        (os[1] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        val handled: Boolean
        // Only id 23 is handled here. Any other id returns false.
        if (23 == variableId) {
            setViewModel(obj as SCChooseWalletViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setViewModel(vm: SCChooseWalletViewModel?) {
        this.viewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm: SCChooseWalletViewModel? = this.viewModel
        // 0x18 is bit 8 or bit 16, so the values derived from the view model are rebuilt on a new
        // view model or on a full rebind.
        val viewModelDirty = dirty and 0x18L
        var secondCardListener: WalletFlowSpec? = null
        var firstCardListener: WalletFlowSpec? = null
        var isKycFull = false
        var headerViewModel: SCChooseWalletViewModel? = null
        // If the view model is null, everything keeps its default. Both cards get null, isKycFull
        // stays false so the second card is gone, and the header and progress bindings get null.
        if (viewModelDirty != 0L && vm != null) {
            secondCardListener = WalletFlowSpec(vm, 1)
            // The KYC status is read from preferences on each such pass rather than observed. A
            // later change to the preference shows only after the view model is set again or
            // invalidateAll runs.
            val kycStatus: String = PrefUtils.getAppString("sc_wallet_kyc_status", "")
            val hasKycStatus = TextChecks.isValid(kycStatus)
            // Non-short-circuit: both checks always run.
            isKycFull = SCKycStatus.FULL.value.equals(kycStatus, true) and hasKycStatus
            firstCardListener = WalletFlowSpec(vm, 0)
            headerViewModel = vm
        }

        // Icons and their colors are fixed resources, so they are set only on a full rebind (bit
        // 16) and not on a view model change.
        if (dirty and 0x10L != 0L) {
            this.listItemFirst.setIcon(AppCompatResources.getDrawable(this.root.context, 2131230923))
            this.listItemFirst.setIconRes(ViewDataBinding.getColorFromResource(2131100812, this.root))
            this.listItemSecond.setIcon(AppCompatResources.getDrawable(this.root.context, 2131230924))
            this.listItemSecond.setIconRes(ViewDataBinding.getColorFromResource(2131100813, this.root))
        }

        if (viewModelDirty != 0L) {
            this.listItemFirst.setItem(firstCardListener)
            this.listItemSecond.setItem(secondCardListener)
            // Example: a status that equals SCKycStatus.FULL.value, ignoring letter case, and also
            // passes TextChecks.isValid shows the second card. Any other status sets that card to
            // gone.
            BindingAdapters.setVisibleOrGone(this.listItemSecond.root, isKycFull)
            this.headerLayout.setHandler(headerViewModel)
            this.progressBinding.setViewModel(vm)
        }

        // Each child runs its own pending bindings right after the parent has set its variables,
        // in this same pass.
        executeBindingsOn(this.headerLayout)
        executeBindingsOn(this.listItemSecond)
        executeBindingsOn(this.listItemFirst)
        executeBindingsOn(this.progressBinding)
    }

    /**
     * Returns true if this binding or any of its four children has work left. Its own flags are
     * read under the lock, and the children are asked afterwards, in order.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true
        }
        if (this.listItemSecond.hasPendingBindings()) {
            return true
        }
        if (this.listItemFirst.hasPendingBindings()) {
            return true
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Also invalidates every child, so a full rebind redraws the whole screen, included layouts
     * too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        this.headerLayout.invalidateAll()
        this.listItemSecond.invalidateAll()
        this.listItemFirst.invalidateAll()
        this.progressBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, mask: Int): Boolean {
        // Local ids 0 to 2 set bits 1, 2 and 4, and only when mask is 0. Any other id or mask
        // returns false, which tells the base class not to schedule a rebind.
        when (localFieldId) {
            0 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            2 -> {
                if (mask != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * The children get the same owner, so LiveData they bind is observed for the same lifecycle as
     * the parent's.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        this.headerLayout.setLifecycleOwner(owner)
        this.listItemSecond.setLifecycleOwner(owner)
        this.listItemFirst.setLifecycleOwner(owner)
        this.progressBinding.setLifecycleOwner(owner)
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(6)

        init {
            // The layout at index 0 includes the progress layout into slot 5. The layout at index
            // 1 includes the header into slot 2 and the same card layout twice, into slots 3 and
            // 4.
            sIncludes.setIncludes(0, arrayOf("progress_layout"), intArrayOf(5), intArrayOf(2131558869))
            sIncludes.setIncludes(
                1,
                arrayOf("layout_wallet_header", "layout_wallet_card", "layout_wallet_card"),
                intArrayOf(2, 3, 4),
                intArrayOf(2131558779, 2131558777, 2131558777)
            )
        }
    }
}
