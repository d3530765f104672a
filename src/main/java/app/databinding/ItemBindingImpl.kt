/*
 * Binds one of four item layouts, chosen by an integer variant: a banner image (0), a category
 * label (1), a key/title/subtitle row (2), and a card with a list of pay-bill actions (3). The
 * constructor uses the variant to pick how many observables to track and how many views to map.
 * init then stores those views in the shared slots boundFirst, boundSecond, boundThird and
 * callback, whose meaning differs per variant. setVariable and onFieldChange set bits in
 * dirtyFlags and ask for a rebind. executeBindings takes and clears the bits and updates only the
 * views whose bits are set, while taps come back through onClick.
 */
package app.databinding

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import de.LiveDataHolder
import app.binding.recycler.RecyclerBindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.banners.BannerItem
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillActionsListResponse
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.SRCategoryClickHandler
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.ItemTitle
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * The primary constructor is private, so callers use the two-argument constructor, which derives
 * localFieldCount and the mapped view array from the variant.
 */
class ItemBindingImpl private constructor(
    variant: Int,
    view: View,
    localFieldCount: Int,
    bindings: Array<out Any?>
) : ViewDataBinding(localFieldCount, view, null), OnClickHandler {

    // Selects which of the four layouts this binding serves
    @JvmField
    var variant: Int = 0
    /**
     * Holds the image view (0), the click handler (1), the key view (2) or the RecyclerView (3),
     * so every use casts it for the current variant.
     */
    @JvmField
    var boundFirst: Any? = null
    /**
     * Bit set of pending updates, written only inside synchronized(this) and read-and-cleared at
     * once in executeBindings; a non-zero value means a rebind is due.
     */
    @JvmField
    var dirtyFlags: Long = 0
    /**
     * Holds the ClickListener in variants 0 and 1, the bound ItemTitle in variant 2 and the
     * CardView in variant 3.
     */
    @JvmField
    var callback: Any? = null
    /**
     * Holds the view model (0), the category item (1), the subtitle view (2) or the title view
     * (3).
     */
    @JvmField
    var boundSecond: Any? = null
    /**
     * Holds the BannerItem (0), the title view (1 and 2) or the view model (3).
     */
    @JvmField
    var boundThird: Any? = null

    /**
     * The first when is the number of tracked observables: 2 for variant 2 (title and key fields),
     * 3 for variant 3 (list, visibility and title fields), none otherwise. The second is how many
     * views mapBindings returns, which must cover the indices init reads: for example, variant 2
     * maps 4 and reads bindings[0] to bindings[3].
     */
    constructor(variant: Int, view: View) : this(
        variant,
        view,
        when (variant) {
            1 -> 0
            2 -> 2
            3 -> 3
            else -> 0
        },
        ViewDataBinding.mapBindings(
            view,
            when (variant) {
                1 -> 1
                2 -> 4
                3 -> 3
                else -> 2
            },
            null,
            null
        )
    )

    init {
        this.variant = variant
        when (variant) {
            1 -> {
                // Marks every bit dirty, though invalidateAll below replaces this with the
                // variant's single full-refresh bit.
                dirtyFlags = -1L
                val titleView = bindings[0] as TypefacedTextView
                boundThird = titleView
                titleView.tag = null
                setRootTag(view)
                // The listener is built with this binding and id 1, and onClick chooses what to do
                // by variant rather than by that id.
                callback = ClickListener(this, 1)
                invalidateAll()
            }
            2 -> {
                val keyView = bindings[1] as TypefacedTextView
                val subtitleView = bindings[3] as TypefacedTextView
                val titleView = bindings[2] as TypefacedTextView
                this.variant = 2
                boundFirst = keyView
                boundSecond = subtitleView
                boundThird = titleView
                // Tags are cleared after mapBindings has used them to find the views, which is the
                // usual data binding step before setRootTag.
                dirtyFlags = -1L
                (boundFirst as TypefacedTextView).tag = null
                (bindings[0] as ConstraintLayout).tag = null
                (boundSecond as TypefacedTextView).tag = null
                (boundThird as TypefacedTextView).tag = null
                setRootTag(view)
                invalidateAll()
            }
            3 -> {
                val recyclerView = bindings[2] as RecyclerView
                val titleView = bindings[1] as TypefacedTextView
                this.variant = 3
                boundFirst = recyclerView
                boundSecond = titleView
                dirtyFlags = -1L
                val cardView = bindings[0] as CardView
                // Variant 3 has no click listener, so the callback slot keeps the card, whose
                // visibility executeBindings toggles.
                callback = cardView
                cardView.tag = null
                (boundFirst as RecyclerView).tag = null
                (boundSecond as TypefacedTextView).tag = null
                setRootTag(view)
                invalidateAll()
            }
            else -> {
                val bannerView = bindings[1] as AppCompatImageView
                this.variant = 0
                boundFirst = bannerView
                dirtyFlags = -1L
                (boundFirst as AppCompatImageView).tag = null
                (bindings[0] as LinearLayoutCompat).tag = null
                setRootTag(view)
                callback = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    /**
     * Returns false for a variable id this variant does not use, so the caller knows it was not
     * applied. On a match, the value goes into a slot, a dirty bit is set under the lock, and
     * requestRebind schedules executeBindings. Worked example for variant 0: setVariable(11, item)
     * sets bit 0x1, and the next pass reloads the image but leaves the click listener alone.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variant) {
            0 -> {
                if (11 == variableId) {
                    boundThird = variable as BannerItem?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (23 != variableId) {
                        return false
                    }
                    boundSecond = variable as HomeFragmentViewModel?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
            1 -> {
                if (11 == variableId) {
                    boundSecond = variable as SRCategoryItem?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(11)
                    requestRebind()
                } else {
                    if (4 != variableId) {
                        return false
                    }
                    boundFirst = variable as SRCategoryClickHandler?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    notifyPropertyChanged(4)
                    requestRebind()
                }
                return true
            }
            2 -> {
                if (11 == variableId) {
                    // Variant 2 keeps its ItemTitle in the callback slot, since it has no click
                    // listener, and uses bit 0x4 because 0x1 and 0x2 belong to its two observable
                    // fields.
                    callback = variable as ItemTitle?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    notifyPropertyChanged(11)
                    requestRebind()
                    return true
                }
                return false
            }
            else -> {
                // Returns true below even though no dirty bit is set and no rebind is requested
                // for id 11.
                if (11 == variableId) {
                    // The action list is accepted but not kept
                    variable as PaybillActionsListResponse?
                } else {
                    if (23 != variableId) {
                        return false
                    }
                    boundThird = variable as PaybillViewModel?
                    synchronized(this) {
                        // Bit 0x10 sits above the three observable bits 0x1, 0x2 and 0x4.
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    notifyPropertyChanged(23)
                    requestRebind()
                }
                return true
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True right after construction too, because init always leaves a non-zero value.
            return dirtyFlags != 0L
        }
    }

    /**
     * Each value is the first bit above the variant's other bits: 0x4 for variants 0 and 1
     * (variables at 0x1 and 0x2), 0x8 for variant 2 and 0x20 for variant 3. It replaces rather
     * than ORs the flags, yet every mask in executeBindings includes this bit, so all views still
     * refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = when (variant) {
                0 -> 0x4L
                1 -> 0x4L
                2 -> 0x8L
                else -> 0x20L
            }
        }
        requestRebind()
    }

    /**
     * Variants 0 and 1 register no observables, so they report no change. In the others, only a
     * change with field id 0 marks a bit, and returning true tells the framework to rebind.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (variant) {
            0 -> {
                return false
            }
            1 -> {
                return false
            }
            2 -> {
                when (localFieldId) {
                    0 -> {
                        // Local field 0 is the title field registered in executeBindings (bit
                        // 0x1), and field 1 is the key field (bit 0x2).
                        variable as ObservableField<*>?
                        if (fieldId != 0) {
                            return false
                        }
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        return true
                    }
                    1 -> {
                        variable as ObservableField<*>?
                        if (fieldId != 0) {
                            return false
                        }
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            else -> {
                when (localFieldId) {
                    0 -> {
                        // Variant 3 registers the action list as 0 (bit 0x1), the visibility field
                        // as 1 (bit 0x2) and the title field as 2 (bit 0x4).
                        variable as ObservableList<*>?
                        if (fieldId != 0) {
                            return false
                        }
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        return true
                    }
                    1 -> {
                        variable as ObservableField<*>?
                        if (fieldId != 0) {
                            return false
                        }
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                        }
                        return true
                    }
                    2 -> {
                        variable as ObservableField<*>?
                        if (fieldId != 0) {
                            return false
                        }
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
        }
    }

    /**
     * A tap does nothing unless both the item and its handler have been set.
     */
    override fun onClick(flag: Int, view : View?) {
        when(variant) {
            0 -> {
                val viewModelItem: BannerItem? = boundThird as BannerItem?
                val viewModelViewModel: HomeFragmentViewModel? = boundSecond as HomeFragmentViewModel?
                if (viewModelViewModel != null && viewModelItem != null) {
                    viewModelViewModel.logEventAndNavigate(viewModelItem.clickUrl, "banner")
                }
            } else -> {
            // Only variants 0 and 1 create a ClickListener in init, and this branch reads variant
            // 1's slots.
            val category: SRCategoryItem? = boundSecond as SRCategoryItem?
            val viewhandler: SRCategoryClickHandler? = boundFirst as SRCategoryClickHandler?
            if (viewhandler != null && category != null) {
                viewhandler.srCategoryClick(category)
            }
            }
        }
    }

    override fun executeBindings() {
        // Taking and clearing the flags under the lock means any change during binding sets fresh
        // bits and leads to another pass instead of being lost.
        val dirty: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        when (variant) {
            0 -> {
                val item: BannerItem? = boundThird as BannerItem?
                val itemChanged = 0x5L and dirty
                val imgUrl: String? = if (itemChanged != 0L && item != null) item.imgUrl else null
                if (itemChanged != 0L) {
                    BindingAdapters.loadImage(boundFirst as AppCompatImageView, imgUrl)
                }
                // The click listener is set only on a full refresh, because its ClickListener is
                // fixed in init and never changes.
                if ((dirty and 0x4L) != 0L) {
                    BindingAdapters.setClickListenerThrottled(boundFirst as AppCompatImageView, callback as ClickListener)
                }
            }
            1 -> {
                val item: SRCategoryItem? = boundSecond as SRCategoryItem?
                val itemChanged = 0x5L and dirty
                val title: String?
                val selected: Boolean
                // With no item, the text is set to null and the view is left not activated.
                if (itemChanged != 0L && item != null) {
                    title = item.title
                    selected = item.selected
                } else {
                    title = null
                    selected = false
                }
                if (itemChanged != 0L) {
                    TextBindingAdapters.setText(boundThird as TypefacedTextView, title)
                    (boundThird as TypefacedTextView).isActivated = selected
                }
                if ((dirty and 0x4L) != 0L) {
                    BindingAdapters.setClickListenerThrottled(boundThird as TypefacedTextView, callback as ClickListener)
                }
            }
            2 -> {
                // The callback slot holds this variant's ItemTitle, as stored by setVariable.
                val obj: ItemTitle? = callback as ItemTitle?
                var objTitle: Any? = null
                var objKey: Any? = null
                var objSubtitle: String? = null
                var hasSubtitle = false
                if ((dirty and 0xfL) != 0L) {
                    // 0xd is the title field (0x1), a new ItemTitle (0x4) or a full refresh (0x8).
                    // updateRegistration moves the listener to the current field so later changes
                    // reach onFieldChange as local field 0. Example: the title field fires, dirty
                    // is 0x1, and only this branch and the title view update.
                    if ((dirty and 0xdL) != 0L) {
                        val titleField = obj?.title
                        updateRegistration(0, titleField)
                        objTitle = titleField?.get()
                    }
                    // 0xe is the key field (0x2), a new ItemTitle or a full refresh.
                    if ((dirty and 0xeL) != 0L) {
                        val keyField = obj?.key
                        updateRegistration(1, keyField)
                        objKey = keyField?.get()
                    }
                    // The subtitle is a plain value, not an observable, so only a new ItemTitle or
                    // a full refresh (0xc) re-reads it. A null or empty subtitle makes hasSubtitle
                    // false.
                    if ((dirty and 0xcL) != 0L) {
                        objSubtitle = obj?.subtitle
                        hasSubtitle = !TextUtils.isEmpty(objSubtitle)
                    }
                }
                if ((dirty and 0xeL) != 0L) {
                    BindingAdapters.setTextWithRequiredMark(boundFirst as TypefacedTextView, objKey, null)
                }
                if ((dirty and 0xcL) != 0L) {
                    TextBindingAdapters.setText(boundSecond as TypefacedTextView, objSubtitle)
                    // The subtitle view is hidden when there is no subtitle text.
                    BindingAdapters.setVisibleOrGone(boundSecond as TypefacedTextView, hasSubtitle)
                    BindingAdapters.setHtmlTextWithHighlight(boundSecond as TypefacedTextView, objSubtitle, "\u20a6", null)
                }
                if ((dirty and 0xdL) != 0L) {
                    BindingAdapters.setTextWithRequiredMark(boundThird as TypefacedTextView, objTitle, null)
                }
            }
            else -> {
                val viewModel: PaybillViewModel? = boundThird as PaybillViewModel?
                var actionItems: ObservableList<*>? = null
                var itemBinding: LiveDataHolder? = null
                var actionsVisible: Boolean? = null
                var actionsTitle: Any? = null
                // 0x37 joins every bit this variant uses: the three fields, the view model (0x10)
                // and the full refresh (0x20).
                if ((dirty and 0x37L) != 0L) {
                    // 0x31 is the list, the view model or a full refresh. The row binding carries
                    // the view model under id 23, the same id setVariable uses for it.
                    if ((dirty and 0x31L) != 0L) {
                        if (viewModel != null) {
                            actionItems = viewModel.paybillActions
                            itemBinding = LiveDataHolder.of(2131558703)
                            itemBinding.bindExtra(23, viewModel)
                        }
                        // Runs even when the view model is null, so the registration moves to
                        // null.
                        updateRegistration(0, actionItems)
                    }
                    if ((dirty and 0x32L) != 0L) {
                        val visibleField = viewModel?.actionsVisible
                        updateRegistration(1, visibleField)
                        actionsVisible = visibleField?.get()
                    }
                    if ((dirty and 0x34L) != 0L) {
                        // The title is reached through actionsTitle.value and cast to an
                        // observable field before it is registered as local field 2.
                        val titleField = viewModel?.actionsTitle?.value as ObservableField<*>?
                        updateRegistration(2, titleField)
                        actionsTitle = titleField?.get()
                    }
                }
                if ((dirty and 0x32L) != 0L) {
                    // 0x32 covers the visibility field, the view model and a full refresh.
                    BindingAdapters.setVisibleOrGone(callback as CardView, actionsVisible)
                }
                // 0x30 is a new view model or a full refresh, the only cases needing this fixed
                // setting.
                if ((dirty and 0x30L) != 0L) {
                    (boundFirst as RecyclerView).isNestedScrollingEnabled = false
                }
                if ((dirty and 0x31L) != 0L) {
                    // Passes a null holder and a null list when no view model is set.
                    RecyclerBindingAdapters.bindItems(boundFirst as RecyclerView, itemBinding, actionItems)
                }
                if ((dirty and 0x34L) != 0L) {
                    BindingAdapters.setTextWithRequiredMark(boundSecond as TypefacedTextView, actionsTitle, null)
                }
            }
        }
    }
}
