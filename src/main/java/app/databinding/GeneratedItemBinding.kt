/*
 * Binds one of several item layouts, chosen by a variant number from 0 to 11, to its data. The
 * layouts are amount chips for several payment screens, a paybill form section, help and support
 * entries, a bonus banner, a missing-detail input field, a home reminder card and a transaction
 * detail row. The constructor maps the layout's views into five shared slots whose meaning depends
 * on the variant. setVariable stores items and view models into the remaining slots, and
 * onFieldChange reacts to registered observables; both only set dirty bits. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values into the views,
 * while onClick sends taps to the view model or activity held in the slots.
 */
package app.databinding

import app.binding.recycler.RecyclerBindingAdapters
import app.util2.TextBindingAdapters
import app.binding.adapters.BindingAdapters
import app.addmoney.flow.AddMoneyViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillBillerForm
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.SocialItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubCategoryItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.SuperBonusMiniBanner
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetailList
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import de.LiveDataHolder
import helpandsupport.viewmodel.HelpSearchViewModel
import helpandsupport.viewmodel.HelpSupportViewModel
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.paybill.form.BillerFormBaseActivity
import app.payment2.PaymentViewModel2
import app.payment2.RechargeHomeViewModel
import app.purchase.BundlePurchaseViewModel

/** Binding shared by several item layouts; [variant] selects the layout that is bound. */
class GeneratedItemBinding(
    @JvmField var variant: Int,
    view: View,
) : ViewDataBinding(
    when (variant) {
        /**
         * Matches the number of observable slots each variant registers through
         * updateRegistration: variants 5 and 9 use slots 0 to 2, variant 10 uses slots 0 and 1,
         * and every other variant registers none.
         */
        5, 9 -> 3
        10 -> 2
        else -> 0
    },
    view,
    null,
), ClickHandler2 {

    // All bits start set. Each init branch ends with invalidateAll(), which replaces this value with the
    // variant's single full-rebind bit. hasPendingBindings() reports pending work whenever any bit is still set.
    @JvmField
    var dirtyFlags = -1L

    // Holds the root card or container for variants 0 to 7 and the default layout. For the other
    // variants setVariable fills it instead: the banner for 8, the field UI for 9, the
    // HomeFragmentViewModel for 10 and the TransactionDetailList for 11.
    @JvmField
    var primaryField: Any? = null

    // Set once in every init branch to the layout's main text or image view; executeBindings casts
    // it back to the concrete type its variant stored.
    @JvmField
    val mainView: View

    // Holds a ClickListener for variants 0 to 4, 6, 7 and 10, and an AccountTextWatcher for 9. For
    // variant 8 it holds the cashback text view, for variant 5 the PayBillBillerForm, and for
    // variant 11 the transaction key string.
    @JvmField
    var listenerField: Any? = null

    // Holds the view model or activity for variants 0 to 4, the item for 6 and 7, and a view
    // (recycler, edit text, list or HTML value text) for 5, 8, 9, 10 and 11.
    @JvmField
    var secondaryField: Any? = null

    // Holds the AmountChips for variants 0 to 4, the view model for 5 to 7, and a secondary view
    // (icon, error text, view-all text or value text) for 8 to 11.
    @JvmField
    var tertiaryField: Any? = null

    // Each branch casts the mapBindings array by fixed indices. If the inflated layout does not
    // have those view types at those indices, construction fails with ClassCastException.
    init {
        when (variant) {
            5 -> {
                // Index 0 is the root card, 1 the form item list and 2 the form title.
                val bindings = ViewDataBinding.mapBindings(view, 3, null, null)
                secondaryField = bindings[1] as RecyclerView
                val card = bindings[0] as CardView
                primaryField = card
                // As in every branch, each stored view's tag is cleared once it has been captured,
                // and setRootTag then ties the root view to this binding.
                card.tag = null
                mainView = bindings[2] as TypefacedTextView
                mainView.tag = null
                (secondaryField as RecyclerView).tag = null
                setRootTag(view)
                // Runs last so the first bind pass sees every view slot filled.
                invalidateAll()
            }
            6 -> {
                val bindings = ViewDataBinding.mapBindings(view, 2, null, null)
                val container = bindings[0] as ConstraintLayout
                primaryField = container
                container.tag = null
                mainView = bindings[1] as AppCompatImageView
                mainView.tag = null
                setRootTag(view)
                // Must be created before invalidateAll, because the full bind (bit 4) attaches
                // this listener to the container; the listener wraps this binding, whose onClick
                // handles the tap.
                listenerField = ClickListener(this, 1)
                invalidateAll()
            }
            7 -> {
                val bindings = ViewDataBinding.mapBindings(view, 2, null, null)
                val container = bindings[0] as ConstraintLayout
                primaryField = container
                container.tag = null
                mainView = bindings[1] as TypefacedTextView
                mainView.tag = null
                setRootTag(view)
                listenerField = ClickListener(this, 1)
                invalidateAll()
            }
            8 -> {
                val bindings = ViewDataBinding.mapBindings(view, 4, null, null)
                // The root layout is not tagged separately here; it goes into secondaryField, the
                // icon into tertiaryField, and the message into mainView.
                val layout = bindings[0] as ConstraintLayout
                val icon = bindings[1] as ImageView
                val message = bindings[2] as TypefacedTextView
                secondaryField = layout
                tertiaryField = icon
                mainView = message
                (secondaryField as ConstraintLayout).tag = null
                (tertiaryField as ImageView).tag = null
                val cashback = bindings[3] as TypefacedTextView
                // The cashback text view is parked in listenerField; variant 8 has no click
                // handler, so executeBindings reads this slot back as a TypefacedTextView.
                listenerField = cashback
                cashback.tag = null
                mainView.tag = null
                setRootTag(view)
                invalidateAll()
            }
            9 -> {
                val bindings = ViewDataBinding.mapBindings(view, 4, null, null)
                val editText = bindings[2] as TypefacedEditText
                val label = bindings[1] as TypefacedTextView
                val error = bindings[3] as TypefacedTextView
                secondaryField = editText
                mainView = label
                tertiaryField = error
                // The watcher wraps this binding and is only attached to the edit text when
                // executeBindings sees the full-rebind bit 32.
                listenerField = AccountTextWatcher(this, 13)
                (secondaryField as TypefacedEditText).tag = null
                mainView.tag = null
                (bindings[0] as ConstraintLayout).tag = null
                (tertiaryField as TypefacedTextView).tag = null
                setRootTag(view)
                invalidateAll()
            }
            10 -> {
                val bindings = ViewDataBinding.mapBindings(view, 4, null, null)
                val title = bindings[1] as TypefacedTextView
                val list = bindings[3] as RecyclerView
                val viewAll = bindings[2] as TypefacedTextView
                // Title and view-all text share one visibility in executeBindings; the list
                // receives the reminder items.
                mainView = title
                secondaryField = list
                tertiaryField = viewAll
                mainView.tag = null
                (bindings[0] as ConstraintLayout).tag = null
                (secondaryField as RecyclerView).tag = null
                (tertiaryField as TypefacedTextView).tag = null
                setRootTag(view)
                // Attached only to the view-all text, and only on a full rebind (bit 16).
                listenerField = ClickListener(this, 1)
                invalidateAll()
            }
            11 -> {
                val bindings = ViewDataBinding.mapBindings(view, 4, null, null)
                val keyView = bindings[1] as TypefacedTextView
                val htmlValueView = bindings[3] as TypefacedTextView
                val valueView = bindings[2] as TypefacedTextView
                // Key text, HTML value text and plain value text; variant 11 shows one of the two
                // value views depending on whether the detail carries HTML tags.
                mainView = keyView
                secondaryField = htmlValueView
                tertiaryField = valueView
                (bindings[0] as LinearLayout).tag = null
                mainView.tag = null
                (secondaryField as TypefacedTextView).tag = null
                (tertiaryField as TypefacedTextView).tag = null
                setRootTag(view)
                invalidateAll()
            }
            else -> {
                // Covers variants 0 to 4, the amount-chip layouts, which share a card root, a text
                // view and a click listener.
                val bindings = ViewDataBinding.mapBindings(view, 2, null, null)
                val card = bindings[0] as CardView
                primaryField = card
                card.tag = null
                mainView = bindings[1] as TypefacedTextView
                mainView.tag = null
                setRootTag(view)
                listenerField = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // Each variant's full bit sits above the bits its variables and observables use. For
            // example, variant 9 uses 1, 2, 4 and 8 elsewhere, so 32 is the first bit free for a
            // full rebind, and it satisfies every mask tested in that variant's executeBindings.
            dirtyFlags = when (variant) {
                5, 9 -> 32L
                10 -> 16L
                else -> 4L
            }
        }
        // Schedules executeBindings instead of binding immediately, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind()
    }

    // Maps a registered observable slot to a dirty bit: slot 0 sets bit 1, slot 1 sets bit 2 and
    // slot 2 sets bit 4. Only notifications with property id 0 are accepted, and any other id or
    // slot returns false. Returning true tells the base class a rebind is needed.
    override fun onFieldChange(localFieldId: Int, obj: Any?, i: Int): Boolean {
        when (variant) {
            5 -> {
                // Variant 5 registers the form title in slot 0, the form item list in slot 1 and
                // the form visibility in slot 2, matching the registrations in bindPaybillForm.
                if (localFieldId != 0) {
                    if (localFieldId == 1) {
                        val list = obj as ObservableArrayList<*>?
                        if (i != 0) return false
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 2L
                        }
                        return true
                    }
                    if (localFieldId != 2) return false
                    val observable = obj as ObservableField<*>?
                    if (i != 0) return false
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                val observable = obj as ObservableField<*>?
                if (i != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            9 -> {
                // Variant 9 registers the field value in slot 0, the error visibility in slot 1
                // and the error message in slot 2.
                if (localFieldId != 0) {
                    if (localFieldId == 1) {
                        val observable = obj as ObservableField<*>?
                        if (i != 0) return false
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 2L
                        }
                        return true
                    }
                    if (localFieldId != 2) return false
                    val observable = obj as ObservableField<*>?
                    if (i != 0) return false
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                val observable = obj as ObservableField<*>?
                if (i != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            10 -> {
                // Variant 10 registers isDataLoaded in slot 0 and the reminder item list in slot
                // 1. Slot 2 is never used, so any other id falls through to false.
                if (localFieldId != 0) {
                    if (localFieldId != 1) return false
                    val list = obj as ObservableArrayList<*>?
                    if (i != 0) return false
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
                val observable = obj as ObservableField<*>?
                if (i != 0) return false
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            else -> return false
        }
    }

    // Accepts a variable only when its id belongs to the current variant; a recognised id returns
    // true and an unknown one returns false without touching any state. A stored value sets the
    // variant's dirty bit, notifies observers of that id and schedules a rebind.
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variant) {
            0 -> {
                if (variableId == 11) {
                    // For variants 0 to 4, the chips use bit 1 and the view model uses bit 2. In
                    // executeBindings, bit 2 drives no view update, because the view model is only
                    // read inside onClick.
                    tertiaryField = value as AmountChips?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                secondaryField = value as AddMoneyViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            1 -> {
                if (variableId == 11) {
                    tertiaryField = value as AmountChips?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                secondaryField = value as BundlePurchaseViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            2 -> {
                if (variableId == 11) {
                    tertiaryField = value as AmountChips?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                secondaryField = value as RechargeHomeViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            3 -> {
                if (variableId == 11) {
                    tertiaryField = value as AmountChips?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                secondaryField = value as TransferOwnAccViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            4 -> {
                if (variableId == 11) {
                    tertiaryField = value as AmountChips?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                secondaryField = value as BillerFormBaseActivity?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            5 -> {
                if (variableId == 11) {
                    // Variant 5 uses bits 8 and 16 because bits 1, 2 and 4 are taken by its three
                    // observable slots.
                    listenerField = value as PayBillBillerForm?
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                tertiaryField = value as PaybillBillerFormViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 16L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            6 -> {
                if (variableId == 11) {
                    // Variants 6 and 7 follow the chip layouts: the item uses bit 1 and the view
                    // model bit 2, and only bit 1 (together with full bit 4) refreshes the view.
                    secondaryField = value as SocialItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                tertiaryField = value as HelpSupportViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            7 -> {
                if (variableId == 11) {
                    secondaryField = value as SRSubCategoryItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                tertiaryField = value as HelpSearchViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            8 -> {
                if (variableId == 11) {
                    // Bit 1 re-reads the banner's icon, cashback and message in executeBindings.
                    primaryField = value as SuperBonusMiniBanner?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 24) return false
                val viewModel = value as PaymentViewModel2?
                return true
            }
            9 -> {
                if (variableId == 11) {
                    // Bit 8 re-reads every field UI property and re-registers its three
                    // observables, because each executeBindings mask for variant 9 includes 8.
                    primaryField = value as MissingElreLiaFieldUI?
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 23) return false
                val viewModel = value as ElreLiaMissingDetailsViewModel?
                return true
            }
            10 -> {
                if (variableId == 11) {
                    val response = value as ReminderCardResponse?
                    return true
                }
                if (variableId != 23) return false
                // Bit 8 falls inside both masks 25 and 26, so a new view model rebinds the
                // reminder list and the view-all visibility.
                primaryField = value as HomeFragmentViewModel?
                synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                notifyPropertyChanged(23)
                requestRebind()
                return true
            }
            else -> {
                // The detail uses bit 1 and the transaction key string uses bit 2. A key alone
                // only re-runs the highlighted value call in executeBindings.
                if (variableId == 11) {
                    primaryField = value as TransactionDetailList?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                if (variableId != 6) return false
                listenerField = value as String?
                synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                notifyPropertyChanged(6)
                requestRebind()
                return true
            }
        }
    }

    // A click does nothing unless both the item and its handler have been set. Variant 7 follows
    // the same rule for its subcategory.
    override fun onClick(i: Int, view: View) {
        when (variant) {
            0 -> {
                val amountChips = tertiaryField as AmountChips?
                val addMoneyViewModel = secondaryField as AddMoneyViewModel?
                if (addMoneyViewModel != null && amountChips != null) {
                    val amount = amountChips.amount
                    // The amount is set through null-safe calls, so nothing is set when
                    // numberInformation or its observable is null.
                    addMoneyViewModel.numberInformation?.amountObservable?.set(amount)
                }
            }
            1 -> {
                val amountChips = tertiaryField as AmountChips?
                val bundlePurchaseViewModel = secondaryField as BundlePurchaseViewModel?
                if (bundlePurchaseViewModel != null && amountChips != null) {
                    // A null chip amount is passed as an empty string.
                    bundlePurchaseViewModel.setAmount(amountChips.amount.orEmpty())
                }
            }
            2 -> {
                val amountChips = tertiaryField as AmountChips?
                val rechargeHomeViewModel = secondaryField as RechargeHomeViewModel?
                if (rechargeHomeViewModel != null && amountChips != null) {
                    val amount = amountChips.amount
                    rechargeHomeViewModel.numberInformation?.amountObservable?.set(amount)
                }
            }
            3 -> {
                val amountChips = tertiaryField as AmountChips?
                val transferOwnAccViewModel = secondaryField as TransferOwnAccViewModel?
                if (transferOwnAccViewModel != null && amountChips != null) {
                    val amount = amountChips.amount
                    transferOwnAccViewModel.numberInformation?.amountObservable?.set(amount)
                    // This flag is set even when numberInformation is null, because it sits
                    // outside the null-safe chain above.
                    transferOwnAccViewModel.amountChipSelected.set(true)
                }
            }
            4 -> {
                val amountChips = tertiaryField as AmountChips?
                val billerFormBaseActivity = secondaryField as BillerFormBaseActivity?
                if (billerFormBaseActivity != null && amountChips != null) {
                    billerFormBaseActivity.onAmountChipSelected(amountChips.amount)
                }
            }
            6 -> {
                val socialItem = secondaryField as SocialItem?
                val helpSupportViewModel = tertiaryField as HelpSupportViewModel?
                if (helpSupportViewModel != null && socialItem != null) {
                    // Navigates to the item's uri with an empty Bundle and false as the third
                    // argument.
                    helpSupportViewModel.navigate(socialItem.uri, Bundle(), false)
                }
            }
            7 -> {
                val subCategory = secondaryField as SRSubCategoryItem?
                val helpSearchViewModel = tertiaryField as HelpSearchViewModel?
                if (helpSearchViewModel != null && subCategory != null) {
                    helpSearchViewModel.onSubCategoryClick(subCategory)
                }
            }
            else -> {
                // Serves variant 10's view-all button: it logs the analytics event and posts null
                // to reminderClickEvent.
                val viewModel = primaryField as HomeFragmentViewModel?
                if (viewModel != null) {
                    AnalyticsUtils.logEvent("alerts_homescreen_Viewall_click")
                    viewModel.reminderClickEvent.setValue(null)
                }
            }
        }
    }

    // Every branch copies the dirty bits and resets them to 0 under the lock before reading any
    // slot. A change that arrives during the pass therefore sets fresh bits and schedules another
    // pass instead of being wiped.
    override fun executeBindings() {
        when (variant) {
            0, 1, 2, 3, 4 -> {
                val currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val amountChips = tertiaryField as AmountChips?
                val title = if (currentFlags and 5L != 0L && amountChips != null) {
                    amountChips.displayText
                } else {
                    null
                }
                // The click listener is only wired on a full rebind, since it never changes after
                // construction.
                if (currentFlags and 4L != 0L) {
                    BindingAdapters.setClickListenerThrottled(
                        primaryField as CardView,
                        listenerField as ClickListener?,
                    )
                }
                if (currentFlags and 5L != 0L) {
                    BindingAdapters.setTextWithRequiredMark(mainView as TypefacedTextView, title, null)
                }
            }
            // Variant 5 has its own bit scheme with masks up to 51, so it is handled separately.
            5 -> bindPaybillForm()
            6 -> {
                val currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val socialItem = secondaryField as SocialItem?
                val iconUrl = if (currentFlags and 5L != 0L && socialItem != null) {
                    socialItem.iconUrl
                } else {
                    null
                }
                if (currentFlags and 4L != 0L) {
                    BindingAdapters.setClickListenerThrottled(
                        primaryField as ConstraintLayout,
                        listenerField as ClickListener?,
                    )
                }
                if (currentFlags and 5L != 0L) {
                    BindingAdapters.loadImage(mainView as AppCompatImageView, iconUrl)
                }
            }
            7 -> {
                var currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val subCategory = secondaryField as SRSubCategoryItem?
                val title: String?
                val isTitleEmpty: Boolean
                // A null or empty subcategory title is treated the same way: either case selects
                // the string resource below instead of the title.
                if (currentFlags and 5L != 0L) {
                    title = subCategory?.title
                    isTitleEmpty = TextUtils.isEmpty(title)
                    currentFlags = currentFlags or if (isTitleEmpty) 16L else 8L
                } else {
                    isTitleEmpty = false
                    title = null
                }
                // For example, title "Billing" is shown as is, while title "" or a missing item
                // shows the resource string read through mainView's resources.
                val displayTitle = if (currentFlags and 5L != 0L) {
                    if (isTitleEmpty) {
                        (mainView as TypefacedTextView).resources.getString(2132019122)
                    } else {
                        title
                    }
                } else {
                    null
                }
                if (currentFlags and 4L != 0L) {
                    BindingAdapters.setClickListenerThrottled(
                        primaryField as ConstraintLayout,
                        listenerField as ClickListener?,
                    )
                }
                if (currentFlags and 5L != 0L) {
                    TextBindingAdapters.setText(mainView as TypefacedTextView, displayTitle)
                }
            }
            8 -> {
                val currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val banner = primaryField as SuperBonusMiniBanner?
                var iconUri: String? = null
                var cashbackAmount: String? = null
                var message: String? = null
                // All three banner texts stay null when the banner is null, and they are still
                // passed to the adapters below.
                if (currentFlags and 5L != 0L && banner != null) {
                    iconUri = banner.iconUri
                    cashbackAmount = banner.cashbackAmount
                    message = banner.message
                }
                if (currentFlags and 5L != 0L) {
                    BindingAdapters.loadImageUrl(tertiaryField as ImageView, iconUri)
                    BindingAdapters.setHtmlTextFormatted(
                        listenerField as TypefacedTextView,
                        cashbackAmount,
                        null,
                    )
                    BindingAdapters.setHtmlTextFormatted(
                        mainView as TypefacedTextView,
                        message,
                        null,
                    )
                }
                // Runs only on a full rebind, after the message text above has been set, passing
                // null text arguments and a color resolved from a resource through the message
                // view.
                if (currentFlags and 4L != 0L) {
                    val textView = mainView as TypefacedTextView
                    BindingAdapters.setHtmlTextWithHighlight(
                        textView,
                        null,
                        null,
                        ViewDataBinding.getColorFromResource(textView, 2131100757),
                    )
                }
            }
            9 -> {
                val currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val fieldUi = primaryField as MissingElreLiaFieldUI?
                var textValue: String? = null
                var fieldName: String? = null
                var isErrorVisible: Boolean? = null
                var errorMessage: Any? = null
                // Mask 47 is the union of the four masks below. It checks them only once, skipping
                // all reads when nothing relevant is dirty.
                if (currentFlags and 47L != 0L) {
                    // Mask 41 is the value bit 1, field UI bit 8 and full bit 32. For example, a
                    // value change sets bit 1, so only this block and the edit text update run,
                    // while the label and error views stay untouched.
                    if (currentFlags and 41L != 0L) {
                        val valueObservable = fieldUi?.value
                        // Re-registers slot 0 on every read so a replaced field UI moves the
                        // listener to its new value observable; a null observable clears the slot.
                        updateRegistration(0, valueObservable)
                        textValue = valueObservable?.get() as String?
                    }
                    // The field name is not observable, so it only refreshes when the field UI is
                    // replaced (bit 8) or on a full rebind.
                    if (currentFlags and 40L != 0L) {
                        fieldName = fieldUi?.fieldsInfo?.name
                    }
                    if (currentFlags and 42L != 0L) {
                        val errorVisibility = fieldUi?.errorVisibility
                        updateRegistration(1, errorVisibility)
                        isErrorVisible = errorVisibility?.get() as Boolean?
                    }
                    if (currentFlags and 44L != 0L) {
                        val errorObservable = fieldUi?.errorMessage
                        updateRegistration(2, errorObservable)
                        errorMessage = errorObservable?.get()
                    }
                }
                // Writing the text here happens before the watcher is attached on the first pass,
                // because the watcher call below follows it.
                if (currentFlags and 41L != 0L) {
                    TextBindingAdapters.setText(secondaryField as TypefacedEditText, textValue)
                }
                // The watcher is attached on a full rebind only (bit 32).
                if (currentFlags and 32L != 0L) {
                    TextBindingAdapters.setTextWatcher(
                        secondaryField as TypefacedEditText,
                        null,
                        null,
                        listenerField as AccountTextWatcher?,
                    )
                }
                if (currentFlags and 40L != 0L) {
                    BindingAdapters.setTextWithRequiredMark(mainView as TypefacedTextView, fieldName, null)
                }
                // Mask 42 pairs the error visibility slot bit 2 with bits 8 and 32, and mask 44
                // pairs the error message slot bit 4 with the same two.
                if (currentFlags and 42L != 0L) {
                    BindingAdapters.setVisibleOrGone(tertiaryField as TypefacedTextView, isErrorVisible)
                }
                if (currentFlags and 44L != 0L) {
                    BindingAdapters.setTextWithRequiredMark(tertiaryField as TypefacedTextView, errorMessage, null)
                }
            }
            10 -> {
                var currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val viewModel = primaryField as HomeFragmentViewModel?
                var visibility = View.VISIBLE
                var reminderItems: LiveDataHolder? = null
                var reminderList: ObservableArrayList<*>? = null
                // Mask 27 is the union of masks 26 (list bit 2, view model bit 8, full bit 16) and
                // 25 (isDataLoaded bit 1, bit 8, bit 16).
                if (currentFlags and 27L != 0L) {
                    if (currentFlags and 26L != 0L) {
                        if (viewModel != null) {
                            // Builds the item binding for a layout resource and passes the view
                            // model as extra id 23, the same id setVariable uses for view models.
                            val itemBinding = LiveDataHolder.of(2131558648)
                            itemBinding.bindExtra(23, viewModel)
                            reminderItems = itemBinding
                            reminderList = viewModel.reminderItems
                        }
                        // Runs even when the view model is null, in which case slot 1 is cleared
                        // and the list adapter receives null items.
                        updateRegistration(1, reminderList)
                    }
                    if (currentFlags and 25L != 0L) {
                        val isDataLoaded = viewModel?.isDataLoaded
                        updateRegistration(0, isDataLoaded)
                        // safeUnbox turns a null flag or a missing view model into false. For
                        // example, before data loads the title and view-all text both become GONE,
                        // and they turn VISIBLE once isDataLoaded holds true.
                        val viewAllEnabled = ViewDataBinding.safeUnbox(isDataLoaded?.get() as Boolean?)
                        if (currentFlags and 25L != 0L) {
                            currentFlags = currentFlags or if (viewAllEnabled) 64L else 32L
                        }
                        if (!viewAllEnabled) {
                            visibility = View.GONE
                        }
                    }
                }
                // The title and view-all text always share one visibility.
                if (currentFlags and 25L != 0L) {
                    (mainView as TypefacedTextView).visibility = visibility
                    (tertiaryField as TypefacedTextView).visibility = visibility
                }
                // Hands the recycler both the item binding and the observable list; both are null
                // while the view model is unset.
                if (currentFlags and 26L != 0L) {
                    RecyclerBindingAdapters.bindItems(
                        secondaryField as RecyclerView,
                        reminderItems,
                        reminderList,
                    )
                }
                // The view-all listener is attached on a full rebind only.
                if (currentFlags and 16L != 0L) {
                    val viewAll = tertiaryField as TypefacedTextView
                    viewAll.setOnClickListener(listenerField as ClickListener?)
                }
            }
            else -> {
                var currentFlags: Long
                synchronized(this) {
                    currentFlags = dirtyFlags
                    dirtyFlags = 0L
                }
                val detail = primaryField as TransactionDetailList?
                val transactionKey = listenerField as String?
                var hasValue = false
                val value: String?
                val key: String?
                val htmTagPresent: Boolean
                // Mask 7 covers detail bit 1, key bit 2 and full bit 4. The value is read here for
                // every case, but the key and HTML flag are read only under mask 5, when the
                // detail itself or the whole view changed.
                if (currentFlags and 7L != 0L) {
                    value = detail?.value
                    hasValue = value != null
                    if (currentFlags and 7L != 0L) {
                        currentFlags = currentFlags or if (hasValue) 16L else 8L
                    }
                    if (currentFlags and 5L != 0L && detail != null) {
                        key = detail.key
                        htmTagPresent = detail.htmTagPresent()
                    } else {
                        htmTagPresent = false
                        key = null
                    }
                } else {
                    htmTagPresent = false
                    key = null
                    value = null
                }
                // For example, a detail whose value is null makes hasValue false, so the
                // highlighted view shows a resource string from the value view's resources
                // instead.
                val displayValue = if (currentFlags and 7L != 0L) {
                    if (hasValue) {
                        value
                    } else {
                        (tertiaryField as TypefacedTextView).resources.getString(2132017454)
                    }
                } else {
                    null
                }
                // Mask 5 refreshes the key and both value views; a key-string change (bit 2) alone
                // skips this block.
                if (currentFlags and 5L != 0L) {
                    TextBindingAdapters.setText(mainView as TypefacedTextView, key)
                    BindingAdapters.setVisibleOrGone(
                        secondaryField as TypefacedTextView,
                        htmTagPresent,
                    )
                    BindingAdapters.setHtmlTextFormatted(
                        secondaryField as TypefacedTextView,
                        value,
                        null,
                    )
                    // The HTML view is visible only when htmTagPresent is true and the plain view
                    // is gone in that case, so exactly one value view shows; both receive the same
                    // formatted value.
                    BindingAdapters.setGoneIf(
                        tertiaryField as TypefacedTextView,
                        htmTagPresent,
                    )
                    BindingAdapters.setHtmlTextFormatted(
                        tertiaryField as TypefacedTextView,
                        value,
                        null,
                    )
                }
                // Runs after the formatted-text call on the same plain value view, passing the
                // display value, the transaction key, a dimension resource and a string resource.
                if (currentFlags and 7L != 0L) {
                    val textView = tertiaryField as TypefacedTextView
                    BindingAdapters.setHighlightedText(
                        textView,
                        displayValue,
                        transactionKey,
                        textView.resources.getDimension(2131165196),
                        (tertiaryField as TypefacedTextView).resources.getString(2132017158),
                        null,
                    )
                }
            }
        }
    }

    // Variant 5 bits: title slot 1, item-list slot 2, visibility slot 4, form 8, view model 16 and
    // full rebind 32.
    private fun bindPaybillForm() {
        val currentFlags: Long
        synchronized(this) {
            currentFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val form = listenerField as PayBillBillerForm?
        val viewModel = tertiaryField as PaybillBillerFormViewModel?
        val isVisible: Boolean?
        if (currentFlags and 44L != 0L) {
            // Mask 44 means the visibility slot, the form or a full rebind; with no form set, null
            // visibility is passed to the card.
            val visibility = form?.visibility
            updateRegistration(2, visibility)
            isVisible = visibility?.get() as Boolean?
        } else {
            isVisible = null
        }
        var showTitle = false
        val itemBinding: LiveDataHolder?
        val formItems: ObservableArrayList<*>?
        val titleValue: Any?
        if (currentFlags and 51L != 0L) {
            // Mask 50 (list slot bit 2, view model bit 16, full bit 32) re-reads the item binding
            // and list and re-registers slot 1.
            if (currentFlags and 50L != 0L) {
                itemBinding = viewModel?.formItemBinding
                formItems = viewModel?.formItems
                updateRegistration(1, formItems)
            } else {
                itemBinding = null
                formItems = null
            }
            // Mask 49 (title slot bit 1, bits 16 and 32) re-reads the title and re-registers slot
            // 0.
            if (currentFlags and 49L != 0L) {
                val formTitle = viewModel?.formTitle
                updateRegistration(0, formTitle)
                titleValue = formTitle?.get()
                val text = titleValue?.toString()
                // The title view shows only for non-empty text. For example, a title of "" or null
                // hides it, while "Account" shows it.
                if ((text?.length ?: 0) > 0) {
                    showTitle = true
                }
            } else {
                titleValue = null
            }
        } else {
            titleValue = null
            itemBinding = null
            formItems = null
        }
        // The whole form card is shown or hidden by the form's visibility flag.
        if (currentFlags and 44L != 0L) {
            BindingAdapters.setVisibleOrGone(primaryField as CardView, isVisible)
        }
        // The title view's visibility and its text are updated together, so an empty title is both
        // hidden and cleared.
        if (currentFlags and 49L != 0L) {
            BindingAdapters.setVisibleOrGone(mainView as TypefacedTextView, showTitle)
            BindingAdapters.setTextWithRequiredMark(mainView as TypefacedTextView, titleValue, null)
        }
        // The recycler gets the view model's item binding and list, or nulls when no view model is
        // set.
        if (currentFlags and 50L != 0L) {
            RecyclerBindingAdapters.bindItems(secondaryField as RecyclerView, itemBinding, formItems)
        }
    }
}
