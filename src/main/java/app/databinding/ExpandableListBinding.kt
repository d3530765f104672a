/*
 * Binds a FAQ screen, made of an expandable list, a title, a container and a refresh/error
 * progress bar, to a FaqViewModel. Setting the view model, or a change reported by a registered
 * observable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the object lock. It rereads only the observables whose own bit is set, or
 * all of them when the view-model bit 0x100 or the first-bind bit 0x200 is set. Observables sit in
 * local slots 0–7, and onFieldChange maps slot n back to bit 1 shl n. The error text is resolved
 * in two steps: the error group is read first, and only an empty text pulls in the error message.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import app.binding.adapters.BindingAdapters
import app.binding.callbacks.ActionDispatcher
import app.binding.listeners.RefreshHandler
import helpandsupport.adapters.FaqExpandableAdapter
import helpandsupport.viewmodel.FaqViewModel
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class ExpandableListBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : RefreshListBinding(null, root, bindings[1] as ExpandableListView, bindings[4] as RefreshErrorProgressBar), RefreshHandler {
  // dirty bits: 0x1 vm.filteredFaqs, 0x2 vm.titleState, 0x4 vm.isRetryable, 0x8 vm.errorMessage,
  // 0x10 vm.errorIconRes, 0x20 vm.progressVisible, 0x40 vm.errorText, 0x80 vm.noResults,
  // 0x100 vm, 0x200 initial bind, 0x400/0x800 errorText empty or not
  @JvmField
  var mDirtyFlags: Long = -1
  @JvmField
  val listContainer: LinearLayout
  @JvmField
  val titleText: TypefacedTextView
  @JvmField
  val mCallback8: ActionDispatcher

  /**
   * mapBindings fills a six-slot array from the layout: 0 is the root FrameLayout, 1 the list, 2
   * the container, 3 the title, 4 the progress bar, and slot 5 comes from the id registered in
   * sViewsWithIds.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds))

  init {
    this.listView.setTag(null)
    (bindings[0] as FrameLayout).setTag(null)
    listContainer = bindings[2] as LinearLayout
    this.listContainer.setTag(null)
    titleText = bindings[3] as TypefacedTextView
    this.titleText.setTag(null)
    this.progressBar.setTag(null)
    this.setRootTag(root)
    // listeners
    mCallback8 = ActionDispatcher(this, 1)
    // Runs last in init, so the first scheduled bind finds every view and mCallback8 already
    // assigned.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with just 0x200. Every property mask below includes 0x200 (e.g.
      // 0x301, 0x35c), so this one bit forces a full reread as well as the one-time refresh
      // listener setup.
      mDirtyFlags = 512
    }
    requestRebind()
  }

  /**
   * Reports true while any dirty bit is still waiting for executeBindings to clear it.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Id 23 is the only variable this binding takes; for any other id nothing changes and false is
    // returned.
    if (23 == variableId) {
      setViewModel(variable as FaqViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  override fun setViewModel(vm: FaqViewModel?) {
    this.viewModel = vm
    synchronized(this) {
      // Bit 0x100 sits in every property mask, so swapping the view model makes the next bind
      // reread and re-register each observable against the new instance; a null view model leaves
      // every value at its null/false/0 default.
      mDirtyFlags = mDirtyFlags or 0x100L
    }
    notifyPropertyChanged(23)
    super.requestRebind()
  }

  /**
   * Asks the view model to load the FAQs again; with no view model set the refresh does nothing.
   */
  override fun onRefresh() {
    val vmVm = this.viewModel
    if (vmVm != null) {
      vmVm.loadFaqs()
    }
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change reported while the views
      // are being updated sets a fresh bit, which the next pass handles.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelVm = this.viewModel
    var filteredFaqs: Map<*, *>?
    var titleValue: Any?
    var errorText: Any?
    var errorIconRes: Int
    var progressVisible: Boolean?
    var noResults: Boolean
    var isRetryable: Boolean
    var errorTextIsEmpty: Boolean
    // 0x3ff covers bits 0–9; when none is set all values keep the defaults in the else branch and
    // no view is touched below.
    if ((dirtyFlags and 0x3ffL) != 0L) {
      if ((dirtyFlags and 0x301L) != 0L) {
        val filteredFaqsData = if (viewModelVm != null) viewModelVm.filteredFaqs else null
        // Registered as LiveData in slot 0, so a change it reports comes back through
        // onFieldChange as bit 0x1.
        updateLiveDataRegistration(0, filteredFaqsData)
        filteredFaqs = if (filteredFaqsData != null) filteredFaqsData.d() as Map<*, *>? else null
      } else {
        filteredFaqs = null
      }
      if ((dirtyFlags and 0x302L) != 0L) {
        // titleState holds another observable: that inner object is what gets registered in slot
        // 1, and its own value is the title.
        val titleState = if (viewModelVm != null) viewModelVm.titleState.value else null
        updateRegistration(1, titleState)
        titleValue = if (titleState != null) titleState.value else null
      } else {
        titleValue = null
      }
      // 0x35c joins 0x4, 0x8, 0x10 and 0x40 with 0x300, so a change to the retry flag, icon, text
      // or message rereads the whole error group. Example: slot 4 reporting a change sets 0x10,
      // and 0x10 and 0x35c is nonzero.
      val errorDirtyFlags = dirtyFlags and 0x35cL
      if (errorDirtyFlags != 0L) {
        val isRetryableState = if (viewModelVm != null) viewModelVm.isRetryable else null
        val errorIconResState = if (viewModelVm != null) viewModelVm.errorIconRes else null
        val errorTextState = if (viewModelVm != null) viewModelVm.errorText else null
        updateRegistration(2, isRetryableState)
        updateRegistration(4, errorIconResState)
        updateRegistration(6, errorTextState)
        val retryable = if (isRetryableState != null) isRetryableState.value else null
        val iconRes = if (errorIconResState != null) errorIconResState.value else null
        errorText = if (errorTextState != null) errorTextState.value else null
        // safeUnbox turns a missing Boolean or Int into false or 0, so an unset flag reads as not
        // retryable and an unset icon as 0.
        isRetryable = ViewDataBinding.safeUnbox(retryable)
        errorIconRes = ViewDataBinding.safeUnbox(iconRes)
        // This is an equality comparison. Any error text equal to the empty string counts as
        // empty, whatever String instance holds it.
        errorTextIsEmpty = errorText == ""
        if (errorDirtyFlags != 0L) {
          if (errorTextIsEmpty) {
            // Bits 0x400 and 0x800 live only in this local copy and never in mDirtyFlags; 0x800
            // tells the next step to fetch the error message.
            dirtyFlags = dirtyFlags or 0x800L
          } else {
            dirtyFlags = dirtyFlags or 0x400L
          }
        }
      } else {
        errorIconRes = 0
        isRetryable = false
        errorText = null
        errorTextIsEmpty = false
      }
      if ((dirtyFlags and 0x320L) != 0L) {
        val progressVisibleState = if (viewModelVm != null) viewModelVm.progressVisible else null
        updateRegistration(5, progressVisibleState)
        progressVisible = if (progressVisibleState != null) progressVisibleState.value else null
      } else {
        progressVisible = null
      }
      if ((dirtyFlags and 0x380L) != 0L) {
        val noResultsState: ObservableBoolean? = if (viewModelVm != null) viewModelVm.noResults else null
        updateRegistration(7, noResultsState)
        // An absent ObservableBoolean reads as false.
        noResults = if (noResultsState != null) noResultsState.get() else false
      } else {
        noResults = false
      }
    } else {
      isRetryable = false
      filteredFaqs = null
      errorIconRes = 0
      errorTextIsEmpty = false
      errorText = null
      titleValue = null
      progressVisible = null
      noResults = false
    }
    var errorMessage: Any? = null
    if ((dirtyFlags and 0x800L) != 0L) {
      // Only an empty error text gets here, so the message observable is read and registered in
      // slot 3 only in that case; with a text of "Timeout" the message is neither read nor shown.
      val errorMessageState = if (viewModelVm != null) viewModelVm.getErrorMessage() else null
      updateRegistration(3, errorMessageState)
      errorMessage = if (errorMessageState != null) errorMessageState.value else null
    }
    val errorStateDirtyFlags = dirtyFlags and 0x35cL
    if (errorStateDirtyFlags != 0L) {
      // an empty error text falls back to the error message
      if (errorTextIsEmpty) {
        // With a text equal to "" and a message "Retry later", updateErrorState receives "Retry
        // later"; a null message turns the empty text into null.
        errorText = errorMessage
      }
    } else {
      errorText = null
    }
    if ((dirtyFlags and 0x301L) != 0L) {
      val expandableListView = this.listView
      // A null map leaves the adapter's current data in place, and the adapter is updated only
      // when it is a FaqExpandableAdapter.
      if (filteredFaqs != null) {
        val faqAdapter = expandableListView.expandableListAdapter as? FaqExpandableAdapter
        if (faqAdapter != null) {
          faqAdapter.answers = filteredFaqs
          // Questions are the map's keys in the map's own iteration order; answers is set to the
          // same map before notifyDataSetChanged.
          faqAdapter.questions = filteredFaqs.keys.toList()
          faqAdapter.notifyDataSetChanged()
        }
      }
    }
    if ((dirtyFlags and 0x380L) != 0L) {
      BindingAdapters.setVisibleOrGone(listContainer, noResults)
    }
    if ((dirtyFlags and 0x302L) != 0L) {
      BindingAdapters.setTextWithRequiredMark(titleText, titleValue, null)
    }
    if ((dirtyFlags and 0x200L) != 0L) {
      // Only the first bind after invalidateAll carries 0x200, so the refresh listener is attached
      // once rather than on every data change.
      progressBar.setRefreshListener(mCallback8)
    }
    if ((dirtyFlags and 0x320L) != 0L) {
      BindingAdapters.setVisibleOrGone(progressBar, progressVisible)
    }
    if (errorStateDirtyFlags != 0L) {
      // The text, icon and retry flag all come from the same error pass, so the progress bar gets
      // them as one set.
      BindingAdapters.updateErrorState(progressBar, errorText, errorIconRes, true, isRetryable)
    }
  }

  /**
   * Maps slot n to dirty bit 1 shl n (slot 3 sets 0x8, slot 7 sets 0x80) and returns true; only
   * fieldId 0 counts, and any other field id or slot returns false without marking anything.
   */
  public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
    var changed = true
    return when (localFieldId) {
      0 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
          }
        } else {
          changed = false
        }
        changed
      }
      1 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
          }
        } else {
          changed = false
        }
        changed
      }
      2 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
          }
        } else {
          changed = false
        }
        changed
      }
      3 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
          }
        } else {
          changed = false
        }
        changed
      }
      4 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
          }
        } else {
          changed = false
        }
        changed
      }
      5 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
          }
        } else {
          changed = false
        }
        changed
      }
      6 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
          }
        } else {
          changed = false
        }
        changed
      }
      7 -> {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
          }
        } else {
          changed = false
        }
        changed
      }
      else -> false
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(2131362070, 5)
    }
  }
}
