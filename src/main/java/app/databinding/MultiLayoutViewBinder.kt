/*
 * Binds one of six layouts, chosen by an integer variant, and each layout has its own views,
 * observed fields and meaning for the dirty bits. The constructors take views out of the mapped
 * bindings array by index, clear their tags and call invalidateAll(), so the first
 * executeBindings() pass sees that layout's full-rebind bit. setVariable() stores the bound object
 * in mPayload or mView2 and raises a bit, and onFieldChange() raises a bit when a registered
 * observable changes. executeBindings() copies mDirtyFlags and clears it under synchronized(this),
 * then updates only the views whose bit group is set. All of these methods share mDirtyFlags,
 * mPayload and mView2, and variant must be set before any of them runs.
 */
package app.databinding

import app.util2.TextBindingAdapters
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.adapters.BindingAdapters
import app.binding.recycler.RecyclerBindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.Steps
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusCardItem
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentDetailItem
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetailList
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyCashDepositViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.bumptech.glide.Glide
import de.LiveDataHolder
import java.util.ArrayList
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

// Data binding shared by several layouts; [variant] selects the layout being bound.
class MultiLayoutViewBinder : ViewDataBinding, OnClickHandler {

    /**
     * Pending-update bitmask whose bits mean different things in each variant. For variant 3: 0x1
     * is the list in slot 0, 0x2 is the field in slot 1, 0x8 is the view model being set and 0x10
     * is a full rebind.
     */
    var mDirtyFlags: Long = 0

    /**
     * Holds the bound item in variants 0, 1 and 2, the root ConstraintLayout in variants 3 and 4,
     * and the ClickListener in variant 5. executeBindings() casts it to the type its variant
     * expects.
     */
    var mPayload: Any? = null
    /**
     * Holds the second text view in variants 0, 1 and 2, and the HomeFragmentViewModel in variants
     * 3, 4 and 5. In those last three it stays null until setVariable() receives id 23.
     */
    var mView2: Any? = null

    /**
     * The constructor sends any value other than 1 to 5 to its default (variant 0) branch.
     * executeBindings() and setVariable() send any value other than 0 to 4 to the image-banner
     * branch.
     */
    var variant: Int

    /**
     * The primary view, whose concrete type depends on variant. Every branch casts it back to that
     * type before using it.
     */
    val view: View

    /**
     * The count passed to mapBindings must match the indexes the private constructor reads.
     * Variants 3 and 4 map two views, variant 5 maps one, and every other variant maps three
     * (indexes 0 to 2).
     */
    constructor(variant: Int, root: View) : this(
        variant,
        root,
        ViewDataBinding.mapBindings(
            root,
            when (variant) {
                3, 4 -> 2
                5 -> 1
                else -> 3
            },
            null,
            null
        )
    )

    // Each layout observes its own number of fields.
    private constructor(variant: Int, root: View, bindings: Array<out Any?>) : super(
        when (variant) {
            // Observable slot count handed to the base class: one slot for variants 1 and 5, two
            // slots (0 and 1) for variants 3 and 4, and none for variants 0 and 2. Any
            // updateRegistration index must stay below this count.
            1, 5 -> 1
            3, 4 -> 2
            else -> 0
        },
        root,
        null
    ) {

        // Assigned before the branches because invalidateAll(), which each branch calls at its
        // end, selects its bit by variant.
        this.variant = variant
        when (variant) {
            1 -> {

                // Index 0 is the root layout, index 1 is the view that later gets the key text,
                // and index 2 gets the value.
                view = bindings[1] as TypefacedTextView

                val view2 = bindings[2] as TypefacedTextView
                mView2 = view2

                // -1 marks every bit dirty until invalidateAll() below overwrites it with this layout's
                // full-rebind bit.
                mDirtyFlags = -1

                (bindings[0] as LinearLayout).tag = null

                this.view.tag = null
                view2.tag = null

                // The root is tagged with this binding before invalidateAll() requests the first
                // rebind.
                setRootTag(root)
                invalidateAll()
            }
            2 -> {

                view = bindings[1] as TextView
                val view2 = bindings[2] as TextView
                mView2 = view2

                mDirtyFlags = -1

                (bindings[0] as RelativeLayout).tag = null

                this.view.tag = null
                view2.tag = null

                setRootTag(root)
                invalidateAll()
            }
            3 -> {

                // The ViewPager is the view that executeBindings() styles and fills with cards.
                // The ConstraintLayout stored in mPayload is the view whose visibility it toggles.
                view = bindings[1] as ViewPager

                mDirtyFlags = -1

                val layout = bindings[0] as ConstraintLayout
                mPayload = layout

                layout.tag = null

                this.view.tag = null

                setRootTag(root)
                invalidateAll()
            }
            4 -> {

                // Variant 4 has the same structure as variant 3, but uses a RecyclerView in place
                // of the pager.
                view = bindings[1] as RecyclerView

                mDirtyFlags = -1

                val layout = bindings[0] as ConstraintLayout
                mPayload = layout

                layout.tag = null

                this.view.tag = null

                setRootTag(root)
                invalidateAll()
            }

            5 -> {

                // With a single mapped view, the image itself sits at index 0, so there is no
                // separate layout whose tag needs clearing.
                view = bindings[0] as AppCompatImageView

                mDirtyFlags = -1

                this.view.tag = null

                setRootTag(root)

                // listeners
                mPayload = ClickListener(this, 1)
                // mPayload holds the listener before invalidateAll(), so the 0x8 pass in
                // executeBindings() has a listener to attach to the image.
                invalidateAll()
            }

            else -> {

                // The index order is reversed from variant 1: view comes from index 2 and gets the
                // description, and mView2 comes from index 1 and gets the title.
                view = bindings[2] as TypefacedTextView

                val view2 = bindings[1] as TypefacedTextView
                mView2 = view2

                mDirtyFlags = -1

                (bindings[0] as ConstraintLayout).tag = null

                this.view.tag = null
                view2.tag = null

                setRootTag(root)
                invalidateAll()
            }
        }
    }

    /**
     * Views are passed in directly. No flags are set and invalidateAll() is not called, so mDirtyFlags stays 0
     * until a variable is set through A.
     */
    constructor(binding: Any?, root: View, view: ViewGroup, variant: Int) : super(
        2,
        root,
        binding
    ) {

        this.variant = variant
        this.view = view
        // Storing root in mPayload means executeBindings() variants 3 and 4 cast it to
        // ConstraintLayout, so for those variants root must be a ConstraintLayout.
        this.mPayload = root
    }

    /**
     * Takes the two text views directly and registers no observable slots. As with the ViewGroup
     * constructor, no bit is set here, so nothing binds until setVariable() or invalidateAll()
     * raises one.
     */
    constructor(binding: Any?, root: View, view: TextView, view2: TextView, variant: Int) : super(
        0,
        root,
        binding
    ) {

        this.variant = variant
        this.view = view
        this.mView2 = view2
    }


    /**
     * Each branch copies mDirtyFlags and zeroes it inside the lock before reading any data. A
     * change that arrives during the pass then sets a fresh bit for the next pass instead of being
     * cleared unseen.
     */
    override fun executeBindings() {
        when (variant) {
            0 -> {
                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }

                // Bits in variant 0: 0x1 comes from setVariable(11) and 0x4 from invalidateAll(),
                // and the mask 0x5 covers both. When steps is null, both adapters still run, with
                // null text.
                val steps = mPayload as Steps?
                var title: String? = null
                var description: String? = null

                if (dirtyFlags and 0x5L != 0L) {
                    if (steps != null) {
                        // read steps.title
                        title = steps.title
                        // read steps.description
                        description = steps.description
                    }
                }
                if (dirtyFlags and 0x5L != 0L) {

                    BindingAdapters.setFormattedText(
                        view as TypefacedTextView,
                        description,
                        null
                    )
                    BindingAdapters.setTextWithRequiredMark(
                        mView2 as TypefacedTextView,
                        title,
                        null
                    )
                }
            }

            1 -> {

                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }
                // Bits in variant 1: 0x1 is a change in the key field, 0x2 is a new item and 0x4
                // is a full rebind. Example: key.set(...) raises only 0x1, so 0x1 and 0x7 is
                // nonzero and the key text is redrawn, while 0x1 and 0x6 is 0 and the value view
                // is left alone.
                val paymentDetailItem = mPayload as PaymentDetailItem?
                var value: String? = null
                var keyText: String? = null

                if ((dirtyFlags and 0x7L) != 0L) {
                    if ((dirtyFlags and 0x6L) != 0L) {
                        if (paymentDetailItem != null) {
                            // read paymentDetailItem.value
                            value = paymentDetailItem.value
                        }
                    }
                    // read paymentDetailItem.key

                    val key = paymentDetailItem?.key
                    // Moves slot 0 to the current item's key field, so later changes to that field
                    // reach onFieldChange(0, ...) and set 0x1.
                    updateRegistration(0, key)
                    if (key != null) {
                        keyText = key.get() as String?
                    }
                }
                if (dirtyFlags and 0x7L != 0L) {

                    BindingAdapters.setTextWithRequiredMark(
                        view as TypefacedTextView,
                        keyText,
                        null
                    )
                }
                if (dirtyFlags and 0x6L != 0L) {

                    // The value is passed with a fixed highlight string. This runs only on a new
                    // item or a full rebind, never on a key-only change.
                    BindingAdapters.setHtmlTextWithHighlight(
                        mView2 as TypefacedTextView,
                        value,
                        "\u20a6",
                        null
                    )
                }
            }

            2 -> {

                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }

                // Variant 2 uses 0x1 for setVariable(22) and 0x2 for a full rebind, so the mask
                // 0x3 covers every bit this layout raises.
                val transactionDetailList = mPayload as TransactionDetailList?
                var value: String? = null
                var key: String? = null

                if (dirtyFlags and 0x3L != 0L) {
                    if (transactionDetailList != null) {
                        // read transactionDetailList.value
                        value = transactionDetailList.value
                        // read transactionDetailList.key
                        key = transactionDetailList.key
                    }
                }
                if (dirtyFlags and 0x3L != 0L) {

                    TextBindingAdapters.setText(view as TextView, key)
                    TextBindingAdapters.setText(mView2 as TextView, value)
                }
            }

            3 -> {

                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }

                val viewModel = mView2 as HomeFragmentViewModel?
                var cardQueue: ObservableArrayList<Any?>? = null
                var safeUnbox: Boolean? = null
                var value: LiveDataHolder? = null

                if (dirtyFlags and 0x1bL != 0L) {
                    if (dirtyFlags and 0x19L != 0L) {

                        if (viewModel != null) {
                            // A new holder is built on every 0x19 pass that has a view model. With
                            // no view model, value stays null and the pager adapter is cleared
                            // further down.
                            value = LiveDataHolder.of(2131558891)
                            value.bindExtra(23, viewModel)
                            // read viewModel.cardQueue
                            @Suppress("UNCHECKED_CAST")
                            cardQueue = viewModel.accountItems as ObservableArrayList<Any?>
                        }
                        // The list is read from accountItems and registered in slot 0, so list
                        // changes come back through onFieldChange index 0 as bit 0x1.
                        updateRegistration(0, cardQueue)
                    }
                    if (dirtyFlags and 0x1aL != 0L) {

                        val quickActionsVisible = viewModel?.isAnyQuickActionsAvailable
                        // Slot 1 watches the quick-actions flag. A change in it raises 0x2, which
                        // only the visibility group includes.
                        updateRegistration(1, quickActionsVisible)

                        if (quickActionsVisible != null) {
                            // safeUnbox stays null when the view model or its field is null, and
                            // setVisibleOrGone receives that null.
                            safeUnbox = quickActionsVisible.get()
                        }
                    }
                }
                // 0x1a is 0x10, 0x8 and 0x2 together. Example: the flag field changes and raises
                // 0x2, so visibility is rebound, but 0x2 and 0x19 is 0 and the pager is not
                // touched.
                if (dirtyFlags and 0x1aL != 0L) {

                    BindingAdapters.setVisibleOrGone(
                        mPayload as ConstraintLayout,
                        safeUnbox
                    )
                }
                // Only the full-rebind bit applies the pager styling, so it runs once after invalidateAll()
                // and not on every view-model change. The padding values are raw pixels, not dp.
                if (dirtyFlags and 0x10L != 0L) {

                    (view as ViewPager).apply {
                        this.clipToPadding = false
                        this.setPadding(54, 0, 54, 0)
                        this.pageMargin = 1
                    }

                }
                // 0x19 is 0x10, 0x8 and 0x1 together. Setting the view model (0x8) therefore
                // rebinds both the pager items and the visibility.
                if (dirtyFlags and 0x19L != 0L) {

                    val viewPager = view as ViewPager
                    if (value != null) {
                        // Reuse the pager's adapter and hand the list-change callback over to the new items
                        RecyclerBindingAdapters.bindItems(viewPager, value, cardQueue)
                    } else {
                        viewPager.adapter = null
                    }
                }
            }
            4 -> {

                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }

                // Variant 4 uses the same bits as variant 3: 0x1 for the list in slot 0, 0x2 for
                // the flag in slot 1, 0x8 for the view model and 0x10 for a full rebind.
                val viewModel = mView2 as HomeFragmentViewModel?
                var reminderRequests: ObservableArrayList<*>? = null
                var value: LiveDataHolder? = null
                var safeUnbox: Boolean? = null

                if (dirtyFlags and 0x1bL != 0L) {
                    if (dirtyFlags and 0x19L != 0L) {

                        if (viewModel != null) {
                            // The list comes from genericSearchItems and is registered in slot 0
                            // below. It stays null when there is no view model, and the
                            // registration is still updated with that null.
                            reminderRequests = viewModel.genericSearchItems

                            value = LiveDataHolder.of(2131558662)
                            value.bindExtra(23, viewModel)
                        }

                        updateRegistration(0, reminderRequests)
                    }
                    if (dirtyFlags and 0x1aL != 0L) {

                        val reminderVisible = viewModel?.isGenericAvailable
                        // Slot 1 watches isGenericAvailable, and a change in it raises 0x2 for the
                        // visibility group only.
                        updateRegistration(1, reminderVisible)

                        if (reminderVisible != null) {
                            safeUnbox = reminderVisible.get()
                        }
                    }
                }
                if (dirtyFlags and 0x1aL != 0L) {

                    BindingAdapters.setVisibleOrGone(
                        mPayload as ConstraintLayout,
                        safeUnbox
                    )
                }
                // 0x18 is 0x10 plus 0x8, so nested scrolling is turned off on a full rebind and
                // again each time a view model is set, unlike the pager padding in variant 3,
                // which needs 0x10.
                if (dirtyFlags and 0x18L != 0L) {

                    (view as RecyclerView).isNestedScrollingEnabled = false
                }
                if (dirtyFlags and 0x19L != 0L) {

                    // Unlike variant 3, there is no null branch here: bindItems receives a null
                    // holder and a null list when the view model is absent.
                    RecyclerBindingAdapters.bindItems(
                        view as RecyclerView,
                        value,
                        reminderRequests
                    )
                }
            }

            else -> {

                val dirtyFlags: Long
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0
                }

                // Bits in this branch: 0x1 is a change in the superBonusResponse field, 0x4 is the
                // view model being set and 0x8 is a full rebind. 0xd is the union of all three.
                val viewModel = mView2 as HomeFragmentViewModel?
                var superBonusCashbackBannerBackgroundUri: String? = null

                if (dirtyFlags and 0xdL != 0L) {

                    // The field is registered in slot 0 even when it is null, so switching view
                    // models moves the observation to the new one.
                    val walletBalance = viewModel?.superBonusResponse
                    updateRegistration(0, walletBalance)

                    if (walletBalance != null) {
                        // Each step of response, card and URI may be null. Any null leaves the URI
                        // null, and the image load below is then skipped.
                        val superBonusResponse: SuperBonusResponse? = walletBalance.get()
                        if (superBonusResponse != null) {
                            val superBonusCardItem: SuperBonusCardItem? = superBonusResponse.superBonusCard
                            if (superBonusCardItem != null) {
                                superBonusCashbackBannerBackgroundUri =
                                    superBonusCardItem.cashbackBannerBackgroundUri
                            }
                        }
                    }
                }
                // The throttled click listener is attached only on the full-rebind bit, so setting
                // a view model later does not attach it again.
                if (dirtyFlags and 0x8L != 0L) {

                    BindingAdapters.setClickListenerThrottled(
                        view as AppCompatImageView,
                        mPayload as ClickListener?
                    )
                }
                if (dirtyFlags and 0xdL != 0L) {

                    val imageView = view as AppCompatImageView
                    val uri = superBonusCashbackBannerBackgroundUri
                    // The image loads only for a non-null, non-empty URI. Otherwise the view keeps
                    // whatever it showed before.
                    if (uri != null && uri.length != 0) {
                        Glide.with(imageView.context).load(uri).into(imageView)
                    }
                }
            }
        }
    }

    /**
     * Returns true for variable ids this variant accepts. Each accepted id that stores a value
     * raises that variant's item or view-model bit, notifies the property and requests a rebind.
     * Ids the variant does not handle fall through to false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variant) {
            0 -> {

                if (11 == variableId) {
                    // In variant 0, id 11 is the step item, marked by bit 0x1.
                    mPayload = (variable as Steps?)
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }

                if (23 == variableId) {
                    val viewModel = variable as AddMoneyCashDepositViewModel?
                    return true
                }
            }

            1 -> {

                if (11 == variableId) {
                    // The new item raises 0x2, which makes executeBindings() re-read both the
                    // value and the key field.
                    mPayload = variable as PaymentDetailItem?
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
            }

            2 -> {

                // Variant 2 takes its item under id 22, not 11.
                if (22 == variableId) {
                    mPayload = variable as TransactionDetailList?

                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(22)
                    requestRebind()
                    return true
                }
            }

            3 -> {

                if (11 == variableId) {
                    val response = variable as AccountListResponse?
                    return true
                }
                if (23 == variableId) {
                    // Setting the view model raises 0x8, which every view-model-dependent group in
                    // executeBindings() includes.
                    mView2 = variable as HomeFragmentViewModel?
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    notifyPropertyChanged(23)
                    requestRebind()
                    return true
                }
            }
            4 -> {

                if (11 == variableId) {
                    val response = variable as GenericCardsListResponse?
                    return true
                }
                if (23 == variableId) {
                    mView2 = variable as HomeFragmentViewModel?
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    notifyPropertyChanged(23)
                    requestRebind()
                    return true
                }
            }
            else -> {

                if (11 == variableId) {
                    val response = variable as SuperBonusResponse?
                    return true
                }
                if (23 == variableId) {
                    mView2 = variable as HomeFragmentViewModel?
                    synchronized(this) {
                        // This layout uses 0x4 for the view model because 0x8 is its full-rebind
                        // bit.
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    notifyPropertyChanged(23)
                    requestRebind()
                    return true
                }
            }
        }

        return false
    }

    /**
     * index is the slot number passed to C or D in executeBindings(). Only fieldId 0 marks anything dirty; any
     * other field returns false.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        // Variants 0 and 2 register no slots, so they always return false. Returning true tells
        // the base class that the binding is dirty.
        when (variant) {
            0 -> return false

            1 -> {

                if (index == 0) {
                    val key = obj as ObservableField<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
                return false
            }

            2 -> return false

            3 -> {

                // The slot numbers match the updateRegistration calls in executeBindings(): slot 1
                // is the flag field and raises 0x2, and slot 0 is the list and raises 0x1.
                when (index) {
                    1 -> {
                        val quickActionsVisible = obj as ObservableField<*>?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x2L
                            }
                            return true
                        }
                    }
                    0 -> {
                        val cardQueue = obj as ObservableArrayList<*>?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x1L
                            }
                            return true
                        }
                    }
                }
                return false
            }
            4 -> {

                when (index) {
                    1 -> {
                        val reminderVisible = obj as ObservableField<*>?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x2L
                            }
                            return true
                        }
                    }
                    0 -> {
                        val reminderRequests = obj as ObservableArrayList<*>?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x1L
                            }
                            return true
                        }
                    }
                }
                return false
            }
            else -> {

                // Slot 0 is the superBonusResponse field, and its change raises 0x1, which is part
                // of the 0xd image group.
                if (index == 0) {
                    val walletBalance = obj as ObservableField<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
                return false
            }

        }
    }

    /**
     * Sets only this layout's full-rebind bit, replacing any pending bits, then calls requestRebind().
     */
    override fun invalidateAll() {
        // Each variant's value sits one bit above that layout's other bits: 0x4 for variants 0 and
        // 1, 0x2 for variant 2, 0x10 for variants 3 and 4, and 0x8 for the banner. It also
        // replaces the -1 that the constructor set.
        when (variant) {
            0 -> {

                synchronized(this) {
                    mDirtyFlags = 0x4
                }
                requestRebind()
            }

            1 -> {

                synchronized(this) {
                    mDirtyFlags = 0x4
                }
                requestRebind()
            }

            2 -> {

                synchronized(this) {
                    mDirtyFlags = 0x2
                }
                requestRebind()
            }

            3 -> {

                synchronized(this) {
                    mDirtyFlags = 0x10
                }
                requestRebind()
            }
            4 -> {

                synchronized(this) {
                    mDirtyFlags = 0x10
                }
                requestRebind()
            }
            else -> {

                synchronized(this) {
                    mDirtyFlags = 0x8
                }
                requestRebind()
            }


        }
    }

    /**
     * True while any bit is pending, including the full-rebind bit set in invalidateAll().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Called by the banner's click listener.
    override fun onClick(
        sourceId: Int,
        callbackView: View?
    ) {
        // sourceId and callbackView are ignored. A click before setVariable(23, ...) has supplied
        // a view model does nothing.
        val viewModel = mView2 as HomeFragmentViewModel?

        if (null != viewModel) {
            viewModel.onSuperBonusRedeemClicked()
        }
    }
}
