/*
 * Binds one super bonus transaction item to an image, a title, an HTML subtitle and a click text.
 * A tap on the item's root layout becomes a screen request on the view model. Two variables arrive
 * through setVariable, id 11 for the details held in button and id 23 for the view model, and each
 * sets its own dirty bit. executeBindings() takes and clears the flags under the lock and rebinds
 * the detail views only for the details bit or the first bind. No observables are registered, so
 * only setVariable and invalidateAll() cause a rebind.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusTransactionDetails
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.resources4.HomeViewModel
import app.home.SuperBonusViewModel

/**
 * Array slots: 0 the root layout, 1 the image view, 2–4 the text views and 5 a view mapped by id.
 */
class SuperBonusItemBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : IconTextItemBinding(
    null, view,
    os[1] as AppCompatImageView,
    os[2] as TypefacedTextView,
    os[3] as TypefacedTextView,
    os[4] as TypefacedTextView
),
    ClickHandler2 {

    /**
     * Bits: 0x1 the transaction details, held in button (variable 11), 0x2 viewModel (variable 23), 0x4 first bind. It
     * starts at -1 until invalidateAll() in init leaves only 0x4.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Despite its name, this is the click listener for the item. It is attached to the root layout
     * on the first bind and calls onClick.
     */
    @JvmField
    val errorIcon: ClickListener

    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds))

    init {
        // The slot-5 view is cast, but no field keeps it.
        os[5] as View?
        (icon as AppCompatImageView).setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        (iconView as TypefacedTextView).setTag(null)
        setRootTag(view)
        errorIcon = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Any variable id other than 11 or 23 returns false, and no flag is set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            button = variable as SuperBonusTransactionDetails?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else {
            if (23 != variableId) {
                return false
            }
            viewModel = variable as SuperBonusViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    /**
     * Acts only when a view model is set, and the transaction details (button) must then be set too, since it is
     * dereferenced with !!. Each map entry holds one query parameter of the item's uri, null where
     * the parameter is absent. A null uri is passed to postScreenPair as "".
     */
    override fun onClick(sourceId: Int, view: View?) {
        val details = button as SuperBonusTransactionDetails?
        val model: HomeViewModel? = viewModel as SuperBonusViewModel?
        if (model != null) {
            // Example: if the uri carries only title and flowType, the bundle holds those two
            // values and categoryCode, billerCode and transactionType map to null.
            val uri = details!!.uri
            model.postScreenPair(
                uri ?: "",
                androidx.core.os.bundleOf(
                    "categoryCode" to Uri.parse(uri ?: "").getQueryParameter("categoryCode"),
                    "title" to Uri.parse(uri ?: "").getQueryParameter("title"),
                    "flowType" to Uri.parse(uri ?: "").getQueryParameter("flowType"),
                    "billerCode" to Uri.parse(uri ?: "").getQueryParameter("billerCode"),
                    "transactionType" to Uri.parse(uri ?: "").getQueryParameter("transactionType"),
                    "uri" to details.uri
                )
            )
        }
    }

    override fun executeBindings() {
        var dirty = 0L
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val details = button as SuperBonusTransactionDetails?
        val dirtyDetails = 5L and dirty
        val imageUrl: String?
        val clickText: String?
        val title: String?
        val offerDesc: String?
        if (dirtyDetails != 0L && details != null) {
            imageUrl = details.imageUrl
            clickText = details.clickText
            title = details.title
            offerDesc = details.offerDesc
        } else {
            offerDesc = null
            imageUrl = null
            clickText = null
            title = null
        }
        // When the bit is set but the details are null, all four views are bound with null values.
        if (dirtyDetails != 0L) {
            BindingAdapters.loadImageUrl(icon as AppCompatImageView, imageUrl)
            BindingAdapters.setTextWithRequiredMark(titleText, title, null)
            BindingAdapters.setHtmlTextFormatted(subtitleText, offerDesc, null)
            BindingAdapters.setTextWithRequiredMark(iconView as TypefacedTextView, clickText, null)
        }
        // The first bind attaches the click listener and applies the highlight adapter to the
        // subtitle with null text arguments and a color resource.
        if ((dirty and 4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(rootLayout, errorIcon)
            val descriptionView = subtitleText
            BindingAdapters.setHtmlTextWithHighlight(
                descriptionView,
                null,
                null,
                androidx.databinding.ViewDataBinding.getColorFromResource(descriptionView, 2131100757)
            )
        }
    }

    /**
     * Pending whenever any bit is set, and there is no included binding to ask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps one view id to slot 5, the only view here that is found by id.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131362262, 5)
        }
    }
}
