/*
 * Binds a HelpSearchViewModel to a search screen: a SearchView, three RecyclerViews, several text
 * views, a progress/error view, an empty layout and a card that toggles the sub-category list.
 * onFieldChange() turns a change of an observed field into that field's dirty bit, setViewModel()
 * sets 0x40000 and invalidateAll() 0x80000, and each leads to a rebind. executeBindings() takes
 * and clears the flags, reads and re-registers only the fields whose masks match, picks two texts
 * through extra bits added to its local copy, then writes only the matching views. A click on the
 * card comes back through onClick() and then as a field change.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.BindingAdapters
import app.binding.recycler.RecyclerBindingAdapters
import callback.ClickListener
import callback.OnClickHandler
import app.diff.DiffItemList
import de.LiveDataHolder
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.EmptyLayout
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import helpandsupport.viewmodel.HelpSearchViewModel
import androidx.databinding.ViewDataBinding

/**
 * Data binding for a search screen with a search bar, category and result lists
 * and a progress/error view.
 */
class SearchResultsBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : SearchBindingBase(
    null,
    view,
    bindings[6] as AppCompatTextView,
    bindings[2] as RecyclerView,
    bindings[9] as RecyclerView,
    bindings[1] as SearchView,
    bindings[12] as CardView,
    bindings[3] as ConstraintLayout,
), OnClickHandler {

    companion object {
        /**
         * Maps view ids to slots of the 20-slot array built by mapBindings(), so views found by id
         * land at slots 12 to 19; slot 12 becomes cardContainer.
         */
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(2131363020, 12)
            put(2131362366, 13)
            put(2131362070, 14)
            put(2131362473, 15)
            put(2131362047, 16)
            put(2131362602, 17)
            put(2131362033, 18)
            put(2131362586, 19)
        }
    }

    /**
     * -1L sets every bit, so the first executeBindings() pass treats every field, the view model and a full
     * rebind as dirty. Bits 0–17 are the observable field ids used in onFieldChange() and updateRegistration(). 0x40000 marks
     * the view model and 0x80000 a full rebind. 0x100000–0x800000 choose between branches inside
     * executeBindings().
     */
    var mDirtyFlags: Long = -1L
    /**
     * Each field takes a fixed slot of the mapped array, and slots 1 to 12 also feed the base
     * class, so these indexes must agree with the layout.
     */
    val progressBar: RefreshErrorProgressBar = bindings[10] as RefreshErrorProgressBar
    val emptyLayout: EmptyLayout = bindings[11] as EmptyLayout
    val titleView: TypefacedTextView = bindings[4] as TypefacedTextView
    val recyclerView: RecyclerView = bindings[5] as RecyclerView
    val subtitleView: TypefacedTextView = bindings[7] as TypefacedTextView
    val messageView: TypefacedTextView = bindings[8] as TypefacedTextView
    /**
     * Holds this binding as its OnClickHandler and is attached to cardContainer only in passes
     * that carry the full-rebind bit.
     */
    val clickListener: ClickListener = ClickListener(this, 1)

    /**
     * Captures every view, clears its tag, then schedules a full rebind through invalidateAll(), so views get
     * values before any view model is set.
     */
    init {
        titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        emptyLayout.setTag(null)
        titleView.setTag(null)
        recyclerView.setTag(null)
        subtitleView.setTag(null)
        messageView.setTag(null)
        itemsList.setTag(null)
        suggestionsList.setTag(null)
        searchView.setTag(null)
        cardContainer.setTag(null)
        setRootTag(view)

        invalidateAll()
    }

    /**
     * Builds the slot array once and hands it to the private constructor, which passes some slots
     * to the base class and keeps the rest as fields.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(view, 20, null, VIEWS_WITH_IDS),
    )

    /**
     * Only variable id 23, the view model, is handled; other ids return false, and a value of
     * another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when {
            23 == variableId -> {
                setViewModel(value as HelpSearchViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setViewModel(viewModel: HelpSearchViewModel?) {
        this.viewModel = viewModel
        // The bit is set before requestRebind(), so the scheduled pass rereads every value taken from the view
        // model.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Flips isSubCategoryVisible. With no view model the click does nothing. The field change sets
     * bit 0x4000 through onFieldChange(), which updates recyclerView visibility.
     */
    override fun onClick(sourceId: Int, view: View?) {
        viewModel?.let { vm ->
            val ob = vm.isSubCategoryVisible
            ob.set(!ob.get())
        }
    }

    override fun executeBindings() {
        // A var because branch bits from 0x100000 up are ORed into this local copy; they are never
        // written back to mDirtyFlags, so they last one pass only.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once so the whole pass works on one model, even if viewModel is replaced while the
        // pass runs.
        val vm = viewModel
        var titleLabelValue: Any? = null
        var subCategoryBinding: LiveDataHolder? = null
        var subCategoryAdapter: DiffItemList<*>? = null
        var categoriesAdapter: DiffItemList<*>? = null
        var categoriesBinding: LiveDataHolder? = null
        var hasSubCategories = false
        var resultsAdapter: DiffItemList<*>? = null
        var resultsBinding: LiveDataHolder? = null
        var selectedTitleText: String? = null
        var selectedTitleEmpty = false
        var errorMessageValue: Any? = null
        var errorIconRes = 0
        var retryEnabled = false
        var progressVisible = false
        var errorMessageBlank = false
        var searchHintValue: Any? = null
        var messageTextValue: Any? = null
        var isLoading = false
        var isSearchEnabled = false
        var subCategoryHidden = false
        var subtitleValue: Any? = null
        // These defaults (null, false, 0) are what the views get when there is no view model or a
        // field is null.
        var searchLimit = 0

        // 0xfffff covers bits 0 to 19, every field bit plus the view-model and full-rebind bits,
        // so nothing is read on a pass that carries none of them.
        if (dirtyFlags and 0xfffffL != 0L) {
            // Every mask below is a field bit plus 0xc0000, the view-model and full-rebind bits;
            // with 0xc0001, field 0 is reread when it changes, when a new model is set or on a
            // full rebind.
            if (dirtyFlags and 0xc0001L != 0L) {
                val titleLabel = vm?.selectSubCategoryLabel
                // updateRegistration(n, …) and updateRegistration(n, …) use the same field ids as onFieldChange(), so field n maps to dirty bit
                // 1 shl n. When there is no view model they receive null.
                updateRegistration(0, titleLabel)
                titleLabelValue = titleLabel?.get()
            }
            // Only the adapter is observed, as field 8; the binding holder is reread on the same
            // bits without being registered.
            if (dirtyFlags and 0xc0100L != 0L) {
                if (vm != null) {
                    subCategoryBinding = vm.subCategoryBinding
                    subCategoryAdapter = vm.subCategoryAdapter
                }
                updateRegistration(8, subCategoryAdapter)
            }
            if (dirtyFlags and 0xc0004L != 0L) {
                if (vm != null) {
                    categoriesAdapter = vm.categoriesAdapter
                    categoriesBinding = vm.categoriesBinding
                }
                updateRegistration(2, categoriesAdapter)
            }
            if (dirtyFlags and 0xc0008L != 0L) {
                val hasSubCategoriesField = vm?.hasSubCategories
                updateRegistration(3, hasSubCategoriesField)
                // A missing view model or field gives false for the card's visibility at the end
                // of the pass.
                hasSubCategories = hasSubCategoriesField?.get() ?: false
            }
            if (dirtyFlags and 0xc0010L != 0L) {
                if (vm != null) {
                    resultsAdapter = vm.resultsAdapter
                    resultsBinding = vm.resultsBinding
                }
                updateRegistration(4, resultsAdapter)
            }
            // Mask 0xc0022 joins field 5, selectedTitle, with field 1, the label registered at the
            // fallback step. Example: a selected title of "" or null makes selectedTitleEmpty true
            // and adds 0x200000, so the label is read below; "Billing" adds 0x100000 and is shown
            // as it is.
            if (dirtyFlags and 0xc0022L != 0L) {
                val selectedTitle = vm?.selectedTitle
                updateRegistration(5, selectedTitle)
                selectedTitleText = selectedTitle?.get() as String?
                selectedTitleEmpty = TextUtils.isEmpty(selectedTitleText)
                if (dirtyFlags and 0xc0022L != 0L) {
                    dirtyFlags = if (selectedTitleEmpty) {
                        dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags or 0x100000L
                    }
                }
            }
            // Mask 0xe04c0 joins fields 6, 7, 10 and 17 (fallback text, icon, retry state,
            // message) with 0xc0000. Example: a message of "" adds 0x800000, so the fallback label
            // is fetched; a null message is not equal to "", adds 0x400000 and leaves the error
            // text null.
            if (dirtyFlags and 0xe04c0L != 0L) {
                val errorIconResField = vm?.errorIconRes
                val retryEnabledField = vm?.retryState
                val errorMessage = vm?.errorMessage
                updateRegistration(7, errorIconResField)
                updateRegistration(10, retryEnabledField)
                updateRegistration(17, errorMessage)
                val iconRes = errorIconResField?.get() as Int?
                val retry = retryEnabledField?.get() as Boolean?
                errorMessageValue = errorMessage?.get()
                // safeUnbox turns a null Int or Boolean into 0 or false.
                errorIconRes = ViewDataBinding.safeUnbox(iconRes)
                retryEnabled = ViewDataBinding.safeUnbox(retry)
                // Equality comparison with the empty string, as in the layout expression
                errorMessageBlank = errorMessageValue == ""
                if (dirtyFlags and 0xe04c0L != 0L) {
                    dirtyFlags = if (errorMessageBlank) {
                        dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags or 0x400000L
                    }
                }
                // Computed only when 0xc0400 also hits; otherwise it stays false, but the progress
                // bar visibility write tests the same mask, so that false is never written.
                progressVisible = if (dirtyFlags and 0xc0400L != 0L) !retryEnabled else false
            }
            if (dirtyFlags and 0xc0200L != 0L) {
                val searchHint = vm?.typeYourIssueHereLabel
                updateRegistration(9, searchHint)
                searchHintValue = searchHint?.get()
            }
            if (dirtyFlags and 0xc0800L != 0L) {
                val messageText = vm?.somethingSeemsToHaveGoneLabel()
                updateRegistration(11, messageText)
                messageTextValue = messageText?.get()
            }
            if (dirtyFlags and 0xc1000L != 0L) {
                val isLoadingField = vm?.isLoading
                updateRegistration(12, isLoadingField)
                isLoading = isLoadingField?.get() ?: false
            }
            if (dirtyFlags and 0xc2000L != 0L) {
                val isSearchEnabledField = vm?.isSearchEnabled
                updateRegistration(13, isSearchEnabledField)
                isSearchEnabled = isSearchEnabledField?.get() ?: false
            }
            if (dirtyFlags and 0xc4000L != 0L) {
                val isSubCategoryVisible = vm?.isSubCategoryVisible
                updateRegistration(14, isSubCategoryVisible)
                // A missing field counts as not visible, so the list is hidden.
                subCategoryHidden = !(isSubCategoryVisible?.get() ?: false)
            }
            if (dirtyFlags and 0xc8000L != 0L) {
                val subtitleText = vm?.writeToUsLabel
                updateRegistration(15, subtitleText)
                subtitleValue = subtitleText?.get()
            }
            if (dirtyFlags and 0xd0000L != 0L) {
                val searchLimitField = vm?.searchLimit
                updateRegistration(16, searchLimitField)
                // A missing limit becomes 0 before it reaches setSearchMaxLength().
                searchLimit = searchLimitField?.get() ?: 0
            }
        }

        // The fallback reads sit outside the block above because they depend on branch bits added
        // inside it.
        var defaultTitleValue: Any? = null
        if (dirtyFlags and 0x200000L != 0L) {
            val defaultTitle = vm?.selectSubCategoryLabel
            // Field 1 is selectSubCategoryLabel again under its own id; it is registered only on
            // passes where the selected title was empty.
            updateRegistration(1, defaultTitle)
            defaultTitleValue = defaultTitle?.get()
        }
        var errorText: Any? = null
        if (dirtyFlags and 0x800000L != 0L) {
            val fallbackErrorMessage = vm?.somethingWentWrongLabel()
            updateRegistration(6, fallbackErrorMessage)
            errorText = fallbackErrorMessage?.get()
        }
        // An empty selected title shows the label from field 1, otherwise the title itself. When
        // the mask misses the value is null, but the title view is not written on such a pass.
        val selectedTitleDisplay: Any? = if (dirtyFlags and 0xc0022L != 0L) {
            if (selectedTitleEmpty) defaultTitleValue else selectedTitleText
        } else {
            null
        }
        // With a non-blank message the message wins; with a blank one errorText keeps the fallback
        // read under 0x800000. When the mask misses it is cleared, and updateErrorState() is
        // skipped anyway.
        if (dirtyFlags and 0xe04c0L != 0L) {
            if (!errorMessageBlank) {
                errorText = errorMessageValue
            }
        } else {
            errorText = null
        }

        if (dirtyFlags and 0xc0001L != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, titleLabelValue, null)
        }
        if (dirtyFlags and 0xc0400L != 0L) {
            BindingAdapters.setVisibleOrGone(progressBar, progressVisible)
        }
        if (dirtyFlags and 0xe04c0L != 0L) {
            BindingAdapters.updateErrorState(progressBar, errorText, errorIconRes, false, retryEnabled)
        }
        if (dirtyFlags and 0xc2000L != 0L) {
            BindingAdapters.setVisibleOrGone(emptyLayout, isSearchEnabled)
        }
        if (dirtyFlags and 0xc0022L != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleView, selectedTitleDisplay, null)
        }
        if (dirtyFlags and 0xc4000L != 0L) {
            // 4 is View.INVISIBLE and 0 View.VISIBLE, so a hidden list keeps its space in the
            // layout.
            recyclerView.visibility = if (subCategoryHidden) 4 else 0
        }
        if (dirtyFlags and 0xc0100L != 0L) {
            RecyclerBindingAdapters.bindItems(recyclerView, subCategoryBinding, subCategoryAdapter)
        }
        if (dirtyFlags and 0xc8000L != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleView, subtitleValue, null)
        }
        if (dirtyFlags and 0xc0800L != 0L) {
            BindingAdapters.setTextWithRequiredMark(messageView, messageTextValue, null)
        }
        if (dirtyFlags and 0xc1000L != 0L) {
            // Both follow field 12: itemsList is enabled and suggestionsList gets true for its
            // visibility only while isLoading is true.
            itemsList.isEnabled = isLoading
            BindingAdapters.setVisibleOrGone(suggestionsList, isLoading)
        }
        if (dirtyFlags and 0xc0010L != 0L) {
            RecyclerBindingAdapters.bindItems(itemsList, resultsBinding, resultsAdapter)
        }
        if (dirtyFlags and 0xc0004L != 0L) {
            RecyclerBindingAdapters.bindItems(suggestionsList, categoriesBinding, categoriesAdapter)
        }
        if (dirtyFlags and 0xd0000L != 0L) {
            BindingAdapters.setSearchMaxLength(searchView, searchLimit)
        }
        if (dirtyFlags and 0xc0200L != 0L) {
            BindingAdapters.setQueryHintText(searchView, searchHintValue)
        }
        // Padding and the click listener don't depend on the model, so they are set only when the
        // full-rebind bit is present, as after invalidateAll().
        if (dirtyFlags and 0x80000L != 0L) {
            BindingAdapters.setSearchPadding(searchView, null)
            cardContainer.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0xc0008L != 0L) {
            BindingAdapters.setVisibleOrGone(cardContainer, hasSubCategories)
        }
    }

    /**
     * True while any bit is set, including one set after the last pass took the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else
                false
        }
    }

    override fun invalidateAll() {
        // Flag 0x80000 requests a full rebind
        synchronized(this) {
            // Assigns rather than ORs. 0x80000 alone is part of every mask in executeBindings(), so no other bit
            // needs to be kept.
            mDirtyFlags = 0x80000L
        }
        requestRebind()
    }

    /**
     * Each field id sets its own bit; for example field 14, isSubCategoryVisible, sets 0x4000 and
     * field 17 sets 0x20000. Only intValue 0, a change of the whole observable, counts; other
     * property ids and unknown field ids return false, and true lets the base class request a
     * rebind.
     */
    override fun onFieldChange(mLocalFieldId: Int, sender: Any?, intValue: Int): Boolean {
        return when (mLocalFieldId) {
            0 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                true
            }
            1 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                true
            }
            2 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                true
            }
            3 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8L
                }
                true
            }
            4 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                true
            }
            5 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                true
            }
            6 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                true
            }
            7 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                true
            }
            8 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                true
            }
            9 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                true
            }
            10 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                true
            }
            11 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                true
            }
            12 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                true
            }
            13 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                true
            }
            14 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                true
            }
            15 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                true
            }
            16 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                true
            }
            17 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                true
            }
            else -> false
        }
    }
}
