/*
 * Binds one tracked-request row. The item supplies the title, CTA text, image URI and CTA
 * visibility, and the help-support view model supplies the list and item-binding holder for the
 * nested RecyclerView. setVariable() and onFieldChange() only record dirty bits and request a
 * rebind. executeBindings() snapshots and clears those bits under the lock, then updates only the
 * view groups whose mask contains a set bit. A click on the parent row reaches onClick(), which
 * posts the item's ctaUri to the view model.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.util2.S_2
import app.binding.adapters.BindingAdapters
import app.binding.recycler.RecyclerBindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HSTrackRequestItem
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import helpandsupport.viewmodel.HelpSupportViewModel
import de.LiveDataHolder
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

class HelpTrackRequestItemBinding private constructor(
    view: View,
    objects: Array<Any?>
) : ListItemBinding(
    null,
    view,
    objects[3] as LinearLayout,
    objects[5] as RecyclerView,
    objects[1] as AppCompatImageView
), OnClickHandler {
    /**
     * Bits: 1 list contents, 2 model (id 11), 4 view model (id 23), 8 full rebind. The -1 start is
     * replaced by 8 when invalidateAll() runs in init.
     */
    var mDirtyFlags: Long = -1L
    val header: TypefacedTextView
    val cta: TypefacedTextView
    val clickListener: ClickListener

    /**
     * mapBindings fills a 7-slot array, placing id-only views through sViewsWithIds; the private
     * constructor then reads views at fixed indexes of that array.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds))

    init {
        linParent.tag = null
        listViewBottomSheetBenefitsList.tag = null
        logo.tag = null
        (objects[0] as CardView).tag = null
        header = objects[2] as TypefacedTextView
        header.tag = null
        cta = objects[4] as TypefacedTextView
        cta.tag = null
        setRootTag(view)
        // onClick() ignores the id 1, since this row has a single click target.
        clickListener = ClickListener(this, 1)
        // Runs last so clickListener is assigned before the bit-8 pass in executeBindings() attaches it.
        invalidateAll()
    }

    /**
     * Id 11 takes the item (bit 2) and id 23 the view model (bit 4). Any other id returns false,
     * so the caller knows this binding does not use it.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (11 == i) {
            model = obj as HSTrackRequestItem?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            notifyPropertyChanged(11)
            requestRebind()
        } else {
            if (23 != i) {
                return false
            }
            secondaryIcon = obj as HelpSupportViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return true
    }

    /**
     * Needs both the view model and the item; otherwise the click is dropped.
     */
    override fun onClick(i: Int, view: View?) {
        val model = this.model
        val helpSupportViewModel = secondaryIcon
        if (helpSupportViewModel != null && model != null) {
            helpSupportViewModel.postScreen(model.ctaUri, Bundle(), false)
        }
    }

    override fun executeBindings() {
        var j = 0L
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        val hSTrackRequestItem = model
        val helpSupportViewModel = secondaryIcon
        // Mask 10 is the item bit plus the full bit. After setVariable(11, item) the flags are 2,
        // so the texts, image and visibility rebind while the list block (mask 13) is skipped.
        val j3 = j and 10L
        var observableList: ObservableArrayList<*>? = null
        var listItemBinding: LiveDataHolder? = null

        val str: String?
        val bool: Boolean
        val str2: String?
        val str3: String?
        if (j3 != 0L && hSTrackRequestItem != null) {
            str = hSTrackRequestItem.title
            bool = hSTrackRequestItem.ctaVisibility
            str2 = hSTrackRequestItem.uri
            str3 = hSTrackRequestItem.ctaText
        } else {
            // With no item, null texts and false visibility are pushed, so a reused row keeps no
            // stale data.
            bool = false
            str3 = null
            str = null
            str2 = null
        }
        // With a null view model the list stays null, and updateRegistration(0, null) drops the
        // observer of any earlier list.
        val j2 = j and 13L
        if (j2 != 0L) {
            if (helpSupportViewModel != null) {
                listItemBinding = helpSupportViewModel.searchBinding
                observableList = helpSupportViewModel.searchTitleField
            }
            updateRegistration(0, observableList)
        }
        if (j3 != 0L) {
            BindingAdapters.setVisibleOrGone(linParent, bool)
            BindingAdapters.loadImage(logo, str2)
            S_2.c(header, str)
            S_2.c(cta, str3)
        }
        // Bit 8 comes only from invalidateAll(), so the throttled listener and the divider colour
        // are set once per full rebind.
        if ((j and 8L) != 0L) {
            BindingAdapters.setClickListenerThrottled(linParent, clickListener)
            BindingAdapters.setDividerColor(
                listViewBottomSheetBenefitsList,
                ViewDataBinding.getColorFromResource(listViewBottomSheetBenefitsList, R.color.transparent)
            )
        }
        if (j2 != 0L) {
            RecyclerBindingAdapters.bindItems(listViewBottomSheetBenefitsList, listItemBinding, observableList)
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

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Only slot 0, the list, is watched. Field id 0 sets bit 1 and returns true so a rebind is
     * scheduled; any other slot or id changes nothing and returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i1: Int): Boolean {
        var changed = false
        if (i != 0) {
            return false
        }
        val observableList = obj as ObservableArrayList<*>?
        if (i1 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * mapBindings uses this id-to-index table to put the view with that id into slot 6 of the
         * objects array.
         */
        init {
            sViewsWithIds.put(R.id.listViewBottomSheetBenefitsList, 6)
        }
    }
}
