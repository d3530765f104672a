/*
 * Binds three unrelated list-item layouts through one class, chosen once by the constructor
 * argument. init maps the layout and stores views, listeners and holders in shared fields whose
 * types differ per variant; every later method first branches on variant and casts those fields to
 * match. setVariable() and onFieldChange() only set dirty bits and request a rebind,
 * executeBindings() consumes the bits in mask-guarded blocks, and onClick() turns listener ids
 * into view-model events. In the payment variant two observable fields are watched through slots 0
 * and 1, and typed text flows back into the options through an InverseBindingListener.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.util2.TextBindingAdapters
import androidx.databinding.InverseBindingListener
import app.binding.adapters.BindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import app.payment2.PaymentViewModel2
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionExportContainer
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HSContactUsItem
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PgsOptions
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import contact.ContactType
import helpandsupport.viewmodel.HelpSupportViewModel
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

// variant 0: contact-us item, 1: payment e-mail option, 2: quick action item
class MultiLayoutItemBinding(
    i: Int, view: View) : ViewDataBinding(if (i == 1) 2 else 0, view, null), OnClickHandler {
    /**
     * Any i other than 1 or 2 ends up as variant 0 in init. Variant 1 passes 2 to the super
     * constructor, matching the two observable slots (0 and 1) it registers in executeBindings() and handles in
     * onFieldChange(); the others pass 0.
     */
    var variant: Int = i
    /**
     * Bit meanings depend on variant. In variants 0 and 2, bit 1 is the item, bit 2 the view model
     * and bit 4 a full rebind. In variant 1, bit 1 is the email field, 2 the emailError field, 4
     * the options, 8 the payment view model and 16 a full rebind.
     */
    var mDirtyFlags: Long = 0L
    /**
     * model, model1, model11 and rootView hold different types per variant. setVariable() only writes the
     * two slots that hold no view or listener in that variant, so the casts in executeBindings() and onClick()
     * stay valid.
     */
    var model: Any? = null
    /**
     * model holds the contact item (variant 0), the payment view model (1) or the home view model
     * (2). model1 holds the data text view (0), the PgsOptions (1) or the offer label text view
     * (2).
     */
    var model1: Any? = null
    /**
     * model11 holds the help view model in variant 0, the pay-button listener with id 2 in variant
     * 1, and the quick action item in variant 2.
     */
    var model11: Any? = null
    val clickListener: ClickListener
    /**
     * In variant 1, containImg is the image shown only while an email is entered and wired to
     * listener 1 (clear email), and endIcon shows the option icon.
     */
    val containImg: AppCompatImageView
    val endIcon: AppCompatImageView
    /**
     * cta is the name text in variant 0, the email edit text in variant 1, and the label whose
     * visibility follows isNew in variant 2. body is the title text, except in variant 1, where it
     * is the pay button.
     */
    val cta: TextView
    val body: TextView
    /**
     * A CardView in variant 0, the email InverseBindingListener in variant 1 and a
     * ConstraintLayout in variant 2; in variants 0 and 2 it is the click target.
     */
    val rootView: Any

    init {
        when (variant) {
            1 -> {
                // The slot count passed to mapBindings differs per layout: 5 here, 6 for variant 2
                // and 7 for variant 0.
                val objects = ViewDataBinding.mapBindings(view, 5, null, null)
                val altImageView = objects[3] as AppCompatImageView
                val emailInput = objects[2] as TypefacedEditText
                val payButton = objects[4] as AppCompatButton
                val clearIcon = objects[1] as AppCompatImageView
                variant = 1
                containImg = altImageView
                cta = emailInput
                body = payButton
                endIcon = clearIcon
                // Reads model1 each time the text changes, so it writes into whatever options are
                // bound at that moment; with no options bound, the typed text is not stored.
                rootView = InverseBindingListener { (model1 as PgsOptions?)?.emailIdObservable?.set(TextBindingAdapters.getTextString(cta)) }
                mDirtyFlags = -1L
                containImg.tag = null
                cta.tag = null
                (objects[0] as CardView).tag = null
                body.tag = null
                endIcon.tag = null
                setRootTag(view)
                // Id 1 reaches onClick() as the clear-email action, and id 2 as the pay action.
                clickListener = ClickListener(this, 1)
                model11 = ClickListener(this, 2)
                // invalidateAll() comes after both listeners are assigned, because the pass it requests
                // attaches them.
                invalidateAll()
            }
            2 -> {
                val objects = ViewDataBinding.mapBindings(view, 6, null, null)
                val tvBottom = objects[4] as AppCompatTextView
                val ivIcon = objects[1] as AppCompatImageView
                val endImageView = objects[5] as AppCompatImageView
                val labelTxt = objects[2] as TypefacedTextView
                variant = 2
                // Variant 2 keeps the offer label in model1, so setVariable() writes the item to model11
                // instead.
                model1 = tvBottom
                containImg = ivIcon
                endIcon = endImageView
                cta = labelTxt
                mDirtyFlags = -1L
                tvBottom.tag = null
                containImg.tag = null
                val constraintLayout = objects[0] as ConstraintLayout
                rootView = constraintLayout
                constraintLayout.tag = null
                body = objects[3] as TypefacedTextView
                body.tag = null
                endIcon.tag = null
                cta.tag = null
                setRootTag(view)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            else -> {
                val objects = ViewDataBinding.mapBindings(view, 7, null, null)
                val image = objects[3] as AppCompatImageView
                val endImageView = objects[6] as AppCompatImageView
                val nameView = objects[4] as TypefacedTextView
                variant = 0
                containImg = image
                endIcon = endImageView
                cta = nameView
                mDirtyFlags = -1L
                containImg.tag = null
                endIcon.tag = null
                (objects[0] as LinearLayout).tag = null
                body = objects[1] as TypefacedTextView
                body.tag = null
                val cardView = objects[2] as CardView
                rootView = cardView
                cardView.tag = null
                val dataView = objects[5] as TypefacedTextView
                // Variant 0 keeps its data text view in model1, and setVariable() never writes model1 in
                // this variant.
                model1 = dataView
                dataView.tag = null
                cta.tag = null
                setRootTag(view)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    /**
     * Variable ids map to different slots per variant. In variant 1 the view model arrives as id
     * 24, not 23, and is stored in model. An id the variant does not use returns false without
     * touching the flags.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        when (variant) {
            0 -> {
                if (11 == i) {
                    model = obj as HSContactUsItem?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != i) {
                        return false
                    }
                    model11 = obj as HelpSupportViewModel?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
            }
            1 -> {
                if (11 == i) {
                    model1 = obj as PgsOptions?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (24 != i) {
                        return false
                    }
                    model = obj as PaymentViewModel2?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                    notifyPropertyChanged(24)
                    requestRebind()
                }
            }
            else -> {
                if (11 == i) {
                    model11 = obj as QuickActionItem?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != i) {
                        return false
                    }
                    model = obj as HomeFragmentViewModel?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
            }
        }
        return true
    }

    /**
     * Listener ids matter only in variant 1; variants 0 and 2 have one click target each.
     */
    override fun onClick(i: Int, view: View?) {
        when (variant) {
            0 -> {
                val hSContactUsItem = model as HSContactUsItem?
                val helpSupportViewModel = model11 as HelpSupportViewModel?
                if (helpSupportViewModel != null) {
                    // If the view model is bound but the item is not, the !! throws a
                    // NullPointerException.
                    val contactItem = hSContactUsItem!!
                    val pairEvents = helpSupportViewModel.pairEvents
                    // CONTACT_US items post a dial event with the item data under phnumber; every
                    // other type posts a mail event with the data under email.
                    if (contactItem.type == ContactType.CONTACT_US) {
                        pairEvents.postValue(Pair("dial_phone", bundleOf("phnumber" to contactItem.data)))
                    } else {
                        pairEvents.postValue(Pair("mail_to", bundleOf("email" to contactItem.data)))
                    }
                }
            }
            1 -> {
                // Id 1 clears the email on the bound options, if any. Id 2 needs both the payment
                // view model and the options. Any other id does nothing.
                if (i != 1) {
                    if (i == 2) {
                        val paymentDto = model1 as PgsOptions?
                        val walletViewModel = model as PaymentViewModel2?
                        if (walletViewModel != null) {
                            val paymentOptions: Any = paymentDto!!
                            val paymentModeEvent = walletViewModel.paymentModeEvent
                            if (paymentOptions is PgsOptions) {
                                // The mode is DPO in this branch. The remaining fields are copied
                                // from the options, with the email taken from emailIdObservable
                                // rather than emailId.
                                val pm = PaymentModeEnum.DPO
                                paymentOptions.apply {
                                    // The isEmailEdited argument is true only when the entered
                                    // address differs from the options' emailId. An unchanged
                                    // prefilled address gives false; an edited one gives true.
                                    paymentModeEvent.setValue(
                                        PaymentMode(
                                            pm,
                                            emailRequired = emailRequired,
                                            emailId = emailIdObservable.get() as String?,
                                            pgId = pgId,
                                            paymentURL = paymentURL,
                                            pgCode = pgCode,
                                            verificationRequired = verificationRequired,
                                            verificationType = verificationType,
                                            transactionType = transactionType,
                                            isEmailEdited = emailIdObservable.get() != emailId,
                                            otpRegex = otpRegex,
                                            maxOTPLength = maxOTPLength
                                        )
                                    )
                                }
                            } else {
                                paymentModeEvent.setValue(PaymentMode())
                            }
                        }
                    }
                } else {
                    (model1 as PgsOptions?)?.onClickClearEmail()
                }
            }
            else -> {
                val item = model11 as QuickActionItem?
                val homeFragmentViewModel = model as HomeFragmentViewModel?
                if (homeFragmentViewModel != null) {
                    val quickActionItem = item!!
                    // Two analytics events can fire. The title-based _click event fires on each
                    // click, plus _quick_action_tapped when the URI contains addMoney; both fire
                    // before the null-URI check.
                    val eventName = AnalyticsUtils.getEventNameFromTitle(quickActionItem.title, suffix = "_click")
                    var container: QuickActionExportContainer? = null
                    AnalyticsUtils.logEvent(eventName)
                    val uri = quickActionItem.uri
                    if (uri?.contains("addMoney") == true) {
                        AnalyticsUtils.logEvent(
                            AnalyticsUtils.getEventNameFromTitle(quickActionItem.title, suffix = "_quick_action_tapped")
                        )
                    }
                    val uri1 = quickActionItem.uri
                    if (uri1 != null) {
                        val pair = "offerDesc" to quickActionItem.offerDesc
                        // The parent entry is matched by its title against parentTitle. When none
                        // matches, or the match has no more-items list, container stays null and
                        // is still put in the bundle.
                        val quickActionUIModel = homeFragmentViewModel.quickActionList.firstOrNull {
                            it.title == quickActionItem.parentTitle
                        }
                        if (quickActionUIModel != null) {
                            val quickMoreItemList = quickActionUIModel.quickMoreItemList
                            if (quickMoreItemList != null) {
                                container = QuickActionExportContainer(quickMoreItemList)
                            }
                        }
                        // Query values are parsed from the same URI. For example, a URI ending in
                        // ?categoryCode=A&title=B yields categoryCode A, title B and flowType
                        // null. An opaque URI such as scheme:text makes getQueryParameter throw
                        // UnsupportedOperationException.
                        homeFragmentViewModel.navigateToUri(
                            uri1,
                            bundleOf(
                                pair,
                                "INTENT_KEY_MORE_SERVICES_DATA" to container,
                                "categoryCode" to Uri.parse(uri1).getQueryParameter("categoryCode"),
                                "title" to Uri.parse(uri1).getQueryParameter("title"),
                                "flowType" to Uri.parse(uri1).getQueryParameter("flowType"),
                                "uri" to uri1
                            )
                        )
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        when (variant) {
            0 -> {
                var j = 0L
                synchronized(this) {
                    j = mDirtyFlags
                    mDirtyFlags = 0L
                }
                val hSContactUsItem = model as HSContactUsItem?
                val j2 = j and 5L
                var iconUrl: String? = null
                val data: String?
                val title: String?
                val name: String?
                val callIconUrl: String?
                val showTitle: Boolean
                val dimension: Float
                // j2 uses mask 5, the item bit plus the full bit. The help-model bit 2 is in no
                // mask here, since that model is read only in onClick().
                if (j2 != 0L) {
                    if (hSContactUsItem != null) {
                        iconUrl = hSContactUsItem.iconUrl
                        data = hSContactUsItem.data
                        title = hSContactUsItem.title
                        name = hSContactUsItem.name
                        callIconUrl = hSContactUsItem.callIconUrl
                        showTitle = hSContactUsItem.showTitle
                    } else {
                        // With no item, every field falls back to null or false, so the views are
                        // cleared rather than left with a reused row's values.
                        title = null
                        name = null
                        callIconUrl = null
                        showTitle = false
                        data = null
                    }
                    if (j2 != 0L) {
                        j = j or if (showTitle) 16L else 8L
                    }
                    // The top margin comes from one of two dimension resources chosen by
                    // showTitle. It is computed whenever mask 5 matches, so the block below can
                    // apply it.
                    dimension = (rootView as CardView).resources.getDimension(if (showTitle) 2131165207 else 2131165690)
                } else {
                    dimension = 0.0f
                    title = null
                    name = null
                    callIconUrl = null
                    showTitle = false
                    data = null
                }
                // Uses the same mask as j2, so the values read above are assigned whenever this
                // block runs.
                if ((5L and j) != 0L) {
                    BindingAdapters.loadImageOrPlaceholder(containImg, iconUrl)
                    BindingAdapters.loadImageOrPlaceholder(endIcon, callIconUrl)
                    TextBindingAdapters.setText(body, title)
                    BindingAdapters.setVisibleOrGone(body, showTitle)
                    val cardView = rootView as CardView
                    // Assumes the card's parent supplies MarginLayoutParams. Assigning
                    // layoutParams back is what makes the new margin take effect, because editing
                    // the object alone does not request a layout. toInt() truncates the float
                    // dimension.
                    val marginLayoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = dimension.toInt()
                    cardView.layoutParams = marginLayoutParams
                    TextBindingAdapters.setText(model1 as TypefacedTextView?, data)
                    TextBindingAdapters.setText(cta, name)
                }
                // Bit 4 is set only by invalidateAll(), so the listener is attached once per full rebind.
                if ((j and 4L) != 0L) {
                    BindingAdapters.setClickListenerThrottled(rootView as CardView, clickListener)
                }
            }

            1 -> {
                var j = 0L
                synchronized(this) {
                    j = mDirtyFlags
                    mDirtyFlags = 0L
                }
                val pgsOptions = model1 as PgsOptions?
                val walletViewModel = model as PaymentViewModel2?
                val j2 = 0x15L and j
                // j2 uses mask 0x15 (bits 1, 4 and 16), which covers anything that changes the
                // email text: typing that updates the field, new options or a full rebind.
                var emailEntered = false
                val optionIcon: String?
                val emailId: String?
                if (j2 != 0L) {
                    // Only bits 4 and 16 reload the icon, so typing alone (bit 1) skips it.
                    optionIcon = if ((j and 0x14L) != 0L && pgsOptions != null) pgsOptions.optionIcon else null
                    val emailIdObservable = pgsOptions?.emailIdObservable
                    // Re-registered on each pass so that slot 0 watches the field of the current
                    // options; onFieldChange() maps slot 0 to bit 1.
                    updateRegistration(0, emailIdObservable)
                    // The email is read back from the observable just registered, so text written
                    // back by the InverseBindingListener returns through here.
                    emailId = emailIdObservable?.get() as String?
                    if ((emailId?.length ?: 0) != 0) {
                        // Null and the empty string both leave emailEntered false, which hides the
                        // clear image and disables the pay button. Typing one letter makes the
                        // length 1, which shows the image and enables the button.
                        emailEntered = true
                    }
                } else {
                    emailId = null
                    optionIcon = null
                }
                // Mask 0x1a (bits 2, 8 and 16) covers an error change, a new payment view model or
                // a full rebind.
                val j3 = 0x1aL and j
                val errorValue: Any?
                if (j3 != 0L) {
                    val value: ObservableField<*>? = walletViewModel?.emailError
                    // Slot 1 follows the wallet model's emailError; onFieldChange() maps it to bit 2.
                    updateRegistration(1, value)
                    errorValue = value?.get()
                } else {
                    errorValue = null
                }
                // Listeners and the text watcher are attached only when bit 16 is set, so this
                // happens once per full rebind rather than on each data change.
                if ((0x10L and j) != 0L) {
                    BindingAdapters.setClickListenerThrottled(containImg, clickListener)
                    TextBindingAdapters.setTextWatcher(cta, null, null, rootView as InverseBindingListener)
                    BindingAdapters.setClickListenerThrottled(body, model11 as ClickListener)
                }
                if (j2 != 0L) {
                    // body is cast to AppCompatButton only in this variant, where it holds the pay
                    // button.
                    BindingAdapters.setVisibleOrGone(containImg, emailEntered)
                    TextBindingAdapters.setText(cta, emailId)
                    BindingAdapters.setViewEnabled(body as AppCompatButton, emailEntered)
                }
                // A null error value clears the error shown on the edit text.
                if (j3 != 0L) {
                    (cta as TypefacedEditText).error = errorValue as String?
                }
                if ((j and 0x14L) != 0L) {
                    BindingAdapters.loadImageOrPlaceholder(endIcon, optionIcon)
                }
            }

            else -> {
                var j = 0L
                synchronized(this) {
                    j = mDirtyFlags
                    mDirtyFlags = 0L
                }
                val quickActionItem = model11 as QuickActionItem?
                val j2 = j and 5L
                // j2 uses mask 5, the item bit plus the full bit. Visibility starts VISIBLE and
                // also turns INVISIBLE when no item is bound, since offerMsg then stays null.
                var visibility = View.VISIBLE
                var offerBg: String? = null
                val isNew: Boolean?
                val iconUri: String?
                val title: String?
                val show: Boolean
                val offerMsg: String?
                if (j2 != 0L) {
                    var offerMsgValue: String? = null
                    val offerBgValue: String?
                    if (quickActionItem != null) {
                        offerBgValue = quickActionItem.offerBg
                        offerMsgValue = quickActionItem.offerMsg
                        isNew = quickActionItem.isNew
                        iconUri = quickActionItem.iconUri
                        title = quickActionItem.title
                        show = quickActionItem.show
                    } else {
                        // A null item leaves show false, which disables the root, and title and
                        // icon null.
                        show = false
                        offerBgValue = null
                        isNew = null
                        iconUri = null
                        title = null
                    }
                    // Only a null offerMsg hides the label; an empty string keeps it visible. INVISIBLE
                    // keeps the space of the label and end icon.
                    val noOffer = offerMsgValue == null
                    if (j2 != 0L) {
                        j = j or if (noOffer) 16L else 8L
                    }
                    if (noOffer) {
                        visibility = View.INVISIBLE
                    }
                    offerMsg = offerMsgValue
                    offerBg = offerBgValue
                } else {
                    show = false
                    offerMsg = null
                    isNew = null
                    iconUri = null
                    title = null
                }
                if ((5L and j) != 0L) {
                    val offerView = model1 as AppCompatTextView
                    // A null offerBg leaves whatever tint the label and end icon had before.
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    if (offerBg != null) {
                        offerView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(offerBg))
                    }
                    TextBindingAdapters.setText(offerView, offerMsg)
                    offerView.visibility = visibility
                    BindingAdapters.loadImage(containImg, iconUri)
                    (rootView as ConstraintLayout).isEnabled = show
                    TextBindingAdapters.setText(body, title)
                    if (offerBg != null) {
                        endIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(offerBg))
                    }
                    // The label and end icon share one visibility, so both become INVISIBLE
                    // together when there is no offer message.
                    endIcon.visibility = visibility
                    BindingAdapters.setVisibleOrGone(cta, isNew)
                }
                // As in variant 0, the listener goes on the root only during a full rebind.
                if ((j and 4L) != 0L) {
                    BindingAdapters.setClickListenerThrottled(rootView as ConstraintLayout, clickListener)
                }
            }
        }
    }

    /**
     * All three variants answer the same way: true while any dirty bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        return when (variant) {
            0 ->
                synchronized(this) {
                    mDirtyFlags != 0L
                }
            1 ->
                synchronized(this) {
                    mDirtyFlags != 0L
                }
            else ->
                synchronized(this) {
                    mDirtyFlags != 0L
                }
        }
    }

    /**
     * Sets only the variant's full-rebind bit (4, or 16 for variant 1), replacing the -1 from
     * init. Every mask in executeBindings() includes that bit.
     */
    override fun invalidateAll() {
        when (variant) {
            0 -> {
                synchronized(this) { mDirtyFlags = 4L }
                requestRebind()
            }
            1 -> {
                synchronized(this) { mDirtyFlags = 16L }
                requestRebind()
            }
            else -> {
                synchronized(this) { mDirtyFlags = 4L }
                requestRebind()
            }
        }
    }

    /**
     * Variants 0 and 2 register no observables, so they return false. In variant 1 only field id 0
     * of slots 0 and 1 counts. Returning true makes the binding schedule a rebind; any other slot
     * or id returns false with no bit set.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return when (variant) {
            0 -> false
            1 -> {
                if (i != 0) {
                    if (i != 1) {
                        return false
                    }
                    val observableField = obj as ObservableField<*>?
                    if (i2 != 0) {
                        return false
                    }
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                } else {
                    val observableField = obj as ObservableField<*>?
                    if (i2 != 0) {
                        return false
                    }
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                }
                true
            }
            else -> false
        }
    }
}
