/*
 * Binds one home quick-action tile. A QuickActionItem supplies the icon, title and enabled state,
 * and a HomeViewModel receives the tap. Setters OR a bit into mDirtyFlags (0x1 item, 0x2 view
 * model, 0x4 full refresh) and request a rebind. executeBindings takes and clears the bits,
 * redraws the tile when mask 0x5 matches, and attaches the throttled click listener only on a full
 * refresh. The view model is never drawn: its bit updates no view, and it is read only in onClick.
 */
package app.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import androidx.core.os.bundleOf
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionItem
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.zalmevex.africa.selfcare.R

/**
 * Slots 2 and 3 go to the base as image and title views. Slot 0, the card, and slot 1, the layout,
 * are handled in init, and slot 4 is the view with R.id.title.
 */
class QuickActionBinding private constructor(
        root: View,
        bindings: Array<Any?>
) : BaseItemBinding(null, root, bindings[2] as AppCompatImageView, bindings[3] as TypefacedTextView, false), ClickHandler2 {
    var mDirtyFlags: Long = -1

    // The base's names for the views and variables this binding reads.
    private val mImageView: View get() = rootView
    private val mboundView3: View get() = titleView
    private var metadata: Any? get() = item; set(value) { item = value }
    private var extra: Any? get() = extraView; set(value) { extraView = value }

    /**
     * The clickable container whose enabled state follows the item's show flag.
     */
    val mboundView1: ConstraintLayout
    val callbackClickListener: ClickListener

    /**
     * Five slots; slot 4 comes from VIEWS_WITH_IDS.
     */
    constructor(root: View) : this(root, mapBindings(root, 5, null, VIEWS_WITH_IDS))

    init {
        (mImageView as AppCompatImageView).setTag(null)
        (bindings[0] as CardView).setTag(null)
        mboundView1 = bindings[1] as ConstraintLayout
        mboundView1.setTag(null)
        (mboundView3 as TypefacedTextView).setTag(null)
        setRootTag(root)
        // Created before invalidateAll, so the first pass can attach it.
        callbackClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Id 11 takes the item and id 23 the view model. A value of another type fails the cast, and
     * unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                this.metadata = variable as QuickActionItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(11)
                requestRebind()
            }
            23 -> {
                this.extra = variable as HomeViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(23)
                requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Nothing happens without a view model. When there is one, the item must be non-null, or the
     * !! throws NullPointerException.
     */
    override fun onClick(viewId: Int, view: View) {
        val quickActionItem = metadata as QuickActionItem?
        val homeViewModel = extra as HomeViewModel?
        if (homeViewModel != null) {
            val uri = quickActionItem!!.getUri()
            // Only URIs containing "addMoney" are logged, under an event name derived from the
            // title plus "_quick_action_tapped".
            if (uri != null && uri.contains("addMoney")) {
                AnalyticsUtils.logEvent(AnalyticsUtils.getEventNameFromTitle(quickActionItem.getTitle(), suffix = "_quick_action_tapped"))
            }
            val quickActionUri = quickActionItem.getUri()
            if (quickActionUri != null) {
                homeViewModel.postScreenPair(quickActionUri, bundleOf(
                        Pair("offerDesc", quickActionItem.getOfferDesc()),
                        Pair("categoryCode", Uri.parse(quickActionUri).getQueryParameter("categoryCode")),
                        Pair("title", Uri.parse(quickActionUri).getQueryParameter("title")),
                        Pair("flowType", Uri.parse(quickActionUri).getQueryParameter("flowType")),
                        Pair("uri", quickActionUri)))
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val metadata = this.metadata as QuickActionItem?
        val metadataFlags = 0x5L and dirtyFlags
        var localTitle: String? = null
        var localShow = false
        var iconUri: String? = null

        // With a null item the tile gets a null icon and a null title, and it is disabled because
        // localShow stays false.
        if (metadataFlags != 0L && metadata != null) {
            localTitle = metadata.getTitle()
            localShow = metadata.getShow()
            iconUri = metadata.getIconUri()
        }

        if (metadataFlags != 0L) {
            BindingAdapters.loadImage(mImageView as AppCompatImageView, iconUri)

            mboundView1.setEnabled(localShow)

            BindingAdapters.setHtmlTextFormatted(mboundView3 as TypefacedTextView, localTitle, null)
        }
        // Only a full refresh attaches the listener; item changes reuse the existing one.
        if (dirtyFlags and 0x4L != 0L) {
            BindingAdapters.setClickListenerThrottled(mboundView1, callbackClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * 0x4 alone is enough, because metadataFlags includes it, so the next pass redraws everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no field change can mark this tile dirty.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        /**
         * Puts the view with R.id.title into slot 4 of the five-slot array.
         */
        val VIEWS_WITH_IDS: SparseIntArray

        init {
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(R.id.title, 4)
        }
    }
}

// The item's properties under the getter names this binding calls.
private fun QuickActionItem.getUri() = uri
private fun QuickActionItem.getTitle() = title
private fun QuickActionItem.getShow() = show
private fun QuickActionItem.getIconUri() = iconUri
private fun QuickActionItem.getOfferDesc() = offerDesc
