/*
 * Binds a single pay button, which is itself the layout root, to a DynamicView and a
 * DynamicViewModel. The button's text follows the view's title. Its secondary button state follows
 * the view model's isEnabled, the only observable, registered in slot 0. A click emits the current
 * DynamicView on the view model's clickEvent.
 */
package app.databinding

import android.view.View
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import app.ui.dynamicfield.DynamicViewModel
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.views.TypefacedButton
import app.util2.TextBindingAdapters

class PayBillButtonBinding private constructor(
  root: View,
  @JvmField val payButton: TypefacedButton,
) : ViewDataBinding(1, root, null), ClickHandler2 {
  @JvmField
  var dynamicView: DynamicView? = null
  @JvmField
  var dynamicViewModel: DynamicViewModel? = null
  // dirty bits: 0x1 vm.isEnabled, 0x2 dynamicViewModel, 0x4 dynamicView, 0x8 initial bind
  @JvmField
  var mDirtyFlags: Long = -1
  @JvmField
  val mCallback7: ClickListener

  /**
   * mapBindings with one slot returns the root as slot 0, and that view is cast to the button.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 1, null, null)[0] as TypefacedButton)

  init {
    this.payButton.setTag(null)
    this.setRootTag(root)
    // listeners
    mCallback7 = ClickListener(this, 1)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both 0xb and 0xc, so the first bind sets the text, the button state and the
      // click listener.
      mDirtyFlags = 8
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    return false
  }

  /**
   * Id 23 takes the view model and id 7 the dynamic view; any other id returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (23 == variableId) {
      setDynamicViewModel(variable as DynamicViewModel?)
    }
    else if (7 == variableId) {
      setDynamicView(variable as DynamicView?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  fun setDynamicViewModel(dynamicViewModel: DynamicViewModel?) {
    this.dynamicViewModel = dynamicViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(23)
    super.requestRebind()
  }

  fun setDynamicView(dynamicView: DynamicView?) {
    this.dynamicView = dynamicView
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModelVm = dynamicViewModel
    val dynamicViewVm = dynamicView
    // 0xb reacts to isEnabled (0x1), a new view model (0x2) and the first bind (0x8); a missing
    // view model or value reads as not enabled.
    val viewModelDirtyFlags = dirtyFlags and 0xbL
    var viewModelVmIsEnabled = false
    var dynamicViewTitle: String? = null
    if (viewModelDirtyFlags != 0L) {
      val enabledState = if (viewModelVm != null) viewModelVm.isEnabled else null
      updateRegistration(0, enabledState)
      viewModelVmIsEnabled = ViewDataBinding.safeUnbox(if (enabledState != null) enabledState.value else null)
    }
    val dynamicViewDirtyFlags = dirtyFlags and 0xcL
    // A null dynamic view with 0xc dirty passes a null title to setText.
    if (dynamicViewDirtyFlags != 0L && dynamicViewVm != null) {
      dynamicViewTitle = dynamicViewVm.title
    }
    if ((dirtyFlags and 0x8L) != 0L) {
      payButton.setOnClickListener(mCallback7)
    }
    if (dynamicViewDirtyFlags != 0L) {
      TextBindingAdapters.setText(payButton, dynamicViewTitle)
    }
    if (viewModelDirtyFlags != 0L) {
      BindingAdapters.setButtonStateSecondary(payButton, viewModelVmIsEnabled)
    }
  }

  /**
   * The dynamic view may be null and is still emitted; without a view model the click does
   * nothing.
   */
  override fun onClick(sourceId: Int, view: View?) {
    val viewModelVm = dynamicViewModel
    val dynamicViewVm = dynamicView
    if (viewModelVm != null) {
      viewModelVm.clickEvent.emit(dynamicViewVm)
    }
  }

  /**
   * Only slot 0 (isEnabled) exists: its fieldId 0 change sets 0x1 so the button state is
   * reapplied, and anything else returns false.
   */
  public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
    var changed = false
    if (localFieldId != 0) {
      return false
    }
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        changed = true
      }
    }
    return changed
  }
}
