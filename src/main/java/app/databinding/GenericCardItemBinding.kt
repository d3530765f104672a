/*
 * Binds a GenericCardItem and a HomeFragmentViewModel to a card layout through data binding's
 * dirty-flag scheme. setVariable stores a variable, sets its flag bit and requests a rebind.
 * executeBindings later takes the flags and pushes the item's icon, background colour and title
 * into the views. A card click reaches onClick, which passes the item's uri and title to the view
 * model when both are set.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardItem
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

/**
 * Slot 3 of the mapped view array goes to the superclass as primaryView, which executeBindings
 * uses as the icon target.
 */
class GenericCardItemBinding private constructor(
    view: View,
    os: Array<Any?>
) : MixedViewBinding(
    null, view,
    os[3] as AppCompatImageView
), ClickHandler2 {
    /**
     * Bit 1 marks a new item, bit 2 a new view model and bit 4 a full rebind; starting at -1 sets
     * every bit.
     */
    @JvmField
    var dirtyFlags = -1L

    val cvCard: CardView

    val cvRoot: ConstraintLayout

    val tvTitle: TypefacedTextView

    val clickCallback: ClickListener

    var item: GenericCardItem? = null

    var viewModel: HomeFragmentViewModel? = null

    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(view, 6, null, VIEW_ID_MAP)
    )

    init {
        val guideline: Guideline? = os[5] as Guideline?
        primaryView.setTag(null)
        (os[0] as LinearLayoutCompat).setTag(null)
        cvCard = os[1] as CardView
        cvCard.setTag(null)
        cvRoot = os[2] as ConstraintLayout
        cvRoot.setTag(null)
        tvTitle = os[4] as TypefacedTextView
        tvTitle.setTag(null)
        setRootTag(view)
        // onClick ignores the id passed in, so this listener's id of 1 does not change what it
        // does.
        clickCallback = ClickListener(this, 1)
        // Sets bit 4 so the first executeBindings pass runs every branch, including attaching the
        // click listener.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 4 alone already passes both checks in
            // executeBindings.
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        // 11: card item, 23: home view model
        if (11 == variableId) {
            this.item = `object` as GenericCardItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (23 != variableId) {
            variableSet = false
        } else {
            this.viewModel = `object` as HomeFragmentViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            notifyPropertyChanged(23)
            requestRebind()
        }
        return variableSet
    }

    override fun executeBindings() {
        var backgroundColor: String? = null

        var title: String? = null

        var iconUrl: String? = null

        val j: Long
        synchronized(this) {
            j = dirtyFlags
            // Flags are read and cleared together under the lock, so a variable set during binding
            // leaves fresh bits for the next pass.
            dirtyFlags = 0
        }
        val itemData: GenericCardItem? = this.item as GenericCardItem?
        if (j and 5 != 0L && itemData != null) {
            title = itemData.title
            iconUrl = itemData.iconUri
            backgroundColor = itemData.colorCode
        }
        // With a null item, title and icon bind as null and the background takes the fallback
        // colour.
        if (j and 5 != 0L) {
            BindingAdapters.loadImage(primaryView as AppCompatImageView, iconUrl)
            val pView: View = cvRoot
            // A null or empty colour code uses the resource colour; any other value goes to
            // Color.parseColor.
            if (TextUtils.isEmpty(backgroundColor)) {
                pView.setBackgroundColor(
                    ContextCompat.getColor(
                        pView.getContext(),
                        2131099788 // fallback color resource
                    )
                )
            } else {
                pView.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor))
            }
            TextBindingAdapters.setText(this.tvTitle, title)
        }
        if (j and 4 != 0L) {
            BindingAdapters.setClickListenerThrottled(cvCard, this.clickCallback)
        }
    }

    override fun onClick(viewId: Int, view: View) {
        val itemData: GenericCardItem? = this.item as GenericCardItem?
        val model: HomeFragmentViewModel? = this.viewModel as HomeFragmentViewModel?
        if (model != null && itemData != null) {
            model.logEventAndNavigate(itemData.uri, itemData.title)
        }
    }

    companion object {

        @JvmField
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

        /**
         * Only the guideline needs an explicit slot.
         */
        init {
            // guideline view id
            VIEW_ID_MAP.put(2131362440, 5)
        }
    }
}
