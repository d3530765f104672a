/*
 * Binds two view models, searchResult and searchItem, to a transaction search screen with a search
 * box, filter card, result list, progress/error bar and retry button. A change to any registered
 * observable reaches onFieldChange, which routes it to one onChange handler; the handler ORs one
 * bit into mDirtyFlags, and the two setters do the same for their variable bit and request a
 * rebind. executeBindings takes and clears those bits under the lock. It reads and re-registers
 * only the observables whose masks are hit, adds higher branch bits for conditional values, and
 * then pushes results into views through BindingAdapters. Clicks and refreshes come back through
 * four callbacks built in init with ids 1 to 4 and are handled by onClick and onRefresh. The init
 * block must finish with invalidateAll so that the first pass installs listeners and decorations.
 */
package app.databinding

import app.binding.adapters.BindingAdapters
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import callback.OnClickHandler
import callback.RefreshHandler
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import decoration.ItemSpacingDecoration
import de.LiveDataHolder
import app.binding.callbacks.RefreshCallback
import app.binding.recycler.RecyclerBindingAdapters
import app.transactionhistory2.FilterViewModelBase
import app.transactionhistory2.TransactionDaysViewModel
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2

// The views are mapped once and shared by the super call and the init block.
class TransactionFilterBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    SearchFragmentBinding(
        null,
        root,
        bindings[2] as CardView,
        bindings[9] as RefreshErrorProgressBar,
        bindings[5] as CardView,
        bindings[6] as TypefacedTextView,
        bindings[8] as RecyclerView,
        bindings[1] as SearchView,
        bindings[7] as ComposeView,
        bindings[3] as TypefacedTextView,
        bindings[4] as TypefacedButton,
        bindings[10] as TypefacedTextView
    ), RefreshHandler, OnClickHandler {

  /**
   * Created on the first pass that sees searchItem non-null, then reused. Each such pass points
   * its target at the current searchItem before it is handed to setQueryTextListener.
   */
  var mSearchItemFilteredKeys: MultiCallback? = null
  /**
   * Every bit set means nothing has been bound yet. invalidateAll() in init replaces this with the full-pass
   * bit before any binding runs.
   */
  var mDirtyFlags: Long = -1L
  /**
   * Slots 11 and 12 of the mapped array are not passed to the superclass, so this class keeps them
   * itself. The superclass takes slots 1 to 10, and slot 0 is the root FrameLayout.
   */
  val dateRangeGroup: Group
  val applyButton: TypefacedButton
  /**
   * Installed as progressBar's refresh listener on the full pass; it carries id 3, which no
   * onClick branch handles.
   */
  val mCallback7: RefreshCallback
  /**
   * Id 2, installed on resultCard with throttling; onClick opens the filter screen for it.
   */
  val mCallback6: ClickListener
  /**
   * Id 4, installed on applyButton; onClick clears searchItem.errorEvent for it.
   */
  val mCallback8: ClickListener
  /**
   * Id 1, installed on retryButton with throttling; onClick applies an empty NONE filter for it.
   */
  val mCallback5: ClickListener

  /**
   * Maps 18 views from root. Tagged views and the views listed in sViewsWithIds land in the array
   * slots that the private constructor casts.
   */
  constructor(root: View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 18, null, sViewsWithIds))

  /**
   * Clears each bound view's tag and tags the root, then builds the callbacks. The callbacks are
   * vals, so they must be assigned before invalidateAll schedules the first executeBindings that
   * reads them.
   */
  init {
    searchCard.setTag(null)
    progressBar.setTag(null)
    resultCard.setTag(null)
    titleView.setTag(null)
    (bindings[0] as FrameLayout).setTag(null)
    dateRangeGroup = bindings[11] as Group
    dateRangeGroup.setTag(null)
    applyButton = bindings[12] as TypefacedButton
    applyButton.setTag(null)
    resultList.setTag(null)
    searchView.setTag(null)
    composeView.setTag(null)
    emptyView.setTag(null)
    retryButton.setTag(null)
    messageView.setTag(null)
    setRootTag(root)
    mCallback7 = RefreshCallback(this, 3)
    mCallback6 = ClickListener(this, 2)
    mCallback8 = ClickListener(this, 4)
    mCallback5 = ClickListener(this, 1)
    invalidateAll()
  }

  /**
   * Ids 17 and 23 route to the typed setters. Any id not matched returns false, so the caller
   * knows this binding has no such variable. The casts throw if a value of the wrong type is
   * passed.
   */
  override fun setVariable(variableId:Int, variable:Any?):Boolean {
    when (variableId) {
      17 -> {
        setSearchResult(variable as TransactionHistoryViewModel?)
      }
      23 -> {
        setSearchItem(variable as TransactionHistoryViewModel2?)
      }
      15 -> {
        variable as TransactionDaysViewModel?
      }
      else -> {
        return false
      }
    }
    return true
  }

  /**
   * Setting bit 0x200000 redirties every mask that reads searchResult. For example, 0x1200800
   * fires on the next pass, and the search-field placeholder label is re-read even if its own bit
   * 0x800 is clear.
   */
  override fun setSearchResult(searchResult:TransactionHistoryViewModel?) {
    this.searchResult = searchResult
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x200000L
    }
    notifyPropertyChanged(17)
    // notifyPropertyChanged tells outside observers about the new value; requestRebind schedules
    // executeBindings to apply it.
    requestRebind()
  }

  /**
   * Bit 0x400000 appears in every mask that reads searchItem, so replacing the view model re-reads
   * and re-registers all of its observables on the next pass.
   */
  override fun setSearchItem(searchItem:TransactionHistoryViewModel2?) {
    this.searchItem = searchItem
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x400000L
    }
    notifyPropertyChanged(23)
    requestRebind()
  }

  /**
   * Pull-to-refresh action: reloads transactions on the current searchItem. With no searchItem
   * bound, nothing happens.
   */
  override fun onRefresh() {
      val searchItem = this.searchItem
      if (searchItem != null) {
        searchItem.reloadTransactions()
      }
  }

  /**
   * localFieldId is the id passed to updateRegistration in executeBindings. For example,
   * registration 13 (searchResult.searchLabel) arrives here as 13 and sets bit 0x2000. The result
   * is true only when a handler marked something dirty; unknown ids give false.
   */
  override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeSearchItemIsFilterActive(
            obj as ObservableBoolean?, fieldId
        )
      }
      1 -> {
        return onChangeSearchItemNoResultsText(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      2 -> {
        return onChangeSearchResultErrorResponse(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      3 -> {
        return onChangeSearchResultIsDown(
            obj as ObservableBoolean?, fieldId
        )
      }
      4 -> {
        return onChangeSearchItemCountValue(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      5 -> {
        return onChangeSearchItemIsFilterVisible(
            obj as ObservableBoolean?, fieldId
        )
      }
      6 -> {
        return onChangeSearchItemAllItems(
            obj as androidx.databinding.ObservableList<*>?, fieldId
        )
      }
      7 -> {
        return onChangeSearchItemIsExpenseManagerEnabled(
            obj as ObservableBoolean?, fieldId
        )
      }
      8 -> {
        return onChangeSearchItemEnabledValue(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      9 -> {
        return onChangeSearchItemFilteredItems(
            obj as androidx.databinding.ObservableList<*>?, fieldId
        )
      }
      10 -> {
        return onChangeSearchItemIsExpenseManagerGraphsEnabled(
            obj as ObservableBoolean?, fieldId
        )
      }
      11 -> {
        return onChangeSearchResultPlaceholderLabel(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      12 -> {
        return onChangeSearchItemDisplayedItems(
            obj as androidx.databinding.ObservableArrayList<*>?, fieldId
        )
      }
      13 -> {
        return onChangeSearchResultSearchLabel(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      14 -> {
        return onChangeSearchItemFilterClearLabel(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      15 -> {
        return onChangeSearchItemFilteredKeys(
            obj as androidx.databinding.ObservableList<*>?, fieldId
        )
      }
      16 -> {
        return onChangeSearchItemEmptyLabel(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
      17 -> {
        return onChangeSearchItemIsLoading(
            obj as ObservableBoolean?, fieldId
        )
      }
      18 -> {
        return onChangeSearchItemIsFiltered(
            obj as ObservableBoolean?, fieldId
        )
      }
      19 -> {
        return onChangeSearchItemPlaceholderItems(
            obj as androidx.databinding.ObservableArrayList<*>?, fieldId
        )
      }
      20 -> {
        return onChangeSearchResultFilterLabel(
            obj as androidx.databinding.ObservableField<*>?, fieldId
        )
      }
    }
    return false
  }

  /**
   * Every handler follows this pattern: fieldId 0 means the observable as a whole changed, so its
   * bit is set and true is returned. Any other fieldId is ignored and returns false, so no rebind
   * is triggered.
   */
  private fun onChangeSearchResultSearchLabel(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x4 sits in the progress mask 0x1610114. A change here re-runs the error-label comparison,
   * and that comparison re-reads searchResult.errorMessage only when it picks the fallback branch.
   */
  private fun onChangeSearchResultErrorResponse(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x20, checked with 0x1400020, controls whether applyButton is visible.
   */
  private fun onChangeSearchItemIsFilterVisible(observable:ObservableBoolean?, fieldId:Int):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x40 is part of the list mask 0x16c9249, so a change to allItems causes the list to be
   * re-chosen.
   */
  private fun onChangeSearchItemAllItems(
      observable:androidx.databinding.ObservableList<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x800 covers the text of messageView, taken from numberSelectionFormatLabel.
   */
  private fun onChangeSearchResultPlaceholderLabel(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x200 belongs to the list mask, like the other item-list handlers.
   */
  private fun onChangeSearchItemFilteredItems(
      observable:androidx.databinding.ObservableList<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x100 handles searchItem.loading. That field sets progressBar visibility, resultList
   * visibility, the error state's last argument, and, through retryGone, the retry button.
   */
  private fun onChangeSearchItemEnabledValue(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x10000 handles searchItem.errorMessage, which is the first choice for the progress bar's
   * error text.
   */
  private fun onChangeSearchItemEmptyLabel(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x80 is checked with 0x1400080 and shows or hides composeView.
   */
  private fun onChangeSearchItemIsExpenseManagerEnabled(
      observable:ObservableBoolean?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x2 handles the HTML text shown in emptyView.
   */
  private fun onChangeSearchItemNoResultsText(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x20000 handles searchItem.isLoading, which here shows or hides dateRangeGroup rather than
   * a progress indicator.
   */
  private fun onChangeSearchItemIsLoading(observable:ObservableBoolean?, fieldId:Int):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x80000 changes the list only while searchResult.isLoading is true, because
   * placeholderItems is chosen only then.
   */
  private fun onChangeSearchItemPlaceholderItems(
      observable:androidx.databinding.ObservableArrayList<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x10 handles errorIconRes, the icon argument of updateErrorState.
   */
  private fun onChangeSearchItemCountValue(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x100000 covers the text of titleView.
   */
  private fun onChangeSearchResultFilterLabel(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x1000 handles the list shown when isFiltered is true.
   */
  private fun onChangeSearchItemDisplayedItems(
      observable:androidx.databinding.ObservableArrayList<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x40000 changes which list source is chosen while searchResult.isLoading is false.
   */
  private fun onChangeSearchItemIsFiltered(observable:ObservableBoolean?, fieldId:Int):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x400 controls whether searchCard is visible.
   */
  private fun onChangeSearchItemIsExpenseManagerGraphsEnabled(
      observable:ObservableBoolean?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x4000 handles the retryButton label.
   */
  private fun onChangeSearchItemFilterClearLabel(
      observable:androidx.databinding.ObservableField<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x8000 is tied to registration 15, which executeBindings points at whichever list it chose
   * on the unfiltered path.
   */
  private fun onChangeSearchItemFilteredKeys(
      observable:androidx.databinding.ObservableList<*>?, fieldId:Int
  ):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x8 handles searchResult.isLoading, kept in executeBindings as isDown, which drives most
   * of the branch bits.
   */
  private fun onChangeSearchResultIsDown(observable:ObservableBoolean?, fieldId:Int):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  /**
   * Bit 0x1 handles isFilterActive, which picks filteredItems over allItems and clears hideRetry.
   */
  private fun onChangeSearchItemIsFilterActive(observable:ObservableBoolean?, fieldId:Int):Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * The ids match the ClickListener ids set in init. Each branch does nothing when searchItem is
   * null. Only the branch whose id matches runs.
   */
  override fun onClick(viewId:Int, view:View) {
      if (viewId == 1) {
        val searchItem = this.searchItem
        if (searchItem != null) {
          // A NONE filter with a zero start and end is applied to reset the current filter.
          FilterViewModelBase.run { searchItem.applyFilter(
                   FilterDto(FilterType.NONE, 0L, 0L)
               ) }
        }
      }
      if (viewId == 2) {
        val searchItem = this.searchItem
        if (searchItem == null) {
          return
        }
        // The bundle passes the current filter type and time range, plus
        // searchItem.filterDispatcher as the callback, so the opened filter starts from the active
        // selection.
        val bundle = Bundle()
        bundle.putParcelable(
            "INTENT_FILTER",
            FilterDto(searchItem.filterType, searchItem.startMillis, searchItem.endMillis)
        )
        bundle.putSerializable(
            "INTENT_FILTER_CALLBACK",
            searchItem.filterDispatcher
        )
        bundle.putBoolean("INTENT_FILTER_HIDE_CUSTOM_DATE", false)
        // openFilter gets the bundle; opening the filter is left to searchItem.
        searchItem.openFilter(bundle)
      }
      if (viewId == 4) {
        val searchItem = this.searchItem
        if (searchItem == null) {
          return
        }
        // Setting errorEvent to null clears any pending error event value.
        searchItem.errorEvent.setValue(null)
      }
  }

  /**
   * The flags are copied and reset inside the lock. A change that arrives during the pass sets
   * fresh bits and schedules another pass instead of being lost.
   */
  override fun executeBindings() {
    var dirty = 0L
    synchronized(this) {
      dirty = mDirtyFlags
      mDirtyFlags = 0L
    }
    val searchResult = this.searchResult
    val searchItem = this.searchItem

    var isDown = false
    var placeholderLabel:Any? = null
    var searchLabel:Any? = null
    var filterLabel:Any? = null
    // This mask is the union of the searchResult sub-masks below, so the whole block is skipped
    // when none of them fired.
    if ((dirty and 0x17cbb49L) != 0L) {
      if ((dirty and 0x16c9349L) != 0L) {
        val isDownObservable = searchResult?.isLoading
        updateRegistration(3, isDownObservable)
        // A null searchResult or a null observable makes isDown false.
        isDown = isDownObservable?.get() ?: false
        if ((dirty and 0x16c9249L) != 0L) {
          // Branch bit 0x100000000 marks the placeholder path and 0x80000000 marks the isFiltered
          // path. For example, a full pass with isLoading true adds 0x100000000, and later
          // placeholderItems is registered and becomes the list.
          dirty = if (isDown) (dirty or 0x100000000L) else (dirty or 0x80000000L)
        }
        if ((dirty and 0x1600109L) != 0L) {
          // When isDown is false, 0x200000000 is added, and that makes the next stage read
          // isFilterActive.
          dirty = if (isDown) (dirty or 0x400000000L) else (dirty or 0x200000000L)
        }
      }
      // Each label is read only when the full pass, a searchResult swap or that label's own bit
      // hit its mask.
      if ((dirty and 0x1200800L) != 0L) {
        val placeholderLabelObservable = searchResult?.numberSelectionFormatLabel
        updateRegistration(11, placeholderLabelObservable)
        placeholderLabel = placeholderLabelObservable?.get()
      }
      if ((dirty and 0x1202000L) != 0L) {
        val searchLabelObservable = searchResult?.searchLabel
        updateRegistration(13, searchLabelObservable)
        searchLabel = searchLabelObservable?.get()
      }
      if ((dirty and 0x1300000L) != 0L) {
        val filterLabelObservable = searchResult?.filterLabel
        updateRegistration(20, filterLabelObservable)
        filterLabel = filterLabelObservable?.get()
      }
    }

    var noResultsText:String? = null
    var errorIconValue = 0
    var emptyLabelIsEmpty = false
    var emptyLabel:Any? = null
    var enabledRaw:Boolean? = null
    var isEnabled = false
    var enabledObservable:androidx.databinding.ObservableField<*>? = null
    var showProgress = false
    var isFilterVisible = false
    var isExpenseManagerEnabled = false
    var isExpenseManagerGraphsEnabled = false
    var isLoading = false
    var binder:LiveDataHolder? = null
    var queryListener:MultiCallback? = null
    var filterClearLabel:Any? = null
    // This mask is the union of the searchItem sub-masks below.
    if ((dirty and 0x16fd7ffL) != 0L) {
      if ((dirty and 0x1400002L) != 0L) {
        val noResultsTextObservable = searchItem?.noResultsText
        updateRegistration(1, noResultsTextObservable)
        noResultsText = noResultsTextObservable?.get() as String?
      }
      // The error icon, loading flag and error message are read together because updateErrorState
      // needs all three at once.
      val progressStateDirty = dirty and 0x1610114L
      if (progressStateDirty != 0L) {
        val errorIconObservable = searchItem?.errorIconRes
        enabledObservable = searchItem?.loading
        val emptyLabelObservable = searchItem?.errorMessage
        updateRegistration(4, errorIconObservable)
        updateRegistration(8, enabledObservable)
        updateRegistration(16, emptyLabelObservable)
        val errorIcon = errorIconObservable?.get() as Int?
        enabledRaw = enabledObservable?.get() as Boolean?
        emptyLabel = emptyLabelObservable?.get()
        // safeUnbox turns a null Int into 0 and a null Boolean into false.
        errorIconValue = androidx.databinding.ViewDataBinding.safeUnbox(errorIcon)
        isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledRaw)
        emptyLabelIsEmpty = emptyLabel == ""
        if (progressStateDirty != 0L) {
          // Branch bit 0x4000000, added when emptyLabel equals the empty string, makes
          // searchResult.errorMessage load later. That value then becomes the fallback error text.
          dirty = if (emptyLabelIsEmpty) (dirty or 0x4000000L) else (dirty or 0x2000000L)
        }
        if ((dirty and 0x1400100L) != 0L) {
          // progressBar is visible exactly when loading is false, and resultList is gone exactly
          // when it is true.
          showProgress = !isEnabled
        }
      }
      if ((dirty and 0x1400020L) != 0L) {
        val filterVisibleObservable = searchItem?.isFilterVisible
        updateRegistration(5, filterVisibleObservable)
        isFilterVisible = filterVisibleObservable?.get() ?: false
      }
      // The listener is reused and retargeted rather than rebuilt, so setQueryTextListener gets
      // the same object on each pass where searchItem is present.
      if ((dirty and 0x1400000L) != 0L && searchItem != null && androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
        var listener = mSearchItemFilteredKeys
        if (listener == null) {
          listener = MultiCallback(7)
          mSearchItemFilteredKeys = listener
        }
        listener.target = searchItem
        queryListener = listener
      }
      if ((dirty and 0x1400080L) != 0L) {
        val expenseManagerObservable = searchItem?.isExpenseManagerEnabled
        updateRegistration(7, expenseManagerObservable)
        isExpenseManagerEnabled = expenseManagerObservable?.get() ?: false
      }
      if ((dirty and 0x16c9249L) != 0L && searchItem != null) {
        // itemBinding is read only when the list is being rebound; otherwise binder stays null.
        binder = searchItem.itemBinding
      }
      if ((dirty and 0x1400400L) != 0L) {
        val graphsObservable = searchItem?.isExpenseManagerGraphsEnabled
        updateRegistration(10, graphsObservable)
        isExpenseManagerGraphsEnabled = graphsObservable?.get() ?: false
      }
      if ((dirty and 0x1404000L) != 0L) {
        val filterClearLabelObservable = searchItem?.filterClearLabel
        updateRegistration(14, filterClearLabelObservable)
        filterClearLabel = filterClearLabelObservable?.get()
      }
      // searchItem.isLoading is registered under id 17, separately from searchResult.isLoading
      // under id 3.
      if ((dirty and 0x1420000L) != 0L) {
        val isLoadingObservable = searchItem?.isLoading
        updateRegistration(17, isLoadingObservable)
        isLoading = isLoadingObservable?.get() ?: false
      }
    }

    var errorResponse:Any? = null
    // The error response is read only when the same pass added 0x4000000, meaning emptyLabel
    // equaled the empty string.
    if ((dirty and 0x4000000L) != 0L) {
      val errorResponseObservable = searchResult?.errorMessage
      updateRegistration(2, errorResponseObservable)
      errorResponse = errorResponseObservable?.get()
    }

    var filterActiveObservable:ObservableBoolean? = null
    var isFilterActive = false
    var isFiltered = false
    var placeholderItems:androidx.databinding.ObservableArrayList<*>? = null
    var hideRetry = false
    // The 0x380000000 mask collects the three branch bits derived from isDown, so this stage runs
    // only after isDown was evaluated.
    if ((dirty and 0x380000000L) != 0L) {
      if ((dirty and 0x200000000L) != 0L) {
        filterActiveObservable = searchItem?.isFilterActive
        updateRegistration(0, filterActiveObservable)
        isFilterActive = filterActiveObservable?.get() ?: false
        if ((dirty and 0x8000000L) != 0L) {
          dirty = if (isFilterActive) (dirty or 0x1000000000L) else (dirty or 0x800000000L)
        }
        // When isDown is false, the retry button is hidden unless a filter is active; isDown can
        // later force it hidden.
        hideRetry = !isFilterActive
      }
      val isFilteredDirty = dirty and 0x80000000L
      if (isFilteredDirty != 0L) {
        val isFilteredObservable = searchItem?.isFiltered
        updateRegistration(18, isFilteredObservable)
        isFiltered = isFilteredObservable?.get() ?: false
        if (isFilteredDirty != 0L) {
          // Branch bit 0x10000000 selects displayedItems; 0x8000000 selects the
          // allItems/filteredItems choice.
          dirty = if (isFiltered) (dirty or 0x10000000L) else (dirty or 0x8000000L)
        }
      }
      if ((dirty and 0x100000000L) != 0L) {
        placeholderItems = searchItem?.placeholderItems
        updateRegistration(19, placeholderItems)
      }
    }

    // The progress text is emptyLabel unless the empty-string branch fired, in which case it is
    // searchResult.errorMessage.
    val progressText:Any? = if ((dirty and 0x1610114L) != 0L) {
      if (!emptyLabelIsEmpty) emptyLabel else errorResponse
    } else {
      null
    }

    val hideRetryDirty = dirty and 0x1600109L
    if (hideRetryDirty != 0L) {
      // isDown overrides the filter state and always hides the retry button.
      if (isDown) {
        hideRetry = true
      }
      if (hideRetryDirty != 0L) {
        // Branch bit 0x20000000, added when hideRetry is false, re-reads loading below so that
        // retryGone can use it.
        dirty = if (hideRetry) (dirty or 0x40000000L) else (dirty or 0x20000000L)
      }
    } else {
      hideRetry = false
    }

    var displayedItems:androidx.databinding.ObservableArrayList<*>? = null
    if ((dirty and 0x38000000L) != 0L) {
      val filterActiveDirty = dirty and 0x8000000L
      // This stage re-reads isFilterActive on the unfiltered path and picks filteredItems
      // (0x1000000000) or allItems (0x800000000).
      if (filterActiveDirty != 0L) {
        if (searchItem != null) {
          filterActiveObservable = searchItem.isFilterActive
        }
        updateRegistration(0, filterActiveObservable)
        if (filterActiveObservable != null) {
          isFilterActive = filterActiveObservable.get()
        }
        if (filterActiveDirty != 0L) {
          dirty = if (isFilterActive) (dirty or 0x1000000000L) else (dirty or 0x800000000L)
        }
      }
      if ((dirty and 0x20000000L) != 0L) {
        if (searchItem != null) {
          enabledObservable = searchItem.loading
        }
        updateRegistration(8, enabledObservable)
        isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(if (enabledObservable != null) enabledObservable.get() as Boolean? else enabledRaw)
      }
      if ((dirty and 0x10000000L) != 0L) {
        displayedItems = searchItem?.displayedItems
        updateRegistration(12, displayedItems)
      }
    }

    val retryGoneDirty = dirty and 0x1600109L
    // For example, when isDown is false, a filter is active and loading is true, then hideRetry is
    // false and retryGone is true. When loading is false, the button stays visible.
    val retryGone = if (retryGoneDirty != 0L) {
      if (hideRetry) true else isEnabled
    } else {
      false
    }

    val progressDirty = dirty and 0x1610114L
    var allItems:androidx.databinding.ObservableArrayList<*>? = null
    if ((dirty and 0x800000000L) != 0L) {
      allItems = searchItem?.allItems
      updateRegistration(6, allItems)
    }
    var listItems:androidx.databinding.ObservableArrayList<*>? = null
    if ((dirty and 0x1000000000L) != 0L) {
      listItems = searchItem?.filteredItems
      updateRegistration(9, listItems)
    }
    // The checks below apply in order, and a later one overrides an earlier one. The unfiltered
    // path gives allItems or filteredItems, isFiltered gives displayedItems, and isDown gives
    // placeholderItems. A stage whose branch bit is missing sets the value to null, and because
    // the branch bits exclude one another, only the chosen source survives.
    if ((dirty and 0x8000000L) != 0L) {
      if (!isFilterActive) {
        listItems = allItems
      }
      updateRegistration(15, listItems)
    } else {
      listItems = null
    }
    if ((dirty and 0x80000000L) != 0L) {
      if (isFiltered) {
        listItems = displayedItems
      }
    } else {
      listItems = null
    }
    val listDirty = dirty and 0x16c9249L
    if (listDirty != 0L) {
      if (isDown) {
        listItems = placeholderItems
      }
    } else {
      listItems = null
    }

    // Each view update below uses the same mask as the read that fed it, so a view is touched only
    // when its input could have changed.
    if ((dirty and 0x1400400L) != 0L) {
      BindingAdapters.setVisibleOrGone(searchCard, isExpenseManagerGraphsEnabled)
    }
    // 0x1000000 is set only by invalidateAll(). Listeners, item spacing and search padding are therefore
    // applied on that full pass and not on ordinary value changes.
    if ((dirty and 0x1000000L) != 0L) {
      // The view listeners here use the callbacks built in init, and their ids pick the onClick
      // branch.
      progressBar.setRefreshListener(mCallback7)
      BindingAdapters.setClickListenerThrottled(resultCard, mCallback6)
      applyButton.setOnClickListener(mCallback8)
      val dimension = resultList.resources.getDimension(R.dimen.spacing_12)
      // addItemDecoration adds a decoration each time it is called, so this belongs only on the
      // full pass.
      resultList.addItemDecoration(ItemSpacingDecoration(dimension.toInt()))
      BindingAdapters.setSearchPadding(
               searchView,
               searchView.resources.getDimension(R.dimen.spacing_16px)
           )
      BindingAdapters.setClickListenerThrottled(retryButton, mCallback5)
    }
    if ((dirty and 0x1400100L) != 0L) {
      BindingAdapters.setVisibleOrGone(progressBar, showProgress)
      // resultList is hidden while loading is true, the opposite of progressBar.
      BindingAdapters.setGoneIf(resultList, isEnabled)
    }
    if (progressDirty != 0L) {
      // The error state receives the chosen text, the icon with null turned into 0, and the
      // loading flag.
      BindingAdapters.updateErrorState(progressBar, progressText, errorIconValue, true, isEnabled)
    }
    if ((dirty and 0x1300000L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(titleView, filterLabel, null)
    }
    if ((dirty and 0x1420000L) != 0L) {
      // dateRangeGroup is visible while searchItem.isLoading is true.
      BindingAdapters.setVisibleOrGone(dateRangeGroup, isLoading)
    }
    if ((dirty and 0x1400020L) != 0L) {
      BindingAdapters.setVisibleOrGone(applyButton, isFilterVisible)
    }
    if (listDirty != 0L) {
      // binder and listItems come from the same list mask, so they are rebound together.
      RecyclerBindingAdapters.bindItems(resultList, binder, listItems)
    }
    if ((dirty and 0x1400000L) != 0L) {
      // No listener is set when searchItem is null, so any listener already on searchView is kept.
      if (queryListener != null) BindingAdapters.setQueryTextListener(searchView, queryListener)
    }
    if ((dirty and 0x1202000L) != 0L) {
      BindingAdapters.setQueryHintText(searchView, searchLabel)
    }
    if ((dirty and 0x1400080L) != 0L) {
      BindingAdapters.setVisibleOrGone(composeView, isExpenseManagerEnabled)
    }
    if ((dirty and 0x1400002L) != 0L) {
      BindingAdapters.setHtmlTextFormatted(emptyView, noResultsText, null)
    }
    if (retryGoneDirty != 0L) {
      // retryButton is gone when hideRetry is true or, otherwise, while loading is true.
      BindingAdapters.setGoneIf(retryButton, retryGone)
    }
    if ((dirty and 0x1404000L) != 0L) {
      // retryButton shows filterClearLabel as its text.
      BindingAdapters.setTextWithRequiredMark(retryButton, filterClearLabel, null)
    }
    if ((dirty and 0x1200800L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(messageView, placeholderLabel, null)
    }
  }

  /**
   * Any set bit counts as pending, including the full-pass bit that invalidateAll leaves.
   */
  override fun hasPendingBindings():Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than ORing into them. Every top-level mask includes
      // 0x1000000, so this one bit stands in for all the finer ones.
      mDirtyFlags = 0x1000000L
    }
    requestRebind()
  }

  companion object {
    /**
     * Maps views that have no binding tag to array slots 13 to 17, so mapBindings can place them
     * in the array of 18.
     */
    val sViewsWithIds:SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.resultFilterCardView, 13)
      sViewsWithIds.put(R.id.filterViewGroup, 14)
      sViewsWithIds.put(R.id.filterOptionView, 15)
      sViewsWithIds.put(R.id.graphFrame, 16)
      sViewsWithIds.put(R.id.emptyNoSearchText, 17)
    }
  }
}
