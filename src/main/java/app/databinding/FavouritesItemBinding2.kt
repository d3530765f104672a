/*
 * Binds one favourites row to a FavouritesDto and a FavouritesViewModel. The row's texts, icon and
 * image come from the DTO and are pushed only when the DTO bit or the first-bind bit is set. The
 * amount control's visibility follows the view model's isEmptyState, the only observable
 * registered. Two click listeners are created once in init and attached on the first bind. They
 * call back into onClick with ids 1 and 2, which act on whichever DTO and view model are set at
 * click time.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import app.favourites.viewmodel.FavouritesViewModel
import androidx.databinding.ViewDataBinding
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class FavouritesItemBinding2 private constructor(
  root: View,
  bindings: Array<Any?>,
) : CardItemBinding(null, root,
    bindings[7] as TypefacedButton, bindings[6] as AppCompatImageView, bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatImageView, bindings[5] as TypefacedTextView, bindings[3] as TypefacedTextView,
    bindings[4] as TypefacedTextView), ClickHandler2 {
  // dirty bits: 0x1 vm.isEmptyState, 0x2 data, 0x4 viewModel, 0x8 initial bind
  @JvmField
  var mDirtyFlags: Long = -1
  @JvmField
  val mCallback3: ClickListener
  @JvmField
  val mCallback2: ClickListener
  // The row's variables and views by the names its layout gives them; the views' slots follow
  // CardItemBinding's button constructor above.
  @JvmField
  var mData: FavouritesDto? = null
  @JvmField
  var mViewModel: FavouritesViewModel? = null
  val btnAction = bindings[7] as TypefacedButton
  val ivAmountControl = bindings[6] as AppCompatImageView
  val ivAmountIcon = bindings[1] as AppCompatImageView
  val ivLeadingIcon = bindings[2] as AppCompatImageView
  val tvSubtitle = bindings[5] as TypefacedTextView
  val tvTitle = bindings[3] as TypefacedTextView
  val tvValue = bindings[4] as TypefacedTextView

  /**
   * mapBindings fills nine slots: slots 1–7 are the views handed to CardItemBinding, and slot 8
   * comes from the id in sViewsWithIds.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds))

  init {
    this.btnAction.setTag(null)
    this.ivAmountControl.setTag(null)
    this.ivAmountIcon.setTag(null)
    this.ivLeadingIcon.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.tvTitle.setTag(null)
    this.tvSubtitle.setTag(null)
    this.tvValue.setTag(null)
    this.setRootTag(root)
    // listeners
    mCallback3 = ClickListener(this, 1)
    mCallback2 = ClickListener(this, 2)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both masks below (0xa and 0xd), so the first bind fills every view and
      // attaches the click listeners.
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

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Id 11 takes the DTO and id 23 the view model; any other id returns false.
    if (11 == variableId) {
      this.mData = variable as FavouritesDto?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(11)
      super.requestRebind()
    }
    else if (23 == variableId) {
      this.mViewModel = variable as FavouritesViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      notifyPropertyChanged(23)
      super.requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val dataVm = mData as FavouritesDto?
    val viewModelVm = mViewModel as FavouritesViewModel?
    val dataDirtyFlags = dirtyFlags and 0xaL
    val imageUrl: String?
    val currencySymbolAndAmountText: Any?
    val title: String?
    val btnText: Any?
    val icon: Drawable?
    val subTitle: String?
    if (dataDirtyFlags != 0L && dataVm != null) {
      imageUrl = dataVm.getImageUrl()
      currencySymbolAndAmountText = dataVm.getCurrencySymbolAndAmountText()
      title = dataVm.getTitle()
      btnText = dataVm.getBtnText()
      icon = dataVm.getIcon(mRoot.context)
      subTitle = dataVm.getSubTitle()
    } else {
      subTitle = null
      imageUrl = null
      currencySymbolAndAmountText = null
      title = null
      btnText = null
      icon = null
    }
    // 0xd joins isEmptyState's bit 0x1 with the view-model bit 0x4 and the first-bind bit 0x8. A
    // DTO-only change (0x2) gives 0x2 and 0xd equal to 0, so the control's visibility is not
    // reapplied.
    val viewModelDirtyFlags = dirtyFlags and 0xdL
    var isEmptyState = false
    if (viewModelDirtyFlags != 0L) {
      val emptyState: ObservableBoolean? = if (viewModelVm != null) viewModelVm.isEmptyState else null
      // Registered in slot 0, so a change it reports comes back through onFieldChange as bit 0x1.
      updateRegistration(0, emptyState)
      if (emptyState != null) {
        isEmptyState = emptyState.get()
      }
    }
    if ((dirtyFlags and 0x8L) != 0L) {
      BindingAdapters.setClickListenerThrottled(btnAction, mCallback2)
      BindingAdapters.setClickListenerThrottled(ivAmountControl, mCallback3)
    }
    if (dataDirtyFlags != 0L) {
      BindingAdapters.setTextWithRequiredMark(btnAction, btnText, null)
      BindingAdapters.setImageDrawableSafely(ivAmountIcon, icon)
      BindingAdapters.loadImage(ivLeadingIcon, imageUrl)
      BindingAdapters.setVisibilityFromValue(ivLeadingIcon, imageUrl)
      // The amount text goes to tvTitle, with a fixed symbol string passed to the highlight
      // adapter. title is shown in tvSubtitle and subTitle in tvValue, and each of those views
      // gets its visibility from the same value.
      BindingAdapters.setHtmlTextWithHighlight(tvTitle, currencySymbolAndAmountText, "\u20A6", null)
      BindingAdapters.setVisibilityFromValue(tvSubtitle, title)
      BindingAdapters.setHtmlTextFormatted(tvSubtitle, title, null)
      BindingAdapters.setVisibilityFromValue(tvValue, subTitle)
      BindingAdapters.setHtmlTextFormatted(tvValue, subTitle, null)
    }
    if (viewModelDirtyFlags != 0L) {
      BindingAdapters.setVisibleOrGone(ivAmountControl, isEmptyState)
    }
  }

  override fun onClick(sourceId: Int, view: View?) {
    when(sourceId )  {
      // btnAction: the current DTO, possibly null, goes to onFavouriteSelected; nothing happens
      // without a view model.
      2    -> {
        val dataVm = mData as FavouritesDto?
        val viewModelVm = mViewModel as FavouritesViewModel?
        if (viewModelVm != null) {
          viewModelVm.onFavouriteSelected(dataVm)
        }
      }

      // ivAmountControl: with a view model set, the DTO must be non-null or the !! throws. The
      // selection and the DTO's id are stored on the view model before navigationEvent emits the
      // DTO.
      1    -> {
        val dataVm = mData as FavouritesDto?
        val vmVm = mViewModel as FavouritesViewModel?
        if (vmVm != null) {
          vmVm.selectedFavourite = dataVm!!
          vmVm.lastSyncTime  = dataVm.id
          vmVm.navigationEvent.emit(dataVm)
        }
      }

    }
  }

  /**
   * Only slot 0 (isEmptyState) is registered; its fieldId 0 change sets 0x1, and any other slot or
   * field id returns false.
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

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(2131362537, 8)
    }
  }
}
