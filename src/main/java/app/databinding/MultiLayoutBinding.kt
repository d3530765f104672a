/*
 * Binds one of several list-row layouts to its row data and view model, chosen by an integer
 * variant fixed at construction. The constructor picks the layout's views and stores them in
 * shared fields whose type and role depend on the variant, then schedules a full bind. setVariable
 * stores the row data or view model and marks dirty bits, observable changes arrive through
 * onFieldChange as more bits, and executeBindings reads and clears those bits under the lock to
 * update only the affected views. Clicks come back through the ClickListener to onClick, which
 * updates the variant's view model.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.AddMoneyOptions
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCardItem
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCard
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferOwnAccViewModel
import com.zalmevex.africa.selfcare.presentation.merchant_paycode.viewmodel.MerchantDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaMissingDetailsViewModel
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import helpandsupport.viewmodel.HelpSupportViewModel
import androidx.databinding.ViewDataBinding
import app.payment2.PaymentOptionsViewModel
import androidx.appcompat.content.res.AppCompatResources
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.TextBindingAdapters

/**
 * Binding shared by several item layouts; [variant] selects the layout and the meaning of the fields.
 */
class MultiLayoutBinding : ViewDataBinding, OnClickHandler {

    /**
     * Every dispatcher (onFieldChange, setVariable, executeBindings, onClick) switches on this
     * value. The first constructor rewrites unknown variants to 0, while variant 6 keeps its
     * number and takes the else branches, as does any other value given to the second constructor.
     */
    @JvmField var variant: Int
    /**
     * Typed as View because the concrete class differs: an AppCompatImageView in most variants and
     * a TypefacedTextView in variant 4, so every use casts it.
     */
    @JvmField val iconView: View
    /**
     * These fields change role with variant, and each executeBindings and onClick casts them for
     * its own variant only. In variant 4, titleView holds the SRCardItem, rootLayout the header
     * text and dataOrModel the root layout. In variant 1, rootLayout holds the
     * MissingElreLiaFieldUI and modelOrItem the edit text.
     */
    @JvmField var titleView: Any? = null
    /**
     * Bit set of pending changes whose meaning differs per variant. It is only read or written
     * inside synchronized(this), and each executeBindings copies and zeroes it under the lock,
     * then works on the copy.
     */
    @JvmField var dirtyFlags: Long = 0L
    /**
     * Holds the clickable container in variants 0, 2, 3, 5 and 6: a CardView, ConstraintLayout,
     * RelativeLayout, ConstraintLayout and ConstraintLayout, in that order.
     */
    @JvmField var rootLayout: Any? = null
    @JvmField val subtitleView: TypefacedTextView
    /**
     * Routes clicks back to this object's onClick, which ignores the component id and dispatches
     * on variant. It stays null when the second constructor is used.
     */
    @JvmField var clickListener: ClickListener? = null
    /**
     * Holds the view model in variants 0, 2 and 5, the PayStackSavedCard in variant 3, the
     * HelpSupportViewModel in variant 4 and the button text view in variant 6.
     */
    @JvmField var modelOrItem: Any? = null
    /**
     * Holds the row data in variants 0, 2 and 5 and the view model in variants 1, 3 and 6 and
     * above.
     */
    @JvmField var dataOrModel: Any? = null

    companion object {
        /**
         * How many local fields each variant observes. It must match the local field ids onFieldChange()
         * accepts: 0 to 2 for variant 1, none for variants 3 and 4, and only 0 otherwise.
         */
        private fun localFieldCount(variant: Int): Int = when (variant) {
            // Variant 1 registers the field UI's value, errorVisibility and errorMessage
            // observables as local ids 0, 1 and 2 in executeBindings_1.
            1 -> 3
            // These variants bind plain properties only and register no observable.
            3, 4 -> 0
            else -> 1
        }
    }

    /**
     * For each variant, mapBindings collects a fixed number of tagged views in a layout-specific
     * index order. They are cast into the shared fields, so a root from the wrong layout fails
     * with a ClassCastException here rather than later.
     */
    constructor(
        variant: Int,
        root: View,
    ) : super(localFieldCount(variant), root, null) {
        this.variant = variant
        when (variant) {
            1 -> {
                // The array has the requested size, and index 0 is the outermost layout for every
                // variant.
                val bindings = ViewDataBinding.mapBindings(root, 5, null, null)
                subtitleView = bindings[4] as TypefacedTextView
                iconView = bindings[3] as AppCompatImageView
                titleView = bindings[1] as TypefacedTextView?
                modelOrItem = bindings[2] as TypefacedEditText?
                dirtyFlags = -1L
                (bindings[0] as ConstraintLayout).setTag(null)
                // The tags only served as markers for mapBindings and are cleared once each view
                // has been found.
                subtitleView.setTag(null)
                iconView.setTag(null)
                (titleView as TypefacedTextView).setTag(null)
                (modelOrItem as TypefacedEditText).setTag(null)
                // Attaches this binding to the root view so the binding can later be retrieved
                // from it.
                setRootTag(root)
                // Created before invalidateAll(), so the listener exists when the full-refresh bit set there
                // is bound.
                clickListener = ClickListener(this, 1)
                // Replaces the -1 set above with the variant's single full-refresh bit and
                // schedules the first bind.
                invalidateAll()
            }
            2 -> {
                val bindings = ViewDataBinding.mapBindings(root, 4, null, null)
                iconView = bindings[1] as AppCompatImageView
                titleView = bindings[3] as AppCompatImageView?
                subtitleView = bindings[2] as TypefacedTextView
                dirtyFlags = -1L
                iconView.setTag(null)
                val layout = bindings[0] as ConstraintLayout
                rootLayout = layout
                layout.setTag(null)
                (titleView as AppCompatImageView).setTag(null)
                subtitleView.setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            3 -> {
                val bindings = ViewDataBinding.mapBindings(root, 5, null, null)
                iconView = bindings[4] as AppCompatImageView
                titleView = bindings[2] as AppCompatImageView?
                subtitleView = bindings[3] as TypefacedTextView
                dirtyFlags = -1L
                iconView.setTag(null)
                (titleView as AppCompatImageView).setTag(null)
                (bindings[0] as FrameLayout).setTag(null)
                val layout = bindings[1] as RelativeLayout
                rootLayout = layout
                layout.setTag(null)
                subtitleView.setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            // Here iconView is a text view and rootLayout is the header text, so executeBindings_4
            // casts both as TypefacedTextView.
            4 -> {
                val bindings = ViewDataBinding.mapBindings(root, 4, null, null)
                subtitleView = bindings[3] as TypefacedTextView
                iconView = bindings[2] as TypefacedTextView
                dirtyFlags = -1L
                val layout = bindings[0] as ConstraintLayout
                dataOrModel = layout
                layout.setTag(null)
                val header = bindings[1] as TypefacedTextView
                rootLayout = header
                header.setTag(null)
                subtitleView.setTag(null)
                iconView.setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            5 -> {
                val bindings = ViewDataBinding.mapBindings(root, 4, null, null)
                iconView = bindings[3] as AppCompatImageView
                subtitleView = bindings[2] as TypefacedTextView
                titleView = bindings[1] as TypefacedTextView?
                dirtyFlags = -1L
                val layout = bindings[0] as ConstraintLayout
                rootLayout = layout
                layout.setTag(null)
                iconView.setTag(null)
                subtitleView.setTag(null)
                (titleView as TypefacedTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            // Variant 6 maps five views, including the button text in modelOrItem that
            // executeBindings_base writes to.
            6 -> {
                val bindings = ViewDataBinding.mapBindings(root, 5, null, null)
                iconView = bindings[1] as AppCompatImageView
                subtitleView = bindings[3] as TypefacedTextView
                titleView = bindings[2] as TypefacedTextView?
                modelOrItem = bindings[4] as TypefacedTextView?
                dirtyFlags = -1L
                iconView.setTag(null)
                val layout = bindings[0] as ConstraintLayout
                rootLayout = layout
                layout.setTag(null)
                subtitleView.setTag(null)
                (titleView as TypefacedTextView).setTag(null)
                (modelOrItem as TypefacedTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            else -> {
                val bindings = ViewDataBinding.mapBindings(root, 4, null, null)
                // Normalising to 0 routes later dispatch to executeBindings_0 and onClick_0, which
                // expect a CardView in rootLayout.
                this.variant = 0
                iconView = bindings[3] as AppCompatImageView
                titleView = bindings[1] as AppCompatImageView?
                dirtyFlags = -1L
                iconView.setTag(null)
                (titleView as AppCompatImageView).setTag(null)
                val card = bindings[0] as CardView
                rootLayout = card
                card.setTag(null)
                subtitleView = bindings[2] as TypefacedTextView
                subtitleView.setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    /**
     * Takes ready-made views and does no lookup. Tagging, clickListener and invalidateAll() are skipped, so
     * dirtyFlags stays 0 and hasPendingBindings() reports nothing pending until A or invalidateAll() runs.
     */
    constructor(
        bindingComponent: Any?,
        root: View,
        iconView: AppCompatImageView,
        titleView: AppCompatImageView,
        subtitleView: TypefacedTextView,
        variant: Int,
    ) : super(if (variant == 3) 0 else 1, root, bindingComponent) {
        // The views are stored as given, and rootLayout, dataOrModel and modelOrItem start out
        // null.
        this.variant = variant
        this.iconView = iconView
        this.titleView = titleView
        this.subtitleView = subtitleView
    }

    /**
     * Pending work is any nonzero dirty bit, including the full-refresh bit set by invalidateAll().
     */
    override fun hasPendingBindings(): Boolean {
        // The lock pairs with the copy-and-clear in each executeBindings, so a bit set while a
        // bind runs stays pending.
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops other pending bits safely, because each
            // executeBindings includes this bit in every mask it tests. For example, variant 2's 8
            // passes its 0xB, 0xA and 8 checks.
            dirtyFlags = when (variant) {
                1 -> 32L
                3, 4 -> 4L
                else -> 8L
            }
        }
        // Only schedules the bind; the views change when executeBindings runs.
        requestRebind()
    }

    /**
     * Called when an observable registered under localFieldId changes. A fieldId of 0 means the
     * whole object changed, and only that case marks a bit and returns true, which requests a
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (variant) {
            1 -> {
                val flag = when (localFieldId) {
                    0 -> 1L
                    1 -> 2L
                    2 -> 4L
                    else -> return false
                }
                // Changes to a single property report a nonzero fieldId and are ignored.
                if (fieldId != 0) return false
                synchronized(this) { dirtyFlags = dirtyFlags or flag }
                return true
            }
            // Nothing is registered for these variants, so no change can match.
            3, 4 -> return false
            else -> {
                // For example, in variant 5 setting selectedItemIcon arrives as local id 0 with
                // fieldId 0 and marks bit 1, so executeBindings_5 redraws only the icon.
                if (localFieldId == 0 && fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    return true
                }
                return false
            }
        }
    }

    /**
     * Variable id 11 carries the row data and id 23 the view model, judging by the casts. Each
     * accepted value is stored, marks its bit and requests a rebind. A value of the wrong type
     * throws a ClassCastException, and other ids return false so the caller knows the value was
     * not taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variant) {
            0 -> {
                if (11 == variableId) {
                    dataOrModel = value as AddMoneyOptions?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    // Listeners are notified immediately, while the views change only on the
                    // rebind requested next.
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    modelOrItem = value as AddMoneyViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            1 -> {
                if (11 == variableId) {
                    rootLayout = value as MissingElreLiaFieldUI?
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    // Bit 0x10 is tested by no mask in executeBindings_1, so this value only
                    // serves onClick_1.
                    dataOrModel = value as ElreLiaMissingDetailsViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            2 -> {
                if (11 == variableId) {
                    dataOrModel = value as Merchant?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    // Bit 4 is not tested by executeBindings_2, so a new view model redraws
                    // nothing and is only read by onClick_2.
                    modelOrItem = value as MerchantDetailsViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            3 -> {
                if (11 == variableId) {
                    modelOrItem = value as PayStackSavedCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    // Bit 2 is not tested by executeBindings_3, so the view model is only used on
                    // click.
                    dataOrModel = value as PaymentOptionsViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            4 -> {
                if (11 == variableId) {
                    titleView = value as SRCardItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    // Bit 2 is not tested by executeBindings_4; the view model only serves
                    // onClick_4.
                    modelOrItem = value as HelpSupportViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            5 -> {
                if (11 == variableId) {
                    dataOrModel = value as AccountsData?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) return false
                    // Bit 4 is not tested by executeBindings_5; the view model only serves
                    // onClick_5.
                    modelOrItem = value as TransferOwnAccViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            else -> {
                if (11 == variableId) {
                    // The data variable is accepted but not bound.
                    value as AddEmailResponseModel?
                } else {
                    if (23 != variableId) return false
                    // Bit 4 falls in executeBindings_base's 0xD mask, so a new view model
                    // re-registers its addEmailResponse observable.
                    dataOrModel = value as HomeFragmentViewModel?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
        }
    }

    /**
     * Variant 6 and any other unlisted value use executeBindings_base.
     */
    public override fun executeBindings() {
        when (variant) {
            0 -> executeBindings_0()
            1 -> executeBindings_1()
            2 -> executeBindings_2()
            3 -> executeBindings_3()
            4 -> executeBindings_4()
            5 -> executeBindings_5()
            else -> executeBindings_base()
        }
    }

    /**
     * Bits: 1 is the options live data, 2 the AddMoneyOptions, 4 the view model and 8 the full
     * refresh. Bits 16 to 0x80 are set below as derived flags.
     */
    private fun executeBindings_0() {
        var dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val options = dataOrModel as AddMoneyOptions?
        val model = modelOrItem as AddMoneyViewModel?
        var imageUrl: String? = null
        var title: String? = null
        var titleColor: String? = null
        // 0xA covers new options or a full refresh, so the option's text and colour are only
        // re-read then.
        if (dirty and 0xAL != 0L && options != null) {
            imageUrl = options.imageUrl
            title = options.title
            titleColor = options.titleColor
        }
        var showPlaceholder = false
        var placeholderValue: Boolean? = null
        var drawable: Drawable? = null
        if (dirty and 0xFL != 0L) {
            val placeholderLiveData = model?.optionsLiveData
            // Registers the live data as local id 0, so its changes reach onFieldChange as bit 1.
            // A null view model leaves nothing to observe.
            updateLiveDataRegistration(0, placeholderLiveData)
            placeholderValue = placeholderLiveData?.value
            showPlaceholder = ViewDataBinding.safeUnbox(placeholderValue)
            // Derived bits record the placeholder choice for the checks that follow in this pass.
            if (dirty and 0xDL != 0L) dirty = dirty or if (showPlaceholder) 32L else 16L
            if (dirty and 0xFL != 0L) dirty = dirty or if (showPlaceholder) 0x80L else 0x40L
            if (dirty and 0xDL != 0L && showPlaceholder) {
                // Only in the placeholder case is a fixed drawable loaded from iconView's context.
                drawable = AppCompatResources.getDrawable((iconView as AppCompatImageView).context, 2131231026)
            }
        }
        // Worked case: when only the view model changes (dirty 4), 0xA is clear and imageUrl is
        // still null. Bit 0x40 is set because showPlaceholder is false, so the URL is re-read here
        // and loaded into iconView.
        if (dirty and 0x40L != 0L && options != null) imageUrl = options.imageUrl
        val imageDirty = 0xFL and dirty
        // When the placeholder shows, iconView gets no URL and relies on the drawable set below.
        val iconUrl = if (imageDirty != 0L && !showPlaceholder) imageUrl else null
        if (imageDirty != 0L) BindingAdapters.loadImage(iconView as AppCompatImageView, iconUrl)
        if (dirty and 0xDL != 0L) {
            (iconView as AppCompatImageView).setImageDrawable(drawable)
            // titleView's visibility follows the raw live data value, which may be null.
            BindingAdapters.setVisibleOrGone(titleView as AppCompatImageView, placeholderValue)
        }
        // The option's image also goes to titleView, and the colour is applied before the text.
        if (0xAL and dirty != 0L) {
            BindingAdapters.loadImage(titleView as AppCompatImageView, imageUrl)
            BindingAdapters.setTextColorFromHex(subtitleView, titleColor)
            BindingAdapters.setTextWithRequiredMark(subtitleView, title, null)
        }
        // Bit 8 comes from invalidateAll(), not from A or t. In every variant the click listener is attached
        // only under the full-refresh bit, so it is set on a full refresh and not when a variable
        // changes.
        if (dirty and 8L != 0L) BindingAdapters.setClickListenerThrottled(rootLayout as CardView, clickListener)
    }

    /**
     * Bits: 1 value, 2 errorVisibility, 4 errorMessage, 8 the field UI, 0x10 the view model and
     * 0x20 the full refresh.
     */
    private fun executeBindings_1() {
        var dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val fieldUI = rootLayout as MissingElreLiaFieldUI?
        var fieldValue: String? = null
        var name: String? = null
        var errorVisible: Boolean? = null
        var errorMessage: Any? = null
        var nameMissing = false
        // 0x2F is every bit except the view model's, because nothing here depends on the view
        // model.
        if (0x2FL and dirty != 0L) {
            if (dirty and 0x29L != 0L) {
                val value = fieldUI?.value
                // Registering as local id 0 makes later value changes arrive as bit 1.
                updateRegistration(0, value)
                fieldValue = value?.get() as String?
            }
            // fieldsInfo is not observed, so the name is re-read only when the field UI is
            // replaced or on a full refresh.
            val fieldsDirty = dirty and 0x28L
            if (fieldsDirty != 0L) {
                val fieldsInfo = fieldUI?.fieldsInfo
                name = fieldsInfo?.name
                nameMissing = name == null
                if (fieldsDirty != 0L) dirty = dirty or if (nameMissing) 128L else 64L
            }
            if (dirty and 0x2AL != 0L) {
                val errorVisibility = fieldUI?.errorVisibility
                // Registered as local id 1 so that visibility changes arrive as bit 2.
                updateRegistration(1, errorVisibility)
                errorVisible = errorVisibility?.get() as Boolean?
            }
            if (dirty and 0x2CL != 0L) {
                val errorMessageField = fieldUI?.errorMessage
                // Registered as local id 2 so that message changes arrive as bit 4.
                updateRegistration(2, errorMessageField)
                errorMessage = errorMessageField?.get()
            }
        }
        val nameDirty = 0x28L and dirty
        // A bound field UI without a name gets an empty label rather than null. When nameDirty is
        // zero the label is not applied at all.
        val label = if (nameDirty != 0L) (if (nameMissing) "" else name) else null
        // The error visibility and the error message both go to subtitleView, each under its own
        // bits.
        if (0x2AL and dirty != 0L) BindingAdapters.setVisibleOrGone(subtitleView, errorVisible)
        if (0x2CL and dirty != 0L) BindingAdapters.setTextWithRequiredMark(subtitleView, errorMessage, null)
        // In this variant the click target is iconView rather than the root layout.
        if (0x20L and dirty != 0L) BindingAdapters.setClickListenerThrottled(iconView as AppCompatImageView, clickListener)
        if (nameDirty != 0L) BindingAdapters.setTextWithRequiredMark(titleView as TypefacedTextView, label, null)
        // The edit text is written when the value, the field UI or a full refresh is dirty.
        if (dirty and 0x29L != 0L) TextBindingAdapters.setText(modelOrItem as TypefacedEditText?, fieldValue)
    }

    /**
     * Bits: 1 the merchant's icon observable, 2 the Merchant, 4 the view model and 8 the full
     * refresh.
     */
    private fun executeBindings_2() {
        val dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val merchant = dataOrModel as Merchant?
        val iconDirty = 0xBL and dirty
        var iconRes = 0
        var imageUrl: String? = null
        var name: String? = null
        if (iconDirty != 0L) {
            // Worked case: an icon change alone (dirty 1) passes 0xB but not 0xA. Only titleView's
            // image is updated, and the URL and name keep their last bound values.
            if (dirty and 0xAL != 0L && merchant != null) {
                imageUrl = merchant.imageUrl
                name = merchant.name
            }
            val icon = merchant?.icon
            // Registers the icon as local id 0; a null merchant leaves nothing registered under
            // that id.
            updateRegistration(0, icon)
            // A null icon or null value unboxes to 0.
            iconRes = ViewDataBinding.safeUnbox(icon?.get() as Int?)
        }
        if (0xAL and dirty != 0L) {
            BindingAdapters.loadImage(iconView as AppCompatImageView, imageUrl)
            BindingAdapters.setFormattedText(subtitleView, name, null)
        }
        if (dirty and 8L != 0L) BindingAdapters.setClickListenerThrottled(rootLayout as ConstraintLayout, clickListener)
        if (iconDirty != 0L) BindingAdapters.setImageFromResource(titleView as AppCompatImageView, iconRes)
    }

    /**
     * Bits: 1 the card, 2 the view model and 4 the full refresh. The 5 mask is card or full.
     */
    private fun executeBindings_3() {
        val dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val card = modelOrItem as PayStackSavedCard?
        val cardDirty = 5L and dirty
        var iconUrl: String? = null
        var label: String? = null
        var selected = false
        if (cardDirty != 0L) {
            var isSelected: Boolean? = null
            if (card != null) {
                iconUrl = card.iconUrl
                label = card.label
                isSelected = card.isSelected
            }
            // A missing card or missing flag unboxes to false, so both views show as not selected.
            selected = ViewDataBinding.safeUnbox(isSelected)
        }
        if (cardDirty != 0L) {
            // The same selected flag is applied to titleView and to the row container.
            BindingAdapters.loadImageOrPlaceholder(iconView as AppCompatImageView, iconUrl)
            (titleView as AppCompatImageView).isSelected = selected
            (rootLayout as RelativeLayout).isSelected = selected
            BindingAdapters.setFormattedText(subtitleView, label, null)
        }
        if (dirty and 4L != 0L) BindingAdapters.setClickListenerThrottled(rootLayout as RelativeLayout, clickListener)
    }

    /**
     * Bits: 1 the SRCardItem, 2 the view model and 4 the full refresh.
     */
    private fun executeBindings_4() {
        var dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val item = titleView as SRCardItem?
        val itemDirty = dirty and 5L
        var open = false
        var textColor = 0
        var srHeader: String? = null
        var status: String? = null
        var formattedTime: String? = null
        if (itemDirty != 0L) {
            var srNumber: String? = null
            if (item != null) {
                open = item.isOpen()
                srNumber = item.srNumber
                // The time text is built from a pattern string read from iconView's resources and
                // passed to getFormattedTime.
                formattedTime = item.getFormattedTime(
                    String.format((iconView as TypefacedTextView).resources.getString(2132017750))
                )
                status = item.status
            }
            if (itemDirty != 0L) dirty = dirty or if (open) 16L else 8L
            // The status colour depends on isOpen. With no item, open stays false and the second
            // colour is used, and the header is formatted with a null number.
            textColor = ViewDataBinding.getColorFromResource(subtitleView, if (open) 2131100776 else 2131099912)
            srHeader = String.format((rootLayout as TypefacedTextView).resources.getString(2132019242), srNumber)
        }
        // In this variant dataOrModel holds the root layout, so the listener goes there.
        if (4L and dirty != 0L) BindingAdapters.setClickListenerThrottled(dataOrModel as ConstraintLayout, clickListener)
        if (dirty and 5L != 0L) {
            TextBindingAdapters.setText(rootLayout as TypefacedTextView?, srHeader)
            TextBindingAdapters.setText(subtitleView, status)
            subtitleView.setTextColor(textColor)
            TextBindingAdapters.setText(iconView as TypefacedTextView, formattedTime)
        }
    }

    /**
     * Bits: 1 the selectedItemIcon observable, 2 the AccountsData, 4 the view model and 8 the full
     * refresh.
     */
    private fun executeBindings_5() {
        val dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val data = dataOrModel as AccountsData?
        val iconDirty = 0xBL and dirty
        var iconRes = 0
        var amountText: String? = null
        var accountLabel: String? = null
        if (iconDirty != 0L) {
            if (dirty and 0xAL != 0L) {
                var accountNumber: String? = null
                var accountType: String? = null
                if (data != null) {
                    accountNumber = data.accountNumber
                    amountText = data.currencySymbolAndAmountText
                    accountType = data.accountType
                }
                // The label passes accountType followed by an opening parenthesis, then the
                // account number, to StringUtils.join and appends a closing parenthesis.
                accountLabel = StringUtils.join(accountType + "(", accountNumber) + ")"
            }
            val selectedItemIcon = data?.selectedItemIcon
            // Registered as local id 0, so the icon changes made by onClick_5 on every row arrive
            // here as bit 1.
            updateRegistration(0, selectedItemIcon)
            iconRes = ViewDataBinding.safeUnbox(selectedItemIcon?.get() as Int?)
        }
        if (8L and dirty != 0L) BindingAdapters.setClickListenerThrottled(rootLayout as ConstraintLayout, clickListener)
        if (iconDirty != 0L) BindingAdapters.setImageFromResource(iconView as AppCompatImageView, iconRes)
        if (dirty and 0xAL != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleView, accountLabel, null)
            // The amount text is formatted with one fixed extra argument.
            BindingAdapters.setHtmlTextFormatted(titleView as TypefacedTextView, amountText, arrayOf<Any?>("\u20a6"))
        }
    }

    /**
     * Bits: 1 the addEmailResponse observable, 4 the view model and 8 the full refresh. Bit 2 is
     * never set, because setVariable does not store variable 11 here.
     */
    private fun executeBindings_base() {
        val dirty: Long
        synchronized(this) { dirty = dirtyFlags; dirtyFlags = 0L }
        val model = dataOrModel as HomeFragmentViewModel?
        val bannerDirty = 0xDL and dirty
        var bannerTitle: String? = null
        var bannerButtonTitle: String? = null
        var bannerImage: String? = null
        var bannerDescription: String? = null
        if (bannerDirty != 0L) {
            val addEmailResponse = model?.addEmailResponse
            // Registering as local id 0 makes a new response arrive as bit 1 and redraw the
            // banner.
            updateRegistration(0, addEmailResponse)
            val response = addEmailResponse?.get() as AddEmailResponseModel?
            val emailupdate = response?.cards?.emailupdate
            // With no response or no emailupdate card, all four values stay null and the views are
            // given null.
            if (emailupdate != null) {
                bannerTitle = emailupdate.bannerTitle
                bannerButtonTitle = emailupdate.bannerButtonTitle
                bannerImage = emailupdate.bannerImage
                bannerDescription = emailupdate.bannerDescription
            }
        }
        if (bannerDirty != 0L) {
            BindingAdapters.loadImage(iconView as AppCompatImageView, bannerImage)
            BindingAdapters.setTextWithRequiredMark(subtitleView, bannerDescription, null)
            BindingAdapters.setTextWithRequiredMark(titleView as TypefacedTextView, bannerTitle, null)
            // modelOrItem must be a text view here, as in the variant 6 layout.
            BindingAdapters.setTextWithRequiredMark(modelOrItem as TypefacedTextView, bannerButtonTitle, null)
        }
        if (dirty and 8L != 0L) BindingAdapters.setClickListenerThrottled(rootLayout as ConstraintLayout, clickListener)
    }

    /**
     * The component id is ignored, because each binding creates only one listener.
     */
    override fun onClick(component: Int, view: View?) {
        when (variant) {
            0 -> onClick_0()
            1 -> onClick_1()
            2 -> onClick_2()
            3 -> onClick_3()
            4 -> onClick_4()
            5 -> onClick_5()
            else -> onClick_base()
        }
    }

    /**
     * Nothing happens without a view model, and the option is applied only when its disabled flag
     * equals false.
     */
    private fun onClick_0() {
        val options = dataOrModel as AddMoneyOptions?
        val model = modelOrItem as AddMoneyViewModel?
        if (model != null) {
            if (options!!.disabled == false) {
                model.options = options
                // The option is stored before the trigger fires, so observers of triggerLiveData
                // read the clicked option.
                model.triggerLiveData.setValue(true)
            }
        }
    }

    private fun onClick_1() {
        // The observable object itself is posted, not its current content.
        val model = dataOrModel as ElreLiaMissingDetailsViewModel?
        if (model != null) {
            // Opens the picker with this row's field value, or with null when no field is bound.
            val dateField = rootLayout as MissingElreLiaFieldUI?
            model.openDatePicker.setValue(dateField?.value)
        }
    }

    private fun onClick_2() {
        val merchant = dataOrModel as Merchant?
        val model = modelOrItem as MerchantDetailsViewModel?
        if (model != null) {
            // The bound merchant is passed as is, even when it is null.
            model.selectMerchant(merchant)
        }
    }

    private fun onClick_3() {
        val card = modelOrItem as PayStackSavedCard?
        val model = dataOrModel as PaymentOptionsViewModel?
        if (model != null) {
            // The chosen card is stored before the list is rebuilt.
            model.cardOrMWSelected.set(card)
            val savedCards = model.payStackSavedCardsLiveData
            val list = savedCards.value as List<*>?
            // Marks only the clicked card as selected.
            val updated = list?.map { item ->
                val savedCard = item as? PayStackSavedCard
                if (savedCard != null) {
                    // Worked case: with [A selected, B not] and a click on B, A is copied with
                    // isSelected false and B with true. Items already correct keep their identity.
                    val selected = item == card
                    if (savedCard.isSelected != selected) savedCard.copy(isSelected = selected) else item
                } else {
                    item
                }
            }
            // Posting a new list lets the adapter rebind each row's variant 3 binding with the new
            // isSelected value. A missing list becomes empty.
            savedCards.setValue(updated ?: emptyList<Any?>())
        }
    }

    private fun onClick_4() {
        val model = modelOrItem as HelpSupportViewModel?
        if (model != null) {
            // Navigates to a fixed service-request destination with an empty Bundle.
            model.navigate("exampleapp://service_request", Bundle(), false)
        }
    }

    private fun onClick_5() {
        val data = dataOrModel as AccountsData?
        val model = modelOrItem as TransferOwnAccViewModel?
        if (model != null) {
            // The clicked row's data becomes the view model's selected account.
            model.accountsData = data!!
            // Only AccountsData entries of the list are touched; other items are skipped.
            for (account in model.accountsList.filterIsInstance<AccountsData>()) {
                account.selectedItemIcon.set(2131231411)
                // notifyChange forces a notification even when set left the value unchanged, so
                // every row's executeBindings_5 redraws its icon.
                account.selectedItemIcon.notifyChange()
            }
            // This runs after the reset loop, so the selected row ends with the other icon.
            model.accountsData.selectedItemIcon.set(2131231343)
            // The form is validated only after the selected account has been stored.
            model.validateForm()
            model.accountsEvent.setValue(null)
        }
    }

    private fun onClick_base() {
        val model = dataOrModel as HomeFragmentViewModel?
        if (model != null) {
            // The event only signals the click and carries no data.
            model.addEmailClickEvent.setValue(null)
        }
    }
}
