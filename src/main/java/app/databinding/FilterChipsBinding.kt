/*
 * Binds a filter sheet to a FilterViewModel: two buttons and a ChipGroup holding one chip per
 * filter option. The apply button's style follows isApplied (slot 0), and the chips are rebuilt
 * from filterItems (slot 1). A change reported by either marks bit 0x1 or 0x2, while a new view
 * model (0x4) or the first bind (0x8) rereads both. Each rebuild removes every chip and creates
 * fresh ones. Each new chip is colored from its option's filterSelected at that moment and given a
 * ChipClickListener carrying mCallback5, the chip, the option and its index. Clicks on the two
 * buttons come back to onClick with ids 2 and 3.
 */
package app.databinding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.adapters.BindingAdapters
import app.binding.adapters.ChipClickListener
import app.binding.listeners.ChipCheckHandler
import callback.ClickHandler2
import callback.ClickListener
import app.favourites.viewmodel.FilterViewModel
import androidx.databinding.ViewDataBinding
import binding.ObservableItemList
import chips.ChipSelectionCallback
import colors.ViewColors
import com.zalmevex.africa.selfcare.feature.favourites.dto.local.FilterOptions
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import shape.AbsoluteSize
import shape.EdgeShape
import shape.RoundedCorner
import shape.ShapeModel

class FilterChipsBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : BaseItemBinding(null, root, bindings[2] as TypefacedButton, bindings[3] as TypefacedButton,
    bindings[1] as ChipGroup), ClickHandler2, ChipCheckHandler {
  // dirty bits: 0x1 item.isApplied, 0x2 item.filterItems, 0x4 item, 0x8 initial bind
  @JvmField
  var mDirtyFlags: Long = -1
  @JvmField
  val mCallback4: ClickListener
  @JvmField
  val mCallback5: ChipSelectionCallback
  @JvmField
  val mCallback3: ClickListener

  /**
   * Six slots are mapped: 0 is the root, 1 and 2 the buttons, 3 the ChipGroup, and 4 and 5 come
   * from the two ids in sViewsWithIds.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds))

  init {
    this.mboundView1.setTag(null)
    this.mboundView2.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.filterList.setTag(null)
    this.setRootTag(root)
    // listeners
    mCallback4 = ClickListener(this, 3)
    mCallback5 = ChipSelectionCallback(this, 19)
    mCallback3 = ClickListener(this, 2)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x8 lies in both 0xd and 0xe, so the first bind styles the apply button, builds the chips
      // and attaches the button listeners.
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
    // Id 23 is the only variable; setting it marks 0x4, so both observables are reread and
    // re-registered from the new item.
    if (23 == variableId) {
      this.mItem = variable as FilterViewModel?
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
    val item = mItem as FilterViewModel?
    var itemIsApplied: Boolean
    var itemFilterItems: ObservableItemList<*>?
    if ((dirtyFlags and 0xfL) != 0L) {
      if ((dirtyFlags and 0xdL) != 0L) {
        val isAppliedState = if (item != null) item.isApplied else null
        updateRegistration(0, isAppliedState)
        // A missing isApplied, or a null value inside it, reads as false.
        itemIsApplied = ViewDataBinding.safeUnbox(if (isAppliedState != null) isAppliedState.value else null)
      } else {
        itemIsApplied = false
      }
      if ((dirtyFlags and 0xeL) != 0L) {
        itemFilterItems = if (item != null) item.filterItems else null
        updateRegistration(1, itemFilterItems)
      } else {
        itemFilterItems = null
      }
    } else {
      itemIsApplied = false
      itemFilterItems = null
    }
    if ((dirtyFlags and 0x8L) != 0L) {
      mboundView1.setOnClickListener(mCallback3)
      mboundView2.setOnClickListener(mCallback4)
    }
    if ((dirtyFlags and 0xdL) != 0L) {
      BindingAdapters.setButtonStateSecondary(mboundView2, itemIsApplied)
    }
    if ((dirtyFlags and 0xeL) != 0L) {
      val chipGroup = filterList
      val chipCallback = mCallback5
      // Building the chips needs a non-null list here. A null item or null filterItems while 0xe
      // is dirty, as on a first bind before the item is set, throws at !!.
      val filterItems = itemFilterItems!!
      // Every earlier chip is removed first, so the index given to each chip's listener equals
      // that chip's position in the group.
      chipGroup.removeAllViews()
      // one chip per filter option, with 2dp rounded corners
      filterItems.forEachIndexed { index, element ->
        val options = element as FilterOptions
        val chip = Chip(ContextThemeWrapper(chipGroup.context, 2132083408), null)
        chip.setText(options.filterValue)
        val topLeftCorner = RoundedCorner()
        val topRightCorner = RoundedCorner()
        val bottomRightCorner = RoundedCorner()
        val bottomLeftCorner = RoundedCorner()
        val topEdge = EdgeShape(0)
        val rightEdge = EdgeShape(0)
        val bottomEdge = EdgeShape(0)
        val leftEdge = EdgeShape(0)
        val displayMetrics = chipGroup.context.resources.displayMetrics
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 2dp in pixels, e.g. 6px at
        // density 3.0, and the same size is used for all four corners.
        val cornerRadius = TypedValue.applyDimension(1, 2f, displayMetrics)
        val topLeftCornerSize = AbsoluteSize(cornerRadius)
        val topRightCornerSize = AbsoluteSize(cornerRadius)
        val bottomRightCornerSize = AbsoluteSize(cornerRadius)
        val bottomLeftCornerSize = AbsoluteSize(cornerRadius)
        val shapeModel = ShapeModel(0)
        shapeModel.topLeftCorner = topLeftCorner
        shapeModel.topRightCorner = topRightCorner
        shapeModel.bottomRightCorner = bottomRightCorner
        shapeModel.bottomLeftCorner = bottomLeftCorner
        shapeModel.topLeftCornerSize = topLeftCornerSize
        shapeModel.topRightCornerSize = topRightCornerSize
        shapeModel.bottomRightCornerSize = bottomRightCornerSize
        shapeModel.bottomLeftCornerSize = bottomLeftCornerSize
        shapeModel.topEdge = topEdge
        shapeModel.rightEdge = rightEdge
        shapeModel.bottomEdge = bottomEdge
        shapeModel.leftEdge = leftEdge
        chip.setShapeAppearanceModel(shapeModel)
        // Colors are picked from filterSelected once, at build time. filterSelected is not
        // registered, so a change to it alone does not recolor a chip until the list or the item
        // is rebound.
        chip.setTextColor(ViewColors.getColor(if (options.filterSelected.get()) 2131100764 else 2131100747, chipGroup))
        chip.setChipBackgroundColorResource(if (options.filterSelected.get()) 2131099766 else 2131100708)
        chip.setOnClickListener(ChipClickListener(chipCallback, chip, options, index))
        chipGroup.addView(chip)
      }
    }
  }

  override fun onClick(sourceId: Int, view: View?) {
    when(sourceId )  {
      // Clear button: posts a null clear event; does nothing without an item.
      2    -> {
        val item = mItem as FilterViewModel?
        if (item != null) {
          item.clearEvent.post(null)
        }
      }

      // Apply button: copies currentFilter's value into pendingFilter and records it as
      // appliedFilter. It then emits currentFilter's value on applyEvent and sets isApplied to
      // false. isApplied is registered in slot 0, so a change it reports restyles this button on
      // the next bind.
      3    -> {
        val item = mItem as FilterViewModel?
        if (item != null) {
          val itemPendingFilter = item.pendingFilter
          val itemCurrentFilter = item.currentFilter
          itemPendingFilter.set(itemCurrentFilter.value)
          item.appliedFilter = itemPendingFilter.value
          item.applyEvent.emit(itemCurrentFilter.value)
          item.isApplied.set(false)
        }
      }

    }
  }

  /**
   * Slot 0 (isApplied) maps to 0x1 and slot 1 (filterItems) to 0x2, each only for fieldId 0; any
   * other slot or field id returns false without marking anything.
   */
  public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
    var changed = false
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false
      }
      if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
          changed = true
        }
      }
      return changed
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
      sViewsWithIds.put(2131363338, 4)
      sViewsWithIds.put(2131362442, 5)
    }
  }
}
