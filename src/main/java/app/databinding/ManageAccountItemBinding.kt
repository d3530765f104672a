/*
 * Fills one account-tier card from a ManageAccountItem: the cumulative and transaction limits
 * prefixed with the ₦ sign, the title, the level, and the divider view, which is shown or hidden
 * by tier. Assigning variable 11 (item) or 23 (view model) marks isDirty and requests a rebind.
 * executeBindings then adds extra flags within the pass to decide tier visibility. No fields are
 * observed, so changes inside the item appear only after setVariable or invalidateAll. A click on
 * the divider asks the view model for an upgrade screen, chosen from the stored login wallet type.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccountItem
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class ManageAccountItemBinding private constructor(rootView: View, bindings: Array<Any?>) :
   TypefacedTextsBinding(null, rootView, bindings[5] as TypefacedTextView, bindings[4] as TypefacedTextView,
      bindings[2] as TypefacedTextView, bindings[3] as TypefacedTextView, bindings[6] as TypefacedTextView),
   ClickHandler2 {

   // bit 0: item, bit 1: viewModel, bit 2: full rebind
   @JvmField
   var isDirty: Long = -1L

   /**
    * Throttled click wrapper with source id 1. It is attached to the divider only on a full
    * rebind.
    */
   @JvmField
   val mCallback16: ClickListener

   /**
    * Only onClick reads this, and only at click time. executeBindings never uses it, so setting it
    * (bit 1) repaints nothing.
    */
   @JvmField
   var viewModel: ManageAccountFragmentViewModel? = null

   /**
    * Maps 12 view slots: the tagged views fill slots 0 to 6, and the ids in sViewsWithIds fill
    * slots 7 to 11.
    */
   constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(rootView, 12, null, sViewsWithIds))

   init {
      (bindings[0] as LinearLayoutCompat).setTag(null)
      (bindings[1] as ConstraintLayout).setTag(null)
      this.firstText.setTag(null)
      this.secondText.setTag(null)
      this.thirdText.setTag(null)
      this.fourthText.setTag(null)
      (this.divider as TypefacedTextView).setTag(null)
      setRootTag(rootView)
      this.mCallback16 = ClickListener(this, 1)
      invalidateAll()
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      // Variable 11 is the item and 23 is the view model; any other id returns false without
      // marking dirty.
      if (11 == variableId) {
         item = variable as ManageAccountItem?
         synchronized(this) {
            this.isDirty = this.isDirty or 1L
         }
         notifyPropertyChanged(11)
         requestRebind()
      } else {
         if (23 != variableId) {
            return false
         }
         viewModel = variable as ManageAccountFragmentViewModel?
         synchronized(this) {
            this.isDirty = this.isDirty or 2L
         }
         notifyPropertyChanged(23)
         requestRebind()
      }
      return true
   }

   override fun onClick(sourceView: Int, clickedView: View?) {
      val viewModel = this.viewModel
      if (viewModel != null) {
         val bundle = Bundle()
         bundle.putBoolean("isUpgradeFromProfile", true)
         // The tier comes from the stored login wallet type, not from the bound item's level.
         // Example: a stored TIER2 value posts wallet_upgrade_t3, a TIER1 value posts
         // wallet_upgrade_t2, and any other value posts nothing. Both carry isUpgradeFromProfile =
         // true.
         val walletType: String = PrefUtils.getLockScreenString("preference_login_wallet_type")
         if (walletType == WellaNorType.TIER2.value) {
            viewModel.postScreenPair("wallet_upgrade_t3", bundle)
         } else {
            val currentWalletType: String = PrefUtils.getLockScreenString("preference_login_wallet_type")
            if (currentWalletType == WellaNorType.TIER1.value) {
               viewModel.postScreenPair("wallet_upgrade_t2", bundle)
            }
         }
      }
   }

   override fun executeBindings() {
      var dirtyFlags: Long
      synchronized(this) {
         dirtyFlags = this.isDirty
         this.isDirty = 0L
      }
      val item = this.item as ManageAccountItem?
      val itemDirty = dirtyFlags and 5L
      val title: String?
      var level: String?
      val transactionLimitText: String?
      val cumulativeLimitText: String?
      val isTier1: Boolean
      if (itemDirty != 0L) {
         val tier1 = WellaNorType.TIER1.value
         val formattedTransactionLimit: String?
         val formattedCumulativeLimit: String?
         if (item != null) {
            title = item.title
            formattedTransactionLimit = item.getFormattedTransactionLimit()
            level = item.level
            formattedCumulativeLimit = item.getFormattedCumulativeLimit()
         } else {
            level = null
            formattedCumulativeLimit = null
            title = null
            formattedTransactionLimit = null
         }
         transactionLimitText = "\u20a6 " + formattedTransactionLimit
         cumulativeLimitText = "\u20a6 " + formattedCumulativeLimit
         if (level != null) {
            isTier1 = level == tier1
         } else {
            isTier1 = false
         }
         // Bits 0x10 (tier 1) and 0x8 (not tier 1) are set only within this pass. isDirty never
         // holds them, because it was already cleared.
         if (itemDirty != 0L) {
            if (isTier1) {
               dirtyFlags = dirtyFlags or 0x10L
            } else {
               dirtyFlags = dirtyFlags or 8L
            }
         }
      } else {
         transactionLimitText = null
         cumulativeLimitText = null
         level = null
         isTier1 = false
         title = null
      }

      // Not tier 1: the tier 2 check depends on whether the tier 2 upgrade is disabled
      val notTier1Flag = dirtyFlags and 8L
      if (notTier1Flag != 0L && notTier1Flag != 0L) {
         // For a non-tier-1 level, a false stored flag adds 0x40 so that the level is compared
         // with TIER2 below. A true flag adds 0x20, and then the level is never compared.
         if (!ViewDataBinding.safeUnbox(PrefUtils.getElreLiaDisabledT2())) {
            dirtyFlags = dirtyFlags or 0x40L
         } else {
            dirtyFlags = dirtyFlags or 0x20L
         }
      }

      val isTier2: Boolean
      if ((dirtyFlags and 0x40L) != 0L) {
         val tier2 = WellaNorType.TIER2.value
         if (item != null) {
            level = item.level
         }
         if (level != null) {
            isTier2 = level == tier2
         } else {
            isTier2 = false
         }
      } else {
         isTier2 = false
      }

      // The flag is read again here. A tier 2 upgrade shows only when both reads report it as not
      // disabled.
      val showTier2Upgrade = if ((dirtyFlags and 8L) == 0L || ViewDataBinding.safeUnbox(PrefUtils.getElreLiaDisabledT2())) false else isTier2
      val itemBindFlags = 5L and dirtyFlags
      // Worked cases: a level equal to TIER1 shows the divider. TIER2 with the tier 2 flag false
      // also shows it. TIER2 with the flag true, any other level, or a null item hides it.
      val showUpgrade = if (itemBindFlags != 0L) (if (isTier1) true else showTier2Upgrade) else false

      if (itemBindFlags != 0L) {
         // All five views are written together whenever the item bit or the full-rebind bit is
         // set.
         BindingAdapters.setHtmlTextWithHighlight(this.firstText, cumulativeLimitText, "\u20a6", null)
         BindingAdapters.setHtmlTextWithHighlight(this.secondText, transactionLimitText, "\u20a6", null)
         TextBindingAdapters.setText(this.thirdText, title)
         TextBindingAdapters.setText(this.fourthText, level)
         BindingAdapters.setVisibleOrGone(this.divider as TypefacedTextView, showUpgrade)
      }

      // Only a full rebind attaches the click listener; setting the item or the view model leaves
      // it in place.
      if ((dirtyFlags and 4L) != 0L) {
         BindingAdapters.setClickListenerThrottled(this.divider as TypefacedTextView, this.mCallback16)
      }
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (this.isDirty == 0L) {
            return false
         }
      }
      return true
   }

   override fun invalidateAll() {
      synchronized(this) {
         this.isDirty = 4L
      }
      requestRebind()
   }

   /**
    * No observable fields are registered, so there is never a field change to report.
    */
   override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
      return false
   }

   companion object {
      @JvmField
      val sViewsWithIds = SparseIntArray()

      init {
         // Resource ids mapped to binding slots 7 to 11 for mapBindings.
         sViewsWithIds.put(2131362262, 7)
         sViewsWithIds.put(2131362263, 8)
         sViewsWithIds.put(2131362009, 9)
         sViewsWithIds.put(2131363313, 10)
         sViewsWithIds.put(2131363309, 11)
      }
   }
}
